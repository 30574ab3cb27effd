package com.brivitro.families.ztofamilies.business.main.view.frag;

import com.brivitro.families.ztofamilies.base.FBaseFragment;

/**
 * Base of the main screen's tab pages (home, stock, notices, discover, mine): fragments of the
 * app's own base, built from their layout and set up in initViews, with their component from
 * createFragmentComponent and the scanner keys through handleKeyDown.
 */
public abstract class BaseMainFragment extends FBaseFragment {
}
