package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.OcrLocalResult;

import java.util.List;

/**
 * The message setting screen as its view model sees it: the SMS and manual-send switches, the
 * phone recognition switches ("OCR", "LOCAL"), and messages.
 */
public interface CommonView {

    void setMainSwitchChecked(boolean isChecked);

    void setManualSwitchChecked(boolean isChecked);

    void updateSwitchStatuses(List<OcrLocalResult> ocrLocalResults);

    void setSwitchStatus(String typeCode, boolean isChecked);

    void showMessage(String message);
}
