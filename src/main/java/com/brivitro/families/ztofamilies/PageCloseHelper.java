package com.brivitro.families.ztofamilies;

/** How many pages the current RN page closes with it, from its url's closeNumber. */
public final class PageCloseHelper {

    private static final PageCloseHelper INSTANCE = new PageCloseHelper();

    private int closeNumber;

    private PageCloseHelper() {
    }

    public static PageCloseHelper getInstance() {
        return INSTANCE;
    }

    public void setCloseNumber(int closeNumber) {
        this.closeNumber = closeNumber;
    }
}
