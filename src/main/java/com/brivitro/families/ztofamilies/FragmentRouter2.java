package com.brivitro.families.ztofamilies;

import android.os.Bundle;

import me.yokeyword.fragmentation.SupportFragment;

/** Makes a screen's page from its route path and the arguments it reads. */
public interface FragmentRouter2 {

    SupportFragment route(String path, Bundle arguments);
}
