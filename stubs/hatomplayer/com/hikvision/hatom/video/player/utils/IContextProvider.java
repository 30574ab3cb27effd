// Stand-in for the context provider of the camera vendor's player SDK (com.hikvision.hatom), which
// no registry serves: the provider that the SDK asks for the application's context.
package com.hikvision.hatom.video.player.utils;

import android.content.Context;

public interface IContextProvider {

    Context getContext();

    void init(Context application);
}
