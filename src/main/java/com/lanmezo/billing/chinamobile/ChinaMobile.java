/*
 * Routes pipe-delimited command strings to the China Mobile game SDK. Only a first token of
 * "moreGame" leads to any action beyond logging: it opens the SDK's more-games view on the Unity
 * player's activity. One shared instance comes from getInstance, and each thread caches it after
 * its first lock-guarded lookup. The remaining request overrides return null, false or zero.
 */
package com.lanmezo.billing.chinamobile;

import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import com.lanmezo.o2jamu.NativeRequest;
import com.lanmezo.o2jamu.UnityPlayerManager;

public class ChinaMobile extends NativeRequest {
	final static ThreadLocal<ChinaMobile> threadInstance = new ThreadLocal<ChinaMobile>();
    final static Object lock = new Object();
    static ChinaMobile theInstance = null;
    
    /**
     * Each thread checks its own ThreadLocal first. On a miss, it reads or creates the shared
     * instance under lock, so all threads get the same object and later calls skip the lock.
     */
    public static ChinaMobile getInstance() {
        ChinaMobile instance = threadInstance.get();
        if (instance == null) {
            synchronized (lock) {
                instance = theInstance;
                if (instance == null) {
                    instance = new ChinaMobile();
                    theInstance = instance;
                }
            }            
            threadInstance.set(instance);
        }
        return instance;
    }

	@Override
	public String GetGameObjectName() { return null;	}

	@Override
	protected String ParseWithExcute(String params) {	return null; }
	
	@Override
	public void RequestCommand(String command) { //TODO : 커맨드 명렁어 모두 파싱.
		Log.w("ChinaMobile.java", "IN RequestCommand");
		// split takes a regex, so the pipe is escaped. A command with no pipe yields a one-element
		// array holding the whole string.
		String[] commands = command.split("\\|");
		if(commands[0].equals("moreGame")){
			Log.w("ChinaMobile.java", "IN moreGame");
			GameInterface.viewMoreGames(UnityPlayerManager.getInstance().getActivity());
		}
	}
	
	@Override
	public boolean RequestCommandBool(String command) {return false;}
	@Override
	public int RequestCommandInt(String command) {return 0;}
	@Override
	public float RequestCommandFloat(String command) {return 0;}
	@Override
	public String RequestCommandString(String command) { return null;}

}
