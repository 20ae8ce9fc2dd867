/*
 * Holds one public int constant, main, set to 2131361792.
 */
package com.ixrolor.enjoyhealth;

public final class R$menu {
  public static final int main = 2131361792;
}
