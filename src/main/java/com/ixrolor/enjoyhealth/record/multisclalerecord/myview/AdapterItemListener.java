/*
 * Callbacks the record adapters fire when a row is tapped or long-pressed.
 */
package com.ixrolor.enjoyhealth.record.multisclalerecord.myview;

public interface AdapterItemListener {
	public boolean onItemLongClick();
	public boolean onItemClick();
}
