/*
 * Maps this module's layout ids to their binding classes. getDataBinder builds the binding for a
 * known layout id, and getLayoutId turns a root view tag of the form "layout/<name>_0" into the
 * layout id. The two arrays run in parallel, so the name at an index must belong to the layout at
 * the same index. Unknown ids and tags give null or 0.
 */
package com.brivitro.families.ztofamilies.terminalbusiness;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.ActivityBluetoothBinding;
import com.brivitro.families.ztofamilies.FragmentHomeCashierBinding;
import com.brivitro.families.ztofamilies.FragmentRegistInfoBinding;
import com.brivitro.families.ztofamilies.OperativeConfigBinding;
import com.brivitro.families.ztofamilies.OperativeManagementActivityBinding;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.RegistActivityBinding;
import com.brivitro.families.ztofamilies.RegistBinding;
import com.brivitro.families.ztofamilies.RegistGuideBinding;

/** The data binding registry of the terminal pages' layouts, which the app's registry collects. */
public class TerminalDataBinderMapper extends DataBinderMapper {

    /**
     * Same order as NAMES; adding a layout means adding to both arrays at the same index.
     */
    private static final int[] LAYOUTS = {R.layout.regist_activity, R.layout.regist_fragment_layout,
            R.layout.regist_info_fragment_layout, R.layout.regist_guide_activity,
            R.layout.operative_management_activity, R.layout.activity_bluetooth, R.layout.operative_config,
            R.layout.fragment_home_cashier};
    private static final String[] NAMES = {"regist_activity", "regist_fragment_layout",
            "regist_info_fragment_layout", "regist_guide_activity", "operative_management_activity",
            "activity_bluetooth", "operative_config", "fragment_home_cashier"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The component is not passed on; each binding is built from the view alone.
        if (layoutId == R.layout.regist_activity) {
            return new RegistActivityBinding(view);
        } else if (layoutId == R.layout.regist_fragment_layout) {
            return new RegistBinding(view);
        } else if (layoutId == R.layout.regist_info_fragment_layout) {
            return new FragmentRegistInfoBinding(view);
        } else if (layoutId == R.layout.regist_guide_activity) {
            return new RegistGuideBinding(view);
        } else if (layoutId == R.layout.operative_management_activity) {
            return new OperativeManagementActivityBinding(view);
        } else if (layoutId == R.layout.activity_bluetooth) {
            return new ActivityBluetoothBinding(view);
        } else if (layoutId == R.layout.operative_config) {
            return new OperativeConfigBinding(view);
        } else if (layoutId == R.layout.fragment_home_cashier) {
            return new FragmentHomeCashierBinding(view);
        }
        // Any other layout id gives null.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null for every multi-root request.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (int i = 0; i < NAMES.length; i++) {
            // For example, "layout/operative_config_0" matches index 6 and returns
            // R.layout.operative_config; tags with any other suffix never match.
            if (("layout/" + NAMES[i] + "_0").equals(tag)) {
                return LAYOUTS[i];
            }
        }
        // 0 for a tag that names none of the layouts listed here.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only id 0, the catch-all "_all", has a name here; every other id gives null.
        return id == 0 ? "_all" : null;
    }
}
