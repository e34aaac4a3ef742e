package com.google.android.mygms.common.thrift;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;

import org.json.JSONObject;

/**
 * Contract of the charger SDK's Thrift structs: binary form through a TProtocol, JSON form through
 * a JSONObject, and ordering.
 */
public interface ThriftStruct extends Comparable {
    /**
     * The reads fill this instance in place, so ThriftUtils.deserialize needs an implementation
     * with a public no-argument constructor.
     */
    void read(TProtocol iprot) throws TException;

    void write(TProtocol oprot) throws TException;

    void read(JSONObject json) throws TException;

    void write(JSONObject json) throws TException;
}
