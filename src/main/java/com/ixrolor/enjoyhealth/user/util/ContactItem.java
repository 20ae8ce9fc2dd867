/*
 * Holds a contact's display name and the sort key that ContactAdapter groups by and
 * PinyinComparator orders on.
 */
package com.ixrolor.enjoyhealth.user.util;

public final class ContactItem {

	private String name;

	private String sortKey;

	public final String getName() {
		return name;
	}

	public final void setName(String name) {

		this.name = name;
	}

	public final String getSortKey() {
		return sortKey;
	}

	public final void setSortKey(String sortKey) {
		this.sortKey = sortKey;
	}
}
