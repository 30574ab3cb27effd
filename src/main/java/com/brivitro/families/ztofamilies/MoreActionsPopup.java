package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.view.View;

import com.brivitro.marketdomin.entity.result.QueryEnterInfoResult;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The more-actions sheet of a parcel in stock: take it out, register it as a problem, mark it
 * with tags, send its pickup notice. Each choice closes the sheet and goes to the listener with
 * the parcel that the sheet was shown for.
 */
public class MoreActionsPopup {

    /** The detail screen takes the *Selected names, the search list the short ones. */
    public interface MoreActionsListener {
        default void onTakeSelected(QueryEnterInfoResult info) {
            onTake(info);
        }

        default void onProblemSelected(QueryEnterInfoResult info) {
            onProblem(info);
        }

        default void onInfoSelected(QueryEnterInfoResult info) {
            onSelect(info);
        }

        default void onCopySelected() {
            onCopyCode();
        }

        default void onTake(QueryEnterInfoResult info) {
        }

        default void onProblem(QueryEnterInfoResult info) {
        }

        default void onSelect(QueryEnterInfoResult info) {
        }

        default void onCopyCode() {
        }
    }

    private final BottomSheetDialog dialog;

    private QueryEnterInfoResult info;

    public MoreActionsPopup(Context context, MoreActionsListener listener) {
        dialog = new BottomSheetDialog(context);
        dialog.setContentView(R.layout.query_dialog_bottom_more_action);
        choice(R.id.tv_more_take, v -> listener.onTakeSelected(info));
        choice(R.id.tv_more_problem, v -> listener.onProblemSelected(info));
        choice(R.id.tv_more_tags, v -> listener.onInfoSelected(info));
        choice(R.id.tv_more_notice, v -> listener.onCopySelected());
    }

    private void choice(int id, View.OnClickListener action) {
        dialog.findViewById(id).setOnClickListener(v -> {
            dialog.dismiss();
            action.onClick(v);
        });
    }

    public void show(QueryEnterInfoResult info) {
        this.info = info;
        dialog.show();
    }
}
