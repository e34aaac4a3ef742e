/*
 * Converts ThriftStruct instances to and from Thrift binary-protocol byte arrays, and renders them
 * as text through the struct's own JSON writer. Bytes from serialize() read back through
 * deserialize() given the same concrete class.
 */
package com.google.android.mygms.common.thrift;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TIOStreamTransport;
import org.apache.thrift.transport.TMemoryInputTransport;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;

/**
 * Moves the structs as Thrift binary-protocol bytes (Intent and Bundle extras) and prints them as
 * their JSON for logs.
 */
public class ThriftUtils {
    public static byte[] serialize(ThriftStruct struct) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // Any failure surfaces as an unchecked IllegalArgumentException naming the struct's
            // class.
            struct.write(new TBinaryProtocol(new TIOStreamTransport(out)));
        } catch (Exception e) {
            throw new IllegalArgumentException("serialize " + struct.getClass().getName(), e);
        }
        return out.toByteArray();
    }

    public static <T extends ThriftStruct> T deserialize(byte[] bytes, Class<T> clazz) {
        try {
            // newInstance() needs an accessible no-argument constructor; its failures are wrapped
            // like read errors.
            T struct = clazz.newInstance();
            struct.read(new TBinaryProtocol(new TMemoryInputTransport(bytes)));
            return struct;
        } catch (Exception e) {
            throw new IllegalArgumentException("deserialize " + clazz.getName(), e);
        }
    }

    public static String describe(ThriftStruct struct) {
        if (struct == null) {
            return "null";
        }
        JSONObject json = new JSONObject();
        try {
            struct.write(json);
        } catch (Exception e) {
            // A struct that cannot write JSON still describes as its simple class name with the
            // exception in parentheses.
            return struct.getClass().getSimpleName() + "(" + e + ")";
        }
        return json.toString();
    }
}
