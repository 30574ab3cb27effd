package com.brivitro.families.ztofamilies;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * The app's local broadcasts (androidx LocalBroadcastManager) under the names that the PDA scan
 * service and its receiver call: the service hands a read on to the receiver in the same process.
 */
public class o7 {

    private final LocalBroadcastManager manager;

    private o7(LocalBroadcastManager manager) {
        this.manager = manager;
    }

    public static o7 锟斤拷(Context context) {
        return new o7(LocalBroadcastManager.getInstance(context));
    }

    public void 锟斤拷(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public void 锟斤拷(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }

    public boolean 锟斤拷(Intent intent) {
        return manager.sendBroadcast(intent);
    }
}
