package com.brivitro.families.ztofamilies;

/** Deals with a crashed browser render process instead of the container's reload prompt; true when it did. */
public interface RenderGoneHandler {
    boolean onRenderProcessGone();
}
