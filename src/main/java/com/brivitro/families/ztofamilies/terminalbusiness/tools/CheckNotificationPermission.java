/*
 * Reminds the user to turn on app notifications, no more than once per 30 days when called through
 * checkNotifySetting. That method keeps a timestamp under the CacheStore key "time". When
 * notifications are off and the stamp is over 30 days old, it renews the stamp and calls
 * showDialog. One dialog button reaches the system settings through openPermission, and the dialog
 * is kept in a static field so showDialog can tell whether one is already on screen.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.brivitro.families.ztofamilies.CacheStore;
import com.brivitro.families.ztofamilies.NotificationEnabledChecker;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.framework.dialog.ZTPDialog;

public class CheckNotificationPermission {

    /**
     * The L suffix makes the product long: 30*24*60*60*1000 is 2,592,000,000, which is above the
     * int maximum of 2,147,483,647 and would wrap in int arithmetic.
     */
    private static long TIME =30L * 24 * 60 * 60 * 1000;//30天

    private static ZTPDialog deleteDialog;


    public static void checkNotifySetting(final Context context) {

        boolean notificationEnabled = NotificationEnabledChecker.getInstance(context).isNotificationEnabled();

        if(notificationEnabled){
            String time = CacheStore.getInstance().getString("time");
            // A missing timestamp only starts the 30-day clock, so no dialog appears on the first
            // check.
            if(StringUtils.isEmpty(time)){
                CacheStore.getInstance().putString("time",String.valueOf(System.currentTimeMillis()));
                return;
            }
            long luntime = System.currentTimeMillis()-Long.valueOf(time);

            // With notifications on, an expired stamp is simply renewed, so the window restarts
            // without a prompt.
            if (luntime-TIME>0){
                CacheStore.getInstance().putString("time",String.valueOf(System.currentTimeMillis()));
            }
        }else {

            String time = CacheStore.getInstance().getString("time");
            if(StringUtils.isEmpty(time)){
                CacheStore.getInstance().putString("time",String.valueOf(System.currentTimeMillis()));
                return;
            }
            long luntime = System.currentTimeMillis() - Long.valueOf(time);
            // The test is strictly greater. A stamp 31 days old is one day past TIME and shows the
            // dialog, while exactly 30 days gives 0 and does not.
            if (luntime -TIME>0) {
                //提醒用户开启通知
                if(!StringUtils.isEmpty(time)) {

                    // The new time is saved before showing, so the next prompt waits another 30
                    // days however the dialog is closed.
                    CacheStore.getInstance().putString("time",String.valueOf(System.currentTimeMillis()));

                    //提示

                    showDialog(context);
                }
            }

        }
    }

    /**
     * Tries the per-app notification settings screen first; if starting it throws, the catch opens
     * the app's details screen addressed by a package: URI.
     */
    private static void openPermission(Context context){
        try {

            Intent intent = new Intent();

            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");

            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());

            intent.putExtra("android.intent.extra.CHANNEL_ID", context.getApplicationInfo().uid);

            intent.putExtra("app_package", context.getPackageName());

            intent.putExtra("app_uid", context.getApplicationInfo().uid);

            context.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();

            Intent intent = new Intent();

            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");

            intent.setData(Uri.fromParts("package", context.getPackageName(), null));

            context.startActivity(intent);

        }
    }

    public static void showDialog(final Context context) {
        if (deleteDialog != null && deleteDialog.isVisible()) {
            return;
        }
        View inflate = View.inflate(context, R.layout.dialog_view_card, null);

        // bt_no opens the settings and then dismisses, while bt_yes only dismisses; both dismiss
        // whatever dialog the static field holds, which is the one assigned at the end of this
        // method.
        inflate.findViewById(R.id.bt_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                openPermission(context);
                deleteDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        inflate.findViewById(R.id.bt_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                deleteDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        ZTPDialog.Builder builder = new ZTPDialog.Builder(context);
        builder.setContentView(inflate);
        builder.setGravity(Gravity.CENTER);
        builder.setWidthScale(0.5f);
        builder.setCancelable(false);
        deleteDialog = builder.show();

    }



}
