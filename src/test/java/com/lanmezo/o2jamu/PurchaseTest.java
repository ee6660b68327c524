/*
 * Tests in-app payment over the PBNIAPCommand channel against the GameInterface billing class,
 * whose result code each test picks with setBillingResult. IAPPayment passes a product id, a
 * second field and an order id. The app bills, shows a toast naming the outcome and, only when
 * paid, sends the receipt to the game. One test also checks that moreGame hands the activity to
 * the SDK's more-games view.
 */
package com.lanmezo.o2jamu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.cmgame.billing.api.GameInterface;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class PurchaseTest extends AppTestBase {
	private final UnityRequestManager requests = UnityRequestManager.instance;

	@After
	public void unpaidAgain() {
		// The billing result code is static in GameInterface and outlives each test, so it goes
		// back to 2, unpaid, for the next one.
		GameInterface.setBillingResult(2);
	}

	@Test
	public void unpaidByDefaultSendsNothing() {
		// With code 2 the toast says Failed, nothing reaches the game, and both payment checks
		// answer false.
		requests.RequestCommand("PBNIAPCommand", "IAPPayment|o2jamitem001coin|x|order-7");
		assertEquals("Failed", ShadowToast.getTextOfLatestToast());
		assertEquals(Collections.emptyList(), sentToUnity());
		assertFalse(requests.RequestCommandBool("PBNIAPCommand", "IAPCheckPayment"));
		assertFalse(requests.RequestCommandBool("PBNIAPCommand", "IAPCheckPurchase"));
	}

	@Test
	public void paidSendsTheReceiptWithTheBillingIndex() {
		GameInterface.setBillingResult(1);
		requests.RequestCommand("PBNIAPCommand", "IAPPayment|o2jamitem001coin|x|order-7");
		assertEquals("Success", ShadowToast.getTextOfLatestToast());
		// The receipt joins with pipes the result code 1, the 001 taken from o2jamitem001coin,
		// success, and the order id order-7.
		assertEquals(Arrays.asList("PBN_IAP TriggerIAPPaymentChinaMobileReceipt 1|001|success|order-7"), sentToUnity());
		requests.RequestCommand("PBNIAPCommand", "IAPPaymentClear");
	}

	@Test
	public void otherCodesCancelAndShortProductIdsAreRefused() {
		// Code 3 shows Cancel and, like a failure, sends nothing.
		GameInterface.setBillingResult(3);
		requests.RequestCommand("PBNIAPCommand", "IAPPayment|o2jamitem002coin|x|order-8");
		assertEquals("Cancel", ShadowToast.getTextOfLatestToast());
		assertEquals(Collections.emptyList(), sentToUnity());

		// Toasts are reset so the null check sees only what the short-id request did.
		ShadowToast.reset();
		try {
			// item01 has six characters; the request throws StringIndexOutOfBoundsException before
			// any toast is shown.
			requests.RequestCommand("PBNIAPCommand", "IAPPayment|item01|x|order-9");
			throw new AssertionError("a product id under 12 characters was billed");
		} catch (StringIndexOutOfBoundsException expected) {
			assertNull(ShadowToast.getLatestToast());
		}
	}

	@Test
	public void moreGamesOpensTheSdkViewWithTheActivity() {
		requests.RequestCommand("PBNChinaMobilCommand", "moreGame");
		assertTrue(ShadowLog.getLogsForTag("GameInterface").get(0).msg.contains(activity.toString()));
	}
}
