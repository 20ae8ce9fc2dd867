/*
 * Holds one style resource id for callers to apply as the dialog theme.
 */
package com.garberia.util;

public final class StyleResIds {
  /**
   * Constant expression, so callers inline it; changing it needs them recompiled.
   */
  public static final int dialogTheme = 2131296269;
}
