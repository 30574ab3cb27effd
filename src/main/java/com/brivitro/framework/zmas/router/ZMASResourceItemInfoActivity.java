/*
 * Shows a title and a text body passed as intent extras. The body is pretty-printed when it parses
 * as a JSON object or array and shown unchanged otherwise.
 */
package com.brivitro.framework.zmas.router;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import androidx.appcompat.app.AppCompatActivity;
import com.brivitro.families.ztofamilies.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * desc: ZMAS 具体信息
 */
@NBSInstrumented
public class ZMASResourceItemInfoActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zmas_sdk_resoure_item_info_layout);
        findViewById(R.id.ivClose).setOnClickListener(this::closePage);

        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        ((TextView) findViewById(R.id.tvTitle)).setText(name);

        String data = intent.getStringExtra("content");
        // Formatting runs once here, and the view keeps only the formatted string.
        String formatData = formatContent(data);
        ((TextView) findViewById(R.id.tvInfo)).setText(formatData);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Only the first character picks the parser, so text with leading whitespace is shown raw.
     * Valid JSON is re-indented four spaces per level. A null body makes startsWith throw, the
     * catch absorbs it, and null is returned.
     */
    public String formatContent(String data) {
        String formatData = data;
        try {
            if (data.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(data);
                formatData = NBSJSONObjectInstrumentation.toString(jsonObject, 4);
            } else if (data.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(data);
                formatData = NBSJSONArrayInstrumentation.toString(jsonArray, 4);
            }
        } catch (Exception e) {
            // not valid JSON, show the content as is
        }
        // After a parse failure formatData still holds the input, so text that is not valid JSON
        // appears exactly as received.
        return formatData;
    }

    private void closePage(View view) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key and lifecycle overrides repeat the tracing calls of the other two screens.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
