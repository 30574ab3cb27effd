package com.brivitro.families.ztofamilies;

/** Page titles that are no title: a browser shows the file name or a blank page's address instead. */
public final class TitleFilter {
    private TitleFilter() {
    }

    public static boolean isInvalid(String title) {
        String lower = title.trim().toLowerCase();
        return lower.startsWith("about:") || lower.endsWith(".html") || lower.endsWith(".htm");
    }
}
