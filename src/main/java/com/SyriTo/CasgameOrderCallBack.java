/*
 * Receives the Casgame SDK's order result on the looper it was given. It closes SDK_LC's loading
 * dialog if that is still up, then reports what 1 as 20, 3 as 40 and any other value, 2 included,
 * as 30 through SDKControler.TongJi, which shows the toast.
 */
package com.SyriTo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

/**
 * Gets the Casgame SDK's order result as msg.what: 1 paid, 2 failed, 3 cancelled.
 */
public class CasgameOrderCallBack extends Handler {
	private final String payCode;

	public CasgameOrderCallBack(Looper looper, Activity activity, String payCode) {
		super(looper);
		this.payCode = payCode;
	}

	@Override
	public void handleMessage(Message msg) {
		if (SDK_LC.loadingdialog != null && SDK_LC.loadingdialog.isShowing()) {
			SDK_LC.loadingdialog.dismiss();
		}
		if (msg.what == 1) {
			SDKControler.TongJi(20);
			Log.i("", "apple-4-成=" + SDK_LC.prices.get(payCode));
		} else if (msg.what == 3) {
			SDKControler.TongJi(40);
			Log.i("", "apple-4-取消");
		} else {
			SDKControler.TongJi(30);
			Log.i("", "apple-4-失");
		}
	}
}
