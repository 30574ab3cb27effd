package com.brivitro.families.ztofamilies;

import android.view.View;

import io.reactivex.Observable;

/** A view's clicks as an Observable; the listener goes when the subscriber disposes. */
public class RxViewUtil {

    public static Observable<Object> clicks(View view) {
        return Observable.create(emitter -> {
            view.setOnClickListener(v -> emitter.onNext(v));
            emitter.setCancellable(() -> view.setOnClickListener(null));
        });
    }
}
