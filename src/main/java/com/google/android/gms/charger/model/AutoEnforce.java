/*
 * Holds four numeric settings, each paired with a flag in __isset_vector recording whether it was
 * explicitly set or read, and converts them to and from a Thrift protocol and a JSONObject. The
 * no-arg constructor supplies default values without setting any flags, while setters, the
 * all-args constructor and both readers raise the matching flag. Binary read matches fields by id
 * and wire type and skips anything else; binary and JSON write always emit all four fields
 * whatever their flags say. Equality and hashing look only at values, while compareTo also orders
 * by the flags.
 */
package com.google.android.gms.charger.model;

import org.apache.thrift.TBaseHelper;
import com.google.android.mygms.common.thrift.ThriftStruct;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

import org.json.JSONObject;

public class AutoEnforce implements ThriftStruct {
    /**
     * Struct descriptor with an empty name, passed to writeStructBegin when writing.
     */
    private static final TStruct STRUCT_DESC = new TStruct("");
    /**
     * Field ids 1 to 4 and their wire types here are what read(TProtocol) matches on; the names
     * double as JSON keys.
     */
    private static final TField USER_AUTO_ENFORCE_ENABLE_FIELD_DESC = new TField(
            "userAutoEnforceEnable", TType.I32, (short) 1);
    private static final TField AUTO_ENFORCE_FIELD_DESC = new TField("autoEnforce",
            TType.I32, (short) 2);
    private static final TField FIRST_ENFORCE_ON_TIME_FIELD_DESC = new TField(
            "firstEnforceOnTime", TType.I64, (short) 3);
    private static final TField ENFORCE_ON_TIME_FIELD_DESC = new TField("enforceOnTime",
            TType.I64, (short) 4);
    private int userAutoEnforceEnable;
    private int autoEnforce;
    private long firstEnforceOnTime;
    private long enforceOnTime;
    /**
     * Indexes into __isset_vector, one slot per field in id order; the array length of 4 must
     * match the number of these indexes.
     */
    private static final int __USERAUTOENFORCEENABLE_ISSET_ID = 0;
    private static final int __AUTOENFORCE_ISSET_ID = 1;
    private static final int __FIRSTENFORCEONTIME_ISSET_ID = 2;
    private static final int __ENFORCEONTIME_ISSET_ID = 3;
    private boolean[] __isset_vector = new boolean[4];

    /**
     * Values get their defaults but the flags stay false, so isSet reports false even though the
     * getters return non-zero values.
     */
    public AutoEnforce() {
        this.userAutoEnforceEnable = 1;
        this.autoEnforce = 1;
        this.firstEnforceOnTime = 172800000L;
        this.enforceOnTime = 432000000L;
    }

    /**
     * Runs the defaults first, then overwrites every value and marks all four flags set.
     */
    public AutoEnforce(int userAutoEnforceEnable, int autoEnforce, long firstEnforceOnTime,
            long enforceOnTime) {
        this();
        this.userAutoEnforceEnable = userAutoEnforceEnable;
        setUserAutoEnforceEnableIsSet(true);
        this.autoEnforce = autoEnforce;
        setAutoEnforceIsSet(true);
        this.firstEnforceOnTime = firstEnforceOnTime;
        setFirstEnforceOnTimeIsSet(true);
        this.enforceOnTime = enforceOnTime;
        setEnforceOnTimeIsSet(true);
    }

    /**
     * Copies the flags and all four values; every field is primitive, so the copy shares no state
     * with other.
     */
    public AutoEnforce(AutoEnforce other) {
        System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0,
                other.__isset_vector.length);
        this.userAutoEnforceEnable = other.userAutoEnforceEnable;
        this.autoEnforce = other.autoEnforce;
        this.firstEnforceOnTime = other.firstEnforceOnTime;
        this.enforceOnTime = other.enforceOnTime;
    }

    public AutoEnforce deepCopy() {
        return new AutoEnforce(this);
    }

    /**
     * Restores the four constructor defaults; the isset flags are left as they were.
     */
    public void clear() {
        this.userAutoEnforceEnable = 1;
        this.autoEnforce = 1;
        this.firstEnforceOnTime = 172800000L;
        this.enforceOnTime = 432000000L;
    }

    public int getUserAutoEnforceEnable() {
        return this.userAutoEnforceEnable;
    }

    /**
     * Each setter also raises its field's flag, which compareTo then takes into account.
     */
    public void setUserAutoEnforceEnable(int userAutoEnforceEnable) {
        this.userAutoEnforceEnable = userAutoEnforceEnable;
        setUserAutoEnforceEnableIsSet(true);
    }

    /**
     * Only lowers the flag; the stored value is kept and still returned by the getter and written
     * out.
     */
    public void unsetUserAutoEnforceEnable() {
        this.__isset_vector[__USERAUTOENFORCEENABLE_ISSET_ID] = false;
    }

    public boolean isSetUserAutoEnforceEnable() {
        return this.__isset_vector[__USERAUTOENFORCEENABLE_ISSET_ID];
    }

    /**
     * Direct control over the flag, used by the constructor and readers after assigning a value.
     */
    public void setUserAutoEnforceEnableIsSet(boolean set) {
        this.__isset_vector[__USERAUTOENFORCEENABLE_ISSET_ID] = set;
    }

    public int getAutoEnforce() {
        return this.autoEnforce;
    }

    public void setAutoEnforce(int autoEnforce) {
        this.autoEnforce = autoEnforce;
        setAutoEnforceIsSet(true);
    }

    public void unsetAutoEnforce() {
        this.__isset_vector[__AUTOENFORCE_ISSET_ID] = false;
    }

    public boolean isSetAutoEnforce() {
        return this.__isset_vector[__AUTOENFORCE_ISSET_ID];
    }

    public void setAutoEnforceIsSet(boolean set) {
        this.__isset_vector[__AUTOENFORCE_ISSET_ID] = set;
    }

    public long getFirstEnforceOnTime() {
        return this.firstEnforceOnTime;
    }

    public void setFirstEnforceOnTime(long firstEnforceOnTime) {
        this.firstEnforceOnTime = firstEnforceOnTime;
        setFirstEnforceOnTimeIsSet(true);
    }

    public void unsetFirstEnforceOnTime() {
        this.__isset_vector[__FIRSTENFORCEONTIME_ISSET_ID] = false;
    }

    public boolean isSetFirstEnforceOnTime() {
        return this.__isset_vector[__FIRSTENFORCEONTIME_ISSET_ID];
    }

    public void setFirstEnforceOnTimeIsSet(boolean set) {
        this.__isset_vector[__FIRSTENFORCEONTIME_ISSET_ID] = set;
    }

    public long getEnforceOnTime() {
        return this.enforceOnTime;
    }

    public void setEnforceOnTime(long enforceOnTime) {
        this.enforceOnTime = enforceOnTime;
        setEnforceOnTimeIsSet(true);
    }

    public void unsetEnforceOnTime() {
        this.__isset_vector[__ENFORCEONTIME_ISSET_ID] = false;
    }

    public boolean isSetEnforceOnTime() {
        return this.__isset_vector[__ENFORCEONTIME_ISSET_ID];
    }

    public void setEnforceOnTimeIsSet(boolean set) {
        this.__isset_vector[__ENFORCEONTIME_ISSET_ID] = set;
    }

    /**
     * Non-AutoEnforce or null arguments give false; otherwise defers to the typed overload.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if ((that instanceof AutoEnforce)) {
            return equals((AutoEnforce) that);
        }
        return false;
    }

    /**
     * Compares the four values only, so an instance holding defaults equals one with the same
     * values explicitly set.
     */
    public boolean equals(AutoEnforce that) {
        if (that == null) {
            return false;
        }
        if (this.userAutoEnforceEnable != that.userAutoEnforceEnable) {
            return false;
        }
        if (this.autoEnforce != that.autoEnforce) {
            return false;
        }
        if (this.firstEnforceOnTime != that.firstEnforceOnTime) {
            return false;
        }
        return this.enforceOnTime == that.enforceOnTime;
    }

    /**
     * Returns the same value for every instance, which agrees with equals for any pair.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * A different class is ordered by class name. Otherwise fields go in id order: first the
     * flags, where unset sorts before set, then the values, which are compared only when both are
     * set. Example: this with autoEnforce unset against another with it set returns a negative
     * number.
     */
    @Override
    public int compareTo(Object obj) {
        if (!getClass().equals(obj.getClass())) {
            return getClass().getName().compareTo(obj.getClass().getName());
        }
        AutoEnforce other = (AutoEnforce) obj;

        int lastComparison = TBaseHelper.compareTo(isSetUserAutoEnforceEnable(),
                other.isSetUserAutoEnforceEnable());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUserAutoEnforceEnable()) {
            lastComparison = TBaseHelper.compareTo(this.userAutoEnforceEnable,
                    other.userAutoEnforceEnable);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetAutoEnforce(),
                other.isSetAutoEnforce());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAutoEnforce()) {
            lastComparison = TBaseHelper.compareTo(this.autoEnforce,
                    other.autoEnforce);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetFirstEnforceOnTime(),
                other.isSetFirstEnforceOnTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetFirstEnforceOnTime()) {
            lastComparison = TBaseHelper.compareTo(this.firstEnforceOnTime,
                    other.firstEnforceOnTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetEnforceOnTime(),
                other.isSetEnforceOnTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetEnforceOnTime()) {
            lastComparison = TBaseHelper.compareTo(this.enforceOnTime,
                    other.enforceOnTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Reads fields until the STOP marker; a known id with the expected type is stored and flagged,
     * while a wrong type or unknown id is skipped so extra fields do not break reading. Fields
     * absent from the input keep their previous values and flags.
     */
    @Override
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            switch (field.id) {
            case 1:
                if (field.type == TType.I32) {
                    this.userAutoEnforceEnable = iprot.readI32();
                    setUserAutoEnforceEnableIsSet(true);
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 2:
                if (field.type == TType.I32) {
                    this.autoEnforce = iprot.readI32();
                    setAutoEnforceIsSet(true);
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 3:
                if (field.type == TType.I64) {
                    this.firstEnforceOnTime = iprot.readI64();
                    setFirstEnforceOnTimeIsSet(true);
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 4:
                if (field.type == TType.I64) {
                    this.enforceOnTime = iprot.readI64();
                    setEnforceOnTimeIsSet(true);
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            default:
                TProtocolUtil.skip(iprot, field.type);
            }

            iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        validate();
    }

    /**
     * Writes all four fields unconditionally, flagged or not, then the stop marker that
     * read(TProtocol) loops until.
     */
    @Override
    public void write(TProtocol oprot) throws TException {
        validate();

        oprot.writeStructBegin(STRUCT_DESC);
        oprot.writeFieldBegin(USER_AUTO_ENFORCE_ENABLE_FIELD_DESC);
        oprot.writeI32(this.userAutoEnforceEnable);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(AUTO_ENFORCE_FIELD_DESC);
        oprot.writeI32(this.autoEnforce);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(FIRST_ENFORCE_ON_TIME_FIELD_DESC);
        oprot.writeI64(this.firstEnforceOnTime);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(ENFORCE_ON_TIME_FIELD_DESC);
        oprot.writeI64(this.enforceOnTime);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Uses the TField names as keys and overwrites only the fields whose key is present, raising
     * their flags; any exception during reading is rethrown wrapped in a TException.
     */
    public void read(JSONObject __jsonStruct) throws TException {
        validate();
        try {
            if (__jsonStruct.has(USER_AUTO_ENFORCE_ENABLE_FIELD_DESC.name)) {
                this.userAutoEnforceEnable = __jsonStruct.optInt(USER_AUTO_ENFORCE_ENABLE_FIELD_DESC.name);
                setUserAutoEnforceEnableIsSet(true);
            }
            if (__jsonStruct.has(AUTO_ENFORCE_FIELD_DESC.name)) {
                this.autoEnforce = __jsonStruct.optInt(AUTO_ENFORCE_FIELD_DESC.name);
                setAutoEnforceIsSet(true);
            }
            if (__jsonStruct.has(FIRST_ENFORCE_ON_TIME_FIELD_DESC.name)) {
                this.firstEnforceOnTime = __jsonStruct.optLong(FIRST_ENFORCE_ON_TIME_FIELD_DESC.name);
                setFirstEnforceOnTimeIsSet(true);
            }
            if (__jsonStruct.has(ENFORCE_ON_TIME_FIELD_DESC.name)) {
                this.enforceOnTime = __jsonStruct.optLong(ENFORCE_ON_TIME_FIELD_DESC.name);
                setEnforceOnTimeIsSet(true);
            }
        } catch (Exception e) {
            throw new TException(e);
        }
    }

    /**
     * Always puts all four keys with boxed values, whatever the flags say, so a JSON round trip
     * marks every field as set.
     */
    @Override
    public void write(JSONObject __jsonStruct) throws TException {
        validate();
        try {
            __jsonStruct.put(USER_AUTO_ENFORCE_ENABLE_FIELD_DESC.name, Integer.valueOf(this.userAutoEnforceEnable));
            __jsonStruct.put(AUTO_ENFORCE_FIELD_DESC.name, Integer.valueOf(this.autoEnforce));
            __jsonStruct.put(FIRST_ENFORCE_ON_TIME_FIELD_DESC.name, Long.valueOf(this.firstEnforceOnTime));
            __jsonStruct.put(ENFORCE_ON_TIME_FIELD_DESC.name, Long.valueOf(this.enforceOnTime));
        } catch (Exception e) {
            throw new TException(e);
        }
    }

    /**
     * Has no checks, so both readers and writers accept any values.
     */
    public void validate() {
    }
}
