/*
 * Declares no methods; MyViewFlipper only checks its listener field of this type against null.
 */
package com.ixrolor.enjoyhealth.record.myview;

public interface FlipListener {
}
