package com.brivitro.families.ztofamilies;

import java.util.List;

/**
 * The result of one batch inbound: how many waybills were sent and how many went in, failed,
 * were already in or stopped otherwise, with a message for each bill that did not go in.
 */
public class InboundResultData {

    private boolean titleVisible;
    private int titleCount;
    private int waybillCount;
    private int successCount;
    private int failCount;
    private int duplicateCount;
    private int otherCount;
    private List<InboundResultItem> items;

    public boolean isTitleVisible() {
        return titleVisible;
    }

    public int getTitleCount() {
        return titleCount;
    }

    public int getWaybillCount() {
        return waybillCount;
    }

    public void setWaybillCount(int waybillCount) {
        this.waybillCount = waybillCount;
    }

    public int getSuccessCount() {
        return successCount;
    }

    public void setSuccessCount(int successCount) {
        this.successCount = successCount;
    }

    public int getFailCount() {
        return failCount;
    }

    public void setFailCount(int failCount) {
        this.failCount = failCount;
    }

    public int getDuplicateCount() {
        return duplicateCount;
    }

    public void setDuplicateCount(int duplicateCount) {
        this.duplicateCount = duplicateCount;
    }

    public int getOtherCount() {
        return otherCount;
    }

    public void setOtherCount(int otherCount) {
        this.otherCount = otherCount;
    }

    public List<InboundResultItem> getItems() {
        return items;
    }

    public void setItems(List<InboundResultItem> items) {
        this.items = items;
    }

    /** One bill that did not go in: its code and the backend's reason. */
    public static class InboundResultItem {

        private String code;
        private String message;

        public InboundResultItem(String code, String message) {
            this.code = code;
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
