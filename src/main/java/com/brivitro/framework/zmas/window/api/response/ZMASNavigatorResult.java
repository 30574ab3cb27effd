package com.brivitro.framework.zmas.window.api.response;

/** A navigation bar's button tapped, of those that the page set: its index. */
public class ZMASNavigatorResult {
    public int buttonIndex;
}
