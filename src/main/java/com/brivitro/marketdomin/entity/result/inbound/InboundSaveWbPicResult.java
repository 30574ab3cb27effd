/*
 * Result flag that tells the uploader whether to stop: true stops, and false, the default,
 * continues.
 */
package com.brivitro.marketdomin.entity.result.inbound;

public class InboundSaveWbPicResult {

    /**
     * 停止上传的标识， true为停止，false为继续上传
     */
    public boolean stopUpload;

    public boolean isStopUpload() {
        return stopUpload;
    }

    public void setStopUpload(boolean stopUpload) {
        this.stopUpload = stopUpload;
    }
}
