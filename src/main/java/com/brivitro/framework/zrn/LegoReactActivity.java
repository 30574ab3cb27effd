package com.brivitro.framework.zrn;

import android.content.Intent;
import android.os.Bundle;

import com.brivitro.framework.zrn.containers.ZRNActivity;

/**
 * The older RN container that LegoPopReactActivity extends: the page of its route's loadUrl,
 * shown as ZRNActivity shows its url (the bundle looked up and loaded the same way).
 */
public class LegoReactActivity extends ZRNActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (savedInstanceState == null && !intent.hasExtra("url")) {
            intent.putExtra("url", intent.getStringExtra("loadUrl"));
        }
        super.onCreate(savedInstanceState);
    }
}
