package com.ixrolor.enjoyhealth.user.util;

import java.util.Comparator;

public final class PinyinComparator implements Comparator {

	public int compare(Object o1, Object o2) {
		ContactItem profile1 = (ContactItem) o1;
		ContactItem profile2 = (ContactItem) o2;
		// Same order as NameComparator: equal keys compare equal, "@" keys come first, "#" keys
		// last, and the rest use String.compareTo.
		if (profile1.getSortKey().equals(profile2.getSortKey())) {
			return 0;
		}
		if (!profile1.getSortKey().equals("@")
				&& !profile2.getSortKey().equals("#")) {
			if (!profile1.getSortKey().equals("#")
					&& !profile2.getSortKey().equals("@")) {
				return profile1.getSortKey().compareTo(profile2.getSortKey());
			} else {
				return 1;
			}
		} else {
			return -1;
		}
	}
}
