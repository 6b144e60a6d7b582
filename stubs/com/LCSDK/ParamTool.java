/* Small working replacement for the LCSDK helper: shows the dialog it is handed. */
package com.LCSDK;

public class ParamTool {
	public static void e(MyProgressDialog dialog) {
		dialog.show();
	}
}
