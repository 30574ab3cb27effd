/*
 * Bottom bar with a select-all checkbox and a popup menu of batch actions. User toggles and menu
 * picks go up to the parent ComplaintMainFragment, which passes them on to the list fragment. The
 * parent calls back in to update the checkbox label and state as the list selection changes.
 * onInit must run before any setter, because the views are looked up there.
 */
package com.brivitro.families.ztofamilies.business.pending.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.widget.PopupMenu;

import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.BottomBarListener;
import com.brivitro.families.ztofamilies.R;

/**
 * <li>Description: 底部的全选与批量操作栏</li>
 */
public class BottomFragment extends ZtoBaseFragment implements BottomBarListener, CompoundButton.OnCheckedChangeListener {
    public CheckBox selectAllBox;
    public Button menuButton;
    public ComplaintMainFragment parentFragment;

    @Override
    public int getLayoutId() {
        return R.layout.zto_fragment_bottom;
    }

    /**
     * Builds the label from the count string; for example "3" shows as 全选(3).
     */
    public void setSelectedCount(String count) {
        selectAllBox.setText("全选(" + count + ")");
    }

    /**
     * The listener is detached during the change so that syncing the box from the list does not
     * fire onCheckedChanged. Without that, the list reporting 3 of 3 items checked would call
     * onCheckAll again and re-check every item. The call is skipped when the state already
     * matches.
     */
    public void setSelectAllChecked(boolean selected) {
        if (selectAllBox.isChecked() != selected) {
            selectAllBox.setOnCheckedChangeListener(null);
            selectAllBox.setChecked(selected);
            selectAllBox.setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void onInit(Bundle bundle) {
        selectAllBox = rootView.findViewById(R.id.selectAll);
        selectAllBox.setOnCheckedChangeListener(this);
        menuButton = rootView.findViewById(R.id.btn_menu);
        menuButton.setOnClickListener(view -> {
            onMenuButtonClick(view);
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Same parent cast as in BasePendingFragment; this uses the Activity overload of onAttach.
        parentFragment = (ComplaintMainFragment) getParentFragment();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            parentFragment.onCheckAll();
        } else {
            parentFragment.onUncheckAll();
        }
    }

    private void onMenuButtonClick(View view) {
        showPopMenu(view);
    }

    /**
     * Inflates a new popup anchored to the tapped button on each call; the listener always returns
     * true to consume the click.
     */
    public final void showPopMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(getLifecycleActivity(), view);
        popupMenu.getMenuInflater().inflate(R.menu.menu_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(item -> {
            onPopMenuItemClick(item);
            return true;
        });
        popupMenu.show();
    }

    /**
     * Menu ids other than the three listed fall through and do nothing.
     */
    private boolean onPopMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.itemNotify:
                parentFragment.onBatchNotify();
                break;
            case R.id.itemBatchPrint:
                parentFragment.onBatchPrint();
                break;
            case R.id.itemAction:
                parentFragment.onOutStock();
                break;
        }
        return true;
    }

    /**
     * Unlike setSelectAllChecked, this keeps the listener attached. If the box was checked,
     * unchecking it also calls onUncheckAll on the parent and clears the list. If it was already
     * unchecked, no callback fires.
     */
    @Override
    public void clearSelection() {
        selectAllBox.setChecked(false);
    }
}
