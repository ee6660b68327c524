/*
 * Drives the keyboard dialog, terms view, web view and loading view with the same string commands
 * the game sends, through UnityRequestManager.RequestCommand with a channel name and a
 * pipe-separated command. Each test checks the dialog or view state after a command or a user
 * action. Where the app answers, it also checks the exact messages read back through sentToUnity.
 */
package com.lanmezo.o2jamu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.lanmezo.o2jamumr.R;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class KeyboardAndViewsTest extends AppTestBase {
	private final UnityRequestManager requests = UnityRequestManager.instance;

	/**
	 * OPEN shows the dialog and UpdateNew|text fills its field; the dialog is fetched as the
	 * latest one Robolectric saw, so both commands must run first.
	 */
	private KeyboardDialog openKeyboard(String text) {
		requests.RequestCommand("PBNKeyboardCommand", "OPEN");
		requests.RequestCommand("PBNKeyboardCommand", "UpdateNew|" + text);
		return (KeyboardDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void keyboardSendsTextAndDoneClosesIt() {
		KeyboardDialog dialog = openKeyboard("hello");
		assertTrue(dialog.isShowing());
		O2KeyboardView view = (O2KeyboardView) dialog.findViewById(R.id.O2KeyboardView);
		assertEquals("hello", view.getText().toString());
		view.getText().append('!');
		view.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertFalse(dialog.isShowing());
		// Each text change reaches the game as TriggerKeyboardInput with the full text, going from
		// the empty field to hello and then hello!; Done then closes the dialog and sends
		// TriggerKeyboardShow false|false.
		assertEquals(Arrays.asList("PBN_Keyboard TriggerKeyboardInput ", "PBN_Keyboard TriggerKeyboardInput hello",
				"PBN_Keyboard TriggerKeyboardInput hello!", "PBN_Keyboard TriggerKeyboardShow false|false"), sentToUnity());
	}

	@Test
	public void keyboardBackCancelsEmptyUpdateAndCloseCommand() {
		KeyboardDialog dialog = openKeyboard("");
		O2KeyboardView view = (O2KeyboardView) dialog.findViewById(R.id.O2KeyboardView);
		assertEquals("", view.getText().toString());
		view.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(dialog.isShowing());
		// Back, caught before the IME, closes the dialog and sends false|true where Done sent
		// false|false, so the second flag is what separates a cancel from Done.
		assertTrue(sentToUnity().contains("PBN_Keyboard TriggerKeyboardShow false|true"));

		openKeyboard("x");
		// The same dialog object shows again after OPEN, so the keyboard dialog is reused; an
		// unknown keyboard command leaves it open, and only CLOSE hides it.
		assertTrue(dialog.isShowing());
		requests.RequestCommand("PBNKeyboardCommand", "NoSuchCommand");
		assertTrue(dialog.isShowing());
		requests.RequestCommand("PBNKeyboardCommand", "CLOSE");
		assertFalse(dialog.isShowing());
	}

	@Test
	public void termsViewClosesOnAgree() {
		requests.RequestCommand("PBNNativeViewCommand", "ShowTermsView");
		Dialog terms = ShadowDialog.getLatestDialog();
		assertTrue(terms instanceof O2TermsView && terms.isShowing());
		terms.findViewById(R.id.Agree).performClick();
		assertFalse(terms.isShowing());
	}

	@Test
	public void webViewShowsTheUrlAndBackHidesIt() {
		requests.RequestCommand("PBNNativeViewCommand", "ShowWebView|http://localhost/notice.html");
		// The text after the pipe is the URL the web view loads; the view itself is reached
		// through the NativeViewManager singleton.
		O2WebView web = NativeViewManager.getInstance().webView;
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals("http://localhost/notice.html", shadowOf(web).getLastLoadedUrl());
		web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(View.GONE, web.getVisibility());
		assertEquals(Arrays.asList("PBN_NativeView viewCloseTrigger "), sentToUnity());
	}

	@Test
	public void pageScriptClosesTheWebView() {
		requests.RequestCommand("PBNNativeViewCommand", "ShowWebView|http://localhost/notice.html");
		O2WebView web = NativeViewManager.getInstance().webView;
		// An ordinary URL returns false, so the WebView loads it itself and stays visible; only
		// the jscall: link is taken over, which hides the view and sends viewCloseTrigger with
		// empty arguments, as the back key does.
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://localhost/next.html"));
		assertEquals(View.VISIBLE, web.getVisibility());
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "jscall://callCloseWebviewFromJavascript"));
		assertEquals(View.GONE, web.getVisibility());
		assertEquals(Arrays.asList("PBN_NativeView viewCloseTrigger "), sentToUnity());
	}

	@Test
	public void loadingViewShowsAndHides() {
		// ShowLoadingView and HideLoadingView toggle the single O2Prograss dialog that exists from
		// start.
		requests.RequestCommand("PBNNativeViewCommand", "ShowLoadingView");
		assertTrue(O2Prograss.getInstance().isShowing());
		requests.RequestCommand("PBNNativeViewCommand", "HideLoadingView");
		assertFalse(O2Prograss.getInstance().isShowing());
	}
}
