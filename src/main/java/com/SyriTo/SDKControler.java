/*
 * Payment hub for both SDK wrappers. onCreate must run first, since it stores the activity that
 * order and every toast use; it then sets up SDK_Jd and SDK_LC and warns on no SIM (type 0) or
 * runs the network check for type 3. Results come back through TongJi.
 */
package com.SyriTo;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.LCSDK.TelephoneUtils;

/**
 * The game's entry to payments. order picks the SDK by the SIM: SDK_Jd on type 1, else SDK_LC.
 */
public class SDKControler {
	static Activity activity;
	/** The payCode of the order in progress, "1".."15". */
	public static String lcPayCode;

	public static void onCreate(Activity act) {
		activity = act;
		SDK_Jd.onCreate(act);
		SDK_LC.onCreate(act);
		int type = TelephoneUtils.getProvidersType(act);
		if (type == 0) {
			SDK_LC.showExit_WithoutSim(act);
		} else if (type == 3) {
			SDK_LC.show_DialogCheckNet(act);
		}
	}

	public static void order(String payCode) {
		// Saved before dispatch so that TongJi and buyFailed name this good when the result
		// arrives.
		lcPayCode = payCode;
		int type = TelephoneUtils.getProvidersType(activity);
		if (type == 1) {
			// SDK_Jd bills by its own index, for example payCode "7" becomes "007".
			SDK_Jd.order(activity, SDK_Jd.mmJiDiPayCodes.get(payCode));
		} else {
			SDK_LC.order(activity, payCode, type);
		}
	}

	/** 20 paid, 40 cancelled, 30 or any other code failed. */
	public static void TongJi(int code) {
		Log.i("", "apple-TongJi=" + code + ",lcPayCode=" + lcPayCode);
		if (code == 20) {
			toast("购买" + SDK_LC.goodNames.get(lcPayCode) + "成功");
		} else if (code == 40) {
			toast("已取消购买");
		} else {
			buyFailed();
		}
	}

	public static void buyFailed() {
		toast("购买" + SDK_LC.goodNames.get(lcPayCode) + "失败");
	}

	private static void toast(final String text) {
		// Toasts need the UI thread, and results can be reported from SDK callbacks, so the toast
		// is posted there.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
