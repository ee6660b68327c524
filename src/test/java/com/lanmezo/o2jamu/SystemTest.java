/*
 * Tests the PBNSystemCommand channel and the helpers on UnityPlayerManager and SystemManager.
 * These cover device queries, orientation names, local notifications scheduled through
 * AlarmManager, shared preferences, the Google Services Framework check and install prompt, GPS
 * location and small utilities. Commands go through UnityRequestManager's typed calls, which
 * return a default when a channel or command is not handled. Robolectric shadows supply the device
 * values, and the looper is idled wherever a dialog, alarm or location update is delivered on the
 * main thread.
 */
package com.lanmezo.o2jamu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.lanmezo.billing.chinamobile.ChinaMobileActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;

public class SystemTest extends AppTestBase {
	private final UnityRequestManager requests = UnityRequestManager.instance;

	/**
	 * Most system commands answer as strings, so this wraps the string form.
	 */
	private String system(String command) {
		return requests.RequestCommandString("PBNSystemCommand", command);
	}

	@Test
	public void unknownAndWeiboChannelsGiveDefaults() {
		// The Weibo channel and a lower-case spelling of the system channel both fall through to
		// false, 0, 0.0 and an empty string, so channel names must match exactly, case included.
		for (String channel : new String[] {"PBNSNS_Weibo_Command", "pbnsystemcommand"}) {
			assertFalse(requests.RequestCommandBool(channel, "SetVolume"));
			assertEquals(0, requests.RequestCommandInt(channel, "SetVolume"));
			assertEquals(0.0f, requests.RequestCommandFloat(channel, "SetVolume"), 0);
			assertEquals("", requests.RequestCommandString(channel, "SetVolume"));
		}
	}

	@Test
	public void systemQueriesAnswerFromTheDevice() {
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("355000000000001");
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// pushDeviceToken is a public field that GetPushServiceDeviceToken returns as it is.
		SystemManager.getInstance().pushDeviceToken = "token-1";

		// The single device id set above is the answer to both GetMacAddress and GetUDID.
		assertEquals("355000000000001", system("GetMacAddress"));
		assertEquals("355000000000001", system("GetUDID"));
		assertEquals("com.lanmezo.o2jamumr", system("GetIdentifier"));
		assertEquals("1.6.0.01", system("GETVERSION"));
		assertEquals(Build.VERSION.RELEASE, system("GetOSVersion"));
		// GetDeviceLanguage answers zh whatever the locale, while GetLanguage below follows
		// Locale.getDefault.
		assertEquals("zh", system("GetDeviceLanguage"));
		assertEquals(Locale.getDefault().getCountry(), system("GetLocation"));
		// SetVolume answers 1 as an int and 1.0 as a float, yet false as a bool, as the next test
		// shows.
		assertEquals(1, requests.RequestCommandInt("PBNSystemCommand", "SetVolume"));
		assertEquals(1.0f, requests.RequestCommandFloat("PBNSystemCommand", "SetVolume"), 0);
		assertEquals(Build.MODEL, system("GETMODEL"));
		assertEquals("UIDeviceOrientationPortrait", system("GetOrientation"));
		assertEquals("token-1", system("GetPushServiceDeviceToken"));
		assertEquals(Build.MANUFACTURER, system("GetDeviceManufacturer"));
		assertEquals(Locale.getDefault().getLanguage(), system("GetLanguage"));
		assertEquals("1.6.0.01", system("GetGameVersion"));
		assertEquals("ChinaMobileWithMRoad", system("GetApplicationIdentifier"));
		// NativeLog and AppIdentifier return empty strings; AppIdentifier's value is stored under
		// the key AppIdentifier in the manager's current shared preferences.
		assertEquals("", system("NativeLog|a|b|c"));
		assertEquals("", system("AppIdentifier|com.example.game"));
		assertEquals("com.example.game",
				UnityPlayerManager.getInstance().getCurrentSharedPreference().getString("AppIdentifier", null));
	}

	@Test
	public void orientationsAndUnknownCommands() {
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		// Landscape maps to LandscapeLeft, reverse landscape maps to LandscapeRight, and any other
		// requested orientation, such as sensor, maps to Unknown.
		assertEquals("UIDeviceOrientationLandscapeLeft", system("GetOrientation"));
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
		assertEquals("UIDeviceOrientationLandscapeRight", system("GetOrientation"));
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		assertEquals("UIDeviceOrientationUnknown", system("GetOrientation"));
		assertEquals("", system("NoSuchCommand"));
		assertFalse(requests.RequestCommandBool("PBNSystemCommand", "SetVolume"));
	}

	private List<ScheduledAlarm> alarms() {
		return shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
	}

	@Test
	public void scheduledNotificationIsPostedWhenItsAlarmFires() throws Exception {
		long before = System.currentTimeMillis();
		// The arguments are a delay in seconds, the ticker text and a type; 1.5 s becomes an
		// RTC_WAKEUP alarm 1500 ms after the current time, so the trigger time is bounded by the
		// clock read before and after the call.
		system("ScheduleLocalNotification|1.5|Time to play|1");
		ScheduledAlarm alarm = alarms().get(0);
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
		assertTrue(alarm.triggerAtTime >= before + 1500 && alarm.triggerAtTime <= System.currentTimeMillis() + 1500);

		// The alarm's PendingIntent is sent directly and the looper idled so that its receiver
		// runs; the notification appears under id 1, the type given, with the app icon and a tap
		// intent that opens ChinaMobileActivity.
		alarm.operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification posted = shadowOf(notifications).getNotification(1);
		assertEquals("Time to play", posted.tickerText);
		assertEquals(com.lanmezo.o2jamumr.R.drawable.o2jam_icon_58x58, posted.icon);
		assertEquals(new ComponentName(activity, ChinaMobileActivity.class), shadowOf(posted.contentIntent).getSavedIntent().getComponent());
	}

	@Test
	public void rescheduleReplacesItsTypeAndCancelAllClearsTypesZeroAndOne() {
		// The second type 0 alarm replaces the first, so four calls leave three alarms.
		system("ScheduleLocalNotification|60|first|0");
		system("ScheduleLocalNotification|60|second|0");
		system("ScheduleLocalNotification|60|one|1");
		system("ScheduleLocalNotification|60|two|2");
		assertEquals(3, alarms().size());

		// Cancelling all removes the alarms of types 0 and 1 only; the type 2 alarm survives, and
		// its request code of 2 shows that the type is used as the request code.
		system("CancelAllLocalNotifications");
		assertEquals(1, alarms().size());
		assertEquals(2, shadowOf(alarms().get(0).operation).getRequestCode());
	}

	@Test
	public void preferencesRoundTripAndMissingKeyIsEmpty() {
		// A value written under a preference file and key reads back; a key never written reads as
		// an empty string.
		UnityPlayerManager.Util.setAppPreferences(activity, "Scores", "best", "9000");
		assertEquals("9000", UnityPlayerManager.Util.getAppPreferences(activity, "Scores", "best"));
		assertEquals("", UnityPlayerManager.Util.getAppPreferences(activity, "Scores", "worst"));
	}

	@Test
	public void checkGsfSeesTheInstalledPackage() {
		UnityPlayerManager manager = UnityPlayerManager.getInstance();
		// CheckGSF is false until a package named com.google.android.gsf is installed.
		assertFalse(manager.CheckGSF());
		PackageInfo gsf = new PackageInfo();
		gsf.packageName = "com.google.android.gsf";
		shadowOf(activity.getPackageManager()).installPackage(gsf);
		assertTrue(manager.CheckGSF());
	}

	@Test
	public void assetIsCopiedAndMissingAssetFails() throws Exception {
		File copy = new File(activity.getCacheDir(), "gsf.apk");
		UnityPlayerManager manager = UnityPlayerManager.getInstance();
		// The named asset is copied to the given path and the call returns true; an asset name
		// that does not exist returns false.
		assertTrue(manager.retrieveApkFromAssets(activity, "GoogleServicesFramework.apk", copy.getPath()));
		assertEquals("stand-in package bytes for the copy test\n", new String(Files.readAllBytes(copy.toPath()), "UTF-8"));
		assertFalse(manager.retrieveApkFromAssets(activity, "missing.apk", copy.getPath()));
	}

	@Test
	public void installDialogYesFinishesAndOpensThePackageInstaller() {
		// Yes finishes the activity and starts ACTION_VIEW on a file: URI of the given path with
		// the package-archive MIME type.
		UnityPlayerManager.getInstance().showInstallConfirmDialog(activity, "/cache/gsf.apk");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		Intent install = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("file:///cache/gsf.apk", install.getDataString());
		assertEquals("application/vnd.android.package-archive", install.getType());
	}

	@Test
	public void installDialogNoOnlyFinishes() {
		UnityPlayerManager.getInstance().showInstallConfirmDialog(activity, "/cache/gsf.apk");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		// No finishes the activity without starting anything.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void locationTakesTheLastGpsFixThenEachNewOne() {
		LocationManager locations = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(locations).simulateLocation(fix(37.5, 127.0));
		UnityPlayerManager manager = UnityPlayerManager.getInstance();
		// LocationInit reads the last known GPS fix at once, so 37.5 and 127.0 come back before
		// any update; later fixes reach the manager through a listener on the main thread, hence
		// the idle before the next check.
		manager.LocationInit();
		assertEquals(37.5, manager.GetLat(), 0);
		assertEquals(127.0, manager.GetLot(), 0);

		shadowOf(locations).simulateLocation(fix(31.2, 121.5));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(31.2, manager.GetLat(), 0);
		assertEquals(121.5, manager.GetLot(), 0);
	}

	/**
	 * Builds a GPS fix at the given coordinates, stamped with the current time.
	 */
	private static Location fix(double lat, double lot) {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(lat);
		fix.setLongitude(lot);
		fix.setTime(System.currentTimeMillis());
		return fix;
	}

	@Test
	public void systemHelpers() {
		WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
		shadowOf(wifi.getConnectionInfo()).setMacAddress("0a:1b:2c:3d:4e:5f");
		// getMacAddress is static and reads the address from WifiManager's connection info.
		assertEquals("0a:1b:2c:3d:4e:5f", SystemManager.getMacAddress());
		// getMD5Hash returns the digest as 32 lowercase hex digits.
		assertEquals("5d41402abc4b2a76b9719d911017c592", SystemManager.getMD5Hash("hello"));

		// MediaPlayer(true) broadcasts the music-service command play; the last broadcast is taken
		// because earlier ones, such as the pause sent at start, stay in the list.
		SystemManager.getInstance().MediaPlayer(true);
		List<Intent> sent = shadowOf(activity.getApplication()).getBroadcastIntents();
		Intent play = sent.get(sent.size() - 1);
		assertEquals("com.android.music.musicservicecommand", play.getAction());
		assertEquals("play", play.getStringExtra("command"));

		// CreateSinglton builds the web view once, and getInstance returns that same object on
		// each call.
		O2WebView.CreateSinglton(activity);
		assertNotNull(O2WebView.getInstance());
		assertSame(O2WebView.getInstance(), O2WebView.getInstance());
	}
}
