/*
 * Base for the stock bottom bars: on attach it takes the parent fragment as a StockFragment and
 * keeps it in stockFragment, through which subclasses send their actions.
 */
package com.brivitro.families.ztofamilies.business.stock.footer;

import android.content.Context;

import com.brivitro.families.ztofamilies.BottomBarListener;
import com.brivitro.families.ztofamilies.base.FBaseFragment;
import com.brivitro.families.ztofamilies.business.stock.view.StockFragment;

abstract public class BottomFragment extends FBaseFragment implements BottomBarListener {

    public StockFragment stockFragment;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the parent is another fragment type; with no
        // parent the field is null.
        stockFragment = (StockFragment) getParentFragment();
    }
}
