/*
 * Drives a second payment SDK (CasgameInterface) from two parallel tables keyed by item index "1"
 * to "15": one holds the item name and one the price. order and CPAorder look up both tables and
 * pass the results, plus fixed app and company strings, to the SDK with a CasgameOrderCallBack on
 * the main looper. The network dialogs call each other in a loop until the device is online or the
 * user exits.
 */
package com.SyriTo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.LCSDK.LoadingProgressDialog;
import com.LCSDK.NetStateManager;
import com.gu.game.sdk.CasgameInterface;

import java.util.HashMap;
import java.util.Map;

public class SDK_LC {
	/**
	 * Set by order on the UI thread each time a purchase starts, replacing any earlier instance.
	 */
	static LoadingProgressDialog loadingdialog;
	public static Map<String,String> goodNames=new HashMap<String, String>(){{
		put("1","新手回馈");
		put("2","四星豪礼");
		put("3","奥特兄弟");
		put("4","双倍金币");
		put("5","体力补充");
		put("6","金币补充");
		put("7","购买钻石");
		put("8","钻石补充");
		put("9","钻石优惠");
		put("10","一键满级");
		put("11","补充护盾");
		put("12","复活");
		put("13","三星豪礼");
		put("14","光之遗泽");
		put("15","五星豪礼");
	}};
	/**
	 * Prices in the SDK's integer unit. CPAorder derives its own amount from these values.
	 */
	public static Map<String,Integer> prices=new HashMap<String,Integer>(){{
		put("1",10);
		put("2",2200);		
		put("3",2004);
		put("4",2003);
		put("5",600);
		put("6",1200);
		put("7",200);
		put("8",1400);
		put("9",2900);
		put("10",2000);
		put("11",300);
		put("12",400);
		put("13",2001);
		put("14",1401);
		put("15",2002);
	}};

	
	public static void onCreate(Activity actInstance){
		Log.i("","apple-初始化4");
			try {// 游戏初始化
				CasgameInterface.init(actInstance, true);
				// 游戏注册
				CasgameInterface.payReg(actInstance, null);
			} catch (Throwable e) {
				Log.i("","apple-4-init异常Throwable="+e);
			}
	}
	/**
	 * type selects the app and company strings. Only type 3 requires a network connection before
	 * the order is placed.
	 */
	public static void order(final Activity actInstance, final String paycode ,int type) {
		Log.i("","apple-执行4");		
		// When offline, purchase failure is reported on the UI thread and the method returns
		// before any dialog or SDK call.
		if(type==3 && !NetStateManager.isOnline(actInstance)){
			actInstance.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					SDKControler.buyFailed();
					Toast.makeText(actInstance, "支付失败，请检查联网配置！", Toast.LENGTH_SHORT).show();
					Log.i("","apple-4-获取失败="+SDK_LC.prices.get(paycode));
				}});
			return;
		}		
		// Called from the UI thread, runOnUiThread runs this at once, so the dialog is up before
		// orderView. Called from another thread, it is only queued.
		actInstance.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				Log.d("edlog-apple", "loading dialog show");
				loadingdialog = new LoadingProgressDialog(actInstance);
				loadingdialog.show();
			}
		});
		// prices.get(paycode) is unboxed here, so an unknown paycode throws NullPointerException.
		CasgameInterface.orderView(actInstance, goodNames.get(paycode),
				prices.get(paycode), appname(type), company(type),
				"4000000000", new CasgameOrderCallBack(Looper.getMainLooper(),
						actInstance ,paycode), 1,
				1,
				1,
				0,
				3,
				1
		);
	}
	/**
	 * Types 1 to 3 return the same string, and any other type returns an empty string. appname
	 * follows the same pattern.
	 */
	public static String company(int type){
		if(type==1){
			return "示例网络工作室";
		}else if(type==2){
			return "示例网络工作室";
		}else if (type==3) {
			return "示例网络工作室";
		}else {
			return "";
		}
	}
	public static String appname(int type){
		if(type==1){
			return "奥特超人勇闯关";
		}else if(type==2){
			return "奥特超人勇闯关";
		}else if (type==3) {
			return "奥特超人勇闯关";
		}else {
			return "";
		}
	}

	public static void CPAorder(final Activity activity ,final String payCode, final int type)
	{	
		Log.e("liny", "EgCPA CPAorder");		
		float price;
		// Unboxing throws for an unknown payCode. Otherwise integer division drops the last digit
		// before scaling: 2200 gives 220 × 0.1 = 22.0, and 2004 gives 200 × 0.1 = 20.0.
		if(prices.get(payCode)==1){
			price = 0.1F;
		}else{
			price=prices.get(payCode)/10*0.1F;
		}		
		activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				// The amount is scaled back by 100, so 22.0 is sent as about 2200. A null activity
				// is given to the callback here.
				CasgameInterface.CPAorder(activity, 
						goodNames.get(payCode), 
						(int)(price*100), 
						appname(type), 
						company(type), 
						"4000000000", 
						new CasgameOrderCallBack(Looper.getMainLooper(),null ,payCode),
						1,
						1,
						1,
						0,
						1
						);
			}
		});	
	}
	/**
	 * Does nothing when already online. The positive button opens wireless settings and shows this
	 * dialog again while the device is still offline. The negative button moves to showExit.
	 */
	public static void show_DialogCheckNet(final Context context){
		if(!NetStateManager.isOnline(context)){
			new AlertDialog.Builder(context).setTitle("请联网:")
			.setMessage("    为了更好的游戏体验，请联网!")
			.setCancelable(false)
			.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					if(!NetStateManager.isOnline(context)){
						context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
						show_DialogCheckNet(context);
					}
				}
			})
			.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					showExit(context);
				}
			}).show();
		}
	}
	private static void showExit(final Context context) {
		new AlertDialog.Builder(context).setMessage("您将退出游戏？")
		.setCancelable(false)
		.setPositiveButton("退出", new DialogInterface.OnClickListener() {	
			public void onClick(DialogInterface dialog, int which) {								
				System.exit(0);
			}
		})
		.setNegativeButton("返回", new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int which) {
				// Going back restarts the network check, so the user leaves only by connecting or
				// by exiting.
				show_DialogCheckNet(context);
			}
		}).show();
	}
	/**
	 * The dialog cannot be cancelled and has one button, so the only way out is ending the
	 * process.
	 */
	public static void showExit_WithoutSim(final Context context) {
		new AlertDialog.Builder(context).setMessage("检测不到SIM卡，请插卡再试！")
		.setCancelable(false)
		.setPositiveButton("退出", new DialogInterface.OnClickListener() {	
			public void onClick(DialogInterface dialog, int which) {								
				System.exit(0);
			}
		}).show();
	}

}
