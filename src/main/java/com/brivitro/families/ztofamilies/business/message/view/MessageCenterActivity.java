package com.brivitro.families.ztofamilies.business.message.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.brivitro.families.ztofamilies.MessageCenterView;
import com.brivitro.families.ztofamilies.base.CommonFragmentPagerAdapter;
import com.brivitro.families.ztofamilies.base.FBaseActivity;
import com.brivitro.framework.original.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Hosts two message tabs and shows one unread badge per tab.
 */
public class MessageCenterActivity extends FBaseActivity implements MessageCenterView {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.slidingTabLayout)
    public SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    @BindView(R.id.imageViewUnread1)
    public ImageView imageViewUnread1;
    @BindView(R.id.imageViewUnread2)
    public ImageView imageViewUnread2;

    public static void launch(Context context) {
        Intent intent = new Intent(context, MessageCenterActivity.class);
        // NEW_TASK lets callers start this from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Index 1 opens the second tab, the system messages. Without this extra, initContent falls
        // back to 0, the first tab.
        intent.putExtra("selectIndex", 1);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    public void setAnnouncementUnread(boolean isUnread) {
        imageViewUnread1.setVisibility(isUnread ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSystemUnread(boolean isUnread) {
        imageViewUnread2.setVisibility(isUnread ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        int selectIndex = getIntent().getIntExtra("selectIndex", 0);
        setStatusBarColor(R.color.complaint_source_normal);
        setupToolbar(toolbar, R.color.message_toolbar_bg, "消息中心", R.color.message_toolbar_title);
        // Titles and fragments are matched by index. Reordering one list means reordering the
        // other, or the tab labels stop matching their pages.
        List<String> titles = Arrays.asList("通知公告", "系统消息");
        List fragments = new ArrayList<>();
        AnnouncementFragment fragment1 = new AnnouncementFragment();
        SystemMessageFragment fragment2 = new SystemMessageFragment();
        fragments.add(fragment1);
        fragments.add(fragment2);
        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        slidingTabLayout.setViewPager(viewPager);
        // The tab is selected only after the pager is linked, so the selection also moves the
        // pager.
        slidingTabLayout.setCurrentTab(selectIndex);
    }

}
