/*
 * Supplies the video player library with the App singleton as its Context; init ignores its
 * argument, so getContext works without init being called.
 */
package com.brivitro.families.ztofamilies.utils;

import android.content.Context;

import com.hikvision.hatom.video.player.utils.IContextProvider;
import com.brivitro.families.ztofamilies.app.App;

public class ContextProviderUtil implements IContextProvider {

    @Override
    public Context getContext() {
        return App.getInstance();
    }

    @Override
    public void init(Context application) {

    }
}
