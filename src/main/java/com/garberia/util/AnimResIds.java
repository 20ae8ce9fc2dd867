/*
 * Holds one animation resource id as a plain int constant.
 */
package com.garberia.util;

public final class AnimResIds {
  /**
   * Constant expression, so callers inline it; changing it needs them recompiled.
   */
  public static final int enterAlpha = 2130968578;
}
