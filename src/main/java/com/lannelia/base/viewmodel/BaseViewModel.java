package com.lannelia.base.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {

    public MutableLiveData<String> mToastMessage;
    public MutableLiveData<String> mLoge;
    public MutableLiveData<String> mLogi;

    /**
     * These are created here so observe() can subscribe without null checks; they hold no value
     * until set.
     */
    public BaseViewModel() {
        mToastMessage = new MutableLiveData<>();
        mLoge = new MutableLiveData<>();
        mLogi = new MutableLiveData<>();
    }

}
