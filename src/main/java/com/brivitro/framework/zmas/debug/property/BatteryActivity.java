/*
 * Shows the battery's charge percent, charging state, temperature and voltage, read on each
 * refresh from the sticky battery broadcast.
 */
package com.brivitro.framework.zmas.debug.property;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/** The debug menu's battery page: the battery's charge, state, temperature and voltage. */
public class BatteryActivity extends PropertyActivity {

    @Override
    protected String title() {
        return "电池";
    }

    @Override
    protected String read() {
        // Registering a null receiver for the sticky ACTION_BATTERY_CHANGED returns its last
        // intent without subscribing, so there is nothing to unregister.
        Intent battery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return "无电池信息";
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        // The percent is level scaled to 100, so level 45 of scale 50 gives 90; a scale of zero or
        // below shows the raw level. Temperature arrives in tenths of a degree, so 312 shows 31.2.
        return "电量: " + (scale > 0 ? level * 100 / scale : level) + "%\n"
                + "状态: " + (status == BatteryManager.BATTERY_STATUS_CHARGING ? "充电中"
                : status == BatteryManager.BATTERY_STATUS_FULL ? "已充满" : "未充电") + "\n"
                + "温度: " + battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f + " ℃\n"
                + "电压: " + battery.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) + " mV";
    }
}
