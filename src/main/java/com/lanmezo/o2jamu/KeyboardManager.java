/*
 * Turns keyboard commands from the game into showing, updating or closing one reusable keyboard
 * dialog. Show and update work is posted to the activity's UI thread. There the dialog is created
 * on first use and kept for later calls, and the shared instance owns that dialog.
 */
package com.lanmezo.o2jamu;

import android.util.Log;

public class KeyboardManager extends NativeRequest
{
	static final ThreadLocal<KeyboardManager> threadInstance = new ThreadLocal<KeyboardManager>();
	static final Object lock = new Object();
	static KeyboardManager theInstance = null;

	KeyboardDialog keyboardDialog = null;
	/**
	 * Per-thread cached singleton: only a thread's first call takes the lock, and all threads
	 * share one instance.
	 */
	public static KeyboardManager getInstance() 
	{
		KeyboardManager result = threadInstance.get();
		if ( result == null )
		{
			synchronized( lock )
			{
				result = theInstance;
				if ( result == null )
				{
					result = new KeyboardManager();
					theInstance = result;
				}
			}
			threadInstance.set( result );
		}
		return result;
	}
	
	public void ShowKeyboard(final String newText){
		UnityPlayerManager.getInstance().getActivity().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// Created once and reused by every later show.
				if(keyboardDialog == null)
					keyboardDialog = new KeyboardDialog(UnityPlayerManager.getInstance().getActivity());
					
				keyboardDialog.show();
				keyboardDialog.setText(newText);
			}
		});
	}
	
	/**
	 * Runs on the calling thread and does nothing if no dialog was ever shown.
	 */
	public void CloseKeyboard(){
		if(keyboardDialog != null)
			keyboardDialog.CloseKeyboard();
	}
	
	public void UpdateKeyboard(final String newText){
		ShowKeyboard(newText);
	}

	@Override public void RequestCommand(String message) 
	{
		Log.w("Unity", "Keyboard RequestCommand : " + message);
		String[] MessageType = message.split(m_SplitText);
		
		if( MessageType[0].equals("OPEN") ){
			ShowKeyboard("");
		}else if( MessageType[0].equals("CLOSE") ){
			CloseKeyboard();
		}else if( MessageType[0].equals("UpdateNew") ){
			// String.split drops trailing empty fields, so both "UpdateNew" and "UpdateNew|" give
			// one element and the text becomes empty; "UpdateNew|abc" gives abc.
			UpdateKeyboard(MessageType.length > 1 ? MessageType[1] : "" );
		}
	}
	@Override
	public boolean RequestCommandBool(String message) 
	{
		return false;
	}
	@Override
	public int RequestCommandInt(String message) 
	{
		return 0;
	}
	@Override
	public float RequestCommandFloat(String message) 
	{
		return 0;
	}
	@Override
	public String RequestCommandString(String message) 
	{
		return "";
	}
	

	@Override public String GetGameObjectName() { return "PBN_Keyboard"; }	
	public static String GetCommandKey() { return "PBNKeyboardCommand"; }
		
	protected String ParseWithExcute(String message)
	{
		Log.w("Unity", "******************** [Android-KeyboardManager] request : " + message);

		Log.e("Unity", "********* " + message + " Error!" );
		return "";
	}
}
