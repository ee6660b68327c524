/*
 * Base for the native managers that take pipe-delimited commands and send replies to a Unity
 * object named by each subclass.
 */
package com.lanmezo.o2jamu;

import android.util.Log;

import com.unity3d.player.UnityPlayer;

public abstract class NativeRequest 
{	
	/**
	 * Escaped because String.split takes a regular expression, in which a bare pipe would match
	 * the empty string.
	 */
	public static final String m_SplitText = "\\|";

	public abstract void RequestCommand(String message);
	public abstract boolean RequestCommandBool(String message);
	public abstract int RequestCommandInt(String message);
	public abstract float RequestCommandFloat(String message);
	public abstract String RequestCommandString(String message);

	public abstract String GetGameObjectName();
	
    public void SendMessageToUnity(String method, String args){
		Log.w("NativeRequest", "IN SendMessage! args: " + args);
        UnityPlayer.UnitySendMessage(GetGameObjectName(), method, args);
    }
	
	protected abstract String ParseWithExcute(String message);
}
