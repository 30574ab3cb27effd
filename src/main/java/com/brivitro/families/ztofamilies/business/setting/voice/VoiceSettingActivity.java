/*
 * Shows the voice prompt settings screen: one switch whose checked state is stored inverted as the
 * boolean "SP_DISABLE_VOICE", so prompts count as on until the user turns them off.
 */
package com.brivitro.families.ztofamilies.business.setting.voice;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.brivitro.componentlib.widget.SettingActionTab;
import com.brivitro.families.ztofamilies.base.FBaseActivity;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.StatusBarUtils;
import com.brivitro.families.ztofamilies.SpHelper;
import com.brivitro.framework.zrn.R;
import com.brivitro.router.annotation.Router;

@Router(path = "kdcs://zrn/main/voiceSet")
public class VoiceSettingActivity extends FBaseActivity {

    @BindView(R.id.sa_voice_setting)
    public SettingActionTab mTabVoiceSetting;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @Override
    public void initView(Bundle savedInstanceState) {
        setupToolbar(mToolbar, R.color.colorWhite, "语音提示设置", R.color.toolbar_title_text);
        StatusBarUtils.setColor(this, ResourceUtils.getColor(R.color.status_bar_light));
        StatusBarUtils.setLightMode(this);
        mTabVoiceSetting.setSwitchChangeListener((button, sat, isChecked) -> {
            // Only a change made while the user presses the button is saved. A change made in
            // code, such as the initial setSwitchChecked from the stored flag, leaves the button
            // unpressed and writes nothing.
            if (button.isPressed()) {
                button.setFocusable(false);
                //isChecked为true时，保存的状态为false
                SpHelper.putBoolean("SP_DISABLE_VOICE", !isChecked);
            }
        });
        // 默认开启，isChecked为true
        mTabVoiceSetting.setSwitchChecked(!SpHelper.getBoolean("SP_DISABLE_VOICE", false));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_voice_setting;
    }
}
