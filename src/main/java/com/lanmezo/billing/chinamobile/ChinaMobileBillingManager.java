/*
 * Implements Billing on top of China Mobile's doBilling. IAPPayment stores the caller's extra
 * parameter, builds the single pay callback on first use, and starts billing with a
 * three-character index taken from the product id. The callback shows a toast for each outcome.
 * Only for result code 1 does it also send Unity a pipe-joined receipt of code, index, "success"
 * and the stored parameter. That parameter is a field read when the callback fires. So a new
 * payment or IAPPaymentClear before a result arrives changes what the receipt carries.
 */
package com.lanmezo.billing.chinamobile;

import android.util.Log;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.lanmezo.billing.Billing;
import com.lanmezo.o2jamu.IAPManager;
import com.lanmezo.o2jamu.UnityPlayerManager;

public class ChinaMobileBillingManager implements Billing {
	private GameInterface.IPayCallback payCallback = null;
	private String temp_cppram;
	
	private void init(){
		payCallback = new GameInterface.IPayCallback() {
			@Override
			public void onResult(int resultCode, String billingIndex, Object obj) {
				try{
				String result = "Failed";
				switch (resultCode) {
					case 1:
						result = "Success";
						Toast.makeText(UnityPlayerManager.getInstance().getActivity(), result, Toast.LENGTH_SHORT).show();
						IAPManager.getInstance().SendMessageToUnity("TriggerIAPPaymentChinaMobileReceipt", resultCode+"|"+billingIndex+"|"+"success"+"|"+temp_cppram);
						break;
					case 2:
						result = "Failed";
						Toast.makeText(UnityPlayerManager.getInstance().getActivity(), result, Toast.LENGTH_SHORT).show();
						break;
					default:
						result = "Cancel";
						Toast.makeText(UnityPlayerManager.getInstance().getActivity(), result, Toast.LENGTH_SHORT).show();
						break;
				}
				}catch(Exception e){
					Log.w("ChinaMobileBilling","Excpton: "+e);
				}
			}
		};
	}
	
	
	@Override
	public void Destory() {}

	@Override
	public void IAPPayment(String productId, String cppram) {
		temp_cppram = cppram;
		if(payCallback==null)init();
		// Example: "abcdefghi123xyz" yields "123". Ids shorter than 12 characters throw
		// StringIndexOutOfBoundsException.
		String m_billingindex = productId.substring(9, 12);// billing index is characters 9..11 of the product id
		GameInterface.doBilling(UnityPlayerManager.getInstance().getActivity(), true, true, m_billingindex, temp_cppram, payCallback);
	}

	@Override
	public boolean IAPCheckPurchase() {return false;}

	@Override
	public boolean IAPCheckPayment() {return false;}

	@Override
	public void IAPPaymentClear() {temp_cppram = null;}
	
	@Override
	public void IAPPaymentRequestGC(String requestString) {}

}
