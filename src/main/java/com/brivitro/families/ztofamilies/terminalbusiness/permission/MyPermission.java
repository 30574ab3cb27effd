/*
 * Checks a set of runtime permissions for an activity, asks for them when any is missing, and
 * shows a camera-permission dialog that sends the user to system settings. autoRequestPermission
 * runs the check in hasPermission and, only on failure, calls requestPermission, which hands the
 * array and request code 100 to PermissionHelper. No grant result is returned by these methods.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.permission;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import androidx.core.content.ContextCompat;
import com.brivitro.families.ztofamilies.PermissionHelper;

public class MyPermission {

    /**
     * 自动获取权限
     */

    public static void autoRequestPermission(Activity activity,String[] permissions){
        if (!hasPermission(activity,permissions)){
            requestPermission(activity,permissions);
        }
    }

    /**
     * 判断是否被赋予权限
     */
    public static boolean hasPermission(Activity activity, String[] permissions) {
        // Starts true, so an empty array counts as granted. Once one permission fails, the flag
        // stays false for the rest of the loop: for example, granted, denied, granted gives false.
        boolean hasPermission  = true;
        for (String permission : permissions) {
            if (hasPermission&& ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED){
                hasPermission = true;
            }else {
                hasPermission = false;
            }
        }
        return hasPermission;
    }

    public static void requestPermission(Activity activity,String[] permissions) {
        // Request code 100 is the value a result handler has to match to recognise this request.
        PermissionHelper.requestPermissions(activity, permissions, 100);
    }

    public static void showDialog(Activity activity){
        // The dialog is not cancelable, so the only way out is the button, which opens the general
        // settings screen and then finishes the activity.
        new AlertDialog.Builder(activity).setTitle("权限申请").setMessage("开启相机失败,请允许快递超市使用相机权限")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
                        activity.finish();
                    }
        }).setCancelable(false).show();
    }
}
