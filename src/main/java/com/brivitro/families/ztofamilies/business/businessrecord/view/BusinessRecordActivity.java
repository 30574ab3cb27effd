/*
 * Screen with five tabs of business records for one chosen day. initView builds one
 * BusinessRecordFragment per type in a ViewPager, picks the opening tab from the Intent and asks
 * the presenter for the list of selectable dates. Once the dates arrive in showDateChooser the
 * date dialog exists, and the picker, previous and next controls all go through setDate, which
 * pushes the date to every fragment. Fragments report each load back through onDateChanged, the
 * presenter loads by that date, and showBusinessCount writes the counts into the tab titles.
 */
package com.brivitro.families.ztofamilies.business.businessrecord.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.brivitro.families.ztofamilies.BusinessRecordPresenter;
import com.brivitro.families.ztofamilies.BusinessRecordView;
import com.brivitro.families.ztofamilies.DateChangeListener;
import com.brivitro.families.ztofamilies.DateFormatter;
import com.brivitro.families.ztofamilies.EventTracker;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.StatusBarUtils;
import com.brivitro.families.ztofamilies.base.CommonFragmentPagerAdapter;
import com.brivitro.families.ztofamilies.base.FBaseActivity;
import com.brivitro.families.ztofamilies.business.common.dialog.ChooseDateDialog;
import com.brivitro.framework.zrn.R;
import com.brivitro.marketdomin.entity.result.BusinessAppCountResult;
import com.brivitro.router.annotation.Router;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

@Router(path = "kdcs://zrn/main/businessRecord")
public class BusinessRecordActivity extends FBaseActivity implements BusinessRecordView, DateChangeListener, ViewPager.OnPageChangeListener {

    /**
     * Sends the type's numeric code rather than the enum. initView maps the code back.
     */
    public static void start(Context context, BusinessRecordFragment.BusinessType type) {
        Intent intent = new Intent(context, BusinessRecordActivity.class);
        intent.putExtra("type", type.type);
        context.startActivity(intent);
    }

    @BindView(R.id.back)
    public ImageView back;

    @BindView(R.id.slidingTabLayout)
    public SlidingTabLayout slidingTabLayout;

    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    @BindView(R.id.textViewBeforeDate)
    public TextView textViewBeforeDate;

    @BindView(R.id.textViewDate)
    public TextView textViewDate;

    @BindView(R.id.textViewNextDate)
    public TextView textViewNextDate;

    @BindView(R.id.layoutChooseDate)
    public RelativeLayout layoutChooseDate;

    /**
     * The fragment list and the titles share one order: inbound, outbound, dispatch, bounce,
     * problem. Both initView and showBusinessCount rely on it.
     */
    public CommonFragmentPagerAdapter pagerAdapter;
    public List<BusinessRecordFragment> fragments;

    @Inject
    public BusinessRecordPresenter presenter;

    /**
     * Stays null until showDateChooser runs; every date control checks it before use.
     */
    public ChooseDateDialog dateDialog;

    /**
     * Full date-time string last sent to the fragments, starting as today at 00:00:00, the same
     * value each fragment defaults to.
     */
    public String selectedDate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_record;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        buildComponent().inject(this);
        StatusBarUtils.setColor(this, ResourceUtils.getColor(R.color.c_3169ec));
        StatusBarUtils.setTranslucent(this);
        // Title order must match the fragments added below, index for index.
        List<String> titles = Arrays.asList("入库", "出库", "上门派件", "退件", "问题件");
        fragments = new ArrayList<>();
        fragments.add(BusinessRecordFragment.newInstance(BusinessRecordFragment.BusinessType.inbound));
        fragments.add(BusinessRecordFragment.newInstance(BusinessRecordFragment.BusinessType.outbound));
        fragments.add(BusinessRecordFragment.newInstance(BusinessRecordFragment.BusinessType.dispatch));
        fragments.add(BusinessRecordFragment.newInstance(BusinessRecordFragment.BusinessType.bounce));
        fragments.add(BusinessRecordFragment.newInstance(BusinessRecordFragment.BusinessType.problem));
        pagerAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // A missing extra means inbound (code 1). The loop compares the extra with each enum code;
        // the codes are unique, so at most one matches, and an unknown code leaves select null.
        int type = getIntent().getIntExtra("type", BusinessRecordFragment.BusinessType.inbound.type);
        BusinessRecordFragment.BusinessType select = null;
        for (BusinessRecordFragment.BusinessType businessType : BusinessRecordFragment.BusinessType.values()) {
            if (type == businessType.type) {
                select = businessType;
            }
        }

        // Only outbound opens on its own tab (index 1). Every other type, including null, opens
        // the first tab, so a start with problem still shows inbound first.
        if (BusinessRecordFragment.BusinessType.outbound == select) {
            viewPager.setCurrentItem(1);
            EventTracker.getInstance().trackClick("Go_to_outbound_page_0070");
        } else
        {
            viewPager.setCurrentItem(0);
            EventTracker.getInstance().trackClick("Go_to_the_inbound_page_0049");
        }
        slidingTabLayout.setViewPager(viewPager);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // false fetches the dates without opening the picker, so the previous and next controls
        // can work before the picker is ever opened.
        presenter.loadDateList(false);
        textViewDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });

        textViewBeforeDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryBeforeDate();
            }
        });

        textViewNextDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryNextDate();
            }
        });
        selectedDate = DateFormatter.formatDate(new Date()) + " 00:00:00";
        textViewDate.setText(DateFormatter.formatDate(new Date()));
        // Registered last, so the setCurrentItem call above does not fire a tab-click event.
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Before the dates have loaded, the first tap requests them with true so the dialog opens once
     * it is built. Later taps reopen the existing dialog.
     */
    public final void showDatePicker() {
        if (dateDialog == null) {
            presenter.loadDateList(true);
        } else {
            dateDialog.show();
        }
    }

    /**
     * Ignored until the date list has arrived.
     */
    public final void queryBeforeDate() {
        if (dateDialog == null) {
            return;
        }
        // Stepping past the oldest date surfaces as a thrown exception, which is reported as a
        // toast. The dates run newest first, so the older date is the dialog's next row.
        try {
            setDate(dateDialog.nextDate());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            showToast("不能查询到更久的记录了");
        }
    }

    /**
     * Moves one row back in the dialog, toward newer dates. At the newest date the thrown
     * exception becomes a toast.
     */
    public final void queryNextDate() {
        if (dateDialog == null) {
            return;
        }
        try {
            setDate(dateDialog.previousDate());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            showToast("当前已是最新数据");
        }
    }

    /**
     * date must have at least 10 characters, or substring throws. The label shows the day part
     * after a leading space that separates it from the down-arrow drawable, which replaces the
     * label's earlier icon. Each fragment compares the date with its own and ignores a repeat.
     */
    public final void setDate(String date) {
        selectedDate = date;
        Drawable drawable = ResourceUtils.getDrawable(R.drawable.icon_new_date_down);
        // setCompoundDrawables draws nothing unless bounds are set, so the drawable is given its
        // minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textViewDate.setCompoundDrawables(drawable, null, null, null);
        textViewDate.setText(" " + date.substring(0, 10));
        for (BusinessRecordFragment fragment : fragments) {
            fragment.setDate(selectedDate);
        }
    }

    /**
     * Each call builds a fresh dialog from the new list, replacing any earlier one. A choice in
     * the dialog goes straight to setDate; the isToday and shouldUpdate flags are not used.
     */
    @Override
    public void showDateChooser(List<String> dates, boolean show) {
        dateDialog = new ChooseDateDialog(this, false);
        dateDialog.setDateSelectListener(new ChooseDateDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(String date, boolean isToday, boolean shouldUpdate) {
                setDate(date);
            }
        });
        dateDialog.setDates(dates);
        if (show) {
            dateDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    /**
     * Called by the fragments on each load and resume, so the presenter loads by whichever date
     * was last loaded.
     */
    @Override
    public void onDateChanged(String selectDate) {
        presenter.loadByDate(selectDate);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Indices follow the tab order set in initView, not the BusinessType codes.
        switch (i) {
            case 0:
                EventTracker.getInstance().trackClick("Inbound_Click_0050");
                break;
            case 1:
                EventTracker.getInstance().trackClick("Out_of_storage_Click_0051");
                break;
            case 2:
                EventTracker.getInstance().trackClick("Door_to_door_delivery_Click_0052");
                break;
            case 3:
                EventTracker.getInstance().trackClick("Returned_items_Click_0053");
                break;
            case 4:
                EventTracker.getInstance().trackClick("Problem_pieces_Click_0054");
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Builds the titles in the same tab order; for example, an enter count of 12 gives 入库(12).
     * setTitlesSilently swaps the titles, the two notify calls redraw the pager and the tab strip,
     * and setCurrentTab re-highlights the page the pager is on.
     */
    @Override
    public void showBusinessCount(BusinessAppCountResult data) {
        List<String> titles = new ArrayList<>();
        titles.add(String.format("入库(%s)", data.getEnterCount()));
        titles.add(String.format("出库(%s)", data.getLeaveCount()));
        titles.add(String.format("上门派件(%s)", data.getSendStockCount()));
        titles.add(String.format("退件(%s)", data.getRetreatCount()));
        titles.add(String.format("问题件(%s)", data.getProblemCount()));
        pagerAdapter.setTitlesSilently(titles);
        pagerAdapter.notifyDataSetChanged();
        slidingTabLayout.notifyDataSetChanged();
        slidingTabLayout.setCurrentTab(viewPager.getCurrentItem());
    }
}
