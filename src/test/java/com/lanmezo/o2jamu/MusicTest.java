/*
 * Tests the track player behind the PBNO2JamUCommand channel. LOADMUSIC unpacks named entries from
 * a zip into one MediaPlayer each, and later commands play, pause, resume, seek, stop, set volume
 * and clear those players by track name. Zips are built on the fly with zip4j, and the private
 * player map is read by reflection. Each command is followed by idling the main looper so queued
 * prepares and seeks finish before the asserts. Robolectric's MediaPlayer shadow gives every data
 * source a one-minute length and fails calls that come in a wrong player state.
 */
package com.lanmezo.o2jamu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

public class MusicTest extends AppTestBase {
	private final UnityRequestManager requests = UnityRequestManager.instance;

	@Before
	public void tracksLastAMinuteAndCallsInAWrongStateFail() {
		// Every data source reports 60000 ms, enough for the 10.5 s seek below; EMULATE makes a
		// call in a wrong player state behave as the real MediaPlayer would instead of being
		// ignored.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new MediaInfo(60000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(InvalidStateBehavior.EMULATE));
	}

	/**
	 * Writes each name as a small file holding the text track followed by the name, deflates it
	 * into songs.zip in a new temp directory, and encrypts each entry with the password when one
	 * is given; the returned path goes into a LOADMUSIC command.
	 */
	private String zip(String password, String... names) throws Exception {
		File dir = Files.createTempDirectory("tracks").toFile();
		ZipFile zip = new ZipFile(new File(dir, "songs.zip"));
		ZipParameters parameters = new ZipParameters();
		parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
		if (password != null) {
			parameters.setEncryptFiles(true);
			parameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD);
			parameters.setPassword(password);
		}
		for (String name : names) {
			File track = new File(dir, name);
			Files.write(track.toPath(), ("track " + name).getBytes("UTF-8"));
			zip.addFile(track, parameters);
		}
		return zip.getFile().getPath();
	}

	@SuppressWarnings("unchecked")
	private static Map<String, MediaPlayer> players() throws Exception {
		// m_AudioPlayers is private, so reflection reads it; its keys are the track names as given
		// to LOADMUSIC.
		Field field = NativeMusicManager.class.getDeclaredField("m_AudioPlayers");
		field.setAccessible(true);
		return (Map<String, MediaPlayer>) field.get(NativeMusicManager.getInstance());
	}

	/** Sends a command and lets the players' queued seeks finish. */
	private void music(String command) {
		requests.RequestCommand("PBNO2JamUCommand", command);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void loadsNamedTracksFromAZipAndSkipsMissingOnes() throws Exception {
		// After LOADMUSIC come the zip path, the password, the count and then that many names;
		// none.mp3 is not in the zip, so it gets no progress message and no player, yet the
		// completion still reports 3, the count that was passed.
		music("LOADMUSIC|" + zip(null, "bgm.mp3", "key.mp3") + "|unused|3|bgm.mp3|none.mp3|key.mp3");
		assertEquals(Arrays.asList("PBN_O2JamU TriggerLoadMusicProgress bgm.mp3|100",
				"PBN_O2JamU TriggerLoadMusicProgress key.mp3|100", "PBN_O2JamU TriggerLoadMusicComplete 3"), sentToUnity());
		assertEquals(State.PREPARED, shadowOf(players().get("bgm.mp3")).getState());
		assertEquals(2, players().size());
	}

	@Test
	public void encryptedZipOpensWithItsPassword() throws Exception {
		// The password that encrypted the entry goes in the password slot; with it the entry loads
		// like an unencrypted one.
		music("LOADMUSIC|" + zip("secret", "bgm.mp3") + "|secret|1|bgm.mp3");
		assertEquals(Arrays.asList("PBN_O2JamU TriggerLoadMusicProgress bgm.mp3|100",
				"PBN_O2JamU TriggerLoadMusicComplete 1"), sentToUnity());
	}

	@Test
	public void cancelStopsALoadBeforeTheNextName() throws Exception {
		String path = zip(null, "a.mp3", "b.mp3");
		// This provider runs while a.mp3 is being set up, so LOADCANCEL arrives mid-load; the
		// loader checks for it before the next name, which leaves a.mp3 as the only player.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> {
			requests.RequestCommand("PBNO2JamUCommand", "LOADCANCEL");
			return new MediaInfo(60000, 0);
		});
		music("LOADMUSIC|" + path + "||2|a.mp3|b.mp3");
		assertEquals(Arrays.asList("a.mp3"), Arrays.asList(players().keySet().toArray()));
	}

	private void loadBgmAndKey() throws Exception {
		music("LOADMUSIC|" + zip(null, "bgm.mp3", "key.mp3") + "||2|bgm.mp3|key.mp3");
	}

	@Test
	public void playbackCommandsControlEachTrack() throws Exception {
		loadBgmAndKey();
		MediaPlayer bgm = players().get("bgm.mp3");
		MediaPlayer key = players().get("key.mp3");

		music("PLAYMUSIC|bgm.mp3|1");
		assertTrue(bgm.isPlaying());
		assertEquals(1.0f, shadowOf(bgm).getLeftVolume(), 0);
		music("SETVOLUME|bgm.mp3|0.5");
		assertEquals(0.5f, shadowOf(bgm).getRightVolume(), 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		// After 2500 ms of looper time the track reports 2.5, so GETMUSICTIME answers in seconds,
		// which is the player's milliseconds divided by 1000.
		assertEquals(2.5f, requests.RequestCommandFloat("PBNO2JamUCommand", "GETMUSICTIME|bgm.mp3"), 0.01f);

		music("PAUSEMUSIC|bgm.mp3");
		assertFalse(bgm.isPlaying());
		music("RESUMEMUSIC|bgm.mp3");
		assertTrue(bgm.isPlaying());
		// SETMUSICTIME also takes seconds, so 10.5 seeks to 10500 ms; it also starts key, which
		// had not been playing.
		music("SETMUSICTIME|key.mp3|10.5");
		assertTrue(key.isPlaying());
		assertEquals(10.5f, requests.RequestCommandFloat("PBNO2JamUCommand", "GETMUSICTIME|key.mp3"), 0.01f);

		music("PAUSEMUSIC|key.mp3");
		music("STOPMUSIC|key.mp3");
		// STOPMUSIC puts the position back to 0, and PLAYMUSIC still works on a stopped track, as
		// the last two lines show.
		assertEquals(0, key.getCurrentPosition());
		music("STOPMUSIC|bgm.mp3");
		assertFalse(bgm.isPlaying());
		music("PLAYMUSIC|bgm.mp3|1");
		assertTrue(bgm.isPlaying());
	}

	@Test
	public void allCommandsActivityPauseAndClear() throws Exception {
		loadBgmAndKey();
		MediaPlayer bgm = players().get("bgm.mp3");
		MediaPlayer key = players().get("key.mp3");
		music("PLAYMUSIC|bgm.mp3|1");
		music("PLAYMUSIC|key.mp3|1");

		// Pausing the activity pauses every player; RESUMEMUSICALL and PAUSEMUSICALL then act on
		// all players at once.
		controller.pause();
		assertFalse(bgm.isPlaying() || key.isPlaying());
		music("RESUMEMUSICALL");
		assertTrue(bgm.isPlaying() && key.isPlaying());
		music("PAUSEMUSICALL");
		assertFalse(bgm.isPlaying() || key.isPlaying());
		music("RESUMEMUSIC|key.mp3");
		// STOPMUSICALL stops key, which had just been resumed, and puts bgm back to position 0.
		music("STOPMUSICALL");
		assertFalse(key.isPlaying());
		assertEquals(0, bgm.getCurrentPosition());
		// The number after the track name in PLAYMUSIC is the volume set on the track, here 0.5.
		music("PLAYMUSIC|key.mp3|0.5");
		assertTrue(key.isPlaying());
		assertEquals(0.5f, shadowOf(key).getLeftVolume(), 0);

		// An unknown music command is ignored. CLEARMUSIC returns an empty string, releases each
		// player to the END state and empties the map, after which GETMUSICTIME for a cleared name
		// gives 0.
		music("NOSUCHCOMMAND|bgm.mp3");
		assertEquals("", requests.RequestCommandString("PBNO2JamUCommand", "CLEARMUSIC"));
		assertEquals(State.END, shadowOf(bgm).getState());
		assertTrue(players().isEmpty());
		assertEquals(0.0f, requests.RequestCommandFloat("PBNO2JamUCommand", "GETMUSICTIME|bgm.mp3"), 0);
	}
}
