/*
 * Exposes the host Android activity and an identifier string to code that needs them.
 */
package com.lanmezo.o2jamu;

import android.app.Activity;

public interface IO2JamActivity {
	public Activity getActivity();
	
	public String getIdentifier();

}
