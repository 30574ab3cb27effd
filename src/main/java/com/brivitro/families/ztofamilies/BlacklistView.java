package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.blacklist.BlacklistResult;

import java.util.List;

/** A blacklist page: what the station's blacklist at the backend answers it. */
public interface BlacklistView<T> {

    void reload();

    /** The list loaded again, under the name that the blacklist's host page asks it by. */
    default void refreshList() {
        reload();
    }

    void onBlacklistLoaded(BlacklistResult result);

    void onConfigLoaded(List<BaseInfoConfigEntity> configs);

    void onLoadFailed(String message, String code);

    /** The entry that an action was asked on, as the backend holds it now. */
    void showActionDialog(T item);

    void showToast(String msg);

    /** An action (call, tag, remove) asked on an entry of the list. */
    default void onBlacklistAction(android.view.View view, T item) {
    }

    /** The page's contact-us button. */
    default void openContactUs() {
    }
}
