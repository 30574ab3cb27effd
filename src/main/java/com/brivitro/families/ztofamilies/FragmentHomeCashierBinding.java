/*
 * Resolves the cashier home's views once, in the constructor, and exposes them as final fields so
 * callers never repeat findViewById. The two figure blocks reuse one item layout, so DataItem
 * searches only inside its own root, which keeps their same-named icon, title and value ids from
 * resolving to a single block.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The binding of the cashier home (fragment_home_cashier): today's sales and the unsettled orders,
 * the sale's goods, its amount and order number, and its buttons.
 */
public class FragmentHomeCashierBinding extends PlainBinding {

    /** One figure (item_home_cashier_data): its icon, title and value. */
    public static class DataItem {
        /**
         * Kept private so callers reach the item's root only through getRoot.
         */
        private final View root;
        public final ImageView icon;
        public final TextView titleText;
        public final TextView valueText;

        DataItem(View root) {
            this.root = root;
            icon = root.findViewById(R.id.icon);
            titleText = root.findViewById(R.id.title_text);
            valueText = root.findViewById(R.id.value_text);
        }

        public View getRoot() {
            return root;
        }
    }

    public final DataItem todaySalesItem;
    public final DataItem unsettledOrderItem;
    public final TextView orderNoText;
    public final RecyclerView recyclerView;
    public final View orderOperateBar;
    public final TextView settleAmountText;
    public final TextView submitButton;
    public final TextView scanButton;
    public final TextView cancelButton;
    public final TextView pendingButton;
    public final TextView backButton;

    /**
     * Every lookup runs once here, so root must already be inflated from fragment_home_cashier; an
     * id it lacks leaves that field null.
     */
    public FragmentHomeCashierBinding(View root) {
        super(root);
        // R.id.market and R.id.pending are the roots of the two included items; today's sales and
        // the unsettled orders read from them.
        todaySalesItem = new DataItem(root.findViewById(R.id.market));
        unsettledOrderItem = new DataItem(root.findViewById(R.id.pending));
        orderNoText = root.findViewById(R.id.order_no_text);
        recyclerView = root.findViewById(R.id.recyclerView);
        orderOperateBar = root.findViewById(R.id.order_operate_bar);
        settleAmountText = root.findViewById(R.id.settle_amount_text);
        submitButton = root.findViewById(R.id.submitOrderBtn);
        scanButton = root.findViewById(R.id.scanBtn);
        cancelButton = root.findViewById(R.id.cancelOrderBtn);
        pendingButton = root.findViewById(R.id.pendingOrderBtn);
        backButton = root.findViewById(R.id.back);
    }
}
