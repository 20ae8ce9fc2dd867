package com.garberia.util;

public final class LayoutResIds {
  /**
   * Constant expression, so callers inline it; changing it needs them recompiled.
   */
  public static final int layoutRes = 2130968578;
}
