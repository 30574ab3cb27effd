package com.android.business.adapter.userexp;

/**
 * The platform session's keep-alive: started after login, stopped at logout, and telling its
 * observer when the platform drops the session.
 */
public interface HeartBeatInterface {

    void setObserver(KeepLiveNotifyObserver observer);

    void start();

    void stop();

    /** Told once the keep-alive fails, with the platform's error code. */
    interface KeepLiveNotifyObserver {

        void disconnectNotify(int errorCode);
    }
}
