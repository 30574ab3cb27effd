/*
 * Lets the user choose the web address: it shows Env.webUrl, then posts an EventMsg on the default
 * EventBus and closes. A typed URL confirmed with the keyboard's done action is sent with code
 * 800000, and one of three preset Env URLs picked by tap is sent with 886086.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.Env;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.EventMsg;

public class EnvActivity extends BaseActivity {
    public static String TAG = "EnvActivity";

    private void initView() {
        TextView tv_info = findViewById(R.id.tv_info);
        tv_info.setText("当前链接：\n" + Env.webUrl);

        EditText et_url = findViewById(R.id.et_url);
        et_url.setOnEditorActionListener(this::onEditorAction);
    }

    /**
     * Returns true only for IME_ACTION_DONE, consuming that action. The text is posted as typed,
     * even when empty, and other actions return false so the editor keeps its default handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId ==  EditorInfo.IME_ACTION_DONE) {
            EventBus.getDefault().post(new EventMsg(800000, v.getText().toString()));
            finish();
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_env);
        initView();
    }

    /**
     * Each of the three ids posts its matching Env URL under the same code and closes the page;
     * any other view does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_test:
                EventBus.getDefault().post(new EventMsg(886086, Env.webUrlTest));
                finish();
                break;
            case R.id.tv_fat:
                EventBus.getDefault().post(new EventMsg(886086, Env.webUrlFat2));
                finish();
                break;
            case R.id.btn_dev:
                EventBus.getDefault().post(new EventMsg(886086, Env.webUrlDev));
                finish();
                break;
            default:
                break;
        }
    }
}
