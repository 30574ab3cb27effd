package com.brivitro.families.ztofamilies;

import com.brivitro.framework.scan.ViewfinderView;

/** The camera scan page's finder, redrawn while frames are decoded. */
public interface ScanViewProvider {

    void refreshViewfinder();

    ViewfinderView getViewfinderView();
}
