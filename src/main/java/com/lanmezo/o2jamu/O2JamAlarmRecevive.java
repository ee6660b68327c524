/*
 * Turns a received broadcast into a status-bar notification. Its text comes from the intent, and
 * tapping it opens the app's launch activity.
 */
package com.lanmezo.o2jamu;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class O2JamAlarmRecevive extends BroadcastReceiver {

	/**
	 * Extra key under which the notification id is read.
	 */
	public static final String NOTIFICATION_TYPE = "ALARM_TYPE";
	public static final String STRING_KEY = "ALARM_STRING";
	public static final String CUSTOM_INTENT = "com.lanmezo.localnotification";
	
	@Override
	public void onReceive(Context context, Intent intent) {

		Log.w("Unity", "************* O2JamAlarmRecevive ActionName : " + intent.getAction());
		
		{
			String msg;
			int noti_id;
			
			msg = intent.getStringExtra(STRING_KEY);
			// A missing id extra defaults to 0. Posting with an id that is already shown replaces
			// that notification.
			noti_id = intent.getIntExtra(NOTIFICATION_TYPE, 0);
			
			Log.w("Unity", "************* O2JamAlarmRecevive intent msg : " + intent.getStringExtra(STRING_KEY) + " noti_id : " + String.valueOf(noti_id));
		 	
			Notification noti = new Notification(com.lanmezo.o2jamumr.R.drawable.o2jam_icon_58x58, msg, System.currentTimeMillis());
			PendingIntent pendingIntent;
			// Uses the launch intent of this package, so tapping brings up the app's main entry
			// activity.
			Intent intentO2jam = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		    pendingIntent = PendingIntent.getActivity(context, 0, intentO2jam, 0);
		    noti.setLatestEventInfo(context, "O2Jam U", msg, pendingIntent);
		    // Auto-cancel removes the notification once the user taps it.
		    noti.flags |= Notification.FLAG_AUTO_CANCEL;
			
			NotificationManager notiManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
			notiManager.notify(noti_id, noti);
		}
	}

}
