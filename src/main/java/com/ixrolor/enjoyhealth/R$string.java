/*
 * Maps readable names to fixed int constants that serve as Android string resource ids for the
 * com.ixrolor.enjoyhealth package, so callers can pass a name rather than a raw number to the
 * platform's string lookups. The class runs no code and keeps no mutable state: the 812 fields are
 * all static final int with literal initializers, which makes them compile-time constants that the
 * Java compiler copies into every class reading them. A changed value therefore reaches a caller
 * only when that caller is recompiled, and each number must keep matching the id the packaged
 * resource table gives the same name.
 */
package com.ixrolor.enjoyhealth;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so the compiler
 * supplies a public no-argument one, but an instance would hold no state. As a top-level class
 * whose name contains a dollar sign, Java source reaches its fields as R$string.name. Reading a
 * field does not initialize the class, because each read is replaced by the literal value at
 * compile time.
 */
public final class R$string {
    /**
     * Fields are declared in name order, not value order: UMAppUpdate is 2131231025 while the next
     * field, UMBreak_Network, is 2131231017. The fourteen UM fields on these lines take the
     * fourteen values 2131231017 through 2131231030 in a shuffled order. Because they are constant
     * expressions, any of them can appear as a case label in a switch over a resource id.
     */
    public static final int UMAppUpdate = 2131231025;
    public static final int UMBreak_Network = 2131231017;
    public static final int UMDialog_InstallAPK = 2131231029;
    public static final int UMGprsCondition = 2131231023;
    public static final int UMIgnore = 2131231027;
    public static final int UMNewVersion = 2131231019;
    public static final int UMNotNow = 2131231026;
    public static final int UMTargetSize = 2131231022;
    public static final int UMToast_IsUpdating = 2131231028;
    public static final int UMUpdateCheck = 2131231030;
    public static final int UMUpdateContent = 2131231020;
    public static final int UMUpdateNow = 2131231024;
    public static final int UMUpdateSize = 2131231021;
    public static final int UMUpdateTitle = 2131231018;
    /**
     * Ids are not grouped by name prefix. action_settings is 2131231128, and its numeric
     * neighbours are hiiteeapp_name at 2131231127 and title_history at 2131231129, which are
     * declared far from it.
     */
    public static final int action_settings = 2131231128;
    /**
     * The five add_*_title_name ids run 2131231480 to 2131231484, but add_ua at 2131231483 is
     * declared after add_tch at 2131231484. Declaration order has no effect on a value or on
     * lookup, so reordering these lines changes nothing.
     */
    public static final int add_body_title_name = 2131231480;
    public static final int add_bp_title_name = 2131231481;
    public static final int add_glu_title_name = 2131231482;
    public static final int add_tch_title_name = 2131231484;
    public static final int add_ua_title_name = 2131231483;
    public static final int add_user_new_family = 2131231173;
    /**
     * altering, logining, processing and loginout_err hold the consecutive ids 2131231117,
     * 2131231116, 2131231118 and 2131231119. They are scattered through the file only because it
     * is sorted by name.
     */
    public static final int altering = 2131231117;
    /**
     * am, pm, noon and night hold 2131230802, 2131230803, 2131230804 and 2131230805. A caller
     * choosing one of the four by time of day has to name the field it needs, since the
     * alphabetical order here (am, night, noon, pm) is not the numeric order.
     */
    public static final int am = 2131230802;
    /**
     * app_name, at 2131230720, is the lowest value in the class. setting_info_partner, at
     * 2131231531, is the highest. The two bound a span of 812 integers, the same as the number of
     * fields declared here.
     */
    public static final int app_name = 2131230720;
    /**
     * The ask_doctor_ fields do not sit together numerically: import_photo is 2131231172,
     * update_photo is 2131231171 and send is 2131231197. Any code grouping them has to list the
     * names one by one.
     */
    public static final int ask_doctor_import_photo = 2131231172;
    public static final int ask_doctor_send = 2131231197;
    public static final int ask_doctor_update_photo = 2131231171;
    /**
     * bt_search (2131231230) and bth_search (2131231131) are separate fields with different ids,
     * so they refer to separate resources. Editing the text behind one leaves the other unchanged.
     */
    public static final int bt_connect = 2131231228;
    public static final int bt_connecting = 2131231229;
    public static final int bt_disconnect = 2131231227;
    public static final int bt_open = 2131231231;
    public static final int bt_search = 2131231230;
    public static final int bt_starlogin = 2131231232;
    public static final int bth_search = 2131231131;
    /**
     * Several cancel and confirm pairs coexist with distinct ids: btn_cancel 2131230729 and btn_ok
     * 2131230728, button_cancel 2131231521 and button_true 2131231520, and tv_button_cancel
     * 2131231211 and tv_button_ensure 2131231210. Switching a screen from one pair to another
     * changes which resource it reads.
     */
    public static final int btn_cancel = 2131230729;
    public static final int btn_clean = 2131231134;
    public static final int btn_close = 2131231133;
    public static final int btn_ok = 2131230728;
    public static final int btn_retry = 2131231135;
    public static final int btn_save = 2131231132;
    public static final int button_cancel = 2131231521;
    public static final int button_true = 2131231520;
    /**
     * Most checknet_ ids lie between 2131231120 and 2131231143. checknet_nonet_to_link
     * (2131230823) and checknet_url (2131230824) fall outside that run, so a shared prefix does
     * not mean neighbouring ids.
     */
    public static final int checknet_activate = 2131231126;
    public static final int checknet_add_user = 2131231122;
    public static final int checknet_connection_timeout = 2131231142;
    public static final int checknet_delete_card = 2131231124;
    public static final int checknet_delete_user = 2131231123;
    public static final int checknet_load_data_fail = 2131231137;
    public static final int checknet_login = 2131231120;
    public static final int checknet_net_error = 2131231136;
    public static final int checknet_no_connection = 2131231143;
    /**
     * The ids for nonet_cause_one, _two and _three are 2131231139, 2131231140 and 2131231141,
     * following the word order. They are declared as one, three, two only because the names sort
     * alphabetically.
     */
    public static final int checknet_nonet_cause = 2131231138;
    public static final int checknet_nonet_cause_one = 2131231139;
    public static final int checknet_nonet_cause_three = 2131231141;
    public static final int checknet_nonet_cause_two = 2131231140;
    public static final int checknet_nonet_to_link = 2131230823;
    public static final int checknet_regist = 2131231121;
    public static final int checknet_uptate = 2131231125;
    public static final int checknet_url = 2131230824;
    public static final int close = 2131231475;
    /**
     * dialog_exit_title (2131231519) is numerically adjacent to button_true and button_cancel, not
     * to the other dialog_title_ fields, which occupy 2131231189 through 2131231192.
     */
    public static final int dialog_exit_title = 2131231519;
    public static final int dialog_title_close_blue_tooth = 2131231192;
    public static final int dialog_title_delete = 2131231189;
    public static final int dialog_title_if_quit_add_user = 2131231190;
    public static final int dialog_title_open_blue_tooth = 2131231191;
    public static final int dialogpending = 2131231216;
    public static final int double_click_out_app = 2131231226;
    public static final int edit_user_family_tips = 2131231175;
    /**
     * family_vip0, family_vip1 and family_vip2 are 2131231193, 2131231194 and 2131231195. An
     * expression like family_vip0 + level gives 2131231195 for level 2 only while these three
     * values stay consecutive. Naming the field directly keeps a caller correct whatever ids the
     * table assigns.
     */
    public static final int family_gender = 2131231196;
    public static final int family_manage_edit = 2131231184;
    public static final int family_manage_finsih = 2131231185;
    public static final int family_member_manage = 2131231188;
    public static final int family_selector_family = 2131231183;
    public static final int family_vip0 = 2131231193;
    public static final int family_vip1 = 2131231194;
    public static final int family_vip2 = 2131231195;
    public static final int favorite_no_record = 2131231198;
    public static final int finish_user_info = 2131231177;
    /**
     * The first_add list ids form one run from 2131231435 to 2131231443: bp lists 1 to 3, then
     * multiscale list 1, glu lists 1 to 3, ua list 1, and finally fist_addtch_list1 at 2131231443.
     * That last field is declared further down under its own spelling.
     */
    public static final int first_addbp_list1 = 2131231435;
    public static final int first_addbp_list2 = 2131231436;
    public static final int first_addbp_list3 = 2131231437;
    /**
     * first_addglu_during1 and first_addglu_during2 are 2131231467 and 2131231468. Numerically
     * they lie next to the result buoy fields at 2131231465 and 2131231466, not next to the
     * first_addglu_list fields.
     */
    public static final int first_addglu_during1 = 2131231467;
    public static final int first_addglu_during2 = 2131231468;
    public static final int first_addglu_list1 = 2131231439;
    public static final int first_addglu_list2 = 2131231440;
    public static final int first_addglu_list3 = 2131231441;
    public static final int first_addmultiscale_list1 = 2131231438;
    public static final int first_addua_list1 = 2131231442;
    /**
     * first_dialog_result_1 is 2131231201, far from the first_dialog_result_1_ fields beneath it,
     * which use 2131230730 through 2131230753. A parent-like prefix does not place a field near
     * the ones that extend it.
     */
    public static final int first_dialog_result_1 = 2131231201;
    public static final int first_dialog_result_1_age = 2131230746;
    public static final int first_dialog_result_1_all = 2131230748;
    /**
     * Inside the first_dialog_result_1_ group the ids follow a different order from the names:
     * weight 2131230730, bmi 2131230731, fat_1 and fat_2 2131230732 to 2131230733, water_1 and
     * water_2 2131230734 to 2131230735, muscl 2131230736, then muscl_1, protein, inorganic_salts,
     * bone and lbm up to 2131230741.
     */
    public static final int first_dialog_result_1_bmi = 2131230731;
    public static final int first_dialog_result_1_bmr = 2131230745;
    /**
     * first_dialog_result_1_r is declared between _bmr and _bodytype, out of strict name order.
     * Its value, 2131230747, sits between _age (2131230746) and _all (2131230748). Placement in
     * the file has no effect on the constant.
     */
    public static final int first_dialog_result_1_r = 2131230747;
    public static final int first_dialog_result_1_bodytype = 2131230742;
    public static final int first_dialog_result_1_bone = 2131230740;
    public static final int first_dialog_result_1_fat_1 = 2131230732;
    public static final int first_dialog_result_1_fat_2 = 2131230733;
    /**
     * The target and hope fields close the group numerically: weight_hope 2131230750,
     * weight_target 2131230751, fat_target 2131230752 and mucle_target 2131230753. The name mucle
     * is not the same identifier as the muscl fields above, so a reference must use it exactly.
     */
    public static final int first_dialog_result_1_fat_target = 2131230752;
    public static final int first_dialog_result_1_ill = 2131230749;
    public static final int first_dialog_result_1_inorganic_salts = 2131230739;
    public static final int first_dialog_result_1_lbm = 2131230741;
    public static final int first_dialog_result_1_mucle_target = 2131230753;
    public static final int first_dialog_result_1_muscl = 2131230736;
    public static final int first_dialog_result_1_muscl_1 = 2131230737;
    public static final int first_dialog_result_1_protein = 2131230738;
    public static final int first_dialog_result_1_visceralfat = 2131230744;
    public static final int first_dialog_result_1_water_1 = 2131230734;
    public static final int first_dialog_result_1_water_2 = 2131230735;
    public static final int first_dialog_result_1_weight = 2131230730;
    public static final int first_dialog_result_1_weight_hope = 2131230750;
    public static final int first_dialog_result_1_weight_target = 2131230751;
    public static final int first_dialog_result_1_wh = 2131230743;
    /**
     * first_dialog_result_low, _nor and _high are 2131231204, 2131231205 and 2131231206.
     * Numerically these three labels ascend low, nor, high, while in the file they appear as high,
     * low, nor.
     */
    public static final int first_dialog_result_high = 2131231206;
    public static final int first_dialog_result_2 = 2131231202;
    public static final int first_dialog_result_3 = 2131231203;
    /**
     * The first_dialog_result_3_ metric fields carry different numbers of variants. weight, fat,
     * lbm and muscle have four (_1 to _4), type has five, protein has two, and bone, water, wh,
     * vfa, bmr and body_age have three. A caller building a suffix from a grade must stay within
     * the count for that metric.
     */
    public static final int first_dialog_result_3_bmr_1 = 2131230791;
    public static final int first_dialog_result_3_bmr_2 = 2131230792;
    public static final int first_dialog_result_3_bmr_3 = 2131230793;
    /**
     * The ids of the first_dialog_result_3_ metric fields run in one block, 2131230754 through
     * 2131230796: height, N, type_1 to type_5 (2131230756 to 2131230760), weight (2131230761 to
     * 2131230764), fat, lbm, water, muscle, protein, bone, wh, vfa, bmr, and body_age_1 to
     * body_age_3 (2131230794 to 2131230796).
     */
    public static final int first_dialog_result_3_body_age_1 = 2131230794;
    public static final int first_dialog_result_3_body_age_2 = 2131230795;
    public static final int first_dialog_result_3_body_age_3 = 2131230796;
    public static final int first_dialog_result_3_bone_1 = 2131230782;
    public static final int first_dialog_result_3_bone_2 = 2131230783;
    public static final int first_dialog_result_3_bone_3 = 2131230784;
    public static final int first_dialog_result_3_fat_1 = 2131230765;
    public static final int first_dialog_result_3_fat_2 = 2131230766;
    public static final int first_dialog_result_3_fat_3 = 2131230767;
    public static final int first_dialog_result_3_fat_4 = 2131230768;
    public static final int first_dialog_result_3_lbm_1 = 2131230769;
    public static final int first_dialog_result_3_lbm_2 = 2131230770;
    public static final int first_dialog_result_3_lbm_3 = 2131230771;
    public static final int first_dialog_result_3_lbm_4 = 2131230772;
    public static final int first_dialog_result_3_muscle_1 = 2131230776;
    public static final int first_dialog_result_3_muscle_2 = 2131230777;
    public static final int first_dialog_result_3_muscle_3 = 2131230778;
    public static final int first_dialog_result_3_muscle_4 = 2131230779;
    public static final int first_dialog_result_3_protein_1 = 2131230780;
    public static final int first_dialog_result_3_protein_2 = 2131230781;
    /**
     * type_1 through type_5 happen to equal 2131230755 plus the suffix, so type_3 is 2131230758.
     * This holds only while the table assigns the block in this order.
     */
    public static final int first_dialog_result_3_type_1 = 2131230756;
    public static final int first_dialog_result_3_type_2 = 2131230757;
    public static final int first_dialog_result_3_type_3 = 2131230758;
    public static final int first_dialog_result_3_type_4 = 2131230759;
    public static final int first_dialog_result_3_type_5 = 2131230760;
    public static final int first_dialog_result_3_vfa_1 = 2131230788;
    public static final int first_dialog_result_3_vfa_2 = 2131230789;
    public static final int first_dialog_result_3_vfa_3 = 2131230790;
    public static final int first_dialog_result_3_water_1 = 2131230773;
    public static final int first_dialog_result_3_water_2 = 2131230774;
    public static final int first_dialog_result_3_water_3 = 2131230775;
    public static final int first_dialog_result_3_weight_1 = 2131230761;
    public static final int first_dialog_result_3_weight_2 = 2131230762;
    public static final int first_dialog_result_3_weight_3 = 2131230763;
    public static final int first_dialog_result_3_weight_4 = 2131230764;
    public static final int first_dialog_result_3_wh_1 = 2131230785;
    public static final int first_dialog_result_3_wh_2 = 2131230786;
    public static final int first_dialog_result_3_wh_3 = 2131230787;
    /**
     * first_dialog_result_3_1 is 2131231200, outside the 2131230754 to 2131230796 block used by
     * the other first_dialog_result_3_ fields, so despite its name it is not part of that numeric
     * run.
     */
    public static final int first_dialog_result_3_1 = 2131231200;
    public static final int first_dialog_result_3_N = 2131230755;
    public static final int first_dialog_result_3_height = 2131230754;
    /**
     * The first_dialog_result_ blood pressure labels are sbp 2131231462, dbp 2131231463 and hr
     * 2131231464. The action labels just before them are delete 2131231458, save 2131231459, share
     * 2131231460 and report 2131231461.
     */
    public static final int first_dialog_result_dbp = 2131231463;
    public static final int first_dialog_result_delete = 2131231458;
    public static final int first_dialog_result_hr = 2131231464;
    public static final int first_dialog_result_low = 2131231204;
    public static final int first_dialog_result_nor = 2131231205;
    public static final int first_dialog_result_report = 2131231461;
    public static final int first_dialog_result_save = 2131231459;
    public static final int first_dialog_result_sbp = 2131231462;
    public static final int first_dialog_result_share = 2131231460;
    /**
     * first_err_tip and first_err_tip_r are separate resources with ids 2131231208 and 2131231209.
     * first_select_user, at 2131231207, sits just before them.
     */
    public static final int first_err_tip = 2131231208;
    public static final int first_err_tip_r = 2131231209;
    /**
     * The pie-chart fields share one run from 2131231451 to 2131231457: sbp 2131231451, ua
     * 2131231452, tch 2131231453, glucose fasting 2131231454, glucose postprandial 2131231455, dbp
     * 2131231456 and hr 2131231457. They are spread through the file by the name-sorted layout.
     */
    public static final int first_glu_record_pie_fasting = 2131231454;
    public static final int first_glu_record_pie_postprandial = 2131231455;
    /**
     * first_list_agestr is 2131230816, numerically just after the gender fields (male 2131230814,
     * female 2131230815) and just before result_height (2131230817). Its name places it elsewhere
     * in the file.
     */
    public static final int first_list_agestr = 2131230816;
    public static final int first_pop_result_tv_buoy1 = 2131231465;
    public static final int first_pop_result_tv_buoy2 = 2131231466;
    public static final int first_record_pie_dbp = 2131231456;
    public static final int first_record_pie_hr = 2131231457;
    public static final int first_record_pie_sbp = 2131231451;
    /**
     * The record title ids follow body 2131231491, bp 2131231492, glu 2131231493, ua 2131231494
     * and tch 2131231495. tch is declared before ua here, the reverse of their numeric order.
     */
    public static final int first_record_title_body = 2131231491;
    public static final int first_record_title_bp = 2131231492;
    public static final int first_record_title_glu = 2131231493;
    public static final int first_record_title_tch = 2131231495;
    public static final int first_record_title_ua = 2131231494;
    /**
     * first_result_topbar_0 to first_result_topbar_6 are seven consecutive ids, 2131231444 to
     * 2131231450. Index 0 maps to 2131231444 and index 6 to 2131231450, so an index of 7 or more
     * has no field here.
     */
    public static final int first_result_topbar_0 = 2131231444;
    public static final int first_result_topbar_1 = 2131231445;
    public static final int first_result_topbar_2 = 2131231446;
    public static final int first_result_topbar_3 = 2131231447;
    public static final int first_result_topbar_4 = 2131231448;
    public static final int first_result_topbar_5 = 2131231449;
    public static final int first_result_topbar_6 = 2131231450;
    public static final int first_select_user = 2131231207;
    public static final int first_tch_record_pie = 2131231453;
    public static final int first_ua_record_pie = 2131231452;
    /**
     * first_user_null, first_user_null_add and first_user_null_record are 2131231414, 2131231415
     * and 2131231416. first_vf_sbp (2131231412) and first_vf_dbp (2131231413) come just before
     * them, even though the file lists dbp first.
     */
    public static final int first_user_null = 2131231414;
    public static final int first_user_null_add = 2131231415;
    public static final int first_user_null_record = 2131231416;
    public static final int first_vf_dbp = 2131231413;
    public static final int first_vf_sbp = 2131231412;
    /**
     * The fisrt_ prefix is a different identifier from first_, so code must reference these three
     * fields exactly as named. Their ids are fisrt_loading_familys 2131231248,
     * fisrt_loaded_familys 2131231249 and fisrt_search 2131231250.
     */
    public static final int fisrt_loaded_familys = 2131231249;
    public static final int fisrt_loading_familys = 2131231248;
    public static final int fisrt_search = 2131231250;
    public static final int fist_addtch_list1 = 2131231443;
    public static final int gift_details = 2131231199;
    /**
     * The unti_value fields have ids glucose fasting 2131231485, glucose postprandial 2131231486,
     * ua 2131231487 and tch 2131231488. They are distinct from the record_btn_top_list_glu_unit
     * field (2131231428), so each is edited independently.
     */
    public static final int glucose_unti_value_fasting = 2131231485;
    public static final int glucose_unti_value_postprandial = 2131231486;
    /**
     * hiiteeapp_name (2131231127) and app_name (2131230720) are distinct ids, so each is a
     * separate resource with its own text.
     */
    public static final int hiiteeapp_name = 2131231127;
    /**
     * The short json_ status fields sit in two places in the id space. One run is json_suc_
     * 2131231362, json_err_str_ 2131231363 and json_checknet_nonet 2131231364. The other lies near
     * 2131230826, next to the numbered json_error_ run.
     */
    public static final int json_checknet_nonet = 2131231364;
    public static final int json_checknet_nonet_to_reload = 2131230826;
    public static final int json_err_str_ = 2131231363;
    /**
     * The numeric suffix of a json_error_ field is part of its name only and cannot be used to
     * compute the id. json_error_1 is 2131230832, json_error_11 is 2131230842 and json_error_16 is
     * 2131230843. The suffix jumps from 11 to 16 while the value rises by one.
     */
    public static final int json_error_1 = 2131230832;
    public static final int json_error_10 = 2131230841;
    /**
     * The numbered json_error_ ids rise with the numeric value of the suffix, not with the text
     * order used for declaration. 1 to 11 take 2131230832 to 2131230842, 16 to 20 take 2131230843
     * to 2131230847, 22 to 85 take 2131230848 to 2131230911, and 89 to 124 take 2131230912 to
     * 2131230947.
     */
    public static final int json_error_100 = 2131230923;
    /**
     * json_error_10001 to json_error_10036 take 2131230953 to 2131230987 with no field for 10008.
     * So json_error_10007 is 2131230959 and json_error_10009 is 2131230960, one apart even though
     * their suffixes differ by two.
     */
    public static final int json_error_10001 = 2131230953;
    public static final int json_error_10002 = 2131230954;
    public static final int json_error_10003 = 2131230955;
    public static final int json_error_10004 = 2131230956;
    public static final int json_error_10005 = 2131230957;
    public static final int json_error_10006 = 2131230958;
    public static final int json_error_10007 = 2131230959;
    public static final int json_error_10009 = 2131230960;
    public static final int json_error_10010 = 2131230961;
    public static final int json_error_10011 = 2131230962;
    public static final int json_error_10012 = 2131230963;
    public static final int json_error_10013 = 2131230964;
    public static final int json_error_10014 = 2131230965;
    public static final int json_error_10015 = 2131230966;
    public static final int json_error_10016 = 2131230967;
    public static final int json_error_10017 = 2131230968;
    public static final int json_error_10018 = 2131230969;
    public static final int json_error_10019 = 2131230970;
    public static final int json_error_10020 = 2131230971;
    public static final int json_error_10021 = 2131230972;
    public static final int json_error_10022 = 2131230973;
    public static final int json_error_10023 = 2131230974;
    public static final int json_error_10024 = 2131230975;
    public static final int json_error_10025 = 2131230976;
    public static final int json_error_10026 = 2131230977;
    public static final int json_error_10027 = 2131230978;
    public static final int json_error_10028 = 2131230979;
    public static final int json_error_10029 = 2131230980;
    public static final int json_error_10030 = 2131230981;
    public static final int json_error_10031 = 2131230982;
    public static final int json_error_10032 = 2131230983;
    public static final int json_error_10033 = 2131230984;
    public static final int json_error_10034 = 2131230985;
    public static final int json_error_10035 = 2131230986;
    public static final int json_error_10036 = 2131230987;
    /**
     * json_error_100 is 2131230923 and json_error_101 is 2131230924, continuing directly from
     * json_error_99 at 2131230922. The text-sorted declaration order puts 100 many lines away from
     * 99.
     */
    public static final int json_error_101 = 2131230924;
    public static final int json_error_102 = 2131230925;
    public static final int json_error_103 = 2131230926;
    public static final int json_error_104 = 2131230927;
    public static final int json_error_105 = 2131230928;
    public static final int json_error_106 = 2131230929;
    public static final int json_error_107 = 2131230930;
    public static final int json_error_108 = 2131230931;
    public static final int json_error_109 = 2131230932;
    public static final int json_error_11 = 2131230842;
    public static final int json_error_110 = 2131230933;
    public static final int json_error_111 = 2131230934;
    public static final int json_error_112 = 2131230935;
    public static final int json_error_113 = 2131230936;
    public static final int json_error_114 = 2131230937;
    public static final int json_error_115 = 2131230938;
    public static final int json_error_116 = 2131230939;
    public static final int json_error_117 = 2131230940;
    public static final int json_error_118 = 2131230941;
    public static final int json_error_119 = 2131230942;
    public static final int json_error_120 = 2131230943;
    public static final int json_error_121 = 2131230944;
    public static final int json_error_122 = 2131230945;
    public static final int json_error_123 = 2131230946;
    public static final int json_error_124 = 2131230947;
    public static final int json_error_16 = 2131230843;
    public static final int json_error_17 = 2131230844;
    public static final int json_error_18 = 2131230845;
    public static final int json_error_19 = 2131230846;
    public static final int json_error_2 = 2131230833;
    public static final int json_error_20 = 2131230847;
    /**
     * The four-digit suffixes follow on from 124: json_error_2000 is 2131230948, json_error_3000
     * is 2131230949, and json_error_4004 to json_error_4006 are 2131230950 to 2131230952. The ids
     * then continue at 2131230953 with json_error_10001.
     */
    public static final int json_error_2000 = 2131230948;
    public static final int json_error_22 = 2131230848;
    public static final int json_error_23 = 2131230849;
    public static final int json_error_24 = 2131230850;
    public static final int json_error_25 = 2131230851;
    public static final int json_error_26 = 2131230852;
    public static final int json_error_27 = 2131230853;
    public static final int json_error_28 = 2131230854;
    public static final int json_error_29 = 2131230855;
    public static final int json_error_3 = 2131230834;
    public static final int json_error_30 = 2131230856;
    public static final int json_error_3000 = 2131230949;
    public static final int json_error_31 = 2131230857;
    public static final int json_error_32 = 2131230858;
    public static final int json_error_33 = 2131230859;
    public static final int json_error_34 = 2131230860;
    public static final int json_error_35 = 2131230861;
    public static final int json_error_36 = 2131230862;
    public static final int json_error_37 = 2131230863;
    public static final int json_error_38 = 2131230864;
    public static final int json_error_39 = 2131230865;
    public static final int json_error_4 = 2131230835;
    public static final int json_error_40 = 2131230866;
    public static final int json_error_4004 = 2131230950;
    public static final int json_error_4005 = 2131230951;
    public static final int json_error_4006 = 2131230952;
    public static final int json_error_41 = 2131230867;
    public static final int json_error_42 = 2131230868;
    public static final int json_error_43 = 2131230869;
    public static final int json_error_44 = 2131230870;
    public static final int json_error_45 = 2131230871;
    public static final int json_error_46 = 2131230872;
    public static final int json_error_47 = 2131230873;
    public static final int json_error_48 = 2131230874;
    public static final int json_error_49 = 2131230875;
    public static final int json_error_5 = 2131230836;
    public static final int json_error_50 = 2131230876;
    public static final int json_error_51 = 2131230877;
    public static final int json_error_52 = 2131230878;
    public static final int json_error_53 = 2131230879;
    public static final int json_error_54 = 2131230880;
    public static final int json_error_55 = 2131230881;
    public static final int json_error_56 = 2131230882;
    public static final int json_error_57 = 2131230883;
    public static final int json_error_58 = 2131230884;
    public static final int json_error_59 = 2131230885;
    public static final int json_error_6 = 2131230837;
    public static final int json_error_60 = 2131230886;
    public static final int json_error_61 = 2131230887;
    public static final int json_error_62 = 2131230888;
    public static final int json_error_63 = 2131230889;
    public static final int json_error_64 = 2131230890;
    public static final int json_error_65 = 2131230891;
    public static final int json_error_66 = 2131230892;
    public static final int json_error_67 = 2131230893;
    public static final int json_error_68 = 2131230894;
    public static final int json_error_69 = 2131230895;
    public static final int json_error_7 = 2131230838;
    public static final int json_error_70 = 2131230896;
    public static final int json_error_71 = 2131230897;
    public static final int json_error_72 = 2131230898;
    public static final int json_error_73 = 2131230899;
    public static final int json_error_74 = 2131230900;
    public static final int json_error_75 = 2131230901;
    public static final int json_error_76 = 2131230902;
    public static final int json_error_77 = 2131230903;
    public static final int json_error_78 = 2131230904;
    public static final int json_error_79 = 2131230905;
    public static final int json_error_8 = 2131230839;
    public static final int json_error_80 = 2131230906;
    public static final int json_error_81 = 2131230907;
    public static final int json_error_82 = 2131230908;
    public static final int json_error_83 = 2131230909;
    public static final int json_error_84 = 2131230910;
    public static final int json_error_85 = 2131230911;
    /**
     * The suffix jumps from 85 to 89 while the value moves from 2131230911 to 2131230912. Looking
     * up a json_error_ field by a suffix that is not declared here finds no field.
     */
    public static final int json_error_89 = 2131230912;
    public static final int json_error_9 = 2131230840;
    public static final int json_error_90 = 2131230913;
    public static final int json_error_91 = 2131230914;
    public static final int json_error_92 = 2131230915;
    public static final int json_error_93 = 2131230916;
    public static final int json_error_94 = 2131230917;
    public static final int json_error_95 = 2131230918;
    public static final int json_error_96 = 2131230919;
    public static final int json_error_97 = 2131230920;
    public static final int json_error_98 = 2131230921;
    public static final int json_error_99 = 2131230922;
    /**
     * The descriptive json_error_ names form a separate run, mostly between 2131231263
     * (json_error_unknow_exception) and 2131231361 (json_error_no_clientKey_failed). Their
     * declaration order is alphabetical and unrelated to those values.
     */
    public static final int json_error_accessories_incorrect_format = 2131231272;
    public static final int json_error_add_member_failed = 2131231304;
    public static final int json_error_age_does_not_meet_the_standard = 2131231267;
    public static final int json_error_asked_by_age_does_not_meet_the_standards = 2131231266;
    public static final int json_error_asked_by_gender_does_not_meet_the_criteria = 2131231265;
    public static final int json_error_attachment_exceeds_the_maximum_limit = 2131231270;
    public static final int json_error_attachment_size_exceeds_limit = 2131231271;
    public static final int json_error_be_captcha_failed = 2131231303;
    public static final int json_error_but_the_names_are_not_the_same = 2131231343;
    public static final int json_error_call_zhuhai_second_people_hospital_of_service_rong = 2131231328;
    public static final int json_error_captcha_overtime = 2131231348;
    public static final int json_error_count_error = 2131231337;
    public static final int json_error_data_no_exist = 2131231295;
    public static final int json_error_database_exception = 2131231299;
    public static final int json_error_description_of_the_problem_can_not_be_more_than_3000_characters = 2131231269;
    public static final int json_error_document_type_can_not_be_empty = 2131231280;
    public static final int json_error_documents_can_not_be_empty = 2131231282;
    public static final int json_error_does_not_exist_founder = 2131231264;
    public static final int json_error_email_error = 2131231340;
    public static final int json_error_enter_the_name_does_not_match_the_cardholder_name = 2131231339;
    public static final int json_error_expiration_time_can_not_be_empty = 2131231285;
    public static final int json_error_fail_cancel_appointment = 2131231308;
    public static final int json_error_failed_to_read_the_attachment_file = 2131231273;
    public static final int json_error_haved_presentation = 2131231325;
    public static final int json_error_hospital_card_null = 2131231334;
    public static final int json_error_id_password_error = 2131231292;
    public static final int json_error_invalid_card = 2131231329;
    public static final int json_error_invalid_citizen_card = 2131231360;
    public static final int json_error_invalid_idcard = 2131231358;
    public static final int json_error_invalid_social_card = 2131231359;
    public static final int json_error_ip_captcha = 2131231346;
    public static final int json_error_ip_error = 2131231341;
    public static final int json_error_json_error_number_exist = 2131231290;
    public static final int json_error_login_id_error = 2131231336;
    public static final int json_error_memberid_failed = 2131231306;
    public static final int json_error_message_no_exist = 2131231320;
    public static final int json_error_no_captcha = 2131231347;
    public static final int json_error_no_captcha_type = 2131231350;
    public static final int json_error_no_clientKey_failed = 2131231361;
    public static final int json_error_no_connect_hospital = 2131231327;
    public static final int json_error_no_hospital_id = 2131231352;
    public static final int json_error_no_order = 2131231324;
    public static final int json_error_no_order_regist = 2131231353;
    public static final int json_error_no_paperwork = 2131231355;
    public static final int json_error_no_paperwork_message = 2131231351;
    public static final int json_error_no_password_type = 2131231349;
    public static final int json_error_no_procession = 2131231293;
    public static final int json_error_no_realname = 2131231356;
    public static final int json_error_no_reservation_message = 2131231313;
    /**
     * json_error_no_return_value_error (2131230827) does not belong to the descriptive run. It
     * sits among the 2131230825 to 2131230831 fields: json_error_regist_delete_successd
     * 2131230825, json_checknet_nonet_to_reload 2131230826, this field,
     * json_suc_cancel_appointment 2131230828, json_fail_cancel_appointment 2131230829,
     * json_server_error 2131230830 and json_null_information 2131230831.
     */
    public static final int json_error_no_return_value_error = 2131230827;
    public static final int json_error_no_scheduling_id = 2131231354;
    public static final int json_error_no_tel_number_registration = 2131231307;
    public static final int json_error_no_telnumber = 2131231344;
    public static final int json_error_no_user_family = 2131231298;
    public static final int json_error_no_user_member = 2131231305;
    public static final int json_error_no_user_telnumber = 2131231357;
    public static final int json_error_not_allowed_to_cancel_an_appointment = 2131231322;
    public static final int json_error_over_hospitalid = 2131231326;
    public static final int json_error_over_time = 2131231310;
    public static final int json_error_page_error = 2131231338;
    public static final int json_error_parser_error = 2131231294;
    public static final int json_error_patient_age_type_does_not_meet_the_standards = 2131231289;
    public static final int json_error_phone_number_can_not_be_empty = 2131231283;
    public static final int json_error_problem_can_not_be_empty = 2131231288;
    public static final int json_error_problems_can_not_be_more_than_800_characters = 2131231268;
    public static final int json_error_push_can_not_be_empty = 2131231287;
    public static final int json_error_pwd_Incorrect = 2131231291;
    public static final int json_error_pwd_same = 2131231300;
    public static final int json_error_read_attachment_problems = 2131231274;
    public static final int json_error_regist_delete_successd = 2131230825;
    public static final int json_error_regist_no_null = 2131231342;
    public static final int json_error_registered_pool_connection_failed = 2131231309;
    public static final int json_error_registration_be_full = 2131231316;
    /**
     * json_error_registration_number_is_null (2131231317) and
     * json_error_registration_number_is_null_1 (2131231318) are two separate resources. The _1
     * field is a distinct name, not an index into the first.
     */
    public static final int json_error_registration_number_is_null = 2131231317;
    public static final int json_error_registration_number_is_null_1 = 2131231318;
    public static final int json_error_registration_sign_failed = 2131231315;
    public static final int json_error_registration_time_failed = 2131231319;
    public static final int json_error_registration_unknow_exception = 2131231323;
    public static final int json_error_request_no_exist = 2131231314;
    public static final int json_error_reservation_can_not_be_repeated = 2131231330;
    public static final int json_error_reservation_failed = 2131231312;
    public static final int json_error_reservation_time_failed = 2131231311;
    public static final int json_error_scheduling_over = 2131231335;
    public static final int json_error_send_captcha_failed = 2131231302;
    public static final int json_error_service_of_people_hospital = 2131231333;
    public static final int json_error_service_provider_does_not_recognize_the_error_response = 2131231277;
    public static final int json_error_start_Time_can_not_be_empty = 2131231284;
    public static final int json_error_status_is_cancel = 2131231321;
    public static final int json_error_status_is_false = 2131231331;
    public static final int json_error_synchronous_lock = 2131231296;
    public static final int json_error_tel_number_registration = 2131231301;
    public static final int json_error_telnumber_captcha = 2131231345;
    public static final int json_error_the_state_can_not_be_empty = 2131231286;
    public static final int json_error_the_user_has_not_opened_package_services = 2131231275;
    public static final int json_error_the_user_name_can_not_be_empty = 2131231281;
    public static final int json_error_today_the_number_has_exceeded_the_upper_limit_of_five_questions = 2131231276;
    public static final int json_error_unknow_exception = 2131231263;
    public static final int json_error_update_exception = 2131231297;
    public static final int json_error_vip_unknown_exception = 2131231332;
    public static final int json_error_when_submitting_packages_to_the_service_provider = 2131231278;
    public static final int json_error_when_submitting_packages_to_the_service_provider_parameter_error = 2131231279;
    /**
     * json_fail_cancel_appointment (2131230829) is a different field from
     * json_error_fail_cancel_appointment (2131231308). Choosing between them selects a different
     * resource.
     */
    public static final int json_fail_cancel_appointment = 2131230829;
    public static final int json_null_information = 2131230831;
    public static final int json_server_error = 2131230830;
    public static final int json_suc_ = 2131231362;
    public static final int json_suc_cancel_appointment = 2131230828;
    /**
     * listview_loadmore (2131231145) and loadingMore (2131231473) are unrelated ids. loadingMore
     * is mixed case and has to be referenced with that exact spelling.
     */
    public static final int listview_loadmore = 2131231145;
    public static final int loadingMore = 2131231473;
    public static final int logining = 2131231116;
    public static final int loginout_err = 2131231119;
    /**
     * The logo_ fields split into two runs. logo_MultiScale, logo_BP, logo_BeneCheck and
     * logo_BeneCheck_ok take 2131231212 to 2131231215. The logo_bigcare fields take 2131230806 to
     * 2131230811, with the suffixed variants numbered before plain logo_bigcare at 2131230810.
     */
    public static final int logo_BP = 2131231213;
    public static final int logo_BeneCheck = 2131231214;
    public static final int logo_BeneCheck_ok = 2131231215;
    public static final int logo_MultiScale = 2131231212;
    public static final int logo_bigcare = 2131230810;
    public static final int logo_bigcare2 = 2131230811;
    public static final int logo_bigcare_ixrolor = 2131230806;
    public static final int logo_bigcare_huanqiu = 2131230809;
    public static final int logo_bigcare_miaosheng = 2131230808;
    public static final int logo_bigcare_zhidoushi = 2131230807;
    /**
     * main_sync_start, main_sync_done and main_sync are 2131231409, 2131231410 and 2131231411, the
     * reverse of their declaration order.
     */
    public static final int main_sync = 2131231411;
    public static final int main_sync_done = 2131231410;
    public static final int main_sync_start = 2131231409;
    public static final int medix_share_name = 2131230813;
    public static final int more_add_data = 2131231253;
    /**
     * The password-change fields cluster at the top of the range: more_alter_pwd_success
     * 2131231525, more_alter_pwd_Failure 2131231526, more_old_pwd 2131231527 and more_alter_pwd
     * 2131231528. Failure is capitalised in its name and must be referenced that way.
     */
    public static final int more_alter_pwd = 2131231528;
    public static final int more_alter_pwd_Failure = 2131231526;
    public static final int more_alter_pwd_success = 2131231525;
    public static final int more_delete_user_failure = 2131231181;
    public static final int more_delete_user_suceed = 2131231180;
    public static final int more_deleteing_card = 2131231179;
    public static final int more_deleteing_user = 2131231178;
    public static final int more_family_search = 2131231217;
    public static final int more_hint_input = 2131231255;
    public static final int more_hint_sel = 2131231254;
    public static final int more_no_data = 2131231252;
    public static final int more_no_user = 2131231251;
    public static final int more_old_pwd = 2131231527;
    /**
     * The unit fields are not one run. weight_kilogram, height_cm and heat_kcal are 2131231244,
     * 2131231245 and 2131231246, but more_setting_height_inch is 2131231256. Toggling a height
     * unit therefore switches between two ids that are eleven apart.
     */
    public static final int more_setting_heat_kcal = 2131231246;
    public static final int more_setting_height_cm = 2131231245;
    public static final int more_setting_height_inch = 2131231256;
    public static final int more_setting_weight_kilogram = 2131231244;
    public static final int more_user_has_choiced = 2131231186;
    public static final int more_user_management = 2131231257;
    /**
     * more_user_management_add_tip_1 to add_tip_9 are nine consecutive ids, 2131231159 to
     * 2131231167, with add_tip_1 at the base. No add_tip_0 or add_tip_10 field exists.
     */
    public static final int more_user_management_add_tip_1 = 2131231159;
    public static final int more_user_management_add_tip_2 = 2131231160;
    public static final int more_user_management_add_tip_3 = 2131231161;
    public static final int more_user_management_add_tip_4 = 2131231162;
    public static final int more_user_management_add_tip_5 = 2131231163;
    public static final int more_user_management_add_tip_6 = 2131231164;
    public static final int more_user_management_add_tip_7 = 2131231165;
    public static final int more_user_management_add_tip_8 = 2131231166;
    public static final int more_user_management_add_tip_9 = 2131231167;
    /**
     * The add_tip_no_submited ids do not follow their numeric suffixes. The plain field is
     * 2131231151, then 4001 is 2131231152, 6 is 2131231153, 9 is 2131231154, 19 is 2131231155, 20
     * is 2131231156, 24 is 2131231157 and 10001 is 2131231158. Code keyed on a suffix needs an
     * explicit mapping to these fields.
     */
    public static final int more_user_management_add_tip_no_submited = 2131231151;
    public static final int more_user_management_add_tip_no_submited_10001 = 2131231158;
    public static final int more_user_management_add_tip_no_submited_19 = 2131231155;
    public static final int more_user_management_add_tip_no_submited_20 = 2131231156;
    public static final int more_user_management_add_tip_no_submited_24 = 2131231157;
    public static final int more_user_management_add_tip_no_submited_4001 = 2131231152;
    public static final int more_user_management_add_tip_no_submited_6 = 2131231153;
    public static final int more_user_management_add_tip_no_submited_9 = 2131231154;
    /**
     * add_tip_submitting (2131231149) and add_tip_submited (2131231150) come just before the
     * no_submited run. more_user_management_no_show_drawable (2131231148) precedes them.
     */
    public static final int more_user_management_add_tip_submited = 2131231150;
    public static final int more_user_management_add_tip_submitting = 2131231149;
    public static final int more_user_management_add_user_albums = 2131231169;
    /**
     * The add_user form labels take 2131231233 to 2131231243: username, phone, username_hint,
     * phone_hint, portrait, gender, birthday, height, waist, hips and weight. birthday_wheel is
     * separate at 2131231258, and the gender values male and female sit far lower at 2131230814
     * and 2131230815.
     */
    public static final int more_user_management_add_user_birthday = 2131231239;
    public static final int more_user_management_add_user_birthday_wheel = 2131231258;
    public static final int more_user_management_add_user_gender = 2131231238;
    public static final int more_user_management_add_user_gender_female = 2131230815;
    public static final int more_user_management_add_user_gender_male = 2131230814;
    public static final int more_user_management_add_user_getphotos = 2131231170;
    public static final int more_user_management_add_user_height = 2131231240;
    public static final int more_user_management_add_user_hips = 2131231242;
    public static final int more_user_management_add_user_phone = 2131231234;
    public static final int more_user_management_add_user_phone_hint = 2131231236;
    /**
     * The photo-source fields photograph, albums and getphotos are 2131231168, 2131231169 and
     * 2131231170. add_user_sd is unrelated to them at 2131230812, just below medix_share_name at
     * 2131230813.
     */
    public static final int more_user_management_add_user_photograph = 2131231168;
    public static final int more_user_management_add_user_portrait = 2131231237;
    public static final int more_user_management_add_user_sd = 2131230812;
    public static final int more_user_management_add_user_username = 2131231233;
    public static final int more_user_management_add_user_username_hint = 2131231235;
    public static final int more_user_management_add_user_waist = 2131231241;
    public static final int more_user_management_add_user_weight = 2131231243;
    public static final int more_user_management_no_show_drawable = 2131231148;
    public static final int more_user_management_select_unsuitable_user = 2131231187;
    public static final int night = 2131230805;
    public static final int noon = 2131230804;
    /**
     * The print_ fields take 2131231218 to 2131231224: activity title, not_device_title,
     * device_scan, not_match_device, match_device_scan, device_text and device_text_tip.
     * please_select_print_device follows at 2131231225, although its name sorts it elsewhere.
     */
    public static final int please_select_print_device = 2131231225;
    public static final int pm = 2131230803;
    public static final int print_activity_title = 2131231218;
    public static final int print_device_scan = 2131231220;
    public static final int print_device_text = 2131231223;
    public static final int print_device_text_tip = 2131231224;
    public static final int print_match_device_scan = 2131231222;
    public static final int print_not_device_title = 2131231219;
    public static final int print_not_match_device = 2131231221;
    public static final int processing = 2131231118;
    /**
     * progressbar_finddata (2131231146) and progressbar_loading (2131231147) sit numerically
     * between listview_loadmore (2131231145) and no_show_drawable (2131231148).
     */
    public static final int progressbar_finddata = 2131231146;
    public static final int progressbar_loading = 2131231147;
    /**
     * The pull_to_refresh ids follow tap 2131231259, refreshing 2131231260, pull 2131231261 and
     * release 2131231262. The file lists pull, refreshing, release, tap.
     */
    public static final int pull_to_refresh_pull_label = 2131231261;
    public static final int pull_to_refresh_refreshing_label = 2131231260;
    public static final int pull_to_refresh_release_label = 2131231262;
    public static final int pull_to_refresh_tap_label = 2131231259;
    /**
     * record_bc, record_bp, record_glu, record_ua and record_tch are 2131231365 to 2131231369 in
     * that order. record_choose_add (2131231370) and record_time (2131231371) follow them.
     */
    public static final int record_add_title_1 = 2131231469;
    public static final int record_add_title_2 = 2131231470;
    public static final int record_back = 2131231472;
    public static final int record_bc = 2131231365;
    public static final int record_bc_result_error_tip = 2131231479;
    public static final int record_bmr = 2131231384;
    public static final int record_bmr_unit = 2131231385;
    public static final int record_bottombar_chat = 2131231417;
    public static final int record_bottombar_list = 2131231419;
    public static final int record_bottombar_pie = 2131231418;
    public static final int record_bp = 2131231366;
    /**
     * The record_btn_top period fields run onemonth 2131231389, threemonth 2131231390, halfyear
     * 2131231391, oneyear 2131231392, day 2131231393 and mon 2131231394. The times_ fields form
     * their own run: frequency 2131231420, day 2131231421, week 2131231422 and mon 2131231423.
     */
    public static final int record_btn_top_day = 2131231393;
    public static final int record_btn_top_halfyear = 2131231391;
    /**
     * The list column fields do not always place a unit one id after its label. sbp is 2131231425
     * with its unit at 2131231427, and glu is 2131231426 with its unit at 2131231428. dbp
     * (2131231429 and 2131231430) and hr (2131231431 and 2131231432) do.
     */
    public static final int record_btn_top_list_dbp = 2131231429;
    public static final int record_btn_top_list_dbp_unit = 2131231430;
    public static final int record_btn_top_list_glu = 2131231426;
    public static final int record_btn_top_list_glu_unit = 2131231428;
    public static final int record_btn_top_list_hr = 2131231431;
    public static final int record_btn_top_list_hr_unit = 2131231432;
    public static final int record_btn_top_list_sbp = 2131231425;
    public static final int record_btn_top_list_sbp_unit = 2131231427;
    public static final int record_btn_top_list_time = 2131231424;
    /**
     * record_btn_top_list_time_today (2131231433) and _yesterday (2131231434) close the
     * list-column run begun by record_btn_top_list_time at 2131231424.
     */
    public static final int record_btn_top_list_time_today = 2131231433;
    public static final int record_btn_top_list_time_yesterday = 2131231434;
    public static final int record_btn_top_mon = 2131231394;
    public static final int record_btn_top_onemonth = 2131231389;
    public static final int record_btn_top_oneyear = 2131231392;
    public static final int record_btn_top_threemonth = 2131231390;
    public static final int record_btn_top_times_day = 2131231421;
    public static final int record_btn_top_times_frequency = 2131231420;
    public static final int record_btn_top_times_mon = 2131231423;
    public static final int record_btn_top_times_week = 2131231422;
    public static final int record_chat_bmr = 2131231406;
    public static final int record_choose_add = 2131231370;
    public static final int record_glu = 2131231367;
    public static final int record_last_page = 2131231474;
    public static final int record_no_record = 2131231395;
    public static final int record_no_user = 2131231471;
    public static final int record_physical_age = 2131231388;
    public static final int record_physical_chat_age = 2131231408;
    public static final int record_tch = 2131231369;
    public static final int record_time = 2131231371;
    public static final int record_ua = 2131231368;
    /**
     * In the record_user_ block each value name comes with a unit field one id higher. weight is
     * 2131231372 with unit 2131231373, fat 2131231375 and 2131231376, water 2131231378 and
     * 2131231379, muscle 2131231380 and 2131231381, bone 2131231382 and 2131231383. BMI
     * (2131231374) and visceral_fat (2131231377) have no unit field.
     */
    public static final int record_user_BMI = 2131231374;
    public static final int record_user_bone = 2131231382;
    public static final int record_user_bone_unit = 2131231383;
    /**
     * The chat variants form a run from 2131231396 to 2131231408: glu, ua, tch, weight, BMI, fat,
     * visceral_fat, water, muscle, bone, then record_chat_bmr at 2131231406, lbm at 2131231407 and
     * record_physical_chat_age at 2131231408. Some fields in that run lack the record_user_
     * prefix.
     */
    public static final int record_user_chat_BMI = 2131231400;
    public static final int record_user_chat_bone = 2131231405;
    public static final int record_user_chat_fat = 2131231401;
    public static final int record_user_chat_glu = 2131231396;
    public static final int record_user_chat_lbm = 2131231407;
    public static final int record_user_chat_muscle = 2131231404;
    public static final int record_user_chat_tch = 2131231398;
    public static final int record_user_chat_ua = 2131231397;
    public static final int record_user_chat_visceral_fat = 2131231402;
    public static final int record_user_chat_water = 2131231403;
    public static final int record_user_chat_weight = 2131231399;
    public static final int record_user_fat = 2131231375;
    public static final int record_user_fat_unit = 2131231376;
    public static final int record_user_lbm = 2131231386;
    public static final int record_user_lbm_unit = 2131231387;
    public static final int record_user_muscle = 2131231380;
    public static final int record_user_muscle_unit = 2131231381;
    public static final int record_user_visceral_fat = 2131231377;
    public static final int record_user_water = 2131231378;
    public static final int record_user_water_unit = 2131231379;
    public static final int record_user_weight = 2131231372;
    public static final int record_user_weight_unit = 2131231373;
    /**
     * record_value_web_print and record_value_web_print2 are 2131231496 and 2131231497. Their tip
     * fields sit lower at 2131231489 and 2131231490, so the tips are numerically closer to the
     * unti_value fields than to their own print labels.
     */
    public static final int record_value_web_print = 2131231496;
    public static final int record_value_web_print2 = 2131231497;
    public static final int record_value_web_print_tip = 2131231489;
    public static final int record_value_web_print_tip2 = 2131231490;
    /**
     * registration_card_type1 to registration_card_type5 are 2131230797 to 2131230801, one per
     * suffix 1 to 5. No type0 field exists, so a zero-based index has to be shifted by one.
     */
    public static final int registration_card_type1 = 2131230797;
    public static final int registration_card_type2 = 2131230798;
    public static final int registration_card_type3 = 2131230799;
    public static final int registration_card_type4 = 2131230800;
    public static final int registration_card_type5 = 2131230801;
    /**
     * The result_ fields take 2131230817 to 2131230821 in the order height, waist, hips,
     * createdate and bc_name. share_webcreate follows at 2131230822. result_info and result_title
     * belong to a separate run near 2131231476.
     */
    public static final int result_bc_name = 2131230821;
    public static final int result_createdate = 2131230820;
    public static final int result_height = 2131230817;
    public static final int result_hips = 2131230819;
    public static final int result_info_btn_user_guide = 2131231476;
    public static final int result_info_btn_user_problem = 2131231477;
    public static final int result_title = 2131231478;
    public static final int result_waist = 2131230818;
    public static final int sendmsg_user_suceed = 2131231182;
    /**
     * Several setting_ names come in near-duplicate pairs with different ids: setting_about
     * 2131231512 and setting_about_us 2131231503, feedback 2131231515 and freeback 2131231505,
     * my_collect 2131231510 and my_collection 2131231500, device_management 2131231511 and
     * device_manage 2131231502. Each member of a pair is its own resource.
     */
    public static final int setting_about = 2131231512;
    public static final int setting_about_us = 2131231503;
    public static final int setting_app_recommend = 2131231506;
    public static final int setting_app_score = 2131231504;
    /**
     * The password hints are setting_login_pwd_hint 2131231522, setting_new_pwd_hint 2131231523
     * and setting_confirm_pwd_hint 2131231524, numerically just after button_true and
     * button_cancel.
     */
    public static final int setting_confirm_pwd_hint = 2131231524;
    public static final int setting_device_manage = 2131231502;
    public static final int setting_device_management = 2131231511;
    public static final int setting_family_member_manage = 2131231501;
    public static final int setting_feedback = 2131231515;
    public static final int setting_freeback = 2131231505;
    public static final int setting_info_partner = 2131231531;
    public static final int setting_info_title = 2131231530;
    public static final int setting_login_pwd_hint = 2131231522;
    public static final int setting_logout = 2131231518;
    public static final int setting_my_account = 2131231499;
    public static final int setting_my_account_login_status = 2131231517;
    public static final int setting_my_collect = 2131231510;
    public static final int setting_my_collection = 2131231500;
    public static final int setting_my_order = 2131231509;
    public static final int setting_new_pwd_hint = 2131231523;
    public static final int setting_number = 2131231507;
    public static final int setting_recommend = 2131231516;
    public static final int setting_revise_password = 2131231508;
    public static final int setting_score = 2131231514;
    public static final int setting_score_no_app_market_tip = 2131231529;
    public static final int setting_state = 2131231513;
    public static final int share_webcreate = 2131230822;
    public static final int tch_unti_value_paint_text = 2131231488;
    /**
     * tip_after_7_year (2131231498) sits directly before setting_my_account (2131231499), which
     * starts the run of setting_ ids.
     */
    public static final int tip_after_7_year = 2131231498;
    /**
     * The title_ ids for record, registration, vip, vip_main, diagnose, ask and setting are
     * 2131230721 to 2131230727, directly after app_name. title_history (2131231129) and
     * title_symptom (2131231130) are far from them.
     */
    public static final int title_ask = 2131230726;
    public static final int title_diagnose = 2131230725;
    public static final int title_history = 2131231129;
    public static final int title_record = 2131230721;
    public static final int title_registration = 2131230722;
    public static final int title_setting = 2131230727;
    public static final int title_symptom = 2131231130;
    public static final int title_vip = 2131230723;
    public static final int title_vip_main = 2131230724;
    public static final int tv_button_cancel = 2131231211;
    public static final int tv_button_ensure = 2131231210;
    public static final int ua_unti_value_paint_text = 2131231487;
    /**
     * The umeng_common_ fields take 2131230988 to 2131231002 and the umeng_fb_ fields take
     * 2131231003 to 2131231016. The UM fields at the top of the file then continue from
     * 2131231017.
     */
    public static final int umeng_common_action_cancel = 2131230992;
    public static final int umeng_common_action_continue = 2131230991;
    public static final int umeng_common_action_info_exist = 2131230988;
    public static final int umeng_common_action_pause = 2131230990;
    public static final int umeng_common_download_failed = 2131230998;
    public static final int umeng_common_download_finish = 2131230999;
    public static final int umeng_common_download_notification_prefix = 2131230993;
    public static final int umeng_common_icon = 2131231002;
    public static final int umeng_common_info_interrupt = 2131230989;
    public static final int umeng_common_network_break_alert = 2131230997;
    public static final int umeng_common_patch_finish = 2131231000;
    public static final int umeng_common_pause_notification_prefix = 2131230994;
    public static final int umeng_common_silent_download_finish = 2131231001;
    public static final int umeng_common_start_download_notification = 2131230995;
    public static final int umeng_common_start_patch_notification = 2131230996;
    public static final int umeng_fb_back = 2131231005;
    public static final int umeng_fb_contact_info = 2131231008;
    public static final int umeng_fb_contact_info_hint = 2131231003;
    public static final int umeng_fb_contact_title = 2131231007;
    public static final int umeng_fb_contact_update_at = 2131231004;
    /**
     * umeng_fb_notification_content_formatter_single_msg (2131231015) and _multiple_msg
     * (2131231016) are separate resources. A caller picks one of them by message count rather than
     * reusing a single id.
     */
    public static final int umeng_fb_notification_content_formatter_multiple_msg = 2131231016;
    public static final int umeng_fb_notification_content_formatter_single_msg = 2131231015;
    public static final int umeng_fb_notification_ticker_text = 2131231014;
    public static final int umeng_fb_powered_by = 2131231013;
    public static final int umeng_fb_reply_content_default = 2131231011;
    public static final int umeng_fb_reply_content_hint = 2131231009;
    public static final int umeng_fb_reply_date_default = 2131231012;
    public static final int umeng_fb_send = 2131231010;
    public static final int umeng_fb_title = 2131231006;
    /**
     * The family edit fields are add_user_new_family 2131231173, update_user_new_family
     * 2131231174, edit_user_family_tips 2131231175, update_user_new_data 2131231176 and
     * finish_user_info 2131231177. The name-sorted file scatters them across three places.
     */
    public static final int update_user_new_data = 2131231176;
    public static final int update_user_new_family = 2131231174;
    public static final int user_add_family = 2131231247;
    /**
     * The user_error_ fields take 2131231090 to 2131231115 in an order unrelated to their names.
     * user_error_login_suceed is the lowest and user_error_input_phonenumber the highest.
     */
    public static final int user_error_input_phonenumber = 2131231115;
    public static final int user_error_login_suceed = 2131231090;
    public static final int user_error_mumber_added_error = 2131231105;
    public static final int user_error_password_combination_error = 2131231114;
    public static final int user_error_password_error = 2131231106;
    public static final int user_error_password_input_char_error = 2131231113;
    public static final int user_error_phone_no_regesit_error = 2131231108;
    public static final int user_error_phone_number_format_error = 2131231110;
    public static final int user_error_produce_code_error = 2131231097;
    public static final int user_error_psw_change_error = 2131231109;
    public static final int user_error_regisr_ip_freq_error = 2131231099;
    public static final int user_error_regist_email_error = 2131231092;
    public static final int user_error_regist_id_registed = 2131231091;
    public static final int user_error_regist_ip_error = 2131231094;
    public static final int user_error_regist_phone_error = 2131231093;
    public static final int user_error_regist_phone_freq_error = 2131231098;
    public static final int user_error_regist_phone_send_successd = 2131231095;
    public static final int user_error_send_code_error = 2131231096;
    public static final int user_error_sms_verify_code_kind_error = 2131231111;
    public static final int user_error_verify_code_error = 2131231103;
    public static final int user_error_verify_code_overtime = 2131231104;
    public static final int user_error_verify_phone_error = 2131231102;
    public static final int user_error_verify_phone_regesited_error = 2131231101;
    public static final int user_find_password_reset_password_succeed = 2131231112;
    public static final int user_find_pwd_title = 2131231037;
    public static final int user_findpassword_btn_text = 2131231072;
    public static final int user_findpassword_cet_hint = 2131231071;
    public static final int user_findpassword_password_hint1 = 2131231075;
    public static final int user_findpassword_password_hint2 = 2131231076;
    public static final int user_findpassword_tv_tip1 = 2131231073;
    public static final int user_findpassword_tv_tip2 = 2131231074;
    public static final int user_forget_password = 2131231084;
    /**
     * The user_login_ fields take 2131231031 to 2131231044. user_find_pwd_title (2131231037) and
     * user_region_select_title (2131231036) fall inside that run despite their different prefixes.
     */
    public static final int user_login_account_hint = 2131231038;
    public static final int user_login_btn_login = 2131231040;
    public static final int user_login_failure = 2131231043;
    public static final int user_login_password_error_tips = 2131231044;
    public static final int user_login_password_hint = 2131231039;
    public static final int user_login_suceed = 2131231042;
    public static final int user_login_title_accout = 2131231032;
    public static final int user_login_title_input_code = 2131231035;
    public static final int user_login_title_input_phone = 2131231034;
    public static final int user_login_title_ledger = 2131231031;
    public static final int user_login_title_register = 2131231033;
    public static final int user_login_tv_find_pwd = 2131231041;
    public static final int user_password_btn_creat = 2131231079;
    public static final int user_password_btn_sure = 2131231080;
    public static final int user_password_tip1 = 2131231081;
    public static final int user_password_tip2 = 2131231082;
    public static final int user_password_tip3 = 2131231083;
    public static final int user_region_select_title = 2131231036;
    public static final int user_regist = 2131231086;
    public static final int user_regist_fa = 2131231088;
    public static final int user_regist_repassword = 2131231085;
    /**
     * user_regist_succed (2131231100) and user_regist_suceed (2131231089) are two fields with
     * different ids. Referring to one name instead of the other reads a different resource.
     */
    public static final int user_regist_succed = 2131231100;
    public static final int user_regist_suceed = 2131231089;
    /**
     * The user_register_ fields take 2131231045 to 2131231058 and 2131231067 to 2131231070. The
     * user_verify_ fields, 2131231059 to 2131231066, fill the gap between those two runs.
     */
    public static final int user_register_btn_next = 2131231048;
    public static final int user_register_dialog_btn_cancel = 2131231054;
    public static final int user_register_dialog_btn_login = 2131231055;
    public static final int user_register_dialog_btn_sure = 2131231053;
    public static final int user_register_dialog_tv_content = 2131231052;
    public static final int user_register_dialog_tv_title = 2131231051;
    public static final int user_register_et_phone_hint = 2131231047;
    public static final int user_register_phone_error = 2131231058;
    public static final int user_register_phone_null = 2131231057;
    public static final int user_register_region_null = 2131231056;
    public static final int user_register_service_info = 2131231068;
    public static final int user_register_service_input_id = 2131231067;
    public static final int user_register_service_tip = 2131231070;
    public static final int user_register_service_title = 2131231069;
    public static final int user_register_tv_num_region = 2131231046;
    public static final int user_register_tv_region = 2131231045;
    public static final int user_register_tv_tx1 = 2131231049;
    public static final int user_register_tv_tx2 = 2131231050;
    public static final int user_registing = 2131231087;
    public static final int user_reset_password_tv_title = 2131231078;
    public static final int user_send_verify_code_again = 2131231107;
    public static final int user_set_password_tv_title = 2131231077;
    public static final int user_verify_btn_next = 2131231064;
    public static final int user_verify_btn_reverify = 2131231063;
    public static final int user_verify_btn_reverify_unit = 2131231062;
    public static final int user_verify_code_lenght = 2131231066;
    public static final int user_verify_code_null = 2131231065;
    public static final int user_verify_et_code_hint = 2131231061;
    public static final int user_verify_tv_title = 2131231059;
    public static final int user_verify_tv_tx1 = 2131231060;
    /**
     * xunfei_app_id (2131231144) is declared as a string resource like every other field here.
     * Numerically it sits between checknet_no_connection (2131231143) and listview_loadmore
     * (2131231145), at the end of the name-sorted list.
     */
    public static final int xunfei_app_id = 2131231144;
}
