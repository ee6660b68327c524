/*
 * Contract for an in-app payment backend: start, check and clear payments, and release resources.
 */
package com.lanmezo.billing;

public interface Billing {
	boolean IAPCheckPayment();
	boolean IAPCheckPurchase();
	void IAPPaymentRequestGC(final String requestString);
	void IAPPayment(String productId, String cppram);
	void IAPPaymentClear();
	void Destory();
}
