package com.brivitro.families.ztofamilies;

/** The batch problem page, as ProblemPresenter tells it how the registration went. */
public interface BatchProblemView {

    /** The problems are registered: the page closes. */
    void closeActivity();

    void showMessage(String msg);
}
