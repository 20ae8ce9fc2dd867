package com.ixrolor.enjoyhealth.user.util;

import com.garberia.util.entity.body.BodyStandard;

import java.util.Comparator;

public final class NameComparator implements Comparator {

	@Override
	public final int compare(Object lhs, Object rhs) {
		BodyStandard lhsItem = (BodyStandard) lhs;
		BodyStandard rhsItem = (BodyStandard) rhs;
		// Equal keys compare equal. Keys equal to "@" sort before and keys equal to "#" sort after
		// all others. Other keys use String.compareTo.
		if (lhsItem.getSortKey().equals(rhsItem.getSortKey())) {
			return 0;
		}
		if (!lhsItem.getSortKey().equals("@")
				&& !rhsItem.getSortKey().equals("#")) {
			if (!lhsItem.getSortKey().equals("#")
					&& !rhsItem.getSortKey().equals("@")) {
				return lhsItem.getSortKey().compareTo(rhsItem.getSortKey());
			} else {
				return 1;
			}
		} else {
			return -1;
		}
	}
}
