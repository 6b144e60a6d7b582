/* Small working replacement for the LCSDK helper: a plain loading dialog. */
package com.LCSDK;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingProgressDialog extends ProgressDialog {
	public LoadingProgressDialog(Context context) {
		super(context);
	}
}
