package com.brivitro.framework.imageviewer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ImageViewerViewModel extends ViewModel {
    public MutableLiveData<Boolean> userInputEnabled = new MutableLiveData<>();

    public void setUserInputEnabled(boolean enabled) {
        // Posts only a changed value. While the LiveData holds no value, any value is posted.
        if (userInputEnabled.getValue() == null || userInputEnabled.getValue() != enabled) {
            userInputEnabled.postValue(enabled);
        }
    }
}
