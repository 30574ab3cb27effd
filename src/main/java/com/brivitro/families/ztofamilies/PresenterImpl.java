package com.brivitro.families.ztofamilies;

/** The default presenter of a screen that has no logic of its own in one. */
public class PresenterImpl implements Presenter {
}
