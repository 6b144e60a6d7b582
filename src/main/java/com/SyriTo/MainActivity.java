/*
 * Launch screen: setup goes through SDKControler.onCreate, and the back key goes to
 * SDK_Jd.exitGame instead of closing the activity.
 */
package com.SyriTo;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SDKControler.onCreate(this);
	}

	@Override
	public void onBackPressed() {
		SDK_Jd.exitGame(this);
	}
}
