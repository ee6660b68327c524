/*
 * Titleless dialog showing the terms layout, dismissed by its Agree button and stretched to fill
 * the screen each time it is shown.
 */
package com.lanmezo.o2jamu;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

public class O2TermsView extends Dialog {

	public O2TermsView(Context context ) {
		super(context, com.lanmezo.o2jamumr.R.style.O2Dialog);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 상단 기본 디폴트로 생성된 title제거
		setContentView(com.lanmezo.o2jamumr.R.layout.o2termsview);
		// findViewById searches the content set just above, so setContentView must come first.
		Button btnAgree = (Button)findViewById(com.lanmezo.o2jamumr.R.id.Agree);

		btnAgree.setOnClickListener(new View.OnClickListener() {
		
			public void onClick(View v) {
				dismiss();
			}
		});

		setOnCancelListener(new Dialog.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {

			}});
		
	}

	/**
	 * The window attributes are copied, set to MATCH_PARENT in both directions and applied after
	 * super.show(), so every call resets the size.
	 */
	@Override
	public void show() {
		super.show();
		
		Window win = getWindow();
		WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
		lpWindow.copyFrom(win.getAttributes());
		lpWindow.width = WindowManager.LayoutParams.MATCH_PARENT;
		lpWindow.height = WindowManager.LayoutParams.MATCH_PARENT;
		win.setAttributes(lpWindow);
	}

}
