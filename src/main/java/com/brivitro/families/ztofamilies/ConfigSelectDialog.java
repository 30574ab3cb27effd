package com.brivitro.families.ztofamilies;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lets the user tick entries of a base-info config list (waybill tags, goods types), by name, up
 * to a maximum. Setting the confirm listener opens the dialog; confirming hands the ticked entries
 * to the listener, which reads them with getSelectedConfigs and closes the dialog (dismiss, or
 * reset once they are saved). Without allowEmpty, confirming needs at least one entry ticked.
 */
public class ConfigSelectDialog {

    private final Context context;

    private final List<BaseInfoConfigEntity> configs;

    private final boolean allowEmpty;

    private final boolean[] checked;

    private int maxSelect = Integer.MAX_VALUE;

    private View.OnClickListener confirmListener;

    private AlertDialog dialog;

    public ConfigSelectDialog(Context context, List<BaseInfoConfigEntity> configs) {
        this(context, configs, false);
    }

    public ConfigSelectDialog(Context context, List<BaseInfoConfigEntity> configs, boolean allowEmpty) {
        this.context = context;
        this.configs = configs;
        this.allowEmpty = allowEmpty;
        this.checked = new boolean[configs.size()];
    }

    /** Ticks the entries with these names and only them; null ticks none. */
    public void setSelected(String[] names) {
        List<String> wanted = names == null ? new ArrayList<>() : Arrays.asList(names);
        for (int i = 0; i < checked.length; i++) {
            checked[i] = wanted.contains(configs.get(i).getName());
        }
        refresh();
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
        show();
    }

    public List<BaseInfoConfigEntity> getSelectedConfigs() {
        List<BaseInfoConfigEntity> selected = new ArrayList<>();
        for (int i = 0; i < checked.length; i++) {
            if (checked[i]) {
                selected.add(configs.get(i));
            }
        }
        return selected;
    }

    /** Closes the dialog and unticks every entry. */
    public void reset() {
        dismiss();
        Arrays.fill(checked, false);
        refresh();
    }

    /** Shows the ticks as they are now, when the dialog is open. */
    public void refresh() {
        if (dialog == null) {
            return;
        }
        ListView list = dialog.getListView();
        for (int i = 0; i < checked.length; i++) {
            list.setItemChecked(i, checked[i]);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void show() {
        if (dialog == null) {
            String[] names = new String[configs.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = configs.get(i).getName();
            }
            dialog = new AlertDialog.Builder(context)
                    .setMultiChoiceItems(names, checked, (d, which, isChecked) -> tick(which, isChecked))
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", null)
                    .create();
            dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(this::confirm));
        }
        dialog.show();
        refresh();
    }

    private void tick(int which, boolean isChecked) {
        int others = 0;
        for (int i = 0; i < checked.length; i++) {
            if (i != which && checked[i]) {
                others++;
            }
        }
        if (isChecked && maxSelect == 1) {
            Arrays.fill(checked, false);
        } else if (isChecked && others >= maxSelect) {
            checked[which] = false;
            refresh();
            Toast.makeText(context, "最多选择" + maxSelect + "项", Toast.LENGTH_SHORT).show();
            return;
        }
        checked[which] = isChecked;
        refresh();
    }

    private void confirm(View button) {
        if (!allowEmpty && getSelectedConfigs().isEmpty()) {
            Toast.makeText(context, "请至少选择一项", Toast.LENGTH_SHORT).show();
            return;
        }
        if (confirmListener != null) {
            confirmListener.onClick(button);
        }
    }
}
