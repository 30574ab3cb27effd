package com.brivitro.families.ztofamilies;

/** The pages whose clicks the tracker counts, by their page id. */
public enum PageEnum {
    ABNORMAL_ENTRY("abnormal_entry");

    private final String pageId;

    PageEnum(String pageId) {
        this.pageId = pageId;
    }

    public String getPageId() {
        return pageId;
    }
}
