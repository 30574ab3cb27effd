package com.brivitro.marketdomin.entity.request.adverts;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

/**
 * Asks the ad engine for the ads to print on a run of lading-code labels: how many labels, and
 * the code of the label template they print with.
 */
public class LadingCodeInfoRequ extends BaseRequestEntity {

    private int count;
    private String templateCode;

    public LadingCodeInfoRequ(int count, String templateCode) {
        this.count = count;
        this.templateCode = templateCode;
    }
}
