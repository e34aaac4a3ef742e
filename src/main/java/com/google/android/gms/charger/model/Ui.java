/*
 * Holds display flags, a title, two URL strings and two integer codes, and moves them to and from
 * Thrift binary protocols and JSON objects. Each of the eight primitive fields has a slot in a
 * shared boolean array that records whether it was explicitly assigned, while the three string
 * fields count as present exactly when they are non-null. Setters, the all-fields constructor and
 * both read methods raise those slots, and the unset methods and setXIsSet(false) lower them. Both
 * write methods emit every primitive field whatever its slot says, and emit a string only when it
 * is non-null, so an object that is written and read back reports every primitive as set even if
 * its source did not. equals ignores the slots, while compareTo orders on them before values.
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

public class Ui implements ThriftStruct {
    /**
     * Indexes into __isset_vector, one for each primitive field, covering slots 0 through 7. The
     * array is created with length 8 in the no-arg and copy constructors, so another primitive
     * field would need a new index and a larger array in both places.
     */
    private static final int __BATTERY_POWER_ON_ISSET_ID = 6;
    private static final int __BATTERY_STATUS_ON_ISSET_ID = 7;
    private static final int __DRAGASCLICK_ISSET_ID = 2;
    private static final int __FLINGHORIZONTALABLE_ISSET_ID = 4;
    private static final int __FLINGVERTICALABLE_ISSET_ID = 5;
    private static final int __ICONVISIABLE_ISSET_ID = 1;
    private static final int __SWIPEABLE_ISSET_ID = 3;
    private static final int __TITLEVISIABLE_ISSET_ID = 0;
    private static final TStruct STRUCT_DESC = new TStruct("");
    /**
     * Each descriptor carries the wire name, Thrift type and field id. write(TProtocol) emits the
     * descriptor, read(TProtocol) matches on its id and type, and both JSON methods use its name
     * as the key, so renaming a descriptor also changes the JSON keys.
     */
    private static final TField TITLE_VISIABLE_FIELD_DESC = new TField("titleVisiable", TType.BOOL, (short) 1);
    private static final TField ICON_VISIABLE_FIELD_DESC = new TField("iconVisiable", TType.BOOL, (short) 2);
    private static final TField TITLE_FIELD_DESC = new TField("title", TType.STRING, (short) 3);
    private static final TField DRAG_AS_CLICK_FIELD_DESC = new TField("dragAsClick", TType.BOOL, (short) 4);
    private static final TField SWIPE_ABLE_FIELD_DESC = new TField("swipeAble", TType.BOOL, (short) 5);
    private static final TField FLING_HORIZONTAL_ABLE_FIELD_DESC = new TField("flingHorizontalAble", TType.BOOL, (short) 6);
    private static final TField FLING_VERTICAL_ABLE_FIELD_DESC = new TField("flingVerticalAble", TType.BOOL, (short) 7);
    private static final TField GIF_URL_FIELD_DESC = new TField("gifUrl", TType.STRING, (short) 8);
    private static final TField BATTERY_BACKGROUND_URL_FIELD_DESC = new TField("battery_background_url", TType.STRING, (short) 9);
    private static final TField BATTERY_POWER_ON_FIELD_DESC = new TField("battery_power_on", TType.I32, (short) 10);
    private static final TField BATTERY_STATUS_ON_FIELD_DESC = new TField("battery_status_on", TType.I32, (short) 11);
    /**
     * Presence flags for the primitive fields only, indexed by the __*_ISSET_ID constants; string
     * fields record presence by being non-null instead.
     */
    private boolean[] __isset_vector;
    private boolean titleVisiable;
    private boolean iconVisiable;
    private String title;
    private boolean dragAsClick;
    private boolean swipeAble;
    private boolean flingHorizontalAble;
    private boolean flingVerticalAble;
    private String gifUrl;
    private String battery_background_url;
    private int battery_power_on;
    private int battery_status_on;

    /**
     * Fills in default values without marking any primitive as set, so new
     * Ui().isSetTitleVisiable() is false while isTitleVisiable() is true. battery_background_url
     * stays null and therefore counts as unset.
     */
    public Ui() {
        this.__isset_vector = new boolean[8];
        this.titleVisiable = true;
        this.iconVisiable = true;
        this.title = "Battery Info";
        this.dragAsClick = false;
        this.swipeAble = false;
        this.flingHorizontalAble = true;
        this.flingVerticalAble = true;
        this.gifUrl = "http://cdn.example/browser/2016/floatball.gif";
        this.battery_power_on = 0;
        this.battery_status_on = 0;
    }

    /**
     * Does not call this(), so any field it skips keeps the plain Java default rather than the
     * no-arg defaults.
     */
    public Ui(Ui __this__other) {
        this.__isset_vector = new boolean[8];
        // Copies as many slots as the source array holds; with both arrays at length 8, every
        // presence flag carries over.
        System.arraycopy(__this__other.__isset_vector, 0, this.__isset_vector, 0, __this__other.__isset_vector.length);
        this.titleVisiable = __this__other.titleVisiable;
        this.iconVisiable = __this__other.iconVisiable;
        // A string is copied only when the source holds one, otherwise it stays null here. Strings
        // are shared by reference, and String is immutable.
        if (__this__other.isSetTitle()) {
            this.title = __this__other.title;
        }
        this.dragAsClick = __this__other.dragAsClick;
        this.swipeAble = __this__other.swipeAble;
        this.flingHorizontalAble = __this__other.flingHorizontalAble;
        this.flingVerticalAble = __this__other.flingVerticalAble;
        if (__this__other.isSetGifUrl()) {
            this.gifUrl = __this__other.gifUrl;
        }
        if (__this__other.isSetBattery_background_url()) {
            this.battery_background_url = __this__other.battery_background_url;
        }
        this.battery_power_on = __this__other.battery_power_on;
        this.battery_status_on = __this__other.battery_status_on;
    }

    /**
     * Starts from the no-arg defaults, then overwrites every field and marks each primitive as
     * set. String arguments are stored as given, so passing null leaves that string unset, and
     * both write methods then omit it.
     */
    public Ui(boolean titleVisiable, boolean iconVisiable, String title, boolean dragAsClick, boolean swipeAble, boolean flingHorizontalAble, boolean flingVerticalAble, String gifUrl, String battery_background_url, int battery_power_on, int battery_status_on) {
        this();
        this.titleVisiable = titleVisiable;
        setTitleVisiableIsSet(true);
        this.iconVisiable = iconVisiable;
        setIconVisiableIsSet(true);
        this.title = title;
        this.dragAsClick = dragAsClick;
        setDragAsClickIsSet(true);
        this.swipeAble = swipeAble;
        setSwipeAbleIsSet(true);
        this.flingHorizontalAble = flingHorizontalAble;
        setFlingHorizontalAbleIsSet(true);
        this.flingVerticalAble = flingVerticalAble;
        setFlingVerticalAbleIsSet(true);
        this.gifUrl = gifUrl;
        this.battery_background_url = battery_background_url;
        this.battery_power_on = battery_power_on;
        setBattery_power_onIsSet(true);
        this.battery_status_on = battery_status_on;
        setBattery_status_onIsSet(true);
    }

    /**
     * Delegates to the copy constructor, so the result shares the string values but gets its own
     * presence array.
     */
    public Ui deepCopy() {
        return new Ui(this);
    }

    /**
     * Restores the no-arg constructor's values and also nulls battery_background_url. The presence
     * array is left as it was.
     */
    public void clear() {
        this.titleVisiable = true;
        this.iconVisiable = true;
        this.title = "Battery Info";
        this.dragAsClick = false;
        this.swipeAble = false;
        this.flingHorizontalAble = true;
        this.flingVerticalAble = true;
        this.gifUrl = "http://cdn.example/browser/2016/floatball.gif";
        this.battery_background_url = null;
        this.battery_power_on = 0;
        this.battery_status_on = 0;
    }

    public boolean isTitleVisiable() {
        return this.titleVisiable;
    }

    /**
     * The setter also marks the field as present, and every primitive setter below follows the
     * same two steps.
     */
    public void setTitleVisiable(boolean titleVisiable) {
        this.titleVisiable = titleVisiable;
        setTitleVisiableIsSet(true);
    }

    /**
     * Only lowers the presence slot. The stored value is kept, both write methods still emit it,
     * and equals still compares it.
     */
    public void unsetTitleVisiable() {
        this.__isset_vector[__TITLEVISIABLE_ISSET_ID] = false;
    }

    public boolean isSetTitleVisiable() {
        return this.__isset_vector[__TITLEVISIABLE_ISSET_ID];
    }

    public void setTitleVisiableIsSet(boolean value) {
        this.__isset_vector[__TITLEVISIABLE_ISSET_ID] = value;
    }

    public boolean isIconVisiable() {
        return this.iconVisiable;
    }

    public void setIconVisiable(boolean iconVisiable) {
        this.iconVisiable = iconVisiable;
        setIconVisiableIsSet(true);
    }

    public void unsetIconVisiable() {
        this.__isset_vector[__ICONVISIABLE_ISSET_ID] = false;
    }

    public boolean isSetIconVisiable() {
        return this.__isset_vector[__ICONVISIABLE_ISSET_ID];
    }

    public void setIconVisiableIsSet(boolean value) {
        this.__isset_vector[__ICONVISIABLE_ISSET_ID] = value;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Strings have no presence slot, so unsetting means nulling the value, which drops it from
     * both write methods and makes isSetTitle return false.
     */
    public void unsetTitle() {
        this.title = null;
    }

    public boolean isSetTitle() {
        return this.title != null;
    }

    /**
     * Passing true does nothing, because a string becomes present only when it is assigned a
     * non-null value.
     */
    public void setTitleIsSet(boolean value) {
        if (!value) {
            this.title = null;
        }
    }

    public boolean isDragAsClick() {
        return this.dragAsClick;
    }

    public void setDragAsClick(boolean dragAsClick) {
        this.dragAsClick = dragAsClick;
        setDragAsClickIsSet(true);
    }

    public void unsetDragAsClick() {
        this.__isset_vector[__DRAGASCLICK_ISSET_ID] = false;
    }

    public boolean isSetDragAsClick() {
        return this.__isset_vector[__DRAGASCLICK_ISSET_ID];
    }

    public void setDragAsClickIsSet(boolean value) {
        this.__isset_vector[__DRAGASCLICK_ISSET_ID] = value;
    }

    public boolean isSwipeAble() {
        return this.swipeAble;
    }

    public void setSwipeAble(boolean swipeAble) {
        this.swipeAble = swipeAble;
        setSwipeAbleIsSet(true);
    }

    public void unsetSwipeAble() {
        this.__isset_vector[__SWIPEABLE_ISSET_ID] = false;
    }

    public boolean isSetSwipeAble() {
        return this.__isset_vector[__SWIPEABLE_ISSET_ID];
    }

    public void setSwipeAbleIsSet(boolean value) {
        this.__isset_vector[__SWIPEABLE_ISSET_ID] = value;
    }

    public boolean isFlingHorizontalAble() {
        return this.flingHorizontalAble;
    }

    public void setFlingHorizontalAble(boolean flingHorizontalAble) {
        this.flingHorizontalAble = flingHorizontalAble;
        setFlingHorizontalAbleIsSet(true);
    }

    public void unsetFlingHorizontalAble() {
        this.__isset_vector[__FLINGHORIZONTALABLE_ISSET_ID] = false;
    }

    public boolean isSetFlingHorizontalAble() {
        return this.__isset_vector[__FLINGHORIZONTALABLE_ISSET_ID];
    }

    public void setFlingHorizontalAbleIsSet(boolean value) {
        this.__isset_vector[__FLINGHORIZONTALABLE_ISSET_ID] = value;
    }

    public boolean isFlingVerticalAble() {
        return this.flingVerticalAble;
    }

    public void setFlingVerticalAble(boolean flingVerticalAble) {
        this.flingVerticalAble = flingVerticalAble;
        setFlingVerticalAbleIsSet(true);
    }

    public void unsetFlingVerticalAble() {
        this.__isset_vector[__FLINGVERTICALABLE_ISSET_ID] = false;
    }

    public boolean isSetFlingVerticalAble() {
        return this.__isset_vector[__FLINGVERTICALABLE_ISSET_ID];
    }

    public void setFlingVerticalAbleIsSet(boolean value) {
        this.__isset_vector[__FLINGVERTICALABLE_ISSET_ID] = value;
    }

    public String getGifUrl() {
        return this.gifUrl;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public void unsetGifUrl() {
        this.gifUrl = null;
    }

    public boolean isSetGifUrl() {
        return this.gifUrl != null;
    }

    public void setGifUrlIsSet(boolean value) {
        if (!value) {
            this.gifUrl = null;
        }
    }

    public String getBattery_background_url() {
        return this.battery_background_url;
    }

    public void setBattery_background_url(String battery_background_url) {
        this.battery_background_url = battery_background_url;
    }

    public void unsetBattery_background_url() {
        this.battery_background_url = null;
    }

    public boolean isSetBattery_background_url() {
        return this.battery_background_url != null;
    }

    public void setBattery_background_urlIsSet(boolean value) {
        if (!value) {
            this.battery_background_url = null;
        }
    }

    public int getBattery_power_on() {
        return this.battery_power_on;
    }

    /**
     * Any int is accepted as is, with no range check, and the slot is raised even when the value
     * equals the current one.
     */
    public void setBattery_power_on(int battery_power_on) {
        this.battery_power_on = battery_power_on;
        setBattery_power_onIsSet(true);
    }

    public void unsetBattery_power_on() {
        this.__isset_vector[__BATTERY_POWER_ON_ISSET_ID] = false;
    }

    public boolean isSetBattery_power_on() {
        return this.__isset_vector[__BATTERY_POWER_ON_ISSET_ID];
    }

    public void setBattery_power_onIsSet(boolean value) {
        this.__isset_vector[__BATTERY_POWER_ON_ISSET_ID] = value;
    }

    public int getBattery_status_on() {
        return this.battery_status_on;
    }

    public void setBattery_status_on(int battery_status_on) {
        this.battery_status_on = battery_status_on;
        setBattery_status_onIsSet(true);
    }

    public void unsetBattery_status_on() {
        this.__isset_vector[__BATTERY_STATUS_ON_ISSET_ID] = false;
    }

    public boolean isSetBattery_status_on() {
        return this.__isset_vector[__BATTERY_STATUS_ON_ISSET_ID];
    }

    public void setBattery_status_onIsSet(boolean value) {
        this.__isset_vector[__BATTERY_STATUS_ON_ISSET_ID] = value;
    }

    /**
     * Returns false for null or any argument that is not a Ui, and otherwise defers to the typed
     * overload.
     */
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof Ui) {
            return equals((Ui) that);
        }
        return false;
    }

    /**
     * Compares fields in declaration order and returns at the first difference. Primitive fields
     * are compared by value alone, ignoring presence slots, so a default object equals one whose
     * flags were explicitly set to the same values. Strings match when both are null or both are
     * non-null and equal.
     */
    public boolean equals(Ui that) {
        boolean this_present_title;
        boolean that_present_title;
        if (that == null || this.titleVisiable != that.titleVisiable || this.iconVisiable != that.iconVisiable) {
            return false;
        }
        this_present_title = isSetTitle();
        that_present_title = that.isSetTitle();
        // Fails when exactly one side has a title, or when both have titles that differ. For
        // example, with this title "A" and that title null, the presences are true and false, so
        // the second clause holds and the method returns false.
        if ((this_present_title || that_present_title) && (!this_present_title || !that_present_title || !this.title.equals(that.title))) {
            return false;
        }
        if (this.dragAsClick != that.dragAsClick) {
            return false;
        }
        boolean this_present_gifUrl;
        boolean that_present_gifUrl;
        boolean this_present_battery_background_url;
        boolean that_present_battery_background_url;
        if (this.swipeAble != that.swipeAble) {
            return false;
        }
        if (this.flingHorizontalAble != that.flingHorizontalAble) {
            return false;
        }
        if (this.flingVerticalAble != that.flingVerticalAble) {
            return false;
        }
        this_present_gifUrl = isSetGifUrl();
        that_present_gifUrl = that.isSetGifUrl();
        // The title test in negated form: the remaining comparisons run only when the gif URLs
        // match by the same null-or-equal rule, and any mismatch falls through to the final return
        // false.
        if (!((this_present_gifUrl || that_present_gifUrl) && (!this_present_gifUrl || !that_present_gifUrl || !this.gifUrl.equals(that.gifUrl)))) {
            this_present_battery_background_url = isSetBattery_background_url();
            that_present_battery_background_url = that.isSetBattery_background_url();
            // The same null-or-equal rule, written positively: when either side has a background
            // URL, both must have one and the two must be equal.
            if ((this_present_battery_background_url || that_present_battery_background_url)) {
                if (!(this_present_battery_background_url && that_present_battery_background_url && this.battery_background_url.equals(that.battery_background_url))) {
                    return false;
                }
            }
            if (this.battery_power_on != that.battery_power_on) {
                return false;
            }
            if (this.battery_status_on != that.battery_status_on) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns the same value for every instance, which keeps it consistent with equals whatever
     * equals decides.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Orders by class name when the classes differ, and otherwise field by field in id order. A
     * null argument throws NullPointerException at getClass. Unlike equals, each field's presence
     * is compared before its value, and the value is compared only when presence agrees and is
     * true.
     */
    public int compareTo(Object other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        Ui typedOther = (Ui) other;
        // TBaseHelper orders false before true, so an unset field sorts before a set one. If only
        // this object has titleVisiable marked set, the result is positive even when both values
        // are true.
        int lastComparison = org.apache.thrift.TBaseHelper.compareTo(isSetTitleVisiable(), typedOther.isSetTitleVisiable());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Reached only when both sides agree on presence, so testing this side alone decides
        // whether both values get compared.
        if (isSetTitleVisiable()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.titleVisiable, typedOther.titleVisiable);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(isSetIconVisiable(), typedOther.isSetIconVisiable());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIconVisiable()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.iconVisiable, typedOther.iconVisiable);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // For strings, presence means non-null, so the comparison inside the following block never
        // receives a null.
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(isSetTitle(), typedOther.isSetTitle());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTitle()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.title, typedOther.title);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(isSetDragAsClick(), typedOther.isSetDragAsClick());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDragAsClick()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.dragAsClick, typedOther.dragAsClick);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(isSetSwipeAble(), typedOther.isSetSwipeAble());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSwipeAble()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.swipeAble, typedOther.swipeAble);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(isSetFlingHorizontalAble(), typedOther.isSetFlingHorizontalAble());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetFlingHorizontalAble()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.flingHorizontalAble, typedOther.flingHorizontalAble);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(isSetFlingVerticalAble(), typedOther.isSetFlingVerticalAble());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetFlingVerticalAble()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.flingVerticalAble, typedOther.flingVerticalAble);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(isSetGifUrl(), typedOther.isSetGifUrl());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetGifUrl()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.gifUrl, typedOther.gifUrl);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(isSetBattery_background_url(), typedOther.isSetBattery_background_url());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetBattery_background_url()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.battery_background_url, typedOther.battery_background_url);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(isSetBattery_power_on(), typedOther.isSetBattery_power_on());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetBattery_power_on()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.battery_power_on, typedOther.battery_power_on);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(isSetBattery_status_on(), typedOther.isSetBattery_status_on());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetBattery_status_on()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.battery_status_on, typedOther.battery_status_on);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Reads fields until a STOP marker, dispatching on field id. A field whose wire type differs
     * from the expected one is skipped rather than rejected. For example, id 3 arriving as I32 is
     * skipped and title keeps its previous value. Fields absent from the input are left as they
     * were, so reading into a used object merges into it rather than replacing it.
     */
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField schemeField = iprot.readFieldBegin();
            if (schemeField.type == TType.STOP) {
                iprot.readStructEnd();
                // validate runs only after readStructEnd, once all fields are in; its body is
                // empty.
                validate();
                return;
            }
            switch (schemeField.id) {
                case (short) 1:
                    if (schemeField.type == TType.BOOL) {
                        this.titleVisiable = iprot.readBool();
                        setTitleVisiableIsSet(true);
                        break;
                    }
                    // Skipping consumes the field's bytes according to its declared wire type,
                    // which keeps the stream aligned for the next field header.
                    TProtocolUtil.skip(iprot, schemeField.type);
                    break;
                case (short) 2:
                    if (schemeField.type == TType.BOOL) {
                        this.iconVisiable = iprot.readBool();
                        setIconVisiableIsSet(true);
                        break;
                    }
                    TProtocolUtil.skip(iprot, schemeField.type);
                    break;
                // String fields have no slot to raise; assigning the non-null value read is what
                // makes them present.
                case (short) 3:
                    if (schemeField.type == TType.STRING) {
                        this.title = iprot.readString();
                        break;
                    }
                    TProtocolUtil.skip(iprot, schemeField.type);
                    break;
                case (short) 4:
                    if (schemeField.type == TType.BOOL) {
                        this.dragAsClick = iprot.readBool();
                        setDragAsClickIsSet(true);
                        break;
                    }
                    TProtocolUtil.skip(iprot, schemeField.type);
                    break;
                case (short) 5:
                    if (schemeField.type == TType.BOOL) {
                        this.swipeAble = iprot.readBool();
                        setSwipeAbleIsSet(true);
                        break;
                    }
                    TProtocolUtil.skip(iprot, schemeField.type);
                    break;
                case (short) 6:
                    if (schemeField.type == TType.BOOL) {
                        this.flingHorizontalAble = iprot.readBool();
                        setFlingHorizontalAbleIsSet(true);
                        break;
                    }
                    TProtocolUtil.skip(iprot, schemeField.type);
                    break;
                case (short) 7:
                    if (schemeField.type == TType.BOOL) {
                        this.flingVerticalAble = iprot.readBool();
                        setFlingVerticalAbleIsSet(true);
                        break;
                    }
                    TProtocolUtil.skip(iprot, schemeField.type);
                    break;
                case (short) 8:
                    if (schemeField.type == TType.STRING) {
                        this.gifUrl = iprot.readString();
                        break;
                    }
                    TProtocolUtil.skip(iprot, schemeField.type);
                    break;
                case (short) 9:
                    if (schemeField.type == TType.STRING) {
                        this.battery_background_url = iprot.readString();
                        break;
                    }
                    TProtocolUtil.skip(iprot, schemeField.type);
                    break;
                case (short) 10:
                    if (schemeField.type == TType.I32) {
                        this.battery_power_on = iprot.readI32();
                        setBattery_power_onIsSet(true);
                        break;
                    }
                    TProtocolUtil.skip(iprot, schemeField.type);
                    break;
                case (short) 11:
                    if (schemeField.type == TType.I32) {
                        this.battery_status_on = iprot.readI32();
                        setBattery_status_onIsSet(true);
                        break;
                    }
                    TProtocolUtil.skip(iprot, schemeField.type);
                    break;
                // Ids outside 1 to 11 are skipped, so input carrying extra fields still reads.
                default:
                    TProtocolUtil.skip(iprot, schemeField.type);
                    break;
            }
            // Reached after every case, including skips, so each field frame is closed before the
            // next readFieldBegin.
            iprot.readFieldEnd();
        }
    }

    /**
     * Emits fields in id order. Primitive fields are always written, even when their presence slot
     * is false, while each string is written only when it is non-null. writeFieldStop ends the
     * field list that read(TProtocol) loops over.
     */
    public void write(TProtocol oprot) throws TException {
        validate();
        oprot.writeStructBegin(STRUCT_DESC);
        oprot.writeFieldBegin(TITLE_VISIABLE_FIELD_DESC);
        oprot.writeBool(this.titleVisiable);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(ICON_VISIABLE_FIELD_DESC);
        oprot.writeBool(this.iconVisiable);
        oprot.writeFieldEnd();
        // A null title is omitted instead of written, so a reader keeps whatever title it already
        // had.
        if (this.title != null) {
            oprot.writeFieldBegin(TITLE_FIELD_DESC);
            oprot.writeString(this.title);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(DRAG_AS_CLICK_FIELD_DESC);
        oprot.writeBool(this.dragAsClick);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(SWIPE_ABLE_FIELD_DESC);
        oprot.writeBool(this.swipeAble);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(FLING_HORIZONTAL_ABLE_FIELD_DESC);
        oprot.writeBool(this.flingHorizontalAble);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(FLING_VERTICAL_ABLE_FIELD_DESC);
        oprot.writeBool(this.flingVerticalAble);
        oprot.writeFieldEnd();
        if (this.gifUrl != null) {
            oprot.writeFieldBegin(GIF_URL_FIELD_DESC);
            oprot.writeString(this.gifUrl);
            oprot.writeFieldEnd();
        }
        if (this.battery_background_url != null) {
            oprot.writeFieldBegin(BATTERY_BACKGROUND_URL_FIELD_DESC);
            oprot.writeString(this.battery_background_url);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(BATTERY_POWER_ON_FIELD_DESC);
        oprot.writeI32(this.battery_power_on);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(BATTERY_STATUS_ON_FIELD_DESC);
        oprot.writeI32(this.battery_status_on);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * The body is empty, so no combination of fields is rejected; both read methods and both write
     * methods call it.
     */
    public void validate() {
    }

    /**
     * Reads only the keys present in the object, using the descriptor names as keys, and leaves
     * every other field unchanged. Unlike read(TProtocol), validate runs before any field is read.
     * Any exception from the JSON library is wrapped in a TException.
     */
    public void read(JSONObject iprot) throws TException {
        validate();
        try {
            if (iprot.has(TITLE_VISIABLE_FIELD_DESC.name)) {
                // optBoolean does not fail on a value of the wrong type but yields false, and the
                // slot is still marked set, so a value that is neither a boolean nor a
                // "true"/"false" string reads as false.
                this.titleVisiable = iprot.optBoolean(TITLE_VISIABLE_FIELD_DESC.name);
                setTitleVisiableIsSet(true);
            }
            if (iprot.has(ICON_VISIABLE_FIELD_DESC.name)) {
                this.iconVisiable = iprot.optBoolean(ICON_VISIABLE_FIELD_DESC.name);
                setIconVisiableIsSet(true);
            }
            if (iprot.has(TITLE_FIELD_DESC.name)) {
                // optString turns a non-string value into its text form, so a number stored under
                // this key becomes its decimal string.
                this.title = iprot.optString(TITLE_FIELD_DESC.name);
            }
            if (iprot.has(DRAG_AS_CLICK_FIELD_DESC.name)) {
                this.dragAsClick = iprot.optBoolean(DRAG_AS_CLICK_FIELD_DESC.name);
                setDragAsClickIsSet(true);
            }
            if (iprot.has(SWIPE_ABLE_FIELD_DESC.name)) {
                this.swipeAble = iprot.optBoolean(SWIPE_ABLE_FIELD_DESC.name);
                setSwipeAbleIsSet(true);
            }
            if (iprot.has(FLING_HORIZONTAL_ABLE_FIELD_DESC.name)) {
                this.flingHorizontalAble = iprot.optBoolean(FLING_HORIZONTAL_ABLE_FIELD_DESC.name);
                setFlingHorizontalAbleIsSet(true);
            }
            if (iprot.has(FLING_VERTICAL_ABLE_FIELD_DESC.name)) {
                this.flingVerticalAble = iprot.optBoolean(FLING_VERTICAL_ABLE_FIELD_DESC.name);
                setFlingVerticalAbleIsSet(true);
            }
            if (iprot.has(GIF_URL_FIELD_DESC.name)) {
                this.gifUrl = iprot.optString(GIF_URL_FIELD_DESC.name);
            }
            if (iprot.has(BATTERY_BACKGROUND_URL_FIELD_DESC.name)) {
                this.battery_background_url = iprot.optString(BATTERY_BACKGROUND_URL_FIELD_DESC.name);
            }
            if (iprot.has(BATTERY_POWER_ON_FIELD_DESC.name)) {
                // optInt yields 0 for a value that cannot be read as a number, and truncates
                // fractional numbers toward zero, so 2.9 gives 2.
                this.battery_power_on = iprot.optInt(BATTERY_POWER_ON_FIELD_DESC.name);
                setBattery_power_onIsSet(true);
            }
            if (iprot.has(BATTERY_STATUS_ON_FIELD_DESC.name)) {
                this.battery_status_on = iprot.optInt(BATTERY_STATUS_ON_FIELD_DESC.name);
                setBattery_status_onIsSet(true);
            }
        } catch (Exception e) {
            throw new TException(e);
        }
    }

    /**
     * Adds this object's fields to the given JSONObject, replacing any keys of the same names and
     * leaving other keys alone. Primitive fields are always put, boxed, whether or not their slot
     * is set. Strings are put only when non-null, so after a round trip a missing string key means
     * the field was null on the writing side.
     */
    public void write(JSONObject oprot) throws TException {
        validate();
        try {
            oprot.put(TITLE_VISIABLE_FIELD_DESC.name, Boolean.valueOf(this.titleVisiable));
            oprot.put(ICON_VISIABLE_FIELD_DESC.name, Boolean.valueOf(this.iconVisiable));
            if (this.title != null) {
                oprot.put(TITLE_FIELD_DESC.name, this.title);
            }
            oprot.put(DRAG_AS_CLICK_FIELD_DESC.name, Boolean.valueOf(this.dragAsClick));
            oprot.put(SWIPE_ABLE_FIELD_DESC.name, Boolean.valueOf(this.swipeAble));
            oprot.put(FLING_HORIZONTAL_ABLE_FIELD_DESC.name, Boolean.valueOf(this.flingHorizontalAble));
            oprot.put(FLING_VERTICAL_ABLE_FIELD_DESC.name, Boolean.valueOf(this.flingVerticalAble));
            if (this.gifUrl != null) {
                oprot.put(GIF_URL_FIELD_DESC.name, this.gifUrl);
            }
            if (this.battery_background_url != null) {
                oprot.put(BATTERY_BACKGROUND_URL_FIELD_DESC.name, this.battery_background_url);
            }
            oprot.put(BATTERY_POWER_ON_FIELD_DESC.name, Integer.valueOf(this.battery_power_on));
            oprot.put(BATTERY_STATUS_ON_FIELD_DESC.name, Integer.valueOf(this.battery_status_on));
        } catch (Exception e) {
            throw new TException(e);
        }
    }
}
