package com.brivitro.families.ztofamilies;

/** An app's way to load a page only after authorizing its link (set in WebAppConfig; none by default). */
public interface WebAuthLoader {
    void load(String url, WebAuthCallback callback);
}
