package com.brivitro.families.ztofamilies;

import com.brivitro.framework.zmas.window.api.navigation.ZMASNavigationManager;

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

    /** Closes the pages under the current one that its closeNumber names. */
    public void close() {
        closeWithCount(closeNumber);
    }

    /** Closes the count pages under the current (top) one, which closes itself. */
    public void closeWithCount(int count) {
        ZMASNavigationManager.getInstance().finish(count + 1);
    }
}
