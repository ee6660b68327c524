/*
 * Activity for the China Mobile build. It passes lifecycle, configuration, focus and key events to
 * the shared UnityPlayerManager. On creation it also initializes the China Mobile game SDK and
 * registers a login listener that only prints the result. getIdentifier and getActivity let code
 * holding an IO2JamActivity learn the build variant and reach this activity.
 */
package com.lanmezo.billing.chinamobile;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import cn.cmgame.billing.api.GameInterface;

import com.lanmezo.o2jamu.IO2JamActivity;
import com.lanmezo.o2jamu.UnityPlayerManager;

public class ChinaMobileActivity extends Activity implements IO2JamActivity{

	/**
	 * Value returned by getIdentifier to name this build variant.
	 */
	public static final String IDENTIFIER = "ChinaMobileWithMRoad";
	
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
		Log.w("Unity", "***** AppsplayActivity::onCreate");
        super.onCreate(savedInstanceState);
        UnityPlayerManager.getInstance().onCreate(this);
        
        // SDK setup runs after the manager's onCreate has received this activity.
        GameInterface.initializeApp(this, "劲乐团", "Example Publisher Ltd.", "000-00000000"); // 初始化游戏SDK
		GameInterface.setLoginListener(this, new GameInterface.ILoginCallback() {
			@Override
			public void onResult(int resultCode, String iMsisdn, Object arg) {
				System.out.println("Login.Result=" + iMsisdn+"resultCode: "+resultCode);
			}
		});
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The manager is torn down after the framework's own destroy handling.
        UnityPlayerManager.getInstance().onDestroy();
    }

    // Pause Unity
    @Override
    protected void onPause()
    {
		Log.w("Unity", "***** AliPayActivity::onPause");
        super.onPause();
        UnityPlayerManager.getInstance().onPause();
    }

    // Resume Unity
    @Override
    protected void onResume()
    {    	
		Log.w("Unity", "***** AliPayActivity::onResume");
        super.onResume();
        UnityPlayerManager.getInstance().onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        UnityPlayerManager.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        UnityPlayerManager.getInstance().onWindowFocusChanged(hasFocus);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // super.onKeyDown is never called, so the manager's result alone decides whether the key
        // was consumed.
        return UnityPlayerManager.getInstance().onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        // As with key down, the manager alone decides what happens to the release.
        return UnityPlayerManager.getInstance().onKeyUp(keyCode, event);
    }

	@Override
	public String getIdentifier() {
		return IDENTIFIER;
	}

	@Override
	public Activity getActivity() { return this; }
}
