/*
 * One WebView shared app-wide and cached per calling thread, with JavaScript and zoom turned on.
 * It hides itself and sends viewCloseTrigger to Unity on any key except back with history, or when
 * a page navigates to the close URL.
 */
package com.lanmezo.o2jamu;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class O2WebView extends WebView 
{
	static final ThreadLocal<O2WebView> threadInstance = new ThreadLocal<O2WebView>();
	static final Object lock = new Object();
	static O2WebView theInstance = null;
	
	/**
	 * Builds the shared instance from the first context and caches it for this thread; it returns
	 * nothing, so callers fetch it with getInstance on the same thread.
	 */
	public static void CreateSinglton(Context context)
	{
		O2WebView temp = threadInstance.get();
		if (temp == null)
		{
			synchronized (lock)
			{
				temp = theInstance;
				if (theInstance == null)
				{
					temp = new O2WebView (context);
					theInstance = temp;
				}
			}
			threadInstance.set(temp);
		}
	}
	
	public static O2WebView getInstance()
	{
		Log.w("Unity", "********* O2TermsView getInstance()");
		return threadInstance.get();
	}

	public O2WebView(Context context) 
	{
		super(context);
		
		getSettings().setJavaScriptEnabled(true);
		getSettings().setUseWideViewPort(true);
		getSettings().setBuiltInZoomControls(true);
		setInitialScale(1);
		setWebViewClient(new O2WebViewClient());
	}

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Any other key, or back with no history, closes the view; the event still goes to super.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && canGoBack()) {
			goBack();
		}else{
			Close();
		}	
		return super.onKeyDown(keyCode, event);
	}
	
	private void Close(){
		setVisibility( View.GONE );
		NativeViewManager.getInstance().SendMessageToUnity("viewCloseTrigger", "" );
	}
	
	public void loadUrl(String url) {
		super.loadUrl(url);

		// History is dropped on each load, and focus lets key events reach onKeyDown.
		clearHistory();
		requestFocus();
	}
	
	private class O2WebViewClient extends WebViewClient {
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			
			// Only this exact URL closes the view; returning true stops the WebView from loading
			// it.
			if( url.equals("jscall://callCloseWebviewFromJavascript")){
				Log.d("Unity","*** shouldOverrideUrlLoading" );
				Close();
				return true;
			}
			return super.shouldOverrideUrlLoading(view, url);
		}
	}

	
}
