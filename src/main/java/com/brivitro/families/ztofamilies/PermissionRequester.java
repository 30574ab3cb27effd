package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import io.reactivex.Observable;

/** Asks an activity's user for the permissions that are not granted yet. */
public class PermissionRequester {

    public final Activity activity;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    /** Asks for the permissions; tells, once the user has answered, whether all are granted. */
    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> PermissionManager.getInstance().requestPermissions(activity, granted -> {
            emitter.onNext(granted);
            emitter.onComplete();
        }, permissions));
    }

    /**
     * Asks for the permissions; once the user has answered, tells each one's result (granted, or
     * whether the system would still explain it).
     */
    public Observable<PermissionResult> requestEach(String... permissions) {
        return Observable.create(emitter -> PermissionRequest.getInstance().request(activity, granted -> {
            for (String permission : permissions) {
                emitter.onNext(new PermissionResult(permission, isGranted(permission),
                        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)));
            }
            emitter.onComplete();
        }, permissions));
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
