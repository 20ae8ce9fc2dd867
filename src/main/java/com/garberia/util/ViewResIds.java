package com.garberia.util;

public final class ViewResIds {
  /**
   * Constant expression, so callers inline it; changing it needs them recompiled.
   */
  public static final int viewRes = 2131296269;
}
