/*
 * Lets the user choose one of two home delivery modes with a radio group and stores the choice as
 * 1 or 2 under a device-scoped preference key. initData sets the title, renders the HTML
 * description and checks the button for the stored mode. The listener is attached only after that,
 * so the initial check does not write the value back.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;

import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.DeviceUtil;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.databinding.SettingsPrefHomeDeliveryBinding;
import com.brivitro.sso.utils.SVUtils;

public class HomeDeliverySettingFragment extends ZtoBaseFragment {

    public static final String TAG = HomeDeliverySettingFragment.class.getSimpleName();

    private SettingsPrefHomeDeliveryBinding binding;

    @Override
    public void initData(Bundle savedInstanceState) {
        dispatchEventSimple(StatusBarStyle.light, R.string.settings_home_delivery_mode, -1, -1);
        binding = DataBindingUtil.bind(rootView);

        String desc = ResourceUtils.getString(R.string.settings_home_delivery_mode_desc);
        binding.tvModeDesc.setText(HtmlCompat.fromHtml(desc, HtmlCompat.FROM_HTML_MODE_LEGACY));

        // Mode 1 is the default when nothing is stored; a stored value other than 1 or 2 leaves no
        // button checked.
        int curMode = SVUtils.getInt(getDeliveryModeKey(), 1);
        if (1 == curMode) {
            binding.rgMode.check(R.id.registerRb);
        } else if (2 == curMode) {
            binding.rgMode.check(R.id.receiveMobileRb);
        }
        binding.rgMode.setOnCheckedChangeListener(this::onModeChecked);
    }

    @Override
    public int getLayoutId() {
        return R.layout.settings_pref_home_delivery;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }

    private String getDeliveryModeKey() {
        // The stored value is read and written under the key returned by DeviceUtil.getScopedKey,
        // not under the bare name.
        return DeviceUtil.getScopedKey("home_delivery_mode");
    }

    /**
     * An id other than the two buttons writes nothing.
     */
    private void onModeChecked(RadioGroup group,int id) {
        if (R.id.registerRb == id) {
            SVUtils.put(getDeliveryModeKey(), 1);
        } else if (R.id.receiveMobileRb == id) {
            SVUtils.put(getDeliveryModeKey(), 2);
        }
    }

}
