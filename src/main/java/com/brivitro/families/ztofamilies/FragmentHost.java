package com.brivitro.families.ztofamilies;

import androidx.fragment.app.FragmentManager;

/** Hosts fragments: the manager that they are switched in. */
public interface FragmentHost {

    FragmentManager getFragmentManagerCompat();
}
