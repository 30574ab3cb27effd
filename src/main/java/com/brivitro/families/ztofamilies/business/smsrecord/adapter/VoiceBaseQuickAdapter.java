/*
 * Adapter for voice log rows inflated from item_voice_log. Binding sets no data on the row; it
 * only registers the failed-reason area, so taps there reach the adapter's item child click
 * listener.
 */
package com.brivitro.families.ztofamilies.business.smsrecord.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.marketdomin.entity.result.VoiceLogResp;

import java.util.List;

public class VoiceBaseQuickAdapter extends BaseQuickAdapter<VoiceLogResp.VoiceNoticeInfoListDTO, BaseViewHolder> {


    public VoiceBaseQuickAdapter(@Nullable List<VoiceLogResp.VoiceNoticeInfoListDTO> data) {
        super(R.layout.item_voice_log, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, VoiceLogResp.VoiceNoticeInfoListDTO voiceNoticeInfoListDTO) {
        holder.addOnClickListener(R.id.linearFailedReason);
    }
}
