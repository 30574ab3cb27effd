package com.brivitro.families.ztofamilies;

/**
 * The main screen's presenter: the operations tab's dot. No call for that count is named anywhere
 * in the app; the operations page (React Native) posts its own dot as a MAIN_BOTTOM_DOT event,
 * which MainFragment shows. So a request asks nothing, and the dot stays as that event left it.
 */
public class MainPresenter {

    private MainDotView view;

    public MainPresenter(MainDotView view) {
        this.view = view;
    }

    public void requestDotCount() {
    }

    /** The screen is going away; the presenter hands it nothing more. */
    public void destroy() {
        view = null;
    }
}
