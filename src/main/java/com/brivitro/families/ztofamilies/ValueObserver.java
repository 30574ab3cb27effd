package com.brivitro.families.ztofamilies;

import androidx.lifecycle.Observer;

/** What a page does with each new value of an {@link ObservableData}. */
public interface ValueObserver<T> extends Observer<T> {
}
