package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;

import java.util.List;

/** The advert editor's first step, as its view model talks to it: the spaces an advert can show in. */
public interface AdsEditStepFirstView<T> {

    void showDisplayLocations(List<BaseInfoConfigEntity> baseInfoConfigEntities);
}
