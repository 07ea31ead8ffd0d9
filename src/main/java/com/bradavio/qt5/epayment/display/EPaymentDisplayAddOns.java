/*
 * Extends the Qt activity so that its lifecycle and key callbacks log before or after delegating
 * to the Qt base class. It also adds public methods that lock the screen and enter or leave
 * Android lock task mode through DevicePolicyManager. startLock enters that mode only when policy
 * permits this package, while stopLock calls stopLockTask unconditionally.
 */
package com.bradavio.qt5.epayment.display;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import org.qtproject.qt5.android.bindings.QtActivity;

public class EPaymentDisplayAddOns extends QtActivity
{
	public static final String QtTAG = "Qt5.EPaymentDisplayAddOns";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
		Log.i("Qt5.EPaymentDisplay","EPaymentDisplayAddOns::onCreate() called ....");
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
		Log.i(QtTAG,"onResume() called");
	    super.onResume();
	}
	
	@Override
    protected void onStop() {
		Log.i(QtTAG,"onStop() called");
        super.onStop();
		Log.i(QtTAG,"onStop() after super called");
    }

	@Override
    protected void onPause() {
		Log.i(QtTAG,"onPause() called");
        super.onPause();
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Log.i(QtTAG,"onKeyDown keycode = " + keyCode);
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		Log.i(QtTAG,"onKeyUp keycode = " + keyCode);
		return super.onKeyUp(keyCode, event);
	}
	
	public void lockScreen() {
		Log.i(QtTAG,"lockScreen CALLED");
		DevicePolicyManager policy = (DevicePolicyManager)getSystemService(Context.DEVICE_POLICY_SERVICE);
		// Android throws SecurityException here unless the app is an active device admin holding
		// the force-lock policy.
		policy.lockNow();
	}

	public void startLock() {
		Log.i(QtTAG,"startLock CALLED");

		DevicePolicyManager policy = (DevicePolicyManager)getSystemService(Context.DEVICE_POLICY_SERVICE);
		// If this package is not allowlisted for lock task, the method does nothing, with no
		// prompt or error.
		if (policy.isLockTaskPermitted(this.getPackageName())) {
			// Yeah, it's Lock Task mode
			// you can turn off screen by call lockNow()
			startLockTask();
		}
	}

	public void stopLock() {
		Log.i(QtTAG,"stopLock CALLED");
        stopLockTask();
	}
}
