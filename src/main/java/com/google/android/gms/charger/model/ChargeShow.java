/*
 * Holds two numbers, an int max and a long intervalS, read from and written to a Thrift protocol
 * stream or an org.json object. It follows the same flag, copy, equality and ordering pattern that
 * ChargeConfig uses, and ChargeConfig keeps an instance under its show field.
 */
package com.google.android.gms.charger.model;

import org.apache.thrift.TException;
import com.google.android.mygms.common.thrift.ThriftStruct;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

import org.json.JSONObject;

public class ChargeShow implements ThriftStruct {
    private static final TField INTERVAL_S_FIELD_DESC;
    /**
     * max uses slot 0 and intervalS uses slot 1 of __isset_vector.
     */
    private static final int __INTERVALS_ISSET_ID = 1;
    private static final int __MAX_ISSET_ID = 0;
    private static final TField MAX_FIELD_DESC;
    private static final TStruct STRUCT_DESC;
    private boolean[] __isset_vector;
    private long intervalS;
    private int max;

    static {
        STRUCT_DESC = new TStruct("");
        MAX_FIELD_DESC = new TField("max", TType.I32, (short)1);
        INTERVAL_S_FIELD_DESC = new TField("intervalS", TType.I64, (short)2);
    }

    /**
     * The defaults are 100 and 1, and both flags start false.
     */
    public ChargeShow() {
        this.__isset_vector = new boolean[2];
        this.max = 100;
        this.intervalS = 1L;
    }

    /**
     * Copies the flags and both values. Nothing is nested, so the new object shares nothing with
     * the source.
     */
    public ChargeShow(final ChargeShow chargeShow) {
        this.__isset_vector = new boolean[2];
        System.arraycopy(chargeShow.__isset_vector, 0, this.__isset_vector, 0, chargeShow.__isset_vector.length);
        this.max = chargeShow.max;
        this.intervalS = chargeShow.intervalS;
    }

    /**
     * Chains to this() for the flag array, then marks both fields as set.
     */
    public ChargeShow(final int max, final long intervalS) {
        this();
        this.max = max;
        this.setMaxIsSet(true);
        this.intervalS = intervalS;
        this.setIntervalSIsSet(true);
    }

    public ChargeShow deepCopy() {
        return new ChargeShow(this);
    }

    /**
     * Resets both values to the constructor defaults and leaves the flags as they were.
     */
    public void clear() {
        this.max = 100;
        this.intervalS = 1L;
    }

    @Override
    public boolean equals(final Object o) {
        return o != null && o instanceof ChargeShow && this.equals((ChargeShow)o);
    }

    /**
     * Compares only the two values and ignores the flags. For example, new ChargeShow() equals new
     * ChargeShow(100, 1), although only the latter has its flags set.
     */
    public boolean equals(final ChargeShow chargeShow) {
        return chargeShow != null && this.max == chargeShow.max && this.intervalS == chargeShow.intervalS;
    }

    public int getMax() {
        return this.max;
    }

    public long getIntervalS() {
        return this.intervalS;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public boolean isSetIntervalS() {
        return this.__isset_vector[__INTERVALS_ISSET_ID];
    }

    public boolean isSetMax() {
        return this.__isset_vector[__MAX_ISSET_ID];
    }

    public void setIntervalS(final long intervalS) {
        this.intervalS = intervalS;
        this.setIntervalSIsSet(true);
    }

    public void setIntervalSIsSet(final boolean b) {
        this.__isset_vector[__INTERVALS_ISSET_ID] = b;
    }

    public void setMax(final int max) {
        this.max = max;
        this.setMaxIsSet(true);
    }

    public void setMaxIsSet(final boolean b) {
        this.__isset_vector[__MAX_ISSET_ID] = b;
    }

    /**
     * Clears only the flag. The value stays, and both write methods still emit it. unsetIntervalS
     * works the same way.
     */
    public void unsetMax() {
        this.__isset_vector[__MAX_ISSET_ID] = false;
    }

    public void unsetIntervalS() {
        this.__isset_vector[__INTERVALS_ISSET_ID] = false;
    }

    /**
     * Id 1 is accepted only with type 8, read by readI32, and id 2 only with type 10, read by
     * readI64. Anything else goes to TProtocolUtil.skip and leaves the field unchanged. Missing
     * fields keep their prior values.
     */
    @Override
    public void read(final TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            final TField field = iprot.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            switch (field.id) {
                default: {
                    TProtocolUtil.skip(iprot, field.type);
                    break;
                }
                case 1: {
                    if (field.type != TType.I32) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                    this.max = iprot.readI32();
                    this.setMaxIsSet(true);
                    break;
                }
                case 2: {
                    if (field.type != TType.I64) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                    this.intervalS = iprot.readI64();
                    this.setIntervalSIsSet(true);
                    break;
                }
            }
            // Runs after handled and skipped headers alike, so every field is closed before the
            // next header is read.
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
        this.validate();
    }

    /**
     * Applies only keys present in the object. optInt and optLong yield 0 for a value that isn't
     * numeric, and the flag is set anyway. A null jsonObject ends in a TException from the catch.
     */
    public void read(final JSONObject jsonObject) throws TException {
        this.validate();
        try {
            if (jsonObject.has(ChargeShow.MAX_FIELD_DESC.name)) {
                this.max = jsonObject.optInt(ChargeShow.MAX_FIELD_DESC.name);
                this.setMaxIsSet(true);
            }
            if (jsonObject.has(ChargeShow.INTERVAL_S_FIELD_DESC.name)) {
                // optLong keeps values beyond int range. For example, 5000000000 is stored as is,
                // where optInt could not hold it.
                this.intervalS = jsonObject.optLong(ChargeShow.INTERVAL_S_FIELD_DESC.name);
                this.setIntervalSIsSet(true);
            }
            return;
        }
        catch (Exception ex) {
            throw new TException(ex);
        }
    }

    public void validate() {
    }

    /**
     * A null argument throws NullPointerException from getClass. Each field is compared by flag
     * first (unset before set) and then by value when set. For example, new ChargeShow() against
     * new ChargeShow(100, 1) returns -1 at the max flag, before any value is looked at.
     */
    @Override
    public int compareTo(final Object o) {
        if (!this.getClass().equals(o.getClass())) {
            return this.getClass().getName().compareTo(o.getClass().getName());
        }
        final ChargeShow chargeShow = (ChargeShow) o;
        final int compareTo = org.apache.thrift.TBaseHelper.compareTo(this.isSetMax(), chargeShow.isSetMax());
        if (compareTo != 0) {
            return compareTo;
        }
        // Checking only this side is enough, because the flags have just been found equal.
        if (this.isSetMax()) {
            final int compareTo2 = org.apache.thrift.TBaseHelper.compareTo(this.max, chargeShow.max);
            if (compareTo2 != 0) {
                return compareTo2;
            }
        }
        final int compareTo3 = org.apache.thrift.TBaseHelper.compareTo(this.isSetIntervalS(), chargeShow.isSetIntervalS());
        if (compareTo3 != 0) {
            return compareTo3;
        }
        if (this.isSetIntervalS()) {
            final int compareTo4 = org.apache.thrift.TBaseHelper.compareTo(this.intervalS, chargeShow.intervalS);
            if (compareTo4 != 0) {
                return compareTo4;
            }
        }
        return 0;
    }

    /**
     * Both values are written whatever their flags say, so read(TProtocol) on the receiving side
     * marks both as set. writeFieldStop emits the header that ends the reader's loop.
     */
    @Override
    public void write(final TProtocol oprot) throws TException {
        this.validate();
        oprot.writeStructBegin(ChargeShow.STRUCT_DESC);
        oprot.writeFieldBegin(ChargeShow.MAX_FIELD_DESC);
        oprot.writeI32(this.max);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(ChargeShow.INTERVAL_S_FIELD_DESC);
        oprot.writeI64(this.intervalS);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public void write(final JSONObject jsonObject) throws TException {
        this.validate();
        // max is put as an Integer and intervalS as a Long. read(JSONObject) takes them back with
        // optInt and optLong.
        try { Integer max = this.max;
            jsonObject.put(ChargeShow.MAX_FIELD_DESC.name, max);
            Long intervalS = this.intervalS;
            jsonObject.put(ChargeShow.INTERVAL_S_FIELD_DESC.name, intervalS);
            return;
        }
        catch (Exception ex) {
            throw new TException(ex);
        }
    }
}
