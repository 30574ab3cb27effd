package com.brivitro.families.ztofamilies;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The recharge's choice of how to pay: from the wallet's balance (offered only when it covers the
 * price) or through Alipay ({@link #ALIPAY}); the channel picked goes to the listener.
 */
public class PaymentSheet {

    public static final int WALLET = 1;
    public static final int ALIPAY = 16;

    public interface OnChannelSelectListener {
        void onChannelSelected(int channel);
    }

    private final Context context;
    private final double balance;
    private final boolean walletEnabled;
    private final OnChannelSelectListener listener;

    public PaymentSheet(Context context, double balance, boolean walletEnabled, OnChannelSelectListener listener) {
        this.context = context;
        this.balance = balance;
        this.walletEnabled = walletEnabled;
        this.listener = listener;
    }

    public void show() {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("选择支付方式")
                .setMessage(String.format("钱包余额：%.2f元", balance))
                .setNeutralButton("钱包余额支付", (d, which) -> listener.onChannelSelected(WALLET))
                .setPositiveButton("支付宝支付", (d, which) -> listener.onChannelSelected(ALIPAY))
                .create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setEnabled(walletEnabled);
    }
}
