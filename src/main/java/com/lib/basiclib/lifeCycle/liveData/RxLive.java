package com.lib.basiclib.lifeCycle.liveData;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

/**
 * Transformer bound to a {@link LifecycleOwner}: upstream values are forwarded only while the owner is at least Started
 * and this transformer is active, and the upstream is disposed when the owner is Destroyed.
 * <p>
 * {@link #setActive(boolean)} can additionally pause or resume the delivery independently of the lifecycle.
 */
@SuppressWarnings("unused")
public final class RxLive<T> implements ObservableTransformer<T, T>, LifecycleObserver {
    /**
     * the Version is an id.
     * DispatchedVersion is the version of data that has been dispatch to subject.
     * <p>
     * If the version == dispatchedVersion, which means there is no new data, do not have to update the view.
     */
    public int version, dispatchedVersion;

    public T value;

    public boolean active;

    /**
     * the Lifecycle Owner which is Activity or Fragment.
     */
    public LifecycleOwner owner;

    /**
     * Used to receive next, error and complete events, and auto un-subscribe disposable.
     */
    public PublishSubject<T> subject;

    /**
     * Used to control the lifecycle of the upstream transform.
     */
    public Disposable disposable;

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        assertMainThread();
        // Once the owner is destroyed nothing is subscribed or registered, so a late apply does
        // not leak the upstream or the observer.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return Observable.empty();
        }

        // Registers this object so onStateChange follows the owner's state from now on.
        owner.getLifecycle().addObserver(this);

        disposable = upstream.subscribe(
                next -> {
                    assertMainThread();
                    value = next;
                    version++;
                    dispatchPending();
                },
                error -> {
                    assertMainThread();
                    subject.onError(error);
                },
                () -> {
                    assertMainThread();
                    subject.onComplete();
                }
        );

        // Disposing the returned stream also disposes the upstream subscription.
        return subject.doOnDispose(disposable::dispose);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public void onStateChange() {
        // On Destroyed, the upstream is disposed and the observer removed; any later state is
        // treated as inactive.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            // un-subscribe the up-stream.
            if (disposable != null && !disposable.isDisposed())
                disposable.dispose();
            // remove the Observer.
            owner.getLifecycle().removeObserver(this);
        } else {
            setActive(isAtLeastStarted(owner.getLifecycle().getCurrentState()));
        }
    }

    /**
     * You can use this method to control the active state out of the Lifecycle.
     * <p>
     * Make sure you have called the {@link #apply(Observable)}
     * <p>
     * otherwise there is less meaning to use this method.
     *
     * @param active {@code true} do run when the up-stream has data changed.
     */
    public void setActive(boolean active) {
        // Repeated events with an unchanged state do not trigger another dispatch.
        if (active == this.active) return;
        this.active = active;

        dispatchPending();
    }

    public final void assertMainThread() {
        if (!isMainThread()) {
            throw new IllegalStateException("You should not use the Live Transformer at a background thread.");
        }
    }

    public void dispatchPending() {
        if (!active || !isAtLeastStarted(owner.getLifecycle().getCurrentState())) {
            return; // disabled or not Started
        }
        // Only the latest value is kept. For example, three values arriving while stopped give
        // version 3 and dispatchedVersion 0; on Started only the third value is sent, and
        // dispatchedVersion becomes 3.
        if (dispatchedVersion >= version) {
            return;// no new data after last dispatch.
        }
        // This is set before the subscription check, so a value skipped here is not sent later.
        dispatchedVersion = version;
        if (disposable == null || disposable.isDisposed()) {
            return; // not subscribed
        }
        subject.onNext(value);
    }

    /**
     * True for STARTED and RESUMED.
     */
    public static boolean isAtLeastStarted(Lifecycle.State state) {
        return state.isAtLeast(Lifecycle.State.STARTED);
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
