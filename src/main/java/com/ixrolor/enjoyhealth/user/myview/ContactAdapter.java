/*
 * List adapter over ContactItem objects that shows each name and a letter header above the first
 * item whose sort key starts with a given character. getView asks getSectionForPosition for the
 * item's section and getPositionForSection for the first index in that section. Because of this,
 * headers head contiguous groups only when the items are ordered by sort key.
 */
package com.ixrolor.enjoyhealth.user.myview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.user.util.ContactItem;

import java.util.List;

public final class ContactAdapter extends BaseAdapter implements SectionIndexer {

	private List items = null;

	private Context context;

	public ContactAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final int getSectionForPosition(int position) {
		// The section is the first sort-key character as a char code, so every sort key must be
		// non-empty.
		return ((ContactItem) items.get(position)).getSortKey().charAt(0);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		final ContactItem profile = (ContactItem) items.get(position);
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item, null);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.name);
			viewHolder.letterView = (TextView) convertView
					.findViewById(R.id.letter);
			// The holder rides on the recycled row, so later calls skip findViewById.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		int section = getSectionForPosition(position);
		// A header shows only on the first match: keys A, A, B give headers at positions 0 and 2.
		if (position == getPositionForSection(section)) {
			viewHolder.letterView.setVisibility(View.VISIBLE);
			viewHolder.letterView.setText(profile.getSortKey());
		} else {
			viewHolder.letterView.setVisibility(View.GONE);
		}
		viewHolder.nameView.setText(((ContactItem) items.get(position))
				.getName());
		return convertView;
	}

	@Override
	public final int getPositionForSection(int section) {
		// Linear scan comparing the upper-cased first character; returns -1 when no item matches.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = ((ContactItem) items.get(i)).getSortKey();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section)
				return i;
		}
		return -1;
	}

	@Override
	public final Object[] getSections() {
		return null;
	}
}
