/*
 * Plain stand-in for the carrier billing SDK: no carrier is reached. It answers unpaid: doBilling
 * calls back at once with result code 2 (failed), and only a test's own call to setBillingResult
 * may set another code. The login listener is told "not signed in"; exit shows a plain prompt.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

public class GameInterface {

	public interface ILoginCallback {
		void onResult(int resultCode, String iMsisdn, Object arg);
	}

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	private static int billingResult = 2;

	/** For tests only: the result code that the next payments answer with. */
	public static void setBillingResult(int resultCode) {
		billingResult = resultCode;
	}

	public static void initializeApp(Activity activity, String gameName, String providerName, String serviceTel) {}

	public static void setLoginListener(Activity activity, ILoginCallback callback) {
		callback.onResult(2, null, null);
	}

	public static void doBilling(Activity activity, boolean useSms, boolean isRepeated, String billingIndex,
			String cpParam, IPayCallback callback) {
		callback.onResult(billingResult, billingIndex, null);
	}

	public static void exit(Activity activity, final GameExitCallback callback) {
		new AlertDialog.Builder(activity)
				.setMessage("Exit?")
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onConfirmExit();
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onCancelExit();
					}
				})
				.show();
	}

	public static void viewMoreGames(Context context) {
		Log.i("GameInterface", "viewMoreGames " + context);
	}

	public static boolean isMusicEnabled() {
		return true;
	}
}
