/*
 * Wraps one carrier billing SDK (GameInterface) for the game: startup, purchase, exit, music and
 * more-games calls all pass straight through to it. onCreate initialises the SDK only when
 * TelephoneUtils reports provider type 1. order and orderL create a spinner dialog, start a
 * 60-second watchdog on it, and post doBilling to the UI thread. The pay callback closes the
 * dialog and reports the outcome through SDKControler.TongJi.
 */
package com.SyriTo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.LCSDK.MyProgressDialog;
import com.LCSDK.ParamTool;
import com.LCSDK.TelephoneUtils;

import java.util.HashMap;
import java.util.Map;

public class SDK_Jd {
	/**
	 * Maps the game's item indexes "1" to "15" to zero-padded three-digit billing codes, for
	 * example "7" to "007".
	 */
	public static Map<String,String> mmJiDiPayCodes=new HashMap<String, String>(){{
		put("1","001");
		put("2","002");
		put("3","003");
		put("4","004");
		put("5","005");
		put("6","006");
		put("7","007");
		put("8","008");
		put("9","009");
		put("10","010");
		put("11","011");
		put("12","012");
		put("13","013");
		put("14","014");
		put("15","015");
	}};
	/**
	 * Reverse lookup from billing code to item index, holding only the "001" entry.
	 */
	public static Map<String,String> JiDiPayCodes1=new HashMap<String,String>(){{
		put("001","1");
	}};
	public static void onCreate(Activity activity){
		Log.i("","apple-初始化1");
		// Any provider type other than 1 skips initialisation, so later GameInterface calls run
		// against an uninitialised SDK on such devices.
		if (TelephoneUtils.getProvidersType(activity)!=1) {
			Log.i("","apple-非移动卡，不初始化1");
		} 
		else {
			try {
				GameInterface.initializeApp(activity);
			} catch (Throwable e) {
				Log.i("","apple-1-init异常Throwable="+e);
			}
		}	
	}
	public static void order(final Activity activity,final String orderIndex){
		Log.i("","apple-执行1");
		// When ServiceControler.h1 is 0, a MyProgressDialog is handed to ParamTool.e before
		// billing starts, and any Throwable it raises is only logged.
		if(ServiceControler.h1==0){
			MyProgressDialog dialog = new MyProgressDialog(activity);
			try {
				ParamTool.e(dialog);
			} catch (Throwable e) {
				e.printStackTrace();
				Log.i("","apple-Throwable="+e.getStackTrace());
			}
		}
		final ProgressDialog loadingDialog=new ProgressDialog(activity);
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		loadingDialog.setMessage("处理中...");
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
		// The window attributes are read after show(), and the width is then forced to 400 pixels.
		WindowManager.LayoutParams lp = loadingDialog.getWindow().getAttributes();
		lp.width = 400;
		loadingDialog.getWindow().setAttributes(lp);
		closeDialogAfter60s(loadingDialog);
		// The callback is built inside the UI-thread runnable, so it exists only once doBilling is
		// about to run.
		activity.runOnUiThread(new Runnable() {	
			@Override
			public void run() {
				GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {	
					@Override// 购买结果回调
					public void onResult(int resultCode, String billingIndex, Object extra) {												
						if (loadingDialog != null && loadingDialog.isShowing()) {
			                loadingDialog.dismiss();
			            }
						// Result codes map to statistics events: 1 (success) to 20, 3 (cancel) to
						// 40, and 2 or any other value to 30. On success the logged price is the
						// one for SDKControler.lcPayCode, not for orderIndex.
						if(resultCode==1){
							SDKControler.TongJi(20);
							Log.i("","apple-1-3-成="+SDK_LC.prices.get(SDKControler.lcPayCode));
						}else if(resultCode==2){
							SDKControler.TongJi(30);
							Log.i("","apple-1-3-失");
						}else if(resultCode==3){
							SDKControler.TongJi(40);
							Log.i("","apple-1-3-取消");
						}else {
							SDKControler.TongJi(30);
							Log.i("","apple-1-3-else");
						}
				}};				
				GameInterface.doBilling(activity, true, true,orderIndex, TelephoneUtils.getCpparam(activity), payCallback);
				Log.i("","apple-执行1-3-SL-orderIndex="+orderIndex);
			}
		});
	}
	/**
	 * Same flow as order, except the callback is built before posting and show() is never called
	 * on the loading dialog, so the dismiss checks find it hidden.
	 */
	public static void orderL(final Activity activity, final String orderIndex){
		if(ServiceControler.h1==0){
			MyProgressDialog dialog = new MyProgressDialog(activity);
			try {
				ParamTool.e(dialog);
			} catch (Throwable e) {
				e.printStackTrace();
				Log.i("","apple-Throwable="+e.getStackTrace());
			}
		}
		final ProgressDialog loadingDialog=new ProgressDialog(activity);
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		loadingDialog.setMessage("处理中...");
		loadingDialog.setCanceledOnTouchOutside(false);
		closeDialogAfter60s(loadingDialog);
		final GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
			@Override// 购买结果回调
			public void onResult(int resultCode, String billingIndex, Object extra) {												
				if (loadingDialog != null && loadingDialog.isShowing()) {
	                loadingDialog.dismiss();
	            }
				if(resultCode==1){
					SDKControler.TongJi(20);
					Log.i("","apple-1-3-成="+SDK_LC.prices.get(SDKControler.lcPayCode));
				}else if(resultCode==2){
					SDKControler.TongJi(30);
					Log.i("","apple-1-3-失");
				}else if(resultCode==3){
					SDKControler.TongJi(40);
					Log.i("","apple-1-3-取消");
				}else {
					SDKControler.TongJi(30);
					Log.i("","apple-1-3-else");
				}
				
			}
		};
		activity.runOnUiThread(new Runnable() {					
			@Override
			public void run() {
				GameInterface.doBilling(activity, true, true, orderIndex, TelephoneUtils.getCpparam(activity), payCallback);
	      	    Log.i("","apple-执行1-3-SL-orderIndex="+orderIndex);				
			}
		});			
	}
	public static void exitGame(final Activity activity){
		GameInterface.GameExitCallback callback = new GameInterface.GameExitCallback() {
			// Confirming exit finishes the activity and then ends the whole process with
			// System.exit(0).
			public void onConfirmExit() {// 用户确认退出
				Log.i("基地", "确认退出");
				activity.finish();
				System.exit(0);
			}
			public void onCancelExit() {// 用户取消退出
				Log.i("基地", "取消退出");
				Toast.makeText(activity, "取消退出", Toast.LENGTH_SHORT).show();
			}
		};

		GameInterface.exit(activity, callback);
	}
	public static boolean isMusicOpen(){
		return GameInterface.isMusicEnabled();
	}
	public static void moreGame(final Context context){
		GameInterface.viewMoreGames(context);
	}
	/**
	 * Runs on a new background thread and sleeps 60,000 ms. It then dismisses the dialog if it is
	 * still showing, so a billing call that never calls back cannot leave the spinner up for good.
	 * If the thread is interrupted, the dialog is not dismissed.
	 */
	public static void closeDialogAfter60s(final ProgressDialog loadingDialog){
		new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1 * 60 * 1000);
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }

                } catch (InterruptedException e) {
                }
                
            }
        }).start();
	}
}
