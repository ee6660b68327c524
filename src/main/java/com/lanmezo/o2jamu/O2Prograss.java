/*
 * Transparent, titleless progress dialog kept as one shared instance, built from the first context
 * given to CreateSinglton and cached per calling thread.
 */
package com.lanmezo.o2jamu;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Window;

public class O2Prograss extends Dialog {

	static final ThreadLocal<O2Prograss> threadInstance = new ThreadLocal<O2Prograss>();
	static final Object lock = new Object();
	static O2Prograss theInstance = null;
	
	/**
	 * Checks the thread's cache first; on a miss it locks, reuses or builds the shared instance
	 * and caches it for this thread, so contexts from later calls are ignored.
	 */
	public static O2Prograss CreateSinglton(Context context)
	{
		O2Prograss temp = threadInstance.get();
		if (temp == null)
		{
			synchronized (lock)
			{
				temp = theInstance;
				if (theInstance == null)
				{
					temp = new O2Prograss (context);
					theInstance = temp;
				}
			}
			threadInstance.set(temp);
		}
		Log.w("Unity", "********* O2Prograss getInstance()");
		return temp;
	}

	/**
	 * Null on any thread that has not called CreateSinglton.
	 */
	public static O2Prograss getInstance()
	{
		return threadInstance.get();
	}
	
	private O2Prograss(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 상단 기본 디폴트로 생성된 title제거
		setContentView(com.lanmezo.o2jamumr.R.layout.o2prograss);
	    
	    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	public boolean onTouchEvent(MotionEvent event) {
	    return false;
	}
	
	/**
	 * Empty, so the back key does not dismiss the dialog.
	 */
	public void onBackPressed() {
 	    return;
	}
	
}
