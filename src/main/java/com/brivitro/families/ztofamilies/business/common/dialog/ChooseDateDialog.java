/*
 * Shows a centred dialog that lists date strings, optionally preceded by an "all dates" row and a
 * "last month" row. It reports the tapped entry with flags telling whether one of those two rows
 * was chosen. setDates puts the option labels at the front of the list, and onCreate copies the
 * list into the DateAdapter. The shared selectedIndex marks the checked row and is moved by taps,
 * setSelectedIndex, nextDate and previousDate. Those last three change only the index, so the
 * check mark moves once the adapter rebinds, for example through refresh.
 */
package com.brivitro.families.ztofamilies.business.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivitro.families.ztofamilies.ScreenUtils;
import com.brivitro.families.ztofamilies.view.RecyclerItemClickListener;
import com.brivitro.families.ztofamilies.view.common.dialog.BaseDialog;
import com.brivitro.framework.original.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 选择日期对话框。
 * 也可以选择显示所有日期
 */
public class ChooseDateDialog extends BaseDialog {

    public interface OnDateSelectListener {
        void onDateSelected(String date, boolean isShowAll, boolean isShowLastOneMonth);
    }

    public List<String> dates;
    public DateAdapter adapter;
    public OnDateSelectListener dateSelectListener;
    //选择所有列表
    public boolean showAllOption = true;
    //选择一个月列表
    public boolean showLastMonthOption = false;

    /**
     * Index into dates, option rows included. With the all-dates row at index 0, the first real
     * date is at 1.
     */
    public int selectedIndex = 0;

    public ChooseDateDialog(Context context) {
        super(context);
        dates = Collections.emptyList();
    }

    public ChooseDateDialog(Context context, boolean showAllOption) {
        super(context);
        this.showAllOption = showAllOption;
        dates = Collections.emptyList();
    }

    /**
     * Starts the selection at index 1. With both option rows that is the last-month row, and with
     * only the last-month row it is the first date.
     */
    public ChooseDateDialog(Context context, boolean showAllOption, boolean showLastMonthOption) {
        this(context, showAllOption);
        this.showLastMonthOption = showLastMonthOption;
        this.selectedIndex = 1;

    }

    /**
     * Moves one entry down and returns it. At the last index it throws instead, and selectedIndex
     * stays where it was.
     */
    public String nextDate() throws Throwable {
        if (selectedIndex == dates.size() - 1) {
            throw new Throwable("到底部了");
        } else {
            return dates.get(++selectedIndex);
        }
    }

    /**
     * Moves one entry up, option rows included. At index 0 it throws and the index is unchanged.
     */
    public String previousDate() throws Throwable {
        if (selectedIndex == 0) {
            throw new Throwable("到顶了");
        } else {
            return dates.get(--selectedIndex);
        }
    }

    /**
     * Copies dates into the adapter again and redraws. Because replaceItems ignores an empty or
     * null list, an empty dates list leaves the old rows on screen.
     */
    public void refresh() {
        adapter.replaceItems(dates);
        adapter.notifyDataSetChanged();
    }

    /**
     * 同步日期列表
     *
     * @param dates 日期列表
     */
    public void setDates(List<String> dates) {
        // When a different list is passed, the one held from an earlier call is emptied first.
        if (this.dates != dates) {
            this.dates.clear();
        }
        // Labels are inserted into the caller's own list, so that list must accept insertion. The
        // last-month label goes in first and the all-dates label in front of it, giving the order
        // all dates, last month, then the dates.
        if (showLastMonthOption) {
            dates.add(0, "最近一个月");
        }
        if (showAllOption) {
            dates.add(0, "所有日期"); //第一个“所有”的显示
        }
        // The dialog keeps the caller's list itself. The adapter copies it in onCreate and refresh.
        this.dates = dates;
    }


    public void setDateSelectListener(OnDateSelectListener dateSelectListener) {
        this.dateSelectListener = dateSelectListener;
    }

    /**
     * 设置用户当前选中的日期
     *
     * @param index 选中项的位置
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public int getCurrentIndex() {
        return selectedIndex;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_choose_date_dialog);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The dialog takes three quarters of each screen dimension; for example, a 1080 by 1920
        // pixel screen gives 810 by 1440.
        attributes.width = (int) (0.75 * ScreenUtils.getScreenWidth(getContext()));
        attributes.height = (int) (0.75 * ScreenUtils.getScreenHeight(getContext()));
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);

        // 更改标题
        TextView textViewTitle = findViewById(R.id.textViewTitle);
        textViewTitle.setText("选择日期");

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        adapter = new DateAdapter();
        adapter.replaceItems(dates);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(recyclerView, new RecyclerItemClickListener.ItemEventListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The index is stored before the callback, so the listener can read
                // getCurrentIndex. dateSelectListener must be set before any tap.
                selectedIndex = position;
                // The last-month row sits at 1 when the all-dates row precedes it and at 0
                // otherwise. For example, with only the last-month option, a tap at 0 passes
                // false, true.
                dateSelectListener.onDateSelected(adapter.getData().get(position),
                        showAllOption && position == 0, showLastMonthOption && position == (showAllOption ? 1 : 0));
                adapter.notifyDataSetChanged();
                dismiss();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }

    public class DateAdapter extends RecyclerView.Adapter<ViewHolder> {

        public List<String> items = new ArrayList<>();

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_date, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        /**
         * Null or empty input is ignored and the current rows are kept. Otherwise the items become
         * a copy, so later changes to the dialog's list appear only after another call.
         */
        public void replaceItems(List<String> dates) {
            if (dates == null || dates.isEmpty()) {
                return;
            }
            items.clear();
            items.addAll(dates);
            notifyDataSetChanged();
        }

        public List<String> getData() {
            return items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            String date = items.get(position);
            // Entries longer than five characters are cut to their first ten, so a date followed
            // by a time shows just the date. The option labels are at most five characters long
            // and appear whole.
            if (date.length() > 5) {
                holder.textViewDate.setText(date.substring(0, 10));
            } else {
                holder.textViewDate.setText(date);
            }
            // The today label marks the first real date, which comes after the option rows:
            // position 2 with both options, 1 with one option and 0 with none.
            if (showAllOption) { //如果显示所有
                if(showLastMonthOption){
                    holder.textViewToday.setVisibility(position == 2 ? View.VISIBLE : View.INVISIBLE);
                }else {
                    holder.textViewToday.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
                }
            } else {
                if(showLastMonthOption){
                    holder.textViewToday.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
                }else {
                    holder.textViewToday.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
                }

            }
            // The check mark follows selectedIndex, which shares the adapter's positions because
            // both count the option rows.
            holder.imageViewChoose.setVisibility(selectedIndex == position ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewDate)
        public TextView textViewDate;

        @BindView(R.id.textViewToday)
        public TextView textViewToday;

        @BindView(R.id.imageViewChoose)
        public ImageView imageViewChoose;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
