package com.brivitro.families.ztofamilies;

import com.brivitro.framework.dialog.ZTPDialog;

/** What a page that shows ZTPDialogs offers to close them. */
public final class DialogSupport {
    private DialogSupport() {
    }

    public interface Host {
        void dismissDialog(ZTPDialog ztpDialog);
    }
}
