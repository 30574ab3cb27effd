/*
 * Sets up the scan service. init registers a ScanerReceiver for results and a CommandReceiver for
 * the service_settings and receive_get_pda_sn actions, broadcasts scanner_open=true on
 * service_settings, and launches ScanService. release unregisters both receivers, while stop
 * unregisters only the result receiver.
 */
package com.brivitro.scannerutill.vender;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.brivitro.scannerutill.receiver.ScanerReceiver;
import com.brivitro.scannerutill.urovo.receiver.CommandReceiver;
import com.brivitro.scannerutill.urovo.service.ScanService;

public class UrovoScanner extends AbstractScanner {

    public ScanerReceiver scanerReceiver;
    public Context context;
    private CommandReceiver commandReceiver;

    public UrovoScanner(){
        scanerReceiver = new ScanerReceiver();
    }

    @Override
    public void init(Context context) {
        // On a repeat init, the old command receiver is unregistered from the previous context
        // before that context is replaced; otherwise it would stay registered there.
        if (commandReceiver != null) {
            this.context.unregisterReceiver(commandReceiver);
        }
        this.context = context;
        // The listener is copied now, so it must be set before init.
        scanerReceiver.setOnScanListener(onScanListener);
        scanerReceiver.register(context);
        commandReceiver = new CommandReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.android.service_settings");
        filter.addAction("com.android.receive_get_pda_sn");
        context.registerReceiver(commandReceiver,filter);
        Intent intent = new Intent("com.android.service_settings");
        intent.putExtra("scanner_open",true);//开启服务
        context.sendBroadcast(intent);
        ScanService.launch(context);
    }

    @Override
    public boolean needKeycode() {
        return false;
    }

    @Override
    public int getTargetKeyCode() {
        return 0;
    }

    @Override
    public void release() {
        scanerReceiver.unRegister(context);
        // The null check and reset mean a second release skips the command receiver instead of
        // unregistering it again.
        if (commandReceiver != null) {
            context.unregisterReceiver(commandReceiver);
            commandReceiver = null;
        }
    }

    @Override
    public void scan() {}

    @Override
    public void stop() {
        scanerReceiver.unRegister(context);
    }

    @Override
    public void connect() {

    }

    @Override
    public void disConnect() {

    }
}
