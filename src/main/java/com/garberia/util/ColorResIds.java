/*
 * Holds one color resource id that callers read as a static field.
 */
package com.garberia.util;

public final class ColorResIds {
  public static final int textGray1;

  static {
    // Assigned in a static block, so it is not inlined; callers read it at runtime.
    textGray1 = 2131034127;
  }
}
