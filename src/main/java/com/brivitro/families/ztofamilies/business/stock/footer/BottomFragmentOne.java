/*
 * Bottom bar with a select-all checkbox, an all-outbound button and a more-options popup menu,
 * each of which forwards to the parent StockFragment. When the user toggles the checkbox, the
 * current page is shown or refreshed. onBottomDataChanged updates the label and state without
 * those calls. The popup is built on first use and reused afterwards.
 */
package com.brivitro.families.ztofamilies.business.stock.footer;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import butterknife.BindView;

import com.brivitro.sso.R;

public class BottomFragmentOne extends BottomFragment implements CheckBox.OnCheckedChangeListener {

    @BindView(R.id.checkbox)
    public CheckBox checkBox;

    @BindView(R.id.button_all_outbound)
    public Button buttonAllOutbound;

    @BindView(R.id.button_mor_options)
    public TextView mButtonMorOpt;

    public PopupMenu moreMenu;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bottombar_one;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        checkBox.setOnCheckedChangeListener(this);
        mButtonMorOpt.setOnClickListener(this::onMoreClick);
        buttonAllOutbound.setOnClickListener(this::onAllOutboundClick);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            stockFragment.showCurrentPage();
        } else {
            stockFragment.refreshCurrentPage();
        }
    }

    @Override
    public void onBottomDataChanged(String count, boolean checked) {
        setCheckBoxText(count);
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(checked);
        checkBox.setOnCheckedChangeListener(this);
    }

    @Override
    public void uncheckAll() {
        // The listener stays attached, so a checked box leads to refreshCurrentPage; if the box is
        // already unchecked, nothing fires.
        checkBox.setChecked(false);
    }

    /**
     * Turns click handling on or off for all three controls together.
     */
    public void setControlsClickable(boolean enabled){
        mButtonMorOpt.setClickable(enabled);
        buttonAllOutbound.setClickable(enabled);
        checkBox.setClickable(enabled);
    }

    private void onMoreClick(View v){
        showMoreMenu();
    }

    private void onAllOutboundClick(View v){
        stockFragment.clearCurrentPage();
    }


    public final void showMoreMenu(){
        // The menu is created once, anchored to the more-options view, and reused on later clicks.
        if (null == moreMenu){
            moreMenu = new PopupMenu(requireContext(), mButtonMorOpt);
            moreMenu.inflate(R.menu.mor_opt_menu);
            moreMenu.setOnMenuItemClickListener(this::onMenuItemClick);
        }
        moreMenu.show();
    }

    private boolean onMenuItemClick(MenuItem item){
        // menu_wb_m resets the current page, and the other three items select child index 1, 2 or
        // 3. Returning true marks any item as handled, including an unmatched one.
        int id = item.getItemId();
        if (R.id.menu_wb_m == id) {
            stockFragment.resetCurrentPage();
        } else if (R.id.menu_wb_y == id){
            stockFragment.setCurrentChildIndex(1);
        } else if (R.id.menu_wb_p == id){
            stockFragment.setCurrentChildIndex(2);
        } else if (R.id.menu_wb_t == id){
            stockFragment.setCurrentChildIndex(3);
        }
        return true;
    }


    public void setCheckBoxText(String text) {
        // The label wraps the count in parentheses after a fixed prefix; for example, text "3"
        // gives the prefix followed by (3).
        checkBox.setText("全选(" + text + ")");
    }
}
