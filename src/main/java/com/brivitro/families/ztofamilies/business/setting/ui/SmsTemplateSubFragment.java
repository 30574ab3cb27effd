/*
 * Shows one category of SMS templates in a pull-to-refresh list, under a header that previews the
 * default template with its placeholders highlighted and an SMS count. The integer type from the
 * newInstance arguments chooses two things: the value passed to the view model's loadTemplates,
 * and the string name sent to apply, the preview dialog and the editor. The view model answers
 * through onTemplatesLoaded. That method takes the default template out of the system and custom
 * lists, renders it in the header through renderPreview, and rebuilds the adapter with the default
 * first. Row buttons reach delete, edit, preview or apply through onItemClick.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.basiclib.widget.itemDecoration.HorizontalDividerItemDecoration;
import com.brivitro.families.ztofamilies.terminalbusiness.tools.DensityUtil;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.PreferenceView;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.SmsTemplateManager;
import com.brivitro.families.ztofamilies.SmsTemplateViewModel;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.base.ZtoBaseListFragment;
import com.brivitro.families.ztofamilies.business.setting.adapter.PreviewAdapter;
import com.brivitro.families.ztofamilies.business.setting.adapter.SmsTemplateAdapter;
import com.brivitro.families.ztofamilies.business.setting.smssettings.PreviewDialog;
import com.brivitro.families.ztofamilies.business.setting.smssettings.entity.PlaceHolder;
import com.brivitro.families.ztofamilies.business.setting.smssettings.view.AddTemplateActivity;
import com.brivitro.families.ztofamilies.databinding.FragmentSmsTmplateListBinding;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.view.common.dialog.CommonDialog;
import com.brivitro.framework.zrn.R;
import com.brivitro.marketdomin.entity.result.setting.SmsTemplateEntity;
import com.brivitro.marketdomin.entity.result.setting.SmsTemplateResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves as the list fragment and also as the view and click listener that the view model and
 * header call back. The header views are created once in initHeaderView and reused on every load.
 */
public class SmsTemplateSubFragment extends ZtoBaseListFragment<SmsTemplateEntity> implements PreferenceView, OnViewClickListener<Object> {

    /**
     * Bundle key under which newInstance stores the integer type that onFragmentInit reads back.
     */
    public static final String TEMPLATE_TYPE = "sms_template";

    public FragmentSmsTmplateListBinding binding;
    public PreviewDialog previewDialog;


    public PreviewAdapter previewAdapter;
    /**
     * Injected by the component built in onFragmentInit, and used from onActivityCreated onward,
     * so the injection has to run first.
     */
    public SmsTemplateViewModel mSmsTemplateViewModel;

    public ViewGroup headerView;
    public RecyclerView previewList;
    public TextView smsCountText;
    public TextView expandButton;
    public TextView previewContent;
    public LinearLayout previewLayout;

    /**
     * The integer type taken from the arguments. It stays 0 when the fragment has no arguments.
     */
    public int templateType;

    /**
     * The string name sent with apply, to the preview dialog and to the editor. It keeps
     * "SMS_TEMPLATE" when the type is outside 1 to 4 or no arguments were set.
     */
    public String templateTypeName = "SMS_TEMPLATE";

    /**
     * 根据模版类型构造不同的对象
     *
     * @param smsType
     */
    public static SmsTemplateSubFragment newInstance(int smsType) {
        SmsTemplateSubFragment fragment = new SmsTemplateSubFragment();
        Bundle bundle = new Bundle();
        // The type is read back only in onFragmentInit, so a fragment created without this method
        // loads type 0 under the default name.
        bundle.putInt(TEMPLATE_TYPE, smsType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onFragmentInit(Bundle savedInstanceState) {
        // Injection comes first because everything below, and every later action, goes through
        // mSmsTemplateViewModel.
        ComponentBuilder
                .builder()
                .appComponent(((App) activity.getApplication()).getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);

        Bundle arguments = getArguments();
        if (arguments != null) {
            templateType = arguments.getInt(TEMPLATE_TYPE);
            // Maps types 1 to 4 onto names. For example, newInstance(3) gives templateType 3 and
            // templateTypeName "REPLACE_SMS_TEMPLATE". A 5 keeps the field's initial name.
            switch (templateType) {
                case 1:
                    templateTypeName = "SMS_TEMPLATE";
                    break;
                case 2:
                    templateTypeName = "URGED_TEMPLATE";
                    break;
                case 3:
                    templateTypeName = "REPLACE_SMS_TEMPLATE";
                    break;
                case 4:
                    templateTypeName = "REPLACE_URGED_TEMPLATE";
                    break;
                default:
                    break;
            }
        }


        // The bound layout supplies refreshLayout and recyclerView to the base list class before
        // setupRecyclerView runs.
        binding = DataBindingUtil.bind(rootView);
        binding.setHandler(new DialogBinder<>(this));

        refreshLayout = binding.refreshLayout;
        recyclerView = binding.recyclerView;

        // initHeaderView creates the adapter and its header, so both exist by the time
        // setupRecyclerView runs.
        initHeaderView();
        setupRecyclerView();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // First load. Later pull-to-refresh loads go through loadData with the same type.
        mSmsTemplateViewModel.loadTemplates(templateType);
    }

    public void onItemChildClick(View view, Object t) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mSmsTemplateViewModel.clear();
    }

    @Override
    public void loadData() {
        mSmsTemplateViewModel.loadTemplates(templateType);
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        int colorSrc = R.color.transparent;
        // Transparent dividers of default_margin_12 size, including one after the last item, act
        // only as spacing between rows.
        return new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(colorSrc)
                .sizeResId(com.brivitro.componentlib.R.dimen.default_margin_12)
                .showLastDivider()
                .build();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sms_tmplate_list;
    }

    @Override
    public void onItemClick(View view, int position) {
        // A null item at the clicked position is ignored.
        SmsTemplateEntity entity = (SmsTemplateEntity) adapter.getItem(position);
        if (entity == null) {
            return;
        }
        // One listener serves four row buttons, told apart by view id. Note that tv_copy opens the
        // preview rather than copying.
        switch (view.getId()) {
//            删除
            case R.id.tv_delete:
                showDeleteConfirm(entity);
                break;
//            编辑模版
            case R.id.tv_edit:
                onEditTemplate(entity);
                break;
//            预览模版
            case R.id.tv_copy:
                showPreview(entity);
                break;
//            申请
            case R.id.tv_use:
                applyTemplate(entity);
                break;
            default:
                break;
        }
    }


    public final void applyTemplate(final SmsTemplateEntity template) {
        // Sends the type name, not the integer type, together with the chosen template.
        mSmsTemplateViewModel.apply(templateTypeName, template);
    }

    /**
     * 弹 框 样式
     * 确认操作
     * 内容
     * 按钮
     */
    public final void showDeleteConfirm(final SmsTemplateEntity entity) {
        // deleteTemplate runs with the entity's id only on confirm. Cancel just closes the dialog.
        String content = ResourceUtils.getString(R.string.settings_sms_template_delete_confirm);
        new CommonDialog(getContext(),
                content,
                "取消", "确定", new CommonDialog.ConfirmListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                mSmsTemplateViewModel.deleteTemplate(entity.getId());
            }

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    public final void showPreview(SmsTemplateEntity template) {
        String body = template.getBody();
        // A template with an empty body opens no dialog.
        if (StringUtils.isEmpty(body)) {
            return;
        }

        // The dialog is built once with the current templateTypeName and then reused. Later calls
        // only swap the body text.
        if (previewDialog == null) {
            previewDialog = new PreviewDialog(requireActivity(), templateTypeName);
        }

        previewDialog.setTemplate(body);
        previewDialog.show();
    }


    public final void onEditTemplate(final SmsTemplateEntity entity) {
        // Templates whose isApprove is 1 ask for confirmation before opening the editor. Any other
        // value opens it directly.
        if (1 == entity.getIsApprove()) {
            String content = ResourceUtils.getString(R.string.settings_sms_template_edit_approved);
            new CommonDialog(getContext(),
                    content,
                    "取消", "确定", new CommonDialog.ConfirmListener() {
                @Override
                public void onConfirm(Dialog dialog) {
                    dialog.dismiss();
                    openTemplateEditor(entity);
                }

                @Override
                public void onCancel(Dialog dialog) {
                    dialog.dismiss();
                }
            }).show();
        } else {
            openTemplateEditor(entity);
        }
    }

    public final void openTemplateEditor(SmsTemplateEntity entity) {
        // The extras carry the type name, id and current body under these exact keys for the
        // editor screen.
        Intent intent = new Intent();
        intent.putExtra("TEMPLATE_TYPE", templateTypeName);
        intent.putExtra("TEMPLATE_ID", entity.getId());
        intent.putExtra("template_content", entity.getBody());
        AddTemplateActivity.start(getLifecycleActivity(), intent);
    }

    @Override
    public void onTemplatesLoaded(SmsTemplateResult result) {

        // All three stay null for a null result. That gives an empty preview and passes null lists
        // to updateTemplateList.
        List<SmsTemplateEntity> sysTemplates = null;
        List<SmsTemplateEntity> customTemplates = null;
        SmsTemplateEntity defaultTemplate = null;

        if (null != result) {
            sysTemplates = result.getSysTemplate();
            customTemplates = result.getCustomTemplate();
            defaultTemplate = result.getDefaultTemplate();

            // Drops the first system template flagged as default; the default is shown instead at
            // the top, taken from getDefaultTemplate. The break right after remove stops the
            // for-each before its iterator steps over the changed list, so only one flagged item
            // is ever removed.
            if (null != sysTemplates) {
                for (SmsTemplateEntity item : sysTemplates) {
                    if (item.defaultTemplate()) {
                        sysTemplates.remove(item);
                        break;
                    }
                }
            }

            // Same single removal for the custom list.
            if (null != customTemplates) {
                for (SmsTemplateEntity item : customTemplates) {
                    if (item.defaultTemplate()) {
                        customTemplates.remove(item);
                        break;
                    }
                }
            }
        }

        // With no default, the preview renders an empty string, and the count line shows 0
        // characters and 1 message.
        String body = defaultTemplate == null ? "" : defaultTemplate.getBody();

        renderPreview(body, templateTypeName);
        updateTemplateList(defaultTemplate, sysTemplates, customTemplates);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    public void initHeaderView() {
        // Starts empty with load-more off. Rows arrive only through updateTemplateList.
        adapter = new SmsTemplateAdapter(Collections.emptyList());
        adapter.setEnableLoadMore(false);

        // Inflated without a parent and then attached as the adapter's header, so it scrolls with
        // the rows.
        headerView = (ViewGroup) LayoutInflater.from(requireActivity()).inflate(com.brivitro.componentlib.R.layout.settings_header_sms_template, null);

        previewAdapter = new PreviewAdapter();
        previewList = headerView.findViewById(R.id.sms_preview_list);
        previewList.setAdapter(previewAdapter);
        smsCountText = headerView.findViewById(R.id.sms_count_text);
        // The view with id divider is the block that the expand button shows and hides.
        previewLayout = headerView.findViewById(R.id.divider);
        expandButton = headerView.findViewById(R.id.sms_expand_button);
        previewContent = headerView.findViewById(R.id.sms_preview_content);

        expandButton.setOnClickListener(this::onViewClick);

        adapter.addHeaderView(headerView);
    }
    @Override
    public void onViewClick(View v) {
        if (v.getId() == R.id.sms_expand_button) {
            // When the block is GONE it is shown, the text switches to pack-up and the arrow
            // points up. Otherwise it is hidden with a down arrow. Bounds are set by hand because
            // setCompoundDrawables uses the drawable's bounds as given, here a 20dp square.
            if (previewLayout.getVisibility() == View.GONE) {
                previewLayout.setVisibility(View.VISIBLE);
                expandButton.setText(com.brivitro.componentlib.R.string.settings_sms_pack_up);
                Drawable right = ResourceUtils.getDrawable(com.brivitro.componentlib.R.drawable.basic_ic_arrow_up_18_black_selector);
                int drawableSize = DensityUtil.dp2px(20.0F);
                right.setBounds(0, 0, drawableSize, drawableSize);
                expandButton.setCompoundDrawables(null, null, right, null);
            } else {
                previewLayout.setVisibility(View.GONE);
                expandButton.setText(com.brivitro.componentlib.R.string.settings_sms_look_over_preview_value);
                Drawable right = ResourceUtils.getDrawable(com.brivitro.componentlib.R.drawable.basic_ic_arrow_down_18_black_selector);
                int drawableSize = DensityUtil.dp2px(20.0F);
                right.setBounds(0, 0, drawableSize, drawableSize);
                expandButton.setCompoundDrawables(null, null, right, null);
            }
        }
    }

    public final void renderPreview(String template, String type) {
        // Placeholder definitions for this template type; each key is compared with the braces
        // included.
        List<PlaceHolder> placeHolders = SmsTemplateManager.getInstance().getPlaceHolders(type);
        List<PlaceHolder> usingPlaceHolders = new ArrayList<>();

        // The non-greedy group matches each brace token on its own. For example, "Hi {a}, code
        // {b}" yields "{a}" and then "{b}" rather than one span from the first brace to the last.
        Pattern pattern = Pattern.compile("\\{(.*?)\\}");
        Matcher m = pattern.matcher(template);
        // The matcher walks the original text even though template is reassigned inside the loop.
        // Each known token is recorded, and every occurrence of it is replaced by its content
        // wrapped in a colour tag. Unknown tokens stay as they are.
        while (m.find()) {
            String holder = m.group();
            for (int i = 0, len = placeHolders.size(); i < len; i++) {
                PlaceHolder placeHolder = placeHolders.get(i);
                if (holder.equals(placeHolder.getHolderKey())) {
                    usingPlaceHolders.add(placeHolder);
                    template = template.replace(
                            placeHolder.getHolderKey(),
                            "<font color=\"#363BFb\">" +
                                    placeHolder.getHolderContent() +
                                    "</font>");
                    break;
                }
            }
        }

        // Flag 0 is the legacy HTML mode. The length below is taken from the rendered text, so
        // tags are not counted but placeholder contents are.
        Spanned result = HtmlCompat.fromHtml(template, 0);
        previewContent.setText(result);

        int length = result.length();
        // Integer division plus one. For example, 64 chars give 1, 65 give 2, 130 give 3, and an
        // empty preview gives 1.
        int smsCount = length / 65 + 1;

        // Both numbers are wrapped in colour tags, formatted into the string resource, and then
        // parsed as HTML again.
        String text = ResourceUtils.getString(com.brivitro.componentlib.R.string.settings_sms_template_sms_count_description,
                "<font color=\"#FF9014\">"
                        + length + "</font>",
                "<font color=\"#FF9014\">"
                        + smsCount + "</font>");

        smsCountText.setText(HtmlCompat.fromHtml(text, 0));

        // The header list shows only the placeholders found in this template.
        previewAdapter.setNewData(usingPlaceHolders);
    }

    public void updateTemplateList(SmsTemplateEntity defaultTemplate, List<SmsTemplateEntity> sysTemplates, List<SmsTemplateEntity> customTemplates) {
        // Nothing is rendered if refreshLayout has not been assigned.
        if (refreshLayout == null) {
            return;
        }

        // Stops the refresh spinner and lets the user pull again.
        refreshLayout.setRefreshing(false);
        // 启用下拉刷新
        refreshLayout.setEnabled(true);

        // Final order is the default, then system, then custom. For example, with 2 system, 3
        // custom and a default, the list reads default, s1, s2, c1, c2, c3.
        adapter.setNewData(sysTemplates);
        //添加自定义模版
        if (customTemplates != null) {
            adapter.addData(customTemplates);
        }

        //设置默认的模版显示在第一的位置
        if (defaultTemplate != null) {
            adapter.addData(0, defaultTemplate);
        }

        // The whole set comes in one result, so load-more stays off.
        adapter.setEnableLoadMore(false);
    }

    public void onNoData() {

    }
}
