/*
 * Integer IDs of custom attributes, all with type byte 0x01, which layouts and styleables use when
 * reading view attributes.
 */
package com.ixrolor.enjoyhealth;

public final class R$attr {
    public static final int actionViewId=0x7f010003;
    public static final int border_inside_color=0x7f010001;
    public static final int border_outside_color=0x7f010002;
    public static final int border_thickness=0x7f010000;
    public static final int toolViewId=0x7f010004;
}
