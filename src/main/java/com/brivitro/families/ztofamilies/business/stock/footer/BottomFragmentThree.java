/*
 * Bottom bar variant with a select-all checkbox, an all-outbound button that calls
 * clearCurrentPage, and a bounce button that calls loadCurrentPage on the parent StockFragment.
 * When the user toggles the checkbox, the current page is shown or refreshed. onBottomDataChanged
 * sets the label and state without triggering those calls.
 */
package com.brivitro.families.ztofamilies.business.stock.footer;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.brivitro.sso.R;

public class BottomFragmentThree extends BottomFragment implements CheckBox.OnCheckedChangeListener{

    @BindView(R.id.checkbox)
    public CheckBox checkbox;

    @BindView(R.id.button_all_outbound)
    public Button buttonAllOutbound;

    @BindView(R.id.button_bounce)
    public Button mBounceBtn;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_bottombar_three;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        checkbox.setOnCheckedChangeListener(this);
        buttonAllOutbound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stockFragment.clearCurrentPage();
            }
        });
        mBounceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stockFragment.loadCurrentPage();
            }
        });
    }

    public void setCheckBoxText(String text) {
        checkbox.setText("全选(" + text + ")");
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
        checkbox.setOnCheckedChangeListener(null);
        checkbox.setChecked(checked);
        checkbox.setOnCheckedChangeListener(this);
    }

    @Override
    public void uncheckAll() {
        // With the listener attached, unchecking a checked box triggers refreshCurrentPage.
        checkbox.setChecked(false);
    }
}
