package com.brivitro.families.ztofamilies;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.brivitro.marketdomin.entity.result.account.SubordinateStoreBean;

import java.util.Date;

/**
 * The binding adapters of the store and salesman detail layouts: texts and dates that hide their
 * view while they have no value, the status in its words and colour, and the buttons that a
 * superior or subordinate store offers in its relation state.
 */
public final class StoreBindingAdapter {

    /** storeType of a superior store (its page is opened from the store itself), 1 a subordinate. */
    public static final int STORE_TYPE_SUPERIOR = 0;
    public static final int STORE_TYPE_SUBORDINATE = 1;

    private StoreBindingAdapter() {
    }

    /** The text on a text view; a view without a value is gone. */
    @BindingAdapter("bindText")
    public static void bindText(View view, String text) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /** A day (yyyy-MM-dd) of milliseconds; 0 is no date. */
    @BindingAdapter("bindDate")
    public static void bindDate(View view, long millis) {
        bindText(view, millis > 0 ? DateUtil.formatDate(new Date(millis), true) : null);
    }

    /** A moment (day and time) of milliseconds; 0 is no time. */
    @BindingAdapter("bindTime")
    public static void bindTime(View view, long millis) {
        bindText(view, millis > 0 ? DateUtil.formatDate(new Date(millis), false) : null);
    }

    /** 0 auditing and 2 deferred in cherry, 1 bound in light green; other codes leave the view. */
    @BindingAdapter("bindStatus")
    public static void bindStatus(TextView view, int status) {
        int text;
        int colour;
        if (status == SubordinateStoreBean.SUBORDINATE_STATUS_TYPE_BOUND) {
            text = R.string.account_hierarchical_store_bound;
            colour = R.color.color_light_green;
        } else if (status == SubordinateStoreBean.SUBORDINATE_STATUS_AUDITTING) {
            text = R.string.account_hierarchical_store_status_auditing;
            colour = R.color.color_cherry;
        } else if (status == SubordinateStoreBean.SUBORDINATE_STATUS_PENDING_REVIEW) {
            text = R.string.account_hierarchical_store_status_pending;
            colour = R.color.color_cherry;
        } else {
            return;
        }
        view.setText(text);
        view.setTextColor(ContextCompat.getColor(view.getContext(), colour));
    }

    /** Relieving the relation: on a superior store that this store is bound to. */
    @BindingAdapter("bindDeleteButton")
    public static void bindDeleteButton(Button button, SubordinateStoreBean store) {
        showButton(button, store != null && store.getStoreType() == STORE_TYPE_SUPERIOR && store.boundStatus(),
                R.string.account_hierarchical_store_relieve);
    }

    /** On a superior store: its page once bound, else the request to bind to it. */
    @BindingAdapter("bindStoreButton")
    public static void bindStoreButton(Button button, SubordinateStoreBean store) {
        showButton(button, store != null && store.getStoreType() == STORE_TYPE_SUPERIOR,
                store != null && store.boundStatus() ? R.string.account_hierarchical_store_detail
                        : R.string.account_hierarchical_store_request);
    }

    /** On a subordinate store: unbinding once bound, else agreeing to bind it. */
    @BindingAdapter("bindEditButton")
    public static void bindEditButton(Button button, SubordinateStoreBean store) {
        showButton(button, store != null && store.getStoreType() == STORE_TYPE_SUBORDINATE,
                store != null && store.boundStatus() ? R.string.account_hierarchical_store_unbind
                        : R.string.account_hierarchical_store_bind);
    }

    private static void showButton(Button button, boolean shown, int text) {
        button.setText(text);
        button.setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}
