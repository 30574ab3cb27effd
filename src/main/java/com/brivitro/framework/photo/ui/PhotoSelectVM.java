/*
 * Holds observable state for choosing media items from folders; each public MutableLiveData field
 * can be set by one component and watched by others, and it outlives configuration changes with
 * the ViewModel.
 */
package com.brivitro.framework.photo.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brivitro.families.ztofamilies.MediaFolder;
import com.brivitro.families.ztofamilies.MediaItem;

import java.util.List;

public class PhotoSelectVM extends ViewModel
{
    /**
     * Like every field here, this starts unset, so getValue returns null until something first
     * sets it.
     */
    public MutableLiveData<List<MediaItem>> mediaList = new MutableLiveData<>();

    public MutableLiveData<List<MediaItem>> selectedList = new MutableLiveData<>();

    public MutableLiveData<MediaItem> toggleItem = new MutableLiveData<>();

    public MutableLiveData<MediaItem> selectItem = new MutableLiveData<>();

    public MutableLiveData<Boolean> artworkChecked = new MutableLiveData<>();

    public MutableLiveData<Integer> clickedIndex = new MutableLiveData<>();

    public MutableLiveData<MediaFolder> currentFolder = new MutableLiveData<>();
}
