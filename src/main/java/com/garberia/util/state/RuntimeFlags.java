package com.garberia.util.state;

/**
 * Process-wide mutable static state with no synchronization: the count of resumed PopActivity
 * screens and the last final scale reading; the count and the resistance start at -1.
 */
public final class RuntimeFlags {

    public static int resumeCount = -1;
    public static int lastResistance = -1;
    public static float lastWeight = 0.0f;
    public static boolean enabled = false;
}
