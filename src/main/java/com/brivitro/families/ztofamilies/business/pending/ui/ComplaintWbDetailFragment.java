/*
 * Shows one complaint work order and lets the user write and submit a handling result, transfer
 * the order, call either party or open a how-to page. onFragmentInit builds the view binding and
 * calls reloadDetail, and onLazyLoad asks the view model for the detail of _id. Results come back
 * through the ComplaintWbDetailView callbacks: onConfigLoaded fills the company map and bindDetail
 * stores the item and sets up the page. The status field chooses between an editable page (0) and
 * a read-only one (1). When an update, transfer or manager action succeeds, notifyStatusChanged
 * broadcasts a ComplaintStatusEvent so list screens reload.
 */
package com.brivitro.families.ztofamilies.business.pending.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.DateUtil;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.business.main.view.widget.ConfirmCallDialog;
import com.brivitro.families.ztofamilies.business.query.dialog.ManagerOrderDialog;
import com.brivitro.families.ztofamilies.business.query.dialog.TransferOrderDialog;
import com.brivitro.families.ztofamilies.business.webview.ZtoWebActivity;
import com.brivitro.families.ztofamilies.PermissionRequester;
import com.brivitro.families.ztofamilies.databinding.PendingFragCompalintWbDetailBinding;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.ComplaintStatusEvent;
import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.families.ztofamilies.ComplaintWbDetailViewModel;
import com.brivitro.families.ztofamilies.ScreenUtils;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.PhoneValidator;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.view.common.dialog.CommonDialog;
import com.brivitro.families.ztofamilies.ComplaintWbDetailView;
import com.brivitro.families.ztofamilies.UrlConstants;
import com.brivitro.families.ztofamilies.StatusBarUtils;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.pending.ComplaintWbItemBean;
import com.brivitro.sso.utils.SsoTokenUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportActivity;

public class ComplaintWbDetailFragment extends ZtoBaseFragment implements ComplaintWbDetailView<Object>, OnViewClickListener, ConfirmCallDialog.CallConfirmListener, View.OnTouchListener, TransferOrderDialog.TransferOrderListener, ManagerOrderDialog.ManagerOrderListener {
    public static final String TAG = ComplaintWbDetailFragment.class.getSimpleName();
    public PendingFragCompalintWbDetailBinding binding;
    public ComplaintWbDetailViewModel mDetailVm;

    /**
     * Route argument that bindDetail branches on: 0 means still pending and editable unless timed
     * out, 1 means already processed and shown read-only.
     */
    @Autowired
    public int status;
    /**
     * Route argument naming the order; loadDetail passes it to the view model.
     */
    @Autowired
    public String _id;
    /**
     * URL bound into the layout; when it arrives empty, bindDetail replaces it with the entry for
     * the item's company code.
     */
    @Autowired
    public String _logurl;
    /**
     * Last non-null item handed to bindDetail, and null until then. The phone and submit paths
     * check it, but loadTransferStatus assumes it is already set.
     */
    public ComplaintWbItemBean item;
    public EditText editText;
    public AppCompatImageView editIcon;
    public TextView wordCountText;
    public Context mContext;
    public TransferOrderDialog transferDialog;
    /**
     * At most one live timer; bindDetail cancels the previous one before starting another, and
     * onDestroy cancels the last.
     */
    public CountDownTimer countDownTimer = null;

    /**
     * Company code to resource map filled by onConfigLoaded. bindDetail reads it only for the URL
     * fallback, so the config must arrive before the detail for that fallback to find anything.
     */
    public Map<String, String> companyResources;

    @Override
    public int getLayoutId() {
        return R.layout.pending_frag_compalint_wb_detail;
    }

    @Override
    public void onFragmentInit(Bundle state) {
        ServiceLocator.getInstance().inject(this);

        ComponentBuilder.builder()
                .appComponent(((App) mActivity.getApplication()).getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);

        StatusBarUtils.fitStatusBar(mActivity);
        mContext = getContext();

        // initData and initView run before reloadDetail, so the map and the binding already exist
        // if callbacks arrive straight away.
        initData();
        initView();
        reloadDetail();
    }

    public final void initData() {
        companyResources = new HashMap<String,String>();
    }

    public final void initView() {
        dispatchEventSimple(StatusBarStyle.light, R.string.pending_complaint_wb_detail_title, -1, -1);
        binding = DataBindingUtil.bind(rootView);
        binding.setListener(new DialogBinder<>(this));
        // May still be empty here; bindDetail fills it once the item's company code is known.
        binding.setUrl(_logurl);
        editText = binding.edit;
        editIcon = binding.editIcon;
        wordCountText = binding.wordCount;
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The check uses trimmed text, so whitespace-only input counts as empty. The
                // pencil icon then shows, and 20dp of left padding keeps the hint clear of it.
                if (editable.toString().trim().length() == 0) {
                    editIcon.setVisibility(View.VISIBLE);
                    editText.setPadding(ScreenUtils.dp2px(getSupportActivity(ComplaintWbDetailFragment.this), 20.0F), 0, 0, 0);
                } else {
                    editIcon.setVisibility(View.GONE);
                    editText.setPadding(0, 0, 0, 0);
                }
                // The counter shows the trimmed length against 300, so " ab " displays "2/300".
                // The limit is not enforced here.
                wordCountText.setText(editable.toString().trim().length() + "/300");
            }
        });
        // The listener is needed so a long handling text can scroll inside the box (see onTouch).
        editText.setOnTouchListener(this);
    }

    @Override
    public void onLazyLoad(@Nullable Bundle savedInstanceState) {
        super.onLazyLoad(savedInstanceState);
        // Loads the detail for _id once the fragment is first shown; onFragmentInit has already
        // called reload separately.
        loadDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDetailVm.release();
        // The timer is cancelled so onTick stops writing into the binding after the fragment is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void bindDetail(ComplaintWbItemBean item) {
        // A null item is ignored, leaving the previous item and screen unchanged.
        if (item == null) {
            return;
        }
        this.item = item;
        binding.setItem(item);
        // complainSource must be non-null. Sources containing "95311" and items of bigType 3 get
        // the special source icon, and everything else gets the normal one.
        if (item.getComplainSource().contains("95311") || item.getBigType() == 3) {
            binding.complaintSource.setCompoundDrawablesWithIntrinsicBounds(getLifecycleActivity().getResources().getDrawable(R.mipmap.pending_ic_detail_source_95311), null, null, null);
        } else {
            binding.complaintSource.setCompoundDrawablesWithIntrinsicBounds(getLifecycleActivity().getResources().getDrawable(R.mipmap.pending_ic_detail_source_normal), null, null, null);
        }

        // Falls back to the company's configured resource, or null if onConfigLoaded has not yet
        // supplied that code.
        if (StringUtils.isEmpty(_logurl)){
            _logurl = companyResources.get(item.getCompanyCode());
            binding.setUrl(_logurl);
        }

        // The countdown runs only for bigType 3 items that have not timed out (isTimeOut 0) and
        // have a positive value. That value is the countdown length in ms; for example, 90000
        // gives 90 one-second ticks, and then the label hides.
        long timeout = DateUtil.toMillis(item.getTaskTimeout());
        if (item.getBigType() == 3 && item.getIsTimeOut() == 0 && timeout > 0) {
            binding.countdown.setVisibility(View.VISIBLE);
            // Rebinding the same fragment would otherwise leave two timers writing the same label.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new CountDownTimer(timeout, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String text = DateUtil.formatCountdown(millisUntilFinished);
                    binding.countdown.setText("倒计时：" + text);
                }

                @Override
                public void onFinish() {
                    binding.countdown.setVisibility(View.GONE);
                }
            }.start();
        } else {
            binding.countdown.setVisibility(View.GONE);
        }

        // Only canTransfer == 1 makes the transfer button active; any other value greys it out and
        // makes it unclickable.
        if (item.getCanTransfer() == 1) {
            binding.tranfer.setBackground(mContext.getResources().getDrawable(R.drawable.mail_bg_detail_page_tranfer));
            binding.tranfer.setTextColor(mContext.getResources().getColor(R.color.color_text_gray));
            binding.tranfer.setClickable(true);
        } else {
            binding.tranfer.setBackground(mContext.getResources().getDrawable(R.drawable.mail_bg_detail_page_cannt_tranfer));
            binding.tranfer.setTextColor(mContext.getResources().getColor(R.color.color_8c66));
            binding.tranfer.setClickable(false);
        }

        // For a pending order (0) that has timed out, the editor shows a fixed notice and is
        // locked, and the transfer, submit and message views are hidden. Otherwise the message is
        // shown only for a bigType 3 item with disposeStatus 0 and a non-blank message, and is
        // left as the layout had it in other cases.
        if (status == 0) {
            if (item.getIsTimeOut() == 1) {
                binding.edit.setTextColor(mContext.getResources().getColor(R.color.home_content_scrolled));
                binding.edit.setText(mContext.getResources().getString(R.string.overtime_not_manager_tranfer_to_headquarters));
                binding.edit.setFocusable(false);
                binding.edit.setEnabled(false);
                binding.tranfer.setVisibility(View.GONE);
                binding.commitProcessResult.setVisibility(View.GONE);
                binding.message.setVisibility(View.GONE);
            } else {
                if (item.getBigType() == 3 && item.getDisposeStatus() == 0 && !StringUtils.isBlank(item.getMessage())) {
                    binding.message.setVisibility(View.VISIBLE);
                    binding.message.setText(item.getMessage());
                }
            }
        } else if (status == 1) {
            binding.edit.setTextColor(mContext.getResources().getColor(R.color.color_call_mobile));
            binding.edit.setText(item.getDisposeContent());
            binding.edit.setFocusable(false);
            binding.edit.setEnabled(false);
            binding.tranfer.setVisibility(View.GONE);
            binding.commitProcessResult.setVisibility(View.GONE);
            binding.message.setVisibility(View.GONE);
        }
    }

    @Override
    public void onConfigLoaded(List<BaseInfoConfigEntity> configEntities) {
        String code;
        String resource;
        for (BaseInfoConfigEntity baseInfoConfigEntity : configEntities) {
            code = baseInfoConfigEntity.getCode();
            resource = baseInfoConfigEntity.getResource();
            companyResources.put(code, resource);
        }
    }

    @Override
    public void showManagerDialog(String employeeName, String message) {
        ManagerOrderDialog managerOrderDialog = new ManagerOrderDialog(mContext, employeeName);
        managerOrderDialog.setListener(this);
        managerOrderDialog.show();
    }

    @Override
    public void onDetailUpdated() {
        notifyStatusChanged();
    }

    /**
     * The event makes ComplaintWbListFragment.updateComplaintStatus reset to page 1 and reload.
     * onRightClick is called afterwards.
     */
    public final void notifyStatusChanged() {
        EventBusHelper.getInstance().post(new ComplaintStatusEvent());
        onRightClick();
    }

    @Override
    public void onError(String errorCode, String errorMessage) {

    }

    public final void loadDetail() {
        mDetailVm.loadDetail(_id);
    }

    public final void reloadDetail() {
        mDetailVm.reload();
    }

    // True when the text is taller than the visible area, so the edit box should scroll instead of its parent
    public final boolean canScrollText(EditText textView) {
        int textHeight = textView.getLayout().getHeight();
        int scrollY = textView.getScrollY();
        int viewHeight = textView.getHeight();
        // Maximum scroll offset of the text. For example, text 500px tall in a 300px view with
        // 20px top and bottom compound padding gives 500 - 300 + 40 = 240.
        int scrollDistance = textHeight - viewHeight + textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
        // Zero means the text exactly fits. A negative distance (text 200px: 200 - 300 + 40 = -60)
        // also yields false below, because 0 > 0 and 0 < -61 are both false.
        if (scrollDistance == 0) {
            return false;
        } else {
            // True once scrolled at all, or while the offset is still short of the bottom; with a
            // distance of 240 and scrollY 0, 0 < 239 gives true. The text must already be laid
            // out, since getLayout() is dereferenced.
            return scrollY > 0 || scrollY < scrollDistance - 1;
        }
    }

    public final void submitProcessResult() {
        if (item == null)
            return;
        // The raw, untrimmed text is sent along with the item's tid.
        Editable sText = editText.getText();
        String content = sText.toString();
        mDetailVm.submitProcessResult(item.getTid(), content);
    }

    @Override
    public void onTransferError(String errorMessage, String errorCode) {
        ToastUtils.show(errorMessage);
    }

    @Override
    public void onTransferFailed(String errorCode, String errorMessage) {
        if (transferDialog != null) {
            transferDialog.dismiss();
        }
        ToastUtils.show("转单失败");
    }

    @Override
    public void dismissTransferDialog() {
        if (transferDialog != null) {
            transferDialog.dismiss();
        }
    }

    @Override
    public void onTransferSuccess(Boolean result) {
        ToastUtils.show(mContext.getResources().getString(R.string.success_for_transfer_order));
        if (transferDialog != null) {
            transferDialog.dismiss();
        }
        notifyStatusChanged();
    }

    @Override
    public void loadTransferStatus() {
        mDetailVm.fetchTransferStatus(item.getTid(), item.getCompanyCode());
    }

    @Override
    public void onManagerSuccess(Boolean result) {
        ToastUtils.show(mContext.getResources().getString(R.string.manager_success));
        notifyStatusChanged();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // While the edit box has text to scroll, the parent is told not to intercept, so drags
        // scroll the text rather than the page. The request is released on ACTION_UP.
        if (view.getId() == R.id.edit && canScrollText(editText)) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning false lets the EditText still handle the event itself (cursor, focus,
        // scrolling).
        return false;
    }

    @Override
    public void onViewClick(View v) {
        // The phone cases do nothing until an item is bound. Each transfer click builds a new
        // dialog and keeps it in transferDialog so the transfer callbacks can dismiss it. The
        // submit case rejects only text of zero length before submitting.
        switch (v.getId()) {
            case R.id.phone_receive: {
                if (item != null) {
                    String phone = item.getReceiveManMobile();
                    callPhone(phone);
                }
                break;
            }
            case R.id.phone_send: {
                if (item != null) {
                    String phone = item.getCallingMobile();
                    callPhone(phone);
                }
                break;
            }
            case R.id.tranfer: {
                transferDialog = new TransferOrderDialog(mContext);
                transferDialog.setListener(this);
                transferDialog.show();
                break;
            }
            case R.id.commit_process_result: {
                if (binding.edit.getText().toString().length() == 0) {
                    ToastUtils.show(mContext.getResources().getString(R.string.write_process_result_please));
                } else {
                    submitProcessResult();
                }
                break;
            }
            case R.id.how_to_process: {
                String href = UrlConstants.HOW_TO_PROCESS_URL;
                // Appends the signed-in user's union id to the how-to URL before opening it in the
                // web activity.
                String url = SsoTokenUtil.getInstance(App.getInstance()).appendUnionId(href);
                ZtoWebActivity.startWithUrl(this.requireContext(), url);
                break;
            }
        }
    }

    public void callPhone(String phone) {
        // A valid number opens a confirm dialog whose confirmation calls back into onConfirm. Any
        // other number shows a notice whose OK button just dismisses it.
        if (PhoneValidator.isValid(phone)) {
            ConfirmCallDialog confirmCallDialog = new ConfirmCallDialog(mActivity,
                    phone, this);
            confirmCallDialog.show();
        } else {
            CommonDialog commonDialog = new CommonDialog(mActivity,
                    "暂不支持拨打电话", null, "确定", new CommonDialog.ConfirmListener() {
                @Override
                public void onConfirm(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onCancel(Dialog dialog) {

                }
            });
            commonDialog.show();
        }
    }

    @Override
    public void onConfirm(String phone) {
        // Asks for CALL_PHONE first, then dials only if it is granted and the number passes
        // validation again; either failure shows its own toast.
        new PermissionRequester(mActivity).request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@NonNull Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    if (PhoneValidator.isValid(phone)) {
                        ScreenUtils.dialPhone(getCallActivity(ComplaintWbDetailFragment.this), phone);
                    } else {
                        ToastUtils.show(R.string.pic_preview_number_error);
                    }
                } else {
                    ToastUtils.show(R.string.pic_preview_call_permission);
                }
            }
        });
    }

    /**
     * Static accessor used from the anonymous permission callback. It requires the host activity
     * to be a SupportActivity, or the cast throws.
     */
    public static SupportActivity getCallActivity(ComplaintWbDetailFragment call) {
        return (SupportActivity) call.mActivity;
    }

    /**
     * Same cast as getCallActivity, used by the text watcher to convert 20dp into pixels.
     */
    public static SupportActivity getSupportActivity(ComplaintWbDetailFragment speak) {
        return (SupportActivity) speak.mActivity;
    }

    @Override
    public void onDataBound(View view, Object data) {

    }
}
