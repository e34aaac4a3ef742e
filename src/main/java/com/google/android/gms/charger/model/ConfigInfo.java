/*
 * Holds one configuration record as a Thrift struct and moves it between memory, a Thrift
 * TProtocol stream and an org.json JSONObject. Six primitive settings always hold a value, and the
 * shared __isset_vector records whether each was explicitly set; the strings, nested config
 * structs and the two string lists count as set only when non-null. Both readers fill only the
 * fields they find, so values already in the object survive for absent keys, and both writers emit
 * every primitive plus each non-null reference field under the same field descriptors. equals,
 * compareTo and the copy constructor walk the fields in the same field-id order used on the wire.
 */
package com.google.android.gms.charger.model;

import com.google.android.mygms.common.thrift.ThriftStruct;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Field ids run 1, 2, 10, 20 to 24, 30 to 33, 40, 50, 60 and 70; any other id met while reading a
 * Thrift stream is skipped rather than rejected.
 */
public class ConfigInfo implements ThriftStruct {


    /**
     * Descriptor passed to writeStructBegin, with an empty name; read(TProtocol) ignores what
     * readStructBegin returns, so the name plays no part in matching.
     */
    private static final TStruct STRUCT_DESC = new TStruct("");
    /**
     * Each TField pairs a name, a wire type and a field id: the id and type drive the switch in
     * read(TProtocol), and the name doubles as the JSON key in both JSON methods, so renaming one
     * changes the JSON format.
     */
    private static final TField FILE_VER_FIELD_DESC = new TField("file_ver", TType.STRING, (short)1);
    private static final TField SEGMENT_ID_FIELD_DESC = new TField("segment_id", TType.STRING, (short)2);

    private static final TField ANALYTICS_LEVEL_FIELD_DESC = new TField("analytics_level", TType.I32, (short)10);
        /**
         * Slot of analytics_level's flag in __isset_vector; the five long settings use slots 1 to
         * 5, which is why the array has exactly six entries.
         */
        private static final int __ANALYTICS_LEVEL_ISSET_ID = 0;
    private static final TField FULL_CHANING_SHOW_INTERVAL_S_FIELD_DESC = new TField("fullChaningShowIntervalS", TType.I64, (short)20);
        private static final int __FULLCHANINGSHOWINTERVALS_ISSET_ID = 1;
    private static final TField FULL_CHARGING_SHOW_DURATION_S_FIELD_DESC = new TField("fullChargingShowDurationS", TType.I64, (short)21);
        private static final int __FULLCHARGINGSHOWDURATIONS_ISSET_ID = 2;
    private static final TField PRE_LOAD_AD_INTERVAL_S_FIELD_DESC = new TField("preLoadAdIntervalS", TType.I64, (short)22);
        private static final int __PRELOADADINTERVALS_ISSET_ID = 3;
    private static final TField LOAD_AND_SHOW_AD_INTERVAL_S_FIELD_DESC = new TField("loadAndShowAdIntervalS", TType.I64, (short)23);
        private static final int __LOADANDSHOWADINTERVALS_ISSET_ID = 4;
    private static final TField REAL_SHOW_AD_INTERVAL_S_FIELD_DESC = new TField("realShowAdIntervalS", TType.I64, (short)24);
        private static final int __REALSHOWADINTERVALS_ISSET_ID = 5;
    /**
     * The type of each struct descriptor must match what read(TProtocol) checks for that id, or an
     * incoming value is skipped instead of decoded.
     */
    private static final TField CHARGE_FIELD_DESC = new TField("charge", TType.STRUCT, (short)30);
    private static final TField LOCKER_FIELD_DESC = new TField("locker", TType.STRUCT, (short)31);
    private static final TField DEFENDER_FIELD_DESC = new TField("defender", TType.STRUCT, (short)32);
    private static final TField NOTIFICATION_FIELD_DESC = new TField("notification", TType.STRUCT, (short)33);
    private static final TField PROMOTE_FIELD_DESC = new TField("promote", TType.STRUCT, (short)40);
    private static final TField UI_FIELD_DESC = new TField("ui", TType.STRUCT, (short)50);
    /**
     * Both lists are written with a STRING element type in the list header; read(TProtocol) reads
     * every element with readString and does not check the header's element type.
     */
    private static final TField BLACKLIST_FIELD_DESC = new TField("blacklist", TType.LIST, (short)60);
    private static final TField PRIORITY_LIST_FIELD_DESC = new TField("priorityList", TType.LIST, (short)70);
    /**
     * Reference fields carry no isset bit: null means unset, and each isSet method for them is a
     * null test.
     */
    private   String file_ver;
    private   String segment_id;
    /**
     * Primitive fields always hold a number; whether it was explicitly set is tracked separately
     * in __isset_vector.
     */
    private   int analytics_level;
    private   long fullChaningShowIntervalS;
    private   long fullChargingShowDurationS;
    private   long preLoadAdIntervalS;
    private   long loadAndShowAdIntervalS;
    private   long realShowAdIntervalS;
    private   ChargeConfig charge;
    private   LockerConfig locker;
    private   DefenderConfig defender;
    private   NotificationConfig notification;
    private   Promote promote;
    private   Ui ui;
    /**
     * Raw Vectors expected to hold String elements; the copy constructor and both write methods
     * cast each element to String, so any other element type makes those paths throw
     * ClassCastException.
     */
    private   Vector blacklist;
    private   Vector priorityList;
    /**
     * One flag per primitive field, indexed by the ISSET_ID constants; the array starts all false,
     * so a freshly built instance reports its default numbers as unset.
     */
    private boolean[] __isset_vector = new boolean[6];


    /**
     * Sets analytics_level to 1 and the five long settings to 900, 60, 600, 600 and 1800 without
     * raising their isset flags, then creates a new instance of each nested config, so those six
     * count as set from the start; file_ver, segment_id and both lists stay null.
     */
    public ConfigInfo() {
        this.analytics_level = 1;

        this.fullChaningShowIntervalS = 900L;

        this.fullChargingShowDurationS = 60L;

        this.preLoadAdIntervalS = 600L;

        this.loadAndShowAdIntervalS = 600L;

        this.realShowAdIntervalS = 1800L;


        this.charge = new ChargeConfig();


        this.locker = new LockerConfig();


        this.defender = new DefenderConfig();


        this.notification = new NotificationConfig();


        this.promote = new Promote();


        this.ui = new Ui();
    }


    /**
     * Does not run this(), so a nested config or list that is null in other stays null here
     * instead of taking a default. Primitive values and isset flags are always copied; strings are
     * shared, which is harmless since they are immutable; nested configs go through their own copy
     * constructors.
     */
    public ConfigInfo(ConfigInfo other) {
        // The field initializer has already allocated six slots, matching other's array, so the
        // flags arrive unchanged and isSet answers match the source.
        System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
        if (other.isSetFile_ver()) {
            this.file_ver = other.file_ver;
        }
        if (other.isSetSegment_id()) {
            this.segment_id = other.segment_id;
        }
        this.analytics_level = other.analytics_level;

        this.fullChaningShowIntervalS = other.fullChaningShowIntervalS;

        this.fullChargingShowDurationS = other.fullChargingShowDurationS;

        this.preLoadAdIntervalS = other.preLoadAdIntervalS;

        this.loadAndShowAdIntervalS = other.loadAndShowAdIntervalS;

        this.realShowAdIntervalS = other.realShowAdIntervalS;

        if (other.isSetCharge()) {
            this.charge = new ChargeConfig(other.charge);
        }
        if (other.isSetLocker()) {
            this.locker = new LockerConfig(other.locker);
        }
        if (other.isSetDefender()) {
            this.defender = new DefenderConfig(other.defender);
        }
        if (other.isSetNotification()) {
            this.notification = new NotificationConfig(other.notification);
        }
        if (other.isSetPromote()) {
            this.promote = new Promote(other.promote);
        }
        if (other.isSetUi()) {
            this.ui = new Ui(other.ui);
        }
        if (other.isSetBlacklist()) {
            // Each list gets its own new Vector holding the same String references, so adding to
            // or removing from one list later leaves the other untouched.
            Vector __this__blacklist = new Vector();
            // Walking the enumeration in order keeps element order and duplicates exactly as in
            // the source list.
            for (Enumeration other_element = other.blacklist.elements(); other_element.hasMoreElements(); ) {
                String other_element2 = (String)other_element.nextElement();
                
                __this__blacklist.addElement(other_element2);
            }
            this.blacklist = __this__blacklist;
        }
        if (other.isSetPriorityList()) {
            Vector __this__priorityList = new Vector();
            for (Enumeration other_element = other.priorityList.elements(); other_element.hasMoreElements(); ) {
                String other_element2 = (String)other_element.nextElement();
                
                __this__priorityList.addElement(other_element2);
            }
            this.priorityList = __this__priorityList;
        }
    }



    /**
     * Sets every field from the arguments after this() has applied the defaults and marks all six
     * primitives as set. References are stored as given, not copied: the caller's Vectors and
     * nested configs become shared with this object, and a null argument leaves that field unset,
     * replacing the instance this() created.
     */
    public ConfigInfo(
            String file_ver,
            String segment_id,


           int analytics_level,

           long fullChaningShowIntervalS,

           long fullChargingShowDurationS,

           long preLoadAdIntervalS,

           long loadAndShowAdIntervalS,

           long realShowAdIntervalS,


            ChargeConfig charge,
            LockerConfig locker,
            DefenderConfig defender,
            NotificationConfig notification,
            Promote promote,
            Ui ui,
            Vector blacklist,
            Vector priorityList)
    {
        // Every field this() fills is overwritten below, so a null nested-config argument discards
        // the default instance rather than keeping it.
        this();
        this.file_ver = file_ver;

        this.segment_id = segment_id;

        this.analytics_level = analytics_level;
        setAnalytics_levelIsSet(true);

        this.fullChaningShowIntervalS = fullChaningShowIntervalS;
        setFullChaningShowIntervalSIsSet(true);

        this.fullChargingShowDurationS = fullChargingShowDurationS;
        setFullChargingShowDurationSIsSet(true);

        this.preLoadAdIntervalS = preLoadAdIntervalS;
        setPreLoadAdIntervalSIsSet(true);

        this.loadAndShowAdIntervalS = loadAndShowAdIntervalS;
        setLoadAndShowAdIntervalSIsSet(true);

        this.realShowAdIntervalS = realShowAdIntervalS;
        setRealShowAdIntervalSIsSet(true);


        this.charge = charge;

        this.locker = locker;

        this.defender = defender;

        this.notification = notification;

        this.promote = promote;

        this.ui = ui;

        this.blacklist = blacklist;

        this.priorityList = priorityList;

    }


    /**
     * Goes through the copy constructor, so nested configs and lists are duplicated rather than
     * shared with the original.
     */
    public ConfigInfo deepCopy() {
        return new ConfigInfo(this);
    }


    /**
     * Strings and lists go back to null, the six primitives back to the constructor's numbers, and
     * each nested config is replaced by a new instance, so objects obtained earlier from getCharge
     * and similar getters no longer belong to this record.
     */
    public void clear() {
        this.file_ver = null;

        this.segment_id = null;


        this.analytics_level = 1;

        this.fullChaningShowIntervalS = 900L;

        this.fullChargingShowDurationS = 60L;

        this.preLoadAdIntervalS = 600L;

        this.loadAndShowAdIntervalS = 600L;

        this.realShowAdIntervalS = 1800L;


        this.charge = new ChargeConfig();


        this.locker = new LockerConfig();


        this.defender = new DefenderConfig();


        this.notification = new NotificationConfig();


        this.promote = new Promote();


        this.ui = new Ui();

        this.blacklist = null;

        this.priorityList = null;

    }


    public String getFile_ver() {
        return this.file_ver;
    }


    /**
     * Passing null is the same as unsetFile_ver, since presence is judged only by non-null.
     */
    public void setFile_ver(String file_ver) {
        this.file_ver = file_ver;
    }


    public void unsetFile_ver() {
        this.file_ver = null;
    }


    public boolean isSetFile_ver() {
        return this.file_ver != null;
    }


    /**
     * Only false has an effect, clearing the string; true cannot mark a null file_ver as set.
     */
    public void setFile_verIsSet(boolean value) {
        if (!value) {
            this.file_ver = null;
        }
    }


    public String getSegment_id() {
        return this.segment_id;
    }


    /**
     * Like file_ver, a null argument here unsets the field and keeps it out of both write methods.
     */
    public void setSegment_id(String segment_id) {
        this.segment_id = segment_id;
    }


    public void unsetSegment_id() {
        this.segment_id = null;
    }


    public boolean isSetSegment_id() {
        return this.segment_id != null;
    }


    /**
     * Same rule as for file_ver: false drops the string, and true leaves a null value null.
     */
    public void setSegment_idIsSet(boolean value) {
        if (!value) {
            this.segment_id = null;
        }
    }



    public int getAnalytics_level() {
        return this.analytics_level;
    }


    /**
     * Raising the flag makes this field take part in compareTo and isSetAnalytics_level; equals
     * and both write methods use the stored number whether or not the flag is up.
     */
    public void setAnalytics_level(int analytics_level) {
        this.analytics_level = analytics_level;
        setAnalytics_levelIsSet(true);
    }


    /**
     * Clears only the flag; the number stays, so getAnalytics_level still returns it and both
     * write methods still emit it.
     */
    public void unsetAnalytics_level() {
        __isset_vector[__ANALYTICS_LEVEL_ISSET_ID] = false;
    }


    public boolean isSetAnalytics_level() {
        return __isset_vector[__ANALYTICS_LEVEL_ISSET_ID];
    }


    /**
     * Writes the flag directly without touching the number, so true can mark the default 1 as set.
     */
    public void setAnalytics_levelIsSet(boolean value) {
        __isset_vector[__ANALYTICS_LEVEL_ISSET_ID] = value;
    }



    public long getFullChaningShowIntervalS() {
        return this.fullChaningShowIntervalS;
    }


    /**
     * Stores the value and raises flag slot 1, which lets compareTo consider this setting.
     */
    public void setFullChaningShowIntervalS(long fullChaningShowIntervalS) {
        this.fullChaningShowIntervalS = fullChaningShowIntervalS;
        setFullChaningShowIntervalSIsSet(true);
    }


    /**
     * The stored interval survives unsetting and is still written out; only compareTo and
     * isSetFullChaningShowIntervalS see the change.
     */
    public void unsetFullChaningShowIntervalS() {
        __isset_vector[__FULLCHANINGSHOWINTERVALS_ISSET_ID] = false;
    }


    public boolean isSetFullChaningShowIntervalS() {
        return __isset_vector[__FULLCHANINGSHOWINTERVALS_ISSET_ID];
    }


    public void setFullChaningShowIntervalSIsSet(boolean value) {
        __isset_vector[__FULLCHANINGSHOWINTERVALS_ISSET_ID] = value;
    }



    public long getFullChargingShowDurationS() {
        return this.fullChargingShowDurationS;
    }


    /**
     * Stores the duration and raises flag slot 2.
     */
    public void setFullChargingShowDurationS(long fullChargingShowDurationS) {
        this.fullChargingShowDurationS = fullChargingShowDurationS;
        setFullChargingShowDurationSIsSet(true);
    }


    /**
     * Lowers slot 2 but leaves the 60 or whatever value was stored in place.
     */
    public void unsetFullChargingShowDurationS() {
        __isset_vector[__FULLCHARGINGSHOWDURATIONS_ISSET_ID] = false;
    }


    public boolean isSetFullChargingShowDurationS() {
        return __isset_vector[__FULLCHARGINGSHOWDURATIONS_ISSET_ID];
    }


    public void setFullChargingShowDurationSIsSet(boolean value) {
        __isset_vector[__FULLCHARGINGSHOWDURATIONS_ISSET_ID] = value;
    }



    public long getPreLoadAdIntervalS() {
        return this.preLoadAdIntervalS;
    }


    /**
     * Stores the value and raises flag slot 3; the read methods do the same when they decode this
     * field.
     */
    public void setPreLoadAdIntervalS(long preLoadAdIntervalS) {
        this.preLoadAdIntervalS = preLoadAdIntervalS;
        setPreLoadAdIntervalSIsSet(true);
    }


    /**
     * Lowers slot 3 only; the value still goes out on every write.
     */
    public void unsetPreLoadAdIntervalS() {
        __isset_vector[__PRELOADADINTERVALS_ISSET_ID] = false;
    }


    public boolean isSetPreLoadAdIntervalS() {
        return __isset_vector[__PRELOADADINTERVALS_ISSET_ID];
    }


    public void setPreLoadAdIntervalSIsSet(boolean value) {
        __isset_vector[__PRELOADADINTERVALS_ISSET_ID] = value;
    }



    public long getLoadAndShowAdIntervalS() {
        return this.loadAndShowAdIntervalS;
    }


    /**
     * Stores the value and raises flag slot 4.
     */
    public void setLoadAndShowAdIntervalS(long loadAndShowAdIntervalS) {
        this.loadAndShowAdIntervalS = loadAndShowAdIntervalS;
        setLoadAndShowAdIntervalSIsSet(true);
    }


    /**
     * Lowers slot 4; getLoadAndShowAdIntervalS keeps returning the stored number.
     */
    public void unsetLoadAndShowAdIntervalS() {
        __isset_vector[__LOADANDSHOWADINTERVALS_ISSET_ID] = false;
    }


    public boolean isSetLoadAndShowAdIntervalS() {
        return __isset_vector[__LOADANDSHOWADINTERVALS_ISSET_ID];
    }


    public void setLoadAndShowAdIntervalSIsSet(boolean value) {
        __isset_vector[__LOADANDSHOWADINTERVALS_ISSET_ID] = value;
    }



    public long getRealShowAdIntervalS() {
        return this.realShowAdIntervalS;
    }


    /**
     * Stores the value and raises flag slot 5, the last slot in __isset_vector.
     */
    public void setRealShowAdIntervalS(long realShowAdIntervalS) {
        this.realShowAdIntervalS = realShowAdIntervalS;
        setRealShowAdIntervalSIsSet(true);
    }


    /**
     * Lowers slot 5 while keeping the number, which both write methods still emit.
     */
    public void unsetRealShowAdIntervalS() {
        __isset_vector[__REALSHOWADINTERVALS_ISSET_ID] = false;
    }


    public boolean isSetRealShowAdIntervalS() {
        return __isset_vector[__REALSHOWADINTERVALS_ISSET_ID];
    }


    public void setRealShowAdIntervalSIsSet(boolean value) {
        __isset_vector[__REALSHOWADINTERVALS_ISSET_ID] = value;
    }




    public ChargeConfig getCharge() {
        return this.charge;
    }


    /**
     * Stores the reference as given, without copying; passing null unsets the field and both write
     * methods then leave field 30 out.
     */
    public void setCharge(ChargeConfig charge) {
        this.charge = charge;
    }


    public void unsetCharge() {
        this.charge = null;
    }


    public boolean isSetCharge() {
        return this.charge != null;
    }


    /**
     * Only false acts, by dropping the config; true leaves a null config null because there is no
     * bit to raise.
     */
    public void setChargeIsSet(boolean value) {
        if (!value) {
            this.charge = null;
        }
    }



    public LockerConfig getLocker() {
        return this.locker;
    }


    /**
     * The caller's LockerConfig becomes shared with this object; null removes field 31 from
     * output.
     */
    public void setLocker(LockerConfig locker) {
        this.locker = locker;
    }


    public void unsetLocker() {
        this.locker = null;
    }


    public boolean isSetLocker() {
        return this.locker != null;
    }


    /**
     * false discards the locker config, while true does nothing.
     */
    public void setLockerIsSet(boolean value) {
        if (!value) {
            this.locker = null;
        }
    }



    public DefenderConfig getDefender() {
        return this.defender;
    }


    /**
     * Shared reference, not a copy; null means field 32 is neither compared by value nor written.
     */
    public void setDefender(DefenderConfig defender) {
        this.defender = defender;
    }


    public void unsetDefender() {
        this.defender = null;
    }


    public boolean isSetDefender() {
        return this.defender != null;
    }


    /**
     * false drops the defender config; true has no effect.
     */
    public void setDefenderIsSet(boolean value) {
        if (!value) {
            this.defender = null;
        }
    }



    public NotificationConfig getNotification() {
        return this.notification;
    }


    /**
     * Keeps the caller's instance; null leaves field 33 out of both write paths.
     */
    public void setNotification(NotificationConfig notification) {
        this.notification = notification;
    }


    public void unsetNotification() {
        this.notification = null;
    }


    public boolean isSetNotification() {
        return this.notification != null;
    }


    /**
     * false clears the notification config; true cannot create one.
     */
    public void setNotificationIsSet(boolean value) {
        if (!value) {
            this.notification = null;
        }
    }



    public Promote getPromote() {
        return this.promote;
    }


    /**
     * Stores the reference; null makes field 40 absent on output.
     */
    public void setPromote(Promote promote) {
        this.promote = promote;
    }


    public void unsetPromote() {
        this.promote = null;
    }


    public boolean isSetPromote() {
        return this.promote != null;
    }


    /**
     * false removes the promote struct; true leaves things as they are.
     */
    public void setPromoteIsSet(boolean value) {
        if (!value) {
            this.promote = null;
        }
    }



    public Ui getUi() {
        return this.ui;
    }


    /**
     * Stores the reference; null makes field 50 absent on output.
     */
    public void setUi(Ui ui) {
        this.ui = ui;
    }


    public void unsetUi() {
        this.ui = null;
    }


    public boolean isSetUi() {
        return this.ui != null;
    }


    /**
     * false removes the ui struct; true is ignored.
     */
    public void setUiIsSet(boolean value) {
        if (!value) {
            this.ui = null;
        }
    }



    /**
     * Reports 0 for a null list, so size alone cannot tell an unset list from an empty one;
     * isSetBlacklist makes that distinction.
     */
    public int getBlacklistSize() {
        return (this.blacklist == null) ? 0 : (this.blacklist.size());
    }


    /**
     * Unlike the size method, returns null rather than an empty enumeration when the list is
     * unset, so callers must check before iterating.
     */
    public Enumeration getBlacklistEnumeration() {
        return (this.blacklist == null) ? null : (this.blacklist.elements());
    }


    /**
     * Creates the Vector on first use, which also makes isSetBlacklist true; duplicates are
     * appended, not merged.
     */
    public void addToBlacklist(String elem) {
        if (this.blacklist == null) {
            this.blacklist = new Vector();
        }
        this.blacklist.addElement(elem);
    }


    /**
     * Returns the live Vector, so changes made through it show up in equals, compareTo and the
     * next write.
     */
    public Vector getBlacklist() {
        return this.blacklist;
    }


    /**
     * Keeps the caller's Vector itself; later changes by the caller are seen here too, and null
     * unsets the list.
     */
    public void setBlacklist(Vector blacklist) {
        this.blacklist = blacklist;
    }


    public void unsetBlacklist() {
        this.blacklist = null;
    }


    public boolean isSetBlacklist() {
        return this.blacklist != null;
    }


    public void setBlacklistIsSet(boolean value) {
        if (!value) {
            this.blacklist = null;
        }
    }



    /**
     * A null list counts as size 0, the same as an empty one.
     */
    public int getPriorityListSize() {
        return (this.priorityList == null) ? 0 : (this.priorityList.size());
    }


    /**
     * Yields null when priorityList is unset, so iterate only after a null check or an
     * isSetPriorityList test.
     */
    public Enumeration getPriorityListEnumeration() {
        return (this.priorityList == null) ? null : (this.priorityList.elements());
    }


    /**
     * The first call allocates the Vector and thereby marks the list set; each call appends one
     * element, even a repeated one.
     */
    public void addToPriorityList(String elem) {
        if (this.priorityList == null) {
            this.priorityList = new Vector();
        }
        this.priorityList.addElement(elem);
    }


    /**
     * The returned Vector is the stored one, not a copy.
     */
    public Vector getPriorityList() {
        return this.priorityList;
    }


    /**
     * Stores the reference directly; a null argument unsets the list.
     */
    public void setPriorityList(Vector priorityList) {
        this.priorityList = priorityList;
    }


    public void unsetPriorityList() {
        this.priorityList = null;
    }


    public boolean isSetPriorityList() {
        return this.priorityList != null;
    }


    public void setPriorityListIsSet(boolean value) {
        if (!value) {
            this.priorityList = null;
        }
    }


    /**
     * Only ConfigInfo instances reach the field comparison; null and every other type compare
     * unequal.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof ConfigInfo)
            return this.equals((ConfigInfo)that);
        return false;
    }


    /**
     * Compares fields in id order. For strings, nested configs and lists, a field set on only one
     * side makes the objects unequal, and two unset fields count as matching.
     */
    public boolean equals(ConfigInfo that) {
        if (that == null)
            return false;

        boolean this_present_file_ver = true && this.isSetFile_ver();
        boolean that_present_file_ver = true && that.isSetFile_ver();
        if (this_present_file_ver || that_present_file_ver) {
            if (!(this_present_file_ver && that_present_file_ver))
                return false;
            if (!this.file_ver.equals(that.file_ver))
                return false;
        }

        boolean this_present_segment_id = true && this.isSetSegment_id();
        boolean that_present_segment_id = true && that.isSetSegment_id();
        if (this_present_segment_id || that_present_segment_id) {
            if (!(this_present_segment_id && that_present_segment_id))
                return false;
            if (!this.segment_id.equals(that.segment_id))
                return false;
        }

        // Presence is hard-coded true for the primitives, so equals compares their numbers even
        // when isset flags differ; for example, if both sides hold analytics_level 1 and only one
        // had setAnalytics_level(1) called, this field still matches.
        boolean this_present_analytics_level = true;
        boolean that_present_analytics_level = true;
        if (this_present_analytics_level || that_present_analytics_level) {
            if (!(this_present_analytics_level && that_present_analytics_level))
                return false;
            if (this.analytics_level != that.analytics_level)
                return false;
        }

        boolean this_present_fullChaningShowIntervalS= true;
        boolean that_present_fullChaningShowIntervalS= true;
        if (this_present_fullChaningShowIntervalS || that_present_fullChaningShowIntervalS) {
            if (!(this_present_fullChaningShowIntervalS && that_present_fullChaningShowIntervalS))
                return false;
            if (this.fullChaningShowIntervalS != that.fullChaningShowIntervalS)
                return false;
        }

        boolean this_present_fullChargingShowDurationS= true;
        boolean that_present_fullChargingShowDurationS= true;
        if (this_present_fullChargingShowDurationS || that_present_fullChargingShowDurationS) {
            if (!(this_present_fullChargingShowDurationS && that_present_fullChargingShowDurationS))
                return false;
            if (this.fullChargingShowDurationS != that.fullChargingShowDurationS)
                return false;
        }

        boolean this_present_preLoadAdIntervalS= true;
        boolean that_present_preLoadAdIntervalS= true;
        if (this_present_preLoadAdIntervalS || that_present_preLoadAdIntervalS) {
            if (!(this_present_preLoadAdIntervalS && that_present_preLoadAdIntervalS))
                return false;
            if (this.preLoadAdIntervalS != that.preLoadAdIntervalS)
                return false;
        }

        boolean this_present_loadAndShowAdIntervalS= true;
        boolean that_present_loadAndShowAdIntervalS= true;
        if (this_present_loadAndShowAdIntervalS || that_present_loadAndShowAdIntervalS) {
            if (!(this_present_loadAndShowAdIntervalS && that_present_loadAndShowAdIntervalS))
                return false;
            if (this.loadAndShowAdIntervalS != that.loadAndShowAdIntervalS)
                return false;
        }

        boolean this_present_realShowAdIntervalS= true;
        boolean that_present_realShowAdIntervalS= true;
        if (this_present_realShowAdIntervalS || that_present_realShowAdIntervalS) {
            if (!(this_present_realShowAdIntervalS && that_present_realShowAdIntervalS))
                return false;
            if (this.realShowAdIntervalS != that.realShowAdIntervalS)
                return false;
        }


        // Nested configs are compared with their own equals, so their notion of equality decides
        // this step.
        boolean this_present_charge = true && this.isSetCharge();
        boolean that_present_charge = true && that.isSetCharge();
        if (this_present_charge || that_present_charge) {
            if (!(this_present_charge && that_present_charge))
                return false;
            if (!this.charge.equals(that.charge))
                return false;
        }


        boolean this_present_locker = true && this.isSetLocker();
        boolean that_present_locker = true && that.isSetLocker();
        if (this_present_locker || that_present_locker) {
            if (!(this_present_locker && that_present_locker))
                return false;
            if (!this.locker.equals(that.locker))
                return false;
        }


        boolean this_present_defender = true && this.isSetDefender();
        boolean that_present_defender = true && that.isSetDefender();
        if (this_present_defender || that_present_defender) {
            if (!(this_present_defender && that_present_defender))
                return false;
            if (!this.defender.equals(that.defender))
                return false;
        }


        boolean this_present_notification = true && this.isSetNotification();
        boolean that_present_notification = true && that.isSetNotification();
        if (this_present_notification || that_present_notification) {
            if (!(this_present_notification && that_present_notification))
                return false;
            if (!this.notification.equals(that.notification))
                return false;
        }


        boolean this_present_promote = true && this.isSetPromote();
        boolean that_present_promote = true && that.isSetPromote();
        if (this_present_promote || that_present_promote) {
            if (!(this_present_promote && that_present_promote))
                return false;
            if (!this.promote.equals(that.promote))
                return false;
        }


        boolean this_present_ui = true && this.isSetUi();
        boolean that_present_ui = true && that.isSetUi();
        if (this_present_ui || that_present_ui) {
            if (!(this_present_ui && that_present_ui))
                return false;
            if (!this.ui.equals(that.ui))
                return false;
        }

        boolean this_present_blacklist = true && this.isSetBlacklist();
        boolean that_present_blacklist = true && that.isSetBlacklist();
        if (this_present_blacklist || that_present_blacklist) {
            if (!(this_present_blacklist && that_present_blacklist))
                return false;
            // Vector.equals compares element by element in order, so the same strings in a
            // different order make the records unequal.
            if (!this.blacklist.equals(that.blacklist))
                return false;
        }

        boolean this_present_priorityList = true && this.isSetPriorityList();
        boolean that_present_priorityList = true && that.isSetPriorityList();
        if (this_present_priorityList || that_present_priorityList) {
            if (!(this_present_priorityList && that_present_priorityList))
                return false;
            if (!this.priorityList.equals(that.priorityList))
                return false;
        }

        return true;
    }


    /**
     * Returns 0 for every instance; this stays consistent with equals, since equal records always
     * get the same hash, though it tells no records apart.
     */
    @Override
    public int hashCode() {



        return 0;
    }


    /**
     * Walks fields in id order and returns at the first difference. Each field's presence is
     * compared first through TBaseHelper, and values are compared only when both sides have it.
     * Unlike equals, presence of the primitives comes from __isset_vector here, so a number whose
     * flag is clear on both sides takes no part even if the values differ.
     */
    @Override
    public int compareTo(Object that1) {
        // that1 must be non-null because its getClass is called; an object of another class is
        // ordered by comparing class names.
        if (!getClass().equals(that1.getClass())) {
            return getClass().getName().compareTo(that1.getClass().getName());
        }

        int lastComparison = 0;
        ConfigInfo typedThat = (ConfigInfo)that1;

        lastComparison = TBaseHelper.compareTo(isSetFile_ver(), typedThat.isSetFile_ver());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Reached only when both sides are set, because a difference in presence has already
        // returned above.
        if (isSetFile_ver()) {            lastComparison = TBaseHelper.compareTo(this.file_ver, typedThat.file_ver);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = TBaseHelper.compareTo(isSetSegment_id(), typedThat.isSetSegment_id());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSegment_id()) {            lastComparison = TBaseHelper.compareTo(this.segment_id, typedThat.segment_id);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = TBaseHelper.compareTo(isSetAnalytics_level(), typedThat.isSetAnalytics_level());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Analytics levels are compared as ints through TBaseHelper only when both flags are
        // raised.
        if (isSetAnalytics_level()) {            lastComparison = TBaseHelper.compareTo(this.analytics_level, typedThat.analytics_level);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = TBaseHelper.compareTo(isSetFullChaningShowIntervalS(), typedThat.isSetFullChaningShowIntervalS());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetFullChaningShowIntervalS()) {            lastComparison = TBaseHelper.compareTo(this.fullChaningShowIntervalS, typedThat.fullChaningShowIntervalS);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = TBaseHelper.compareTo(isSetFullChargingShowDurationS(), typedThat.isSetFullChargingShowDurationS());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetFullChargingShowDurationS()) {            lastComparison = TBaseHelper.compareTo(this.fullChargingShowDurationS, typedThat.fullChargingShowDurationS);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = TBaseHelper.compareTo(isSetPreLoadAdIntervalS(), typedThat.isSetPreLoadAdIntervalS());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPreLoadAdIntervalS()) {            lastComparison = TBaseHelper.compareTo(this.preLoadAdIntervalS, typedThat.preLoadAdIntervalS);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = TBaseHelper.compareTo(isSetLoadAndShowAdIntervalS(), typedThat.isSetLoadAndShowAdIntervalS());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetLoadAndShowAdIntervalS()) {            lastComparison = TBaseHelper.compareTo(this.loadAndShowAdIntervalS, typedThat.loadAndShowAdIntervalS);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = TBaseHelper.compareTo(isSetRealShowAdIntervalS(), typedThat.isSetRealShowAdIntervalS());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRealShowAdIntervalS()) {            lastComparison = TBaseHelper.compareTo(this.realShowAdIntervalS, typedThat.realShowAdIntervalS);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = TBaseHelper.compareTo(isSetCharge(), typedThat.isSetCharge());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Nested configs supply their own ordering through compareTo.
        if (isSetCharge()) {            lastComparison = this.charge.compareTo(typedThat.charge);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = TBaseHelper.compareTo(isSetLocker(), typedThat.isSetLocker());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetLocker()) {            lastComparison = this.locker.compareTo(typedThat.locker);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = TBaseHelper.compareTo(isSetDefender(), typedThat.isSetDefender());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDefender()) {            lastComparison = this.defender.compareTo(typedThat.defender);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = TBaseHelper.compareTo(isSetNotification(), typedThat.isSetNotification());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetNotification()) {            lastComparison = this.notification.compareTo(typedThat.notification);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = TBaseHelper.compareTo(isSetPromote(), typedThat.isSetPromote());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPromote()) {            lastComparison = this.promote.compareTo(typedThat.promote);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = TBaseHelper.compareTo(isSetUi(), typedThat.isSetUi());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUi()) {            lastComparison = this.ui.compareTo(typedThat.ui);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = TBaseHelper.compareTo(isSetBlacklist(), typedThat.isSetBlacklist());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Reached only when both lists are non-null; TBaseHelper then orders the two Vectors.
        if (isSetBlacklist()) {            lastComparison = TBaseHelper.compareTo(this.blacklist, typedThat.blacklist);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = TBaseHelper.compareTo(isSetPriorityList(), typedThat.isSetPriorityList());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPriorityList()) {            lastComparison = TBaseHelper.compareTo(this.priorityList, typedThat.priorityList);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }


    /**
     * Reads fields until the STOP marker, dispatching on field id. A known id whose wire type does
     * not match, and any unknown id, is skipped with TProtocolUtil.skip. Fields that never appear
     * keep their current values; for example, on a default instance a stream holding only field 22
     * as I64 300 leaves fullChaningShowIntervalS at 900 and sets preLoadAdIntervalS to 300 with
     * its flag raised.
     */
    @Override
    public void read(TProtocol iprot) throws TException {
        TField field;
        iprot.readStructBegin();
        while (true)
        {
            field = iprot.readFieldBegin();
            // STOP ends the struct and carries no id, so it is tested before the switch.
            if (field.type == TType.STOP) {
                break;
            }
            switch (field.id)
            {
                case 1:
                    // file_ver has no isset bit; assigning a non-null string is what marks it set.
                    if (field.type == TType.STRING) {
                        this.file_ver = iprot.readString();
                    } else {
                         // A mismatched type is consumed whole so the stream stays positioned at
                         // the next field header.
                         TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == TType.STRING) {
                        this.segment_id = iprot.readString();
                    } else {
                         TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 10:
                    if (field.type == TType.I32) {
                        this.analytics_level = iprot.readI32();
                        // Raising the flag here lets a decoded value take part in compareTo.
                        setAnalytics_levelIsSet(true);
                    } else {
                         TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 20:
                    if (field.type == TType.I64) {
                        this.fullChaningShowIntervalS = iprot.readI64();
                        setFullChaningShowIntervalSIsSet(true);
                    } else {
                         TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 21:
                    if (field.type == TType.I64) {
                        this.fullChargingShowDurationS = iprot.readI64();
                        setFullChargingShowDurationSIsSet(true);
                    } else {
                         TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 22:
                    if (field.type == TType.I64) {
                        this.preLoadAdIntervalS = iprot.readI64();
                        setPreLoadAdIntervalSIsSet(true);
                    } else {
                         TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 23:
                    if (field.type == TType.I64) {
                        this.loadAndShowAdIntervalS = iprot.readI64();
                        setLoadAndShowAdIntervalSIsSet(true);
                    } else {
                         TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 24:
                    if (field.type == TType.I64) {
                        this.realShowAdIntervalS = iprot.readI64();
                        setRealShowAdIntervalSIsSet(true);
                    } else {
                         TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 30:
                    if (field.type == TType.STRUCT) {
                        // A new nested instance replaces the current one before reading, so values
                        // from an earlier nested config never mix into the decoded one.
                        this.charge = new ChargeConfig();
                        this.charge.read(iprot);
                    } else {
                         TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 31:
                    if (field.type == TType.STRUCT) {
                        this.locker = new LockerConfig();
                        this.locker.read(iprot);
                    } else {
                         TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 32:
                    if (field.type == TType.STRUCT) {
                        this.defender = new DefenderConfig();
                        this.defender.read(iprot);
                    } else {
                         TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 33:
                    if (field.type == TType.STRUCT) {
                        this.notification = new NotificationConfig();
                        this.notification.read(iprot);
                    } else {
                         TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 40:
                    if (field.type == TType.STRUCT) {
                        this.promote = new Promote();
                        this.promote.read(iprot);
                    } else {
                         TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 50:
                    if (field.type == TType.STRUCT) {
                        this.ui = new Ui();
                        this.ui.read(iprot);
                    } else {
                         TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 60:
                    if (field.type == TType.LIST) {
                        // The header's size drives both the loop count and the Vector's initial
                        // capacity; the decoded list replaces any earlier one rather than
                        // appending to it.
                        TList listHeader = iprot.readListBegin();
                        this.blacklist = new Vector(listHeader.size);
                        for (int index = 0; index < listHeader.size; ++index)
                        {
                            String element;                            element = iprot.readString();
                            this.blacklist.addElement(element);
                        }
                        iprot.readListEnd();
                    } else {
                         TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 70:
                    if (field.type == TType.LIST) {
                        TList listHeader = iprot.readListBegin();
                        this.priorityList = new Vector(listHeader.size);
                        for (int index = 0; index < listHeader.size; ++index)
                        {
                            String element;                            element = iprot.readString();
                            this.priorityList.addElement(element);
                        }
                        iprot.readListEnd();
                    } else {
                         TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                // Unknown field ids are skipped whole, nested structs and lists included.
                default:
                     TProtocolUtil.skip(iprot, field.type);
                    break;
            }
            // readFieldEnd runs after every field, decoded or skipped, keeping the protocol's
            // field framing balanced.
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // validate has an empty body, so no required-field check happens after decoding.
        validate();
    }


    /**
     * Writes fields in ascending id order, then the STOP marker. Strings, nested configs and lists
     * appear only when non-null, while the six primitives are written every time whatever their
     * isset flags, so a reader always receives them.
     */
    @Override
    public void write(TProtocol oprot) throws TException {
        validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (this.file_ver != null) {
            oprot.writeFieldBegin(FILE_VER_FIELD_DESC);
            oprot.writeString(this.file_ver);
            oprot.writeFieldEnd();
        }
        if (this.segment_id != null) {
            oprot.writeFieldBegin(SEGMENT_ID_FIELD_DESC);
            oprot.writeString(this.segment_id);
            oprot.writeFieldEnd();
        }

        // Writing the primitives unconditionally means read(TProtocol) on the other side raises
        // all six flags.
        oprot.writeFieldBegin(ANALYTICS_LEVEL_FIELD_DESC);        oprot.writeI32(this.analytics_level);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(FULL_CHANING_SHOW_INTERVAL_S_FIELD_DESC);        oprot.writeI64(this.fullChaningShowIntervalS);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(FULL_CHARGING_SHOW_DURATION_S_FIELD_DESC);        oprot.writeI64(this.fullChargingShowDurationS);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(PRE_LOAD_AD_INTERVAL_S_FIELD_DESC);        oprot.writeI64(this.preLoadAdIntervalS);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(LOAD_AND_SHOW_AD_INTERVAL_S_FIELD_DESC);        oprot.writeI64(this.loadAndShowAdIntervalS);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(REAL_SHOW_AD_INTERVAL_S_FIELD_DESC);        oprot.writeI64(this.realShowAdIntervalS);
        oprot.writeFieldEnd();

        if (this.charge != null) {
            oprot.writeFieldBegin(CHARGE_FIELD_DESC);
            // The nested config writes its own struct framing between this field's begin and end
            // markers.
            this.charge.write(oprot);
            oprot.writeFieldEnd();
        }

        if (this.locker != null) {
            oprot.writeFieldBegin(LOCKER_FIELD_DESC);
            this.locker.write(oprot);
            oprot.writeFieldEnd();
        }

        if (this.defender != null) {
            oprot.writeFieldBegin(DEFENDER_FIELD_DESC);
            this.defender.write(oprot);
            oprot.writeFieldEnd();
        }

        if (this.notification != null) {
            oprot.writeFieldBegin(NOTIFICATION_FIELD_DESC);
            this.notification.write(oprot);
            oprot.writeFieldEnd();
        }

        if (this.promote != null) {
            oprot.writeFieldBegin(PROMOTE_FIELD_DESC);
            this.promote.write(oprot);
            oprot.writeFieldEnd();
        }

        if (this.ui != null) {
            oprot.writeFieldBegin(UI_FIELD_DESC);
            this.ui.write(oprot);
            oprot.writeFieldEnd();
        }
        if (this.blacklist != null) {
            oprot.writeFieldBegin(BLACKLIST_FIELD_DESC);
            // The header declares STRING elements and the current size, and the loop writes
            // exactly that many strings, matching what read(TProtocol) expects.
            oprot.writeListBegin(new TList(TType.STRING, this.blacklist.size()));
            for (Enumeration elements = this.blacklist.elements(); elements.hasMoreElements(); ) {
                String element;
                element = (String)elements.nextElement();
                
                oprot.writeString(element);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        if (this.priorityList != null) {
            oprot.writeFieldBegin(PRIORITY_LIST_FIELD_DESC);
            oprot.writeListBegin(new TList(TType.STRING, this.priorityList.size()));
            for (Enumeration elements = this.priorityList.elements(); elements.hasMoreElements(); ) {
                String element;
                element = (String)elements.nextElement();
                
                oprot.writeString(element);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        // The STOP field ends the struct; read(TProtocol) loops until it meets it.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }


    /**
     * Fills fields from a JSONObject keyed by the TField names, touching only keys that are
     * present, so absent keys keep current values. validate runs before reading here rather than
     * after as in read(TProtocol).
     */
    public void read(JSONObject iprot) throws TException {
        validate();


        try {
            if (iprot.has(FILE_VER_FIELD_DESC.name)) {
                // optString converts a non-string value to its string form, so a numeric file_ver
                // still arrives as text.
                this.file_ver = iprot.optString(FILE_VER_FIELD_DESC.name);
            }
            if (iprot.has(SEGMENT_ID_FIELD_DESC.name)) {
                this.segment_id = iprot.optString(SEGMENT_ID_FIELD_DESC.name);
            }

            if (iprot.has(ANALYTICS_LEVEL_FIELD_DESC.name)) {
                // optInt gives 0 when the value cannot be read as a number, and the flag is still
                // raised because only the key's presence is checked.
                this.analytics_level = iprot.optInt(ANALYTICS_LEVEL_FIELD_DESC.name);
                setAnalytics_levelIsSet(true);
            }
            if (iprot.has(FULL_CHANING_SHOW_INTERVAL_S_FIELD_DESC.name)) {
                // Like optInt, optLong falls back to 0 for a non-numeric value, replacing the 900
                // default.
                this.fullChaningShowIntervalS = iprot.optLong(FULL_CHANING_SHOW_INTERVAL_S_FIELD_DESC.name);
                setFullChaningShowIntervalSIsSet(true);
            }
            if (iprot.has(FULL_CHARGING_SHOW_DURATION_S_FIELD_DESC.name)) {
                this.fullChargingShowDurationS = iprot.optLong(FULL_CHARGING_SHOW_DURATION_S_FIELD_DESC.name);
                setFullChargingShowDurationSIsSet(true);
            }
            if (iprot.has(PRE_LOAD_AD_INTERVAL_S_FIELD_DESC.name)) {
                this.preLoadAdIntervalS = iprot.optLong(PRE_LOAD_AD_INTERVAL_S_FIELD_DESC.name);
                setPreLoadAdIntervalSIsSet(true);
            }
            if (iprot.has(LOAD_AND_SHOW_AD_INTERVAL_S_FIELD_DESC.name)) {
                this.loadAndShowAdIntervalS = iprot.optLong(LOAD_AND_SHOW_AD_INTERVAL_S_FIELD_DESC.name);
                setLoadAndShowAdIntervalSIsSet(true);
            }
            if (iprot.has(REAL_SHOW_AD_INTERVAL_S_FIELD_DESC.name)) {
                this.realShowAdIntervalS = iprot.optLong(REAL_SHOW_AD_INTERVAL_S_FIELD_DESC.name);
                setRealShowAdIntervalSIsSet(true);
            }

            if (iprot.has(CHARGE_FIELD_DESC.name)) {
                // optJSONObject returns null when the key holds something other than an object,
                // and that null is passed straight to the nested read.
                this.charge = new ChargeConfig();
                this.charge.read(iprot.optJSONObject(CHARGE_FIELD_DESC.name));
            }

            if (iprot.has(LOCKER_FIELD_DESC.name)) {
                this.locker = new LockerConfig();
                this.locker.read(iprot.optJSONObject(LOCKER_FIELD_DESC.name));
            }

            if (iprot.has(DEFENDER_FIELD_DESC.name)) {
                this.defender = new DefenderConfig();
                this.defender.read(iprot.optJSONObject(DEFENDER_FIELD_DESC.name));
            }

            if (iprot.has(NOTIFICATION_FIELD_DESC.name)) {
                this.notification = new NotificationConfig();
                this.notification.read(iprot.optJSONObject(NOTIFICATION_FIELD_DESC.name));
            }

            if (iprot.has(PROMOTE_FIELD_DESC.name)) {
                this.promote = new Promote();
                this.promote.read(iprot.optJSONObject(PROMOTE_FIELD_DESC.name));
            }

            if (iprot.has(UI_FIELD_DESC.name)) {
                this.ui = new Ui();
                this.ui.read(iprot.optJSONObject(UI_FIELD_DESC.name));
            }

            {
                if (iprot.has(BLACKLIST_FIELD_DESC.name)) {
                    // If the key holds something other than an array, optJSONArray yields null and
                    // array.length() throws NullPointerException, which the catch below turns into
                    // a TException.
                    final JSONArray array = iprot.optJSONArray(BLACKLIST_FIELD_DESC.name);
                    this.blacklist = new Vector(array.length());
                    for (int index = 0; index < array.length(); ++index)
                    {
                        // Non-string elements such as numbers are stored in their string form.
                        String element;                        element = array.optString(index);
                        this.blacklist.addElement(element);
                    }
                }
            }

            {
                if (iprot.has(PRIORITY_LIST_FIELD_DESC.name)) {
                    final JSONArray array = iprot.optJSONArray(PRIORITY_LIST_FIELD_DESC.name);
                    this.priorityList = new Vector(array.length());
                    for (int index = 0; index < array.length(); ++index)
                    {
                        String element;                        element = array.optString(index);
                        this.priorityList.addElement(element);
                    }
                }
            }

        } catch (Exception e) {
            // Every failure inside the block, checked or unchecked, surfaces as a TException
            // carrying the original as its cause.
            throw new TException(e);
        }
    }


    /**
     * Builds the JSON form under the same key names read(JSONObject) expects, so the output can be
     * read back. Strings, nested configs and lists are put only when non-null, while the six
     * primitives are always put, boxed as Integer or Long.
     */
    @Override
    public void write(JSONObject oprot) throws TException {
        validate();


        try {
            if (this.file_ver != null) {
                String file_ver = this.file_ver;
                oprot.put(FILE_VER_FIELD_DESC.name, file_ver);
            }
            if (this.segment_id != null) {
                String segment_id = this.segment_id;
                oprot.put(SEGMENT_ID_FIELD_DESC.name, segment_id);
            }

            // Because the primitives go out whatever their flags, a round trip through
            // read(JSONObject) ends with all six flags raised.
            Integer analytics_level = new Integer(this.analytics_level);
            oprot.put(ANALYTICS_LEVEL_FIELD_DESC.name, analytics_level);
            Long fullChaningShowIntervalS = new Long(this.fullChaningShowIntervalS);
            oprot.put(FULL_CHANING_SHOW_INTERVAL_S_FIELD_DESC.name, fullChaningShowIntervalS);
            Long fullChargingShowDurationS = new Long(this.fullChargingShowDurationS);
            oprot.put(FULL_CHARGING_SHOW_DURATION_S_FIELD_DESC.name, fullChargingShowDurationS);
            Long preLoadAdIntervalS = new Long(this.preLoadAdIntervalS);
            oprot.put(PRE_LOAD_AD_INTERVAL_S_FIELD_DESC.name, preLoadAdIntervalS);
            Long loadAndShowAdIntervalS = new Long(this.loadAndShowAdIntervalS);
            oprot.put(LOAD_AND_SHOW_AD_INTERVAL_S_FIELD_DESC.name, loadAndShowAdIntervalS);
            Long realShowAdIntervalS = new Long(this.realShowAdIntervalS);
            oprot.put(REAL_SHOW_AD_INTERVAL_S_FIELD_DESC.name, realShowAdIntervalS);

            if (this.charge != null) {
                // Each nested config writes into a fresh JSONObject, which is then attached under
                // its key.
                org.json.JSONObject oprot3 = new org.json.JSONObject();
                this.charge.write(oprot3);
                oprot.put(CHARGE_FIELD_DESC.name, oprot3);
            }

            if (this.locker != null) {
                org.json.JSONObject oprot4 = new org.json.JSONObject();
                this.locker.write(oprot4);
                oprot.put(LOCKER_FIELD_DESC.name, oprot4);
            }

            if (this.defender != null) {
                org.json.JSONObject oprot5 = new org.json.JSONObject();
                this.defender.write(oprot5);
                oprot.put(DEFENDER_FIELD_DESC.name, oprot5);
            }

            if (this.notification != null) {
                org.json.JSONObject oprot6 = new org.json.JSONObject();
                this.notification.write(oprot6);
                oprot.put(NOTIFICATION_FIELD_DESC.name, oprot6);
            }

            if (this.promote != null) {
                org.json.JSONObject oprot7 = new org.json.JSONObject();
                this.promote.write(oprot7);
                oprot.put(PROMOTE_FIELD_DESC.name, oprot7);
            }

            if (this.ui != null) {
                org.json.JSONObject oprot8 = new org.json.JSONObject();
                this.ui.write(oprot8);
                oprot.put(UI_FIELD_DESC.name, oprot8);
            }
            if (this.blacklist != null) {
                // Elements are copied into a new JSONArray in Vector order, duplicates included.
                final org.json.JSONArray array = new org.json.JSONArray();
                for (Enumeration elements = this.blacklist.elements(); elements.hasMoreElements(); ) {
                    String element;
                    element = (String)elements.nextElement();
                    
                    array.put(element);
                }

                oprot.put(BLACKLIST_FIELD_DESC.name, array);
            }
            if (this.priorityList != null) {
                final org.json.JSONArray array = new org.json.JSONArray();
                for (Enumeration elements = this.priorityList.elements(); elements.hasMoreElements(); ) {
                    String element;
                    element = (String)elements.nextElement();
                    
                    array.put(element);
                }

                oprot.put(PRIORITY_LIST_FIELD_DESC.name, array);
            }
        } catch (Exception e) {
            throw new TException(e);
        }
    }


    /**
     * Has no body, so no field combination is rejected and every read and write that calls it
     * proceeds.
     */
    public void validate() {   }

}
