/* Small working replacement for the LCSDK helper: the SIM's operator and an order parameter. */
package com.LCSDK;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.UUID;

public class TelephoneUtils {
	/** 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 no SIM or another operator. */
	public static int getProvidersType(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		switch (String.valueOf(tm.getSimOperator())) {
		case "46000": case "46002": case "46004": case "46007": case "46008":
			return 1;
		case "46001": case "46006": case "46009":
			return 2;
		case "46003": case "46005": case "46011":
			return 3;
		default:
			return 0;
		}
	}

	/** A fresh 16-character order parameter. */
	public static String getCpparam(Context context) {
		return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
	}
}
