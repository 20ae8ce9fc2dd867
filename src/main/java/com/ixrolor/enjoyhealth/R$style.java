/*
 * Holds 129 public int constants and no behaviour, and other code reads them as fixed numeric
 * identifiers. Unlike a simple counter, the values do not follow declaration order. The
 * declarations run in name order, with uppercase-initial names first, while the values are
 * scattered from 2131296256 to 2131296384. That range holds exactly 129 numbers and each one is
 * used once, so no two constants share a value. All of them are compile-time constants, inlined
 * into callers when those callers compile.
 */
package com.ixrolor.enjoyhealth;

/**
 * Final and made only of static fields, so it is used through the class name; it defines no
 * methods.
 */
public final class R$style {
  /**
   * Value order and name order part ways from the first line: AppBaseTheme is 2131296270, while
   * AppTheme, declared after it, is 2131296256.
   */
  public static final int AppBaseTheme = 2131296270;
  /**
   * Lowest value in the class, 2131296256, and tv takes the next one, 2131296257. Finding the name
   * for a given number therefore needs a search of the whole list, not arithmetic from the first
   * value.
   */
  public static final int AppTheme = 2131296256;
  public static final int BottomButtonStyle = 2131296311;
  public static final int BottomLinearLayoutStyle = 2131296310;
  public static final int BottomSingleButtomStyle = 2131296312;
  public static final int ChatTestViewLine = 2131296306;
  public static final int DoctorTextViewStyle = 2131296327;
  public static final int ExpandableListViewStyle = 2131296278;
  public static final int ImageButtonStyleBgSl = 2131296289;
  public static final int ImageButtonStyleBgUnsel = 2131296290;
  public static final int ImageScale = 2131296315;
  public static final int ImageloadingDialogStyle = 2131296314;
  public static final int LayoutChat = 2131296307;
  public static final int ListViewStyle = 2131296279;
  public static final int LoadPageTheme = 2131296309;
  public static final int LongButtonStyle = 2131296313;
  public static final int MenuItemStyle = 2131296282;
  public static final int MenuItemStyle2 = 2131296281;
  public static final int MoreImageViewStyle = 2131296323;
  public static final int MoreInfoTextViewStyle = 2131296321;
  public static final int MoreLineStyle = 2131296322;
  public static final int MoreLinearLayoutStyle = 2131296318;
  public static final int MoreLinearLayoutStyles = 2131296319;
  public static final int MoreTextViewStyle = 2131296320;
  public static final int MoreTextViewStyle2 = 2131296324;
  public static final int MyTheme_NoTitleBar_CustomBackground = 2131296277;
  public static final int RegistrationAppointmentLLStyle = 2131296331;
  public static final int RegistrationAppointmentTextStyle = 2131296330;
  public static final int RegistrationEditTextStyle = 2131296328;
  public static final int RegistrationLinearLayoutStyles = 2131296325;
  public static final int RegistrationSureOrderLLStyle = 2131296332;
  public static final int RegistrationSureOrderTextStyle = 2131296333;
  public static final int RegistrationTextViewStyle = 2131296326;
  public static final int ScrollViewStyle = 2131296283;
  public static final int TitleBTN = 2131296261;
  public static final int TitleIB = 2131296260;
  public static final int TitleRB = 2131296263;
  public static final int TitleTV = 2131296262;
  public static final int UserLinearLayoutStyle = 2131296335;
  public static final int VipOrderAddressEditTextStyle = 2131296363;
  public static final int VipOrderImageViewStyle = 2131296362;
  /**
   * Lowercase-initial names start here and follow every uppercase-initial one, because uppercase
   * letters come before lowercase in character-code order; their values stay mixed in with the
   * rest.
   */
  public static final int animation = 2131296274;
  public static final int appointListViewStyle = 2131296280;
  public static final int bodyBlueTvStyle = 2131296368;
  /**
   * Highest value in the class, 2131296384; with the lowest at 2131296256 the span is 128 steps,
   * which gives 129 distinct values for 129 constants.
   */
  public static final int bodyGrayTvStyle = 2131296384;
  public static final int bodyTvStyle = 2131296379;
  public static final int bodyTvStyle1 = 2131296381;
  public static final int bodyTvWhiteStyle = 2131296380;
  public static final int btn_back = 2131296372;
  public static final int btn_bg = 2131296371;
  public static final int buttonBlackTvStyle = 2131296378;
  public static final int buttonGrayTvStyle = 2131296377;
  public static final int buttonWhiteTvStyle = 2131296376;
  public static final int customdialog = 2131296317;
  public static final int diagnose_menu_right_tv = 2131296265;
  public static final int diagnose_menu_right_tv1 = 2131296264;
  public static final int dialog_activity = 2131296275;
  public static final int docTextStyle = 2131296329;
  public static final int enioyhealth_ask_text_image_style = 2131296356;
  public static final int enioyhealth_one_text_image_style = 2131296340;
  public static final int enioyhealth_two_text_image_style = 2131296341;
  public static final int enjoyhealth_left_eighty_dp_line_style = 2131296350;
  public static final int enjoyhealth_left_seventy_dp_line_style = 2131296349;
  public static final int enjoyhealth_one_text_style = 2131296347;
  public static final int enjoyhealth_ones_text_style = 2131296348;
  public static final int enjoyhealth_onetext_linearLayout_style = 2131296338;
  public static final int enjoyhealth_text_style = 2131296345;
  public static final int enjoyhealth_two_text_style = 2131296346;
  public static final int enjoyhealth_twoext_linearLayout_style = 2131296339;
  public static final int first_dialog_result = 2131296258;
  public static final int horizon_line = 2131296300;
  public static final int line_h = 2131296272;
  public static final int line_v = 2131296259;
  public static final int miniSizebodyBlackTvStyle = 2131296382;
  public static final int miniSizebodyGrayTvStyle = 2131296383;
  public static final int more_layout1 = 2131296284;
  public static final int more_layout3 = 2131296286;
  public static final int more_tv_black = 2131296285;
  public static final int more_tv_gray = 2131296287;
  public static final int myDialog = 2131296269;
  public static final int myDialogMsgTvStyle = 2131296268;
  public static final int myDialogTitleTvStyle = 2131296267;
  public static final int popShowAnimation = 2131296364;
  public static final int popShowMenuAnimation = 2131296266;
  public static final int record_body_horizon_line = 2131296302;
  public static final int record_body_tv = 2131296299;
  public static final int record_left_tv = 2131296296;
  public static final int record_list_top_tv = 2131296288;
  public static final int record_plotting_top_tv = 2131296271;
  public static final int record_right_layout = 2131296298;
  public static final int record_top_horizon_line = 2131296301;
  public static final int record_top_layout = 2131296297;
  public static final int record_top_tv = 2131296291;
  public static final int record_top_tv1 = 2131296292;
  /**
   * Numeric suffixes do not predict values: record_top_tv2 is 2131296294, while record_top_tv3,
   * declared after it, is 2131296293.
   */
  public static final int record_top_tv2 = 2131296294;
  public static final int record_top_tv3 = 2131296293;
  public static final int record_top_tv4 = 2131296295;
  public static final int record_top_vertical_line = 2131296305;
  public static final int remarkTvStyle = 2131296374;
  public static final int remarkTvStyle_info = 2131296375;
  public static final int select_doctor_first_menu_bt_tv = 2131296308;
  public static final int setting_rg_gray = 2131296316;
  public static final int share_dialog = 2131296276;
  public static final int style_fill_fill = 2131296337;
  /**
   * Related names are not neighbours in value either: style_fill_fill is 2131296337 and
   * style_fill_fill2 is 2131296367.
   */
  public static final int style_fill_fill2 = 2131296367;
  public static final int style_fill_wrap = 2131296369;
  public static final int style_wrap_wrap = 2131296365;
  public static final int style_wrap_wrap2 = 2131296366;
  public static final int titleBlackTvStyle = 2131296373;
  public static final int titlebar_iv = 2131296370;
  public static final int tv = 2131296257;
  public static final int tv_gray_13sp = 2131296273;
  public static final int userButtonStyle = 2131296336;
  public static final int userClearEditTextStyle = 2131296334;
  public static final int vertical_line = 2131296303;
  public static final int vertical_line_gray = 2131296304;
  public static final int vip_button_blue = 2131296357;
  public static final int vip_button_details = 2131296361;
  public static final int vip_home_text_style = 2131296353;
  public static final int vip_linearlayout_style = 2131296342;
  public static final int vip_linearlayout_style_horizontal = 2131296344;
  public static final int vip_linearlayout_style_vertical = 2131296343;
  public static final int vip_select_leftbn = 2131296358;
  public static final int vip_text1_style = 2131296354;
  public static final int vip_text_above = 2131296359;
  public static final int vip_text_gray = 2131296355;
  public static final int vip_text_mid = 2131296360;
  public static final int vip_text_style = 2131296351;
  /**
   * Last declaration but not the highest value; at 2131296352 it directly follows vip_text_style
   * at 2131296351, so here adjacent names also hold adjacent values.
   */
  public static final int vip_text_style2 = 2131296352;
}
