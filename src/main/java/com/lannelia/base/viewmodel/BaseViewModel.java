/*
 * A ViewModel base with four LiveData channels created in the constructor, so none is ever null.
 * BaseActivity.observe shows each mToastMessage value as a short toast.
 */
package com.lannelia.base.viewmodel;

import com.lannelia.base.LoadStatus;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {

    public MutableLiveData<String> mToastMessage;
    public MutableLiveData<String> mLoge;
    public MutableLiveData<String> mLogi;
    public MutableLiveData<LoadStatus> mLoadStatus;

    public BaseViewModel() {
        mToastMessage = new MutableLiveData<>();
        mLoge = new MutableLiveData<>();
        mLogi = new MutableLiveData<>();
        mLoadStatus = new MutableLiveData<>();
    }

}
