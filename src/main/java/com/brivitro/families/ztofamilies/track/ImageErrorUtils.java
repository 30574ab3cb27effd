/*
 * Bridges the compress library's image-error tracking interface to InboundTracker by passing each
 * message with event code 4. Initialisation needs no setup, so init is empty.
 */
package com.brivitro.families.ztofamilies.track;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brivitro.compress.ITrackImageErrorService;
import com.brivitro.families.ztofamilies.InboundTracker;

public class ImageErrorUtils implements ITrackImageErrorService {

    @Override
    public void trackImageError(@NonNull String s) {
        InboundTracker.track(4, s);
    }

    @Override
    public void init(Context context) {

    }
}
