/*
 * Shows a full-screen dialog holding the game's keyboard view and forces the soft keyboard up for
 * that view. The static open flag is set when the dialog is shown and cleared by CloseKeyboard.
 */
package com.lanmezo.o2jamu;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

public class KeyboardDialog extends Dialog{

	/**
	 * Shared by all instances; it changes only through show and CloseKeyboard.
	 */
	static Boolean mIsOpen = false;
	public KeyboardDialog(Context context) {
		super(context, com.lanmezo.o2jamumr.R.style.KeyboardDialog);
		setContentView(com.lanmezo.o2jamumr.R.layout.activity_keyboard);
		O2KeyboardView view =(O2KeyboardView) findViewById(com.lanmezo.o2jamumr.R.id.O2KeyboardView);
		// Gives the view a back reference to this dialog.
		view.setKeyboardDialog(this);
	}
	
	@Override
	public void show() {
		mIsOpen = true;
		super.show();
		
		// Copies the current window attributes and overrides only width and height, so the dialog
		// style's other settings are kept.
		Window win = getWindow();
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.copyFrom(win.getAttributes());
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.MATCH_PARENT;
		win.setAttributes(params);		
        InputMethodManager imm =(InputMethodManager) UnityPlayerManager.getInstance().getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        O2KeyboardView view =(O2KeyboardView) findViewById(com.lanmezo.o2jamumr.R.id.O2KeyboardView);
		
		imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
	}
	
	public void CloseKeyboard(){
		mIsOpen = false ;
		cancel();
	}
	
	public void setText(String str){
		
        InputMethodManager imm =(InputMethodManager) UnityPlayerManager.getInstance().getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        O2KeyboardView view =(O2KeyboardView) findViewById(com.lanmezo.o2jamumr.R.id.O2KeyboardView);
        view.setText(str);
		
		// Requests the soft keyboard again after the text changes.
		imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
	}
}
