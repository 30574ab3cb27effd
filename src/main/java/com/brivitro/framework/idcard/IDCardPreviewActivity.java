package com.brivitro.framework.idcard;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.brivitro.families.ztofamilies.LayoutIds;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.WebViewLoadListener;
import com.brivitro.framework.webapp.WebFragment;

/**
 * The ID card camera preview (its view, {@code R.id.fl_id_card_preview}) with the H5 page that the
 * intent names ({@link #KEY_URL}) laid over it in the H5 container's WebFragment; a screen that is a
 * WebViewLoadListener hears the page's web view made, loaded or failed.
 */
public class IDCardPreviewActivity extends AppCompatActivity {

    public static final String KEY_URL = "url";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_id_card_preview);
        String url = getIntent().getStringExtra(KEY_URL);
        if (savedInstanceState == null && !TextUtils.isEmpty(url)) {
            WebFragment page = new WebFragment();
            if (this instanceof WebViewLoadListener) {
                page.setNativeCallback((WebViewLoadListener) this);
            }
            Bundle arguments = new Bundle();
            arguments.putString(KEY_URL, url);
            page.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_id_card_page, page).commitNow();
        }
    }
}
