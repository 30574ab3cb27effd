package com.brivitro.families.ztofamilies;

import androidx.lifecycle.MutableLiveData;

/** A view model's value that the page observes, starting from the value given. */
public class ObservableData<T> extends MutableLiveData<T> {

    public ObservableData(T value) {
        super(value);
    }

    public ObservableData() {
        super();
    }
}
