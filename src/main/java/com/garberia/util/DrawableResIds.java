/*
 * Holds one int constant, drawableRes, assigned once in a static initializer.
 */
package com.garberia.util;

public final class DrawableResIds {
  public static final int drawableRes;

  static {
    drawableRes = 2130837664;
  }
}
