/*
 * Wraps a headless ZMASPermissionFragment attached to the Activity under a fixed tag. Construction
 * replaces any fragment already under that tag with a new one, and runs the transaction at once.
 * This ensures the fragment is attached before check or request reach it.
 */
package com.brivitro.framework.zmas.window.api.permission;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

import androidx.annotation.NonNull;

public class ZMASPermission {
    
    private static final String TAG = "ZMASPermission";
    
    private final ZMASPermissionFragment mPermissionFragment;
    
    public ZMASPermission(@NonNull Activity activity) {
        mPermissionFragment = getPermissionFragment(activity);
    }
    
    private ZMASPermissionFragment findPermissionsFragment(Activity activity) {
        return (ZMASPermissionFragment) activity.getFragmentManager().findFragmentByTag(TAG);
    }
    
    /**
     * Removing the old fragment in the same transaction keeps a single tagged fragment on the
     * activity.
     */
    private ZMASPermissionFragment getPermissionFragment(Activity activity) {
        ZMASPermissionFragment permissionFragment = new ZMASPermissionFragment();
        FragmentManager fragmentManager = activity.getFragmentManager();
        ZMASPermissionFragment headPermissionFragment = findPermissionsFragment(activity);
        FragmentTransaction iFragmentTransaction = fragmentManager.beginTransaction();
        if (headPermissionFragment != null) {
            iFragmentTransaction.remove(headPermissionFragment);
        }
        // commitAllowingStateLoss lets the add go through even after the activity saved its state.
        // executePendingTransactions then applies it immediately, so the fragment has an activity
        // when check is called.
        iFragmentTransaction.add(permissionFragment, TAG).commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
        return permissionFragment;
    }
    
    public boolean check(String... permissions) {
        return mPermissionFragment.check(permissions);
    }
    
    /**
     * Results arrive asynchronously through the listener.
     */
    public void request(String[] permissions, PermissionListener permissionListener) {
        mPermissionFragment.request(permissions, permissionListener);
    }
}
