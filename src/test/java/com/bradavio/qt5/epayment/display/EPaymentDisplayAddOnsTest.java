/*
 * Robolectric tests check that EPaymentDisplayAddOns is the launcher activity and logs its
 * lifecycle and key events under fixed tags. They also check that it locks the screen through an
 * active device admin, and that it enters lock task mode only after its package is allowlisted.
 * Each test builds the activity on the shared application and calls it directly. Log text is read
 * back from ShadowLog by tag. Device policy state is set through the DevicePolicyManager shadow
 * before the method under test runs.
 */
package com.bradavio.qt5.epayment.display;

import static android.app.ActivityManager.*;
import static android.view.KeyEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.app.admin.*;
import android.content.*;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EPaymentDisplayAddOnsTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final DevicePolicyManager policy = app.getSystemService(DevicePolicyManager.class);

	/**
	 * Joins every message under the tag, each ending in a newline, so one equality check covers
	 * content, order and any extra lines.
	 */
	private static String logs(String tag) {
		StringBuilder messages = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.append(item.msg).append('\n');
		return messages.toString();
	}

	/**
	 * Runs only onCreate, so tests using this helper see no onResume log.
	 */
	private EPaymentDisplayAddOns create() {
		return Robolectric.buildActivity(EPaymentDisplayAddOns.class).create().get();
	}

	@Test
	public void launcherStartsActivityThatLogsItsLifecycle() {
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(EPaymentDisplayAddOns.class.getName(), intent.getComponent().getClassName());
		// setup() adds start and resume, so the whole lifecycle runs once; onCreate logs under its
		// own tag.
		Robolectric.buildActivity(EPaymentDisplayAddOns.class, intent).setup().pause().stop().destroy();
		assertEquals("EPaymentDisplayAddOns::onCreate() called ....\n", logs("Qt5.EPaymentDisplay"));
		assertEquals("onResume() called\nonPause() called\nonStop() called\nonStop() after super called\n",
				logs(EPaymentDisplayAddOns.QtTAG));
	}

	@Test
	public void keysAreLoggedAndPassedOn() {
		EPaymentDisplayAddOns activity = create();
		// KEYCODE_BACK is 4 and KEYCODE_A is 29, matching the logged numbers.
		assertTrue(activity.onKeyDown(KEYCODE_BACK, new KeyEvent(ACTION_DOWN, KEYCODE_BACK)));
		assertFalse(activity.onKeyUp(KEYCODE_A, new KeyEvent(ACTION_UP, KEYCODE_A)));
		assertEquals("onKeyDown keycode = 4\nonKeyUp keycode = 29\n", logs(EPaymentDisplayAddOns.QtTAG));
	}

	@Test
	public void activeAdminWithForceLockLocksScreen() throws Exception {
		Intent enabled = new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED);
		// get(0) throws if the manifest declares no receiver for the admin-enabled action.
		DeviceAdminInfo admin = new DeviceAdminInfo(app,
				app.getPackageManager().queryBroadcastReceivers(enabled, PackageManager.GET_META_DATA).get(0));
		assertTrue(admin.usesPolicy(DeviceAdminInfo.USES_POLICY_FORCE_LOCK));
		shadowOf(policy).setActiveAdmin(admin.getComponent());
		create().lockScreen();
		assertTrue(app.getSystemService(KeyguardManager.class).isKeyguardLocked());
	}

	@Test
	public void lockTaskStartsOnlyWhenAllowlisted() {
		ActivityManager activities = app.getSystemService(ActivityManager.class);
		EPaymentDisplayAddOns activity = create();
		// With no device owner or allowlist yet, this call must leave lock task mode off.
		activity.startLock();
		assertEquals(LOCK_TASK_MODE_NONE, activities.getLockTaskModeState());
		ComponentName admin = new ComponentName(app, EPaymentDisplayAdminReceiver.class);
		shadowOf(policy).setDeviceOwner(admin);
		// Only a device owner may allowlist packages, so setDeviceOwner must come first.
		policy.setLockTaskPackages(admin, new String[] {app.getPackageName()});
		activity.startLock();
		assertEquals(LOCK_TASK_MODE_LOCKED, activities.getLockTaskModeState());
		activity.stopLock();
		assertEquals(LOCK_TASK_MODE_NONE, activities.getLockTaskModeState());
	}
}
