/*
 * Answers string commands from Unity about the device and app, and runs a few actions such as
 * scheduling local notifications and saving an identifier. Every RequestCommand variant passes the
 * command to ParseWithExcute and converts the string result, treating null as false, 0, 0.0 or an
 * empty string. A command is either matched whole or split on '|', with the first field naming the
 * action and later fields as arguments. System services come from the activity held by
 * UnityPlayerManager, which must exist before any command runs.
 */
package com.lanmezo.o2jamu;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class SystemManager extends NativeRequest{

	static SystemManager theInstance = null;
	
	public SystemManager()
	{
		
	}
	
	/**
	 * Creates the instance on the first call and returns that same one afterwards; the constructor
	 * is public, so other instances can still be made.
	 */
	public static SystemManager getInstance()
	{
		if (theInstance == null)
		{
			theInstance = new SystemManager();
		}
		return theInstance;
	}

	@Override
	public void RequestCommand(String command) {
		this.ParseWithExcute(command);
	}


	@Override
	public boolean RequestCommandBool(String command) {
		String str = this.ParseWithExcute(command);
		if(str == null)
		{
			return false;
		}
		// Boolean.valueOf gives true only for "true" ignoring case; any other text, including the
		// "" returned for an unknown command, gives false.
		return Boolean.valueOf(str).booleanValue();
	}

	@Override
	public int RequestCommandInt(String command) {
		String str = this.ParseWithExcute(command);
		if(str == null)
		{
			return 0;
		}
		// Integer.valueOf throws NumberFormatException on non-numeric text, including the ""
		// returned for an unknown command.
		return Integer.valueOf(str).intValue();
	}

	@Override
	public float RequestCommandFloat(String command) {
		String str = this.ParseWithExcute(command);
		if(str == null)
		{
			return 0.f;
		}
		// Float.valueOf likewise throws NumberFormatException on "" or other non-numeric text.
		return Float.valueOf(str).floatValue();
	}

	@Override
	public String RequestCommandString(String command) {
		String str = this.ParseWithExcute(command);
		if(str == null)
		{
			str = "";
		}
		return str;	
	}

	@Override
	public String GetGameObjectName() {
		return "PBN_System";
	}
	
	public static String GetCommandKey() 
	{
		return "PBNSystemCommand";
	}


	public static String getMacAddress() 
	{

		WifiManager wifi = (WifiManager) UnityPlayerManager.getInstance().getActivity().getSystemService(Context.WIFI_SERVICE);

		WifiInfo wInfo = wifi.getConnectionInfo();

		return wInfo.getMacAddress();

	} 
	
	public static String getMD5Hash(String text) {
		String digest = null;

		try {

			MessageDigest md = MessageDigest.getInstance ("MD5");

			// getBytes uses the platform default charset, so the same text can hash differently
			// where that charset differs.
			byte[] bytes = text.getBytes();

			md.update (bytes, 0, bytes.length);

			byte[] n = md.digest();

			// Always 32 hex digits, leading zeros kept. Returns null if MD5 is unavailable.
			digest = String.format ("%032x", new BigInteger (1, n));

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		return digest;
	}
	
	protected String ParseWithExcute(String command)
	{
		String ret = "";
		Log.w("Unity", "******************** [Android] request : " + command);
		// split takes a regular expression, so the bar is escaped; a command without a bar gives a
		// one-element array.
		String[] stringArray = command.split("\\|");
		
		
		// Whole-command matches are tried first; GetMacAddress returns the telephony device id,
		// the same value as GetUDID.
		if (command.equals("GetMacAddress"))
		{
			TelephonyManager deviceInfo = (TelephonyManager) UnityPlayerManager.getInstance().getActivity().getSystemService(Context.TELEPHONY_SERVICE);
			Log.w("Unity", "****** device id - " + deviceInfo.getDeviceId());
			ret = deviceInfo.getDeviceId();
		}
		else if (command.equals("GetIdentifier"))
		{
			ret = UnityPlayerManager.getInstance().getActivity().getPackageName();
		}
		else if (command.equals("GETVERSION"))
		{
			String packageName = UnityPlayerManager.getInstance().getActivity().getPackageName();
			PackageManager pm = UnityPlayerManager.getInstance().getActivity().getPackageManager();
			PackageInfo packageInfo;
			try {
				packageInfo = pm.getPackageInfo(packageName, 0);
				// versionName may be null, which the typed RequestCommand methods turn into their
				// defaults.
				ret = packageInfo.versionName;
			} catch (NameNotFoundException e) {
				e.printStackTrace();
				ret = "Unknown";
			}
		}
		else if (command.equals("GetOSVersion"))
		{
			ret = android.os.Build.VERSION.RELEASE;
		}
		else if (command.equals("GetDeviceLanguage"))
		{
			// Fixed value; GetLanguage below returns the real locale language instead.
			ret = "zh";
		}
		else if (command.equals("GetLocation"))
		{
			ret = Locale.getDefault().getCountry();
		}
		else if (command.equals("GetUDID"))
		{
			TelephonyManager tManager = (TelephonyManager) UnityPlayerManager.getInstance().getActivity().getSystemService(Context.TELEPHONY_SERVICE);
			ret = tManager.getDeviceId();
		}
		else if (command.equals("SetVolume"))
		{
			// Reports whether music is enabled in the billing SDK's GameInterface as "1" or "0";
			// it only reads the setting.
			if (GameInterface.isMusicEnabled())
			{
				ret = "1";
			}
			else
			{
				ret = "0";
			}
		}
		else if (command.equals("GETMODEL"))
		{
			ret = android.os.Build.MODEL;
		}
		else if (command.equals("GetOrientation"))
		{
			Log.e("Unity", "********* Command GetOrientation");
			// Maps the orientation the activity requested, not the current one; sensor,
			// unspecified and any other mode give UIDeviceOrientationUnknown.
			int orientationCode = UnityPlayerManager.getInstance().getActivity().getRequestedOrientation();
			if (orientationCode == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
			{
				ret = "UIDeviceOrientationPortrait";
			}
			else if (orientationCode == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
			{
				ret = "UIDeviceOrientationLandscapeLeft";
			}
			else if (orientationCode == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)
			{
				ret = "UIDeviceOrientationLandscapeRight";
			}
			else
			{
				ret = "UIDeviceOrientationUnknown";
			}
		}
		else if(command.equals("GetPushServiceDeviceToken"))
		{
			// A token over 200 characters is only logged as an error and is still returned
			// unchanged.
			if(pushDeviceToken.length() > 200)
			{
				Log.e("Unity", "********* pushDeviceToken.length() = " + pushDeviceToken.length());
			}			
			Log.d("Unity", "********* GetPushServiceDeviceToken : " + pushDeviceToken);
			ret = pushDeviceToken;
		}
		else if (command.equals("GetDeviceManufacturer"))
		{
			Log.d("Unity", "********* GetDeviceManufacturer : " + Build.MANUFACTURER);
			ret = Build.MANUFACTURER;
		}
	
		else{
			// Field-based commands; each one assumes enough fields, and a shorter command throws
			// ArrayIndexOutOfBoundsException.
			if (stringArray[0].equals("ScheduleLocalNotification"))
			{
				Log.w("Unity", "********* ScheduleLocalNotification : " + stringArray[2]);
	
				// Expects ScheduleLocalNotification|seconds|message|type, so
				// ScheduleLocalNotification|90|Hi|1 gives a 90 second delay, the message Hi and
				// type 1.
				notificationMessage = stringArray[2];
				notificationSeconds = stringArray[1];
				int notification_type = Integer.parseInt(stringArray[3]);

				Log.w("Unity", "********* ScheduleLocalNotification : " + notificationMessage);

				AlarmManager alarm = (AlarmManager)UnityPlayerManager.getInstance().getActivity().getSystemService(Context.ALARM_SERVICE);
				Intent intent = new Intent(UnityPlayerManager.getInstance().getActivity(), O2JamAlarmRecevive.class);
				intent.putExtra(O2JamAlarmRecevive.STRING_KEY , notificationMessage);
				intent.putExtra(O2JamAlarmRecevive.NOTIFICATION_TYPE , notification_type);
				intent.setAction(O2JamAlarmRecevive.CUSTOM_INTENT);
				 					
				// The type is the request code, so scheduling the same type again cancels the
				// earlier PendingIntent and replaces that alarm.
				PendingIntent pender = PendingIntent.getBroadcast(UnityPlayerManager.getInstance().getActivity(), notification_type , intent, PendingIntent.FLAG_CANCEL_CURRENT);
				// Seconds may be fractional: 90 gives now plus 90000 ms, 1.5 gives now plus 1500
				// ms, set in wall-clock time that wakes the device.
				long triggerAtTime = (long) (System.currentTimeMillis()+ Double.valueOf(notificationSeconds)*1000);
				alarm.set(AlarmManager.RTC_WAKEUP, triggerAtTime, pender);
			}
			else if (stringArray[0].equals("CancelAllLocalNotifications"))
			{
				Log.w("Unity", "********* CancelAllLocalNotifications");

				AlarmManager alarm = (AlarmManager)UnityPlayerManager.getInstance().getActivity().getSystemService(Context.ALARM_SERVICE);

				Intent intent = new Intent(UnityPlayerManager.getInstance().getActivity(), O2JamAlarmRecevive.class);
				intent.setAction(O2JamAlarmRecevive.CUSTOM_INTENT);

				// Only request codes 0 and 1 are looked up, so alarms scheduled with another type
				// are not cancelled here; FLAG_NO_CREATE returns null when no matching intent
				// exists.
				for(int i = 0 ; i < 2 ; i++){
					PendingIntent pender = PendingIntent.getBroadcast(UnityPlayerManager.getInstance().getActivity(), i , intent, PendingIntent.FLAG_NO_CREATE);
					if (pender != null ){
						alarm.cancel(pender);
						// 기존 알람 취소
					}
				}
			}
			else if (stringArray[0].equals("AppIdentifier"))
			{
				String bundleID = stringArray[1];
				SharedPreferences pref = UnityPlayerManager.getInstance().getActivity().getSharedPreferences("O2JamIdentifier", Activity.MODE_PRIVATE);
				SharedPreferences.Editor e = pref.edit();
				e.putString("AppIdentifier", bundleID);
				// commit writes synchronously and returns once the value is stored in the private
				// O2JamIdentifier preferences.
				e.commit();
			}
			else if (stringArray[0].equals("GetLanguage"))
			{
				// Returns directly, skipping ret; GetGameVersion and GetApplicationIdentifier do
				// the same.
				return Locale.getDefault().getLanguage();
			}
			else if (stringArray[0].equals("CustomCenter"))
			{
				UnityPlayerManager.getInstance();
			}
			else if (stringArray[0].equals("MarketLogin"))
			{
				UnityPlayerManager.getInstance().getActivity().runOnUiThread(new Runnable(){
					 public void run() {
						 UnityPlayerManager.getInstance();
					 }});
			}
			else if (stringArray[0].equals("SetAccessTokenInfo"))
			{
			}
			else if (stringArray[0].equals("SetUserInfo"))
			{
			}
			else if (stringArray[0].equals("GetGameVersion"))
			{
				return UnityPlayerManager.GAME_VERSION;
			}
			else if (stringArray[0].equals("GetApplicationIdentifier"))
			{	
				return UnityPlayerManager.getInstance().getIdentifier();
			}
			else if (stringArray[0].equals("NativeLog"))
			{
				// Needs at least four fields; fields 1 to 3 are logged as separate warnings.
				Log.w("SystemManager.java", "TestNativieLog: "+stringArray[1]);
				Log.w("SystemManager.java", "TestNativieLog: "+stringArray[2]);
				Log.w("SystemManager.java", "TestNativieLog: "+stringArray[3]);
			}
					
		}		
		
		return ret;
	}
	
	/**
	 * Asks a music player to play or pause by broadcasting the music service command intent with a
	 * command extra.
	 */
	public void MediaPlayer(boolean play)
	{
		Intent i = new Intent("com.android.music.musicservicecommand");
		if (play)
		{
			i.putExtra("command", "play");
		}
		else
		{
			i.putExtra("command", "pause");				
		}
		UnityPlayerManager.getInstance().getActivity().sendBroadcast(i);
	}
	
	// 원격 푸시
	public String pushDeviceToken = "";
	
	//===========================================================================
	// 로컬 알람 관련
	private String notificationMessage = "";
	/**
	 * Last delay text passed to ScheduleLocalNotification, kept alongside the message above.
	 */
	private String notificationSeconds = "";	
	 
}
