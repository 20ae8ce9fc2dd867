package com.garberia.util;

public final class StringResIds {
  public static final int stringRes;

  static {
    // Assigned in a static block, so it is not inlined; callers read it at runtime.
    stringRes = 2131034127;
  }
}
