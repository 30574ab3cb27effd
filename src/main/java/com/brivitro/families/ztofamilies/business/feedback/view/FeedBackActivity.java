/*
 * Screen for sending usage feedback: the user picks a type, edits a mobile number prefilled from
 * the current user, writes content and submits. The injected presenter loads the types and calls
 * back showTypeList, which builds the type sheet. Submitting goes through the presenter, and
 * onSubmitSuccess shows a success dialog. A delayed runnable then dismisses that dialog and
 * finishes the activity. The toolbar's right text opens the history screen.
 */
package com.brivitro.families.ztofamilies.business.feedback.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.brivitro.families.ztofamilies.FeedBackPresenter;
import com.brivitro.families.ztofamilies.FeedBackView;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.RouterManager;
import com.brivitro.families.ztofamilies.RxViewUtil;
import com.brivitro.families.ztofamilies.StatusBarUtils;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.base.FBaseActivity;
import com.brivitro.families.ztofamilies.business.feedback.dialog.FeedBakDialog;
import com.brivitro.families.ztofamilies.business.feedback.dialog.SlecteFeedBacktTypeDialog;
import com.brivitro.framework.zrn.R;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.router.annotation.Router;

import java.util.List;
import java.util.concurrent.TimeUnit;

//反馈入口
@Router(path = "kdcs://zrn/main/UsageFeedback")
public class FeedBackActivity extends FBaseActivity implements FeedBackView {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.toolbar_right_text)
    public TextView toolbarRightText;
    @BindView(R.id.textViewSelectType)
    public TextView textViewSelectType;
    @BindView(R.id.editTextMobile)
    public EditText editTextMobile;
    @BindView(R.id.buttonSave)
    public Button buttonSave;
    @BindView(R.id.editTextContent)
    public EditText editTextContent;
    @BindView(R.id.layoutTypeSelect)
    public RelativeLayout layoutFeedBack;

    /**
     * Set by buildComponent().inject in initView, and needed before loadTypes is called there.
     */
    public FeedBackPresenter presenter;

    public static void navigateToFeedback(Context context) {
        RouterManager.getInstance().build("USAGE_FEED_BACK").navigation();
    }

    /**
     * Stays null until showTypeList runs. onTypeClick uses null to tell that the types have not
     * loaded.
     */
    public Dialog typeDialog;
    public Dialog feedBakDialog;
    public Handler handler = new Handler();
    /**
     * Posted by onSubmitSuccess to close the success dialog and end the screen. onDestroy removes
     * it so it cannot run after destruction.
     */
    public Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            feedBakDialog.dismiss();
            finish();
        }
    };
    /**
     * Holds the code of the chosen type, which is sent with each submission. It is empty until a
     * tag is clicked.
     */
    public String feedbackType = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override public void initView(Bundle savedInstanceState) {
        // Injection must come first because the next line already uses presenter.
        buildComponent().inject(this);
        presenter.loadTypes();
        setupToolbar(toolbar, R.color.colorWhite, ResourceUtils.getString(R.string.feedback_title),
                R.color.toolbar_title_text);
        // 设置状态栏颜色与模式
        StatusBarUtils.setStatusBarColor(FeedBackActivity.this, ResourceUtils.getColor(R.color.status_bar_light));
        StatusBarUtils.setLightMode(FeedBackActivity.this);
        layoutFeedBack.setOnClickListener(this::onTypeClick);

        // throttleFirst passes only the first click in each one-second window, so quick repeated
        // taps produce a single submit.
        RxViewUtil.clicks(buttonSave).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onSaveClick);

        // Prefills the number from the current user's info, and the user may edit it before
        // saving.
        editTextMobile.setText(UserManager.getInstance().getUserInfo().getMobile());

        toolbarRightText.setText("反馈记录");

        toolbarRightText.setOnClickListener(this::onHistoryClick);

        // Created once here and reused by every onSubmitSuccess call.
        feedBakDialog = new FeedBakDialog(this);
    }

    private void onHistoryClick(View view) {
        launchActivityByClass(this, FeedBackHistoryActivity.class);
    }

    /**
     * Reads both fields at click time, so any edits made up to the tap are sent, together with the
     * current type code.
     */
    private void onSaveClick(Object o) throws Exception {
        presenter.submit(editTextMobile.getText().toString(), editTextContent.getText().toString(),
                feedbackType);
    }

    /**
     * If the types have not loaded yet, it shows a retry toast and asks the presenter to load them
     * again. Once showTypeList then sets typeDialog, the next tap opens the sheet.
     */
    private void onTypeClick(View v) {
        if (typeDialog != null) {
            typeDialog.show();
        } else {
            showToast("获取类型失败请重新点击");
            presenter.loadTypes();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        // Removes a pending dismissRunnable so that it cannot dismiss the dialog or call finish
        // after destruction.
        handler.removeCallbacks(dismissRunnable);
    }

    @Override
    public void showTypeList(final List<BaseInfoConfigEntity> list) {
        // Each call replaces any earlier sheet with one built from the new list.
        typeDialog = new SlecteFeedBacktTypeDialog()
                .createTypeDialog(this, list, new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout
                            parent) {
                        // The position indexes the same list the labels came from, so the code and
                        // the name belong to the same entry.
                        feedbackType = list.get(position).getCode();
                        textViewSelectType.setText(list.get(position).getName());
                        updateContentHint(list.get(position).getName());
                        typeDialog.dismiss();
                        // Returning false reports the click as not consumed by this listener.
                        return false;
                    }
                });
    }

    /**
     * A blank name leaves the current hint unchanged. One specific type name gets a hint that also
     * asks for the waybill number, and every other name gets the general hint.
     */
    public final void updateContentHint(String name) {
        if (StringUtils.isEmpty(name)) {
            return;
        }
        String hint = "请输入您的问题详细情况，谢谢";
        if (name.equals("短信发送成功未收到")) {
            hint = "请输入您问题的详情情况，并提供运单号，谢谢";
        }
        editTextContent.setHint(hint);
    }

    @Override
    public void onSubmitSuccess() {
        // The success dialog stays up for 1000 ms before dismissRunnable closes it and the
        // activity.
        feedBakDialog.show();
        handler.postDelayed(dismissRunnable, 1000L);
    }
}
