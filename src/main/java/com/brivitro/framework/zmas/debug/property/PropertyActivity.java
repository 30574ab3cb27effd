/*
 * Base for the debug performance pages. A subclass supplies title and read; this class lays out
 * the page, shows the title and rewrites the result text with read every second. The refresh loop
 * starts in onResume and is cancelled in onPause, so read runs only on the main thread while the
 * page is resumed.
 */
package com.brivitro.framework.zmas.debug.property;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.brivitro.families.ztofamilies.LayoutIds;
import com.brivitro.families.ztofamilies.ViewIds;

/** A performance page of the debug menu: its title, and its figures read anew each second while it shows. */
public abstract class PropertyActivity extends AppCompatActivity {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            ((TextView) findViewById(ViewIds.tvResult)).setText(read());
            // Reposting itself is what makes the loop; the removal in onPause is what stops it.
            handler.postDelayed(this, 1000);
        }
    };

    protected abstract String title();

    /** The page's figures as they are now. */
    protected abstract String read();

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The layout must contain tvTitle, tvResult and ivBack, which these lookups and the
        // refresh rely on.
        setContentView(LayoutIds.activity_zmas_sdk_property_layout);
        ((TextView) findViewById(ViewIds.tvTitle)).setText(title());
        findViewById(ViewIds.ivBack).setOnClickListener(v -> finish());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posts the first refresh at once rather than a second later.
        handler.post(refresh);
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(refresh);
    }
}
