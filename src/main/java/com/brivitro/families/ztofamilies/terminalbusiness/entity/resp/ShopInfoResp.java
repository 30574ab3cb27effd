/*
 * Shop identity (name and number) plus a nested ConfigBean of flags, a daily date and opening
 * times. Flags are strings, so their meaning depends on the text values the caller compares
 * against.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.entity.resp;

public class ShopInfoResp {

    private ConfigBean config;
    private String shopName;
    private String shopNo;

    public ConfigBean getConfig() {
        return config;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopNo() {
        return shopNo;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopNo(String shopNo) {
        this.shopNo = shopNo;
    }

    /**
     * Nested settings block. It uses the same hasDaily, openTimeStart and openTimeEnd names as
     * ShopDailyOptionInfoResp, but nothing here copies values between the two.
     */
    public static class ConfigBean {

        /**
         * A long, so large numeric values from the JSON fit without truncation.
         */
        private long dailyDate;
        /**
         * The flags are Strings, not booleans. A missing key gives null and any text is accepted,
         * so checks must handle null and unexpected values.
         */
        private String hasAddStock;
        private String hasCheckPr;
        private String hasDaily;
        /**
         * The opening times stay unparsed strings, and no ordering between start and end is
         * checked here.
         */
        private String openTimeEnd;
        private String openTimeStart;

        public long getDailyDate() {
            return dailyDate;
        }

        public String getHasAddStock() {
            return hasAddStock;
        }

        public String getHasCheckPr() {
            return hasCheckPr;
        }

        public String getHasDaily() {
            return hasDaily;
        }

        public String getOpenTimeEnd() {
            return openTimeEnd;
        }

        public String getOpenTimeStart() {
            return openTimeStart;
        }

        public void setDailyDate(long dailyDate) {
            this.dailyDate = dailyDate;
        }

        public void setHasAddStock(String hasAddStock) {
            this.hasAddStock = hasAddStock;
        }

        public void setHasCheckPr(String hasCheckPr) {
            this.hasCheckPr = hasCheckPr;
        }

        public void setHasDaily(String hasDaily) {
            this.hasDaily = hasDaily;
        }

        public void setOpenTimeEnd(String openTimeEnd) {
            this.openTimeEnd = openTimeEnd;
        }

        public void setOpenTimeStart(String openTimeStart) {
            this.openTimeStart = openTimeStart;
        }
    }
}
