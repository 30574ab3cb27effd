package com.brivitro.families.ztofamilies;

/** Told by an app's WebAuthLoader when it has authorized a page's link. */
public interface WebAuthCallback {
}
