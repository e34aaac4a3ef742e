/*
 * Holds a charger configuration made of string settings, int resource ids and two flags, and moves
 * it to and from a Thrift protocol stream or a JSONObject. Presence is tracked in two ways: a
 * string field counts as set when it is non-null, and each int or boolean field has a slot in
 * __isset_vector that its setter raises. These presence checks decide which fields the write
 * methods emit and how equals and compareTo treat a field. A primitive whose flag is down is
 * ignored whatever value it holds. The no-arg constructor installs defaults, and both read methods
 * keep them for any field their input does not carry.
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

/**
 * The case labels in read(TProtocol) repeat the ids held by the static TField descriptors. Adding
 * or renumbering a field therefore means changing both places, as well as equals, compareTo, the
 * copy constructor, clear and both JSON methods.
 */
public class Config
  implements ThriftStruct
{

    /**
     * Starts from the no-arg defaults and then overwrites all eight string fields. Passing null
     * for any argument leaves that field unset: for example, a null slotId drops the default slot
     * string and keeps slotId out of write. The int and boolean fields keep their defaults with
     * their flags down.
     */
    public Config(String domainUrl, String domainPath, String pubid, String moduleid, String slotId,
            String lockerSlotId, String defenderSlotId, String notificationSlotId)
    {
        // Needed so that __isset_vector is allocated and the string defaults exist before the
        // overrides. Without it the array stays null, and the first isSet call on a primitive
        // field would throw NullPointerException.
        this();
        this.domainUrl = domainUrl;
        this.domainPath = domainPath;
        this.pubid = pubid;
        this.moduleid = moduleid;
        this.slotId = slotId;
        this.lockerSlotId = lockerSlotId;
        this.defenderSlotId = defenderSlotId;
        this.notificationSlotId = notificationSlotId;
    }

    /**
     * Copies another instance field by field; a null argument throws NullPointerException where
     * config.__isset_vector is read. Strings are shared references, which is enough because String
     * is immutable.
     */
    public Config(Config config)
    {
        // A fresh array, so that later set or unset calls on the copy do not change the flags of
        // the source.
        __isset_vector = new boolean[10];
        // Copies all ten presence flags. A primitive that is unset in the source therefore stays
        // unset in the copy, even though its value is copied below.
        System.arraycopy(config.__isset_vector, 0, __isset_vector, 0, config.__isset_vector.length);
        // This constructor does not call this(), so the string fields start null. A source string
        // that is unset (null) stays null here instead of picking up a default.
        if(config.isSetDomainUrl())
            domainUrl = config.domainUrl;
        if(config.isSetDomainPath())
            domainPath = config.domainPath;
        if(config.isSetPubid())
            pubid = config.pubid;
        if(config.isSetModuleid())
            moduleid = config.moduleid;
        // Primitive values are copied whether or not their flags are set; the flags copied above
        // decide whether they count.
        titleResId = config.titleResId;
        iconResId = config.iconResId;
        lockerTitleResId = config.lockerTitleResId;
        lockerIconResId = config.lockerIconResId;
        notificationIconResId = config.notificationIconResId;
        useRealUserPresent = config.useRealUserPresent;
        chargerNameResId = config.chargerNameResId;
        chargerDescResId = config.chargerDescResId;
        chargeEnabled = config.chargeEnabled;
        lockerEnabled = config.lockerEnabled;
        if(config.isSetSlotId())
            slotId = config.slotId;
        if(config.isSetLockerSlotId())
            lockerSlotId = config.lockerSlotId;
        if(config.isSetDefenderSlotId())
            defenderSlotId = config.defenderSlotId;
        if(config.isSetNotificationSlotId())
            notificationSlotId = config.notificationSlotId;
    }

    /**
     * Sets the defaults that a fresh instance and clear share. Because strings get presence only
     * by being non-null, domainPath, moduleid and the four slot strings are set on a new instance,
     * while domainUrl and pubid are not.
     */
    public Config()
    {
        // One flag per int or boolean field, indexed by the __..._ISSET_ID constants 0 to 9; all
        // start false.
        __isset_vector = new boolean[10];
        domainPath = "/p/config";
        moduleid = "3200";
        // Assigning useRealUserPresent, chargeEnabled and lockerEnabled here does not raise their
        // flags. A new instance therefore reports isChargeEnabled() true but isSetChargeEnabled()
        // false, and write omits field 20.
        useRealUserPresent = 0;
        chargeEnabled = true;
        lockerEnabled = false;
        slotId = "00101";
        lockerSlotId = "00701";
        defenderSlotId = "00602";
        notificationSlotId = "00601";
    }

    /**
     * Returns an independent instance through the copy constructor; only the flag array is newly
     * allocated, and the strings are shared.
     */
    public Config deepCopy()
    {
        return new Config(this);
    }

    /**
     * Returns the object to the no-arg constructor state. Every flag is lowered, the int values
     * become 0, the two booleans go back to their defaults, and the string fields go back to their
     * default literals or to null.
     */
    public void clear()
    {
        // domainUrl and pubid have no default, so they become unset. The other string fields below
        // regain their values and stay set.
        domainUrl = null;
        domainPath = "/p/config";
        pubid = null;
        moduleid = "3200";
        // Each primitive has its flag lowered and its value reset. The flag and the value are
        // independent, so the order of the two steps does not matter.
        setTitleResIdIsSet(false);
        titleResId = 0;
        setIconResIdIsSet(false);
        iconResId = 0;
        setLockerTitleResIdIsSet(false);
        lockerTitleResId = 0;
        setLockerIconResIdIsSet(false);
        lockerIconResId = 0;
        setNotificationIconResIdIsSet(false);
        notificationIconResId = 0;
        setUseRealUserPresentIsSet(false);
        useRealUserPresent = 0;
        setChargerNameResIdIsSet(false);
        chargerNameResId = 0;
        setChargerDescResIdIsSet(false);
        chargerDescResId = 0;
        setChargeEnabledIsSet(false);
        // chargeEnabled returns to true but with its flag down, matching a new instance.
        chargeEnabled = true;
        setLockerEnabledIsSet(false);
        lockerEnabled = false;
        slotId = "00101";
        lockerSlotId = "00701";
        defenderSlotId = "00602";
        notificationSlotId = "00601";
    }

    public String getDomainUrl()
    {
        return domainUrl;
    }

    /**
     * String setters have no separate flag, so setting null here is the same as calling
     * unsetDomainUrl.
     */
    public void setDomainUrl(String domainUrl)
    {
        this.domainUrl = domainUrl;
    }

    public void unsetDomainUrl()
    {
        domainUrl = null;
    }

    public boolean isSetDomainUrl()
    {
        return domainUrl != null;
    }

    /**
     * For strings only false has an effect, which is to null the field. setDomainUrlIsSet(true)
     * leaves a null field null and still unset.
     */
    public void setDomainUrlIsSet(boolean value)
    {
        if(!value)
            domainUrl = null;
    }

    public String getDomainPath()
    {
        return domainPath;
    }

    public void setDomainPath(String domainPath)
    {
        this.domainPath = domainPath;
    }

    public void unsetDomainPath()
    {
        domainPath = null;
    }

    public boolean isSetDomainPath()
    {
        return domainPath != null;
    }

    public void setDomainPathIsSet(boolean value)
    {
        if(!value)
            domainPath = null;
    }

    public String getPubid()
    {
        return pubid;
    }

    public void setPubid(String pubid)
    {
        this.pubid = pubid;
    }

    public void unsetPubid()
    {
        pubid = null;
    }

    public boolean isSetPubid()
    {
        return pubid != null;
    }

    public void setPubidIsSet(boolean value)
    {
        if(!value)
            pubid = null;
    }

    public String getModuleid()
    {
        return moduleid;
    }

    public void setModuleid(String moduleid)
    {
        this.moduleid = moduleid;
    }

    public void unsetModuleid()
    {
        moduleid = null;
    }

    public boolean isSetModuleid()
    {
        return moduleid != null;
    }

    public void setModuleidIsSet(boolean value)
    {
        if(!value)
            moduleid = null;
    }

    public int getTitleResId()
    {
        return titleResId;
    }

    /**
     * Every int and boolean setter stores the value and then raises the field's flag; the raised
     * flag is what makes write, equals and compareTo see it.
     */
    public void setTitleResId(int titleResId)
    {
        this.titleResId = titleResId;
        setTitleResIdIsSet(true);
    }

    /**
     * Only the flag is lowered. titleResId keeps its value and getTitleResId still returns it, but
     * write, equals and compareTo ignore it.
     */
    public void unsetTitleResId()
    {
        __isset_vector[__TITLERESID_ISSET_ID] = false;
    }

    /**
     * Presence of a primitive comes only from the flag, never from the value, so a 0 that was set
     * explicitly counts as set.
     */
    public boolean isSetTitleResId()
    {
        return __isset_vector[__TITLERESID_ISSET_ID];
    }

    public void setTitleResIdIsSet(boolean value)
    {
        __isset_vector[__TITLERESID_ISSET_ID] = value;
    }

    public int getIconResId()
    {
        return iconResId;
    }

    public void setIconResId(int iconResId)
    {
        this.iconResId = iconResId;
        setIconResIdIsSet(true);
    }

    public void unsetIconResId()
    {
        __isset_vector[__ICONRESID_ISSET_ID] = false;
    }

    public boolean isSetIconResId()
    {
        return __isset_vector[__ICONRESID_ISSET_ID];
    }

    public void setIconResIdIsSet(boolean value)
    {
        __isset_vector[__ICONRESID_ISSET_ID] = value;
    }

    public int getLockerTitleResId()
    {
        return lockerTitleResId;
    }

    public void setLockerTitleResId(int lockerTitleResId)
    {
        this.lockerTitleResId = lockerTitleResId;
        setLockerTitleResIdIsSet(true);
    }

    public void unsetLockerTitleResId()
    {
        __isset_vector[__LOCKERTITLERESID_ISSET_ID] = false;
    }

    public boolean isSetLockerTitleResId()
    {
        return __isset_vector[__LOCKERTITLERESID_ISSET_ID];
    }

    public void setLockerTitleResIdIsSet(boolean value)
    {
        __isset_vector[__LOCKERTITLERESID_ISSET_ID] = value;
    }

    public int getLockerIconResId()
    {
        return lockerIconResId;
    }

    public void setLockerIconResId(int lockerIconResId)
    {
        this.lockerIconResId = lockerIconResId;
        setLockerIconResIdIsSet(true);
    }

    public void unsetLockerIconResId()
    {
        __isset_vector[__LOCKERICONRESID_ISSET_ID] = false;
    }

    public boolean isSetLockerIconResId()
    {
        return __isset_vector[__LOCKERICONRESID_ISSET_ID];
    }

    public void setLockerIconResIdIsSet(boolean value)
    {
        __isset_vector[__LOCKERICONRESID_ISSET_ID] = value;
    }

    public int getNotificationIconResId()
    {
        return notificationIconResId;
    }

    public void setNotificationIconResId(int notificationIconResId)
    {
        this.notificationIconResId = notificationIconResId;
        setNotificationIconResIdIsSet(true);
    }

    public void unsetNotificationIconResId()
    {
        __isset_vector[__NOTIFICATIONICONRESID_ISSET_ID] = false;
    }

    public boolean isSetNotificationIconResId()
    {
        return __isset_vector[__NOTIFICATIONICONRESID_ISSET_ID];
    }

    public void setNotificationIconResIdIsSet(boolean value)
    {
        __isset_vector[__NOTIFICATIONICONRESID_ISSET_ID] = value;
    }

    /**
     * useRealUserPresent is an int, not a boolean; the default constructor gives it 0 with its
     * flag down.
     */
    public int getUseRealUserPresent()
    {
        return useRealUserPresent;
    }

    public void setUseRealUserPresent(int useRealUserPresent)
    {
        this.useRealUserPresent = useRealUserPresent;
        setUseRealUserPresentIsSet(true);
    }

    public void unsetUseRealUserPresent()
    {
        __isset_vector[__USEREALUSERPRESENT_ISSET_ID] = false;
    }

    public boolean isSetUseRealUserPresent()
    {
        return __isset_vector[__USEREALUSERPRESENT_ISSET_ID];
    }

    public void setUseRealUserPresentIsSet(boolean value)
    {
        __isset_vector[__USEREALUSERPRESENT_ISSET_ID] = value;
    }

    public int getChargerNameResId()
    {
        return chargerNameResId;
    }

    public void setChargerNameResId(int chargerNameResId)
    {
        this.chargerNameResId = chargerNameResId;
        setChargerNameResIdIsSet(true);
    }

    public void unsetChargerNameResId()
    {
        __isset_vector[__CHARGERNAMERESID_ISSET_ID] = false;
    }

    public boolean isSetChargerNameResId()
    {
        return __isset_vector[__CHARGERNAMERESID_ISSET_ID];
    }

    public void setChargerNameResIdIsSet(boolean value)
    {
        __isset_vector[__CHARGERNAMERESID_ISSET_ID] = value;
    }

    public int getChargerDescResId()
    {
        return chargerDescResId;
    }

    public void setChargerDescResId(int chargerDescResId)
    {
        this.chargerDescResId = chargerDescResId;
        setChargerDescResIdIsSet(true);
    }

    public void unsetChargerDescResId()
    {
        __isset_vector[__CHARGERDESCRESID_ISSET_ID] = false;
    }

    public boolean isSetChargerDescResId()
    {
        return __isset_vector[__CHARGERDESCRESID_ISSET_ID];
    }

    public void setChargerDescResIdIsSet(boolean value)
    {
        __isset_vector[__CHARGERDESCRESID_ISSET_ID] = value;
    }

    /**
     * Returns the stored value even when the flag is down, so on a new instance this is true from
     * the constructor default.
     */
    public boolean isChargeEnabled()
    {
        return chargeEnabled;
    }

    public void setChargeEnabled(boolean chargeEnabled)
    {
        this.chargeEnabled = chargeEnabled;
        setChargeEnabledIsSet(true);
    }

    public void unsetChargeEnabled()
    {
        __isset_vector[__CHARGEENABLED_ISSET_ID] = false;
    }

    public boolean isSetChargeEnabled()
    {
        return __isset_vector[__CHARGEENABLED_ISSET_ID];
    }

    public void setChargeEnabledIsSet(boolean value)
    {
        __isset_vector[__CHARGEENABLED_ISSET_ID] = value;
    }

    public boolean isLockerEnabled()
    {
        return lockerEnabled;
    }

    public void setLockerEnabled(boolean lockerEnabled)
    {
        this.lockerEnabled = lockerEnabled;
        setLockerEnabledIsSet(true);
    }

    public void unsetLockerEnabled()
    {
        __isset_vector[__LOCKERENABLED_ISSET_ID] = false;
    }

    public boolean isSetLockerEnabled()
    {
        return __isset_vector[__LOCKERENABLED_ISSET_ID];
    }

    public void setLockerEnabledIsSet(boolean value)
    {
        __isset_vector[__LOCKERENABLED_ISSET_ID] = value;
    }

    public String getSlotId()
    {
        return slotId;
    }

    public void setSlotId(String slotId)
    {
        this.slotId = slotId;
    }

    public void unsetSlotId()
    {
        slotId = null;
    }

    public boolean isSetSlotId()
    {
        return slotId != null;
    }

    /**
     * Follows the same one-way rule as the other string presence setters: false nulls slotId and
     * drops its default, and true does nothing.
     */
    public void setSlotIdIsSet(boolean value)
    {
        if(!value)
            slotId = null;
    }

    public String getLockerSlotId()
    {
        return lockerSlotId;
    }

    public void setLockerSlotId(String lockerSlotId)
    {
        this.lockerSlotId = lockerSlotId;
    }

    public void unsetLockerSlotId()
    {
        lockerSlotId = null;
    }

    public boolean isSetLockerSlotId()
    {
        return lockerSlotId != null;
    }

    public void setLockerSlotIdIsSet(boolean value)
    {
        if(!value)
            lockerSlotId = null;
    }

    public String getDefenderSlotId()
    {
        return defenderSlotId;
    }

    public void setDefenderSlotId(String defenderSlotId)
    {
        this.defenderSlotId = defenderSlotId;
    }

    public void unsetDefenderSlotId()
    {
        defenderSlotId = null;
    }

    public boolean isSetDefenderSlotId()
    {
        return defenderSlotId != null;
    }

    public void setDefenderSlotIdIsSet(boolean value)
    {
        if(!value)
            defenderSlotId = null;
    }

    public String getNotificationSlotId()
    {
        return notificationSlotId;
    }

    public void setNotificationSlotId(String notificationSlotId)
    {
        this.notificationSlotId = notificationSlotId;
    }

    public void unsetNotificationSlotId()
    {
        notificationSlotId = null;
    }

    public boolean isSetNotificationSlotId()
    {
        return notificationSlotId != null;
    }

    public void setNotificationSlotIdIsSet(boolean value)
    {
        if(!value)
            notificationSlotId = null;
    }

    /**
     * Routes any Config to the typed overload; null and objects of other types give false.
     */
    public boolean equals(Object obj)
    {
        if(obj == null)
            return false;
        if(obj instanceof Config)
            return equals((Config)obj);
        else
            return false;
    }

    /**
     * Walks the fields in id order. If neither side has a field set, the field is skipped; if only
     * one side has it, the result is false; if both have it, the values are compared. Example: two
     * new instances, one of them after setChargeEnabled(true), are unequal even though both
     * isChargeEnabled() calls return true, because only one flag is raised.
     */
    public boolean equals(Config config)
    {
        if(config == null)
            return false;
        boolean thisSet = isSetDomainUrl();
        boolean thatSet = config.isSetDomainUrl();
        if(thisSet || thatSet)
        {
            if(!thisSet || !thatSet)
                return false;
            // Both sides are non-null here, since thisSet and thatSet were both true, so
            // String.equals is never handed a null receiver.
            if(!domainUrl.equals(config.domainUrl))
                return false;
        }
        thisSet = isSetDomainPath();
        thatSet = config.isSetDomainPath();
        if(thisSet || thatSet)
        {
            if(!thisSet || !thatSet)
                return false;
            if(!domainPath.equals(config.domainPath))
                return false;
        }
        thisSet = isSetPubid();
        thatSet = config.isSetPubid();
        if(thisSet || thatSet)
        {
            if(!thisSet || !thatSet)
                return false;
            if(!pubid.equals(config.pubid))
                return false;
        }
        thisSet = isSetModuleid();
        thatSet = config.isSetModuleid();
        if(thisSet || thatSet)
        {
            if(!thisSet || !thatSet)
                return false;
            if(!moduleid.equals(config.moduleid))
                return false;
        }
        // Int fields are compared by value only when both flags are set, so a stale value behind a
        // lowered flag never affects the result.
        thisSet = isSetTitleResId();
        thatSet = config.isSetTitleResId();
        if(thisSet || thatSet)
        {
            if(!thisSet || !thatSet)
                return false;
            if(titleResId != config.titleResId)
                return false;
        }
        thisSet = isSetIconResId();
        thatSet = config.isSetIconResId();
        if(thisSet || thatSet)
        {
            if(!thisSet || !thatSet)
                return false;
            if(iconResId != config.iconResId)
                return false;
        }
        thisSet = isSetLockerTitleResId();
        thatSet = config.isSetLockerTitleResId();
        if(thisSet || thatSet)
        {
            if(!thisSet || !thatSet)
                return false;
            if(lockerTitleResId != config.lockerTitleResId)
                return false;
        }
        thisSet = isSetLockerIconResId();
        thatSet = config.isSetLockerIconResId();
        if(thisSet || thatSet)
        {
            if(!thisSet || !thatSet)
                return false;
            if(lockerIconResId != config.lockerIconResId)
                return false;
        }
        thisSet = isSetNotificationIconResId();
        thatSet = config.isSetNotificationIconResId();
        if(thisSet || thatSet)
        {
            if(!thisSet || !thatSet)
                return false;
            if(notificationIconResId != config.notificationIconResId)
                return false;
        }
        thisSet = isSetUseRealUserPresent();
        thatSet = config.isSetUseRealUserPresent();
        if(thisSet || thatSet)
        {
            if(!thisSet || !thatSet)
                return false;
            if(useRealUserPresent != config.useRealUserPresent)
                return false;
        }
        thisSet = isSetChargerNameResId();
        thatSet = config.isSetChargerNameResId();
        if(thisSet || thatSet)
        {
            if(!thisSet || !thatSet)
                return false;
            if(chargerNameResId != config.chargerNameResId)
                return false;
        }
        thisSet = isSetChargerDescResId();
        thatSet = config.isSetChargerDescResId();
        if(thisSet || thatSet)
        {
            if(!thisSet || !thatSet)
                return false;
            if(chargerDescResId != config.chargerDescResId)
                return false;
        }
        // Booleans follow the same rule: two new instances are equal on chargeEnabled because both
        // flags are down, whatever the values.
        thisSet = isSetChargeEnabled();
        thatSet = config.isSetChargeEnabled();
        if(thisSet || thatSet)
        {
            if(!thisSet || !thatSet)
                return false;
            if(chargeEnabled != config.chargeEnabled)
                return false;
        }
        thisSet = isSetLockerEnabled();
        thatSet = config.isSetLockerEnabled();
        if(thisSet || thatSet)
        {
            if(!thisSet || !thatSet)
                return false;
            if(lockerEnabled != config.lockerEnabled)
                return false;
        }
        thisSet = isSetSlotId();
        thatSet = config.isSetSlotId();
        if(thisSet || thatSet)
        {
            if(!thisSet || !thatSet)
                return false;
            if(!slotId.equals(config.slotId))
                return false;
        }
        thisSet = isSetLockerSlotId();
        thatSet = config.isSetLockerSlotId();
        if(thisSet || thatSet)
        {
            if(!thisSet || !thatSet)
                return false;
            if(!lockerSlotId.equals(config.lockerSlotId))
                return false;
        }
        thisSet = isSetDefenderSlotId();
        thatSet = config.isSetDefenderSlotId();
        if(thisSet || thatSet)
        {
            if(!thisSet || !thatSet)
                return false;
            if(!defenderSlotId.equals(config.defenderSlotId))
                return false;
        }
        thisSet = isSetNotificationSlotId();
        thatSet = config.isSetNotificationSlotId();
        if(thisSet || thatSet)
        {
            if(!thisSet || !thatSet)
                return false;
            if(!notificationSlotId.equals(config.notificationSlotId))
                return false;
        }
        // Reached only when all eighteen fields have passed their checks.
        return true;
    }

    /**
     * Returns the same constant for every instance, which stays consistent with equals whatever
     * fields are set or unset.
     */
    public int hashCode()
    {
        return 0;
    }

    /**
     * When the runtime classes differ, orders by class name; otherwise compares field by field in
     * id order, checking presence before value. A null argument throws NullPointerException at
     * obj.getClass().
     */
    public int compareTo(Object obj)
    {
        if(!getClass().equals(obj.getClass()))
            return getClass().getName().compareTo(obj.getClass().getName());
        Config config = (Config)obj;
        int result;
        // TBaseHelper.compareTo on two booleans puts false before true, so an instance with
        // domainUrl unset sorts before one with it set, whatever the other's value is.
        result = org.apache.thrift.TBaseHelper.compareTo(isSetDomainUrl(), config.isSetDomainUrl());
        if(result != 0)
            return result;
        // Values are compared only when both sides are set. If only one side were set, the
        // presence comparison above would already have returned.
        if(isSetDomainUrl())
        {
            result = org.apache.thrift.TBaseHelper.compareTo(domainUrl, config.domainUrl);
            if(result != 0)
                return result;
        }
        result = org.apache.thrift.TBaseHelper.compareTo(isSetDomainPath(), config.isSetDomainPath());
        if(result != 0)
            return result;
        if(isSetDomainPath())
        {
            result = org.apache.thrift.TBaseHelper.compareTo(domainPath, config.domainPath);
            if(result != 0)
                return result;
        }
        result = org.apache.thrift.TBaseHelper.compareTo(isSetPubid(), config.isSetPubid());
        if(result != 0)
            return result;
        if(isSetPubid())
        {
            result = org.apache.thrift.TBaseHelper.compareTo(pubid, config.pubid);
            if(result != 0)
                return result;
        }
        result = org.apache.thrift.TBaseHelper.compareTo(isSetModuleid(), config.isSetModuleid());
        if(result != 0)
            return result;
        if(isSetModuleid())
        {
            result = org.apache.thrift.TBaseHelper.compareTo(moduleid, config.moduleid);
            if(result != 0)
                return result;
        }
        // Int fields follow the same pattern. Example: titleResId set to 3 here and 9 on the other
        // gives a negative result, and the later fields are never looked at.
        result = org.apache.thrift.TBaseHelper.compareTo(isSetTitleResId(), config.isSetTitleResId());
        if(result != 0)
            return result;
        if(isSetTitleResId())
        {
            result = org.apache.thrift.TBaseHelper.compareTo(titleResId, config.titleResId);
            if(result != 0)
                return result;
        }
        result = org.apache.thrift.TBaseHelper.compareTo(isSetIconResId(), config.isSetIconResId());
        if(result != 0)
            return result;
        if(isSetIconResId())
        {
            result = org.apache.thrift.TBaseHelper.compareTo(iconResId, config.iconResId);
            if(result != 0)
                return result;
        }
        result = org.apache.thrift.TBaseHelper.compareTo(isSetLockerTitleResId(), config.isSetLockerTitleResId());
        if(result != 0)
            return result;
        if(isSetLockerTitleResId())
        {
            result = org.apache.thrift.TBaseHelper.compareTo(lockerTitleResId, config.lockerTitleResId);
            if(result != 0)
                return result;
        }
        result = org.apache.thrift.TBaseHelper.compareTo(isSetLockerIconResId(), config.isSetLockerIconResId());
        if(result != 0)
            return result;
        if(isSetLockerIconResId())
        {
            result = org.apache.thrift.TBaseHelper.compareTo(lockerIconResId, config.lockerIconResId);
            if(result != 0)
                return result;
        }
        result = org.apache.thrift.TBaseHelper.compareTo(isSetNotificationIconResId(), config.isSetNotificationIconResId());
        if(result != 0)
            return result;
        if(isSetNotificationIconResId())
        {
            result = org.apache.thrift.TBaseHelper.compareTo(notificationIconResId, config.notificationIconResId);
            if(result != 0)
                return result;
        }
        result = org.apache.thrift.TBaseHelper.compareTo(isSetUseRealUserPresent(), config.isSetUseRealUserPresent());
        if(result != 0)
            return result;
        if(isSetUseRealUserPresent())
        {
            result = org.apache.thrift.TBaseHelper.compareTo(useRealUserPresent, config.useRealUserPresent);
            if(result != 0)
                return result;
        }
        result = org.apache.thrift.TBaseHelper.compareTo(isSetChargerNameResId(), config.isSetChargerNameResId());
        if(result != 0)
            return result;
        if(isSetChargerNameResId())
        {
            result = org.apache.thrift.TBaseHelper.compareTo(chargerNameResId, config.chargerNameResId);
            if(result != 0)
                return result;
        }
        result = org.apache.thrift.TBaseHelper.compareTo(isSetChargerDescResId(), config.isSetChargerDescResId());
        if(result != 0)
            return result;
        if(isSetChargerDescResId())
        {
            result = org.apache.thrift.TBaseHelper.compareTo(chargerDescResId, config.chargerDescResId);
            if(result != 0)
                return result;
        }
        result = org.apache.thrift.TBaseHelper.compareTo(isSetChargeEnabled(), config.isSetChargeEnabled());
        if(result != 0)
            return result;
        if(isSetChargeEnabled())
        {
            result = org.apache.thrift.TBaseHelper.compareTo(chargeEnabled, config.chargeEnabled);
            if(result != 0)
                return result;
        }
        result = org.apache.thrift.TBaseHelper.compareTo(isSetLockerEnabled(), config.isSetLockerEnabled());
        if(result != 0)
            return result;
        if(isSetLockerEnabled())
        {
            result = org.apache.thrift.TBaseHelper.compareTo(lockerEnabled, config.lockerEnabled);
            if(result != 0)
                return result;
        }
        result = org.apache.thrift.TBaseHelper.compareTo(isSetSlotId(), config.isSetSlotId());
        if(result != 0)
            return result;
        if(isSetSlotId())
        {
            result = org.apache.thrift.TBaseHelper.compareTo(slotId, config.slotId);
            if(result != 0)
                return result;
        }
        result = org.apache.thrift.TBaseHelper.compareTo(isSetLockerSlotId(), config.isSetLockerSlotId());
        if(result != 0)
            return result;
        if(isSetLockerSlotId())
        {
            result = org.apache.thrift.TBaseHelper.compareTo(lockerSlotId, config.lockerSlotId);
            if(result != 0)
                return result;
        }
        result = org.apache.thrift.TBaseHelper.compareTo(isSetDefenderSlotId(), config.isSetDefenderSlotId());
        if(result != 0)
            return result;
        if(isSetDefenderSlotId())
        {
            result = org.apache.thrift.TBaseHelper.compareTo(defenderSlotId, config.defenderSlotId);
            if(result != 0)
                return result;
        }
        result = org.apache.thrift.TBaseHelper.compareTo(isSetNotificationSlotId(), config.isSetNotificationSlotId());
        if(result != 0)
            return result;
        if(isSetNotificationSlotId())
        {
            result = org.apache.thrift.TBaseHelper.compareTo(notificationSlotId, config.notificationSlotId);
            if(result != 0)
                return result;
        }
        // Returns zero only when every field matches in presence and, where set, in value, which
        // agrees with equals.
        return 0;
    }

    /**
     * Reads fields into this object until the STOP marker. Fields missing from the stream are left
     * as they were: reading into a new instance keeps the constructor defaults, and reading into a
     * used instance keeps its earlier values. Errors raised by iprot propagate as TException.
     */
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        TField field;
        do
        {
            // Each pass reads one field header. The loop exits only through the return on STOP or
            // through an exception.
            field = iprot.readFieldBegin();
            // STOP ends the struct; the struct end is consumed before validate runs and the method
            // returns.
            if(field.type == TType.STOP)
            {
                iprot.readStructEnd();
                validate();
                return;
            }
            // Dispatches on field id. The handled ids are 1 to 8, 12, 15 to 17, 20 to 21 and 40 to
            // 43, and they must stay equal to the ids in the descriptor constants that write uses.
            switch(field.id)
            {
            // An unknown id is passed to TProtocolUtil.skip with its type and not stored, so newer
            // fields do not break older readers.
            default:
                TProtocolUtil.skip(iprot, field.type);
                break;

            // Type 11 is the type read with readString. A known id that arrives with any other
            // type goes to TProtocolUtil.skip like an unknown one.
            case 1: 
                if(field.type == TType.STRING)
                {
                    domainUrl = iprot.readString();
                } else
                {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;

            case 2: 
                if(field.type == TType.STRING)
                {
                    domainPath = iprot.readString();
                } else
                {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;

            case 3: 
                if(field.type == TType.STRING)
                {
                    pubid = iprot.readString();
                } else
                {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;

            case 4: 
                if(field.type == TType.STRING)
                {
                    moduleid = iprot.readString();
                } else
                {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;

            // An int field gets both its value and its flag, so a 0 read from the stream still
            // counts as set afterwards.
            case 5: 
                if(field.type == TType.I32)
                {
                    titleResId = iprot.readI32();
                    setTitleResIdIsSet(true);
                } else
                {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;

            case 6: 
                if(field.type == TType.I32)
                {
                    iconResId = iprot.readI32();
                    setIconResIdIsSet(true);
                } else
                {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;

            case 7: 
                if(field.type == TType.I32)
                {
                    lockerTitleResId = iprot.readI32();
                    setLockerTitleResIdIsSet(true);
                } else
                {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;

            case 8: 
                if(field.type == TType.I32)
                {
                    lockerIconResId = iprot.readI32();
                    setLockerIconResIdIsSet(true);
                } else
                {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;

            // Ids jump from 8 to 12 and later to 15, 20 and 40; any id in the gaps falls to the
            // default branch.
            case 12: 
                if(field.type == TType.I32)
                {
                    notificationIconResId = iprot.readI32();
                    setNotificationIconResIdIsSet(true);
                } else
                {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;

            case 15: 
                if(field.type == TType.I32)
                {
                    useRealUserPresent = iprot.readI32();
                    setUseRealUserPresentIsSet(true);
                } else
                {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;

            case 16: 
                if(field.type == TType.I32)
                {
                    chargerNameResId = iprot.readI32();
                    setChargerNameResIdIsSet(true);
                } else
                {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;

            case 17: 
                if(field.type == TType.I32)
                {
                    chargerDescResId = iprot.readI32();
                    setChargerDescResIdIsSet(true);
                } else
                {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;

            // A boolean read here raises its flag, so even a false value is written back out by
            // write. A new instance's default false for lockerEnabled is not written.
            case 20: 
                if(field.type == TType.BOOL)
                {
                    chargeEnabled = iprot.readBool();
                    setChargeEnabledIsSet(true);
                } else
                {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;

            case 21: 
                if(field.type == TType.BOOL)
                {
                    lockerEnabled = iprot.readBool();
                    setLockerEnabledIsSet(true);
                } else
                {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;

            // String fields have no flag; the assigned value itself is what isSetSlotId checks.
            case 40: 
                if(field.type == TType.STRING)
                {
                    slotId = iprot.readString();
                } else
                {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;

            case 41: 
                if(field.type == TType.STRING)
                {
                    lockerSlotId = iprot.readString();
                } else
                {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;

            case 42: 
                if(field.type == TType.STRING)
                {
                    defenderSlotId = iprot.readString();
                } else
                {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;

            case 43: 
                if(field.type == TType.STRING)
                {
                    notificationSlotId = iprot.readString();
                } else
                {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            }
            // Runs after every field, whether handled or skipped, to close it before the next
            // header is read.
            iprot.readFieldEnd();
        } while(true);
    }

    /**
     * Writes the struct with its fields in ascending id order, emitting each only when present:
     * strings when non-null, ints and booleans when their flag is up.
     */
    public void write(TProtocol oprot)
        throws TException
    {
        // validate has an empty body, so this call never throws; it runs before anything is
        // written.
        validate();
        oprot.writeStructBegin(STRUCT_DESC);
        // A new instance emits domainPath, moduleid and the four slot strings, but not domainUrl
        // or pubid, which start null.
        if(domainUrl != null)
        {
            oprot.writeFieldBegin(DOMAIN_URL_FIELD_DESC);
            oprot.writeString(domainUrl);
            oprot.writeFieldEnd();
        }
        if(domainPath != null)
        {
            oprot.writeFieldBegin(DOMAIN_PATH_FIELD_DESC);
            oprot.writeString(domainPath);
            oprot.writeFieldEnd();
        }
        if(pubid != null)
        {
            oprot.writeFieldBegin(PUBID_FIELD_DESC);
            oprot.writeString(pubid);
            oprot.writeFieldEnd();
        }
        if(moduleid != null)
        {
            oprot.writeFieldBegin(MODULEID_FIELD_DESC);
            oprot.writeString(moduleid);
            oprot.writeFieldEnd();
        }
        // Gated on the flag rather than the value: a titleResId of 0 set through setTitleResId is
        // written, and an unset value is not.
        if(isSetTitleResId())
        {
            oprot.writeFieldBegin(TITLE_RES_ID_FIELD_DESC);
            oprot.writeI32(titleResId);
            oprot.writeFieldEnd();
        }
        if(isSetIconResId())
        {
            oprot.writeFieldBegin(ICON_RES_ID_FIELD_DESC);
            oprot.writeI32(iconResId);
            oprot.writeFieldEnd();
        }
        if(isSetLockerTitleResId())
        {
            oprot.writeFieldBegin(LOCKER_TITLE_RES_ID_FIELD_DESC);
            oprot.writeI32(lockerTitleResId);
            oprot.writeFieldEnd();
        }
        if(isSetLockerIconResId())
        {
            oprot.writeFieldBegin(LOCKER_ICON_RES_ID_FIELD_DESC);
            oprot.writeI32(lockerIconResId);
            oprot.writeFieldEnd();
        }
        if(isSetNotificationIconResId())
        {
            oprot.writeFieldBegin(NOTIFICATION_ICON_RES_ID_FIELD_DESC);
            oprot.writeI32(notificationIconResId);
            oprot.writeFieldEnd();
        }
        if(isSetUseRealUserPresent())
        {
            oprot.writeFieldBegin(USE_REAL_USER_PRESENT_FIELD_DESC);
            oprot.writeI32(useRealUserPresent);
            oprot.writeFieldEnd();
        }
        if(isSetChargerNameResId())
        {
            oprot.writeFieldBegin(CHARGER_NAME_RES_ID_FIELD_DESC);
            oprot.writeI32(chargerNameResId);
            oprot.writeFieldEnd();
        }
        if(isSetChargerDescResId())
        {
            oprot.writeFieldBegin(CHARGER_DESC_RES_ID_FIELD_DESC);
            oprot.writeI32(chargerDescResId);
            oprot.writeFieldEnd();
        }
        // On a new instance chargeEnabled is true but unflagged, so field 20 is omitted and the
        // reader keeps its own value for it.
        if(isSetChargeEnabled())
        {
            oprot.writeFieldBegin(CHARGE_ENABLED_FIELD_DESC);
            oprot.writeBool(chargeEnabled);
            oprot.writeFieldEnd();
        }
        if(isSetLockerEnabled())
        {
            oprot.writeFieldBegin(LOCKER_ENABLED_FIELD_DESC);
            oprot.writeBool(lockerEnabled);
            oprot.writeFieldEnd();
        }
        if(slotId != null)
        {
            oprot.writeFieldBegin(SLOT_ID_FIELD_DESC);
            oprot.writeString(slotId);
            oprot.writeFieldEnd();
        }
        if(lockerSlotId != null)
        {
            oprot.writeFieldBegin(LOCKER_SLOT_ID_FIELD_DESC);
            oprot.writeString(lockerSlotId);
            oprot.writeFieldEnd();
        }
        if(defenderSlotId != null)
        {
            oprot.writeFieldBegin(DEFENDER_SLOT_ID_FIELD_DESC);
            oprot.writeString(defenderSlotId);
            oprot.writeFieldEnd();
        }
        if(notificationSlotId != null)
        {
            oprot.writeFieldBegin(NOTIFICATION_SLOT_ID_FIELD_DESC);
            oprot.writeString(notificationSlotId);
            oprot.writeFieldEnd();
        }
        // The stop marker is what ends the reading loop in read(TProtocol).
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Empty, so no field is required and every method that calls it goes on unchanged.
     */
    public void validate()
    {
    }

    /**
     * Fills fields from a JSONObject keyed by the descriptor names, such as "slotId", rather than
     * by field ids. Only keys that are present are applied, and absent keys leave their field as
     * it was. Example: {"titleResId": 7} sets titleResId to 7, raises its flag and leaves every
     * other field unchanged.
     */
    public void read(JSONObject jsonobject)
        throws TException
    {
        // Here validate runs before reading, whereas read(TProtocol) runs it after the STOP
        // marker; with its empty body the order has no effect.
        validate();
        try
        {
            // The has check comes first because the opt methods return a fallback for a missing
            // key, which would otherwise overwrite the current value.
            if(jsonobject.has(DOMAIN_URL_FIELD_DESC.name))
                domainUrl = jsonobject.optString(DOMAIN_URL_FIELD_DESC.name);
            if(jsonobject.has(DOMAIN_PATH_FIELD_DESC.name))
                domainPath = jsonobject.optString(DOMAIN_PATH_FIELD_DESC.name);
            if(jsonobject.has(PUBID_FIELD_DESC.name))
                pubid = jsonobject.optString(PUBID_FIELD_DESC.name);
            if(jsonobject.has(MODULEID_FIELD_DESC.name))
                moduleid = jsonobject.optString(MODULEID_FIELD_DESC.name);
            // optInt returns 0 for a value it cannot read as a number, and the flag is raised
            // anyway, so a non-numeric titleResId becomes a set 0.
            if(jsonobject.has(TITLE_RES_ID_FIELD_DESC.name))
            {
                titleResId = jsonobject.optInt(TITLE_RES_ID_FIELD_DESC.name);
                setTitleResIdIsSet(true);
            }
            if(jsonobject.has(ICON_RES_ID_FIELD_DESC.name))
            {
                iconResId = jsonobject.optInt(ICON_RES_ID_FIELD_DESC.name);
                setIconResIdIsSet(true);
            }
            if(jsonobject.has(LOCKER_TITLE_RES_ID_FIELD_DESC.name))
            {
                lockerTitleResId = jsonobject.optInt(LOCKER_TITLE_RES_ID_FIELD_DESC.name);
                setLockerTitleResIdIsSet(true);
            }
            if(jsonobject.has(LOCKER_ICON_RES_ID_FIELD_DESC.name))
            {
                lockerIconResId = jsonobject.optInt(LOCKER_ICON_RES_ID_FIELD_DESC.name);
                setLockerIconResIdIsSet(true);
            }
            if(jsonobject.has(NOTIFICATION_ICON_RES_ID_FIELD_DESC.name))
            {
                notificationIconResId = jsonobject.optInt(NOTIFICATION_ICON_RES_ID_FIELD_DESC.name);
                setNotificationIconResIdIsSet(true);
            }
            if(jsonobject.has(USE_REAL_USER_PRESENT_FIELD_DESC.name))
            {
                useRealUserPresent = jsonobject.optInt(USE_REAL_USER_PRESENT_FIELD_DESC.name);
                setUseRealUserPresentIsSet(true);
            }
            if(jsonobject.has(CHARGER_NAME_RES_ID_FIELD_DESC.name))
            {
                chargerNameResId = jsonobject.optInt(CHARGER_NAME_RES_ID_FIELD_DESC.name);
                setChargerNameResIdIsSet(true);
            }
            if(jsonobject.has(CHARGER_DESC_RES_ID_FIELD_DESC.name))
            {
                chargerDescResId = jsonobject.optInt(CHARGER_DESC_RES_ID_FIELD_DESC.name);
                setChargerDescResIdIsSet(true);
            }
            // optBoolean likewise falls back to false for a value it cannot read as a boolean,
            // again with the flag raised.
            if(jsonobject.has(CHARGE_ENABLED_FIELD_DESC.name))
            {
                chargeEnabled = jsonobject.optBoolean(CHARGE_ENABLED_FIELD_DESC.name);
                setChargeEnabledIsSet(true);
            }
            if(jsonobject.has(LOCKER_ENABLED_FIELD_DESC.name))
            {
                lockerEnabled = jsonobject.optBoolean(LOCKER_ENABLED_FIELD_DESC.name);
                setLockerEnabledIsSet(true);
            }
            if(jsonobject.has(SLOT_ID_FIELD_DESC.name))
                slotId = jsonobject.optString(SLOT_ID_FIELD_DESC.name);
            if(jsonobject.has(LOCKER_SLOT_ID_FIELD_DESC.name))
                lockerSlotId = jsonobject.optString(LOCKER_SLOT_ID_FIELD_DESC.name);
            if(jsonobject.has(DEFENDER_SLOT_ID_FIELD_DESC.name))
                defenderSlotId = jsonobject.optString(DEFENDER_SLOT_ID_FIELD_DESC.name);
            if(jsonobject.has(NOTIFICATION_SLOT_ID_FIELD_DESC.name))
                notificationSlotId = jsonobject.optString(NOTIFICATION_SLOT_ID_FIELD_DESC.name);
        }
        catch(Exception e)
        {
            // Any failure inside the block, including a runtime exception, is wrapped in
            // TException, so callers of both read methods handle one exception type.
            throw new TException(e);
        }
    }

    /**
     * Adds the present fields to the given JSONObject under their descriptor names, using the same
     * presence rules as write(TProtocol). An existing key with the same name is replaced, and
     * other keys are left alone.
     */
    public void write(JSONObject jsonobject)
        throws TException
    {
        validate();
        try
        {
            // A null string is skipped, so an unset string produces no key at all rather than a
            // JSON null.
            if(domainUrl != null)
                jsonobject.put(DOMAIN_URL_FIELD_DESC.name, domainUrl);
            if(domainPath != null)
                jsonobject.put(DOMAIN_PATH_FIELD_DESC.name, domainPath);
            if(pubid != null)
                jsonobject.put(PUBID_FIELD_DESC.name, pubid);
            if(moduleid != null)
                jsonobject.put(MODULEID_FIELD_DESC.name, moduleid);
            // Ints are boxed with Integer.valueOf and added only when flagged, so a new instance
            // produces no titleResId key.
            if(isSetTitleResId())
                jsonobject.put(TITLE_RES_ID_FIELD_DESC.name, Integer.valueOf(titleResId));
            if(isSetIconResId())
                jsonobject.put(ICON_RES_ID_FIELD_DESC.name, Integer.valueOf(iconResId));
            if(isSetLockerTitleResId())
                jsonobject.put(LOCKER_TITLE_RES_ID_FIELD_DESC.name, Integer.valueOf(lockerTitleResId));
            if(isSetLockerIconResId())
                jsonobject.put(LOCKER_ICON_RES_ID_FIELD_DESC.name, Integer.valueOf(lockerIconResId));
            if(isSetNotificationIconResId())
                jsonobject.put(NOTIFICATION_ICON_RES_ID_FIELD_DESC.name, Integer.valueOf(notificationIconResId));
            if(isSetUseRealUserPresent())
                jsonobject.put(USE_REAL_USER_PRESENT_FIELD_DESC.name, Integer.valueOf(useRealUserPresent));
            if(isSetChargerNameResId())
                jsonobject.put(CHARGER_NAME_RES_ID_FIELD_DESC.name, Integer.valueOf(chargerNameResId));
            if(isSetChargerDescResId())
                jsonobject.put(CHARGER_DESC_RES_ID_FIELD_DESC.name, Integer.valueOf(chargerDescResId));
            if(isSetChargeEnabled())
                jsonobject.put(CHARGE_ENABLED_FIELD_DESC.name, Boolean.valueOf(chargeEnabled));
            if(isSetLockerEnabled())
                jsonobject.put(LOCKER_ENABLED_FIELD_DESC.name, Boolean.valueOf(lockerEnabled));
            if(slotId != null)
                jsonobject.put(SLOT_ID_FIELD_DESC.name, slotId);
            if(lockerSlotId != null)
                jsonobject.put(LOCKER_SLOT_ID_FIELD_DESC.name, lockerSlotId);
            if(defenderSlotId != null)
                jsonobject.put(DEFENDER_SLOT_ID_FIELD_DESC.name, defenderSlotId);
            if(notificationSlotId != null)
                jsonobject.put(NOTIFICATION_SLOT_ID_FIELD_DESC.name, notificationSlotId);
        }
        catch(Exception e)
        {
            // JSONObject.put declares the checked JSONException; that exception and anything else
            // thrown in the block are wrapped in TException here.
            throw new TException(e);
        }
    }

    /**
     * Indexes into __isset_vector, one per int or boolean field in id order. The array length of
     * 10 used in the constructors must cover the highest index, 9.
     */
    private static final int __TITLERESID_ISSET_ID = 0;
    private static final int __ICONRESID_ISSET_ID = 1;
    private static final int __LOCKERTITLERESID_ISSET_ID = 2;
    private static final int __LOCKERICONRESID_ISSET_ID = 3;
    private static final int __NOTIFICATIONICONRESID_ISSET_ID = 4;
    private static final int __USEREALUSERPRESENT_ISSET_ID = 5;
    private static final int __CHARGERNAMERESID_ISSET_ID = 6;
    private static final int __CHARGERDESCRESID_ISSET_ID = 7;
    private static final int __CHARGEENABLED_ISSET_ID = 8;
    private static final int __LOCKERENABLED_ISSET_ID = 9;
    /**
     * Passed to writeStructBegin with an empty name. read(TProtocol) discards the result of
     * readStructBegin, so the name is never checked on input.
     */
    private static final TStruct STRUCT_DESC = new TStruct("");
    /**
     * Each descriptor gives the JSON key (its name), the wire type and the field id used by write.
     * The ids must match the case labels in read(TProtocol), and the names must match the keys
     * that JSON input uses.
     */
    private static final TField DOMAIN_URL_FIELD_DESC = new TField("domainUrl", TType.STRING, (short)1);
    private static final TField DOMAIN_PATH_FIELD_DESC = new TField("domainPath", TType.STRING, (short)2);
    private static final TField PUBID_FIELD_DESC = new TField("pubid", TType.STRING, (short)3);
    private static final TField MODULEID_FIELD_DESC = new TField("moduleid", TType.STRING, (short)4);
    private static final TField TITLE_RES_ID_FIELD_DESC = new TField("titleResId", TType.I32, (short)5);
    private static final TField ICON_RES_ID_FIELD_DESC = new TField("iconResId", TType.I32, (short)6);
    private static final TField LOCKER_TITLE_RES_ID_FIELD_DESC = new TField("lockerTitleResId", TType.I32, (short)7);
    private static final TField LOCKER_ICON_RES_ID_FIELD_DESC = new TField("lockerIconResId", TType.I32, (short)8);
    /**
     * Id 12, not 9. The gaps are part of the wire format, so renumbering would send fields in
     * streams written with the current ids to the default branch.
     */
    private static final TField NOTIFICATION_ICON_RES_ID_FIELD_DESC = new TField("notificationIconResId", TType.I32, (short)12);
    private static final TField USE_REAL_USER_PRESENT_FIELD_DESC = new TField("useRealUserPresent", TType.I32, (short)15);
    private static final TField CHARGER_NAME_RES_ID_FIELD_DESC = new TField("chargerNameResId", TType.I32, (short)16);
    private static final TField CHARGER_DESC_RES_ID_FIELD_DESC = new TField("chargerDescResId", TType.I32, (short)17);
    private static final TField CHARGE_ENABLED_FIELD_DESC = new TField("chargeEnabled", TType.BOOL, (short)20);
    private static final TField LOCKER_ENABLED_FIELD_DESC = new TField("lockerEnabled", TType.BOOL, (short)21);
    /**
     * The four slot strings use ids 40 to 43.
     */
    private static final TField SLOT_ID_FIELD_DESC = new TField("slotId", TType.STRING, (short)40);
    private static final TField LOCKER_SLOT_ID_FIELD_DESC = new TField("lockerSlotId", TType.STRING, (short)41);
    private static final TField DEFENDER_SLOT_ID_FIELD_DESC = new TField("defenderSlotId", TType.STRING, (short)42);
    private static final TField NOTIFICATION_SLOT_ID_FIELD_DESC = new TField("notificationSlotId", TType.STRING, (short)43);
    /**
     * For the string fields, null means unset, and that is the only presence record they have.
     */
    private String domainUrl;
    private String domainPath;
    private String pubid;
    private String moduleid;
    /**
     * Int values; whether they count is recorded in __isset_vector, not in the values themselves.
     */
    private int titleResId;
    private int iconResId;
    private int lockerTitleResId;
    private int lockerIconResId;
    private int notificationIconResId;
    private int useRealUserPresent;
    private int chargerNameResId;
    private int chargerDescResId;
    /**
     * The two boolean fields, whose presence is tracked by flags 8 and 9.
     */
    private boolean chargeEnabled;
    private boolean lockerEnabled;
    private String slotId;
    private String lockerSlotId;
    private String defenderSlotId;
    private String notificationSlotId;
    /**
     * Allocated with length 10 by the no-arg and copy constructors; the argument constructor gets
     * it through this().
     */
    private boolean __isset_vector[];
}
