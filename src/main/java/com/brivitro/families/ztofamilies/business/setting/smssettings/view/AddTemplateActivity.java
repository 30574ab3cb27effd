/*
 * Screen for creating or editing an SMS or WeChat message template. Intent extras give the
 * template id (-1 means new), the type and the starting text, which is loaded with its
 * placeholders highlighted. Tags under the editor insert placeholder keys as spans at the cursor.
 * Each edit recounts characters through SmsTemplateManager, refreshes the message-count tip and
 * the "count/129" label, and toggles the save button. Saving validates, shows a preview, and on
 * confirm asks the presenter to save or update; the presenter answers through the TemplateView
 * callbacks, and success closes the screen with RESULT_OK.
 */
package com.brivitro.families.ztofamilies.business.setting.smssettings.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.text.HtmlCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.FilterTagAdapter;
import com.brivitro.families.ztofamilies.PlaceHolderSpan;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.RxViewUtil;
import com.brivitro.families.ztofamilies.ScannerHelper;
import com.brivitro.families.ztofamilies.SmsTemplateManager;
import com.brivitro.families.ztofamilies.StatusBarUtils;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.TemplatePresenter;
import com.brivitro.families.ztofamilies.TemplateView;
import com.brivitro.families.ztofamilies.UrlConstants;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.base.FBaseActivity;
import com.brivitro.families.ztofamilies.business.setting.smssettings.PreviewDialog;
import com.brivitro.families.ztofamilies.business.setting.smssettings.entity.PlaceHolder;
import com.brivitro.families.ztofamilies.business.webview.ZtoWebActivity;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.framework.zrn.R;
import com.brivitro.sso.utils.SsoTokenUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class AddTemplateActivity extends FBaseActivity implements TemplateView {

    /**
     * Substrings of the template_tip text drawn in the accent colour; only the last occurrence of
     * each is coloured.
     */
    public final String[] tipKeywords = {"64","14","20"};

    /**
     * Substrings coloured in the default message-count tip shown while the template has no counted
     * characters.
     */
    public final String[] smsCountKeywords = {"64", "1", "2"};

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.right_text)
    public TextView rightText;

    @BindView(R.id.tv_template_tip)
    public TextView mTextViewTip;

    @BindView(R.id.tv_template_et)
    public EditText mEditTextTemplate;

    @BindView(R.id.tv_sms_count)
    public TextView tvSmsCount;

    @BindView(R.id.tv_max_char)
    public TextView tvMaxChar;

    @BindView(R.id.tag_view)
    public TagFlowLayout mFlowLayout;

    @BindView(R.id.btn_save)
    public Button btnSave;

    public BaseInfoConfigDao mBaseInfoConfigDao;

    public DialogManager tipDialogHelper;

    public TemplatePresenter mPresenter;

    /**
     * Read from the intent in resolveTitle; -1 selects create, any other value selects update.
     */
    public long templateId;

    public PreviewDialog previewDialog;

    /**
     * Last count from SmsTemplateManager, refreshed on every text change and checked against the
     * 129 limit.
     */
    public int charCount;

    /**
     * Set by onSaveSuccess and read by finish to return RESULT_OK.
     */
    public boolean saved;

    public String templateType;

    /**
     * True from submitTemplate until the presenter calls setSaveEnabled(true), so typing meanwhile
     * cannot re-enable save.
     */
    private boolean submitting;

    private void openTemplateHelp() {
        ZtoWebActivity.startWithUrl(this, SsoTokenUtil.getInstance(App.getInstance()).appendUnionId(UrlConstants.TEMPLATE_HELP_URL));
    }

    /**
     * position indexes the same list given to the tag adapter; returning true marks the click
     * handled.
     */
    private boolean onPlaceHolderTagClick(List<PlaceHolder> placeHolders ,View view, int position, FlowLayout parent) {
        PlaceHolder holder = placeHolders.get(position);
        insertPlaceHolder(holder);
        return true;
    }

    /**
     * Runs as the Rx consumer of save clicks; the save itself happens only when the preview dialog
     * is confirmed.
     */
    private void onSaveClick(Object o) throws Exception {
        if (!validateContent()) return;
        showPreview(() -> saveTemplateAfterCheck());
    }

    public static void start(Activity activity, Intent intent) {
        intent.setClass(activity, AddTemplateActivity.class);
        // Request code 257; the caller gets RESULT_OK back only after a successful save.
        activity.startActivityForResult(intent, 257);
    }

    private void saveTemplateAfterCheck() {
        submitTemplate();
    }

    public final void submitTemplate() {
        // Disabled so a second submit cannot start. Text changes keep it disabled until the
        // presenter re-enables it through setSaveEnabled.
        submitting = true;
        btnSave.setEnabled(false);
        String template = StringUtils.format(mEditTextTemplate.getText().toString());
        // -1 means no existing template, so create; otherwise update the one with this id.
        if (-1L == templateId) {
            mPresenter.save(templateType, template);
        }else {
            // 此处update 接口
            mPresenter.update(templateType, templateId, template);
        }
    }

    public final void insertPlaceHolder(PlaceHolder placeHolder) {
        Editable editable = mEditTextTemplate.getText();
        String editTemplateText = editable.toString();
        //剩余字数
        int reminder = 129 - SmsTemplateManager.getInstance().countChars(editTemplateText, templateType);
        if (reminder < placeHolder.getHolderContent().length()) {
            return;
        }
        SpannableString spannableString = new SpannableString(placeHolder.getHolderKey());
        // The span covers exactly the key; exclusive bounds keep text typed at either edge out of
        // it.
        spannableString.setSpan(new PlaceHolderSpan(AddTemplateActivity.this, placeHolder.getResId()), 0, placeHolder.getHolderKey().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Inserted at the cursor, or at the start of a selection.
        editable.insert(mEditTextTemplate.getSelectionStart(), spannableString);
    }

    public final void showTipHighlight() {
        //设置标记
        String tempNum = ResourceUtils.getString(R.string.template_tip);
        SpannableStringBuilder builder = new SpannableStringBuilder(tempNum);
        int itemColor = ResourceUtils.getColor(R.color.colorD_FF9014);
        for (String keyword : tipKeywords) {
            // Keywords absent from the string are skipped.
            int index = tempNum.lastIndexOf(keyword);
            if (index != -1) {   //如果存在
                builder.setSpan(new ForegroundColorSpan(itemColor), index, index + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        mTextViewTip.setText(builder);
    }

    @Override
    public void showErrorDialog(String errorCode, String serverMsg) {
        String errorMsg = "";
        DialogConfig config = DialogConfigManager.getInstance().getDialogConfig();
        // 422 shows the server message, or a fallback when it is empty; 421 shows a fixed message;
        // other codes pass an empty message. The dialog's action opens the help page.
        if ("422".equals(errorCode)){
            errorMsg = TextUtils.isEmpty(serverMsg) ? ResourceUtils.getString(R.string.token_error_title) : serverMsg;
        } else if ("421".equals(errorCode)){
            errorMsg = ResourceUtils.getString(R.string.illegal_template_tip);
        }
        tipDialogHelper.show(config, () -> openTemplateHelp(), errorMsg, errorCode);
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
        // Only enabling clears submitting, so a disable leaves an in-flight submit marked.
        if (enabled) {
            submitting = false;
        }
        btnSave.setEnabled(enabled);
    }

    public final void showPreview(PreviewDialog.ConfirmListener confirmListener) {
        String template = mEditTextTemplate.getText().toString();
        // 模版为空
        if (StringUtils.isBlank(template)) {
            showToast(R.string.template_empty);
            return;
        }
        // Created once and reused; template and listener are replaced on each show, and preview
        // passes a null listener.
        if (previewDialog == null) {
            previewDialog = new PreviewDialog(this, templateType);
        }
        previewDialog.setTemplate(template);
        previewDialog.setConfirmListener(confirmListener);
        previewDialog.show();
    }

    @OnTextChanged(value = R.id.tv_template_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void editTemplateChanged(Editable editable) {
        // Also fires for programmatic changes such as the append in initView and placeholder
        // inserts.
        charCount = SmsTemplateManager.getInstance().countChars(editable.toString(), templateType);
        updateCountTip();
        // Prepends the count to "/129", e.g. 45 gives "45/129".
        tvMaxChar.setText(new StringBuilder("/")
                .insert(0, charCount)
                .append(129)
        );
    }

    public final void updateCountTip() {
        // An empty count disables save and restores the default tip.
        if (charCount <= 0) {
            setSaveEnabled(false);
            //设置标记
            String tempNum = ResourceUtils.getString(com.brivitro.componentlib.R.string.settings_sms_template_tip);
            SpannableStringBuilder spBuilder = new SpannableStringBuilder(tempNum);
            int itemColor = ResourceUtils.getColor(R.color.colorD_FF9014);
            for (String keyword : smsCountKeywords) {
                int index = tempNum.lastIndexOf(keyword);
                if (index != -1) {   //如果存在
                    spBuilder.setSpan(new ForegroundColorSpan(itemColor), index, index + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            tvSmsCount.setText(spBuilder);
        } else {
            // While a submit is in flight the button stays disabled.
            if (!submitting) {
                setSaveEnabled(true);
            }
            // One message per started block of 65: 64 gives 1, 65 gives 2, 130 gives 3.
            int length = charCount / 65;
            int smsCount = length + 1;
            StringBuilder builder = new StringBuilder();
            String color = "#FF9014";
            // The number is wrapped in a font tag so HtmlCompat renders it in the accent colour
            // inside the formatted string.
            builder.append("<font color=\"")
                    .append(color)
                    .append("\">")
                    .append(smsCount)
                    .append("</font>");
            String countTip = ResourceUtils.getString(R.string.template_sms_count, builder.toString());
            tvSmsCount.setText(HtmlCompat.fromHtml(countTip, 0));
        }
    }

    @Override
    public void finish() {
        // Without a successful save the activity keeps its default result.
        if (saved) {
            setResult(RESULT_OK);
        }
        super.finish();
    }

    @Override
    public void initView(@Nullable Bundle bundle) {
        // Injection comes first so the presenter and other injected members exist before use.
        buildComponent().inject(this);
        // resolveTitle also sets templateId and templateType from the intent, which the
        // placeholder lookup below needs.
        setupToolbar(mToolbar, R.color.colorWhite, resolveTitle(), R.color.colorD_3950C3);
        StatusBarUtils.setStatusBarColor(this, ResourceUtils.getColor(R.color.colorH_FFD854));
        StatusBarUtils.setLightMode(this);
        tipDialogHelper = new DialogManager(getSupportFragmentManager());
        rightText.setText(com.brivitro.componentlib.R.string.basic_preview);
        rightText.setTextColor(Color.parseColor("#3950C3"));
        // 模版
        String templateContent = getIntent().getStringExtra("template_content");
        List<PlaceHolder> filterHolders = SmsTemplateManager.getInstance().getPlaceHolders(templateType);
        SpannableStringBuilder builder  = ScannerHelper.buildHighlight(this, templateContent, filterHolders);
        // A null builder leaves the editor empty; appending fires editTemplateChanged and sets
        // charCount.
        if (null != builder) {
            mEditTextTemplate.append(builder);
        }
        showTipHighlight();
        updateCountTip();
        mFlowLayout.setAdapter(new FilterTagAdapter<PlaceHolder>(filterHolders) {
            @Override
            public View getView(FlowLayout parent, int position, PlaceHolder holder) {
                View layout = LayoutInflater.from(AddTemplateActivity.this).inflate(R.layout.item_template_holder, mFlowLayout, false);
                TextView name = layout.findViewById(R.id.tv_eg);
                name.setText(holder.getHolderName());
                AppCompatImageView imageView = layout.findViewById(R.id.icon);
                imageView.setImageResource(holder.getIcResId());
                return layout;
            }
        });
        mFlowLayout.setOnTagClickListener((view, position, parent) -> onPlaceHolderTagClick(filterHolders, view, position, parent));
        // throttleFirst drops taps within one second of an accepted one.
        RxViewUtil.clicks(btnSave).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onSaveClick);
    }

    public final boolean validateContent() {
        // Blank check uses the formatted text, the same form that submitTemplate sends.
        String template = StringUtils.format(mEditTextTemplate.getText().toString());
        if (StringUtils.isBlank(template)) {
            // 模版为空
            showToast(R.string.template_empty);
            return false;
        }
        if (129 < charCount) {
            // 超过最大字数
            showToast(R.string.input_template_too_long);
            return false;
        }
        return true;
    }

    public final String resolveTitle() {
        templateId = getIntent().getLongExtra("TEMPLATE_ID", -1L);
        templateType = getIntent().getStringExtra("TEMPLATE_TYPE");
        // SMS_TEMPLATE selects the SMS titles, any other type the WeChat ones; the id picks add or
        // edit.
        return StringUtils.isSameCode(templateType, "SMS_TEMPLATE")
                ? ResourceUtils.getString(-1L == templateId ? R.string.add_sms_template : R.string.edit_sms_template)
                : ResourceUtils.getString(-1L == templateId ? R.string.add_wechat_template : R.string.edit_wechat_template);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_template;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its work once the screen is gone.
        mPresenter.onDestroy();
    }

    @OnClick(R.id.right_text)
    public void preview() {
        if (!validateContent()) return;
        // Null listener: the preview has nothing to confirm.
        showPreview(null);
    }

    @Override
    public void onSaveSuccess() {
        saved = true;
        // Finishes after 1100 ms; saved makes finish return RESULT_OK.
        getMainHandler().postDelayed(this::finish, 1100L);
    }

}
