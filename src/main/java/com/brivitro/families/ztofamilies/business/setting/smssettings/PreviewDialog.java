/*
 * Shows a preview of an SMS template in a dialog: placeholder tokens in braces are replaced with
 * coloured sample text, the visible characters are counted, and the matched placeholders are
 * listed in a RecyclerView. The constructor takes the placeholder list from SmsTemplateManager for
 * the given contents. setTemplate and setConfirmListener must be called before show. Dialog.show
 * runs onCreate on first display, which binds the views, sizes the panel and picks the button mode
 * from whether a listener is set. Only then does show call renderPreview, which needs both the
 * bound views and a non-null template.
 */
package com.brivitro.families.ztofamilies.business.setting.smssettings;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ScreenUtils;
import com.brivitro.families.ztofamilies.SmsTemplateManager;
import com.brivitro.families.ztofamilies.business.setting.adapter.PreviewAdapter;
import com.brivitro.families.ztofamilies.business.setting.smssettings.entity.PlaceHolder;
import com.brivitro.families.ztofamilies.view.common.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PreviewDialog extends BaseDialog {
    public Context context;
    public List<PlaceHolder> placeholders;
    public PreviewAdapter adapter;
    public String template;
    public PreviewDialog.ConfirmListener confirmListener;

    public PreviewDialog(@NonNull Context context, String contents) {
        super(context);
        this.context = context;
        this.placeholders = SmsTemplateManager.getInstance().getPlaceHolders(contents);
        adapter = new PreviewAdapter();
    }

    public void setConfirmListener(PreviewDialog.ConfirmListener listener) {
        this.confirmListener = listener;
    }
    public void setTemplate(String template) {
        this.template = template;
    }

    @BindView(R.id.ll_sms_preview)
    public LinearLayout llPreview;
    @BindView(R.id.titleText)
    public TextView tvContent;
    @BindView(R.id.guidelineBottom)
    public TextView mTextViewCount;
    @BindView(R.id.rv_sms_preview)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_sms_preview_cancel)
    public TextView mTxtCancle;
    @BindView(R.id.tv_confirm)
    public TextView mTxtOk;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_dialog_sms_preview);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        ButterKnife.bind(this);


        ViewGroup.LayoutParams layoutParams = llPreview.getLayoutParams();
        // Multiplying before dividing keeps the integer result close: a 1080 px wide screen gives
        // 8 * 1080 / 10 = 864 px.
        layoutParams.width = 8 * ScreenUtils.getScreenWidth(context) / 10;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        llPreview.setLayoutParams(layoutParams);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);

        mTxtOk.setOnClickListener(view -> onOkClick(view));
        // Without a listener the dialog is only informational: the cancel button is hidden and OK
        // just closes it.
        if (confirmListener == null) {
            mTxtCancle.setVisibility(View.GONE);
            mTxtOk.setText(R.string.basic_close);
        } else {
            mTxtOk.setText(R.string.basic_confirm);
            mTxtCancle.setOnClickListener(view -> onCancelClick(view));
        }
    }


    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * The dialog is dismissed before onConfirm runs, so the listener's work happens after the
     * dialog has started closing.
     */
    private void onOkClick(View view) {
        dismiss();
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }

    @Override
    public void show() {
        super.show();
        renderPreview();
    }


    public void renderPreview() {
        List<PlaceHolder> preview = new ArrayList<>();
        // The lazy group stops at the first closing brace, so "{a}{b}" yields "{a}" and "{b}"
        // rather than one match. m.group() includes the braces, so a holder key must include them
        // too to match.
        Pattern r = Pattern.compile("\\{(.*?)\\}");
        Matcher m = r.matcher(template);
        // The matcher walks the template as it was when matcher was called; reassigning template
        // below does not change what it finds. A key written twice, as in "{name} {name}", is
        // found twice and so added to preview twice, although the first replace already swapped
        // both places.
        while (m.find()) {
            String key = m.group();
            for (int i = 0; i < placeholders.size(); i++) {
                PlaceHolder item = placeholders.get(i);
                if (key.equals(item.getHolderKey())) {
                    preview.add(item);
                    String oldHolder = item.getHolderKey();
                    String newHolder = "<font color=\"#363BFb\">" + item.getHolderContent() + "</font>";
                    // The field itself is overwritten, so a later show renders from the coloured
                    // text, not from the raw template.
                    template = template.replace(oldHolder, newHolder);
                    break;
                }
            }
        }
        Spanned spanned = HtmlCompat.fromHtml(template, HtmlCompat.FROM_HTML_MODE_LEGACY);
        tvContent.setText(spanned);

        // Counts the visible characters after the font tags are parsed away, so the markup does
        // not add to the count. For 130 characters, size is 130 / 65 + 1 = 3. Exactly 65
        // characters already gives 2, and an empty text still counts as one message.
        int length = spanned.length();
        // message count: one more for every 65 characters
        int size = (length / 65) + 1;
        String applicantionsText = ResourceUtils.getString(R.string.settings_sms_template_sms_count_description,
            "<font color=\"#FF9014\">" + length + "</font>",
            "<font color=\"#FF9014\">" + size + "</font>");
        mTextViewCount.setText(HtmlCompat.fromHtml(applicantionsText, HtmlCompat.FROM_HTML_MODE_LEGACY));

        if (adapter != null) {
            adapter.setNewData(preview);
        }
        // The list is hidden when no placeholder matched, and nothing here shows it again.
        if (preview.isEmpty()) {
            if (mRecyclerView != null) {
                mRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    public interface ConfirmListener {
        void onConfirm();
    }


}
