/*
 * Loads music entries out of a zip archive into MediaPlayer objects and controls their playback on
 * commands from the game. ParseWithExcute splits each pipe-delimited command and dispatches it.
 * LOADMUSIC fills the shared name-to-player map and reports progress back through
 * SendMessageToUnity; every other command looks players up in that map by entry name. Names that
 * were never loaded, or were removed by CLEARMUSIC, are ignored. A volatile flag lets a cancel
 * request stop a load between entries.
 */
package com.lanmezo.o2jamu;

import android.media.MediaPlayer;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Set;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.io.ZipInputStream;
import net.lingala.zip4j.model.FileHeader;

public class NativeMusicManager  extends NativeRequest {
	static final ThreadLocal<NativeMusicManager> threadInstance = new ThreadLocal<NativeMusicManager>();
	static final Object lock = new Object();
	static NativeMusicManager theInstance = null;
	
	final String m_tempAudioFile = Environment.getDownloadCacheDirectory() + "/o2jam_cache.dat";
	
	/**
	 * Holds one prepared player per loaded entry name. Values are never null, because only newly
	 * created players are stored, and the loops over all players rely on this.
	 */
	private HashMap<String , MediaPlayer> m_AudioPlayers = new HashMap<String , MediaPlayer>();
	
	/**
	 * Volatile, so a cancel set on one thread is seen by a load loop running on another thread.
	 */
	private volatile boolean m_isLoadCancelled = false;
	

	/**
	 * Per-thread cached singleton: only a thread's first call takes the lock, and every thread
	 * receives the same shared instance.
	 */
	public static NativeMusicManager getInstance()
	{
		NativeMusicManager result = threadInstance.get();
		if ( result == null )
		{
			synchronized ( lock )
			{
				result = theInstance;
				if ( result == null )
				{
					result = new NativeMusicManager( );
					theInstance = result;
				}
			}
			threadInstance.set( result );
		}
		return result;
	}

	@Override
	public void RequestCommand(String message) 
	{
		ParseWithExcute(message);
	}

	@Override
	public boolean RequestCommandBool(String message) 
	{
		ParseWithExcute(message);
		return false;
	}

	@Override
	public int RequestCommandInt(String message) 
	{
		ParseWithExcute(message);
		return 0;
	}

	/**
	 * Only GETMUSICTIME returns a number. Any other command yields an empty string, which
	 * Float.valueOf rejects with NumberFormatException.
	 */
	@Override
	public float RequestCommandFloat(String message) 
	{
		String result = ParseWithExcute(message);
		return Float.valueOf(result);
	}

	@Override
	public String RequestCommandString(String message) 
	{
		ParseWithExcute(message);
		return "";
	}

	@Override
	public String GetGameObjectName() 
	{ 
		return "PBN_O2JamU"; 
	}

	public static String GetCommandKey() 
	{ 
		return "PBNO2JamUCommand";
	}
	
	@Override
	protected String ParseWithExcute(String message) 
	{
		String[] messageArgs = message.split(m_SplitText);
		
		if( messageArgs[0].equals("LOADMUSIC") == true )
		{
			// The format is LOADMUSIC|archive|password|count|name...; the array is sized by count
			// and filled from field 4. Example: "LOADMUSIC|a.zip|k|2|x.mp3|y.mp3" gives [x.mp3,
			// y.mp3]. More names than count overflow the array, and fewer leave null slots.
			String musicNameArray[] = new String[Integer.parseInt(messageArgs[3])];
			
			for(int i = 4; i < messageArgs.length; ++i)
			{
				musicNameArray[i-4] = messageArgs[i];
			}
			
			LoadMusic(messageArgs[1], messageArgs[2], musicNameArray);
		}
		else if( messageArgs[0].equals("LOADCANCEL") == true )
		{
			CancelLoad();
		}
		else if( messageArgs[0].equals("PLAYMUSIC") == true )
		{
			// Volume is a fraction in MediaPlayer's range, 0.0 to 1.0.
			PlayMusic(messageArgs[1], Float.valueOf(messageArgs[2]));
		}
		else if( messageArgs[0].equals("STOPMUSIC") == true )
		{
			StopMusic(messageArgs[1]);
		}
		else if( messageArgs[0].equals("STOPMUSICALL") == true )
		{
			StopMusicAll();
		}
		else if( messageArgs[0].equals("PAUSEMUSIC") == true )
		{
			PauseMusic(messageArgs[1]);
		}
		else if( messageArgs[0].equals("PAUSEMUSICALL") == true )
		{
			PauseMusicAll();
		}
		else if( messageArgs[0].equals("RESUMEMUSIC") == true )
		{
			ResumeMusic(messageArgs[1]);
		}
		else if( messageArgs[0].equals("RESUMEMUSICALL") == true )
		{
			ResumeMusicAll();
		}
		else if( messageArgs[0].equals("CLEARMUSIC") == true )
		{
			ClearMusic();
		}
		else if( messageArgs[0].equals("SETVOLUME") == true )
		{
			SetVolume(messageArgs[1],Float.valueOf(messageArgs[2]));
		}
		else if( messageArgs[0].equals("SETMUSICTIME") == true )
		{
			SetMusicTime(messageArgs[1],Float.valueOf(messageArgs[2]));
		}
		else if( messageArgs[0].equals("GETMUSICTIME") == true )
		{
			float musicTime = GetMusicPlayTime(messageArgs[1]);
			// Example: a position of 2500 ms becomes 2.5 seconds and is returned as "2.5".
			return String.valueOf(musicTime);
		}
		else 
		{
			Log.w("Unity"
				, "******************** [Android-NativeMusicManager] error : " + messageArgs[0]);
			return "";
		}

		return "";
	}
	
	private void LoadMusic(String zipFilePath,String zipFilePassword,String[] musicNameArray)
	{
		Log.w("Unity"
				, "******************** [Android-NativeMusicManager] zipFilePath : " + zipFilePath);
		Log.w("Unity"
				, "******************** [Android-NativeMusicManager] musicName in zipFile : " + Arrays.toString(musicNameArray));
		// Cleared at the start of every load, so a cancel sent before the load begins has no
		// effect.
		m_isLoadCancelled = false;
		try {
			ZipFile zipFile = new ZipFile(zipFilePath);
			if (zipFile.isEncrypted()) {
				// The password is applied only to encrypted archives and is ignored for others.
				zipFile.setPassword(zipFilePassword);
			}
			
			// The flag is checked before each entry, so a cancel lets the current entry finish and
			// stops the rest.
			for(int i = 0; i < musicNameArray.length && !m_isLoadCancelled;++i)
			{
				final String musicName = musicNameArray[i];
				FileHeader fileHeader = zipFile.getFileHeader(musicNameArray[i]);
				// A name not found in the archive is skipped with no progress message.
				if ( fileHeader != null ) {
					ZipInputStream is = zipFile.getInputStream(fileHeader);
					FileOutputStream fos = null;
					byte[] buff = new byte[4096];
					int readLen = -1;
	
					// Extract the entry to a temp file so MediaPlayer can open it by descriptor
					File tempFile = File.createTempFile("o2jamcache", ".mp3", UnityPlayerManager.getInstance().getActivity().getCacheDir());
					// The file is created under the app cache dir and deleted once the player holds
					// its own descriptor.
					
					fos = new FileOutputStream(tempFile);
					MediaPlayer audioPlayer = new MediaPlayer();
					try {
						// A read error skips the entry instead of preparing a truncated file.
						try {
							while ((readLen = is.read(buff)) != -1) {
								fos.write(buff, 0, readLen);
							}
						} finally {
							closeFileHandlers(is, fos);
						}
						
						try (FileInputStream fis = new FileInputStream(tempFile)) {
							audioPlayer.setDataSource(fis.getFD());
						}
						audioPlayer.prepare();
						// Reloading an already loaded name replaces its player and releases the
						// old one, so the old player is not leaked.
						MediaPlayer oldPlayer = m_AudioPlayers.put(musicName,audioPlayer);
						if (oldPlayer != null) {
							oldPlayer.release();
						}
						
						// Sent only after a successful prepare, and always with 100, for example
						// "x.mp3|100"; there is no partial progress.
						SendMessageToUnity("TriggerLoadMusicProgress", musicName + "|" + "100");
					} catch (IOException e) {
						audioPlayer.release();
						e.printStackTrace();
					}
					tempFile.delete();
				}
			}
		} catch (ZipException e) {
			// An archive that cannot be opened or read ends the whole load and skips the remaining
			// entries.
			e.printStackTrace();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		// Reports the requested count, not the loaded count, and is sent after an error too, so
		// the game stops waiting. Example: three names with one missing still sends "3".
		SendMessageToUnity("TriggerLoadMusicComplete", Integer.toString(musicNameArray.length));
	}
	
	/**
	 * Accepts null streams and closes the output before the input.
	 */
	private void closeFileHandlers(ZipInputStream is, FileOutputStream fos) throws IOException {
		if (fos != null) {
			fos.close();
		}
		if (is != null) {
			is.close();
		}
	}
	
	private void CancelLoad()
	{
		m_isLoadCancelled = true;
	}
	
	private void PlayMusic(String musicName,float volume)
	{
		// Starts from the current position, which is the start after StopMusic or a fresh load,
		// then applies the volume to both channels.
		MediaPlayer audioPlayer = m_AudioPlayers.get(musicName);
		if(audioPlayer != null)
		{
			audioPlayer.start();
			audioPlayer.setVolume(volume, volume);
		}
	}

	private void StopMusic(String musicName)
	{
		// A playing track is paused and rewound, so it can play again. A paused or idle track is
		// rewound to the start.
		MediaPlayer mediaPlayer = m_AudioPlayers.get(musicName);
		if(mediaPlayer != null)
		{
			if(mediaPlayer.isPlaying() == true)
			{
				mediaPlayer.pause();
				mediaPlayer.seekTo(0);
			}
			else
			{
				mediaPlayer.seekTo(0);
			}
		}
	}
	
	/**
	 * Applies the same rewind rule as StopMusic to every loaded track.
	 */
	private void StopMusicAll()
	{		
		Set<String> musicNames = m_AudioPlayers.keySet();	
		for(String keyValue : musicNames)
		{
			MediaPlayer mediaPlayer = m_AudioPlayers.get(keyValue);
			if(mediaPlayer.isPlaying() == true)
			{
				mediaPlayer.pause();
				mediaPlayer.seekTo(0);
			}
			else
			{
				mediaPlayer.seekTo(0);
			}
		}
	}
	
	/**
	 * Pausing keeps the position, so ResumeMusic continues from where the track stopped.
	 */
	private void PauseMusic(String musicName)
	{
		MediaPlayer mediaPlayer = m_AudioPlayers.get(musicName);
		
		if(mediaPlayer != null)
		{			
			if(mediaPlayer.isPlaying() == true)
			{
				mediaPlayer.pause();
			}
		}
	}
	
	private void PauseMusicAll()
	{		
		Set<String> musicNames = m_AudioPlayers.keySet();	
		for(String keyValue : musicNames)
		{
			MediaPlayer mediaPlayer = m_AudioPlayers.get(keyValue);
			if(mediaPlayer.isPlaying() == true)
			{
				mediaPlayer.pause();
			}
		}
	}
	
	private void ResumeMusic(String musicName)
	{
		MediaPlayer audioPlayer = m_AudioPlayers.get(musicName);
		
		if(audioPlayer != null)
		{			
			if(audioPlayer.isPlaying() == false)
			{
				audioPlayer.start();
			}
		}
	}
	
	/**
	 * Starts every loaded player that is not playing, including ones never played or stopped, each
	 * from its current position.
	 */
	private void ResumeMusicAll()
	{		
		Set<String> musicNames = m_AudioPlayers.keySet();	
		for(String keyValue : musicNames)
		{
			MediaPlayer audioPlayer = m_AudioPlayers.get(keyValue);
			
			if(audioPlayer.isPlaying() == false)
			{
				audioPlayer.start();
			}
		}
	}
	
	/**
	 * Unknown names report 0. Positions are milliseconds converted to seconds, so 1500 becomes
	 * 1.5.
	 */
	private float GetMusicPlayTime(String musicName)
	{
		float time = 0.0f;
		MediaPlayer audioPlayer = m_AudioPlayers.get(musicName);

		if(audioPlayer != null)
		{
			time = audioPlayer.getCurrentPosition();
		}
		
		return time / 1000.0f;
	}
	
	/**
	 * Stops and releases every player and empties the map, so later commands by name are ignored
	 * until the next load.
	 */
	private void ClearMusic()
	{
		Set<String> musicNames = m_AudioPlayers.keySet();
		for(String keyValue : musicNames)
		{
			MediaPlayer audioPlayer = m_AudioPlayers.get(keyValue);
			
			if(audioPlayer.isPlaying())
			{
				audioPlayer.stop();
			}
			audioPlayer.release();
		}
		m_AudioPlayers.clear();
	}

	private void SetVolume(String musicName,float volume)
	{
		MediaPlayer audioPlayer = m_AudioPlayers.get(musicName);
		
		if(audioPlayer != null)
		{
			audioPlayer.setVolume(volume, volume);
		}
	}
	
	private void SetMusicTime(String musicName , float time)
	{
		MediaPlayer audioPlayer = m_AudioPlayers.get(musicName);
		if(audioPlayer != null)
		{
			// Seconds become whole milliseconds by truncation, so 1.2345 gives 1234 ms. A track
			// that was not playing starts after the seek, so seeking also resumes playback.
			audioPlayer.seekTo((int) (1000.0f * time));
			
			if(audioPlayer.isPlaying() == false)
			{
				audioPlayer.start();
			}
		}
	}
}
