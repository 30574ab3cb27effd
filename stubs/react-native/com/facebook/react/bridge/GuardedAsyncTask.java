// Stand-in for React Native's GuardedAsyncTask: background work of a module whose exceptions go to
// the host's exception handler instead of crashing the thread.
package com.facebook.react.bridge;

import android.os.AsyncTask;

public abstract class GuardedAsyncTask<Params, Progress> extends AsyncTask<Params, Progress, Void> {

    private final NativeModuleCallExceptionHandler exceptionHandler;

    protected GuardedAsyncTask(NativeModuleCallExceptionHandler exceptionHandler) {
        this.exceptionHandler = exceptionHandler;
    }

    @Override
    protected final Void doInBackground(Params... params) {
        try {
            doInBackgroundGuarded(params);
        } catch (RuntimeException e) {
            exceptionHandler.handleException(e);
        }
        return null;
    }

    protected abstract void doInBackgroundGuarded(Params... params);
}
