package com.brivitro.framework.zmas.window.api.request;

/**
 * ZMPicker.show's parameters: how many wheels, whether they cascade, the positions first shown,
 * and the items of each wheel (a cascade's under list alone, each item with those under it).
 */
public class ZMASPickerBean {
    public int column;
    public String type;
    public int[] selected;
    public ActionItem[] list;
    public ActionItem[] list2;
    public ActionItem[] list3;

    public static class ActionItem {
        public String title;
        public ActionItem[] list;
    }
}
