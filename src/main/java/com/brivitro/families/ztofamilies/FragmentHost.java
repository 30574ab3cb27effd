package com.brivitro.families.ztofamilies;

import androidx.fragment.app.FragmentManager;

/** Whatever holds fragments: the manager that its fragments are switched in. */
public interface FragmentHost {
    FragmentManager getFragmentManagerCompat();
}
