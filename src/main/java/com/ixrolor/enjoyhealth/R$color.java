/*
 * Gives each color resource its integer ID, which callers resolve to a color value or a
 * ColorStateList through Resources or ContextCompat. Every ID has package byte 0x7f and type byte
 * 0x05, and its low 16 bits are the entry index in the compiled resource table. Fields are listed
 * by name, not by index, so the order of the text and the order of the IDs differ throughout. Find
 * an ID by its value, never by its position in this list.
 */
package com.ixrolor.enjoyhealth;

public final class R$color {
    /**
     * alarm_line (0x59) and alarm_line_ask (0x5a) sit next to each other only because of how the
     * resource table is laid out. Code that computes one ID from the other by arithmetic would
     * break as soon as the table changes.
     */
    public static final int alarm_line=0x7f050059;
    public static final int alarm_line_ask=0x7f05005a;
    public static final int backgray=0x7f050012;
    public static final int bgBlack=0x7f050043;
    public static final int bgBlue=0x7f050013;
    public static final int bgColor=0x7f050018;
    public static final int bgCyanBlue=0x7f050004;
    public static final int bgGray=0x7f05001a;
    public static final int bgGray1=0x7f050010;
    public static final int bgGray2=0x7f050048;
    public static final int bgGray3=0x7f050049;
    public static final int bgGray4=0x7f05004a;
    public static final int bgRed=0x7f050047;
    public static final int bgWhite=0x7f050003;
    public static final int bg_search=0x7f050017;
    public static final int black=0x7f05001e;
    public static final int black37=0x7f050064;
    public static final int blue=0x7f050061;
    /**
     * A color ID can name a single color or a color-state-list file. getColorStateList accepts
     * either kind, while getColor on a state list returns only its default color, so pressed or
     * selected states are lost if the wrong call is used.
     */
    public static final int blue_selector_bg=0x7f050088;
    public static final int blue_selector_text=0x7f050089;
    public static final int button_blue=0x7f050060;
    public static final int button_gray=0x7f05005f;
    /**
     * chat_1 to chat_3 take the consecutive entries 0x99, 0x9a and 0x9b, directly after chat_text1
     * (0x98) and before green3 (0x9c), even though they appear far apart in this list.
     */
    public static final int chat_1=0x7f050099;
    public static final int chat_2=0x7f05009a;
    public static final int chat_3=0x7f05009b;
    public static final int chat_black=0x7f050077;
    public static final int chat_blue=0x7f05006b;
    public static final int chat_blue1=0x7f050070;
    public static final int chat_blue2=0x7f050071;
    public static final int chat_deep_blue=0x7f05006d;
    public static final int chat_deep_green=0x7f05006f;
    public static final int chat_deepblue=0x7f050072;
    public static final int chat_gray=0x7f050086;
    public static final int chat_gray_eline=0x7f050079;
    public static final int chat_gray_line=0x7f050078;
    public static final int chat_green=0x7f05006e;
    public static final int chat_line_orange=0x7f050075;
    public static final int chat_line_red=0x7f050076;
    public static final int chat_orange=0x7f050073;
    public static final int chat_red=0x7f050074;
    public static final int chat_text=0x7f050097;
    public static final int chat_text1=0x7f050098;
    public static final int chat_text_gray=0x7f05002a;
    public static final int chat_white=0x7f05006c;
    public static final int chatx=0x7f050095;
    public static final int chatx2=0x7f050096;
    public static final int darkgray=0x7f050044;
    public static final int deepgray=0x7f050045;
    public static final int diagnose_btn_blue=0x7f050029;
    public static final int diagnose_btn_clean=0x7f050026;
    public static final int diagnose_btn_symptom=0x7f050027;
    public static final int diagnose_line=0x7f050028;
    public static final int dialog_bg=0x7f05000b;
    public static final int dialog_black=0x7f05000c;
    public static final int dialog_blue=0x7f05000d;
    public static final int dialog_gray=0x7f05000e;
    public static final int dialog_solid=0x7f050009;
    public static final int family_add_press=0x7f05004d;
    public static final int feedback_send=0x7f050011;
    public static final int first_result_text=0x7f050087;
    public static final int first_result_textcolor=0x7f050094;
    /**
     * first_result_topbar_0 to _6 take the seven consecutive entries 0x8d to 0x93, so topbar_0
     * plus n gives topbar_n only for n from 0 to 6. Stepping one below lands on
     * first_userpop_text_time (0x8c), and one above lands on first_result_textcolor (0x94).
     */
    public static final int first_result_topbar_0=0x7f05008d;
    public static final int first_result_topbar_1=0x7f05008e;
    public static final int first_result_topbar_2=0x7f05008f;
    public static final int first_result_topbar_3=0x7f050090;
    public static final int first_result_topbar_4=0x7f050091;
    public static final int first_result_topbar_5=0x7f050092;
    public static final int first_result_topbar_6=0x7f050093;
    public static final int first_userpop_text_name=0x7f05008b;
    public static final int first_userpop_text_time=0x7f05008c;
    public static final int gray=0x7f05001f;
    public static final int green3=0x7f05009c;
    public static final int green4=0x7f050056;
    public static final int green5=0x7f05009d;
    public static final int it_blue=0x7f05005b;
    public static final int line_bgGray=0x7f05001c;
    public static final int line_bgGray_d1=0x7f05001d;
    public static final int line_gray=0x7f05005c;
    public static final int line_h=0x7f05008a;
    public static final int line_v=0x7f050002;
    public static final int list_bgGray=0x7f05001b;
    public static final int list_bgray=0x7f050085;
    public static final int list_gray=0x7f050083;
    public static final int list_textblack=0x7f050082;
    public static final int list_textblue=0x7f050081;
    public static final int list_textred=0x7f050080;
    public static final int list_title_grap=0x7f05007e;
    public static final int list_title_textblack=0x7f05007f;
    public static final int list_white=0x7f050084;
    public static final int loadpage_end_color=0x7f05002c;
    public static final int loadpage_star_color=0x7f05002b;
    /**
     * login_btn_color_sel_disabled is 0x3b, not the entry right after login_btn_color_sel2 (0x39).
     * The entry between them, 0x3a, belongs to textGrayCF.
     */
    public static final int login_btn_color=0x7f050037;
    public static final int login_btn_color_sel=0x7f050038;
    public static final int login_btn_color_sel2=0x7f050039;
    public static final int login_btn_color_sel_disabled=0x7f05003b;
    public static final int main_bg=0x7f050042;
    public static final int menuGray=0x7f050046;
    /**
     * The oval_ group reads height, low, normal, null by name, but the IDs run height 0x67, normal
     * 0x68, low 0x69, null 0x6a.
     */
    public static final int oval_height=0x7f050067;
    public static final int oval_low=0x7f050069;
    public static final int oval_normal=0x7f050068;
    public static final int oval_null=0x7f05006a;
    public static final int pbdialog_bg=0x7f050008;
    public static final int pie_black=0x7f05007d;
    public static final int pie_blue=0x7f05007b;
    public static final int pie_green=0x7f05007c;
    public static final int pie_red=0x7f05007a;
    public static final int print_green=0x7f050066;
    public static final int re_text_red=0x7f050020;
    public static final int recordGray=0x7f05004b;
    public static final int record_body_line_vertical=0x7f05009f;
    public static final int record_body_top_line=0x7f0500a2;
    public static final int record_bottom_bg1=0x7f0500a5;
    public static final int record_bottom_bg2=0x7f0500a6;
    public static final int record_green12=0x7f050025;
    public static final int record_height=0x7f0500aa;
    public static final int record_line_body=0x7f0500a3;
    public static final int record_low=0x7f0500ab;
    public static final int record_orange_selector=0x7f0500a1;
    public static final int record_text_black=0x7f0500a8;
    public static final int record_text_blue=0x7f0500a9;
    public static final int record_text_red=0x7f0500a7;
    public static final int record_title_text=0x7f05002d;
    public static final int record_top_background=0x7f0500a0;
    public static final int record_top_bg=0x7f0500a4;
    public static final int record_top_tv_gray=0x7f05004c;
    /**
     * The record_view*_text entries interleave by family rather than by suffix: weight 0x2e, bmi
     * 0x2f, fat 0x30, then weight1 0x31, bmi1 0x32, fat1 0x33, then weight2 0x34, bmi2 0x35, fat2
     * 0x36.
     */
    public static final int record_viewbmi_text=0x7f05002f;
    public static final int record_viewbmi_text1=0x7f050032;
    public static final int record_viewbmi_text2=0x7f050035;
    public static final int record_viewfat_text=0x7f050030;
    public static final int record_viewfat_text1=0x7f050033;
    public static final int record_viewfat_text2=0x7f050036;
    public static final int record_viewweight_text=0x7f05002e;
    public static final int record_viewweight_text1=0x7f050031;
    public static final int record_viewweight_text2=0x7f050034;
    public static final int registration_bgColor=0x7f050019;
    public static final int sub_titlebar=0x7f05009e;
    public static final int textBlack=0x7f050001;
    public static final int textBlack3D=0x7f05003f;
    public static final int textBlue=0x7f050054;
    public static final int textBlue1=0x7f050055;
    public static final int textBlue2=0x7f050058;
    public static final int textBlue20=0x7f05005e;
    public static final int textCyanBlue=0x7f050007;
    public static final int textGay1=0x7f05004e;
    public static final int textGay2=0x7f05004f;
    /**
     * textGray holds entry 0 of this type, and the package byte keeps its ID 0x7f050000 nonzero,
     * so it is never mistaken for the 0 that means no resource.
     */
    public static final int textGray=0x7f050000;
    public static final int textGray1=0x7f05000f;
    public static final int textGray5F=0x7f05003e;
    public static final int textGray6f=0x7f05005d;
    public static final int textGray7A=0x7f050041;
    public static final int textGray93=0x7f05003d;
    public static final int textGrayC3=0x7f05003c;
    public static final int textGrayCF=0x7f05003a;
    public static final int textGreen=0x7f050053;
    public static final int textRed=0x7f050050;
    public static final int textRed1=0x7f050051;
    public static final int textRed2=0x7f050052;
    public static final int textRedFF=0x7f050057;
    public static final int textWhite=0x7f05000a;
    public static final int textWhiteFF=0x7f050040;
    public static final int text_black=0x7f050022;
    public static final int text_gray=0x7f050021;
    public static final int text_orange=0x7f050024;
    public static final int text_red=0x7f050023;
    public static final int text_true_button=0x7f050065;
    public static final int textgreen=0x7f050014;
    /**
     * transparent (0x05) and transparent_a1 (0x06) are two distinct resources with their own
     * values, even though the names and entries are adjacent.
     */
    public static final int transparent=0x7f050005;
    public static final int transparent_a1=0x7f050006;
    public static final int tv_green=0x7f050063;
    /**
     * umeng_fb_color_btn_normal (0x16) comes after umeng_fb_color_btn_pressed (0x15) in ID order,
     * the reverse of the order of the names.
     */
    public static final int umeng_fb_color_btn_normal=0x7f050016;
    public static final int umeng_fb_color_btn_pressed=0x7f050015;
    public static final int vip_button_true=0x7f050062;
}
