package com.brivitro.families.ztofamilies;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;

/** A map status listener that hears nothing until a method is overridden. */
public class SimpleMapStatusChangeListener implements BaiduMap.OnMapStatusChangeListener {

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
    }
}
