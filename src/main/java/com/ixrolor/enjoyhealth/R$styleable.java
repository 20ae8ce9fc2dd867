/*
 * Pairs int arrays with index constants: androidAttrIds has one element and is filled inline,
 * while pullActivateAttrIds (two) and roundedImageViewAttrIds (three) are filled by the static
 * initializer. The PullActivateLayout_ indexes span 0–1 and the roundedimageview_ indexes 0–2,
 * matching those lengths.
 */
package com.ixrolor.enjoyhealth;

public final class R$styleable {
  public static final int[] androidAttrIds = { 16843015 };
  public static final int CompoundButton_android_button = 0;
  public static final int PullActivateLayout_actionViewId = 0;
  public static final int PullActivateLayout_toolViewId = 1;
  public static final int[] pullActivateAttrIds;
  public static final int[] roundedImageViewAttrIds;
  public static final int roundedimageview_border_inside_color = 1;
  public static final int roundedimageview_border_outside_color = 2;
  public static final int roundedimageview_border_thickness = 0;

  static {
    int[] pullIds = new int[2];
    pullIds[0] = 2130771971;
    pullIds[1] = 2130771972;
    pullActivateAttrIds = pullIds;

    int[] roundedIds = new int[3];
    roundedIds[0] = 2130771968;
    roundedIds[1] = 2130771969;
    roundedIds[2] = 2130771970;
    roundedImageViewAttrIds = roundedIds;
  }
}
