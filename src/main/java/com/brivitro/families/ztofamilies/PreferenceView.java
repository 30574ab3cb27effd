package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.OcrLocalResult;
import com.brivitro.marketdomin.entity.result.setting.SmsTemplateResult;

import java.util.List;

/**
 * A screen of the inbound preferences as the SMS view models see it: the station's SMS templates of
 * a type, and its message settings (which SmsSettingViewModel reports as a {@link CommonView}).
 * Each screen takes the calls it shows.
 */
public interface PreferenceView extends CommonView {

    default void showToast(String msg) {
    }

    /** Whether notices are sent by hand after an inbound (the manual send switch). */
    default void onHandModeChanged(boolean isHandEntry) {
    }

    default void onSmsSwitchChanged(String smsType, boolean enabled) {
    }

    default void onOcrResultsLoaded(List<OcrLocalResult> results) {
    }

    /** A template was applied or deleted: the list is loaded again. */
    default void onDataRefreshed() {
    }

    /** The templates of the type asked for, with the one in use (the default). */
    default void onSmsTemplateLoaded(SmsTemplateResult templateResult) {
        onTemplatesLoaded(templateResult);
    }

    default void onTemplatesLoaded(SmsTemplateResult result) {
    }

    default void onAutoPrintChanged(boolean enabled) {
    }

    @Override
    default void setMainSwitchChecked(boolean isChecked) {
        onSmsSwitchChanged("SMS", isChecked);
    }

    @Override
    default void setManualSwitchChecked(boolean isChecked) {
        onHandModeChanged(isChecked);
    }

    @Override
    default void updateSwitchStatuses(List<OcrLocalResult> ocrLocalResults) {
        onOcrResultsLoaded(ocrLocalResults);
    }

    @Override
    default void setSwitchStatus(String typeCode, boolean isChecked) {
        onSmsSwitchChanged(typeCode, isChecked);
    }

    @Override
    default void showMessage(String message) {
        showToast(message);
    }
}
