/*
 * Drives one scale measurement end to end under Robolectric. It seeds a logged-in session with one
 * family member, builds BluetoothLeService by hand and hands its binder to the shadow application,
 * opens the home screen, then plays the scan result, the connection, service discovery and scale
 * notifications through the shadows. The app reacts on the main looper, so each step idles or
 * steps that looper before anything is asserted. The helpers share the fields home, status, gatt
 * and scale and need a fixed order: openHome sets status, gatt is taken from the service after the
 * scan result, and offerScaleService must run before notifyConnection and notifyFrame. The first
 * test follows a reading to the saved record and back to the home screen; the second covers
 * weighing updates, repeated and ignored frames, the no-birthday and logged-out paths, a second
 * scale and teardown.
 */
package com.ixrolor.enjoyhealth.util.btservice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.util.entity.body.BodyInfo;
import com.garberia.util.entity.body.BodyStandard;
import com.garberia.util.omeview.MeasureWaveView;
import com.garberia.util.state.RuntimeFlags;
import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.record.RecordMainActivity;
import com.ixrolor.enjoyhealth.record.dao.impl.BodyRecordStore;
import com.ixrolor.enjoyhealth.record.multisclalerecord.BCResultActivity;
import com.ixrolor.enjoyhealth.user.UserLoginActivity;
import com.ixrolor.enjoyhealth.user.db.FamilyStore;
import com.ixrolor.enjoyhealth.user.family.FamilyMainActivity;
import com.ixrolor.enjoyhealth.user.family.adduser.AddUserActivity;
import com.ixrolor.enjoyhealth.util.prefs.PrefsStore;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * A scale measurement from the home screen to the saved result. The test plays the phone's
 * Bluetooth (Robolectric's shadows) and the scale "ElecScalesBH": a scan result, the connection,
 * its service ffb0 with the notifying characteristic ffb2, and 7-byte notifications
 * [status, weight*10 hi, lo, impedance*10 hi, lo, x, x].
 */
@RunWith(RobolectricTestRunner.class)
public class ScaleMeasurementTest {

	/**
	 * First scale's address; the second test finds another address and checks that it replaces
	 * this connection.
	 */
	private static final String ADDRESS = "C8:FD:19:00:00:01";

	private final Application app = RuntimeEnvironment.getApplication();
	private ActivityController<RecordMainActivity> home;
	/**
	 * Bluetooth status line of the home screen, set by openHome; its text is read only after the
	 * looper has run.
	 */
	private TextView status;
	/**
	 * Taken from the service's bluetoothGatt field after the scan result; the second test keeps
	 * the first one here to check later that it was closed.
	 */
	private BluetoothGatt gatt;
	/**
	 * The ffb2 characteristic built by offerScaleService; notifyFrame writes into it, so it is
	 * null until the scale service has been offered.
	 */
	private BluetoothGattCharacteristic scale;

	@Test
	public void measurementFromScanToSavedRecordOnTheHomeScreen() throws Exception {
		// Family id 7041 is checked again on the reading, on the saved record and in the prefs, so
		// all three must agree.
		loggedInWith(7041, "妈妈", "1980-05-06");
		ServiceController<BluetoothLeService> service = openHome();

		// the home screen starts and binds the service (the test hands it the service's binder)
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// Robolectric only records startService, so the recorded intent is replayed into the
		// controller with startCommand to run onStartCommand on the same service instance.
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(BluetoothLeService.class.getName(), started.getComponent().getClassName());
		assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
		service.withIntent(started).startCommand(0, 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("正在搜索体脂秤...", status.getText().toString());

		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		BluetoothDevice device = adapter.getRemoteDevice(ADDRESS);
		shadowOf(device).setName("ElecScalesBH");
		// getSingleLeScanCallback fails unless exactly one scan callback is registered, so this
		// also checks that a single scan is running.
		shadowOf(adapter).getSingleLeScanCallback().onLeScan(device, -60, new byte[0]);
		shadowOf(Looper.getMainLooper()).idle();
		// No callbacks left means the scan was stopped once the scale was found.
		assertTrue(shadowOf(adapter).getLeScanCallbacks().isEmpty());
		// Read straight from the service field; the address check proves the connection went to
		// the scanned device.
		gatt = service.get().bluetoothGatt;
		assertEquals(ADDRESS, gatt.getDevice().getAddress());

		// Offered before the connection event so that the discovery following it finds ffb0.
		BluetoothGattDescriptor ccc = offerScaleService();
		shadowOf(gatt).notifyConnection(ADDRESS);
		// Stepped task by task because the connecting text is soon replaced; a full idle would run
		// straight through to the connected text.
		runUntilStatus("连接中...");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("已连接", status.getText().toString());
		// Both checks are needed: enabling notifications alone stays local, so the app must also
		// write ENABLE_NOTIFICATION_VALUE to the 2902 descriptor over GATT.
		assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, ccc.getValue());
		assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, shadowOf(gatt).getLatestWrittenBytes());

		// Weighing frame: 2*256+188 = 700 gives 70.0 kg and 19*256+136 = 5000 gives an impedance
		// of 500; it must open the measuring popup.
		notifyFrame(0xCA, 2, 188, 19, 136, 0, 0);
		assertTrue(home.get().measuringPopup.isShowing());
		// The same numbers with the final status close the popup and show the picker with the one
		// stored member.
		notifyFrame(0xCE, 2, 188, 19, 136, 0, 0);
		assertFalse(home.get().measuringPopup.isShowing());
		ListView picker = picker();
		assertEquals(1, picker.getAdapter().getCount());
		// Picking the member must start BCResultActivity with Flag 1 and the reading as PopBCBody.
		picker.performItemClick(picker.getAdapter().getView(0, null, picker), 0, 0);

		Intent result = shadowOf(home.get()).getNextStartedActivity();
		assertEquals(BCResultActivity.class.getName(), result.getComponent().getClassName());
		assertEquals(1, result.getIntExtra("Flag", 0));
		BodyInfo reading = (BodyInfo) result.getSerializableExtra("PopBCBody");
		assertEquals(70.0f, reading.getWeight(), 0f);
		assertEquals(500, reading.getResistance());
		assertEquals(7041, reading.getFamilyId());
		// Home is paused while the result screen runs and resumed only after the save, so the list
		// asserted below is the one shown on resume.
		home.pause();
		BCResultActivity resultScreen = Robolectric.buildActivity(BCResultActivity.class, result).setup().get();
		resultScreen.findViewById(R.id.bodyResultSaveButton).performClick();
		assertTrue(resultScreen.isFinishing());

		// The stored record must keep 70.0 kg and 500 exactly.
		BodyInfo saved = new BodyRecordStore(app).findByFamily(7041);
		assertEquals(70.0f, saved.getWeight(), 0f);
		assertEquals(500, saved.getResistance());
		home.resume();
		View weight = home.get().findViewById(R.id.first_list_item_weight);
		// The home list shows 70.0 split into the whole part and the unit text.
		assertEquals("70", ((TextView) weight.findViewById(R.id.first_list_item_vf_item_number)).getText().toString());
		assertEquals(".0 kg", ((TextView) weight.findViewById(R.id.first_list_item_vf_item_unit)).getText().toString());
		// Saving must leave the session as it was: same family id, still logged in.
		assertEquals(7041, PrefsStore.getFamilyId(app));
		assertTrue(PrefsStore.isLoggedIn(app));

		// after a visit to the member list the status line still follows the scale
		home.get().findViewById(R.id.ll_family_item).performClick();
		Intent members = shadowOf(home.get()).getNextStartedActivity();
		assertEquals(FamilyMainActivity.class.getName(), members.getComponent().getClassName());
		// resumeCount is noted before the member list runs its own lifecycle, to assert that the
		// visit and home's resume leave it unchanged.
		int resumed = RuntimeFlags.resumeCount;
		home.pause();
		Robolectric.buildActivity(FamilyMainActivity.class, members).setup().pause().stop();
		home.resume();
		assertEquals(resumed, RuntimeFlags.resumeCount);
		// The disconnect must still reach this resumed screen: the disconnected text, then
		// searching again with exactly one new scan callback.
		shadowOf(gatt).notifyDisconnection(ADDRESS);
		runUntilStatus("断开连接");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("正在搜索体脂秤...", status.getText().toString());
		assertEquals(1, shadowOf(adapter).getLeScanCallbacks().size());
	}

	@Test
	public void weighingFinalAndIgnoredFrames() throws Exception {
		// An empty birthday makes the picker open the profile screen instead of the result screen.
		loggedInWith(7042, "爸爸", ""); // no birthday, as the server sends it
		ServiceController<BluetoothLeService> service = openHome();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
		shadowOf(Looper.getMainLooper()).idle();
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		BluetoothDevice device = adapter.getRemoteDevice(ADDRESS);
		// Spaces around the name: the test goes on only if this padded name is still accepted,
		// since offerScaleService needs gatt.
		shadowOf(device).setName(" ElecScalesBH ");
		shadowOf(adapter).getSingleLeScanCallback().onLeScan(device, -60, new byte[0]);
		shadowOf(Looper.getMainLooper()).idle();
		gatt = service.get().bluetoothGatt;
		offerScaleService();
		shadowOf(gatt).notifyConnection(ADDRESS);
		shadowOf(Looper.getMainLooper()).idle();

		// weighing: the popup shows (b1*256+b2)/10 kg; a zero weight changes nothing
		notifyFrame(0xCA, 2, 188, 0, 0, 0, 0);
		// shownWeight reads the wave view: 2*256+188 = 700 shows 70.0, 3*256+32 = 800 shows 80.0,
		// and the zero-weight frame leaves 80.0.
		assertEquals("体脂秤测量中...", ((TextView) home.get().measuringPopup.getContentView().findViewById(R.id.fl_pro_tv))
				.getText().toString());
		assertEquals(70.0f, shownWeight(), 0f);
		notifyFrame(0xCA, 3, 32, 0, 0, 0, 0);
		assertEquals(80.0f, shownWeight(), 0f);
		notifyFrame(0xCA, 0, 0, 0, 0, 0, 0);
		assertEquals(80.0f, shownWeight(), 0f);

		// final: the member picker; the same final reading again is ignored until the next weighing
		notifyFrame(0xCE, 3, 32, 0xEE, 0xEE, 0, 0);
		// Final frame: 80.0 kg with 0xEE in both impedance bytes.
		ListView picker = picker();
		((View) picker.getParent()).findViewById(R.id.first_dialog_user_close).performClick();
		// Closing the dialog must leave no shown picker list.
		assertNull(picker());
		// Neither the same final frame again nor a 0xEE-status frame opens anything while no
		// weighing frame has come between.
		notifyFrame(0xCE, 3, 32, 0xEE, 0xEE, 0, 0);
		notifyFrame(0xEE, 3, 32, 0xEE, 0xEE, 0, 0);
		assertNull(picker());
		// After a new weighing frame, a 0xEE-status frame counts as final and brings the picker
		// back.
		notifyFrame(0xCA, 3, 32, 0, 0, 0, 0);
		notifyFrame(0xEE, 3, 32, 0xEE, 0xEE, 0, 0);
		picker = picker();
		// a profile without a birthday is completed first, with the reading handed on
		picker.performItemClick(picker.getAdapter().getView(0, null, picker), 0, 0);
		// AddUserActivity in update mode for id 7042 gets the weight and the resistance
		// (238*256+238)/10 = 61166/10 = 6116 in integer division.
		Intent profile = shadowOf(home.get()).getNextStartedActivity();
		assertEquals(AddUserActivity.class.getName(), profile.getComponent().getClassName());
		assertTrue(profile.getBooleanExtra("isUpdateUserInfo", false));
		assertEquals(7042, profile.getIntExtra("id", 0));
		assertEquals(80.0f, profile.getFloatExtra("num", 0), 0f);
		assertEquals((0xEE * 256 + 0xEE) / 10, profile.getIntExtra("resistance", 0));

		// logged out, a final reading opens the login screen
		PrefsStore.saveClientKey(app, null);
		// A null client key counts as logged out; 2*256+200 = 712 gives a 71.2 kg reading whose
		// final frame must start the login screen, not the picker.
		notifyFrame(0xCA, 2, 200, 0, 0, 0, 0);
		notifyFrame(0xCE, 2, 200, 19, 136, 0, 0);
		Intent login = shadowOf(home.get()).getNextStartedActivity();
		assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
		assertNull(picker());

		// started again, the service scans again: another scale found replaces the first one's connection
		service.startCommand(0, 2);
		// Start id 2 makes the service scan again, so one scan callback is there for the second
		// scale.
		BluetoothDevice other = adapter.getRemoteDevice("C8:FD:19:00:00:02");
		shadowOf(other).setName("ElecScalesBH");
		shadowOf(adapter).getSingleLeScanCallback().onLeScan(other, -60, new byte[0]);
		shadowOf(Looper.getMainLooper()).idle();
		// The new connection goes to the second address and the first gatt, kept in the field,
		// must be closed.
		assertEquals("C8:FD:19:00:00:02", service.get().bluetoothGatt.getDevice().getAddress());
		assertTrue(shadowOf(gatt).isClosed());

		// the screen and the service gone, no popup and no receiver of theirs is left
		assertTrue(home.get().measuringPopup.isShowing());
		// The popup still showing here must be dismissed when the home activity is destroyed.
		home.pause().stop().destroy();
		assertFalse(home.get().measuringPopup.isShowing());
		service.destroy();
		// After both are destroyed no GattEventReceiver may remain registered, so the screen and
		// the service each unregister theirs.
		for (ShadowApplication.Wrapper receiver : shadowOf(app).getRegisteredReceivers()) {
			assertFalse(receiver.broadcastReceiver instanceof GattEventReceiver);
		}
	}

	/** The session and the member as a login leaves them; the phone is offline, so no sync runs. */
	private void loggedInWith(int familyId, String name, String birthday) {
		// A non-null client key is what the logged-out step later clears.
		PrefsStore.saveUserName(app, "13800138000");
		PrefsStore.saveClientKey(app, "0123456789abcdef0123456789abcdef");
		PrefsStore.saveMemberId(app, 1);
		BodyStandard member = new BodyStandard();
		member.setFamilyId(familyId);
		member.setMemberId(1);
		member.setName(name);
		member.setBirthday(birthday);
		member.setHeight(168);
		member.setWeight(60f);
		member.setWaistline(75);
		member.setHipline(92);
		// deleteAll first so each test has exactly one member, which the one-row picker checks
		// rely on.
		FamilyStore members = new FamilyStore(app);
		members.deleteAll();
		members.insert(member);
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	/** A phone with Bluetooth LE switched on; the system's part in bindService; the home screen. */
	private ServiceController<BluetoothLeService> openHome() {
		// Set before setup so they hold when the home screen starts the service.
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		Intent bind = new Intent(app, BluetoothLeService.class);
		ServiceController<BluetoothLeService> service = Robolectric.buildService(BluetoothLeService.class, bind).create();
		// Robolectric does not perform the bind itself; registering this instance's binder makes
		// the home screen talk to the same object service.get() returns.
		shadowOf(app).setComponentNameAndServiceForBindService(bind.getComponent(), service.get().onBind(bind));
		home = Robolectric.buildActivity(RecordMainActivity.class).setup();
		status = home.get().findViewById(R.id.home_tv_bt_state);
		return service;
	}

	/** The scale's GATT table: service ffb0 with a write characteristic and the notifying one. */
	private BluetoothGattDescriptor offerScaleService() {
		BluetoothGattService ffb0 = new BluetoothGattService(uuid("ffb0"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
		ffb0.addCharacteristic(new BluetoothGattCharacteristic(uuid("ffb1"),
				BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
		scale = new BluetoothGattCharacteristic(uuid("ffb2"), BluetoothGattCharacteristic.PROPERTY_NOTIFY,
				BluetoothGattCharacteristic.PERMISSION_READ);
		// 2902 is the standard client characteristic configuration descriptor; it is returned so
		// the notification write can be checked on it.
		BluetoothGattDescriptor ccc = new BluetoothGattDescriptor(uuid("2902"), BluetoothGattDescriptor.PERMISSION_WRITE);
		scale.addDescriptor(ccc);
		ffb0.addCharacteristic(scale);
		// The table is handed to the app only when it asks the shadow gatt to discover services.
		shadowOf(gatt).addDiscoverableService(ffb0);
		return ccc;
	}

	private static UUID uuid(String shortId) {
		// Puts a 16-bit id on the Bluetooth base UUID, e.g. ffb2 becomes
		// 0000ffb2-0000-1000-8000-00805f9b34fb.
		return UUID.fromString("0000" + shortId + "-0000-1000-8000-00805f9b34fb");
	}

	/** A notification from the scale, as the system hands it to the app's GATT callback. */
	private void notifyFrame(int... frame) {
		byte[] value = new byte[frame.length];
		for (int i = 0; i < frame.length; i++) {
			// Ints are cut to bytes, so 0xCE becomes a negative byte with the same bit pattern.
			value[i] = (byte) frame[i];
		}
		scale.setValue(value);
		// The callback is called directly with the value; the idle then runs whatever the app
		// posts to the main thread.
		shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, scale, value);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper one task at a time until the status line shows the text. */
	private void runUntilStatus(String text) {
		// At most 10 tasks, so a missing text fails the assertion with the shown text instead of
		// looping forever.
		for (int i = 0; i < 10 && !text.equals(status.getText().toString()); i++) {
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
		assertEquals(text, status.getText().toString());
	}

	/** The member picker's list while it is shown, else null. */
	private ListView picker() {
		// The picker lives in a separate window, so every window the shadow window manager holds
		// is searched; a list that is not shown counts as gone.
		ShadowWindowManagerImpl windows = Shadow.extract(home.get().getWindowManager());
		for (View window : windows.getViews()) {
			View list = window.findViewById(R.id.first_dialog_user_lv);
			if (list != null && list.isShown()) {
				return (ListView) list;
			}
		}
		return null;
	}

	/** The value the measuring popup's wave view draws. */
	private float shownWeight() throws ReflectiveOperationException {
		// The wave view is the first child of fl_pro in the popup's content.
		View view = ((android.view.ViewGroup) home.get().measuringPopup.getContentView().findViewById(R.id.fl_pro)).getChildAt(0);
		// The drawn value sits in a private field named value, read by reflection; renaming that
		// field breaks this helper.
		Field value = MeasureWaveView.class.getDeclaredField("value");
		value.setAccessible(true);
		return value.getFloat(view);
	}
}
