package com.garberia.util.state;

/**
 * Process-wide mutable static state with no synchronization; both indexes start at -1.
 */
public final class RuntimeFlags {

    public static int pendingIndex = -1;
    public static int selectedIndex = -1;
    public static float threshold = 0.0f;
    public static boolean enabled = false;
}
