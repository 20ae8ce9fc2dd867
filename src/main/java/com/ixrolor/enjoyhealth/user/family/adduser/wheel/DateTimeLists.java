/*
 * A plain holder of five raw lists, all empty when created, with a back reference to the picker
 * that owns them.
 */
package com.ixrolor.enjoyhealth.user.family.adduser.wheel;

import java.util.ArrayList;
import java.util.List;

/**
 * The item lists of DateTimeWheelPicker's four wheels. dateValues holds the "yyyy-MM-dd" value of
 * each dateLabels entry at the same index.
 */
final class DateTimeLists {

    final DateTimeWheelPicker owner;
    List dateLabels = new ArrayList();
    List periodLabels = new ArrayList();
    List hourLabels = new ArrayList();
    List minuteLabels = new ArrayList();
    /**
     * Must be appended in step with dateLabels, so that equal indexes keep pointing at the same
     * date.
     */
    List dateValues = new ArrayList();

    DateTimeLists(DateTimeWheelPicker picker) {
        this.owner = picker;
    }
}
