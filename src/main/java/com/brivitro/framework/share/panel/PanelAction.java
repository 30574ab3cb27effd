package com.brivitro.framework.share.panel;

/** One action of the share panel: its key, its label and its icon. */
public class PanelAction {
    public final String key;
    public final String name;
    public final int icon;

    public PanelAction(String key, String name, int icon) {
        this.key = key;
        this.name = name;
        this.icon = icon;
    }
}
