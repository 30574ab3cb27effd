package com.brivitro.framework.imageviewer;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The actions that code outside the viewer posts to it (on the activity's scope): "setCurrentItem"
 * with a page, or "dismiss".
 */
public class ImageViewerActionViewModel extends ViewModel {
    public MutableLiveData<Pair<String, Object>> actions = new MutableLiveData<>();
}
