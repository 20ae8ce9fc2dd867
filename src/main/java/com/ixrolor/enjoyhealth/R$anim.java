/*
 * Maps each animation resource name to the integer ID Android uses to load it, for example with
 * AnimationUtils.loadAnimation or Activity.overridePendingTransition. Every value shares package
 * byte 0x7f and type byte 0x04, and only the low 16 bits, the entry index, differ.
 */
package com.ixrolor.enjoyhealth;

public final class R$anim {
    /**
     * budong is entry 0, but its full ID 0x7f040000 is still nonzero, so it never matches the 0
     * that Android treats as no resource.
     */
    public static final int budong=0x7f040000;
    public static final int cycle_7=0x7f040001;
    public static final int enteralpha=0x7f040002;
    public static final int enteralpha_in_toptobottom=0x7f040003;
    public static final int exitalpha=0x7f040004;
    public static final int exitalpha_out_toptobottom=0x7f040005;
    public static final int in_bottomtotop=0x7f040006;
    public static final int in_bottomtotop1=0x7f040007;
    public static final int in_lefttoright=0x7f040008;
    public static final int in_righttoleft=0x7f040009;
    public static final int out_lefttoright=0x7f04000a;
    public static final int out_righttoleft=0x7f04000b;
    public static final int out_scale_right_top=0x7f04000c;
    public static final int out_toptobottom=0x7f04000d;
    public static final int out_toptobottom1=0x7f04000e;
    public static final int shake=0x7f04000f;
    public static final int umeng_fb_slide_in_from_left=0x7f040010;
    public static final int umeng_fb_slide_in_from_right=0x7f040011;
    public static final int umeng_fb_slide_out_from_left=0x7f040012;
    public static final int umeng_fb_slide_out_from_right=0x7f040013;
}
