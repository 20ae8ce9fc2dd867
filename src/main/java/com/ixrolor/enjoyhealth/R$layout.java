/*
 * Holds 119 public int constants and no behaviour, and other code reads them as fixed numeric
 * identifiers. The values climb by exactly one per declaration, from 2130903040 on the first to
 * 2130903158 on the last, so no two are equal. Each is a static final int set from a literal,
 * which makes it a compile-time constant that Java copies into every class using it when that
 * class is compiled. Changing a value here therefore leaves already-compiled callers holding the
 * old number.
 */
package com.ixrolor.enjoyhealth;

/**
 * Final and made only of static fields, so code reads the constants through the class name without
 * creating an instance.
 */
public final class R$layout {
  /**
   * Start of the sequence at 2130903040; the next line is 2130903041, and each later line adds one
   * more.
   */
  public static final int activity_comment_title_webview = 2130903040;
  public static final int activity_first_record = 2130903041;
  public static final int activity_group_menu = 2130903042;
  public static final int activity_load_gif_page = 2130903043;
  public static final int activity_load_page = 2130903044;
  /**
   * Because the values are distinct compile-time constants, any of them can serve as a case label,
   * and a switch over several of them compiles without duplicate-label errors.
   */
  public static final int activity_main = 2130903045;
  public static final int activity_photoalbum = 2130903046;
  public static final int activity_photoalbum_gridview = 2130903047;
  public static final int activity_record = 2130903048;
  public static final int activity_record_bc_result = 2130903049;
  public static final int activity_record_bp_result = 2130903050;
  public static final int activity_record_choose_add = 2130903051;
  public static final int activity_record_main = 2130903052;
  public static final int activity_record_value_web = 2130903053;
  public static final int activity_setting = 2130903054;
  public static final int activity_setting_aboutinfo = 2130903055;
  public static final int activity_setting_pwd = 2130903056;
  public static final int activity_user_forget_password = 2130903057;
  public static final int activity_user_login = 2130903058;
  public static final int activity_user_region = 2130903059;
  public static final int activity_user_register = 2130903060;
  public static final int activity_user_set_password = 2130903061;
  public static final int activity_user_verify = 2130903062;
  /**
   * The step of one carries across name prefixes without a gap: activity_user_verify is 2130903062
   * and this constant is 2130903063.
   */
  public static final int bt_print_activity = 2130903063;
  public static final int bt_print_not_device = 2130903064;
  public static final int dialog_first_height_add = 2130903065;
  public static final int dialog_first_wh_add = 2130903066;
  public static final int dialog_imageloading = 2130903067;
  public static final int dialog_more_wheel_layout = 2130903068;
  public static final int dialog_more_wheel_layout4 = 2130903069;
  public static final int expandablelist_item = 2130903070;
  public static final int expandablelistview = 2130903071;
  public static final int family_item_user_management = 2130903072;
  public static final int family_user_management = 2130903073;
  public static final int family_user_management_add_user = 2130903074;
  public static final int family_user_management_listview = 2130903075;
  public static final int family_user_management_listviwe_bottom = 2130903076;
  public static final int family_user_record = 2130903077;
  public static final int first_add_list1 = 2130903078;
  public static final int first_add_list3 = 2130903079;
  public static final int first_addbody = 2130903080;
  public static final int first_addbp = 2130903081;
  public static final int first_addbps = 2130903082;
  public static final int first_addglu = 2130903083;
  public static final int first_addtch = 2130903084;
  public static final int first_addua = 2130903085;
  public static final int first_dialog_result_list_item = 2130903086;
  public static final int first_glu_record_chat_pie = 2130903087;
  public static final int first_glu_record_list_item = 2130903088;
  public static final int first_glu_record_pie = 2130903089;
  public static final int first_list_item = 2130903090;
  public static final int first_list_item_vf_item = 2130903091;
  public static final int first_list_item_vf_item2 = 2130903092;
  public static final int first_list_item_vf_item_1 = 2130903093;
  /**
   * Names that differ only by a suffix still get separate values: first_pop_result is 2130903094
   * and first_pop_result_1 is 2130903095.
   */
  public static final int first_pop_result = 2130903094;
  public static final int first_pop_result_1 = 2130903095;
  public static final int first_pop_user = 2130903096;
  public static final int first_record_chat = 2130903097;
  public static final int first_record_chat_pie = 2130903098;
  public static final int first_record_glu_list = 2130903099;
  public static final int first_record_list = 2130903100;
  public static final int first_record_list_item = 2130903101;
  public static final int first_record_pie = 2130903102;
  public static final int first_record_pie_item = 2130903103;
  public static final int first_record_tch_list = 2130903104;
  public static final int first_record_ua_list = 2130903105;
  public static final int first_tch_record_chat_pie = 2130903106;
  public static final int first_tch_record_pie = 2130903107;
  public static final int first_ua_record_chat_pie = 2130903108;
  public static final int first_ua_record_pie = 2130903109;
  public static final int imageshower = 2130903110;
  public static final int item_record_chat_layout = 2130903111;
  public static final int line_horizon = 2130903112;
  public static final int listview_item = 2130903113;
  public static final int loading_gif = 2130903114;
  public static final int loadmore = 2130903115;
  public static final int more_bottom_add_user_null = 2130903116;
  public static final int more_user_guide = 2130903117;
  public static final int my_dialog = 2130903118;
  public static final int my_dialog_progressbar = 2130903119;
  public static final int mydialog2 = 2130903120;
  public static final int photoalbum_gridview_item = 2130903121;
  public static final int photoalbum_item = 2130903122;
  public static final int pop_beneckeck_value_show_window_layout = 2130903123;
  public static final int pop_bp_value_show_window_layout = 2130903124;
  public static final int pop_menu_window_layout = 2130903125;
  public static final int pop_select_beneckeck_value_show_window_layout = 2130903126;
  public static final int print_device_list_item = 2130903127;
  public static final int pull_to_refresh_foot = 2130903128;
  public static final int pull_to_refresh_header = 2130903129;
  public static final int record_chat = 2130903130;
  public static final int record_list = 2130903131;
  public static final int record_plotting = 2130903132;
  public static final int record_pop_family_select = 2130903133;
  public static final int result_info = 2130903134;
  public static final int select_card_item = 2130903135;
  public static final int select_department_child = 2130903136;
  public static final int select_department_group = 2130903137;
  public static final int select_doctor_date_gv = 2130903138;
  public static final int select_patient_group = 2130903139;
  public static final int select_patient_item = 2130903140;
  public static final int share_dialog_item = 2130903141;
  public static final int share_diaolog_activity = 2130903142;
  public static final int share_result = 2130903143;
  /**
   * The test_ names sit inside the same sequence, taking 2130903144 through 2130903147, between
   * share_result and textview_prompt.
   */
  public static final int test_activity_main = 2130903144;
  public static final int test_list_item = 2130903145;
  public static final int test_main_item = 2130903146;
  public static final int test_pop = 2130903147;
  public static final int textview_prompt = 2130903148;
  public static final int titlebar = 2130903149;
  /**
   * The umeng_ entries take 2130903150 through 2130903156 and continue the run without a break.
   */
  public static final int umeng_common_download_notification = 2130903150;
  public static final int umeng_fb_activity_contact = 2130903151;
  public static final int umeng_fb_activity_conversation = 2130903152;
  public static final int umeng_fb_list_header = 2130903153;
  public static final int umeng_fb_list_item = 2130903154;
  public static final int umeng_fb_new_reply_alert_dialog = 2130903155;
  public static final int umeng_update_dialog = 2130903156;
  public static final int user_info_pic_add_style = 2130903157;
  /**
   * Last value, 2130903158; subtracting the first value, 2130903040, and adding one gives the 119
   * constants in the class.
   */
  public static final int user_register_region_list_item = 2130903158;
}
