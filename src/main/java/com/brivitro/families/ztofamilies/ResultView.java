package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.setting.SendSettingResult;

/**
 * The mailing setting screen as its view model sees it: the loaded setting, the outcome of a save
 * (or its refusal), messages, and the gallery to open once a picture is saved.
 */
public interface ResultView<T> {

    void onSettingLoaded(SendSettingResult setting);

    void onResult(T result);

    void onError2(String msg);

    void onMessage(String message);

    void openAlbum();
}
