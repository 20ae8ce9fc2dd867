/*
 * Exposes attrIds, a three-element int array assigned once in a static initializer.
 */
package com.garberia.util;

public final class StyleableResIds {
  public static final int[] attrIds;

  static {
    attrIds = new int[] { 2130771968, 2130771969, 2130771970 };
  }
}
