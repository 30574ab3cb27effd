/*
 * Activity base that republishes its own lifecycle as ActivityLifecycleEvent values on a
 * BehaviorSubject, so streams can react to or end at a given stage. Subclasses must call super in
 * each override, as @CallSuper marks.
 */
package com.lib.basiclib.ui.base;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.brivitro.families.ztofamilies.ActivityLifecycleEvent;

import io.reactivex.subjects.BehaviorSubject;

import me.yokeyword.fragmentation.SupportActivity;

public abstract class RxActivity extends SupportActivity {

    /**
     * A BehaviorSubject replays the latest event to each new subscriber, so one subscribing after
     * onResume receives RESUME at once.
     */
    public final BehaviorSubject<ActivityLifecycleEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityLifecycleEvent.CREATE);
    }

    @Override
    @CallSuper
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityLifecycleEvent.START);
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityLifecycleEvent.RESUME);
    }

    @Override
    @CallSuper
    public void onPause() {
        // Teardown events go out before super, so subscribers react before the platform pauses,
        // stops or destroys the activity; setup events go out after super.
        lifecycleSubject.onNext(ActivityLifecycleEvent.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    public void onStop() {
        lifecycleSubject.onNext(ActivityLifecycleEvent.STOP);
        super.onStop();
    }

    @Override
    @CallSuper
    public void onDestroy() {
        lifecycleSubject.onNext(ActivityLifecycleEvent.DESTROY);
        super.onDestroy();
    }

}
