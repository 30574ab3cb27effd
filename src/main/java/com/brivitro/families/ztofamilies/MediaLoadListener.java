package com.brivitro.families.ztofamilies;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Gets the media folders that a load task found on the device, on the task's thread.
 */
public interface MediaLoadListener {

    void onSuccess(@NonNull List<? extends MediaFolder> folders);
}
