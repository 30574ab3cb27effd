package com.brivitro.framework.webapp.about;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A mini app's about page (route zmas://com.brivitro.webapp/mini/about), opened from the H5
 * container's share panel: the app's name and description that the container was opened with.
 */
public class MiniAppAboutActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        TextView name = new TextView(this);
        name.setTextSize(20);
        name.setText(extras.getString("zmini_name", ""));
        TextView desc = new TextView(this);
        desc.setText(extras.getString("zmini_desc", ""));
        content.addView(name);
        content.addView(desc);
        setContentView(content);
        setTitle(extras.getString("zmini_name", ""));
    }
}
