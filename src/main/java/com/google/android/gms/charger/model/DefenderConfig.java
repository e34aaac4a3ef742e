/*
 * Holds ten configuration values (eight numbers, a string list and one string) and converts them
 * to and from Thrift protocols and org.json objects. Every instance starts from fixed defaults.
 * Each of the eight numeric values has a flag in __isset_vector that its setter, the full
 * constructor and the readers turn on, while the list and the string count as set whenever they
 * are non-null. All four serialization methods use the names and ids in the TField descriptors, so
 * what a write method emits is read back by the matching read. Readers overwrite only the values
 * present in their input.
 */
package com.google.android.gms.charger.model;

import org.apache.thrift.TException;
import com.google.android.mygms.common.thrift.ThriftStruct;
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
 * Each value has a getter, setter, unset and isSet method. For the eight numbers, unset only
 * clears the flag and leaves the stored number in place. For the list and the string, unset stores
 * null.
 */
public class DefenderConfig
  implements ThriftStruct
{
  /**
   * The eight ISSET_ID constants are indices 0 to 7 into __isset_vector, one per numeric value.
   * Their order is not the wire field-id order: enable is index 0 for field id 1, and
   * wake_up_duration is index 7 for field id 43.
   */
  private static final int __DAILY_COUNT_LIMIT_ISSET_ID = 1;
  private static final int __ENABLE_ISSET_ID = 0;
  private static final int __PRELOAD_AD_ON_POLL_INTERVAL_ISSET_ID = 6;
  private static final int __PRELOAD_AD_ON_POLL_ISSET_ID = 5;
  private static final int __PRELOAD_AD_ON_SCREEN_OFF_ISSET_ID = 4;
  private static final int __SHOW_CLOSE_BUTTON_ISSET_ID = 3;
  private static final int __TIME_INTERVAL_LIMIT_ISSET_ID = 2;
  private static final int __WAKE_UP_DURATION_ISSET_ID = 7;
  private static final TStruct STRUCT_DESC = new TStruct("");
  /**
   * Each descriptor pairs the JSON key, the Thrift type and the field id. read(TProtocol) switches
   * on the same ids (1, 10, 11, 12, 20, 30, 40, 41, 42, 43), so changing an id here must be
   * matched in that switch.
   */
  private static final TField ENABLE_FIELD_DESC = new TField("enable", TType.I32, (short) 1);
  private static final TField DAILY_COUNT_LIMIT_FIELD_DESC = new TField("daily_count_limit", TType.I32, (short) 10);
  private static final TField TIME_INTERVAL_LIMIT_FIELD_DESC = new TField("time_interval_limit", TType.I64, (short) 11);
  private static final TField TIME_PERIOD_LIMIT_FIELD_DESC = new TField("time_period_limit", TType.LIST, (short) 12);
  private static final TField SHOW_CLOSE_BUTTON_FIELD_DESC = new TField("show_close_button", TType.I32, (short) 20);
  private static final TField BACKGROUND_URL_FIELD_DESC = new TField("background_url", TType.STRING, (short) 30);
  private static final TField PRELOAD_AD_ON_SCREEN_OFF_FIELD_DESC  = new TField("preload_ad_on_screen_off", TType.I32, (short) 40);
  private static final TField PRELOAD_AD_ON_POLL_FIELD_DESC = new TField("preload_ad_on_poll", TType.I32, (short) 41);
  private static final TField PRELOAD_AD_ON_POLL_INTERVAL_FIELD_DESC = new TField("preload_ad_on_poll_interval", TType.I64, (short) 42);
  private static final TField WAKE_UP_DURATION_FIELD_DESC = new TField("wake_up_duration", TType.I64, (short) 43);
  /**
   * Sized 8, one slot per ISSET_ID, so adding a numeric value needs a new index and a larger
   * array. The array starts all false, so a fresh instance reports no number as set even though
   * each holds a default.
   */
  private boolean[] __isset_vector = new boolean[8];
  private int enable;
  private int daily_count_limit;
  private long time_interval_limit;
  /**
   * Raw Vector that is read back as Strings. The copy constructor and both writers cast each
   * element to String and throw ClassCastException on anything else.
   */
  private Vector time_period_limit;
  private int show_close_button;
  private int preload_ad_on_screen_off;
  private int preload_ad_on_poll;
  private long preload_ad_on_poll_interval;
  private long wake_up_duration;
  private String background_url;
  
  /**
   * Gives every value a default without touching the flags. isSet therefore returns false for the
   * eight numbers but true for time_period_limit, which starts as a one-entry list. background_url
   * stays null and so unset.
   */
  public DefenderConfig()
  {
    enable = 1;
    daily_count_limit = 10;
    time_interval_limit = 3600000L;
    time_period_limit = new Vector();
    time_period_limit.addElement("8:00:00-22:00:00");
    show_close_button = 1;
    preload_ad_on_screen_off = 1;
    preload_ad_on_poll = 1;
    preload_ad_on_poll_interval = 1800000L;
    wake_up_duration = 60000L;
  }
  
  /**
   * Runs the default constructor first, then overwrites all ten values and turns on all eight
   * numeric flags.
   */
  public DefenderConfig(int enable, int daily_count_limit, long time_interval_limit, Vector time_period_limit, int show_close_button, String background_url, int preload_ad_on_screen_off, int preload_ad_on_poll, long preload_ad_on_poll_interval, long wake_up_duration)
  {
    this();
    this.enable = enable;
    setEnableIsSet(true);
    this.daily_count_limit = daily_count_limit;
    setDaily_count_limitIsSet(true);
    this.time_interval_limit = time_interval_limit;
    setTime_interval_limitIsSet(true);
    // The given Vector is stored by reference, replacing the default list. Passing null leaves
    // time_period_limit unset.
    this.time_period_limit = time_period_limit;
    this.show_close_button = show_close_button;
    setShow_close_buttonIsSet(true);
    // Passing null here leaves background_url unset, since its set state is only whether it is
    // non-null.
    this.background_url = background_url;
    this.preload_ad_on_screen_off = preload_ad_on_screen_off;
    setPreload_ad_on_screen_offIsSet(true);
    this.preload_ad_on_poll = preload_ad_on_poll;
    setPreload_ad_on_pollIsSet(true);
    this.preload_ad_on_poll_interval = preload_ad_on_poll_interval;
    setPreload_ad_on_poll_intervalIsSet(true);
    this.wake_up_duration = wake_up_duration;
    setWake_up_durationIsSet(true);
  }
  
  /**
   * Does not call the default constructor, so any value not copied below keeps Java's zero or null
   * rather than the configured defaults.
   */
  public DefenderConfig(DefenderConfig o)
  {
    // Copies the flags first so the copy's isSet methods answer as the source's do. arraycopy uses
    // the source length, which matches this array's 8.
    System.arraycopy(o.__isset_vector, 0, this.__isset_vector, 0, o.__isset_vector.length);
    this.enable = o.enable;
    this.daily_count_limit = o.daily_count_limit;
    this.time_interval_limit = o.time_interval_limit;
    // The list is rebuilt element by element so later additions to either instance do not show in
    // the other. A null source list leaves this list null.
    if (o.isSetTime_period_limit())
    {
      Vector vector = new Vector();
      Enumeration enumeration = o.time_period_limit.elements();
      for (; enumeration.hasMoreElements(); vector.addElement((String) enumeration.nextElement())) {}
      this.time_period_limit = vector;
    }
    this.show_close_button = o.show_close_button;
    // Strings are immutable, so sharing the reference is enough. A null source leaves this field
    // null too.
    if (o.isSetBackground_url()) {
      this.background_url = o.background_url;
    }
    this.preload_ad_on_screen_off = o.preload_ad_on_screen_off;
    this.preload_ad_on_poll = o.preload_ad_on_poll;
    this.preload_ad_on_poll_interval = o.preload_ad_on_poll_interval;
    this.wake_up_duration = o.wake_up_duration;
  }
  
  /**
   * Delegates to the copy constructor, so the copy has its own list and the same flags.
   */
  public DefenderConfig deepCopy()
  {
    return new DefenderConfig(this);
  }
  
  /**
   * Restores the defaults of the default constructor and nulls background_url. It leaves
   * __isset_vector as it was, so flags turned on earlier still report set after the reset.
   */
  public void clear()
  {
    this.enable = 1;
    this.daily_count_limit = 10;
    this.time_interval_limit = 3600000L;
    // A new Vector is created rather than emptying the old one, so callers holding the Vector from
    // getTime_period_limit keep the old contents.
    time_period_limit = new Vector();
    time_period_limit.addElement("8:00:00-22:00:00");
    show_close_button = 1;
    background_url = null;
    preload_ad_on_screen_off = 1;
    preload_ad_on_poll = 1;
    preload_ad_on_poll_interval = 1800000L;
    wake_up_duration = 60000L;
  }
  
  public int getEnable()
  {
    return this.enable;
  }
  
  public void setEnable(int enable)
  {
    this.enable = enable;
    setEnableIsSet(true);
  }
  
  /**
   * Clears only the flag: getEnable still returns the last stored value, and both write methods
   * still emit it because they write numbers regardless of flags. The other seven unset methods
   * behave the same way.
   */
  public void unsetEnable()
  {
    this.__isset_vector[__ENABLE_ISSET_ID] = false;
  }
  
  public boolean isSetEnable()
  {
    return this.__isset_vector[__ENABLE_ISSET_ID];
  }
  
  /**
   * Writes the flag directly without changing the value. The other seven numeric set...IsSet
   * methods follow the same pattern.
   */
  public void setEnableIsSet(boolean isSet)
  {
    this.__isset_vector[__ENABLE_ISSET_ID] = isSet;
  }

  public int getDaily_count_limit()
  {
    return this.daily_count_limit;
  }
  
  public void setDaily_count_limit(int daily_count_limit)
  {
    this.daily_count_limit = daily_count_limit;
    setDaily_count_limitIsSet(true);
  }
  
  public void unsetDaily_count_limit()
  {
    this.__isset_vector[__DAILY_COUNT_LIMIT_ISSET_ID] = false;
  }
  
  public boolean isSetDaily_count_limit()
  {
    return this.__isset_vector[__DAILY_COUNT_LIMIT_ISSET_ID];
  }
  
  public void setDaily_count_limitIsSet(boolean isSet)
  {
    this.__isset_vector[__DAILY_COUNT_LIMIT_ISSET_ID] = isSet;
  }
  
  public long getTime_interval_limit()
  {
    return this.time_interval_limit;
  }
  
  public void setTime_interval_limit(long time_interval_limit)
  {
    this.time_interval_limit = time_interval_limit;
    setTime_interval_limitIsSet(true);
  }
  
  public void unsetTime_interval_limit()
  {
    this.__isset_vector[__TIME_INTERVAL_LIMIT_ISSET_ID] = false;
  }
  
  public boolean isSetTime_interval_limit()
  {
    return this.__isset_vector[__TIME_INTERVAL_LIMIT_ISSET_ID];
  }
  
  public void setTime_interval_limitIsSet(boolean isSet)
  {
    this.__isset_vector[__TIME_INTERVAL_LIMIT_ISSET_ID] = isSet;
  }
  
  /**
   * Treats a null list as empty, so callers get 0 instead of an exception after
   * unsetTime_period_limit.
   */
  public int getTime_period_limitSize()
  {
    return time_period_limit == null ? 0 : time_period_limit.size();
  }
  
  /**
   * Unlike the size method, returns null for an unset list, so callers must check before
   * iterating.
   */
  public Enumeration getTime_period_limitEnumeration()
  {
    return time_period_limit == null ? null : time_period_limit.elements();
  }
  
  /**
   * Creates the list lazily. Adding after unsetTime_period_limit therefore makes the value set
   * again with just this one element.
   */
  public void addToTime_period_limit(String elem)
  {
    if (time_period_limit == null) {
      time_period_limit = new Vector();
    }
    this.time_period_limit.addElement(elem);
  }
  
  /**
   * Returns the live Vector, not a copy. Changes made through it change this instance and what the
   * writers emit.
   */
  public Vector getTime_period_limit()
  {
    return this.time_period_limit;
  }
  
  public void setTime_period_limit(Vector time_period_limit)
  {
    this.time_period_limit = time_period_limit;
  }
  
  public void unsetTime_period_limit()
  {
    this.time_period_limit = null;
  }
  
  public boolean isSetTime_period_limit()
  {
    return this.time_period_limit != null;
  }
  
  /**
   * Passing true does nothing, because the list's set state is only whether it is non-null. Only
   * false has an effect: it nulls the list.
   */
  public void setTime_period_limitIsSet(boolean isSet)
  {
    if (!isSet) {
      this.time_period_limit = null;
    }
  }
  
  public int getShow_close_button()
  {
    return this.show_close_button;
  }
  
  public void setShow_close_button(int show_close_button)
  {
    this.show_close_button = show_close_button;
    setShow_close_buttonIsSet(true);
  }
  
  public void unsetShow_close_button()
  {
    this.__isset_vector[__SHOW_CLOSE_BUTTON_ISSET_ID] = false;
  }
  
  public boolean isSetShow_close_button()
  {
    return this.__isset_vector[__SHOW_CLOSE_BUTTON_ISSET_ID];
  }
  
  public void setShow_close_buttonIsSet(boolean isSet)
  {
    this.__isset_vector[__SHOW_CLOSE_BUTTON_ISSET_ID] = isSet;
  }
  
  public String getBackground_url()
  {
    return this.background_url;
  }
  
  public void setBackground_url(String background_url)
  {
    this.background_url = background_url;
  }
  
  public void unsetBackground_url()
  {
    this.background_url = null;
  }
  
  public boolean isSetBackground_url()
  {
    return this.background_url != null;
  }
  
  /**
   * Same rule as for the list: true has no effect, and false clears background_url to null.
   */
  public void setBackground_urlIsSet(boolean isSet)
  {
    if (!isSet) {
      this.background_url = null;
    }
  }
  
  public int getPreload_ad_on_screen_off()
  {
    return this.preload_ad_on_screen_off;
  }
  
  public void setPreload_ad_on_screen_off(int preload_ad_on_screen_off)
  {
    this.preload_ad_on_screen_off = preload_ad_on_screen_off;
    setPreload_ad_on_screen_offIsSet(true);
  }
  
  public void unsetPreload_ad_on_screen_off()
  {
    this.__isset_vector[__PRELOAD_AD_ON_SCREEN_OFF_ISSET_ID] = false;
  }
  
  public boolean isSetPreload_ad_on_screen_off()
  {
    return this.__isset_vector[__PRELOAD_AD_ON_SCREEN_OFF_ISSET_ID];
  }
  
  public void setPreload_ad_on_screen_offIsSet(boolean isSet)
  {
    this.__isset_vector[__PRELOAD_AD_ON_SCREEN_OFF_ISSET_ID] = isSet;
  }
  
  public int getPreload_ad_on_poll()
  {
    return this.preload_ad_on_poll;
  }
  
  public void setPreload_ad_on_poll(int preload_ad_on_poll)
  {
    this.preload_ad_on_poll = preload_ad_on_poll;
    setPreload_ad_on_pollIsSet(true);
  }
  
  public void unsetPreload_ad_on_poll()
  {
    this.__isset_vector[__PRELOAD_AD_ON_POLL_ISSET_ID] = false;
  }
  
  public boolean isSetPreload_ad_on_poll()
  {
    return this.__isset_vector[__PRELOAD_AD_ON_POLL_ISSET_ID];
  }
  
  public void setPreload_ad_on_pollIsSet(boolean isSet)
  {
    this.__isset_vector[__PRELOAD_AD_ON_POLL_ISSET_ID] = isSet;
  }
  
  public long getPreload_ad_on_poll_interval()
  {
    return this.preload_ad_on_poll_interval;
  }
  
  public void setPreload_ad_on_poll_interval(long preload_ad_on_poll_interval)
  {
    this.preload_ad_on_poll_interval = preload_ad_on_poll_interval;
    setPreload_ad_on_poll_intervalIsSet(true);
  }
  
  public void unsetPreload_ad_on_poll_interval()
  {
    this.__isset_vector[__PRELOAD_AD_ON_POLL_INTERVAL_ISSET_ID] = false;
  }
  
  public boolean isSetPreload_ad_on_poll_interval()
  {
    return this.__isset_vector[__PRELOAD_AD_ON_POLL_INTERVAL_ISSET_ID];
  }
  
  public void setPreload_ad_on_poll_intervalIsSet(boolean isSet)
  {
    this.__isset_vector[__PRELOAD_AD_ON_POLL_INTERVAL_ISSET_ID] = isSet;
  }
  
  public long getWake_up_duration()
  {
    return this.wake_up_duration;
  }
  
  public void setWake_up_duration(long wake_up_duration)
  {
    this.wake_up_duration = wake_up_duration;
    setWake_up_durationIsSet(true);
  }
  
  public void unsetWake_up_duration()
  {
    this.__isset_vector[__WAKE_UP_DURATION_ISSET_ID] = false;
  }
  
  public boolean isSetWake_up_duration()
  {
    return this.__isset_vector[__WAKE_UP_DURATION_ISSET_ID];
  }
  
  public void setWake_up_durationIsSet(boolean isSet)
  {
    this.__isset_vector[__WAKE_UP_DURATION_ISSET_ID] = isSet;
  }
  
  /**
   * Returns false for null or any other class; otherwise delegates to the typed overload.
   */
  public boolean equals(Object that)
  {
    if (that == null) {
      return false;
    }
    if ((that instanceof DefenderConfig)) {
      return equals((DefenderConfig) that);
    }
    return false;
  }
  
  /**
   * Compares the eight numbers by value alone, because their presence locals are fixed to true, so
   * the flags play no part here. The list and the string are compared only when either side is
   * non-null, and then both must be non-null and equal. Example: a fresh instance and one after
   * setEnable(1) are equal here, since enable is 1 in both.
   */
  public boolean equals(DefenderConfig that)
  {
    if (that == null) {
      return false;
    }
    boolean this_present_enable = true;
    boolean that_present_enable = true;
    if ((this_present_enable) || (that_present_enable))
    {
      if ((!this_present_enable) || (!that_present_enable)) {
        return false;
      }
      if (this.enable != that.enable) {
        return false;
      }
    }
    boolean this_present_daily_count_limit = true;
    boolean that_present_daily_count_limit = true;
    if ((this_present_daily_count_limit) || (that_present_daily_count_limit))
    {
      if ((!this_present_daily_count_limit) || (!that_present_daily_count_limit)) {
        return false;
      }
      if (this.daily_count_limit != that.daily_count_limit) {
        return false;
      }
    }
    boolean this_present_time_interval_limit = true;
    boolean that_present_time_interval_limit = true;
    if ((this_present_time_interval_limit) || (that_present_time_interval_limit))
    {
      if ((!this_present_time_interval_limit) || (!that_present_time_interval_limit)) {
        return false;
      }
      if (this.time_interval_limit != that.time_interval_limit) {
        return false;
      }
    }
    boolean this_present_time_period_limit = isSetTime_period_limit();
    boolean that_present_time_period_limit = that.isSetTime_period_limit();
    if ((this_present_time_period_limit) || (that_present_time_period_limit))
    {
      if ((!this_present_time_period_limit) || (!that_present_time_period_limit)) {
        return false;
      }
      // Vector.equals compares size and then elements in order, so the same periods in a different
      // order are not equal.
      if (!this.time_period_limit.equals(that.time_period_limit)) {
        return false;
      }
    }
    boolean this_present_show_close_button = true;
    boolean that_present_show_close_button = true;
    if ((this_present_show_close_button) || (that_present_show_close_button))
    {
      if ((!this_present_show_close_button) || (!that_present_show_close_button)) {
        return false;
      }
      if (this.show_close_button != that.show_close_button) {
        return false;
      }
    }
    boolean this_present_background_url = isSetBackground_url();
    boolean that_present_background_url = that.isSetBackground_url();
    if ((this_present_background_url) || (that_present_background_url))
    {
      if ((!this_present_background_url) || (!that_present_background_url)) {
        return false;
      }
      // Both strings are non-null by this point, since a null on either side has already returned
      // false or skipped this block.
      if (!this.background_url.equals(that.background_url)) {
        return false;
      }
    }
    boolean this_present_preload_ad_on_screen_off = true;
    boolean that_present_preload_ad_on_screen_off = true;
    if ((this_present_preload_ad_on_screen_off) || (that_present_preload_ad_on_screen_off))
    {
      if ((!this_present_preload_ad_on_screen_off) || (!that_present_preload_ad_on_screen_off)) {
        return false;
      }
      if (this.preload_ad_on_screen_off != that.preload_ad_on_screen_off) {
        return false;
      }
    }
    boolean this_present_preload_ad_on_poll = true;
    boolean that_present_preload_ad_on_poll = true;
    if ((this_present_preload_ad_on_poll) || (that_present_preload_ad_on_poll))
    {
      if ((!this_present_preload_ad_on_poll) || (!that_present_preload_ad_on_poll)) {
        return false;
      }
      if (this.preload_ad_on_poll != that.preload_ad_on_poll) {
        return false;
      }
    }
    boolean this_present_preload_ad_on_poll_interval = true;
    boolean that_present_preload_ad_on_poll_interval = true;
    if ((this_present_preload_ad_on_poll_interval) || (that_present_preload_ad_on_poll_interval))
    {
      if ((!this_present_preload_ad_on_poll_interval) || (!that_present_preload_ad_on_poll_interval)) {
        return false;
      }
      if (this.preload_ad_on_poll_interval != that.preload_ad_on_poll_interval) {
        return false;
      }
    }
    boolean this_present_wake_up_duration = true;
    boolean that_present_wake_up_duration = true;
    if ((this_present_wake_up_duration) || (that_present_wake_up_duration))
    {
      if ((!this_present_wake_up_duration) || (!that_present_wake_up_duration)) {
        return false;
      }
      if (this.wake_up_duration != that.wake_up_duration) {
        return false;
      }
    }
    return true;
  }
  
  /**
   * Returns the same value for every instance, so objects that are equal under equals always share
   * a hash code.
   */
  public int hashCode()
  {
    return 0;
  }
  
  /**
   * Orders by class name when the classes differ. Otherwise it compares value by value in field-id
   * order: the set flags first, then the values themselves only when this side is set. aThat must
   * not be null, since getClass is called on it.
   */
  public int compareTo(Object aThat)
  {
    if (!getClass().equals(aThat.getClass())) {
      return getClass().getName().compareTo(aThat.getClass().getName());
    }
    DefenderConfig that = (DefenderConfig) aThat;
    int lastComparison = 0;
    // TBaseHelper.compareTo on booleans ranks false before true. Example: for a fresh instance a
    // and an instance b after b.setEnable(1), a.compareTo(b) is negative at this first step even
    // though both hold 1.
    lastComparison = org.apache.thrift.TBaseHelper.compareTo(isSetEnable(), that.isSetEnable());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEnable())
    {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.enable, that.enable);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = org.apache.thrift.TBaseHelper.compareTo(isSetDaily_count_limit(), that.isSetDaily_count_limit());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDaily_count_limit())
    {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.daily_count_limit, that.daily_count_limit);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = org.apache.thrift.TBaseHelper.compareTo(isSetTime_interval_limit(), that.isSetTime_interval_limit());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTime_interval_limit())
    {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.time_interval_limit, that.time_interval_limit);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = org.apache.thrift.TBaseHelper.compareTo(isSetTime_period_limit(), that.isSetTime_period_limit());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTime_period_limit())
    {
      // Delegates to TBaseHelper's list comparison. This runs only when both lists are non-null,
      // since the set comparison above has already returned otherwise.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.time_period_limit, that.time_period_limit);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = org.apache.thrift.TBaseHelper.compareTo(isSetShow_close_button(), that.isSetShow_close_button());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetShow_close_button())
    {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.show_close_button, that.show_close_button);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = org.apache.thrift.TBaseHelper.compareTo(isSetBackground_url(), that.isSetBackground_url());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBackground_url())
    {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.background_url, that.background_url);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = org.apache.thrift.TBaseHelper.compareTo(isSetPreload_ad_on_screen_off(), that.isSetPreload_ad_on_screen_off());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPreload_ad_on_screen_off())
    {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.preload_ad_on_screen_off, that.preload_ad_on_screen_off);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = org.apache.thrift.TBaseHelper.compareTo(isSetPreload_ad_on_poll(), that.isSetPreload_ad_on_poll());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPreload_ad_on_poll())
    {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.preload_ad_on_poll, that.preload_ad_on_poll);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = org.apache.thrift.TBaseHelper.compareTo(isSetPreload_ad_on_poll_interval(), that.isSetPreload_ad_on_poll_interval());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPreload_ad_on_poll_interval())
    {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.preload_ad_on_poll_interval, that.preload_ad_on_poll_interval);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = org.apache.thrift.TBaseHelper.compareTo(isSetWake_up_duration(), that.isSetWake_up_duration());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetWake_up_duration())
    {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.wake_up_duration, that.wake_up_duration);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Reached only when every flag matches and every set value compares equal.
    return 0;
  }

  /**
   * Loops over field headers until the STOP marker, dispatching on field id. Values and flags
   * change only for fields that arrive, so earlier state is not cleared and fields missing from
   * the stream keep their current values.
   */
  @Override
  public void read(TProtocol iprot)
    throws TException
  {
    iprot.readStructBegin();
    for (;;)
    {
      // A header of type STOP ends the struct; that header gets no matching readFieldEnd.
      TField schemeField = iprot.readFieldBegin();
      if (schemeField.type == TType.STOP) {
        break;
      }
      short fieldId = schemeField.id;
      switch (fieldId)
      {
      case 1:
        // A field id that arrives with an unexpected type is passed to TProtocolUtil.skip, and the
        // field and its flag stay unchanged. This applies to every case below and to unknown ids.
        if (schemeField.type == TType.I32)
        {
          this.enable = iprot.readI32();
          setEnableIsSet(true);
        }
        else
        {
          TProtocolUtil.skip(iprot, schemeField.type);
        }
        break;
      case 10:
        if (schemeField.type == TType.I32)
        {
          this.daily_count_limit = iprot.readI32();
          setDaily_count_limitIsSet(true);
        }
        else
        {
          TProtocolUtil.skip(iprot, schemeField.type);
        }
        break;
      case 11:
        if (schemeField.type == TType.I64)
        {
          this.time_interval_limit = iprot.readI64();
          setTime_interval_limitIsSet(true);
        }
        else
        {
          TProtocolUtil.skip(iprot, schemeField.type);
        }
        break;
      case 12:
        if (schemeField.type == TType.LIST)
        {
          TList _list_1 = iprot.readListBegin();
          // The Vector is sized from the declared element count. It replaces any existing list,
          // including the default entry, rather than appending to it.
          this.time_period_limit = new Vector(_list_1.size);
          for (int _i2 = 0; _i2 < _list_1.size; _i2++)
          {
            String _elem = iprot.readString();
            this.time_period_limit.addElement(_elem);
          }
          iprot.readListEnd();
        }
        else
        {
          TProtocolUtil.skip(iprot, schemeField.type);
        }
        break;
      case 20:
        if (schemeField.type == TType.I32)
        {
          this.show_close_button = iprot.readI32();
          setShow_close_buttonIsSet(true);
        }
        else
        {
          TProtocolUtil.skip(iprot, schemeField.type);
        }
        break;
      case 30:
        // background_url has no flag, so reading a string makes it set simply by making it
        // non-null.
        if (schemeField.type == TType.STRING) {
          this.background_url = iprot.readString();
        } else {
          TProtocolUtil.skip(iprot, schemeField.type);
        }
        break;
      case 40:
        if (schemeField.type == TType.I32)
        {
          this.preload_ad_on_screen_off = iprot.readI32();
          setPreload_ad_on_screen_offIsSet(true);
        }
        else
        {
          TProtocolUtil.skip(iprot, schemeField.type);
        }
        break;
      case 41:
        if (schemeField.type == TType.I32)
        {
          this.preload_ad_on_poll = iprot.readI32();
          setPreload_ad_on_pollIsSet(true);
        }
        else
        {
          TProtocolUtil.skip(iprot, schemeField.type);
        }
        break;
      case 42:
        if (schemeField.type == TType.I64)
        {
          this.preload_ad_on_poll_interval = iprot.readI64();
          setPreload_ad_on_poll_intervalIsSet(true);
        }
        else
        {
          TProtocolUtil.skip(iprot, schemeField.type);
        }
        break;
      case 43:
        if (schemeField.type == TType.I64)
        {
          this.wake_up_duration = iprot.readI64();
          setWake_up_durationIsSet(true);
        }
        else
        {
          TProtocolUtil.skip(iprot, schemeField.type);
        }
        break;
      // Ids other than the ten known ones are skipped, so streams carrying extra fields still
      // parse.
      default:
        TProtocolUtil.skip(iprot, schemeField.type);
        break;
      }
      // Called for every field, whether read or skipped, to keep the protocol aligned before the
      // next header.
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();

    // validate has an empty body, so this call rejects no input.
    validate();
  }
  
  /**
   * Writes the eight numbers unconditionally, whatever their flags, and the list and string only
   * when non-null. Fields go out in ascending id order and end with a STOP marker.
   */
  @Override
  public void write(TProtocol oprot)
    throws TException
  {
    validate();

    oprot.writeStructBegin(STRUCT_DESC);

    oprot.writeFieldBegin(ENABLE_FIELD_DESC);
    oprot.writeI32(this.enable);
    oprot.writeFieldEnd();

    oprot.writeFieldBegin(DAILY_COUNT_LIMIT_FIELD_DESC);
    oprot.writeI32(this.daily_count_limit);
    oprot.writeFieldEnd();

    oprot.writeFieldBegin(TIME_INTERVAL_LIMIT_FIELD_DESC);
    oprot.writeI64(this.time_interval_limit);
    oprot.writeFieldEnd();

    // A null list is omitted rather than written empty, so a reader keeps its own current list for
    // this field.
    if (this.time_period_limit != null)
    {
      oprot.writeFieldBegin(TIME_PERIOD_LIMIT_FIELD_DESC);
      // The list header records element type STRING and the current size, which read(TProtocol)
      // uses as its loop count.
      oprot.writeListBegin(new TList(TType.STRING, this.time_period_limit.size()));
      Enumeration _iter3 = this.time_period_limit.elements();
      while (_iter3.hasMoreElements())
      {
        String _iter4 = (String) _iter3.nextElement();
        oprot.writeString(_iter4);
      }
      oprot.writeListEnd();
      oprot.writeFieldEnd();
    }

    oprot.writeFieldBegin(SHOW_CLOSE_BUTTON_FIELD_DESC);
    oprot.writeI32(this.show_close_button);
    oprot.writeFieldEnd();

    if (this.background_url != null)
    {
      oprot.writeFieldBegin(BACKGROUND_URL_FIELD_DESC);
      oprot.writeString(this.background_url);
      oprot.writeFieldEnd();
    }

    oprot.writeFieldBegin(PRELOAD_AD_ON_SCREEN_OFF_FIELD_DESC);
    oprot.writeI32(this.preload_ad_on_screen_off);
    oprot.writeFieldEnd();

    oprot.writeFieldBegin(PRELOAD_AD_ON_POLL_FIELD_DESC);
    oprot.writeI32(this.preload_ad_on_poll);
    oprot.writeFieldEnd();

    oprot.writeFieldBegin(PRELOAD_AD_ON_POLL_INTERVAL_FIELD_DESC);
    oprot.writeI64(this.preload_ad_on_poll_interval);
    oprot.writeFieldEnd();

    oprot.writeFieldBegin(WAKE_UP_DURATION_FIELD_DESC);
    oprot.writeI64(this.wake_up_duration);
    oprot.writeFieldEnd();

    // The stop marker is what ends the read loop on the receiving side; without it read(TProtocol)
    // would keep reading headers.
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }
  
  /**
   * Despite its name, oprot is the input here. Each key is looked up by descriptor name and read
   * only when present, so missing keys leave the current values and flags untouched.
   */
  public void read(JSONObject oprot)
    throws TException
  {
    validate();

    try
    {
      // has only checks that the key exists. optInt then converts the value, returning 0 when it
      // cannot be read as a number, and the flag is turned on either way.
      if (oprot.has(ENABLE_FIELD_DESC.name))
      {
        this.enable = oprot.optInt(ENABLE_FIELD_DESC.name);
        setEnableIsSet(true);
      }
      if (oprot.has(DAILY_COUNT_LIMIT_FIELD_DESC.name))
      {
        this.daily_count_limit = oprot.optInt(DAILY_COUNT_LIMIT_FIELD_DESC.name);
        setDaily_count_limitIsSet(true);
      }
      if (oprot.has(TIME_INTERVAL_LIMIT_FIELD_DESC.name))
      {
        this.time_interval_limit = oprot.optLong(TIME_INTERVAL_LIMIT_FIELD_DESC.name);
        setTime_interval_limitIsSet(true);
      }
      if (oprot.has(TIME_PERIOD_LIMIT_FIELD_DESC.name))
      {
        // optJSONArray returns null when the value is not an array; length() then throws
        // NullPointerException, which the catch below rethrows as TException. Elements go through
        // optString, so non-string elements are stored as their text form.
        JSONArray _list_7 = oprot.optJSONArray(TIME_PERIOD_LIMIT_FIELD_DESC.name);
        this.time_period_limit = new Vector(_list_7.length());
        for (int i = 0; i < _list_7.length(); i++)
        {
          String _elem9 = _list_7.optString(i);
          this.time_period_limit.addElement(_elem9);
        }
      }
      if (oprot.has(SHOW_CLOSE_BUTTON_FIELD_DESC.name))
      {
        this.show_close_button = oprot.optInt(SHOW_CLOSE_BUTTON_FIELD_DESC.name);
        setShow_close_buttonIsSet(true);
      }
      if (oprot.has(BACKGROUND_URL_FIELD_DESC.name)) {
        // optString turns a non-string value into text, so background_url becomes non-null, and so
        // set, whenever the key exists.
        this.background_url = oprot.optString(BACKGROUND_URL_FIELD_DESC.name);
      }
      if (oprot.has(PRELOAD_AD_ON_SCREEN_OFF_FIELD_DESC.name))
      {
        this.preload_ad_on_screen_off = oprot.optInt(PRELOAD_AD_ON_SCREEN_OFF_FIELD_DESC.name);
        setPreload_ad_on_screen_offIsSet(true);
      }
      if (oprot.has(PRELOAD_AD_ON_POLL_FIELD_DESC.name))
      {
        this.preload_ad_on_poll = oprot.optInt(PRELOAD_AD_ON_POLL_FIELD_DESC.name);
        setPreload_ad_on_pollIsSet(true);
      }
      if (oprot.has(PRELOAD_AD_ON_POLL_INTERVAL_FIELD_DESC.name))
      {
        this.preload_ad_on_poll_interval = oprot.optLong(PRELOAD_AD_ON_POLL_INTERVAL_FIELD_DESC.name);
        setPreload_ad_on_poll_intervalIsSet(true);
      }
      if (oprot.has(WAKE_UP_DURATION_FIELD_DESC.name))
      {
        this.wake_up_duration = oprot.optLong(WAKE_UP_DURATION_FIELD_DESC.name);
        setWake_up_durationIsSet(true);
      }
    }
    catch (Exception e)
    {
      // Every exception from the JSON calls is wrapped, so callers only need to handle TException.
      throw new TException(e);
    }
  }
  
  /**
   * Adds every value to the given JSONObject under its descriptor name, replacing any existing
   * keys with those names. As in write(TProtocol), the eight numbers are always written and the
   * list and string only when non-null.
   */
  @Override
  public void write(JSONObject oprot)
    throws TException
  {
    validate();

    try
    {
      oprot.put(ENABLE_FIELD_DESC.name, this.enable);
      
      oprot.put(DAILY_COUNT_LIMIT_FIELD_DESC.name, this.daily_count_limit);
      
      oprot.put(TIME_INTERVAL_LIMIT_FIELD_DESC.name, this.time_interval_limit);
      
      if (this.time_period_limit != null)
      {
        // The list becomes a JSONArray of the same strings in the same order, which
        // read(JSONObject) turns back into a Vector.
        JSONArray array = new JSONArray();
        Enumeration enumeration = this.time_period_limit.elements();
        while (enumeration.hasMoreElements())
        {
          String _iter12 = (String) enumeration.nextElement();
          array.put(_iter12);
        }
        oprot.put(TIME_PERIOD_LIMIT_FIELD_DESC.name, array);
      }
      oprot.put(SHOW_CLOSE_BUTTON_FIELD_DESC.name, this.show_close_button);
      
      if (this.background_url != null) {
        oprot.put(BACKGROUND_URL_FIELD_DESC.name, this.background_url);
      }
      oprot.put(PRELOAD_AD_ON_SCREEN_OFF_FIELD_DESC.name, this.preload_ad_on_screen_off);
      
      oprot.put(PRELOAD_AD_ON_POLL_FIELD_DESC.name, this.preload_ad_on_poll);
      
      oprot.put(PRELOAD_AD_ON_POLL_INTERVAL_FIELD_DESC .name, this.preload_ad_on_poll_interval);
      
      oprot.put(WAKE_UP_DURATION_FIELD_DESC.name, this.wake_up_duration);
    }
    catch (Exception e)
    {
      throw new TException(e);
    }
  }
  
  /**
   * The body is empty, so every combination of values passes and the validate calls in the four
   * serialization methods have no effect.
   */
  public void validate() {}
}
