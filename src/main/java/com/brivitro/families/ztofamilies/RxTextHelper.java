/*
 * Turns a TextView's text into a stream that emits the current text and then every change.
 */
package com.brivitro.families.ztofamilies;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import io.reactivex.Observable;

/** A text view's text as an Observable: the text now, then each change; the watcher goes when the subscriber disposes. */
public class RxTextHelper {

    public static Observable<CharSequence> textChanges(TextView view) {
        return Observable.create(emitter -> {
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    emitter.onNext(s);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            // The current text is emitted before the watcher is added, so a subscriber gets a
            // first value even if nothing is ever typed.
            emitter.onNext(view.getText());
            view.addTextChangedListener(watcher);
            // Disposing removes the watcher, so the view stops feeding an emitter nobody listens
            // to. Since the watcher is added and removed on the view, subscription and disposal
            // belong on the view's thread.
            emitter.setCancellable(() -> view.removeTextChangedListener(watcher));
        });
    }
}
