package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.Button;

/** The binding of the new store's guide (regist_guide_activity): its login button. */
public class RegistGuideBinding extends PlainBinding {

    public final Button btnLogin;

    public RegistGuideBinding(View root) {
        super(root);
        btnLogin = root.findViewById(R.id.btn_login);
    }
}
