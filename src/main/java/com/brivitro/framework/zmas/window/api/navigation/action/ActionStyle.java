package com.brivitro.framework.zmas.window.api.navigation.action;

/**
 * One button of a container's navigation bar: its text, or its image with the image's size.
 */
public class ActionStyle {

    public String text;

    public String url;

    public int width;

    public int height;
}
