// Stand-in for the Baidu face sample's quality levels: every level has the same thresholds.
package com.baidu.idl.face.biz.manager;

import android.content.Context;

import com.baidu.idl.face.biz.model.QualityConfig;

public class QualityConfigManager {

    private static final QualityConfigManager INSTANCE = new QualityConfigManager();

    private QualityConfig config;

    public static QualityConfigManager getInstance() {
        return INSTANCE;
    }

    public void readQualityFile(Context context, int qualityLevel) {
        config = new QualityConfig();
    }

    public QualityConfig getConfig() {
        return config;
    }
}
