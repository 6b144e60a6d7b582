/*
 * Payment tests over SDKControler.order and the two SDK wrappers. They use Mockito static mocks of
 * the stub SDKs to verify what is sent or to feed chosen result codes. Every stub answers at once,
 * so each order has finished once the main looper idles.
 */
package com.SyriTo;

import static android.os.Looper.getMainLooper;
import static com.SyriTo.MainActivityTest.start;
import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.*;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.Handler;

import cn.cmgame.billing.api.GameInterface;

import com.LCSDK.MyProgressDialog;
import com.gu.game.sdk.CasgameInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
	static void assertToast(String text) {
		// Idling first shows the toasts posted through runOnUiThread and Handler messages. The
		// reset afterwards stops the next check from reading a stale toast.
		shadowOf(getMainLooper()).idle();
		assertEquals(text, ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
	}

	@Test
	public void jdOrderBillsThreeDigitIndexAndReportsUnpaid() {
		MainActivity activity = start("46000", true);
		// CALLS_REAL_METHODS keeps the stub's unpaid answer while still recording the call for
		// verify.
		try (MockedStatic<GameInterface> gi = mockStatic(GameInterface.class, CALLS_REAL_METHODS)) {
			SDKControler.order("7");
			// With a type 1 SIM, payCode "7" reaches GameInterface as the three-digit index "007".
			gi.verify(() -> GameInterface.doBilling(same(activity), eq(true), eq(true), eq("007"), anyString(), any()));
		}
		assertToast("购买购买钻石失败");
		ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("处理中...", shadowOf(loading).getMessage());
		assertFalse(loading.isShowing());
	}

	@Test
	public void lcOrderSendsGoodsAndReportsUnpaid() {
		MainActivity activity = start("46001", true);
		try (MockedStatic<CasgameInterface> cg = mockStatic(CasgameInterface.class, CALLS_REAL_METHODS)) {
			// With a type 2 SIM, payCode "5" goes to CasgameInterface.orderView with its good name
			// and a price of 600.
			SDKControler.order("5");
			cg.verify(() -> CasgameInterface.orderView(same(activity), eq("体力补充"), eq(600), eq("奥特超人勇闯关"),
					eq("示例网络工作室"), eq("4000000000"), any(), any(int[].class)));
		}
		// The dialog is still showing because the stub only posted what = 2. CasgameOrderCallBack
		// dismisses the dialog when that message is handled, which happens during assertToast's
		// idle.
		assertTrue(SDK_LC.loadingdialog.isShowing());
		assertToast("购买体力补充失败");
		assertFalse(SDK_LC.loadingdialog.isShowing());
	}

	@Test
	public void resultCodesMapToPaidFailedCancelled() {
		MainActivity activity = start("46001", true);
		// 9 has no branch of its own, so it is reported as a failure, like 2.
		int[] codes = {1, 2, 3, 9};
		String[] toasts = {"购买新手回馈成功", "购买新手回馈失败", "已取消购买", "购买新手回馈失败"};
		try (MockedStatic<GameInterface> gi = mockStatic(GameInterface.class);
				MockedStatic<CasgameInterface> cg = mockStatic(CasgameInterface.class)) {
			for (int i = 0; i < codes.length; i++) {
				int code = codes[i];
				gi.when(() -> GameInterface.doBilling(any(), anyBoolean(), anyBoolean(), any(), any(), any()))
						.thenAnswer(call -> {
							// Argument 5 is the IPayCallback, so this pass's code goes straight to
							// result handling.
							call.<GameInterface.IPayCallback>getArgument(5).onResult(code, "001", null);
							return null;
						});
				cg.when(() -> CasgameInterface.orderView(any(), any(), anyInt(), any(), any(), any(), any(),
						any(int[].class))).thenAnswer(call -> call.<Handler>getArgument(6).sendEmptyMessage(code));
				// 46001 is type 2, so this call takes the Casgame path; orderL then sends the same
				// code through the GameInterface path.
				SDKControler.order("1");
				assertToast(toasts[i]);
				SDK_Jd.orderL(activity, "001");
				assertToast(toasts[i]);
			}
		}
	}

	@Test
	public void offlineType3OrderFailsWithoutOrdering() {
		start("46003", false);
		try (MockedStatic<CasgameInterface> cg = mockStatic(CasgameInterface.class)) {
			SDKControler.order("5");
			cg.verifyNoInteractions();
		}
		// showedToast is used here because the network warning that follows replaces the latest
		// toast.
		assertTrue(ShadowToast.showedToast("购买体力补充失败"));
		assertToast("支付失败，请检查联网配置！");
	}

	@Test
	public void cpaOrderSendsConvertedPrice() {
		MainActivity activity = start("46001", true);
		try (MockedStatic<CasgameInterface> cg = mockStatic(CasgameInterface.class)) {
			// Both CPA orders must reach the SDK with their good name and price: payCode "1" gives
			// 10 and "3" gives 2000.
			SDK_LC.CPAorder(activity, "1", 1);
			SDK_LC.CPAorder(activity, "3", 1);
			cg.verify(() -> CasgameInterface.CPAorder(any(), eq("新手回馈"), eq(10), any(), any(), any(), any(),
					any(int[].class)));
			cg.verify(() -> CasgameInterface.CPAorder(any(), eq("奥特兄弟"), eq(2000), any(), any(), any(), any(),
					any(int[].class)));
		}
	}

	@Test
	public void h1ZeroShowsParamToolDialogBeforeJdOrder() {
		start("46000", true);
		// h1 is still 0 here, so a MyProgressDialog is shown through ParamTool before billing.
		SDKControler.order("1");
		assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof MyProgressDialog));
		ShadowDialog.reset();
		ServiceControler.h1 = 1;
		try {
			SDKControler.order("1");
		} finally {
			// Restored in finally because h1 is static and would otherwise carry into later tests.
			ServiceControler.h1 = 0;
		}
		assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof MyProgressDialog));
	}
}
