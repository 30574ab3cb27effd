/*
 * Builds an AlertDialog with name and phone fields and a multi-choice list of the config names.
 * The static open field keeps the last dialog created, and isEnabled reports whether it has
 * closed, so callers can keep to one at a time. On confirm, the typed texts and the codes of the
 * ticked configs are put into a BlacklistBean and passed to OnAdd. Callback maps three
 * BlacklistView methods onto its own, so a host implements only those.
 */
package com.brivitro.families.ztofamilies;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.GetBaseAreaListResult;
import com.brivitro.marketdomin.entity.result.GraphCodeBean;
import com.brivitro.marketdomin.entity.result.blacklist.BlacklistBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The blacklist page's dialog that adds a standard customer: a name and number typed, and the tags
 * of the list ticked (those in the selection ticked at first); on confirm the entry is handed on.
 * One is open at a time. setData keeps the area tree that the page builds (no dialog here picks an area).
 */
public class BlacklistDialogHelper {

    /** What the blacklist's host page hears: its list (through the tabs), its categories and its messages. */
    public interface Callback extends BlacklistView<BlacklistBean> {

        @Override
        default void reload() {
            // A host that implements refreshList gets reload for free.
            refreshList();
        }

        @Override
        default void onLoadFailed(String message, String code) {
            // Forwards the failure unchanged to onLoadError.
            onLoadError(message, code);
        }

        @Override
        default void showActionDialog(BlacklistBean item) {
            // Item actions open the call dialog.
            showCallDialog(item);
        }

        void onAreaListLoaded(List list);

        void displayToast(String msg);

        void onListLoaded(List list);

        void onLoadError(String msg, String code);

        void onMessage(String msg);

        void onGraphCodeLoaded(GraphCodeBean result);

        void onPhoneChecked(String name, String cardNum);

        void onRequestFailed(String msg, String code);

        void onCheckFailed(String msg, String code);

        void onStateChanged(boolean isDismiss);

        void onGraphCodeRefreshed(GraphCodeBean result);

        void showCallDialog(BlacklistBean blacklistBean);

        void onComplete();

        void onError(String msg, String code);

        void onWarning(String msg, String code);
    }

    /** The entry that the dialog built. */
    public interface OnAdd {
        void onAdd(BlacklistBean entry);
    }

    /**
     * Still set after the dialog closes; only a later create replaces it.
     */
    static Dialog open;
    static List<GetBaseAreaListResult> areas = new ArrayList<>();

    public static boolean isEnabled() {
        // True when no dialog was ever created, or the last one is no longer showing.
        return open == null || !open.isShowing();
    }

    public static void setData(List<GetBaseAreaListResult> areaList, List<? extends List<GetBaseAreaListResult.ChildrenBeanX>> cities,
                               List<? extends List<? extends List<GetBaseAreaListResult.ChildrenBeanX.ChildrenBean>>> districts) {
        // Only the top-level list is stored, and it replaces the earlier one.
        areas = areaList;
    }

    public static Dialog create(Context context, List<BaseInfoConfigEntity> configs, Set<Integer> selected, OnAdd callback) {
        // Names and ticks are index-aligned with configs, and selected holds indexes: {0, 2} ticks
        // the first and third rows.
        String[] names = new String[configs.size()];
        boolean[] checked = new boolean[configs.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = configs.get(i).getName();
            checked[i] = selected.contains(i);
        }
        LinearLayout fields = new LinearLayout(context);
        fields.setOrientation(LinearLayout.VERTICAL);
        EditText name = new EditText(context);
        name.setHint("姓名");
        EditText mobile = new EditText(context);
        mobile.setHint("电话");
        // Opens the phone keypad for the number.
        mobile.setInputType(InputType.TYPE_CLASS_PHONE);
        fields.addView(name);
        fields.addView(mobile);
        // The listener writes each tick back into the checked array, so confirm reads the latest
        // state. The dialog is created here but not shown.
        open = new AlertDialog.Builder(context)
                .setTitle("添加普通客户")
                .setView(fields)
                .setMultiChoiceItems(names, checked, (d, which, isChecked) -> checked[which] = isChecked)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> {
                    // Takes the text as typed, with no check, so empty names or numbers pass
                    // through.
                    BlacklistBean entry = new BlacklistBean();
                    entry.setReceiveManName(name.getText().toString());
                    entry.setReceiveManMobile(mobile.getText().toString());
                    List<String> picked = new ArrayList<>();
                    // Codes follow config order: ticks on rows 1 and 3 give [code of row 1, code
                    // of row 3].
                    for (int i = 0; i < names.length; i++) {
                        if (checked[i]) {
                            picked.add(configs.get(i).getCode());
                        }
                    }
                    entry.setTags(picked);
                    callback.onAdd(entry);
                })
                .create();
        // Returned unshown; the caller must call show, and until then isEnabled is true.
        return open;
    }
}
