/*
 * Starts the push polling service when the device finishes booting or when a connectivity change
 * broadcast arrives; every received action is logged first, and any other action is ignored.
 */
package com.mirito.yzrb.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.hualong.framework.log.Logger;

public class BootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.debug("BootReceiver", intent.getAction());
    	if(Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()) || 
    			ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
    		PushServiceStarter.startPushService(context);
    	}
	}

}
