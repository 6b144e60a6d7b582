/*
 * Robolectric checks of startup, back-key and network-prompt behaviour, driven only through a
 * faked SIM operator and connectivity state. PayTest reuses the helpers here; click idles the main
 * looper so that work posted by a button runs before the next assertion.
 */
package com.SyriTo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/** Starts the app with the SIM operator given ("" for none) and the network on or off. */
	static MainActivity start(String operator, boolean online) {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
		MainActivity activity = controller.get();
		// Set before setup so that onCreate's getProvidersType already sees this operator: ""
		// gives type 0 and "46003" gives type 3.
		shadowOf(activity.getSystemService(TelephonyManager.class)).setSimOperator(operator);
		if (!online) {
			// With no active network, NetStateManager.isOnline returns false.
			shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		}
		return controller.setup().get();
	}

	static AlertDialog latestDialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	static void click(int button) {
		latestDialog().getButton(button).performClick();
		shadowOf(getMainLooper()).idle();
	}

	@Test
	public void startShowsNoSimOrNetworkDialog() {
		start("", true);
		assertEquals("检测不到SIM卡，请插卡再试！", shadowOf(latestDialog()).getMessage());
		start("46003", false);
		assertEquals("请联网:", shadowOf(latestDialog()).getTitle());
	}

	@Test
	public void backKeyShowsExitDialogWhoseCancelStays() {
		MainActivity activity = start("46000", true);
		// Both key events are sent because the activity acts on back only when the key is
		// released.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(latestDialog().isShowing());
		click(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("取消退出", ShadowToast.getTextOfLatestToast());
		// Cancelling shows a toast but leaves the activity running.
		assertFalse(activity.isFinishing());
	}

	@Test
	public void musicAndMoreGamesAnswerThroughGameInterface() {
		MainActivity activity = start("46000", true);
		// True because the GameInterface stub always reports music as enabled.
		assertTrue(SDK_Jd.isMusicOpen());
		SDK_Jd.moreGame(activity);
		assertEquals("更多游戏", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void networkDialogAsksUntilOnlineOrExit() {
		MainActivity activity = start("46003", false);
		AlertDialog first = latestDialog();
		// Positive opens wireless settings and raises a new prompt, hence the assertNotSame check.
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
		assertNotSame(first, latestDialog());
		assertEquals("请联网:", shadowOf(latestDialog()).getTitle());
		// Negative asks to confirm leaving, and declining that returns to the network prompt, so
		// the user stays in this loop until online or exiting.
		click(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("您将退出游戏？", shadowOf(latestDialog()).getMessage());
		click(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("请联网:", shadowOf(latestDialog()).getTitle());
	}
}
