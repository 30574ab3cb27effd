package com.brivitro.families.ztofamilies;

/** What an app hands the H5 container to be told of a page's authorization; the container only keeps it for its handlers. */
public interface AuthCallback {
}
