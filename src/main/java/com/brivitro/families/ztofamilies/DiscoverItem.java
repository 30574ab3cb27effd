package com.brivitro.families.ztofamilies;

/** An entry of the discover tab's grid: its icon, title and line below, and the route that it opens. */
public class DiscoverItem {
    private final int icon;
    private final String title;
    private final String subtitle;
    private final String route;

    public DiscoverItem(int icon, String title, String subtitle, String route) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.route = route;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getRoute() {
        return route;
    }
}
