/*
 * Shows one SMS notice record passed in the launch intent and lets the user call the receiver,
 * retry a failed send, or place voice calls from the voice log list. initView injects the
 * presenter, fills the header from the parcelled SmsRecordEntity and asks the presenter for voice
 * logs and details, which come back through showVoiceLogs and showDetails. The receiver mobile
 * appears in the toolbar title only once showDetails runs, and the call icon reads it from that
 * title. Dialing goes through ConfirmCallDialog, whose confirmation comes back to onConfirm, which
 * requests the CALL_PHONE permission first.
 */
package com.brivitro.families.ztofamilies.business.smsrecord.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivitro.families.ztofamilies.BillCodeFormatter;
import com.brivitro.families.ztofamilies.DateFormatter;
import com.brivitro.families.ztofamilies.MessageHelper;
import com.brivitro.families.ztofamilies.PhoneValidator;
import com.brivitro.families.ztofamilies.ScreenUtils;
import com.brivitro.families.ztofamilies.SmsRecordDetailsPresenter;
import com.brivitro.families.ztofamilies.SmsRecordDetailsView;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.base.FBaseActivity;
import com.brivitro.families.ztofamilies.business.main.view.widget.ConfirmCallDialog;
import com.brivitro.families.ztofamilies.business.smsrecord.adapter.VoiceBaseQuickAdapter;
import com.brivitro.families.ztofamilies.view.common.dialog.CommonDialog;
import com.brivitro.framework.zrn.R;
import com.brivitro.marketdomin.entity.result.SmsRecordDetailsResult;
import com.brivitro.marketdomin.entity.result.SmsRecordEntity;
import com.brivitro.marketdomin.entity.result.VoiceLogResp;

import io.reactivex.functions.Consumer;

import java.util.Date;

import javax.inject.Inject;

public class SmsrecordDetailsActivity extends FBaseActivity implements SmsRecordDetailsView, ConfirmCallDialog.CallConfirmListener{

    /**
     * Released in onDestroy after the presenter is detached.
     */
    public MessageHelper messageHelper = new MessageHelper();

    /**
     * The extra key must match the one read in initView; SmsRecordFragment calls this with its
     * hosting activity.
     */
    public static void startDetailsActivity(Context context, SmsRecordEntity smsRecordEntity){
        Intent intent = new Intent(context, SmsrecordDetailsActivity.class);
        intent.putExtra("sms_record_entity", smsRecordEntity);
        context.startActivity(intent);
    }

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.iv_toolbar_right)
    public ImageView mToolbarRightIco;
    /**
     * Not bound by annotation; initView finds it as the toolbar's title view, and showDetails
     * fills it with the receiver's mobile.
     */
    public TextView receiverMobileView;
    @BindView(R.id.tv_billCode)
    public TextView mTextViewBillCode;
    @BindView(R.id.tv_sms_content)
    public TextView mTextViewContent;
    @BindView(R.id.tv_date)
    public TextView mTextViewDate;
    @BindView(R.id.tv_record_type)
    public TextView mTextViewSmsType;
    @BindView(R.id.tv_read_state)
    public TextView mTextViewReadState;
    @BindView(R.id.btn_retry)
    public ImageButton mImageButtonRetry;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    public SmsRecordEntity smsRecord;

    @Inject
    public SmsRecordDetailsPresenter mDetailsPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sms_record_details;
    }

    @Override
    public void initView(Bundle savedInstance) {
        // Injection comes first because mDetailsPresenter is used further down in this method.
        buildComponent().inject(this);
        // If the extra is missing, smsRecord stays null, so the header stays empty, no loads are
        // requested and retry does nothing.
        smsRecord = getIntent().getParcelableExtra("sms_record_entity");
        setupToolbar(mToolbar, R.color.colorWhite, "", R.color.toolbar_title_text);
        receiverMobileView = mToolbar.findViewById(R.id.tv_title);
        mToolbarRightIco.setImageResource(R.mipmap.sms_ic_call);
        mToolbarRightIco.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read from the title when tapped, so it is whatever showDetails
                // last set, or the initial empty title.
                String mobile = receiverMobileView.getText().toString();
                if(PhoneValidator.isValid(mobile)) {
                    new ConfirmCallDialog(SmsrecordDetailsActivity.this, mobile, SmsrecordDetailsActivity.this)
                            .show();
                }else{
                    // The dialog is given no cancel text, and its cancel callback does nothing.
                    new CommonDialog(SmsrecordDetailsActivity.this, "暂不支持拨打电话", null, "确定", new CommonDialog.ConfirmListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                    }).show();
                }
            }
        });
        if (smsRecord != null) {
            mTextViewBillCode.setText(BillCodeFormatter.format(smsRecord.getBillCode()));
            mTextViewContent.setText(smsRecord.getSmsTxt());
            String date = smsRecord.getGmtDate();
            // Both sides go through formatDate, so only the day is compared; a record sent today
            // is shown with the today prefix and formatTime of its time instead of the full date.
            if(DateFormatter.formatDate(date).equals(DateFormatter.formatDate(new Date()))){
                date = "今日 " + DateFormatter.formatTime(smsRecord.getGmtDate());
            }
            mTextViewDate.setText(date);
            mTextViewSmsType.setText(smsRecord.getSendName());
            // The retry button shows only when sendType is 1 or 2 and smsStatus is -1; INVISIBLE
            // keeps the button's space in the layout.
            if((smsRecord.getSendType() == 1 || smsRecord.getSendType() == 2) && smsRecord.getSmsStatus() == -1){
                mImageButtonRetry.setVisibility(View.VISIBLE);
            }else{
                mImageButtonRetry.setVisibility(View.INVISIBLE);
            }

            // Two separate requests keyed by the record id; their replies arrive through
            // showVoiceLogs and showDetails.
            mDetailsPresenter.loadVoiceLogs(smsRecord.getId());
            mDetailsPresenter.loadDetails(smsRecord.getId());
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    public VoiceBaseQuickAdapter voiceAdapter;

    @Override
    public void showVoiceLogs(VoiceLogResp voiceLogResp) {

        // Each reply builds a new adapter and replaces the previous one on the RecyclerView.
        voiceAdapter = new VoiceBaseQuickAdapter(voiceLogResp.getVoiceNoticeInfoList());
        voiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
           public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
               VoiceLogResp.VoiceNoticeInfoListDTO item = (VoiceLogResp.VoiceNoticeInfoListDTO) adapter.getData().get(position);
               // The row supplies the bill code and voice id, while the company code comes from
               // the response's smsInfoOut, which is the same for every row.
               mDetailsPresenter.makeVoiceCall(item.getBillCode(), voiceLogResp.getSmsInfoOut().getExpressComapnyCode(), item.getVoiceId());
           }
       });

        mRecyclerView.setAdapter(voiceAdapter);
    }

    @Override
    public void showDetails(SmsRecordDetailsResult details) {
        receiverMobileView.setText(details.getReceiveManMobile());
        String takeCodeRemarks = details.getTakeCodeRemarks();
        // With empty remarks the read-state view is GONE, so it takes no layout space.
        if(StringUtils.isEmpty(takeCodeRemarks)){
            mTextViewReadState.setVisibility(View.GONE);
        }else{
            mTextViewReadState.setText(takeCodeRemarks);
            mTextViewReadState.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showToast2(String message) {
        // Concatenating with an empty string turns a null message into the text "null".
        messageHelper.show("" + message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDetailsPresenter.detach();
        messageHelper.release();
    }

    @OnClick(R.id.btn_retry)
    public void onViewClicked() {
        // The retry button is bound whether or not a record arrived, so a click without one is
        // ignored.
        if(smsRecord == null){
            return;
        }
        mDetailsPresenter.retry(smsRecord.getBillCode(), smsRecord.getExpressComapnyCode(), smsRecord.getSmsType());
    }

    @Override
    public void onConfirm(String mobile) {
        // The call is placed only if the permission request emits true; otherwise a toast explains
        // that permission is needed.
        getToolbarHelper().request("android.permission.CALL_PHONE").subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@NonNull Boolean granted) throws Exception {
                if(granted){
                    ScreenUtils.callPhone(SmsrecordDetailsActivity.this, mobile);
                }else{
                    showToast(R.string.pic_preview_call_permission);
                }
            }
        });
    }
}
