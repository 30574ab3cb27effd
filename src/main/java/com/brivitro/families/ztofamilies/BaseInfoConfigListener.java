package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;

import java.util.List;

/** Hears the express companies (code, name and logo) that a list can be filtered by. */
public interface BaseInfoConfigListener {

    void onBaseInfoConfigLoaded(List<BaseInfoConfigEntity> list);
}
