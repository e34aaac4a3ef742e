/*
 * Holds two sync settings, an int max that defaults to 10 and a long intervalS that defaults to
 * 7200, plus a two-slot flag array recording whether each field was explicitly assigned. Values
 * enter and leave through Thrift protocol read and write, keyed by field ids 1 and 2, and through
 * JSONObject read and write, keyed by the names "max" and "intervalS". Setters, the full
 * constructor and both readers raise a field's flag, while the unset methods lower it without
 * touching the value. equals looks only at the values, whereas compareTo weighs the flags first
 * and the values second.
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

public class ConfigSync implements ThriftStruct {
    private static final TStruct STRUCT_DESC = new TStruct("");
    /**
     * Ids 1 and 2 must match the case labels in read(TProtocol), and the names double as the JSON
     * keys in both JSON methods.
     */
    private static final TField MAX_FIELD_DESC = new TField("max", TType.I32, (short) 1);
    private static final TField INTERVAL_S_FIELD_DESC = new TField("intervalS", TType.I64, (short) 2);
    /**
     * Indices into __isset_vector, whose length of 2 is fixed by every constructor.
     */
    private static final int __MAX_ISSET_ID = 0;
    private static final int __INTERVALS_ISSET_ID = 1;
    private int max;
    private long intervalS;
    private boolean[] __isset_vector;

    public ConfigSync() {
        this.__isset_vector = new boolean[2];
        // Defaults are stored without raising flags, so a fresh object returns 10 and 7200 from
        // the getters while isSetMax and isSetIntervalS both return false.
        this.max = 10;
        this.intervalS = 7200L;
    }

    public ConfigSync(ConfigSync otherCopy) {
        this.__isset_vector = new boolean[2];
        // The flags go into a new array, so later flag changes on the copy do not reach otherCopy;
        // a null argument throws NullPointerException here.
        System.arraycopy(otherCopy.__isset_vector, 0, this.__isset_vector, 0, otherCopy.__isset_vector.length);
        this.max = otherCopy.max;
        this.intervalS = otherCopy.intervalS;
    }

    public ConfigSync(int max, long intervalS) {
        // Chaining to this() creates the flag array before setMaxIsSet writes into it.
        this();
        this.max = max;
        this.setMaxIsSet(true);
        this.intervalS = intervalS;
        this.setIntervalSIsSet(true);
    }

    public ConfigSync deepCopy() {
        return new ConfigSync(this);
    }

    /**
     * Only the values return to their defaults; the flags keep their current state, so isSetMax
     * can still be true after clear.
     */
    public void clear() {
        this.max = 10;
        this.intervalS = 7200L;
    }

    public int getMax() {
        return this.max;
    }

    public void setMax(int max) {
        this.max = max;
        this.setMaxIsSet(true);
    }

    /**
     * Lowers the flag only; getMax still returns the last stored value.
     */
    public void unsetMax() {
        this.__isset_vector[__MAX_ISSET_ID] = false;
    }

    public boolean isSetMax() {
        return this.__isset_vector[__MAX_ISSET_ID];
    }

    public void setMaxIsSet(boolean value) {
        this.__isset_vector[__MAX_ISSET_ID] = value;
    }

    public long getIntervalS() {
        return this.intervalS;
    }

    public void setIntervalS(long intervalS) {
        this.intervalS = intervalS;
        this.setIntervalSIsSet(true);
    }

    public void unsetIntervalS() {
        this.__isset_vector[__INTERVALS_ISSET_ID] = false;
    }

    public boolean isSetIntervalS() {
        return this.__isset_vector[__INTERVALS_ISSET_ID];
    }

    public void setIntervalSIsSet(boolean value) {
        this.__isset_vector[__INTERVALS_ISSET_ID] = value;
    }

    @Override
    public boolean equals(Object otherObj) {
        return otherObj == null ? false : (otherObj instanceof ConfigSync ? this.equals((ConfigSync) otherObj) : false);
    }

    /**
     * Flags are ignored, so a default object equals one built with ConfigSync(10, 7200L) even
     * though only the second has its flags raised.
     */
    public boolean equals(ConfigSync otherCfg) {
        if (otherCfg == null) {
            return false;
        } else if (this.max != otherCfg.max) {
            return false;
        } else {
            return this.intervalS != otherCfg.intervalS ? false : true;
        }
    }

    @Override
    public int hashCode() {
        // A constant hash keeps equal objects on equal hashes, and every instance lands in the
        // same bucket.
        return 0;
    }

    @Override
    public int compareTo(Object otherCfg) {
        // Objects of another class are ordered by class name; a null argument throws
        // NullPointerException from getClass.
        if (!this.getClass().equals(otherCfg.getClass())) {
            return this.getClass().getName().compareTo(otherCfg.getClass().getName());
        } else {
            ConfigSync result = (ConfigSync) otherCfg;
            // Unset sorts before set: if this has max set and the other does not, the result is
            // positive before any value is compared.
            int result1 = org.apache.thrift.TBaseHelper.compareTo(this.isSetMax(), ((ConfigSync) result).isSetMax());
            if (result1 != 0) {
                return result1;
            } else {
                // Flags are equal at this point, so values are compared only when both are set;
                // two objects with max unset but different values tie on this field.
                if (this.isSetMax()) {
                    result1 = org.apache.thrift.TBaseHelper.compareTo(this.max, ((ConfigSync) result).max);
                    if (result1 != 0) {
                        return result1;
                    }
                }

                result1 = org.apache.thrift.TBaseHelper.compareTo(this.isSetIntervalS(), ((ConfigSync) result).isSetIntervalS());
                if (result1 != 0) {
                    return result1;
                } else {
                    if (this.isSetIntervalS()) {
                        result1 = org.apache.thrift.TBaseHelper.compareTo(this.intervalS, ((ConfigSync) result).intervalS);
                        if (result1 != 0) {
                            return result1;
                        }
                    }

                    return 0;
                }
            }
        }
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();

        while (true) {
            TField field = iprot.readFieldBegin();
            if (field.type == TType.STOP) {
                iprot.readStructEnd();
                // validate has an empty body, so reaching the stop marker simply ends the read.
                this.validate();
                return;
            }

            switch (field.id) {
                case 1:
                    // A known id arriving with another type goes to the same TProtocolUtil.skip call
                    // as unknown ids, so the field keeps its previous value and flag.
                    if (field.type == TType.I32) {
                        this.max = iprot.readI32();
                        this.setMaxIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == TType.I64) {
                        this.intervalS = iprot.readI64();
                        this.setIntervalSIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, field.type);
            }

            iprot.readFieldEnd();
        }
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        // Both fields are always written, whatever their flags, so reading this output back raises
        // both flags on the receiver.
        this.validate();
        oprot.writeStructBegin(STRUCT_DESC);
        oprot.writeFieldBegin(MAX_FIELD_DESC);
        oprot.writeI32(this.max);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(INTERVAL_S_FIELD_DESC);
        oprot.writeI64(this.intervalS);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void read(JSONObject obj) throws TException {
        this.validate();

        try {
            // optInt yields 0 for a value it cannot convert, so {"max":"abc"} stores 0 and still
            // raises the max flag.
            if (obj.has(MAX_FIELD_DESC.name)) {
                this.max = obj.optInt(MAX_FIELD_DESC.name);
                this.setMaxIsSet(true);
            }

            if (obj.has(INTERVAL_S_FIELD_DESC.name)) {
                this.intervalS = obj.optLong(INTERVAL_S_FIELD_DESC.name);
                this.setIntervalSIsSet(true);
            }

        } catch (Exception e) {
            // Any failure inside the JSON calls reaches the caller as a TException wrapping the
            // original exception.
            throw new TException(e);
        }
    }

    @Override
    public void write(JSONObject jsonObject) throws TException {
        this.validate();

        try {
            // Both keys are written into the caller's object regardless of flags, replacing any
            // existing values under the same names.
            jsonObject.put(MAX_FIELD_DESC.name, this.max);
            jsonObject.put(INTERVAL_S_FIELD_DESC.name, this.intervalS);
        } catch (Exception e) {
            throw new TException(e);
        }
    }

    public void validate() {

    }
}
