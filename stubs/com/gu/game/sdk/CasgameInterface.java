/*
 * Stand-in for the Casgame billing SDK, a billing service that is not rebuilt here.
 * It bills nothing: every order answers unpaid, message what = 2 (1 paid, 2 failed, 3 cancelled).
 */
package com.gu.game.sdk;

import android.app.Activity;
import android.os.Handler;

public class CasgameInterface {
	public static void init(Activity activity, boolean debug) {
	}

	public static void payReg(Activity activity, Handler callback) {
	}

	public static void orderView(Activity activity, String goodName, int price, String appName, String company,
			String phone, Handler callback, int... options) {
		callback.sendEmptyMessage(2);
	}

	public static void CPAorder(Activity activity, String goodName, int price, String appName, String company,
			String phone, Handler callback, int... options) {
		callback.sendEmptyMessage(2);
	}
}
