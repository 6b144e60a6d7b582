/* Small working replacement for the LCSDK helper: a plain progress dialog. */
package com.LCSDK;

import android.app.ProgressDialog;
import android.content.Context;

public class MyProgressDialog extends ProgressDialog {
	public MyProgressDialog(Context context) {
		super(context);
	}
}
