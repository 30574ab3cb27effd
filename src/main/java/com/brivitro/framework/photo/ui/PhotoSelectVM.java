package com.brivitro.framework.photo.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brivitro.families.ztofamilies.FolderItem;
import com.brivitro.families.ztofamilies.ImageItem;

import java.util.List;

/**
 * State shared by the picker's observers; the fragment writes it with postValue, so updates are
 * delivered on the main thread.
 */
public class PhotoSelectVM extends ViewModel
{
    public MutableLiveData<List<ImageItem>> currentImages = new MutableLiveData<>();

    public MutableLiveData<List<ImageItem>> selectedImages = new MutableLiveData<>();

    public MutableLiveData<ImageItem> toggleImage = new MutableLiveData<>();

    public MutableLiveData<ImageItem> selectImage = new MutableLiveData<>();

    public MutableLiveData<Boolean> artworkChecked = new MutableLiveData<>();

    public MutableLiveData<Integer> clickedPosition = new MutableLiveData<>();

    public MutableLiveData<FolderItem> currentFolder = new MutableLiveData<>();
}
