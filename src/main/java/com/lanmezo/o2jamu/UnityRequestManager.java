/*
 * Routes string-keyed commands from Unity to the matching NativeRequest singleton.
 * GetCommandObject maps the cmd name to a handler, and each RequestCommand variant forwards the
 * request to it. When no handler matches, the variants return a neutral default: false, 0, 0.0f or
 * "", and nothing for the void form.
 */
package com.lanmezo.o2jamu;

import android.util.Log;

import com.lanmezo.billing.chinamobile.ChinaMobile;

public class UnityRequestManager {	
	/**
	 * Created eagerly when the class loads, so it exists before the first command.
	 */
	public static UnityRequestManager instance = new UnityRequestManager();
	
	private UnityRequestManager(){}
	
	public void RequestCommand( String cmd, String request ){		
		Log.w( "Unity", "RequestCommand : " + request );
		
		NativeRequest nativeObject = GetCommandObject( cmd );		
		if( nativeObject != null ){			
			nativeObject.RequestCommand(request);
		}		
	}
	
	public boolean RequestCommandBool( String cmd, String request ){		
		Log.w( "Unity", "RequestCommandBool" );
		
		NativeRequest nativeObject = GetCommandObject( cmd );
		if( nativeObject == null ){
			return false;
		}

		return nativeObject.RequestCommandBool(request);
	}
	
	public int RequestCommandInt( String cmd, String request ){		
		Log.w( "Unity", "RequestCommandInt" );
		
		NativeRequest nativeObject = GetCommandObject( cmd );
		if( nativeObject == null ){
			return 0;
		}
	
		return nativeObject.RequestCommandInt(request);
	}
	
	public float RequestCommandFloat( String cmd, String request ){		
		Log.w( "Unity", "RequestCommandFloat" );		
		
		NativeRequest nativeObject = GetCommandObject( cmd );
		if( nativeObject == null ){
			return 0.0f;
		}

		return nativeObject.RequestCommandFloat(request);
	}
	
	public String RequestCommandString( String cmd, String request ){		
		Log.w( "Unity", "RequestCommandString" );		
		
		NativeRequest nativeObject = GetCommandObject( cmd );
		if( nativeObject == null ){
			return "";
		}
	
		return nativeObject.RequestCommandString(request);
	}
	
	/**
	 * Matching is exact and case-sensitive, and cmd must not be null since equals is called on it.
	 * Unknown names are logged and yield null; "PBNSNS_Weibo_Command" also yields null but without
	 * logging.
	 */
	private NativeRequest GetCommandObject( String cmd ){
		NativeRequest nativeObject	= null;
		
		if( cmd.equals( "PBNSystemCommand" ) ){
			nativeObject = SystemManager.getInstance();
		}
		else if( cmd.equals( "PBNKeyboardCommand" ) ){
			nativeObject = KeyboardManager.getInstance();
		}
		else if( cmd.equals( "PBNIAPCommand" ) ){
			nativeObject = IAPManager.getInstance();
		}
		else if( cmd.equals( "PBNO2JamUCommand" ) ){
			nativeObject = NativeMusicManager.getInstance();
		}
		else if( cmd.equals( "PBNSNS_Weibo_Command" ) ){
			// Weibo commands have no handler
		}
		else if( cmd.equals( "PBNNativeViewCommand" ) ) {
			return NativeViewManager.getInstance();
		}
		else if(cmd.equals( "PBNChinaMobilCommand" )){
			Log.w( "UnityRequestManager.java", "IN PBNChinaMobilCommand" );
			return ChinaMobile.getInstance();
		}
		else {	
			Log.w( "Unity", "**************** " + cmd );
		}
		
		return nativeObject;
	}
}
