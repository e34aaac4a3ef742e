/*
 * Holds one configuration record: thirteen int and long settings, one optional string and one
 * optional list of strings, as a Thrift struct. The record can be read from and written to either
 * a Thrift TProtocol stream or an org.json JSONObject. Each primitive field starts at a built-in
 * default, and a 13-slot boolean array records which primitives were explicitly assigned by a
 * setter, the full constructor or a reader; the string and the list count as set simply by being
 * non-null. Both readers overwrite only the fields present in their input and leave the rest at
 * their current values. Both writers always emit every primitive and emit the string and the list
 * only when they are non-null. equals, compareTo and the copy constructor work over the same field
 * set.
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
 * Serialization is written out by hand for two formats. The Thrift field ids are the short numbers
 * in the TField descriptors below, and they are separate from the isset indexes.
 */
public class NotificationConfig
  implements ThriftStruct
{
  /**
   * Indexes into __isset_vector, one for each primitive field, covering 0 through 12 with no gaps.
   * They are unrelated to wire ids: preload_ad_on_poll_interval, for example, uses index 11 but
   * wire id 43.
   */
  private static final int __BACK_DISMISS_ISSET_ID = 7;
  private static final int __DAILY_COUNT_LIMIT_ISSET_ID = 1;
  private static final int __DISMISS_ON_SCREEN_OFF_ISSET_ID = 5;
  private static final int __ENABLE_ISSET_ID = 0;
  private static final int __PRELOAD_AD_ON_POLL_INTERVAL_ISSET_ID = 11;
  private static final int __PRELOAD_AD_ON_POLL_ISSET_ID = 10;
  private static final int __PRELOAD_AD_ON_SCREEN_ON_ISSET_ID = 8;
  private static final int __PRELOAD_AD_ON_USER_PRESENT_ISSET_ID = 9;
  private static final int __SHOW_CLOSE_BUTTON_ISSET_ID = 6;
  private static final int __SHOW_ON_APP_ISSET_ID = 4;
  private static final int __SHOW_ON_HOME_ISSET_ID = 3;
  private static final int __TIME_INTERVAL_LIMIT_ISSET_ID = 2;
  private static final int __WAKE_UP_DURATION_ISSET_ID = 12;
  /**
   * Each descriptor pairs a name with a wire type and id. read(TProtocol) matches incoming fields
   * by id and type only. The JSON methods use only the name as the object key.
   */
  private static final TField BACKGROUND_URL_FIELD_DESC = new TField("background_url", TType.STRING, (short)30);
  private static final TField BACK_DISMISS_FIELD_DESC = new TField("back_dismiss", TType.I32, (short)21);
  private static final TField DAILY_COUNT_LIMIT_FIELD_DESC = new TField("daily_count_limit", TType.I32, (short)10);
  private static final TField DISMISS_ON_SCREEN_OFF_FIELD_DESC = new TField("dismiss_on_screen_off", TType.I32, (short)15);
  private static final TField ENABLE_FIELD_DESC = new TField("enable", TType.I32, (short)1);
  private static final TField PRELOAD_AD_ON_POLL_FIELD_DESC = new TField("preload_ad_on_poll", TType.I32, (short)42);
  private static final TField PRELOAD_AD_ON_POLL_INTERVAL_FIELD_DESC = new TField("preload_ad_on_poll_interval", TType.I64, (short)43);
  private static final TField PRELOAD_AD_ON_SCREEN_ON_FIELD_DESC = new TField("preload_ad_on_screen_on", TType.I32, (short)40);
  private static final TField PRELOAD_AD_ON_USER_PRESENT_FIELD_DESC = new TField("preload_ad_on_user_present", TType.I32, (short)41);
  /**
   * Assigned in the static block at the end of the class. That block runs after all the static
   * field initializers above, because static initializers execute in textual order.
   */
  private static final TStruct STRUCT_DESC;
  private static final TField SHOW_CLOSE_BUTTON_FIELD_DESC = new TField("show_close_button", TType.I32, (short)20);
  private static final TField SHOW_ON_APP_FIELD_DESC = new TField("show_on_app", TType.I32, (short)14);
  private static final TField SHOW_ON_HOME_FIELD_DESC = new TField("show_on_home", TType.I32, (short)13);
  private static final TField TIME_INTERVAL_LIMIT_FIELD_DESC = new TField("time_interval_limit", TType.I64, (short)11);
  private static final TField TIME_PERIOD_LIMIT_FIELD_DESC = new TField("time_period_limit", TType.LIST, (short)12);
  /**
   * Also assigned in the static block. Its id, 44, is the highest in use, and read(TProtocol)
   * handles it in its last case.
   */
  private static final TField WAKE_UP_DURATION_FIELD_DESC;
  /**
   * Has no isset flag: null means unset, and both writers omit the field when it is null.
   */
  private String background_url;
  private int back_dismiss;
  private int daily_count_limit;
  private int dismiss_on_screen_off;
  private int enable;
  private int preload_ad_on_poll;
  private long preload_ad_on_poll_interval;
  private int preload_ad_on_screen_on;
  private int preload_ad_on_user_present;
  private int show_close_button;
  private int show_on_app;
  private int show_on_home;
  private long time_interval_limit;
  /**
   * A raw Vector that is expected to hold only Strings, because both writers and the copy
   * constructor cast each element to String. Null means unset.
   */
  private Vector time_period_limit;
  /**
   * One flag for each primitive, indexed by the __*_ISSET_ID constants. The length 13 equals the
   * highest index plus one; a larger index would make a setter throw
   * ArrayIndexOutOfBoundsException.
   */
  private boolean[] __isset_vector = new boolean[13];
  private long wake_up_duration;
  
  /**
   * Assigns defaults to every field except background_url, which stays null. No isset flag is
   * raised, so isSetEnable() and the other primitive checks report false until something assigns a
   * value, yet both writers still emit these defaults.
   */
  public NotificationConfig()
  {
    this.enable = 1;
    this.daily_count_limit = 10;
    this.time_interval_limit = 3600000L;
    this.time_period_limit = new Vector();
    // The default list has exactly one entry, so on a new instance getTime_period_limitSize()
    // returns 1 and isSetTime_period_limit() returns true.
    this.time_period_limit.addElement("8:00:00-22:00:00");
    this.show_on_home = 1;
    this.show_on_app = 0;
    this.dismiss_on_screen_off = 1;
    this.show_close_button = 1;
    this.back_dismiss = 1;
    this.preload_ad_on_screen_on = 1;
    this.preload_ad_on_user_present = 1;
    this.preload_ad_on_poll = 1;
    this.preload_ad_on_poll_interval = 1800000L;
    this.wake_up_duration = 30000L;
  }
  
  /**
   * Copies the isset flags first and then every primitive value, so the copy matches the source
   * both in its values and in which fields count as set. This constructor does not call this(), so
   * the list and the url start as null here.
   */
  public NotificationConfig(NotificationConfig config)
  {
    // Copies config's full array length. Both arrays have 13 slots, so every flag is carried over.
    System.arraycopy(config.__isset_vector, 0, this.__isset_vector, 0, config.__isset_vector.length);
    this.enable = config.enable;
    this.daily_count_limit = config.daily_count_limit;
    this.time_interval_limit = config.time_interval_limit;
    // When the source list is null, this one stays null and the copy also reports the list as
    // unset. Otherwise the copy gets a new Vector holding the same String references, so adding to
    // or removing from one list leaves the other unchanged.
    if (config.isSetTime_period_limit())
    {
      Vector periods = new Vector();
      Enumeration enumeration = config.time_period_limit.elements();
      while (enumeration.hasMoreElements()) {
        // The cast makes a non-String element throw ClassCastException here, which aborts the
        // copy.
        periods.addElement((String)enumeration.nextElement());
      }
      this.time_period_limit = periods;
    }
    this.show_on_home = config.show_on_home;
    this.show_on_app = config.show_on_app;
    this.dismiss_on_screen_off = config.dismiss_on_screen_off;
    this.show_close_button = config.show_close_button;
    this.back_dismiss = config.back_dismiss;
    // Left null when the source has no url, which keeps the copy's unset state the same as the
    // source's.
    if (config.isSetBackground_url()) {
      this.background_url = config.background_url;
    }
    this.preload_ad_on_screen_on = config.preload_ad_on_screen_on;
    this.preload_ad_on_user_present = config.preload_ad_on_user_present;
    this.preload_ad_on_poll = config.preload_ad_on_poll;
    this.preload_ad_on_poll_interval = config.preload_ad_on_poll_interval;
    this.wake_up_duration = config.wake_up_duration;
  }
  
  /**
   * Starts from the defaults via this() and then overwrites every field, raising the isset flag of
   * each primitive. The list and the url have no flags; they count as set merely by being
   * non-null. The given Vector is stored by reference, not copied, so changes the caller makes to
   * it later show up in this object. Passing null leaves the list unset.
   */
  public NotificationConfig(int enable, int daily_count_limit, long time_interval_limit, Vector time_period_limit, int show_on_home, int show_on_app, int dismiss_on_screen_off, int show_close_button, int back_dismiss, String background_url, int preload_ad_on_screen_on, int preload_ad_on_user_present, int preload_ad_on_poll, long preload_ad_on_poll_interval, long wake_up_duration)
  {
    this();
    this.enable = enable;
    // Unlike this(), which assigns values without touching the flags, this constructor marks every
    // primitive as set, so isSet* and compareTo treat each one as present.
    setEnableIsSet(true);
    this.daily_count_limit = daily_count_limit;
    setDaily_count_limitIsSet(true);
    this.time_interval_limit = time_interval_limit;
    setTime_interval_limitIsSet(true);
    this.time_period_limit = time_period_limit;
    this.show_on_home = show_on_home;
    setShow_on_homeIsSet(true);
    this.show_on_app = show_on_app;
    setShow_on_appIsSet(true);
    this.dismiss_on_screen_off = dismiss_on_screen_off;
    setDismiss_on_screen_offIsSet(true);
    this.show_close_button = show_close_button;
    setShow_close_buttonIsSet(true);
    this.back_dismiss = back_dismiss;
    setBack_dismissIsSet(true);
    // A null argument leaves background_url unset, so both writers omit it.
    this.background_url = background_url;
    this.preload_ad_on_screen_on = preload_ad_on_screen_on;
    setPreload_ad_on_screen_onIsSet(true);
    this.preload_ad_on_user_present = preload_ad_on_user_present;
    setPreload_ad_on_user_presentIsSet(true);
    this.preload_ad_on_poll = preload_ad_on_poll;
    setPreload_ad_on_pollIsSet(true);
    this.preload_ad_on_poll_interval = preload_ad_on_poll_interval;
    setPreload_ad_on_poll_intervalIsSet(true);
    this.wake_up_duration = wake_up_duration;
    setWake_up_durationIsSet(true);
  }
  
  /**
   * Delegates to the copy constructor, so the list is newly allocated while its String elements
   * are shared with this object.
   */
  public NotificationConfig deepCopy()
  {
    return new NotificationConfig(this);
  }
  
  /**
   * Restores the same values as the default constructor and also sets background_url back to null.
   */
  public void clear()
  {
    this.enable = 1;
    this.daily_count_limit = 10;
    this.time_interval_limit = 3600000L;
    // Allocates a fresh Vector rather than emptying the old one, so a Vector previously returned
    // by getTime_period_limit keeps its contents.
    this.time_period_limit = new Vector();
    this.time_period_limit.addElement("8:00:00-22:00:00");
    this.show_on_home = 1;
    this.show_on_app = 0;
    this.dismiss_on_screen_off = 1;
    this.show_close_button = 1;
    this.back_dismiss = 1;
    this.background_url = null;
    this.preload_ad_on_screen_on = 1;
    this.preload_ad_on_user_present = 1;
    this.preload_ad_on_poll = 1;
    this.preload_ad_on_poll_interval = 1800000L;
    this.wake_up_duration = 30000L;
  }
  
  public int getEnable()
  {
    return this.enable;
  }
  
  /**
   * Every primitive setter follows this pattern: it stores the value and raises that field's isset
   * flag, and from then on compareTo treats the field as present.
   */
  public void setEnable(int enable)
  {
    this.enable = enable;
    setEnableIsSet(true);
  }
  
  /**
   * Clears only the flag. The stored value stays in place, and write and equals still use it.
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
   * Passing false has the same effect as unsetEnable(); the value itself is never changed.
   */
  public void setEnableIsSet(boolean value)
  {
    this.__isset_vector[__ENABLE_ISSET_ID] = value;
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
  
  public void setDaily_count_limitIsSet(boolean value)
  {
    this.__isset_vector[__DAILY_COUNT_LIMIT_ISSET_ID] = value;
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
  
  public void setTime_interval_limitIsSet(boolean value)
  {
    this.__isset_vector[__TIME_INTERVAL_LIMIT_ISSET_ID] = value;
  }
  
  /**
   * Returns 0 rather than throwing when the list has been unset to null.
   */
  public int getTime_period_limitSize()
  {
    if (this.time_period_limit == null) {
      return 0;
    }
    return this.time_period_limit.size();
  }
  
  /**
   * Returns null, not an empty enumeration, when the list is null, so callers must check for null
   * before iterating.
   */
  public Enumeration getTime_period_limitEnumeration()
  {
    if (this.time_period_limit == null) {
      return null;
    }
    return this.time_period_limit.elements();
  }
  
  /**
   * Creates an empty list on demand if the list was unset. For example, unsetTime_period_limit()
   * followed by addToTime_period_limit(p) leaves a list holding only p. Duplicate entries are
   * appended without any check.
   */
  public void addToTime_period_limit(String period)
  {
    if (this.time_period_limit == null) {
      this.time_period_limit = new Vector();
    }
    this.time_period_limit.addElement(period);
  }
  
  /**
   * Returns the live Vector, so any change made through it alters this object directly.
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
  
  /**
   * Presence is tracked by null rather than by __isset_vector, so an empty but non-null Vector
   * still counts as set.
   */
  public boolean isSetTime_period_limit()
  {
    return this.time_period_limit != null;
  }
  
  /**
   * Only false has an effect, which is to null the list. True cannot create a list; use
   * setTime_period_limit or addToTime_period_limit for that.
   */
  public void setTime_period_limitIsSet(boolean value)
  {
    if (!value) {
      this.time_period_limit = null;
    }
  }
  
  public int getShow_on_home()
  {
    return this.show_on_home;
  }
  
  public void setShow_on_home(int show_on_home)
  {
    this.show_on_home = show_on_home;
    setShow_on_homeIsSet(true);
  }
  
  public void unsetShow_on_home()
  {
    this.__isset_vector[__SHOW_ON_HOME_ISSET_ID] = false;
  }
  
  public boolean isSetShow_on_home()
  {
    return this.__isset_vector[__SHOW_ON_HOME_ISSET_ID];
  }
  
  public void setShow_on_homeIsSet(boolean value)
  {
    this.__isset_vector[__SHOW_ON_HOME_ISSET_ID] = value;
  }
  
  public int getShow_on_app()
  {
    return this.show_on_app;
  }
  
  public void setShow_on_app(int show_on_app)
  {
    this.show_on_app = show_on_app;
    setShow_on_appIsSet(true);
  }
  
  public void unsetShow_on_app()
  {
    this.__isset_vector[__SHOW_ON_APP_ISSET_ID] = false;
  }
  
  public boolean isSetShow_on_app()
  {
    return this.__isset_vector[__SHOW_ON_APP_ISSET_ID];
  }
  
  public void setShow_on_appIsSet(boolean value)
  {
    this.__isset_vector[__SHOW_ON_APP_ISSET_ID] = value;
  }
  
  public int getDismiss_on_screen_off()
  {
    return this.dismiss_on_screen_off;
  }
  
  public void setDismiss_on_screen_off(int dismiss_on_screen_off)
  {
    this.dismiss_on_screen_off = dismiss_on_screen_off;
    setDismiss_on_screen_offIsSet(true);
  }
  
  public void unsetDismiss_on_screen_off()
  {
    this.__isset_vector[__DISMISS_ON_SCREEN_OFF_ISSET_ID] = false;
  }
  
  public boolean isSetDismiss_on_screen_off()
  {
    return this.__isset_vector[__DISMISS_ON_SCREEN_OFF_ISSET_ID];
  }
  
  public void setDismiss_on_screen_offIsSet(boolean value)
  {
    this.__isset_vector[__DISMISS_ON_SCREEN_OFF_ISSET_ID] = value;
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
  
  public void setShow_close_buttonIsSet(boolean value)
  {
    this.__isset_vector[__SHOW_CLOSE_BUTTON_ISSET_ID] = value;
  }
  
  public int getBack_dismiss()
  {
    return this.back_dismiss;
  }
  
  public void setBack_dismiss(int back_dismiss)
  {
    this.back_dismiss = back_dismiss;
    setBack_dismissIsSet(true);
  }
  
  public void unsetBack_dismiss()
  {
    this.__isset_vector[__BACK_DISMISS_ISSET_ID] = false;
  }
  
  public boolean isSetBack_dismiss()
  {
    return this.__isset_vector[__BACK_DISMISS_ISSET_ID];
  }
  
  public void setBack_dismissIsSet(boolean value)
  {
    this.__isset_vector[__BACK_DISMISS_ISSET_ID] = value;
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
  
  /**
   * Like the list, the url's presence is tracked by null, so any non-null string, whatever its
   * content, counts as set.
   */
  public boolean isSetBackground_url()
  {
    return this.background_url != null;
  }
  
  /**
   * Only false has an effect, which is to null the url. True leaves the field as it was.
   */
  public void setBackground_urlIsSet(boolean value)
  {
    if (!value) {
      this.background_url = null;
    }
  }
  
  public int getPreload_ad_on_screen_on()
  {
    return this.preload_ad_on_screen_on;
  }
  
  public void setPreload_ad_on_screen_on(int preload_ad_on_screen_on)
  {
    this.preload_ad_on_screen_on = preload_ad_on_screen_on;
    setPreload_ad_on_screen_onIsSet(true);
  }
  
  public void unsetPreload_ad_on_screen_on()
  {
    this.__isset_vector[__PRELOAD_AD_ON_SCREEN_ON_ISSET_ID] = false;
  }
  
  public boolean isSetPreload_ad_on_screen_on()
  {
    return this.__isset_vector[__PRELOAD_AD_ON_SCREEN_ON_ISSET_ID];
  }
  
  public void setPreload_ad_on_screen_onIsSet(boolean value)
  {
    this.__isset_vector[__PRELOAD_AD_ON_SCREEN_ON_ISSET_ID] = value;
  }
  
  public int getPreload_ad_on_user_present()
  {
    return this.preload_ad_on_user_present;
  }
  
  public void setPreload_ad_on_user_present(int preload_ad_on_user_present)
  {
    this.preload_ad_on_user_present = preload_ad_on_user_present;
    setPreload_ad_on_user_presentIsSet(true);
  }
  
  public void unsetPreload_ad_on_user_present()
  {
    this.__isset_vector[__PRELOAD_AD_ON_USER_PRESENT_ISSET_ID] = false;
  }
  
  public boolean isSetPreload_ad_on_user_present()
  {
    return this.__isset_vector[__PRELOAD_AD_ON_USER_PRESENT_ISSET_ID];
  }
  
  public void setPreload_ad_on_user_presentIsSet(boolean value)
  {
    this.__isset_vector[__PRELOAD_AD_ON_USER_PRESENT_ISSET_ID] = value;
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
  
  public void setPreload_ad_on_pollIsSet(boolean value)
  {
    this.__isset_vector[__PRELOAD_AD_ON_POLL_ISSET_ID] = value;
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
  
  public void setPreload_ad_on_poll_intervalIsSet(boolean value)
  {
    this.__isset_vector[__PRELOAD_AD_ON_POLL_INTERVAL_ISSET_ID] = value;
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
  
  public void setWake_up_durationIsSet(boolean value)
  {
    this.__isset_vector[__WAKE_UP_DURATION_ISSET_ID] = value;
  }
  
  /**
   * Passes NotificationConfig instances, including subclasses, to the typed overload. Anything
   * else, including null, is unequal.
   */
  public boolean equals(Object object)
  {
    if (object == null) {
      return false;
    }
    if (object instanceof NotificationConfig) {
      return equals((NotificationConfig)object);
    }
    return false;
  }
  
  /**
   * Compares primitive values directly and ignores their isset flags, so a config whose enable
   * flag was unset still equals one that set enable to the same number. The list and the url are
   * examined only when at least one side has them. If both are null they match; if exactly one is
   * null they differ; otherwise Vector.equals (element by element, in order) and String.equals
   * decide.
   */
  public boolean equals(NotificationConfig config)
  {
    if (config == null) {
      return false;
    }
    if (this.enable != config.enable) {
      return false;
    }
    if (this.daily_count_limit != config.daily_count_limit) {
      return false;
    }
    if (this.time_interval_limit != config.time_interval_limit) {
      return false;
    }
    boolean thisSet = isSetTime_period_limit();
    boolean otherSet = config.isSetTime_period_limit();
    // Example: this has the list [a] and config has null. thisSet is true and otherSet is false,
    // so the inner test returns false.
    if ((thisSet) || (otherSet))
    {
      if ((!thisSet) || (!otherSet)) {
        return false;
      }
      if (!this.time_period_limit.equals(config.time_period_limit)) {
        return false;
      }
    }
    if (this.show_on_home != config.show_on_home) {
      return false;
    }
    if (this.show_on_app != config.show_on_app) {
      return false;
    }
    if (this.dismiss_on_screen_off != config.dismiss_on_screen_off) {
      return false;
    }
    if (this.show_close_button != config.show_close_button) {
      return false;
    }
    if (this.back_dismiss != config.back_dismiss) {
      return false;
    }
    thisSet = isSetBackground_url();
    otherSet = config.isSetBackground_url();
    if ((thisSet) || (otherSet))
    {
      if ((!thisSet) || (!otherSet)) {
        return false;
      }
      if (!this.background_url.equals(config.background_url)) {
        return false;
      }
    }
    if (this.preload_ad_on_screen_on != config.preload_ad_on_screen_on) {
      return false;
    }
    if (this.preload_ad_on_user_present != config.preload_ad_on_user_present) {
      return false;
    }
    if (this.preload_ad_on_poll != config.preload_ad_on_poll) {
      return false;
    }
    if (this.preload_ad_on_poll_interval != config.preload_ad_on_poll_interval) {
      return false;
    }
    return this.wake_up_duration == config.wake_up_duration;
  }
  
  public int hashCode()
  {
    return 0;
  }
  
  /**
   * Objects of different classes are ordered by their class names. Otherwise fields are visited in
   * ascending wire-id order. For each field, the isset flags are compared first, and the values
   * are compared only when both sides are set. The first nonzero result is returned. Passing null
   * throws NullPointerException at getClass().
   */
  public int compareTo(Object object)
  {
    if (!getClass().equals(object.getClass())) {
      return getClass().getName().compareTo(object.getClass().getName());
    }
    NotificationConfig other = (NotificationConfig)object;
    // Thrift's helper orders false before true. For example, if only this has enable set, the
    // helper compares true with false and returns a positive number, so this sorts after other
    // without any value being examined.
    int result = org.apache.thrift.TBaseHelper.compareTo(isSetEnable(), other.isSetEnable());
    if (result != 0) {
      return result;
    }
    // Reaching here means both flags agree, so checking this side alone tells whether both fields
    // are set.
    if ((isSetEnable()) && (0 != (result = org.apache.thrift.TBaseHelper.compareTo(this.enable, other.enable)))) {
      return result;
    }
    result = org.apache.thrift.TBaseHelper.compareTo(isSetDaily_count_limit(), other.isSetDaily_count_limit());
    if (result != 0) {
      return result;
    }
    if ((isSetDaily_count_limit()) && (0 != (result = org.apache.thrift.TBaseHelper.compareTo(this.daily_count_limit, other.daily_count_limit)))) {
      return result;
    }
    result = org.apache.thrift.TBaseHelper.compareTo(isSetTime_interval_limit(), other.isSetTime_interval_limit());
    if (result != 0) {
      return result;
    }
    if ((isSetTime_interval_limit()) && (0 != (result = org.apache.thrift.TBaseHelper.compareTo(this.time_interval_limit, other.time_interval_limit)))) {
      return result;
    }
    // For the list and the url, set means non-null. Two configs with null lists therefore skip the
    // value comparison for that field.
    result = org.apache.thrift.TBaseHelper.compareTo(isSetTime_period_limit(), other.isSetTime_period_limit());
    if (result != 0) {
      return result;
    }
    if ((isSetTime_period_limit()) && (0 != (result = org.apache.thrift.TBaseHelper.compareTo(this.time_period_limit, other.time_period_limit)))) {
      return result;
    }
    result = org.apache.thrift.TBaseHelper.compareTo(isSetShow_on_home(), other.isSetShow_on_home());
    if (result != 0) {
      return result;
    }
    if ((isSetShow_on_home()) && (0 != (result = org.apache.thrift.TBaseHelper.compareTo(this.show_on_home, other.show_on_home)))) {
      return result;
    }
    result = org.apache.thrift.TBaseHelper.compareTo(isSetShow_on_app(), other.isSetShow_on_app());
    if (result != 0) {
      return result;
    }
    if ((isSetShow_on_app()) && (0 != (result = org.apache.thrift.TBaseHelper.compareTo(this.show_on_app, other.show_on_app)))) {
      return result;
    }
    result = org.apache.thrift.TBaseHelper.compareTo(isSetDismiss_on_screen_off(), other.isSetDismiss_on_screen_off());
    if (result != 0) {
      return result;
    }
    if ((isSetDismiss_on_screen_off()) && (0 != (result = org.apache.thrift.TBaseHelper.compareTo(this.dismiss_on_screen_off, other.dismiss_on_screen_off)))) {
      return result;
    }
    result = org.apache.thrift.TBaseHelper.compareTo(isSetShow_close_button(), other.isSetShow_close_button());
    if (result != 0) {
      return result;
    }
    if ((isSetShow_close_button()) && (0 != (result = org.apache.thrift.TBaseHelper.compareTo(this.show_close_button, other.show_close_button)))) {
      return result;
    }
    result = org.apache.thrift.TBaseHelper.compareTo(isSetBack_dismiss(), other.isSetBack_dismiss());
    if (result != 0) {
      return result;
    }
    if ((isSetBack_dismiss()) && (0 != (result = org.apache.thrift.TBaseHelper.compareTo(this.back_dismiss, other.back_dismiss)))) {
      return result;
    }
    result = org.apache.thrift.TBaseHelper.compareTo(isSetBackground_url(), other.isSetBackground_url());
    if (result != 0) {
      return result;
    }
    // String values are compared through the helper with String.compareTo, which orders them
    // lexicographically.
    if ((isSetBackground_url()) && (0 != (result = org.apache.thrift.TBaseHelper.compareTo(this.background_url, other.background_url)))) {
      return result;
    }
    result = org.apache.thrift.TBaseHelper.compareTo(isSetPreload_ad_on_screen_on(), other.isSetPreload_ad_on_screen_on());
    if (result != 0) {
      return result;
    }
    if ((isSetPreload_ad_on_screen_on()) && (0 != (result = org.apache.thrift.TBaseHelper.compareTo(this.preload_ad_on_screen_on, other.preload_ad_on_screen_on)))) {
      return result;
    }
    result = org.apache.thrift.TBaseHelper.compareTo(isSetPreload_ad_on_user_present(), other.isSetPreload_ad_on_user_present());
    if (result != 0) {
      return result;
    }
    if ((isSetPreload_ad_on_user_present()) && (0 != (result = org.apache.thrift.TBaseHelper.compareTo(this.preload_ad_on_user_present, other.preload_ad_on_user_present)))) {
      return result;
    }
    result = org.apache.thrift.TBaseHelper.compareTo(isSetPreload_ad_on_poll(), other.isSetPreload_ad_on_poll());
    if (result != 0) {
      return result;
    }
    if ((isSetPreload_ad_on_poll()) && (0 != (result = org.apache.thrift.TBaseHelper.compareTo(this.preload_ad_on_poll, other.preload_ad_on_poll)))) {
      return result;
    }
    result = org.apache.thrift.TBaseHelper.compareTo(isSetPreload_ad_on_poll_interval(), other.isSetPreload_ad_on_poll_interval());
    if (result != 0) {
      return result;
    }
    if ((isSetPreload_ad_on_poll_interval()) && (0 != (result = org.apache.thrift.TBaseHelper.compareTo(this.preload_ad_on_poll_interval, other.preload_ad_on_poll_interval)))) {
      return result;
    }
    result = org.apache.thrift.TBaseHelper.compareTo(isSetWake_up_duration(), other.isSetWake_up_duration());
    if (result != 0) {
      return result;
    }
    if ((isSetWake_up_duration()) && (0 != (result = org.apache.thrift.TBaseHelper.compareTo(this.wake_up_duration, other.wake_up_duration)))) {
      return result;
    }
    // Zero means every flag matched and every value that was set on both sides matched. Values of
    // fields that are unset on both sides are not examined.
    return 0;
  }
  
  /**
   * Reads fields until the STOP marker, assigning each recognized field and raising its isset
   * flag. Fields missing from the input keep the value and flag this object already had, so
   * reading into a new instance leaves the constructor defaults in place for them. validate() runs
   * only after the whole struct has been read.
   */
  public void read(TProtocol protocol)
    throws TException
  {
    protocol.readStructBegin();
    for (;;)
    {
      TField field = protocol.readFieldBegin();
      // STOP ends the struct. readStructEnd is called before returning so the protocol is left
      // positioned after this struct.
      if (field.type == TType.STOP)
      {
        protocol.readStructEnd();
        validate();
        return;
      }
      // fields with an unknown id or an unexpected type are skipped
      switch (field.id)
      {
      case 1: 
        if (field.type == TType.I32)
        {
          this.enable = protocol.readI32();
          setEnableIsSet(true);
        }
        else
        {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      case 10: 
        if (field.type == TType.I32)
        {
          this.daily_count_limit = protocol.readI32();
          setDaily_count_limitIsSet(true);
        }
        else
        {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      case 11: 
        if (field.type == TType.I64)
        {
          this.time_interval_limit = protocol.readI64();
          setTime_interval_limitIsSet(true);
        }
        else
        {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      // Replaces any existing list, including the default entry, with a new Vector sized from the
      // list header. Each element is read as a string, so a header of size 3 consumes exactly
      // three strings before readListEnd.
      case 12: 
        if (field.type == TType.LIST)
        {
          TList list = protocol.readListBegin();
          this.time_period_limit = new Vector(list.size);
          int index = 0;
          while (index < list.size)
          {
            String period = protocol.readString();
            this.time_period_limit.addElement(period);
            index += 1;
          }
          protocol.readListEnd();
        }
        else
        {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      case 13: 
        if (field.type == TType.I32)
        {
          this.show_on_home = protocol.readI32();
          setShow_on_homeIsSet(true);
        }
        else
        {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      case 14: 
        if (field.type == TType.I32)
        {
          this.show_on_app = protocol.readI32();
          setShow_on_appIsSet(true);
        }
        else
        {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      case 15: 
        if (field.type == TType.I32)
        {
          this.dismiss_on_screen_off = protocol.readI32();
          setDismiss_on_screen_offIsSet(true);
        }
        else
        {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      case 20: 
        if (field.type == TType.I32)
        {
          this.show_close_button = protocol.readI32();
          setShow_close_buttonIsSet(true);
        }
        else
        {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      case 21: 
        if (field.type == TType.I32)
        {
          this.back_dismiss = protocol.readI32();
          setBack_dismissIsSet(true);
        }
        else
        {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      // There is no isset flag to raise: a non-null string is enough for isSetBackground_url() to
      // report true.
      case 30: 
        if (field.type == TType.STRING) {
          this.background_url = protocol.readString();
        } else {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      case 40: 
        if (field.type == TType.I32)
        {
          this.preload_ad_on_screen_on = protocol.readI32();
          setPreload_ad_on_screen_onIsSet(true);
        }
        else
        {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      case 41: 
        if (field.type == TType.I32)
        {
          this.preload_ad_on_user_present = protocol.readI32();
          setPreload_ad_on_user_presentIsSet(true);
        }
        else
        {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      case 42: 
        if (field.type == TType.I32)
        {
          this.preload_ad_on_poll = protocol.readI32();
          setPreload_ad_on_pollIsSet(true);
        }
        else
        {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      case 43: 
        if (field.type == TType.I64)
        {
          this.preload_ad_on_poll_interval = protocol.readI64();
          setPreload_ad_on_poll_intervalIsSet(true);
        }
        else
        {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      case 44: 
        if (field.type == TType.I64)
        {
          this.wake_up_duration = protocol.readI64();
          setWake_up_durationIsSet(true);
        }
        else
        {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      default: 
        TProtocolUtil.skip(protocol, field.type);
        break;
      }
      // Every field is closed here, including skipped ones, before the next readFieldBegin.
      protocol.readFieldEnd();
    }
  }
  
  /**
   * Performs no checks, so any field values pass. Both readers and both writers still call it.
   */
  public void validate() {}
  
  /**
   * Writes fields in ascending id order. Every primitive is written whether or not its isset flag
   * is raised, so an unset field goes out with its current value. Only the list and the url are
   * left out when they are null. The stream ends with a field stop and a struct end, which
   * read(TProtocol) relies on to finish.
   */
  public void write(TProtocol protocol)
    throws TException
  {
    validate();
    protocol.writeStructBegin(STRUCT_DESC);
    protocol.writeFieldBegin(ENABLE_FIELD_DESC);
    protocol.writeI32(this.enable);
    protocol.writeFieldEnd();
    protocol.writeFieldBegin(DAILY_COUNT_LIMIT_FIELD_DESC);
    protocol.writeI32(this.daily_count_limit);
    protocol.writeFieldEnd();
    protocol.writeFieldBegin(TIME_INTERVAL_LIMIT_FIELD_DESC);
    protocol.writeI64(this.time_interval_limit);
    protocol.writeFieldEnd();
    // A null list writes no field at all rather than an empty list. A reader of this stream then
    // keeps its own list for id 12, which on a new instance is the one-entry default.
    if (this.time_period_limit != null)
    {
      protocol.writeFieldBegin(TIME_PERIOD_LIMIT_FIELD_DESC);
      // The header declares STRING elements and the current size, so the Vector must not change
      // between this call and the end of the loop. Each element is cast to String.
      protocol.writeListBegin(new TList(TType.STRING, this.time_period_limit.size()));
      Enumeration enumeration = this.time_period_limit.elements();
      while (enumeration.hasMoreElements())
      {
        String period = (String)enumeration.nextElement();
        protocol.writeString(period);
      }
      protocol.writeListEnd();
      protocol.writeFieldEnd();
    }
    protocol.writeFieldBegin(SHOW_ON_HOME_FIELD_DESC);
    protocol.writeI32(this.show_on_home);
    protocol.writeFieldEnd();
    protocol.writeFieldBegin(SHOW_ON_APP_FIELD_DESC);
    protocol.writeI32(this.show_on_app);
    protocol.writeFieldEnd();
    protocol.writeFieldBegin(DISMISS_ON_SCREEN_OFF_FIELD_DESC);
    protocol.writeI32(this.dismiss_on_screen_off);
    protocol.writeFieldEnd();
    protocol.writeFieldBegin(SHOW_CLOSE_BUTTON_FIELD_DESC);
    protocol.writeI32(this.show_close_button);
    protocol.writeFieldEnd();
    protocol.writeFieldBegin(BACK_DISMISS_FIELD_DESC);
    protocol.writeI32(this.back_dismiss);
    protocol.writeFieldEnd();
    // When this field is absent from the stream, a reader keeps its own background_url, which is
    // null right after construction.
    if (this.background_url != null)
    {
      protocol.writeFieldBegin(BACKGROUND_URL_FIELD_DESC);
      protocol.writeString(this.background_url);
      protocol.writeFieldEnd();
    }
    protocol.writeFieldBegin(PRELOAD_AD_ON_SCREEN_ON_FIELD_DESC);
    protocol.writeI32(this.preload_ad_on_screen_on);
    protocol.writeFieldEnd();
    protocol.writeFieldBegin(PRELOAD_AD_ON_USER_PRESENT_FIELD_DESC);
    protocol.writeI32(this.preload_ad_on_user_present);
    protocol.writeFieldEnd();
    protocol.writeFieldBegin(PRELOAD_AD_ON_POLL_FIELD_DESC);
    protocol.writeI32(this.preload_ad_on_poll);
    protocol.writeFieldEnd();
    protocol.writeFieldBegin(PRELOAD_AD_ON_POLL_INTERVAL_FIELD_DESC);
    protocol.writeI64(this.preload_ad_on_poll_interval);
    protocol.writeFieldEnd();
    protocol.writeFieldBegin(WAKE_UP_DURATION_FIELD_DESC);
    protocol.writeI64(this.wake_up_duration);
    protocol.writeFieldEnd();
    protocol.writeFieldStop();
    protocol.writeStructEnd();
  }
  
  /**
   * Applies only the keys present in the object and leaves all other fields untouched. org.json's
   * optInt and optLong return 0 when a present value cannot be converted, so a key such as enable
   * holding non-numeric text sets enable to 0 and still raises its flag. Any exception is rethrown
   * as TException with the original exception as its cause.
   */
  public void read(JSONObject object)
    throws TException
  {
    validate();
    try
    {
      if (object.has(ENABLE_FIELD_DESC.name))
      {
        this.enable = object.optInt(ENABLE_FIELD_DESC.name);
        setEnableIsSet(true);
      }
      if (object.has(DAILY_COUNT_LIMIT_FIELD_DESC.name))
      {
        this.daily_count_limit = object.optInt(DAILY_COUNT_LIMIT_FIELD_DESC.name);
        setDaily_count_limitIsSet(true);
      }
      if (object.has(TIME_INTERVAL_LIMIT_FIELD_DESC.name))
      {
        this.time_interval_limit = object.optLong(TIME_INTERVAL_LIMIT_FIELD_DESC.name);
        setTime_interval_limitIsSet(true);
      }
      if (object.has(TIME_PERIOD_LIMIT_FIELD_DESC.name))
      {
        // optJSONArray returns null when the value is not a JSON array. array.length() then throws
        // NullPointerException, which the catch turns into TException; fields assigned earlier in
        // this method stay assigned.
        JSONArray array = object.optJSONArray(TIME_PERIOD_LIMIT_FIELD_DESC.name);
        this.time_period_limit = new Vector(array.length());
        int index = 0;
        while (index < array.length())
        {
          // optString converts non-string elements to their text form, so a numeric element 5
          // becomes the string 5.
          String period = array.optString(index);
          this.time_period_limit.addElement(period);
          index += 1;
        }
      }
      if (object.has(SHOW_ON_HOME_FIELD_DESC.name))
      {
        this.show_on_home = object.optInt(SHOW_ON_HOME_FIELD_DESC.name);
        setShow_on_homeIsSet(true);
      }
      if (object.has(SHOW_ON_APP_FIELD_DESC.name))
      {
        this.show_on_app = object.optInt(SHOW_ON_APP_FIELD_DESC.name);
        setShow_on_appIsSet(true);
      }
      if (object.has(DISMISS_ON_SCREEN_OFF_FIELD_DESC.name))
      {
        this.dismiss_on_screen_off = object.optInt(DISMISS_ON_SCREEN_OFF_FIELD_DESC.name);
        setDismiss_on_screen_offIsSet(true);
      }
      if (object.has(SHOW_CLOSE_BUTTON_FIELD_DESC.name))
      {
        this.show_close_button = object.optInt(SHOW_CLOSE_BUTTON_FIELD_DESC.name);
        setShow_close_buttonIsSet(true);
      }
      if (object.has(BACK_DISMISS_FIELD_DESC.name))
      {
        this.back_dismiss = object.optInt(BACK_DISMISS_FIELD_DESC.name);
        setBack_dismissIsSet(true);
      }
      // optString never returns null, so once this key is present, even with a JSON null value,
      // background_url is non-null and counts as set.
      if (object.has(BACKGROUND_URL_FIELD_DESC.name)) {
        this.background_url = object.optString(BACKGROUND_URL_FIELD_DESC.name);
      }
      if (object.has(PRELOAD_AD_ON_SCREEN_ON_FIELD_DESC.name))
      {
        this.preload_ad_on_screen_on = object.optInt(PRELOAD_AD_ON_SCREEN_ON_FIELD_DESC.name);
        setPreload_ad_on_screen_onIsSet(true);
      }
      if (object.has(PRELOAD_AD_ON_USER_PRESENT_FIELD_DESC.name))
      {
        this.preload_ad_on_user_present = object.optInt(PRELOAD_AD_ON_USER_PRESENT_FIELD_DESC.name);
        setPreload_ad_on_user_presentIsSet(true);
      }
      if (object.has(PRELOAD_AD_ON_POLL_FIELD_DESC.name))
      {
        this.preload_ad_on_poll = object.optInt(PRELOAD_AD_ON_POLL_FIELD_DESC.name);
        setPreload_ad_on_pollIsSet(true);
      }
      if (object.has(PRELOAD_AD_ON_POLL_INTERVAL_FIELD_DESC.name))
      {
        this.preload_ad_on_poll_interval = object.optLong(PRELOAD_AD_ON_POLL_INTERVAL_FIELD_DESC.name);
        setPreload_ad_on_poll_intervalIsSet(true);
      }
      if (object.has(WAKE_UP_DURATION_FIELD_DESC.name))
      {
        this.wake_up_duration = object.optLong(WAKE_UP_DURATION_FIELD_DESC.name);
        setWake_up_durationIsSet(true);
      }
      return;
    }
    catch (Exception e)
    {
      // Wrapping here keeps TException as the method's only checked exception, and the cause
      // preserves the original message and stack.
      throw new TException(e);
    }
  }
  
  /**
   * Follows the same rules as write(TProtocol): every primitive is put under its descriptor name
   * regardless of its isset flag, and the list and the url are added only when non-null. put
   * replaces any existing keys with these names and leaves other keys in the object as they were.
   */
  public void write(JSONObject object)
    throws TException
  {
    validate();
    try
    {
      // Values are boxed before put, so each key holds an Integer or a Long, which optInt and
      // optLong in read(JSONObject) convert back.
      Integer intValue = Integer.valueOf(this.enable);
      object.put(ENABLE_FIELD_DESC.name, intValue);
      intValue = Integer.valueOf(this.daily_count_limit);
      object.put(DAILY_COUNT_LIMIT_FIELD_DESC.name, intValue);
      Long longValue = Long.valueOf(this.time_interval_limit);
      object.put(TIME_INTERVAL_LIMIT_FIELD_DESC.name, longValue);
      // An empty Vector still produces an empty array. read(JSONObject) turns that array into an
      // empty list, which replaces the reader's default entry.
      if (this.time_period_limit != null)
      {
        JSONArray array = new JSONArray();
        Enumeration enumeration = this.time_period_limit.elements();
        while (enumeration.hasMoreElements())
        {
          // A non-String element throws ClassCastException here, which the catch rethrows as
          // TException after the keys before it have already been put.
          String period = (String)enumeration.nextElement();
          array.put(period);
        }
        object.put(TIME_PERIOD_LIMIT_FIELD_DESC.name, array);
      }
      intValue = Integer.valueOf(this.show_on_home);
      object.put(SHOW_ON_HOME_FIELD_DESC.name, intValue);
      intValue = Integer.valueOf(this.show_on_app);
      object.put(SHOW_ON_APP_FIELD_DESC.name, intValue);
      intValue = Integer.valueOf(this.dismiss_on_screen_off);
      object.put(DISMISS_ON_SCREEN_OFF_FIELD_DESC.name, intValue);
      intValue = Integer.valueOf(this.show_close_button);
      object.put(SHOW_CLOSE_BUTTON_FIELD_DESC.name, intValue);
      intValue = Integer.valueOf(this.back_dismiss);
      object.put(BACK_DISMISS_FIELD_DESC.name, intValue);
      if (this.background_url != null)
      {
        String url = this.background_url;
        object.put(BACKGROUND_URL_FIELD_DESC.name, url);
      }
      intValue = Integer.valueOf(this.preload_ad_on_screen_on);
      object.put(PRELOAD_AD_ON_SCREEN_ON_FIELD_DESC.name, intValue);
      intValue = Integer.valueOf(this.preload_ad_on_user_present);
      object.put(PRELOAD_AD_ON_USER_PRESENT_FIELD_DESC.name, intValue);
      intValue = Integer.valueOf(this.preload_ad_on_poll);
      object.put(PRELOAD_AD_ON_POLL_FIELD_DESC.name, intValue);
      longValue = Long.valueOf(this.preload_ad_on_poll_interval);
      object.put(PRELOAD_AD_ON_POLL_INTERVAL_FIELD_DESC.name, longValue);
      longValue = Long.valueOf(this.wake_up_duration);
      object.put(WAKE_UP_DURATION_FIELD_DESC.name, longValue);
      return;
    }
    catch (Exception e)
    {
      throw new TException(e);
    }
  }
  
  /**
   * Runs once, at class initialization, after every static field initializer above. From then on
   * both descriptors are non-null whenever write(TProtocol) uses them.
   */
  static
  {
    STRUCT_DESC = new TStruct("");
    WAKE_UP_DURATION_FIELD_DESC = new TField("wake_up_duration", TType.I64, (short)44);
  }
}
