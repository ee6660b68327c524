/*
 * Plain stand-in for the Unity engine's player: no engine runs here. The player is an empty view,
 * its settings are empty (so the caller's defaults apply), the lifecycle calls do nothing, and
 * UnitySendMessage only logs what the app sends to the game (tag "Unity").
 */
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

	public UnityPlayer(Context context) {
		super(context);
	}

	public static void UnitySendMessage(String gameObject, String method, String args) {
		Log.i("Unity", "UnitySendMessage " + gameObject + " " + method + " " + args);
	}

	public View getView() { return this; }

	public Bundle getSettings() { return new Bundle(); }

	public void init(int glesMode, boolean trueColor8888) {}

	public void quit() {}

	public void pause() {}

	public void resume() {}

	public void configurationChanged(Configuration newConfig) {}

	public void windowFocusChanged(boolean hasFocus) {}
}
