/*
 * Single-line text field that sends its full text to Unity after every edit and tells Unity when
 * input ends. Input ends through the Done action or an enter key, reported as not cancelled, or
 * through the back key, reported as cancelled; both paths close the KeyboardDialog passed to
 * setKeyboardDialog. Messages go out through KeyboardManager as TriggerKeyboardInput and
 * TriggerKeyboardShow.
 */
package com.lanmezo.o2jamu;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

public class O2KeyboardView extends EditText
							implements TextView.OnEditorActionListener {

	KeyboardDialog dialog = null;
	Context mContext;
	public O2KeyboardView(Context context) 
	{
		super(context);
		init(context);
	}


	public O2KeyboardView(Context context, AttributeSet attrs) // inflate를 이용할 경우 무조건 요걸 타게 된다.
	{
		super(context, attrs);
		init(context);
	}


	public O2KeyboardView(Context context, AttributeSet attrs, int defStyle) 
	{
		super(context, attrs, defStyle);
		init(context);
	}


	public void setKeyboardDialog(KeyboardDialog dialog){
		this.dialog =  dialog;
	}
	
	/**
	 * Run by every constructor; the Done flag gives the soft keyboard the action handled by
	 * onEditorAction, and the no-extract flag stops the IME from opening its full-screen editor.
	 */
	void init(Context context)
	{
		setSingleLine(true);
		setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE );
		setOnEditorActionListener(this);
		
		mContext = context;
		// The watcher is attached only here, after the superclass constructor has run, so text set
		// during construction is not sent.
		addTextChangedListener(textWatcherInput);
	}

	TextWatcher textWatcherInput = new TextWatcher() {
		public void afterTextChanged(Editable s)
		{
		}

		public void beforeTextChanged(CharSequence s, int start, int count, int after)
		{
		}

		public void onTextChanged(CharSequence s, int start, int before, int count)
		{
			// Sends the whole text, not just the changed range, on every change, including text
			// set from code.
			KeyboardManager.getInstance().SendMessageToUnity("TriggerKeyboardInput", s.toString());
		}
	};

	/**
	 * Runs before the IME consumes back. Payload "false|true" means hidden and cancelled.
	 * setKeyboardDialog must already have been called.
	 */
	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		Boolean isShow = false;
		Boolean isCancel = true;	
		
		// The back key is not consumed here; the result of super is returned.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			Log.w("Unity", "****** onKeyPreIme Keyboard remove!!!!!!!!!!");
			dialog.CloseKeyboard();
			KeyboardManager.getInstance().SendMessageToUnity("TriggerKeyboardShow", isShow.toString() + "|" + isCancel.toString());
		}
	    return super.onKeyPreIme(keyCode, event);
	}
	

	/**
	 * Hides the soft keyboard through the activity's InputMethodManager before closing the dialog,
	 * and returns false so default action handling still runs.
	 */
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

		Boolean isShow = false;
		Boolean isCancel = false;	
		// event is null for an IME action and set for a hardware enter key. Payload "false|false"
		// means hidden, not cancelled.
		if ((actionId == EditorInfo.IME_ACTION_DONE) || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
			Log.w("Unity", "****** onEditorAction KEYCODE_ENTER ");
			
			InputMethodManager imm = (InputMethodManager) UnityPlayerManager.getInstance().getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(this.getWindowToken(), 0); 
			dialog.CloseKeyboard();
			KeyboardManager.getInstance().SendMessageToUnity("TriggerKeyboardShow", isShow.toString() + "|" + isCancel.toString());
		}
		return false;
	}
}
