// Stand-in for Material's MaterialCalendar: which selector (day or year) is shown.
package com.google.android.material.datepicker;

public class MaterialCalendar {
    public int calendarSelector;

    /**
     * Only records the selector; no day or year view is shown or hidden.
     */
    public void setSelector(int selector) {
        calendarSelector = selector;
    }
}
