/*
 * Tests region picking from the register screen. The picker lists regions sorted by pinyin sort
 * key, a touch on the side bar selects the first entry under a letter, and a tapped region is
 * returned as the activity result. The register screen then shows the region's name and dial code
 * and uses that code in its confirm dialog. A second test checks that the sort-key comparators for
 * regions and family members return 0 for equal keys.
 */
package com.ixrolor.enjoyhealth.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.util.ViewIds;
import com.garberia.util.entity.body.BodyStandard;
import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.user.myview.SideBar;
import com.ixrolor.enjoyhealth.user.util.ContactItem;
import com.ixrolor.enjoyhealth.user.util.NameComparator;
import com.ixrolor.enjoyhealth.user.util.PinyinComparator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Pick a region on the register screen: list from regions.xml by pinyin, side bar, result. */
@RunWith(RobolectricTestRunner.class)
public class UserRegionActivityTest {

	@Test
	public void pickedRegionReturnsToRegisterWithItsCodeAndPattern() {
		UserRegisterActivity register = Robolectric.buildActivity(UserRegisterActivity.class).setup().get();
		register.findViewById(R.id.register_region_layout).performClick();
		// The picker is started for result; request is kept so the result can be delivered back to
		// the register screen by hand.
		Intent request = shadowOf(register).getNextStartedActivityForResult().intent;
		UserRegionActivity picker = Robolectric.buildActivity(UserRegionActivity.class, request).setup().get();
		ListView list = picker.findViewById(R.id.preferences_region_list);
		ListAdapter adapter = list.getAdapter();
		List<String> names = new ArrayList<String>();
		List<String> keys = new ArrayList<String>();
		// Collects each list entry's name and sort key in display order.
		for (int i = 0; i < adapter.getCount(); i++) {
			names.add(((ContactItem) adapter.getItem(i)).getName());
			keys.add(((ContactItem) adapter.getItem(i)).getSortKey());
		}
		// There are 21 regions, and their keys must already be in sorted order.
		assertEquals(21, names.size());
		List<String> sorted = new ArrayList<String>(keys);
		sorted.sort(null);
		assertEquals(sorted, keys);
		assertEquals("A", keys.get(0)); // 澳大利亚, Aodaliya
		assertEquals("Z", keys.get(20)); // 中国…, Zhongguo

		SideBar sideBar = picker.findViewById(R.id.common_sidebar_view);
		// Gives the y coordinate, passed as letterX, of the letter X: the bar splits its height
		// evenly among SideBar.letters, so index i sits at (i + 0.5) * height / count; for
		// example, a height of 540 with 27 letters puts index 24 at 24.5 * 20 = 490.
		float letterX = (Arrays.asList(SideBar.letters).indexOf("X") + 0.5f) * sideBar.getHeight() / SideBar.letters.length;
		sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, letterX, 0));
		// Runs the posted main-looper work so the list selection and letter overlay have been
		// updated before they are checked.
		shadowOf(Looper.getMainLooper()).idle();
		// The touch selects the first entry whose key is X and shows X in the overlay.
		assertEquals(keys.indexOf("X"), list.getSelectedItemPosition());
		assertEquals("X", ((TextView) picker.findViewById(R.id.common_sidebar_dialog)).getText().toString());

		int hongKong = names.indexOf("中国香港");
		// Picking Hong Kong finishes the picker; its result is handed to the register screen by
		// hand, since Robolectric does not deliver it.
		list.performItemClick(null, hongKong, hongKong);
		assertTrue(picker.isFinishing());
		shadowOf(register).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

		// The region label joins the name and dial code, and the confirm dialog must end with that
		// code, two spaces and the phone.
		assertEquals("中国香港 +852", ((TextView) register.findViewById(R.id.register_region_text)).getText().toString());
		((TextView) register.findViewById(R.id.register_phone_input)).setText("51234567");
		register.findViewById(R.id.register_next_button).performClick();
		String confirm = ((TextView) ShadowDialog.getLatestDialog().findViewById(ViewIds.subtitle)).getText().toString();
		assertTrue(confirm, confirm.endsWith("+852  51234567"));
	}

	/** Names without a letter all get the key "#" ("@" sorts first): equal keys sort as equal, for regions and family members alike. */
	@Test
	public void equalSortKeysCompareEqual() {
		// Both keys are checked with both comparators, the region one and the family-member one.
		for (String key : new String[] { "#", "@" }) {
			ContactItem region = new ContactItem();
			region.setSortKey(key);
			assertEquals(0, new PinyinComparator().compare(region, region));
			BodyStandard member = new BodyStandard();
			member.setInitial(key);
			assertEquals(0, new NameComparator().compare(member, member));
		}
	}
}
