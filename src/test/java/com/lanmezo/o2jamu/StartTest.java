/*
 * Checks what launching ChinaMobileActivity sets up and how its lifecycle and back key reach the
 * game. The first test inspects the layout, window flags, wake lock, first broadcast and
 * singletons right after AppTestBase has started the activity. The other tests drive the
 * controller or key events and read the resulting UnitySendMessage lines or dialogs.
 */
package com.lanmezo.o2jamu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.lanmezo.billing.chinamobile.CmgameApplication;
import com.lanmezo.o2jamumr.R;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;

public class StartTest extends AppTestBase {

	@Test
	public void launcherHostsUnityPlayerFullscreenWithWakeLockAndLoadingDialog() {
		assertTrue(activity.getApplication() instanceof CmgameApplication);
		LinearLayout unityLayout = (LinearLayout) activity.findViewById(R.id.UnityLayout);
		// The UnityPlayer view is the only child of UnityLayout.
		assertEquals(1, unityLayout.getChildCount());
		assertTrue(unityLayout.getChildAt(0) instanceof UnityPlayer);
		assertNotNull(activity.findViewById(R.id.ADLayout));
		// FLAG_FULLSCREEN is one bit among the window flags, so it is tested with a mask rather
		// than by equality.
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		// The first broadcast sent at start carries the extra command with the value pause.
		assertEquals("pause", shadowOf(activity.getApplication()).getBroadcastIntents().get(0).getStringExtra("command"));
		assertNotNull(O2Prograss.getInstance());
		assertSame(activity, UnityPlayerManager.getInstance().getActivity());
		assertFalse(O2Prograss.getInstance().isShowing());
	}

	@Test
	public void lifecycleIsForwardedToTheGame() {
		controller.pause();
		// Pause sends TriggerApplicationShowEvent 3 and releases the wake lock; resume sends 0 and
		// takes the lock again.
		assertEquals("PBN_System TriggerApplicationShowEvent 3", sentToUnity().get(0));
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		controller.resume();
		assertEquals("PBN_System TriggerApplicationShowEvent 0", sentToUnity().get(1));
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		controller.pause().stop().destroy();
		// The index is 3 because the second pause adds another ShowEvent 3 at index 2 before
		// destroy sends TriggerApplicationTerminate 0.
		assertEquals("PBN_System TriggerApplicationTerminate 0", sentToUnity().get(3));
	}

	@Test
	public void backKeyAsksBeforeExit() {
		// Back opens the exit prompt from GameInterface.exit, where No keeps the activity and Yes
		// finishes it; the looper is idled after each button so that a posted finish runs before
		// isFinishing is read.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(prompt.isShowing());
		prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}
}
