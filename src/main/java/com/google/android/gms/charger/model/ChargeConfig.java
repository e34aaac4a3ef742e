/*
 * Holds a settings record of seven fields that can be read from and written to both a Thrift
 * protocol stream and an org.json object. Three of its fields are nested objects (AutoEnforce,
 * ChargeShow, ConfigSync) that provide their own read, write, copy, equals and compareTo, and this
 * class calls those for each of them. The four primitive fields record whether they were assigned
 * in a shared boolean array. The nested fields count as present whenever their reference is
 * non-null. Reading overwrites only the fields found in the input. Writing emits the primitives
 * every time and the nested objects only when non-null.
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

public class ChargeConfig implements ThriftStruct {
    private static final TField AD_NEED_FIELD_DESC;
    private static final TField BLOCK_HOME_FIELD_DESC;
    private static final TField CONFIG_DOWNLOAD_FIELD_DESC;
    /**
     * Indexes into __isset_vector, one per primitive field. They use their own 0 to 3 numbering
     * rather than the Thrift field ids, so block_home (id 7) lives in slot 3.
     */
    private static final int __ADNEED_ISSET_ID = 1;
    private static final int __BLOCK_HOME_ISSET_ID = 3;
    private static final int __ENABLE_ISSET_ID = 0;
    private static final int __ENFORCECOUNT_ISSET_ID = 2;
    private static final TField ENABLE_FIELD_DESC;
    private static final TField ENFORCE_COUNT_FIELD_DESC;
    private static final TField ENFORCE_FIELD_DESC;
    private static final TStruct STRUCT_DESC;
    private static final TField SHOW_FIELD_DESC;
    /**
     * One flag per primitive field, set by its setter, by the all-fields constructor or by either
     * read. The nested fields have no slot here.
     */
    private boolean[] __isset_vector;
    private boolean adNeed;
    private int block_home;
    private ConfigSync configDownload;
    private boolean enable;
    private int enforceCount;
    private AutoEnforce enforce;
    private ChargeShow show;

    static {
        STRUCT_DESC = new TStruct("");
        // Each descriptor pairs the key used by both JSON methods with the type code and id that
        // read(TProtocol) matches and write(TProtocol) emits, so renumbering one changes the wire
        // format for both directions.
        ENABLE_FIELD_DESC = new TField("enable", TType.BOOL, (short)1);
        AD_NEED_FIELD_DESC = new TField("adNeed", TType.BOOL, (short)2);
        ENFORCE_COUNT_FIELD_DESC = new TField("enforceCount", TType.I32, (short)3);
        ENFORCE_FIELD_DESC = new TField("enforce", TType.STRUCT, (short)4);
        SHOW_FIELD_DESC = new TField("show", TType.STRUCT, (short)5);
        CONFIG_DOWNLOAD_FIELD_DESC = new TField("configDownload", TType.STRUCT, (short)6);
        BLOCK_HOME_FIELD_DESC = new TField("block_home", TType.I32, (short)7);
    }

    /**
     * Starts with default values and fresh nested objects, but all four flags stay false. So on a
     * new instance isSetEnable() is false while isSetEnforce() is already true, because enforce is
     * non-null.
     */
    public ChargeConfig() {
        this.__isset_vector = new boolean[4];
        this.enable = true;
        this.adNeed = true;
        this.enforceCount = 1;
        this.enforce = new AutoEnforce();
        this.show = new ChargeShow();
        this.configDownload = new ConfigSync();
        this.block_home = 0;
    }

    /**
     * Does not chain to the default constructor. When a nested field of the source is null, the
     * copy's field stays null instead of getting a default object. Non-null nested fields get new
     * objects built by their copy constructors.
     */
    public ChargeConfig(final ChargeConfig chargeConfig) {
        this.__isset_vector = new boolean[4];
        // Copying the flags keeps every isSet answer of the copy the same as the source's.
        System.arraycopy(chargeConfig.__isset_vector, 0, this.__isset_vector, 0, chargeConfig.__isset_vector.length);
        this.enable = chargeConfig.enable;
        this.adNeed = chargeConfig.adNeed;
        this.enforceCount = chargeConfig.enforceCount;
        if (chargeConfig.isSetEnforce()) {
            this.enforce = new AutoEnforce(chargeConfig.enforce);
        }
        if (chargeConfig.isSetShow()) {
            this.show = new ChargeShow(chargeConfig.show);
        }
        if (chargeConfig.isSetConfigDownload()) {
            this.configDownload = new ConfigSync(chargeConfig.configDownload);
        }
        this.block_home = chargeConfig.block_home;
    }

    /**
     * Chains to this() for the flag array and defaults, then marks the four primitives as set. The
     * nested arguments are stored as given rather than copied, so changes made through the
     * caller's references show up here, and a null argument leaves that field unset.
     */
    public ChargeConfig(final boolean enable, final boolean adNeed, final int enforceCount, final AutoEnforce enforce, final ChargeShow show, final ConfigSync configDownload, final int block_home) {
        this();
        this.enable = enable;
        this.setEnableIsSet(true);
        this.adNeed = adNeed;
        this.setAdNeedIsSet(true);
        this.enforceCount = enforceCount;
        this.setEnforceCountIsSet(true);
        this.enforce = enforce;
        this.show = show;
        this.configDownload = configDownload;
        this.block_home = block_home;
        this.setBlock_homeIsSet(true);
    }

    /**
     * Goes through the copy constructor, so a null nested field stays null in the copy.
     */
    public ChargeConfig deepCopy() {
        return new ChargeConfig(this);
    }

    /**
     * Restores the same values as the default constructor and replaces the nested fields with new
     * objects. __isset_vector is not touched here, so flags set earlier remain set.
     */
    public void clear() {
        this.enable = true;
        this.adNeed = true;
        this.enforceCount = 1;
        this.enforce = new AutoEnforce();
        this.show = new ChargeShow();
        this.configDownload = new ConfigSync();
        this.block_home = 0;
    }

    @Override
    public boolean equals(final Object o) {
        // The instanceof test already rejects null. Anything that isn't a ChargeConfig is unequal,
        // and everything else goes to the typed overload.
        return o != null && o instanceof ChargeConfig && this.equals((ChargeConfig)o);
    }

    /**
     * Compares the four primitives by value without consulting their flags, so an unset field
     * holding its default matches an explicitly set one with the same value. Nested fields are
     * compared through their own equals.
     */
    public boolean equals(final ChargeConfig chargeConfig) {
        if (chargeConfig == null) {
            return false;
        }
        if (this.enable != chargeConfig.enable) {
            return false;
        }
        if (this.adNeed != chargeConfig.adNeed) {
            return false;
        }
        if (this.enforceCount != chargeConfig.enforceCount) {
            return false;
        }
        final boolean setEnforce = this.isSetEnforce();
        final boolean setEnforce2 = chargeConfig.isSetEnforce();
        // Returns false when exactly one side is null, or when both are non-null and their equals
        // disagrees. When both are null, the check passes and comparison moves on.
        if ((setEnforce || setEnforce2) && (!setEnforce || !setEnforce2 || !this.enforce.equals(chargeConfig.enforce))) {
            return false;
        }
        final boolean setShow = this.isSetShow();
        final boolean setShow2 = chargeConfig.isSetShow();
        if ((setShow || setShow2) && (!setShow || !setShow2 || !this.show.equals(chargeConfig.show))) {
            return false;
        }
        final boolean setConfigDownload = this.isSetConfigDownload();
        final boolean setConfigDownload2 = chargeConfig.isSetConfigDownload();
        // The same null rule as enforce and show applies to configDownload, and the result is then
        // combined with the block_home value check.
        return ((!setConfigDownload && !setConfigDownload2) || (setConfigDownload && setConfigDownload2 && this.configDownload.equals(chargeConfig.configDownload))) && this.block_home == chargeConfig.block_home;
    }

    public AutoEnforce getEnforce() {
        return this.enforce;
    }

    public int getEnforceCount() {
        return this.enforceCount;
    }

    public ConfigSync getConfigDownload() {
        return this.configDownload;
    }

    public int getBlock_home() {
        return this.block_home;
    }

    public ChargeShow getShow() {
        return this.show;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public boolean isAdNeed() {
        return this.adNeed;
    }

    public boolean isEnable() {
        return this.enable;
    }

    public boolean isSetAdNeed() {
        return this.__isset_vector[__ADNEED_ISSET_ID];
    }

    public boolean isSetBlock_home() {
        return this.__isset_vector[__BLOCK_HOME_ISSET_ID];
    }

    /**
     * Presence of a nested field comes from the reference alone. The three nested isSet methods
     * work this way, with no flag slot.
     */
    public boolean isSetConfigDownload() {
        return this.configDownload != null;
    }

    public boolean isSetEnable() {
        return this.__isset_vector[__ENABLE_ISSET_ID];
    }

    public boolean isSetEnforce() {
        return this.enforce != null;
    }

    public boolean isSetEnforceCount() {
        return this.__isset_vector[__ENFORCECOUNT_ISSET_ID];
    }

    public boolean isSetShow() {
        return this.show != null;
    }

    public void setAdNeed(final boolean adNeed) {
        this.adNeed = adNeed;
        this.setAdNeedIsSet(true);
    }

    public void setAdNeedIsSet(final boolean b) {
        this.__isset_vector[__ADNEED_ISSET_ID] = b;
    }

    public void setBlock_home(final int block_home) {
        this.block_home = block_home;
        this.setBlock_homeIsSet(true);
    }

    public void setBlock_homeIsSet(final boolean b) {
        this.__isset_vector[__BLOCK_HOME_ISSET_ID] = b;
    }

    public void setConfigDownload(final ConfigSync configDownload) {
        this.configDownload = configDownload;
    }

    /**
     * Passing true has no effect, because presence follows the reference. Only false does
     * anything, and it drops the object. setEnforceIsSet and setShowIsSet follow the same rule.
     */
    public void setConfigDownloadIsSet(final boolean b) {
        if (!b) {
            this.configDownload = null;
        }
    }

    public void setEnable(final boolean enable) {
        this.enable = enable;
        this.setEnableIsSet(true);
    }

    public void setEnableIsSet(final boolean b) {
        this.__isset_vector[__ENABLE_ISSET_ID] = b;
    }

    public void setEnforce(final AutoEnforce enforce) {
        this.enforce = enforce;
    }

    public void setEnforceCount(final int enforceCount) {
        this.enforceCount = enforceCount;
        this.setEnforceCountIsSet(true);
    }

    public void setEnforceCountIsSet(final boolean b) {
        this.__isset_vector[__ENFORCECOUNT_ISSET_ID] = b;
    }

    public void setEnforceIsSet(final boolean b) {
        if (!b) {
            this.enforce = null;
        }
    }

    public void setShow(final ChargeShow show) {
        this.show = show;
    }

    public void setShowIsSet(final boolean b) {
        if (!b) {
            this.show = null;
        }
    }

    /**
     * Reads field headers until one has type 0. Ids 1 to 7 are accepted only with the type code
     * declared for them in the static block: 2 for the booleans, 8 for the ints, 12 for the nested
     * objects. An unknown id or a mismatched type is passed to TProtocolUtil.skip, and the current
     * value is kept. Fields absent from the input keep whatever this instance held before the call.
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
                    if (field.type != TType.BOOL) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                    this.enable = iprot.readBool();
                    this.setEnableIsSet(true);
                    break;
                }
                case 2: {
                    if (field.type != TType.BOOL) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                    this.adNeed = iprot.readBool();
                    this.setAdNeedIsSet(true);
                    break;
                }
                case 3: {
                    if (field.type != TType.I32) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                    this.enforceCount = iprot.readI32();
                    this.setEnforceCountIsSet(true);
                    break;
                }
                // A new AutoEnforce replaces the old one before its read, so fields it doesn't
                // find in the input take that type's defaults, not the previous object's values.
                // Cases 5 and 6 do the same for show and configDownload.
                case 4: {
                    if (field.type != TType.STRUCT) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                    (this.enforce = new AutoEnforce()).read(iprot);
                    break;
                }
                case 5: {
                    if (field.type != TType.STRUCT) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                    (this.show = new ChargeShow()).read(iprot);
                    break;
                }
                case 6: {
                    if (field.type != TType.STRUCT) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                    (this.configDownload = new ConfigSync()).read(iprot);
                    break;
                }
                case 7: {
                    if (field.type != TType.I32) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                    this.block_home = iprot.readI32();
                    this.setBlock_homeIsSet(true);
                    break;
                }
            }
            // Runs after every header, including those passed to TProtocolUtil.skip, so handled and
            // skipped fields are closed the same way.
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
        // Runs only after the stop header has been consumed and the struct end read.
        this.validate();
    }

    /**
     * Applies only keys present in the object, named by the field descriptors. Absent keys keep
     * their current values and flags. Any exception inside the try, including one from a null
     * jsonObject, is rethrown wrapped in a TException.
     */
    public void read(final JSONObject jsonObject) throws TException {
        this.validate();
        try {
            if (jsonObject.has(ChargeConfig.ENABLE_FIELD_DESC.name)) {
                // optBoolean yields false when the value can't be read as a boolean, and the flag
                // is still set in that case.
                this.enable = jsonObject.optBoolean(ChargeConfig.ENABLE_FIELD_DESC.name);
                this.setEnableIsSet(true);
            }
            if (jsonObject.has(ChargeConfig.AD_NEED_FIELD_DESC.name)) {
                this.adNeed = jsonObject.optBoolean(ChargeConfig.AD_NEED_FIELD_DESC.name);
                this.setAdNeedIsSet(true);
            }
            if (jsonObject.has(ChargeConfig.ENFORCE_COUNT_FIELD_DESC.name)) {
                // optInt yields 0 for a value that isn't numeric. For example, "enforceCount": "x"
                // stores 0 and marks the field set.
                this.enforceCount = jsonObject.optInt(ChargeConfig.ENFORCE_COUNT_FIELD_DESC.name);
                this.setEnforceCountIsSet(true);
            }
            // A present key replaces the nested object with a fresh one before filling it, so
            // nested keys absent from the input fall back to defaults. When the value isn't a JSON
            // object, optJSONObject returns null and the nested read receives null.
            if (jsonObject.has(ChargeConfig.ENFORCE_FIELD_DESC.name)) {
                (this.enforce = new AutoEnforce()).read(jsonObject.optJSONObject(ChargeConfig.ENFORCE_FIELD_DESC.name));
            }
            if (jsonObject.has(ChargeConfig.SHOW_FIELD_DESC.name)) {
                (this.show = new ChargeShow()).read(jsonObject.optJSONObject(ChargeConfig.SHOW_FIELD_DESC.name));
            }
            if (jsonObject.has(ChargeConfig.CONFIG_DOWNLOAD_FIELD_DESC.name)) {
                (this.configDownload = new ConfigSync()).read(jsonObject.optJSONObject(ChargeConfig.CONFIG_DOWNLOAD_FIELD_DESC.name));
            }
            if (jsonObject.has(ChargeConfig.BLOCK_HOME_FIELD_DESC.name)) {
                this.block_home = jsonObject.optInt(ChargeConfig.BLOCK_HOME_FIELD_DESC.name);
                this.setBlock_homeIsSet(true);
            }
            return;
        }
        catch (Exception ex) {
            throw new TException(ex);
        }
    }

    /**
     * Clears only the flag. The value stays, and both write methods still emit it. The other
     * primitive unset methods behave the same way.
     */
    public void unsetAdNeed() {
        this.__isset_vector[__ADNEED_ISSET_ID] = false;
    }

    public void unsetBlock_home() {
        this.__isset_vector[__BLOCK_HOME_ISSET_ID] = false;
    }

    /**
     * Nulling the reference makes isSetConfigDownload false and removes the field from both write
     * methods' output.
     */
    public void unsetConfigDownload() {
        this.configDownload = null;
    }

    public void unsetEnable() {
        this.__isset_vector[__ENABLE_ISSET_ID] = false;
    }

    public void unsetEnforce() {
        this.enforce = null;
    }

    public void unsetEnforceCount() {
        this.__isset_vector[__ENFORCECOUNT_ISSET_ID] = false;
    }

    public void unsetShow() {
        this.show = null;
    }

    /**
     * Holds no checks. Both reads and both writes call it.
     */
    public void validate() {
    }

    /**
     * A null argument throws NullPointerException from getClass. An object of another class is
     * ordered by comparing class names as strings. For the same class, fields are walked in id
     * order, each first by its flag (unset before set) and then, when set, by value. Nested
     * objects defer to their own compareTo.
     */
    @Override
    public int compareTo(final Object o) {
        if (!this.getClass().equals(o.getClass())) {
            return this.getClass().getName().compareTo(o.getClass().getName());
        }
        final ChargeConfig chargeConfig = (ChargeConfig) o;
        // Example: if only this has enable set, TBaseHelper.compareTo(true, false) gives 1, so
        // this sorts after the other instance.
        final int compareTo = org.apache.thrift.TBaseHelper.compareTo(this.isSetEnable(), chargeConfig.isSetEnable());
        if (compareTo != 0) {
            return compareTo;
        }
        // Checking only this side is enough, because the flags have just been found equal.
        if (this.isSetEnable()) {
            final int compareTo2 = org.apache.thrift.TBaseHelper.compareTo(this.enable, chargeConfig.enable);
            if (compareTo2 != 0) {
                return compareTo2;
            }
        }
        final int compareTo3 = org.apache.thrift.TBaseHelper.compareTo(this.isSetAdNeed(), chargeConfig.isSetAdNeed());
        if (compareTo3 != 0) {
            return compareTo3;
        }
        if (this.isSetAdNeed()) {
            final int compareTo4 = org.apache.thrift.TBaseHelper.compareTo(this.adNeed, chargeConfig.adNeed);
            if (compareTo4 != 0) {
                return compareTo4;
            }
        }
        final int compareTo5 = org.apache.thrift.TBaseHelper.compareTo(this.isSetEnforceCount(), chargeConfig.isSetEnforceCount());
        if (compareTo5 != 0) {
            return compareTo5;
        }
        if (this.isSetEnforceCount()) {
            final int compareTo6 = org.apache.thrift.TBaseHelper.compareTo(this.enforceCount, chargeConfig.enforceCount);
            if (compareTo6 != 0) {
                return compareTo6;
            }
        }
        final int compareTo7 = org.apache.thrift.TBaseHelper.compareTo(this.isSetEnforce(), chargeConfig.isSetEnforce());
        if (compareTo7 != 0) {
            return compareTo7;
        }
        // isSetEnforce has just matched on both sides, so chargeConfig.enforce is non-null when
        // passed to compareTo.
        if (this.isSetEnforce()) {
            final int compareTo8 = this.enforce.compareTo(chargeConfig.enforce);
            if (compareTo8 != 0) {
                return compareTo8;
            }
        }
        final int compareTo9 = org.apache.thrift.TBaseHelper.compareTo(this.isSetShow(), chargeConfig.isSetShow());
        if (compareTo9 != 0) {
            return compareTo9;
        }
        if (this.isSetShow()) {
            final int compareTo10 = this.show.compareTo(chargeConfig.show);
            if (compareTo10 != 0) {
                return compareTo10;
            }
        }
        final int compareTo11 = org.apache.thrift.TBaseHelper.compareTo(this.isSetConfigDownload(), chargeConfig.isSetConfigDownload());
        if (compareTo11 != 0) {
            return compareTo11;
        }
        if (this.isSetConfigDownload()) {
            final int compareTo12 = this.configDownload.compareTo(chargeConfig.configDownload);
            if (compareTo12 != 0) {
                return compareTo12;
            }
        }
        final int compareTo13 = org.apache.thrift.TBaseHelper.compareTo(this.isSetBlock_home(), chargeConfig.isSetBlock_home());
        if (compareTo13 != 0) {
            return compareTo13;
        }
        if (this.isSetBlock_home()) {
            final int compareTo14 = org.apache.thrift.TBaseHelper.compareTo(this.block_home, chargeConfig.block_home);
            if (compareTo14 != 0) {
                return compareTo14;
            }
        }
        return 0;
    }

    /**
     * enable, adNeed, enforceCount and block_home are written whatever their flags say, so
     * read(TProtocol) on the receiving side marks all four as set.
     */
    @Override
    public void write(final TProtocol oprot) throws TException {
        this.validate();
        oprot.writeStructBegin(ChargeConfig.STRUCT_DESC);
        oprot.writeFieldBegin(ChargeConfig.ENABLE_FIELD_DESC);
        oprot.writeBool(this.enable);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(ChargeConfig.AD_NEED_FIELD_DESC);
        oprot.writeBool(this.adNeed);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(ChargeConfig.ENFORCE_COUNT_FIELD_DESC);
        oprot.writeI32(this.enforceCount);
        oprot.writeFieldEnd();
        // A null nested object leaves its field out entirely, so a reader keeps whatever value it
        // held for that field.
        if (this.enforce != null) {
            oprot.writeFieldBegin(ChargeConfig.ENFORCE_FIELD_DESC);
            this.enforce.write(oprot);
            oprot.writeFieldEnd();
        }
        if (this.show != null) {
            oprot.writeFieldBegin(ChargeConfig.SHOW_FIELD_DESC);
            this.show.write(oprot);
            oprot.writeFieldEnd();
        }
        if (this.configDownload != null) {
            oprot.writeFieldBegin(ChargeConfig.CONFIG_DOWNLOAD_FIELD_DESC);
            this.configDownload.write(oprot);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(ChargeConfig.BLOCK_HOME_FIELD_DESC);
        oprot.writeI32(this.block_home);
        oprot.writeFieldEnd();
        // Emits the type-0 header that the read loop stops on. Without it, the reader would go on
        // consuming the following data as fields.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Puts every primitive under its descriptor name regardless of its flag, and each non-null
     * nested object as a JSONObject of its own. Any failure inside the try is rethrown as a
     * TException.
     */
    @Override
    public void write(final JSONObject jsonObject) throws TException {
        this.validate();
        // The boxed locals are reused: enable's local also carries adNeed, and enforceCount's
        // local later carries block_home.
        try { Boolean enable = this.enable;
            jsonObject.put(ChargeConfig.ENABLE_FIELD_DESC.name, enable);
            enable = this.adNeed;
            jsonObject.put(ChargeConfig.AD_NEED_FIELD_DESC.name, enable);
            Integer enforceCount = this.enforceCount;
            jsonObject.put(ChargeConfig.ENFORCE_COUNT_FIELD_DESC.name, enforceCount);
            if (this.enforce != null) {
                // Giving each nested object a separate JSONObject keeps its keys under one key
                // here instead of mixing them into this level.
                final JSONObject jsonObject2 = new JSONObject();
                this.enforce.write(jsonObject2);
                jsonObject.put(ChargeConfig.ENFORCE_FIELD_DESC.name, jsonObject2);
            }
            if (this.show != null) {
                final JSONObject jsonObject3 = new JSONObject();
                this.show.write(jsonObject3);
                jsonObject.put(ChargeConfig.SHOW_FIELD_DESC.name, jsonObject3);
            }
            if (this.configDownload != null) {
                final JSONObject jsonObject4 = new JSONObject();
                this.configDownload.write(jsonObject4);
                jsonObject.put(ChargeConfig.CONFIG_DOWNLOAD_FIELD_DESC.name, jsonObject4);
            }
            enforceCount = this.block_home;
            jsonObject.put(ChargeConfig.BLOCK_HOME_FIELD_DESC.name, enforceCount);
            return;
        }
        catch (Exception ex) {
            throw new TException(ex);
        }
    }
}
