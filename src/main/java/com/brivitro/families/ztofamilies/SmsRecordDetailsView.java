package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.SmsRecordDetailsResult;
import com.brivitro.marketdomin.entity.result.VoiceLogResp;

/** A notice record's page, as SmsRecordDetailsPresenter answers it. */
public interface SmsRecordDetailsView {

    void showVoiceLogs(VoiceLogResp voiceLogResp);

    void showDetails(SmsRecordDetailsResult details);

    void showToast2(String message);
}
