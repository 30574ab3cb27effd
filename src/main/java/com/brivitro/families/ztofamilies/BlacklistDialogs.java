package com.brivitro.families.ztofamilies;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.blacklist.BlacklistBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The dialog that files a caller under the blacklist's tags: the tags of the list to tick (those
 * in the selection ticked at first), and on confirm the entry with its ticked tags is handed on to
 * be added. One is open at a time.
 */
public class BlacklistDialogs {

    public interface DialogCallback {
        void addToBlacklist(BlacklistBean item);
    }

    static Dialog open;

    public static boolean canDial() {
        return open == null || !open.isShowing();
    }

    public static Dialog createDialog(BlacklistBean item, Context context, List<BaseInfoConfigEntity> configs,
                                      Set<Integer> selected, DialogCallback callback) {
        List<BaseInfoConfigEntity> tags = configs == null ? new ArrayList<>() : configs;
        String[] names = new String[tags.size()];
        boolean[] checked = new boolean[tags.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = tags.get(i).getName();
            checked[i] = selected.contains(i);
        }
        open = new AlertDialog.Builder(context)
                .setTitle(item.getReceiveManMobile())
                .setMultiChoiceItems(names, checked, (d, which, isChecked) -> checked[which] = isChecked)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> {
                    List<String> picked = new ArrayList<>();
                    for (int i = 0; i < names.length; i++) {
                        if (checked[i]) {
                            picked.add(tags.get(i).getCode());
                        }
                    }
                    item.setTags(picked);
                    callback.addToBlacklist(item);
                })
                .create();
        return open;
    }
}
