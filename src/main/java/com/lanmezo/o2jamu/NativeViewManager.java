/*
 * Shows native terms, web and loading views when the game requests them. Construction posts
 * creation of the terms and web views to the UI thread and adds the web view to the activity full
 * screen but hidden. RequestCommand posts each command to the UI thread, where it shows or hides
 * one of these views. The typed request methods return fixed defaults.
 */
package com.lanmezo.o2jamu;

import android.view.View;
import android.widget.LinearLayout;

public class NativeViewManager extends NativeRequest   {
	
	static final ThreadLocal<NativeViewManager> threadInstance = new ThreadLocal<NativeViewManager>();
	static final Object lock = new Object();
	static NativeViewManager theInstance = null;
	
	
	O2TermsView terms ;
	O2WebView webView ;

	public static NativeViewManager getInstance()
	{
		NativeViewManager result = threadInstance.get();
		if ( result == null )
		{
			synchronized ( lock )
			{
				result = theInstance;
				if ( result == null )
				{
					result = new NativeViewManager( );
					theInstance = result;
				}
			}
			threadInstance.set( result );
		}
		return result;
	}
	
	/**
	 * The views are created inside the posted runnable, so both fields stay null until it has run
	 * on the UI thread.
	 */
	public NativeViewManager(){
		UnityPlayerManager.getInstance().getActivity().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				terms = new O2TermsView(UnityPlayerManager.getInstance().getActivity());
				webView = new O2WebView(UnityPlayerManager.getInstance().getActivity());
		        
		            LinearLayout.LayoutParams webViewParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		            UnityPlayerManager.getInstance().getActivity().addContentView(webView, webViewParams);    
		        
		        // Hidden after being added, so it takes no space until ShowWebView.
		        webView.setVisibility(View.GONE);
			}
		});

	}
	
	@Override
	public String GetGameObjectName() {
		return "PBN_NativeView";
	}
	
	@Override
	protected String ParseWithExcute(String message) {

		return null;
	}

	@Override
	public void RequestCommand(final String message) {
		UnityPlayerManager.getInstance().getActivity().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				
				String[] MessageType = message.split(m_SplitText);
				
				if(MessageType[0].equals("ShowTermsView")){
					terms.show();
				}else if(MessageType[0].equals("ShowWebView")){
					// Expects "ShowWebView|url"; the page is loaded before the view is made
					// visible.
					webView.loadUrl(MessageType[1]);
					webView.setVisibility(View.VISIBLE);
					
				}else if(MessageType[0].equals("ShowLoadingView")){
					// Loading views go through the O2Prograss singleton rather than through fields
					// of this class.
					O2Prograss.getInstance().show();
				}else if(MessageType[0].equals("HideLoadingView")){
					O2Prograss.getInstance().hide();
				}
				
			}
		});
	}

	@Override
	public boolean RequestCommandBool(String message) {
		return false;
	}

	@Override
	public int RequestCommandInt(String message) {
		return 0;
	}

	@Override
	public float RequestCommandFloat(String message) {
		return 0;
	}

	@Override
	public String RequestCommandString(String message) {
		return null;
	}
	

	
}
