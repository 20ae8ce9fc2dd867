/*
 * Integer IDs of dimension resources, type byte 0x06, which callers turn into sizes with
 * Resources.getDimension or getDimensionPixelSize; both scale the value by screen density.
 */
package com.ixrolor.enjoyhealth;

public final class R$dimen {
    public static final int activity_horizontal_margin=0x7f060002;
    public static final int activity_vertical_margin=0x7f060003;
    public static final int oval_wh=0x7f060004;
    public static final int title_btn_padding=0x7f060007;
    public static final int title_height=0x7f060000;
    public static final int title_height2x=0x7f060005;
    public static final int title_ib_padding=0x7f060006;
    public static final int title_ib_width=0x7f060001;
}
