/*
 * Fragment base that mirrors RxActivity: each lifecycle callback pushes a FragmentLifecycleEvent
 * onto a BehaviorSubject. The events arrive in the order ATTACH, CREATE, CREATE_VIEW, START,
 * RESUME, then PAUSE, STOP, DESTROY_VIEW, DESTROY, DETACH. Subclasses overriding any callback must
 * call super, as @CallSuper marks, or that event is never sent.
 */
package com.lib.basiclib.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.brivitro.families.ztofamilies.FragmentLifecycleEvent;

import io.reactivex.subjects.BehaviorSubject;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class RxFragment extends SupportFragment {

    /**
     * Holds the most recent event, so a subscriber added after super.onViewCreated immediately
     * receives CREATE_VIEW.
     */
    public final BehaviorSubject<FragmentLifecycleEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        lifecycleSubject.onNext(FragmentLifecycleEvent.ATTACH);
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentLifecycleEvent.CREATE);
    }


    @Override
    @CallSuper
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated follows onCreateView, so BaseFragment's initData has already run when
        // CREATE_VIEW is sent.
        lifecycleSubject.onNext(FragmentLifecycleEvent.CREATE_VIEW);
    }

    @Override
    @CallSuper
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentLifecycleEvent.START);
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentLifecycleEvent.RESUME);
    }

    @Override
    @CallSuper
    public void onPause() {
        // Emitted before super.onPause, so work tied to this stage can stop before the fragment
        // actually pauses; every teardown callback below follows the same order.
        lifecycleSubject.onNext(FragmentLifecycleEvent.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    public void onStop() {
        lifecycleSubject.onNext(FragmentLifecycleEvent.STOP);
        super.onStop();
    }

    @Override
    @CallSuper
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentLifecycleEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    @CallSuper
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentLifecycleEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    @CallSuper
    public void onDetach() {
        lifecycleSubject.onNext(FragmentLifecycleEvent.DETACH);
        super.onDetach();
    }
}
