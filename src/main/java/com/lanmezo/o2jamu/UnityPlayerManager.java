/*
 * Bridges an Android activity to an embedded Unity player as a process-wide singleton. onCreate
 * must run first: it stores the IO2JamActivity, sets isInitialize, takes a screen-dim wake lock,
 * builds the UnityPlayer and places its view in the layout. Until then every lifecycle and key
 * callback does nothing and getActivity returns null. The lifecycle methods forward events to the
 * player, send "PBN_System" messages to Unity, and release or reacquire the wake lock. Helper
 * methods read preferences, check for the GSF package, copy an asset to a file, and cache GPS
 * coordinates for polling through GetLat and GetLot.
 */
package com.lanmezo.o2jamu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.cmgame.billing.api.GameInterface;

import com.lanmezo.o2jamumr.R;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.List;

public class UnityPlayerManager{
	
	/**
	 * Default version string, replaced in onCreate by the package's versionName when the package
	 * lookup succeeds.
	 */
	public static String		GAME_VERSION = "1.6.0.01";
	
	UnityPlayer			mUnityPlayer	= null;	
	/**
	 * Set only in onCreate. While it is false, the lifecycle and key handlers return without
	 * touching mUnityPlayer or wl.
	 */
	boolean		isInitialize = false;
	
	static UnityPlayerManager theInstance = null;
	
	IO2JamActivity 	mCurrentActivity;
	
	PowerManager pm;
	WakeLock wl;
	
	//GPS
	LocationManager location = null;
	/**
	 * Latest GPS latitude (mLat) and longitude (mLot), written by the listener in LocationInit;
	 * both stay 0.0 until a fix arrives.
	 */
	double mLat	 = 0.0;
	double mLot	 = 0.0;
	LinearLayout linear;
	
	private UnityPlayerManager( ) { }
	public static UnityPlayerManager getInstance(){
		if( theInstance == null ){
			theInstance = new UnityPlayerManager();
		}
		return theInstance;
	}


	@SuppressLint("NewApi")
	public void onCreate( IO2JamActivity o2activity )
	{
		mCurrentActivity	 = o2activity;
				
		Activity mActivity = o2activity.getActivity();
		
		Context mContext = mActivity.getApplicationContext();
		
		try {
			PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(
					mContext.getPackageName(), 0);
			// If the package lookup throws, the exception is only printed and GAME_VERSION keeps
			// its default.
			GAME_VERSION = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		
		isInitialize	 = true;
		
		SystemManager.getInstance().MediaPlayer(false);

		pm = (PowerManager) mActivity.getSystemService(Context.POWER_SERVICE);
		wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
		// Because the lock is not reference counted, one release() drops it no matter how many
		// acquire() calls came before. That lets onResume acquire and onPause release repeatedly
		// without keeping counts balanced.
		wl.setReferenceCounted(false);
		wl.acquire();

		// The theme and the no-title feature are set before setContentView, because
		// requestWindowFeature must be called before content is added.
		mActivity.setTheme( android.R.style.Theme_NoTitleBar_Fullscreen );

		mActivity.requestWindowFeature( Window.FEATURE_NO_TITLE );

		mActivity.setContentView(R.layout.main);

		mUnityPlayer = new UnityPlayer(mActivity);		
		
		// Both values come from the Unity player's settings. The status bar is hidden unless
		// "hide_status_bar" is stored as false, and gles_mode defaults to 1 when absent.
		if(mUnityPlayer.getSettings().getBoolean("hide_status_bar", true))
			mActivity.getWindow().setFlags(	WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN  );

		int glesMode = mUnityPlayer.getSettings().getInt("gles_mode", 1);
		boolean trueColor8888 = false;
		mUnityPlayer.init(glesMode, trueColor8888);
		
		linear = (LinearLayout) mActivity.findViewById(R.id.ADLayout);

		// The Handler binds to the calling thread's looper, so the runnable runs on that thread
		// 500 ms after onCreate returns.
		Handler handler = new Handler();
		
		// Switch the layout to a software layer when it is hardware accelerated (looked up by reflection for older SDKs)
		handler.postDelayed(new Runnable() {
		
			@Override
			public void run() {
				
				try {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
							  // A null argument list is treated as no parameters by both getMethod
							  // and invoke.
							  Method isHardwareAccelerated = linear.getClass().getMethod("isHardwareAccelerated",null);
							  Object retObj = isHardwareAccelerated.invoke(linear, null);
							  
							  if ((retObj != null) && (retObj instanceof Boolean) && ((Boolean) retObj).booleanValue()) {
							   Method setLayerType = linear.getClass().getMethod("setLayerType",int.class, Paint.class);
							   setLayerType.invoke(linear, View.LAYER_TYPE_SOFTWARE, null);
							  }
						}
				}catch (Exception e) {
				   e.printStackTrace();
				}
			}
		}, 500);
		
		View playerView = mUnityPlayer.getView(); 

		// The player view fills the container's width and wraps its height inside UnityLayout.
		// Focus is requested so that key events reach it.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.FILL_PARENT,
			LinearLayout.LayoutParams.WRAP_CONTENT);
		
		playerView.setLayoutParams(params);
		
		LinearLayout view = (LinearLayout) mActivity.findViewById(R.id.UnityLayout);

		view.addView(playerView, params);

		playerView.requestFocus();
		
		
		//prograss
		O2Prograss.CreateSinglton(mActivity);
	}
	
	/**
	 * Cancels the activity result, tells Unity the app is terminating, and quits the player. The
	 * wake lock is released only if it is still held.
	 */
	public void onDestroy( ){
		
		if( isInitialize ){			
			mCurrentActivity.getActivity().setResult(Activity.RESULT_CANCELED);
			UnityPlayer.UnitySendMessage( "PBN_System", "TriggerApplicationTerminate", "0" );	
			mUnityPlayer.quit();
			if( wl.isHeld() ){
				wl.release();
			}
		}
	}

	/**
	 * Pauses the player, drops the wake lock, sends Unity show event "3" and pauses all native
	 * music. If the activity is finishing, the player is also quit here, before onDestroy runs its
	 * own quit.
	 */
	public void onPause( )
	{
		if( isInitialize ){
			mUnityPlayer.pause();
			wl.release();
			
			UnityPlayer.UnitySendMessage( "PBN_System", "TriggerApplicationShowEvent", "3" );
			NativeMusicManager.getInstance().RequestCommand("PAUSEMUSICALL");
			
			mUnityPlayer.pause();			
			if( mCurrentActivity.getActivity().isFinishing() ){
				mUnityPlayer.quit();
			}
		}
	}
	
	/**
	 * Mirror of onPause: Unity gets show event "0" before the player resumes, and then the wake
	 * lock is reacquired.
	 */
	public void onResume( )
	{
		if( isInitialize ){
			UnityPlayer.UnitySendMessage( "PBN_System", "TriggerApplicationShowEvent", "0" );
			mUnityPlayer.resume();
			
			wl.acquire();
		}
	}
	
	public void onConfigurationChanged( Configuration newConfig)
	{
		if( ( isInitialize ) && ( mUnityPlayer != null ) ){
			mUnityPlayer.configurationChanged(newConfig);
		}
	}
	public void onWindowFocusChanged( boolean hasFocus )
	{
		if( ( isInitialize ) && ( mUnityPlayer != null ) ){
			mUnityPlayer.windowFocusChanged(hasFocus);
		}
	}
	/**
	 * The exit choice is handed to GameInterface.exit. Only onConfirmExit acts, moving the task to
	 * the back and finishing the activity; cancelling leaves the game running.
	 */
	public void onBackPressed() {

		if( isInitialize ){
			Log.w( "Unity", "TStoreActivity::onBackPressed" );
			
			GameInterface.exit( UnityPlayerManager.getInstance().getActivity(), new GameInterface.GameExitCallback() {
				@Override
				public void onConfirmExit() {
					UnityPlayerManager.getInstance().getActivity().moveTaskToBack(true);           
					UnityPlayerManager.getInstance().getActivity().finish();
				}
	
				@Override
				public void onCancelExit() {
				}
			});
		}
	}	
	
	/**
	 * Before initialization, every key is reported as consumed by returning true. Back also starts
	 * the exit flow, but the key is still passed to the player, and the player's result is
	 * returned.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		if( isInitialize == false ){
			return true;
		}
		
		Log.w( "Unity", "onKeyDown : " + String.valueOf(keyCode) );
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
		}
		
		
		return mUnityPlayer.onKeyDown( keyCode, event );
		
	}
	
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		
		if( isInitialize == false ){
			return true;
		}
		
		return mUnityPlayer.onKeyUp( keyCode, event );
			
	}

	public static class Util{
		/**
		 * Writes one string into the named private preferences file.
		 */
		public static void setAppPreferences( Activity context, String tag, String key, String value )
		{
			Log.w( "Unity", "setAppPreferences : " + value );
			
		    // commit() writes synchronously and its result is ignored.
		    SharedPreferences.Editor  prefEditor = context.getSharedPreferences(tag, Context.MODE_PRIVATE).edit();
			prefEditor.putString(key, value);
			prefEditor.commit();
		}
		
		/**
		 * Returns "" when the key is absent from the named file.
		 */
		public static String getAppPreferences( Activity context, String tag, String key )
		{
			SharedPreferences prefs = context.getSharedPreferences(tag, Context.MODE_PRIVATE);
			String returnValue = prefs.getString(key, "");
			Log.w( "Unity", "getAppPreferences : " + returnValue );
			return returnValue;
		}
	}	
	
		
	/**
	 * Returns null before onCreate has run or when no activity wrapper is stored.
	 */
	public Activity getActivity(){
		
		if( isInitialize == false ){
			return null;
		}
		
		Log.w("MyTEST", "*** Unity getActivity start" );		
		return mCurrentActivity != null ? mCurrentActivity.getActivity() : null;
	}
	
	public String getIdentifier(){
		
		return mCurrentActivity.getIdentifier();
	}
	
	/**
	 * Always opens the "O2JamIdentifier" preferences file, whatever tag Util callers use.
	 */
	public SharedPreferences getCurrentSharedPreference(){
		return mCurrentActivity.getActivity().getSharedPreferences("O2JamIdentifier", Context.MODE_PRIVATE);
	}
	
	public boolean CheckGSF()
	{
		return isExistGSF();
	}
	
	/**
	 * Both buttons finish the current activity. Yes also starts a view intent for the file at
	 * cachePath, typed as an APK archive; NEW_TASK lets it start from a context that is not an
	 * activity.
	 */
	public void showInstallConfirmDialog(final Context context, final String cachePath){
		AlertDialog.Builder tDialog = new AlertDialog.Builder(context);
		tDialog.setIcon(R.drawable.info);
		
		tDialog.setTitle("Google Service Framework");
		tDialog.setMessage("com.google.android.gsf Package\u5a9b\ufffd\ufffd\ub181\ub4bf\ufffd\ub348\ub58e.\n\ufffd\u317c\ud282 \ufffd\uc10f\ub586\u5bc3\uc88e\ub4bf\ufffd\ub347\ud274?");

		tDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {  

			public void onClick(DialogInterface dialog, int which) {
				mCurrentActivity.getActivity().finish();
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				i.setDataAndType(Uri.parse("file://"+cachePath), "application/vnd.android.package-archive");
				context.startActivity(i);
			}
		});
		
		tDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {  
			public void onClick(DialogInterface dialog, int which) {
				mCurrentActivity.getActivity().finish();
			}
		});
		
		tDialog.show();
	}
	
	/**
	 * Scans every installed package for "com.google.android.gsf", ignoring case, and stops at the
	 * first match.
	 */
	public boolean isExistGSF(){
		boolean isExist = false;
		
		PackageManager pm = mCurrentActivity.getActivity().getPackageManager();
		List<PackageInfo> pkgList = pm.getInstalledPackages(0);

		for(int i=0; i < pkgList.size(); i++) {
		    PackageInfo pI = pkgList.get(i);
		    if (pI.packageName.equalsIgnoreCase("com.google.android.gsf"))
		    {
		    isExist = true;
		      break;
		    }
		}
		return isExist;
	}
	
	/**
	 * Copies an asset to path in 1024-byte chunks. It returns true only if opening, creating and
	 * every write succeed, and try-with-resources closes both streams. If the file already exists,
	 * createNewFile returns false but the copy still proceeds, and FileOutputStream overwrites the
	 * old contents.
	 */
	public boolean retrieveApkFromAssets(Context context, String fileName, String path) {
		boolean bRet = false;

		try (InputStream is = context.getAssets().open(fileName)) {

			File file = new File(path);
			file.createNewFile();
			try (FileOutputStream fos = new FileOutputStream(file)) {
				byte[] temp = new byte[1024];
				int i = 0;

				while ((i = is.read(temp)) > 0) {
					fos.write(temp, 0, i);
				}
			}

			bRet = true;
		} catch (IOException e) {
			e.printStackTrace();
		}

		return bRet;
	}
	
	/**
	 * Registers a GPS listener on the main looper with minimum time and distance both 0, so every
	 * fix updates mLat and mLot. The last known GPS fix, if any, is applied first so the values
	 * are set before the first update. Each call adds another listener.
	 */
	public void LocationInit()
	{
		location = (LocationManager) mCurrentActivity.getActivity().getSystemService(Context.LOCATION_SERVICE);
		LocationListener listener = new LocationListener() {
			public void onLocationChanged(Location fix) { mLat = fix.getLatitude(); mLot = fix.getLongitude(); }
			public void onStatusChanged(String provider, int status, Bundle extras) { }
			public void onProviderEnabled(String provider) { }
			public void onProviderDisabled(String provider) { }
		};
		Location lastFix = location.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if( lastFix != null ){
			listener.onLocationChanged(lastFix);
		}
		location.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, listener, Looper.getMainLooper());
	}
	
	public double GetLat()
	{
		return mLat;
	}
	public double GetLot()
	{
		return mLot;
	}
	
}
