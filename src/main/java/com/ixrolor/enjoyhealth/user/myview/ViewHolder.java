/*
 * Holds one contact row's letter and name views for reuse.
 */
package com.ixrolor.enjoyhealth.user.myview;

import android.widget.TextView;

final class ViewHolder {
	TextView letterView;

	TextView nameView;
}
