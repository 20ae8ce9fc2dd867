package com.ixrolor.enjoyhealth.record.multisclalerecord.myview;

/**
 * Declares no methods; ThreePageViewFlipper only checks its callback for null.
 */
public interface FlipCallback {
}
