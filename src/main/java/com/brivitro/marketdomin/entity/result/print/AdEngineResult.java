/*
 * Holds an ad result for printing. It has an ad count and one nested Data record with the ad
 * picture, the plan code and the QR code picture. Both classes are plain Serializable beans with
 * getters, setters and toString, and nothing here checks or links the fields.
 */
package com.brivitro.marketdomin.entity.result.print;

import java.io.Serializable;

public class AdEngineResult implements Serializable {

    /**
     * 广告资源信息
     */
    private Data adInfo;
    /**
     * 广告展示数量
     */
    private int adNum;

    public Data getAdInfo() {
        return adInfo;
    }

    public int getAdNum() {
        return adNum;
    }

    public void setAdInfo(Data adInfo) {
        this.adInfo = adInfo;
    }

    public void setAdNum(int adNum) {
        this.adNum = adNum;
    }

    @Override
    public String toString() {
        // Prints adNum before adInfo and uses Data's own toString for the nested record. A null
        // adInfo prints as the text null.
        return "AdEngineResult{" +
                "adNum=" + adNum +
                ", adInfo=" + adInfo +
                '}';
    }

    /**
     * Static, so Data can be built and deserialized without an outer instance. It has to stay
     * Serializable, because serializing the outer object writes its adInfo field.
     */
    public static class Data implements Serializable {
        /**
         * 广告图片
         */
        private String adPicture;
        /**
         * 广告资源编码
         */
        private String adPlanCode;
        /**
         * 二维码图片
         */
        private String qrCodePicture;

        public String getAdPicture() {
            return adPicture;
        }

        public String getAdPlanCode() {
            return adPlanCode;
        }

        public String getQrCodePicture() {
            return qrCodePicture;
        }

        public void setAdPicture(String adPicture) {
            this.adPicture = adPicture;
        }

        public void setAdPlanCode(String adPlanCode) {
            this.adPlanCode = adPlanCode;
        }

        public void setQrCodePicture(String qrCodePicture) {
            this.qrCodePicture = qrCodePicture;
        }

        @Override
        public String toString() {
            // Each string is wrapped in single quotes, so an empty value shows as '' and a null
            // value as 'null'.
            return "Data{" +
                    "adPicture='" + adPicture + '\'' +
                    ", adPlanCode='" + adPlanCode + '\'' +
                    ", qrCodePicture='" + qrCodePicture + '\'' +
                    '}';
        }
    }
}
