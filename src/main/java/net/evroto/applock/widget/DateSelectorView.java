/*
 * Wraps one DatePicker built in code and reads its date back as text.
 */
package net.evroto.applock.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import java.util.Locale;

/**
 * Picks a birthday; the answer is the date as yyyy-MM-dd.
 */
public class DateSelectorView extends FrameLayout {
    private final DatePicker datePicker;

    public DateSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        datePicker = new DatePicker(context);
        // Only the spinners show; the calendar view stays hidden.
        datePicker.setCalendarViewShown(false);
        addView(datePicker);
    }

    public String getDateSecurity() {
        // getMonth() counts from 0, hence + 1, so the first month prints as 01; Locale.US keeps
        // the digits ASCII.
        return String.format(Locale.US, "%04d-%02d-%02d", datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth());
    }
}
