package com.brivitro.families.ztofamilies;

/**
 * The pick-up code mode screen as its view model sees it: a mode that the backend took, the
 * lading switch's state (1 on, 0 off) and whether its status shows, and refusals.
 */
public interface LadingCodeModeView {

    void onModeChanged(int mode);

    void updateVisibility(boolean visible);

    void updateCount(int update);

    /** The switch could not be saved: the screen puts it back. */
    void onErrorMessage(String msg);

    /** The mode could not be saved: the screen puts the last mode back. */
    void onFailure(String msg);

    void showMessage(String msg);
}
