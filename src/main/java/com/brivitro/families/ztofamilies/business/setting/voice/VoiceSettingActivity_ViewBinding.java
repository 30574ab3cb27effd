/*
 * Finds the toolbar and the voice setting tab in the given root view and writes them into the
 * activity's fields. Each lookup is required, so a missing or wrongly typed view fails during
 * construction; unbind nulls both fields and its own target reference.
 */
package com.brivitro.families.ztofamilies.business.setting.voice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivitro.componentlib.widget.SettingActionTab;
import com.brivitro.framework.zrn.R;

public class VoiceSettingActivity_ViewBinding implements Unbinder {
  public VoiceSettingActivity target;

  @UiThread
  public VoiceSettingActivity_ViewBinding(VoiceSettingActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTabVoiceSetting = Utils.findRequiredViewAsType(source, R.id.sa_voice_setting, "field 'mTabVoiceSetting'", SettingActionTab.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceSettingActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTabVoiceSetting = null;
  }
}
