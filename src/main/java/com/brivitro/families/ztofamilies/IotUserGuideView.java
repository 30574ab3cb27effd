package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;

/** A screen that opens a device's user guide (its name and page) once the guide is found. */
public interface IotUserGuideView {

    void onUserGuideOpen(BaseInfoConfigEntity guideConfig);
}
