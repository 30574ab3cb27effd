package com.brivitro.families.ztofamilies;

/** Handed to a screen's bridge call handler, to tell the page that its answer is ready; no screen here uses it. */
public interface BridgeCallback {
}
