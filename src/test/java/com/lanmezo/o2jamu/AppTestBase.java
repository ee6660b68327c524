/*
 * Gives every test in this package a freshly launched ChinaMobileActivity and a way to read what
 * the app sent to the game. Before each test it drops all cached manager singletons, both the
 * static and the per-thread copies, then runs the activity through its full start with
 * Robolectric. Subclasses drive the app through the controller or the activity, then call
 * sentToUnity, which reads the log lines that UnityPlayer.UnitySendMessage writes under the tag
 * Unity.
 */
package com.lanmezo.o2jamu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanmezo.billing.chinamobile.ChinaMobileActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the launcher activity as the manifest does, with the app's singletons new for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected ActivityController<ChinaMobileActivity> controller;
	protected ChinaMobileActivity activity;

	@Before
	public void startApp() {
		// Each manager caches itself statically and, for most, in a ThreadLocal as well; clearing
		// both makes getInstance build new objects bound to this test's activity instead of one
		// left from an earlier test.
		UnityPlayerManager.theInstance = null;
		SystemManager.theInstance = null;
		KeyboardManager.threadInstance.remove();
		KeyboardManager.theInstance = null;
		IAPManager.threadInstance.remove();
		IAPManager.theInstance = null;
		NativeMusicManager.threadInstance.remove();
		NativeMusicManager.theInstance = null;
		NativeViewManager.threadInstance.remove();
		NativeViewManager.theInstance = null;
		O2Prograss.threadInstance.remove();
		O2Prograss.theInstance = null;
		O2WebView.threadInstance.remove();
		O2WebView.theInstance = null;
		ShadowLog.clear();
		controller = Robolectric.buildActivity(ChinaMobileActivity.class).setup();
		activity = controller.get();
		// The log is cleared again after setup so that messages sent during start do not show in
		// sentToUnity; the lifecycle tests rely on entry 0 being caused by their own call.
		ShadowLog.clear();
	}

	/** What the app sent to the game through UnityPlayer.UnitySendMessage, one "object method args" a line. */
	protected static List<String> sentToUnity() {
		// Runs what the app posted to the main thread, so that those messages are logged before
		// the log is read.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> sent = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			// Other lines under the Unity tag are skipped, and the prefix is cut so each entry
			// reads as object, method and args.
			if (item.msg.startsWith("UnitySendMessage ")) {
				sent.add(item.msg.substring("UnitySendMessage ".length()));
			}
		}
		return sent;
	}
}
