package com.ixrolor.enjoyhealth.record.multisclalerecord.myview;

/**
 * Declares no methods; MyViewFlipper1 only checks its callback for null.
 */
public interface FlipCallback {
}
