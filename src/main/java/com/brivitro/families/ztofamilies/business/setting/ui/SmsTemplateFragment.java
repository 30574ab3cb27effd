/*
 * Template screen with two tabs in a ViewPager, each a SmsTemplateSubFragment, plus a title and a
 * control that opens AddTemplateActivity. templateType picks both the title (inbound or urged) and
 * the type codes given to the sub fragments. Tab buttons and page swipes stay in step: clicking a
 * button moves the pager, and each page change restyles the buttons through updateTabStyle. onInit
 * fixes the order: injection, then initData, then initView.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.base.CommonFragmentPagerAdapter;
import com.brivitro.families.ztofamilies.business.setting.smssettings.view.AddTemplateActivity;
import com.brivitro.families.ztofamilies.databinding.SettingsFragSmsTemplateBinding;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.StatusBarUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 短信模版
 */

public class SmsTemplateFragment extends ZtoBaseFragment {

    public static final String TAG = SmsTemplateFragment.class.getSimpleName();

    @Autowired
    public String templateType;
    /**
     * String resource id for tabTitle, chosen in initData.
     */
    public int titleRes;

    public SettingsFragSmsTemplateBinding binding;
    /**
     * List for the first tab. It is reloaded after a successful return with request code 257.
     */
    public SmsTemplateSubFragment firstSubFragment;
    public SmsTemplateSubFragment secondSubFragment;

    @Override
    public int getLayoutId() {
        return R.layout.settings_frag_sms_template;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // Must run first, since initData and initView both read templateType.
        ServiceLocator.getInstance().inject(this);
        initData();
        initView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Only the first tab is reloaded; the second keeps its current
        // list.
        if (-1 == resultCode && 257 == requestCode) {
            firstSubFragment.loadData();
        }
    }

    /**
     * Passes templateType on as TEMPLATE_TYPE to the add screen.
     */
    private void onAddTemplateClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("TEMPLATE_TYPE", templateType);
        AddTemplateActivity.start(getLifecycleActivity(), intent);
    }

    private void onBackClick(View view) {
        goBack();
    }

    private void onFirstTabClick(View view) {
        binding.pager.setCurrentItem(0);
    }

    private void onSecondTabClick(View view) {
        binding.pager.setCurrentItem(1);
    }

    /**
     * titleText opens the add screen and actionText goes back. The two tab buttons move the pager,
     * whose listener then restyles them.
     */
    public final void bindClickListeners() {
        binding.titleText.setOnClickListener(this::onAddTemplateClick);
        binding.actionText.setOnClickListener(this::onBackClick);
        binding.buttonOne.setOnClickListener(this::onFirstTabClick);
        binding.buttonTwo.setOnClickListener(this::onSecondTabClick);
    }

    /**
     * Position 0 styles buttonOne as selected (size 18, bold, divider shown) and buttonTwo as
     * plain (size 14, footerDivider hidden). Any other position reverses this; for example,
     * position 1 makes buttonTwo bold and shows footerDivider.
     */
    public final void updateTabStyle(int position) {
        boolean isSelectedFirst = position == 0;
        binding.buttonOne.setSelected(isSelectedFirst);
        binding.buttonOne.setSelected(isSelectedFirst);
        binding.buttonOne.setTextSize(isSelectedFirst ? 18 : 14);
        binding.buttonOne.setTypeface(Typeface.defaultFromStyle(isSelectedFirst ? Typeface.BOLD : Typeface.NORMAL));
        binding.divider.setVisibility(isSelectedFirst ? View.VISIBLE : View.GONE);

        binding.buttonTwo.setSelected(!isSelectedFirst);
        binding.buttonTwo.setSelected(!isSelectedFirst);
        binding.buttonTwo.setTextSize(isSelectedFirst ? 14 : 18);
        binding.buttonTwo.setTypeface(Typeface.defaultFromStyle(isSelectedFirst ? Typeface.NORMAL : Typeface.BOLD));
        binding.footerDivider.setVisibility(isSelectedFirst ? View.GONE : View.VISIBLE);
    }

    public final void initData() {
        // The default title is the inbound one, and only URGED_TEMPLATE switches it.
        titleRes = R.string.settings_sms_setting_inbound_sms_template;
        if ("URGED_TEMPLATE".equals(templateType)) {
            titleRes = R.string.settings_sms_setting_urged_sms_template;
        }
        StatusBarUtils.setLightStatusBar(requireActivity());
    }

    public final void initView() {
        binding = (SettingsFragSmsTemplateBinding) DataBindingUtil.bind(rootView);
        // The binding's first pass sets the tab buttons' handler (none here); it runs now, so that
        // it does not clear the listeners that bindClickListeners sets on them below.
        binding.executePendingBindings();
        // Adds the status bar height to the container's top margin so its content starts below the
        // status bar.
        int height = getStatusBarHeight(requireContext());
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.container.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin + height, layoutParams.rightMargin, layoutParams.bottomMargin);
        binding.container.setLayoutParams(layoutParams);
        binding.tabTitle.setText(titleRes);

        // Tab titles come from a resource array, used in order alongside the two fragments.
        List<String> mTitles = Arrays.asList(ResourceUtils.getStringArray(R.array.templateCategory));
        List<Fragment> mFragments = new ArrayList<>();
        // SMS_TEMPLATE gives the sub fragments 1 and 3. Any other value, including URGED_TEMPLATE
        // or null, gives 2 and 4.
        firstSubFragment = SmsTemplateSubFragment.newInstance("SMS_TEMPLATE".equals(templateType) ? 1 : 2);
        secondSubFragment = SmsTemplateSubFragment.newInstance("SMS_TEMPLATE".equals(templateType) ? 3 : 4);
        mFragments.add(firstSubFragment);
        mFragments.add(secondSubFragment);

        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getChildFragmentManager(), mFragments, mTitles);
        binding.pager.setAdapter(adapter);
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The footer is shown only on the first page.
                binding.footerLayout.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                updateTabFromPage(SmsTemplateFragment.this, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        if ("URGED_TEMPLATE".equals(templateType)) {
            binding.titleText.setText(R.string.settings_sms_add_urged_template);
        }

        // ViewPager does not report its starting page through onPageSelected, so the initial tab
        // style is set here.
        updateTabStyle(0);
        bindClickListeners();
    }

    /**
     * Static bridge used by the anonymous page listener. It does the same as calling
     * updateTabStyle directly.
     */
    public static void updateTabFromPage(SmsTemplateFragment smsTemplateFragment, int position) {
        smsTemplateFragment.updateTabStyle(position);
    }
}
