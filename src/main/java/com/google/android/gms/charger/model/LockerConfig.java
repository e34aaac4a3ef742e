/*
 * Holds one configuration record of twenty int, long and String values and moves it to and from
 * Thrift protocols and JSON objects. Each int and long value owns a slot in a shared boolean array
 * that records whether it was given explicitly. The two String values count as present when
 * non-null. The no-argument constructor and clear() seed the same defaults but leave every slot
 * false; the typed setters, the full constructor and both read methods mark slots true. equals
 * looks only at values, whereas compareTo orders by presence first and then by value, field by
 * field in wire-id order. Both write methods emit every numeric value whatever its slot says, so a
 * round trip marks all of them present on the reading side.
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
 * Instances are mutable and have no synchronization. Each read overwrites fields in place, so an
 * instance shared between threads needs outside coordination while it is being read into or
 * changed.
 */
public class LockerConfig
        implements ThriftStruct {

    private static final TStruct STRUCT_DESC = new TStruct("");
    /**
     * Each descriptor pairs a name with a wire type and id. write(TProtocol) emits these
     * descriptors, read(TProtocol) switches on the same ids, and the JSON methods use .name as the
     * key. Changing an id, type or name here therefore needs matching edits in those methods, and
     * it no longer matches data encoded with the old value.
     */
    private static final TField ENABLE_FIELD_DESC = new TField("enable", TType.I32, (short) 1);
    private static final TField AD_NEEDED_FIELD_DESC = new TField("ad_needed", TType.I32, (short) 2);
    private static final TField BLOCK_HOME_FIELD_DESC = new TField("block_home", TType.I32, (short) 3);
    private static final TField ENFORCE_COUNT_FIELD_DESC = new TField("enforce_count", TType.I32, (short) 10);
    private static final TField AUTO_ENFORCE_FIELD_DESC = new TField("auto_enforce", TType.I32, (short) 11);
    /**
     * Declared I64 to agree with the readI64 and writeI64 calls for this field. writeFieldBegin
     * takes the wire type from this descriptor, so it must match the write call that follows it.
     */
    private static final TField FIRST_AUTO_ENFORCE_ON_TIME_FIELD_DESC = new TField("first_auto_enforce_on_time", TType.I64, (short) 12);
    private static final TField AUTO_ENFORCE_ON_TIME_FIELD_DESC = new TField("auto_enforce_on_time", TType.I64, (short) 13);
    private static final TField DAILY_COUNT_LIMIT_FIELD_DESC = new TField("daily_count_limit", TType.I32, (short) 14);
    private static final TField TIME_INTERVAL_LIMIT_FIELD_DESC = new TField("time_interval_limit", TType.I64, (short) 15);
    private static final TField SHOW_ICON_FIELD_DESC = new TField("show_icon", TType.I32, (short) 20);
    private static final TField SHOW_TITLE_FIELD_DESC = new TField("show_title", TType.I32, (short) 21);
    private static final TField TITLE_FIELD_DESC = new TField("title", TType.STRING, (short) 22);
    private static final TField BACKGROUND_URL_FIELD_DESC = new TField("background_url", TType.STRING, (short) 30);
    private static final TField PRELOAD_AD_INTERVAL_FIELD_DESC = new TField("preload_ad_interval", TType.I64, (short) 40);
    private static final TField LOAD_AD_INTERVAL_FIELD_DESC = new TField("load_ad_interval", TType.I64, (short) 41);
    private static final TField SHOW_AD_INTERVAL_FIELD_DESC = new TField("show_ad_interval", TType.I64, (short) 42);
    /**
     * Ids 54, 55, 61 and 62 sit past the earlier ranges, and read's switch has a case for each of
     * these exact numbers.
     */
    private static final TField START_TIME_FIELD_DESC = new TField("start_time", TType.I32, (short) 54);
    private static final TField END_TIME_FIELD_DESC = new TField("end_time", TType.I32, (short) 55);
    private static final TField ADMOB_AD_CACHE_TIME_INTERVAL_FIELD_DESC = new TField("admob_ad_cache_time_interval", TType.I32, (short) 61);
    private static final TField AUTO_CLOSE_LOCKER_TIME_FIELD_DESC = new TField("auto_close_locker_time", TType.I32, (short) 62);
    /**
     * Slot indices into __isset_vector. The four constants without the _ISSET_ID suffix (14 to 17)
     * work the same way as the rest, and indices 0 to 17 each belong to exactly one numeric field.
     */
    private static final int __ADMOB_AD_CACHE_TIME_INTERVAL = 16;
    private static final int __AUTO_CLOSE_LOCKER_TIME = 17;
    private static final int __AD_NEEDED_ISSET_ID = 1;
    private static final int __AUTO_ENFORCE_ISSET_ID = 4;
    private static final int __AUTO_ENFORCE_ON_TIME_ISSET_ID = 6;
    private static final int __BLOCK_HOME_ISSET_ID = 2;
    private static final int __DAILY_COUNT_LIMIT_ISSET_ID = 7;
    private static final int __END_TIME = 15;
    private static final int __ENABLE_ISSET_ID = 0;
    private static final int __ENFORCE_COUNT_ISSET_ID = 3;
    private static final int __FIRST_AUTO_ENFORCE_ON_TIME_ISSET_ID = 5;
    private static final int __LOAD_AD_INTERVAL_ISSET_ID = 12;
    private static final int __PRELOAD_AD_INTERVAL_ISSET_ID = 11;
    private static final int __SHOW_AD_INTERVAL_ISSET_ID = 13;
    private static final int __SHOW_ICON_ISSET_ID = 9;
    private static final int __SHOW_TITLE_ISSET_ID = 10;
    private static final int __START_TIME = 14;
    private static final int __TIME_INTERVAL_LIMIT_ISSET_ID = 8;
    /**
     * Sized 18 for the 18 numeric fields. A new numeric field needs both a new index and a larger
     * array; otherwise touching its slot throws ArrayIndexOutOfBoundsException. The copy
     * constructor copies by the source's length, which is 18 for every instance.
     */
    private boolean[] __isset_vector = new boolean[18];
    /**
     * Each numeric field below pairs with a slot in __isset_vector and keeps its value even while
     * that slot is false.
     */
    private int enable;

    private int ad_needed;

    private int block_home;

    private int enforce_count;

    private int auto_enforce;

    private long first_auto_enforce_on_time;

    private long auto_enforce_on_time;

    private int daily_count_limit;

    private long time_interval_limit;

    private int show_icon;

    private int show_title;

    /**
     * Has no slot; presence means title != null. It is assigned a non-null default, so a new
     * instance already reports the title as set, and both write methods emit it.
     */
    private String title;

    /**
     * Starts null, so it counts as absent and both write methods leave it out until a value is
     * assigned.
     */
    private String background_url;

    private long preload_ad_interval;

    private long load_ad_interval;

    private long show_ad_interval;

    private int start_time;

    private int end_time;
    /**
     * These last two have value getters but no value setters. They change only through the full
     * constructor or the read methods.
     */
    private int admob_ad_cache_time_interval;
    private int auto_close_locker_time;


    /**
     * Assigns defaults only and sets no slot, so every numeric isSet check returns false even
     * though the value is already the default. clear() repeats these same values and must be kept
     * in step with this list.
     */
    public LockerConfig() {
        enable = 0;
        ad_needed = 0;
        block_home = 0;
        enforce_count = 1;
        auto_enforce = 1;
        first_auto_enforce_on_time = 172800000;
        auto_enforce_on_time = 432000000;
        daily_count_limit = 100;
        time_interval_limit = 1000;
        show_icon = 1;
        show_title = 1;
        title = "";
        preload_ad_interval = 600000;
        load_ad_interval = 600000;
        show_ad_interval = 1800000;
        start_time = 0;
        end_time = 0;
        admob_ad_cache_time_interval = 45;
        auto_close_locker_time = 24;
    }


    /**
     * Copies every field directly rather than calling this(), so nothing is defaulted first. A
     * null argument throws NullPointerException at the first access. The Strings are shared
     * references, and because String is immutable, sharing them ties nothing between the two
     * instances.
     */
    public LockerConfig(LockerConfig config) {
        // Copies the presence slots in bulk, so the copy gives the same isSet answers as the
        // source. The length comes from the source and equals this array's 18.
        System.arraycopy(config.__isset_vector, 0, __isset_vector, 0, config.__isset_vector.length);
        enable = config.enable;
        ad_needed = config.ad_needed;
        block_home = config.block_home;
        enforce_count = config.enforce_count;
        auto_enforce = config.auto_enforce;
        first_auto_enforce_on_time = config.first_auto_enforce_on_time;
        auto_enforce_on_time = config.auto_enforce_on_time;
        daily_count_limit = config.daily_count_limit;
        time_interval_limit = config.time_interval_limit;
        show_icon = config.show_icon;
        show_title = config.show_title;
        // Copying only when set leaves title null in the copy exactly when it is null in the
        // source, because this constructor skips the default assignment.
        if (config.isSetTitle()) {
            title = config.title;
        }
        if (config.isSetBackground_url()) {
            background_url = config.background_url;
        }
        preload_ad_interval = config.preload_ad_interval;
        load_ad_interval = config.load_ad_interval;
        show_ad_interval = config.show_ad_interval;
        start_time = config.start_time;
        end_time = config.end_time;
        admob_ad_cache_time_interval = config.admob_ad_cache_time_interval;
        auto_close_locker_time = config.auto_close_locker_time;
    }


    /**
     * Runs the no-argument constructor, then overwrites every field and marks every numeric slot
     * true. title and background_url take their arguments as given. Example: passing null for both
     * yields isSetEnable() true but isSetTitle() and isSetBackground_url() false.
     */
    public LockerConfig(int enable, int ad_needed, int block_home, int enforce_count, int auto_enforce, long first_auto_enforce_on_time, long auto_enforce_on_time, int daily_count_limit, long time_interval_limit, int show_icon, int show_title, String title, String background_url, long preload_ad_interval, long load_ad_interval, long show_ad_interval, int start_time, int end_time, int admob_ad_cache_time_interval, int auto_close_locker_time) {
        this();
        this.enable = enable;
        setEnableIsSet(true);
        this.ad_needed = ad_needed;
        setAd_neededIsSet(true);
        this.block_home = block_home;
        setBlock_homeIsSet(true);
        this.enforce_count = enforce_count;
        setEnforce_countIsSet(true);
        this.auto_enforce = auto_enforce;
        setAuto_enforceIsSet(true);
        this.first_auto_enforce_on_time = first_auto_enforce_on_time;
        setFirst_auto_enforce_on_timeIsSet(true);
        this.auto_enforce_on_time = auto_enforce_on_time;
        setAuto_enforce_on_timeIsSet(true);
        this.daily_count_limit = daily_count_limit;
        setDaily_count_limitIsSet(true);
        this.time_interval_limit = time_interval_limit;
        setTime_interval_limitIsSet(true);
        this.show_icon = show_icon;
        setShow_iconIsSet(true);
        this.show_title = show_title;
        setShow_titleIsSet(true);
        // No slot call follows, because presence of a String is its non-null reference; a null
        // argument stays absent.
        this.title = title;
        this.background_url = background_url;
        this.preload_ad_interval = preload_ad_interval;
        setPreload_ad_intervalIsSet(true);
        this.load_ad_interval = load_ad_interval;
        setLoad_ad_intervalIsSet(true);
        this.show_ad_interval = show_ad_interval;
        setShow_ad_intervalIsSet(true);
        this.start_time = start_time;
        // From start_time on, the slots are set through the flag setters named after the field
        // rather than ...IsSet methods, and the effect is the same.
        setStartTime(true);
        this.end_time = end_time;
        setEndTime(true);
        this.admob_ad_cache_time_interval = admob_ad_cache_time_interval;
        setAdmobTimeIntervalTime(true);
        this.auto_close_locker_time = auto_close_locker_time;
        setAutoCloseLockerTime(true);
    }


    /**
     * Delegates to the copy constructor: numeric values and slots are duplicated, and the Strings
     * are shared references.
     */
    public LockerConfig deepCopy() {
        return new LockerConfig(this);
    }


    /**
     * Restores the no-argument constructor's state: all slots false, the defaults back, and
     * background_url null, which the constructor gets from field initialization instead. A default
     * changed in the constructor has to change here too.
     */
    public void clear() {
        java.util.Arrays.fill(__isset_vector, false);
        enable = 0;
        ad_needed = 0;
        block_home = 0;
        enforce_count = 1;
        auto_enforce = 1;
        first_auto_enforce_on_time = 172800000;
        auto_enforce_on_time = 432000000;
        daily_count_limit = 100;
        time_interval_limit = 1000;
        show_icon = 1;
        show_title = 1;
        title = "";
        background_url = null;
        preload_ad_interval = 600000;
        load_ad_interval = 600000;
        show_ad_interval = 1800000;
        start_time = 0;
        end_time = 0;
        admob_ad_cache_time_interval = 45;
        auto_close_locker_time = 24;
    }

    /**
     * Returns the value only. Its presence slot is read through getAutoCloseLockerTime().
     */
    public int getAuto_close_locker_time() {
        return this.auto_close_locker_time;
    }

    /**
     * Returns the value only. setAdmobTimeIntervalTime writes the matching slot.
     */
    public int getAdmob_ad_cache_time_interval() {
        return this.admob_ad_cache_time_interval;
    }


    public int getEnable() {
        return enable;
    }


    /**
     * The typed setters store the value and mark the slot, and the marked slot is what makes
     * compareTo weigh the value. The same pattern repeats for every numeric field that has an
     * IsSet method.
     */
    public void setEnable(int value) {
        enable = value;
        setEnableIsSet(true);
    }


    /**
     * Clears only the slot and keeps the value. getEnable() still returns it, equals still
     * compares it, and both write methods still emit it.
     */
    public void unsetEnable() {
        __isset_vector[__ENABLE_ISSET_ID] = false;
    }


    public boolean isSetEnable() {
        return __isset_vector[__ENABLE_ISSET_ID];
    }


    /**
     * Marks presence without touching the value, which is how read and the full constructor flag a
     * field after assigning it directly.
     */
    public void setEnableIsSet(boolean value) {
        __isset_vector[__ENABLE_ISSET_ID] = value;
    }

    /**
     * Returns the presence slot for start_time, not its value; the value comes from
     * getStartTimeInt().
     */
    public boolean getStartTime() {
        return __isset_vector[__START_TIME];
    }

    public void setStartTime(boolean value) {
        __isset_vector[__START_TIME] = value;
    }

    public int getStartTimeInt() {
        return this.start_time;
    }

    /**
     * Stores only the value and leaves the slot in its previous state. Call setStartTime(true) as
     * well when compareTo should order by this value.
     */
    public void setStartTimeInt(int value) {
        this.start_time = value;
    }

    /**
     * Returns the presence slot for end_time; the value comes from getEndTimeInt().
     */
    public boolean getEndTime() {
        return __isset_vector[__END_TIME];
    }

    public void setEndTime(boolean value) {
        __isset_vector[__END_TIME] = value;
    }

    /**
     * Sets the slot of admob_ad_cache_time_interval. The value itself has no setter here, so it
     * changes only through the full constructor or a read method.
     */
    public void setAdmobTimeIntervalTime(boolean value) {
        __isset_vector[__ADMOB_AD_CACHE_TIME_INTERVAL] = value;
    }

    public boolean getAutoCloseLockerTime() {
        return __isset_vector[__AUTO_CLOSE_LOCKER_TIME];
    }

    /**
     * Works the same way for auto_close_locker_time: only the slot is writable through this
     * method.
     */
    public void setAutoCloseLockerTime(boolean value) {
        __isset_vector[__AUTO_CLOSE_LOCKER_TIME] = value;
    }

    public int getEndTimeInt() {
        return this.end_time;
    }

    /**
     * Like setStartTimeInt, this stores the value but leaves the slot alone.
     */
    public void setEndTimeInt(int value) {
        this.end_time = value;
    }


    public int getAd_needed() {
        return ad_needed;
    }


    public void setAd_needed(int value) {
        ad_needed = value;
        setAd_neededIsSet(true);
    }


    /**
     * Clearing the slot affects compareTo only; the value still goes out on the next write and is
     * marked set again by whoever reads it.
     */
    public void unsetAd_needed() {
        __isset_vector[__AD_NEEDED_ISSET_ID] = false;
    }


    public boolean isSetAd_needed() {
        return __isset_vector[__AD_NEEDED_ISSET_ID];
    }


    public void setAd_neededIsSet(boolean value) {
        __isset_vector[__AD_NEEDED_ISSET_ID] = value;
    }


    public int getBlock_home() {
        return block_home;
    }


    public void setBlock_home(int value) {
        block_home = value;
        setBlock_homeIsSet(true);
    }


    public void unsetBlock_home() {
        __isset_vector[__BLOCK_HOME_ISSET_ID] = false;
    }


    public boolean isSetBlock_home() {
        return __isset_vector[__BLOCK_HOME_ISSET_ID];
    }


    public void setBlock_homeIsSet(boolean value) {
        __isset_vector[__BLOCK_HOME_ISSET_ID] = value;
    }


    public int getEnforce_count() {
        return enforce_count;
    }


    /**
     * Stores the value and marks it set; the default before any call is 1, not 0.
     */
    public void setEnforce_count(int value) {
        enforce_count = value;
        setEnforce_countIsSet(true);
    }


    public void unsetEnforce_count() {
        __isset_vector[__ENFORCE_COUNT_ISSET_ID] = false;
    }


    public boolean isSetEnforce_count() {
        return __isset_vector[__ENFORCE_COUNT_ISSET_ID];
    }


    public void setEnforce_countIsSet(boolean value) {
        __isset_vector[__ENFORCE_COUNT_ISSET_ID] = value;
    }


    public int getAuto_enforce() {
        return auto_enforce;
    }


    public void setAuto_enforce(int value) {
        auto_enforce = value;
        setAuto_enforceIsSet(true);
    }


    public void unsetAuto_enforce() {
        __isset_vector[__AUTO_ENFORCE_ISSET_ID] = false;
    }


    public boolean isSetAuto_enforce() {
        return __isset_vector[__AUTO_ENFORCE_ISSET_ID];
    }


    public void setAuto_enforceIsSet(boolean value) {
        __isset_vector[__AUTO_ENFORCE_ISSET_ID] = value;
    }


    /**
     * The long-typed fields travel as I64 on the wire and through optLong in JSON.
     */
    public long getFirst_auto_enforce_on_time() {
        return first_auto_enforce_on_time;
    }


    public void setFirst_auto_enforce_on_time(long value) {
        first_auto_enforce_on_time = value;
        setFirst_auto_enforce_on_timeIsSet(true);
    }


    /**
     * Like the other unset methods, this leaves the stored value in place.
     */
    public void unsetFirst_auto_enforce_on_time() {
        __isset_vector[__FIRST_AUTO_ENFORCE_ON_TIME_ISSET_ID] = false;
    }


    public boolean isSetFirst_auto_enforce_on_time() {
        return __isset_vector[__FIRST_AUTO_ENFORCE_ON_TIME_ISSET_ID];
    }


    public void setFirst_auto_enforce_on_timeIsSet(boolean value) {
        __isset_vector[__FIRST_AUTO_ENFORCE_ON_TIME_ISSET_ID] = value;
    }


    public long getAuto_enforce_on_time() {
        return auto_enforce_on_time;
    }


    public void setAuto_enforce_on_time(long value) {
        auto_enforce_on_time = value;
        setAuto_enforce_on_timeIsSet(true);
    }


    public void unsetAuto_enforce_on_time() {
        __isset_vector[__AUTO_ENFORCE_ON_TIME_ISSET_ID] = false;
    }


    public boolean isSetAuto_enforce_on_time() {
        return __isset_vector[__AUTO_ENFORCE_ON_TIME_ISSET_ID];
    }


    public void setAuto_enforce_on_timeIsSet(boolean value) {
        __isset_vector[__AUTO_ENFORCE_ON_TIME_ISSET_ID] = value;
    }


    public int getDaily_count_limit() {
        return daily_count_limit;
    }


    /**
     * Stores any int, including zero or negatives; nothing here checks a range because validate()
     * is empty.
     */
    public void setDaily_count_limit(int value) {
        daily_count_limit = value;
        setDaily_count_limitIsSet(true);
    }


    public void unsetDaily_count_limit() {
        __isset_vector[__DAILY_COUNT_LIMIT_ISSET_ID] = false;
    }


    public boolean isSetDaily_count_limit() {
        return __isset_vector[__DAILY_COUNT_LIMIT_ISSET_ID];
    }


    public void setDaily_count_limitIsSet(boolean value) {
        __isset_vector[__DAILY_COUNT_LIMIT_ISSET_ID] = value;
    }


    public long getTime_interval_limit() {
        return time_interval_limit;
    }


    public void setTime_interval_limit(long value) {
        time_interval_limit = value;
        setTime_interval_limitIsSet(true);
    }


    public void unsetTime_interval_limit() {
        __isset_vector[__TIME_INTERVAL_LIMIT_ISSET_ID] = false;
    }


    public boolean isSetTime_interval_limit() {
        return __isset_vector[__TIME_INTERVAL_LIMIT_ISSET_ID];
    }


    public void setTime_interval_limitIsSet(boolean value) {
        __isset_vector[__TIME_INTERVAL_LIMIT_ISSET_ID] = value;
    }


    public int getShow_icon() {
        return show_icon;
    }


    public void setShow_icon(int value) {
        show_icon = value;
        setShow_iconIsSet(true);
    }


    public void unsetShow_icon() {
        __isset_vector[__SHOW_ICON_ISSET_ID] = false;
    }


    public boolean isSetShow_icon() {
        return __isset_vector[__SHOW_ICON_ISSET_ID];
    }


    public void setShow_iconIsSet(boolean value) {
        __isset_vector[__SHOW_ICON_ISSET_ID] = value;
    }


    public int getShow_title() {
        return show_title;
    }


    public void setShow_title(int value) {
        show_title = value;
        setShow_titleIsSet(true);
    }


    public void unsetShow_title() {
        __isset_vector[__SHOW_TITLE_ISSET_ID] = false;
    }


    public boolean isSetShow_title() {
        return __isset_vector[__SHOW_TITLE_ISSET_ID];
    }


    public void setShow_titleIsSet(boolean value) {
        __isset_vector[__SHOW_TITLE_ISSET_ID] = value;
    }


    public String getTitle() {
        return title;
    }


    /**
     * Passing null makes the title absent, the same as unsetTitle(), because there is no separate
     * slot to update.
     */
    public void setTitle(String value) {
        title = value;
    }


    public void unsetTitle() {
        title = null;
    }


    /**
     * Presence comes from the reference alone, so any non-null title, whatever its length, counts
     * as set.
     */
    public boolean isSetTitle() {
        return title != null;
    }


    /**
     * Passing true has no effect, because presence cannot exist without a string. Only false
     * changes anything, by nulling the title.
     */
    public void setTitleIsSet(boolean value) {
        if (!value) {
            title = null;
        }
    }


    public String getBackground_url() {
        return background_url;
    }


    public void setBackground_url(String value) {
        background_url = value;
    }


    public void unsetBackground_url() {
        background_url = null;
    }


    public boolean isSetBackground_url() {
        return background_url != null;
    }


    /**
     * Behaves like setTitleIsSet: only false has an effect, and it nulls the URL.
     */
    public void setBackground_urlIsSet(boolean value) {
        if (!value) {
            background_url = null;
        }
    }


    public long getPreload_ad_interval() {
        return preload_ad_interval;
    }


    /**
     * Marks the slot, so a later compareTo orders by this value.
     */
    public void setPreload_ad_interval(long value) {
        preload_ad_interval = value;
        setPreload_ad_intervalIsSet(true);
    }


    public void unsetPreload_ad_interval() {
        __isset_vector[__PRELOAD_AD_INTERVAL_ISSET_ID] = false;
    }


    public boolean isSetPreload_ad_interval() {
        return __isset_vector[__PRELOAD_AD_INTERVAL_ISSET_ID];
    }


    public void setPreload_ad_intervalIsSet(boolean value) {
        __isset_vector[__PRELOAD_AD_INTERVAL_ISSET_ID] = value;
    }


    public long getLoad_ad_interval() {
        return load_ad_interval;
    }


    public void setLoad_ad_interval(long value) {
        load_ad_interval = value;
        setLoad_ad_intervalIsSet(true);
    }


    public void unsetLoad_ad_interval() {
        __isset_vector[__LOAD_AD_INTERVAL_ISSET_ID] = false;
    }


    public boolean isSetLoad_ad_interval() {
        return __isset_vector[__LOAD_AD_INTERVAL_ISSET_ID];
    }


    public void setLoad_ad_intervalIsSet(boolean value) {
        __isset_vector[__LOAD_AD_INTERVAL_ISSET_ID] = value;
    }


    public long getShow_ad_interval() {
        return show_ad_interval;
    }


    public void setShow_ad_interval(long value) {
        show_ad_interval = value;
        setShow_ad_intervalIsSet(true);
    }


    public void unsetShow_ad_interval() {
        __isset_vector[__SHOW_AD_INTERVAL_ISSET_ID] = false;
    }


    public boolean isSetShow_ad_interval() {
        return __isset_vector[__SHOW_AD_INTERVAL_ISSET_ID];
    }


    public void setShow_ad_intervalIsSet(boolean value) {
        __isset_vector[__SHOW_AD_INTERVAL_ISSET_ID] = value;
    }


    /**
     * Sends LockerConfig arguments, including subclasses, to the typed overload. Anything else, or
     * null, is unequal.
     */
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if ((other instanceof LockerConfig)) {
            return equals((LockerConfig) other);
        }
        return false;
    }


    /**
     * Compares numeric fields by value alone, so two instances with equal values but different
     * presence slots are equal. The two Strings are compared by presence first and then by
     * content. Fields are checked in the same order as the wire ids.
     */
    public boolean equals(LockerConfig config) {
        if (config == null) {
            return false;
        }
        if (enable != config.enable) {
            return false;
        }
        if (ad_needed != config.ad_needed) {
            return false;
        }
        if (block_home != config.block_home) {
            return false;
        }
        if (enforce_count != config.enforce_count) {
            return false;
        }
        if (auto_enforce != config.auto_enforce) {
            return false;
        }
        if (first_auto_enforce_on_time != config.first_auto_enforce_on_time) {
            return false;
        }
        if (auto_enforce_on_time != config.auto_enforce_on_time) {
            return false;
        }
        if (daily_count_limit != config.daily_count_limit) {
            return false;
        }
        if (time_interval_limit != config.time_interval_limit) {
            return false;
        }
        if (show_icon != config.show_icon) {
            return false;
        }
        if (show_title != config.show_title) {
            return false;
        }
        // Both null counts as equal and skips the content check, while exactly one null returns
        // false. Example: this.title is null and config.title is "a", so thisSet is false and
        // otherSet is true, giving false.
        boolean thisSet = isSetTitle();
        boolean otherSet = config.isSetTitle();
        if ((thisSet) || (otherSet)) {
            if (!thisSet || !otherSet) {
                return false;
            }
            // Reached only when both titles are non-null, so title.equals cannot throw here.
            if (!title.equals(config.title)) {
                return false;
            }
        }
        thisSet = isSetBackground_url();
        otherSet = config.isSetBackground_url();
        if ((thisSet) || (otherSet)) {
            if (!thisSet || !otherSet) {
                return false;
            }
            // Reached only when both URLs are non-null, so the comparison cannot throw here.
            if (!background_url.equals(config.background_url)) {
                return false;
            }
        }
        if (preload_ad_interval != config.preload_ad_interval) {
            return false;
        }
        if (load_ad_interval != config.load_ad_interval) {
            return false;
        }
        if (show_ad_interval != config.show_ad_interval) {
            return false;
        }
        if (start_time != config.start_time) {
            return false;
        }

        if (end_time != config.end_time) {
            return false;
        }

        if (admob_ad_cache_time_interval != config.admob_ad_cache_time_interval) {
            return false;
        }

        if (auto_close_locker_time != config.auto_close_locker_time) {
            return false;
        }
        return true;
    }


    /**
     * Every instance hashes to 0, which stays consistent with equals whatever the fields hold.
     * Hash-based collections then put all instances in one bucket and fall back to equals for
     * lookups.
     */
    public int hashCode() {
        return 0;
    }


    /**
     * other must be non-null, because other.getClass() throws on null, and instances of different
     * classes order by class name. For each field in wire-id order, the presence slots are
     * compared first, and the values only when this side's slot is set. Example: this has enable
     * set to 5 and other has enable unset, so comparing true with false gives a positive result
     * before either value is read.
     */
    public int compareTo(Object other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        LockerConfig config = (LockerConfig) other;
        int result = org.apache.thrift.TBaseHelper.compareTo(isSetEnable(), config.isSetEnable());
        if (result != 0) {
            return result;
        }
        // Only this side's flag is tested because the step above has already returned unless both
        // flags match.
        if (isSetEnable()) {
            result = org.apache.thrift.TBaseHelper.compareTo(enable, config.enable);
            if (result != 0) {
                return result;
            }
        }
        result = org.apache.thrift.TBaseHelper.compareTo(isSetAd_needed(), config.isSetAd_needed());
        if (result != 0) {
            return result;
        }
        if (isSetAd_needed()) {
            result = org.apache.thrift.TBaseHelper.compareTo(ad_needed, config.ad_needed);
            if (result != 0) {
                return result;
            }
        }
        result = org.apache.thrift.TBaseHelper.compareTo(isSetBlock_home(), config.isSetBlock_home());
        if (result != 0) {
            return result;
        }
        if (isSetBlock_home()) {
            result = org.apache.thrift.TBaseHelper.compareTo(block_home, config.block_home);
            if (result != 0) {
                return result;
            }
        }
        result = org.apache.thrift.TBaseHelper.compareTo(isSetEnforce_count(), config.isSetEnforce_count());
        if (result != 0) {
            return result;
        }
        if (isSetEnforce_count()) {
            result = org.apache.thrift.TBaseHelper.compareTo(enforce_count, config.enforce_count);
            if (result != 0) {
                return result;
            }
        }
        result = org.apache.thrift.TBaseHelper.compareTo(isSetAuto_enforce(), config.isSetAuto_enforce());
        if (result != 0) {
            return result;
        }
        if (isSetAuto_enforce()) {
            result = org.apache.thrift.TBaseHelper.compareTo(auto_enforce, config.auto_enforce);
            if (result != 0) {
                return result;
            }
        }
        result = org.apache.thrift.TBaseHelper.compareTo(isSetFirst_auto_enforce_on_time(), config.isSetFirst_auto_enforce_on_time());
        if (result != 0) {
            return result;
        }
        if (isSetFirst_auto_enforce_on_time()) {
            result = org.apache.thrift.TBaseHelper.compareTo(first_auto_enforce_on_time, config.first_auto_enforce_on_time);
            if (result != 0) {
                return result;
            }
        }
        result = org.apache.thrift.TBaseHelper.compareTo(isSetAuto_enforce_on_time(), config.isSetAuto_enforce_on_time());
        if (result != 0) {
            return result;
        }
        if (isSetAuto_enforce_on_time()) {
            result = org.apache.thrift.TBaseHelper.compareTo(auto_enforce_on_time, config.auto_enforce_on_time);
            if (result != 0) {
                return result;
            }
        }
        result = org.apache.thrift.TBaseHelper.compareTo(isSetDaily_count_limit(), config.isSetDaily_count_limit());
        if (result != 0) {
            return result;
        }
        if (isSetDaily_count_limit()) {
            result = org.apache.thrift.TBaseHelper.compareTo(daily_count_limit, config.daily_count_limit);
            if (result != 0) {
                return result;
            }
        }
        result = org.apache.thrift.TBaseHelper.compareTo(isSetTime_interval_limit(), config.isSetTime_interval_limit());
        if (result != 0) {
            return result;
        }
        if (isSetTime_interval_limit()) {
            result = org.apache.thrift.TBaseHelper.compareTo(time_interval_limit, config.time_interval_limit);
            if (result != 0) {
                return result;
            }
        }
        result = org.apache.thrift.TBaseHelper.compareTo(isSetShow_icon(), config.isSetShow_icon());
        if (result != 0) {
            return result;
        }
        if (isSetShow_icon()) {
            result = org.apache.thrift.TBaseHelper.compareTo(show_icon, config.show_icon);
            if (result != 0) {
                return result;
            }
        }
        result = org.apache.thrift.TBaseHelper.compareTo(isSetShow_title(), config.isSetShow_title());
        if (result != 0) {
            return result;
        }
        if (isSetShow_title()) {
            result = org.apache.thrift.TBaseHelper.compareTo(show_title, config.show_title);
            if (result != 0) {
                return result;
            }
        }
        result = org.apache.thrift.TBaseHelper.compareTo(isSetTitle(), config.isSetTitle());
        if (result != 0) {
            return result;
        }
        // Reaching here means both titles are non-null. TBaseHelper compares them through
        // String.compareTo, which is lexicographic.
        if (isSetTitle()) {
            result = org.apache.thrift.TBaseHelper.compareTo(title, config.title);
            if (result != 0) {
                return result;
            }
        }
        result = org.apache.thrift.TBaseHelper.compareTo(isSetBackground_url(), config.isSetBackground_url());
        if (result != 0) {
            return result;
        }
        if (isSetBackground_url()) {
            result = org.apache.thrift.TBaseHelper.compareTo(background_url, config.background_url);
            if (result != 0) {
                return result;
            }
        }
        result = org.apache.thrift.TBaseHelper.compareTo(isSetPreload_ad_interval(), config.isSetPreload_ad_interval());
        if (result != 0) {
            return result;
        }
        if (isSetPreload_ad_interval()) {
            result = org.apache.thrift.TBaseHelper.compareTo(preload_ad_interval, config.preload_ad_interval);
            if (result != 0) {
                return result;
            }
        }
        result = org.apache.thrift.TBaseHelper.compareTo(isSetLoad_ad_interval(), config.isSetLoad_ad_interval());
        if (result != 0) {
            return result;
        }
        if (isSetLoad_ad_interval()) {
            result = org.apache.thrift.TBaseHelper.compareTo(load_ad_interval, config.load_ad_interval);
            if (result != 0) {
                return result;
            }
        }
        result = org.apache.thrift.TBaseHelper.compareTo(isSetShow_ad_interval(), config.isSetShow_ad_interval());
        if (result != 0) {
            return result;
        }

        if (isSetShow_ad_interval()) {
            result = org.apache.thrift.TBaseHelper.compareTo(show_ad_interval, config.show_ad_interval);
            if (result != 0) {
                return result;
            }
        }

        // start_time, end_time and auto_close_locker_time use their flag getters here because they
        // have no isSet methods; admob_ad_cache_time_interval has no flag getter, so its slot is read.
        result = org.apache.thrift.TBaseHelper.compareTo(getStartTime(), config.getStartTime());
        if (result != 0) {
            return result;
        }
        if (getStartTime()) {
            result = org.apache.thrift.TBaseHelper.compareTo(start_time, config.start_time);
            if (result != 0) {
                return result;
            }
        }
        result = org.apache.thrift.TBaseHelper.compareTo(getEndTime(), config.getEndTime());
        if (result != 0) {
            return result;
        }
        if (getEndTime()) {
            result = org.apache.thrift.TBaseHelper.compareTo(end_time, config.end_time);
            if (result != 0) {
                return result;
            }
        }
        // The slot is read straight from both arrays. config is the same class, so its array uses
        // the same indices.
        result = org.apache.thrift.TBaseHelper.compareTo(__isset_vector[__ADMOB_AD_CACHE_TIME_INTERVAL], config.__isset_vector[__ADMOB_AD_CACHE_TIME_INTERVAL]);
        if (result != 0) {
            return result;
        }
        if (__isset_vector[__ADMOB_AD_CACHE_TIME_INTERVAL]) {
            result = org.apache.thrift.TBaseHelper.compareTo(admob_ad_cache_time_interval, config.admob_ad_cache_time_interval);
            if (result != 0) {
                return result;
            }
        }
        result = org.apache.thrift.TBaseHelper.compareTo(getAutoCloseLockerTime(), config.getAutoCloseLockerTime());
        if (result != 0) {
            return result;
        }
        if (getAutoCloseLockerTime()) {
            result = org.apache.thrift.TBaseHelper.compareTo(auto_close_locker_time, config.auto_close_locker_time);
            if (result != 0) {
                return result;
            }
        }
        // Zero means every slot matched and every set value matched. Values of fields unset on
        // both sides may still differ, so equals can return false for a pair that compares as 0.
        return 0;
    }


    /**
     * Merges the stream into the current state. Fields absent from the stream keep their values
     * and slots, so call clear() first for a fresh result. Each recognized field with the expected
     * type overwrites its value and sets its slot. The loop ends only at a STOP field, after which
     * validate() runs.
     */
    public void read(TProtocol protocol)
            throws TException {
        protocol.readStructBegin();
        for (; ; ) {
            TField field = protocol.readFieldBegin();
            // A STOP field carries no id or value, so it ends the struct before the switch is
            // reached.
            if (field.type == TType.STOP) {
                protocol.readStructEnd();
                validate();
                return;
            }
            // Unknown ids and mismatched types are skipped
            switch (field.id) {
                // The type check stops readI32 from consuming bytes laid out for another type. On
                // a mismatch the value and slot stay as they were.
                case 1:
                    if (field.type == TType.I32) {
                        enable = protocol.readI32();
                        setEnableIsSet(true);
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 2:
                    if (field.type == TType.I32) {
                        ad_needed = protocol.readI32();
                        setAd_neededIsSet(true);
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 3:
                    if (field.type == TType.I32) {
                        block_home = protocol.readI32();
                        setBlock_homeIsSet(true);
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 10:
                    if (field.type == TType.I32) {
                        enforce_count = protocol.readI32();
                        setEnforce_countIsSet(true);
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 11:
                    if (field.type == TType.I32) {
                        auto_enforce = protocol.readI32();
                        setAuto_enforceIsSet(true);
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 12:
                    // Ids 12, 13, 15 and 40 to 42 expect I64 and read with readI64, matching their
                    // descriptors.
                    if (field.type == TType.I64) {
                        first_auto_enforce_on_time = protocol.readI64();
                        setFirst_auto_enforce_on_timeIsSet(true);
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 13:
                    if (field.type == TType.I64) {
                        auto_enforce_on_time = protocol.readI64();
                        setAuto_enforce_on_timeIsSet(true);
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 14:
                    if (field.type == TType.I32) {
                        daily_count_limit = protocol.readI32();
                        setDaily_count_limitIsSet(true);
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 15:
                    if (field.type == TType.I64) {
                        time_interval_limit = protocol.readI64();
                        setTime_interval_limitIsSet(true);
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 20:
                    if (field.type == TType.I32) {
                        show_icon = protocol.readI32();
                        setShow_iconIsSet(true);
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 21:
                    if (field.type == TType.I32) {
                        show_title = protocol.readI32();
                        setShow_titleIsSet(true);
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                // Strings have no slot, so assigning the string is what marks the title present.
                case 22:
                    if (field.type == TType.STRING) {
                        title = protocol.readString();
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 30:
                    if (field.type == TType.STRING) {
                        background_url = protocol.readString();
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 40:
                    if (field.type == TType.I64) {
                        preload_ad_interval = protocol.readI64();
                        setPreload_ad_intervalIsSet(true);
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 41:
                    if (field.type == TType.I64) {
                        load_ad_interval = protocol.readI64();
                        setLoad_ad_intervalIsSet(true);
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 42:
                    if (field.type == TType.I64) {
                        show_ad_interval = protocol.readI64();
                        setShow_ad_intervalIsSet(true);
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                // Ids 54 to 62 assign the field and then call that field's own flag setter, the
                // same as the full constructor does.
                case 54:
                    if (field.type == TType.I32) {
                        this.start_time = protocol.readI32();
                        setStartTime(true);
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 55:
                    if (field.type == TType.I32) {
                        this.end_time = protocol.readI32();
                        setEndTime(true);
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 61:
                    if (field.type == TType.I32) {
                        this.admob_ad_cache_time_interval = protocol.readI32();
                        setAdmobTimeIntervalTime(true);
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 62:
                    if (field.type == TType.I32) {
                        this.auto_close_locker_time = protocol.readI32();
                        setAutoCloseLockerTime(true);
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(protocol, field.type);
                    break;
            }
            // readFieldEnd follows every field, skipped ones included, so the protocol stays
            // aligned for the next readFieldBegin.
            protocol.readFieldEnd();
        }
    }


    /**
     * Emits every numeric field whatever its slot says, so an unset value goes out as its current
     * value and the reader then marks it set. Example: a fresh instance writes enable as 0 and
     * daily_count_limit as 100, and reading that stream back gives isSetEnable() true. Only title
     * and background_url can be left out, and only when null.
     */
    public void write(TProtocol protocol)
            throws TException {
        // validate() is empty, so no field is required before writing.
        validate();
        protocol.writeStructBegin(STRUCT_DESC);
        protocol.writeFieldBegin(ENABLE_FIELD_DESC);
        protocol.writeI32(enable);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(AD_NEEDED_FIELD_DESC);
        protocol.writeI32(ad_needed);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(BLOCK_HOME_FIELD_DESC);
        protocol.writeI32(block_home);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(ENFORCE_COUNT_FIELD_DESC);
        protocol.writeI32(enforce_count);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(AUTO_ENFORCE_FIELD_DESC);
        protocol.writeI32(auto_enforce);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(FIRST_AUTO_ENFORCE_ON_TIME_FIELD_DESC);
        protocol.writeI64(first_auto_enforce_on_time);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(AUTO_ENFORCE_ON_TIME_FIELD_DESC);
        protocol.writeI64(auto_enforce_on_time);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(DAILY_COUNT_LIMIT_FIELD_DESC);
        protocol.writeI32(daily_count_limit);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(TIME_INTERVAL_LIMIT_FIELD_DESC);
        protocol.writeI64(time_interval_limit);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(SHOW_ICON_FIELD_DESC);
        protocol.writeI32(show_icon);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(SHOW_TITLE_FIELD_DESC);
        protocol.writeI32(show_title);
        protocol.writeFieldEnd();
        // With its default, a fresh instance still writes field 22; only a null title suppresses
        // it.
        if (title != null) {
            protocol.writeFieldBegin(TITLE_FIELD_DESC);
            protocol.writeString(title);
            protocol.writeFieldEnd();
        }
        if (background_url != null) {
            protocol.writeFieldBegin(BACKGROUND_URL_FIELD_DESC);
            protocol.writeString(background_url);
            protocol.writeFieldEnd();
        }
        protocol.writeFieldBegin(PRELOAD_AD_INTERVAL_FIELD_DESC);
        protocol.writeI64(preload_ad_interval);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(LOAD_AD_INTERVAL_FIELD_DESC);
        protocol.writeI64(load_ad_interval);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(SHOW_AD_INTERVAL_FIELD_DESC);
        protocol.writeI64(show_ad_interval);
        protocol.writeFieldEnd();

        // Written unconditionally like the other numeric fields, even when setStartTimeInt changed
        // the value without setting the slot.
        protocol.writeFieldBegin(START_TIME_FIELD_DESC);
        protocol.writeI32(start_time);
        protocol.writeFieldEnd();

        protocol.writeFieldBegin(END_TIME_FIELD_DESC);
        protocol.writeI32(end_time);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(ADMOB_AD_CACHE_TIME_INTERVAL_FIELD_DESC);
        protocol.writeI32(admob_ad_cache_time_interval);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(AUTO_CLOSE_LOCKER_TIME_FIELD_DESC);
        protocol.writeI32(auto_close_locker_time);
        protocol.writeFieldEnd();
        // This STOP marker is what ends read's loop on the receiving side.
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }


    /**
     * Keys are the descriptor names, such as "enable" or "ad_needed". Missing keys leave their
     * fields untouched, as in the binary read. Because has() guards each key, a present value that
     * cannot be converted yields 0 from optInt or optLong rather than an error. Any exception
     * inside the try, including a NullPointerException for a null json, is rethrown as a
     * TException.
     */
    public void read(JSONObject json)
            throws TException {
        // Runs before any key is applied, so it sees the object as it was beforehand. With an
        // empty body it has no effect either way.
        validate();
        try {
            if (json.has(ENABLE_FIELD_DESC.name)) {
                enable = json.optInt(ENABLE_FIELD_DESC.name);
                setEnableIsSet(true);
            }
            if (json.has(AD_NEEDED_FIELD_DESC.name)) {
                ad_needed = json.optInt(AD_NEEDED_FIELD_DESC.name);
                setAd_neededIsSet(true);
            }
            if (json.has(BLOCK_HOME_FIELD_DESC.name)) {
                block_home = json.optInt(BLOCK_HOME_FIELD_DESC.name);
                setBlock_homeIsSet(true);
            }
            if (json.has(ENFORCE_COUNT_FIELD_DESC.name)) {
                enforce_count = json.optInt(ENFORCE_COUNT_FIELD_DESC.name);
                setEnforce_countIsSet(true);
            }
            if (json.has(AUTO_ENFORCE_FIELD_DESC.name)) {
                auto_enforce = json.optInt(AUTO_ENFORCE_FIELD_DESC.name);
                setAuto_enforceIsSet(true);
            }
            if (json.has(FIRST_AUTO_ENFORCE_ON_TIME_FIELD_DESC.name)) {
                first_auto_enforce_on_time = json.optLong(FIRST_AUTO_ENFORCE_ON_TIME_FIELD_DESC.name);
                setFirst_auto_enforce_on_timeIsSet(true);
            }
            if (json.has(AUTO_ENFORCE_ON_TIME_FIELD_DESC.name)) {
                auto_enforce_on_time = json.optLong(AUTO_ENFORCE_ON_TIME_FIELD_DESC.name);
                setAuto_enforce_on_timeIsSet(true);
            }
            if (json.has(DAILY_COUNT_LIMIT_FIELD_DESC.name)) {
                daily_count_limit = json.optInt(DAILY_COUNT_LIMIT_FIELD_DESC.name);
                setDaily_count_limitIsSet(true);
            }
            if (json.has(TIME_INTERVAL_LIMIT_FIELD_DESC.name)) {
                time_interval_limit = json.optLong(TIME_INTERVAL_LIMIT_FIELD_DESC.name);
                setTime_interval_limitIsSet(true);
            }
            if (json.has(SHOW_ICON_FIELD_DESC.name)) {
                show_icon = json.optInt(SHOW_ICON_FIELD_DESC.name);
                setShow_iconIsSet(true);
            }
            if (json.has(SHOW_TITLE_FIELD_DESC.name)) {
                show_title = json.optInt(SHOW_TITLE_FIELD_DESC.name);
                setShow_titleIsSet(true);
            }
            // optString converts a non-string JSON value to its string form instead of rejecting
            // it. There is no slot to set.
            if (json.has(TITLE_FIELD_DESC.name)) {
                title = json.optString(TITLE_FIELD_DESC.name);
            }
            if (json.has(BACKGROUND_URL_FIELD_DESC.name)) {
                background_url = json.optString(BACKGROUND_URL_FIELD_DESC.name);
            }
            if (json.has(PRELOAD_AD_INTERVAL_FIELD_DESC.name)) {
                preload_ad_interval = json.optLong(PRELOAD_AD_INTERVAL_FIELD_DESC.name);
                setPreload_ad_intervalIsSet(true);
            }
            if (json.has(LOAD_AD_INTERVAL_FIELD_DESC.name)) {
                load_ad_interval = json.optLong(LOAD_AD_INTERVAL_FIELD_DESC.name);
                setLoad_ad_intervalIsSet(true);
            }
            if (json.has(SHOW_AD_INTERVAL_FIELD_DESC.name)) {
                show_ad_interval = json.optLong(SHOW_AD_INTERVAL_FIELD_DESC.name);
                setShow_ad_intervalIsSet(true);
            }
            // The four fields from start_time on assign through this and then set their slots with
            // the flag setters, matching the binary read.
            if (json.has(START_TIME_FIELD_DESC.name)) {
                this.start_time = json.optInt(START_TIME_FIELD_DESC.name);
                setStartTime(true);
            }
            if (json.has(END_TIME_FIELD_DESC.name)) {
                this.end_time = json.optInt(END_TIME_FIELD_DESC.name);
                setEndTime(true);
            }
            if (json.has(ADMOB_AD_CACHE_TIME_INTERVAL_FIELD_DESC.name)) {
                this.admob_ad_cache_time_interval = json.optInt(ADMOB_AD_CACHE_TIME_INTERVAL_FIELD_DESC.name);
                setAdmobTimeIntervalTime(true);
            }
            if (json.has(AUTO_CLOSE_LOCKER_TIME_FIELD_DESC.name)) {
                this.auto_close_locker_time = json.optInt(AUTO_CLOSE_LOCKER_TIME_FIELD_DESC.name);
                setAutoCloseLockerTime(true);
            }
            return;
        } catch (Exception e) {
            throw new TException(e);
        }
    }


    /**
     * Adds or replaces keys in the caller's object rather than building a new one, so unrelated
     * keys stay. Every numeric field is written regardless of its slot, and the Strings only when
     * non-null. Any exception, such as the NullPointerException from a null json, becomes a
     * TException.
     */
    public void write(JSONObject json)
            throws TException {
        validate();
        try {
            // Integer.valueOf and Long.valueOf box the primitives so each value goes through put's
            // Object overload, and the long fields stay longs in the JSON object.
            json.put(ENABLE_FIELD_DESC.name, Integer.valueOf(enable));
            json.put(AD_NEEDED_FIELD_DESC.name, Integer.valueOf(ad_needed));
            json.put(BLOCK_HOME_FIELD_DESC.name, Integer.valueOf(block_home));
            json.put(ENFORCE_COUNT_FIELD_DESC.name, Integer.valueOf(enforce_count));
            json.put(AUTO_ENFORCE_FIELD_DESC.name, Integer.valueOf(auto_enforce));
            json.put(FIRST_AUTO_ENFORCE_ON_TIME_FIELD_DESC.name, Long.valueOf(first_auto_enforce_on_time));
            json.put(AUTO_ENFORCE_ON_TIME_FIELD_DESC.name, Long.valueOf(auto_enforce_on_time));
            json.put(DAILY_COUNT_LIMIT_FIELD_DESC.name, Integer.valueOf(daily_count_limit));
            json.put(TIME_INTERVAL_LIMIT_FIELD_DESC.name, Long.valueOf(time_interval_limit));
            json.put(SHOW_ICON_FIELD_DESC.name, Integer.valueOf(show_icon));
            json.put(SHOW_TITLE_FIELD_DESC.name, Integer.valueOf(show_title));
            // Skipping a null title leaves any value the caller's object already had under this
            // key in place.
            if (title != null) {
                json.put(TITLE_FIELD_DESC.name, title);
            }
            if (background_url != null) {
                json.put(BACKGROUND_URL_FIELD_DESC.name, background_url);
            }
            json.put(PRELOAD_AD_INTERVAL_FIELD_DESC.name, Long.valueOf(preload_ad_interval));
            json.put(LOAD_AD_INTERVAL_FIELD_DESC.name, Long.valueOf(load_ad_interval));
            json.put(SHOW_AD_INTERVAL_FIELD_DESC.name, Long.valueOf(show_ad_interval));

            json.put(START_TIME_FIELD_DESC.name, Integer.valueOf(this.start_time));
            json.put(END_TIME_FIELD_DESC.name, Integer.valueOf(this.end_time));
            json.put(ADMOB_AD_CACHE_TIME_INTERVAL_FIELD_DESC.name, Integer.valueOf(this.admob_ad_cache_time_interval));
            json.put(AUTO_CLOSE_LOCKER_TIME_FIELD_DESC.name, Integer.valueOf(this.auto_close_locker_time));
            return;
        } catch (Exception e) {
            throw new TException(e);
        }
    }


    /**
     * Empty: no required field or range is checked, so both read methods and both write methods
     * accept any combination of values and slots.
     */
    public void validate() {
    }
}
