/*
 * Renders expandable index cards. Each card has a title, a trend icon, a selector of three period
 * tags and, when expanded, a line chart of the item's values. convert sets the visibilities and
 * icons, then calls bindTags to wire the period selector and bindChartView to build the chart
 * through bindChart and computeZoomViewport. Clicking a tag maps its index to a period from 1 to
 * 3, stores it on the item through getData(), and reports it to the PeriodSelectListener given to
 * setListener.
 */
package com.brivitro.families.ztofamilies.business.account.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.brivitro.componentlib.R;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.model.PointValue;
import com.brivitro.families.ztofamilies.ExponentItem;
import com.zhy.view.flowlayout.TagAdapter;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.gesture.ZoomType;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.view.LineChartView;

public class StoreExponentAdapter extends BaseQuickAdapter<ExponentItem, BaseViewHolder> {

    /**
     * onTagSelected calls this with the value that getPeriodFor returned at bind time and the
     * newly chosen period.
     */
    public interface PeriodSelectListener {
        /**
         * 数据区间选择项变化
         *
         * @param position 资产指数数组 index
         * @param selectTabPeriod 选择的时间段值
         */
        void onPeriodSelected(int position, int selectTabPeriod);
    }

    /**
     * Read on each convert and passed to bindTags. With no listener set, a tag click neither
     * reports nor stores a period.
     */
    public PeriodSelectListener listener;
    /**
     * The label at index 0, 1 or 2 corresponds to period 1, 2 or 3 in bindTags and onTagSelected.
     */
    public List<String> periodLabels = new ArrayList<>();

    public void setListener(PeriodSelectListener listener) {
        this.listener = listener;
    }

    /** Hears a click on a child view of a row, with the row's item. */
    public interface ChildClickListener {
        void onChildClick(View view, Object item);
    }

    /**
     * Routes the library's item child click to the given listener, together with the item at the
     * clicked position.
     */
    public void setChildClickListener(ChildClickListener childClickListener) {
        setOnItemChildClickListener((adapter, view, position) -> childClickListener.onChildClick(view, getItem(position)));
    }

    public StoreExponentAdapter(List<ExponentItem> data) {
        super(R.layout.account_adapter_store_exponent, data);
        // The labels are added in the constructor, so the list holds all three before any row is
        // bound.
        periodLabels.add("近7日");
        periodLabels.add("近30日");
        periodLabels.add("近半年");
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ExponentItem item) {
        // setGone shows a view when the flag is true, so the chart and tags are visible only for
        // expanded items. The arrow icon flips with the same flag.
        helper.setGone(R.id.m_chart_view, item.isExpanded());
        helper.setGone(R.id.m_flow_period, item.isExpanded());
        helper.setImageResource(R.id.m_img_expanded, item.isExpanded() ? R.drawable.basic_ic_arrow_up_18_black : R.drawable.basic_ic_arrow_down_18_black);
        helper.setText(R.id.m_tv_title, item.getTitle());
        // The icon is made visible first because holders are reused. Trend 1, 2 and 3 pick the
        // rise, down and third icons, and any other trend hides the icon again.
        helper.setGone(R.id.m_img_asset_index, true);
        switch (item.getTrend()) {
            case 1:
                helper.setImageResource(R.id.m_img_asset_index, R.mipmap.account_store_exponent_ic_rise);
                break;
            case 2:
                helper.setImageResource(R.id.m_img_asset_index, R.mipmap.account_store_exponent_ic_down);
                break;
            case 3:
                helper.setImageResource(R.id.m_img_asset_index, R.mipmap.account_store_exponent_ic_);
                break;
            default:
                helper.setGone(R.id.m_img_asset_index, false);
                break;
        }
        bindTags(helper, listener, item.getPeriodFor(helper.getAdapterPosition()));
        bindChartView(helper, item);
    }

    public final void bindChartView(final BaseViewHolder helper, ExponentItem item) {
        // A collapsed item skips building the chart, since the chart view is hidden.
        if (!item.isExpanded()) {
            return;
        }
        LineChartView mChartView = helper.getView(R.id.m_chart_view);
        String[] labels = item.getXLabels();
        String[] values = item.getValues();
        bindChart(mChartView, labels, values);
    }

    public final void bindChart(LineChartView mChartView, String[] labels, String[] values) {
        // When labels or values are missing, the chart keeps whatever data it already had.
        if (labels == null || values == null) {
            return;
        }
        List<Line> lines = new ArrayList<>();//折线集合

        List<AxisValue> mAxisXValues = new ArrayList<>();
        List<PointValue> mPointValues = new ArrayList<>();
        // The number of points comes from the labels. A value that is missing at that index or not
        // a number is plotted as 0, so labels {a, b} with values {"3", "x"} give the points (0, 3)
        // and (1, 0).
        for (int i = 0; i < labels.length; i++) {
            try {
                mPointValues.add(new PointValue(i, Float.parseFloat(values[i])));
            } catch (Exception e) {
                mPointValues.add(new PointValue(i, 0));
            }
            AxisValue axisValue = new AxisValue(i);
            axisValue.setLabel(labels[i]);
            mAxisXValues.add(axisValue);
        }
        Line mLine = new Line(mPointValues);//折线的所有数据集合
        mLine.setColor(Color.parseColor("#A300FF"));//折线的颜色
        mLine.setShape(ValueShape.CIRCLE);//折线的点形状，圆
        mLine.setHasLabels(true);
        mLine.setCubic(false);
        mLine.setFilled(false);
        mLine.setHasLabelsOnlyForSelected(true);
        mLine.setHasLines(true);
        mLine.setHasPoints(true);
        lines.add(mLine);

        LineChartData mLineChartData = new LineChartData(lines);//折线所占的chart
        mLineChartData.setAxisXBottom(new Axis(mAxisXValues));//设置X轴及其标签，即横向标签
        mLineChartData.setAxisYLeft(null);

        mLineChartData.setBaseValue(Float.NEGATIVE_INFINITY);

        mChartView.setLineChartData(mLineChartData);//最终施加
        mChartView.setValueSelectionEnabled(true);

        // 上下留白：取最大值的15%，至少15
        int topPlus = 15;
        // The vertical padding is 15% of the largest parsable value, with a minimum of 15. A peak
        // of 200 gives 30, while a peak of 80 gives 12 and so stays at 15. Values that do not
        // parse are skipped here, not counted as 0.
        for (String value : values) {
            double floatValue;
            try {
                floatValue = Float.valueOf(value);
            } catch (Exception e) {
                continue;
            }
            floatValue *= 0.15;
            if (((int) (floatValue)) > topPlus) {
                topPlus = (int) floatValue;
            }
        }
        // The zoom type must be set before computeZoomViewport runs, because that method reads it
        // and then moves only the left and right edges.
        mChartView.setZoomType(ZoomType.HORIZONTAL);
        mChartView.setContainerScrollEnabled(true, ContainerScrollType.VERTICAL);
        mChartView.setInteractive(true);
        // The padded copy becomes the maximum viewport, and computeZoomViewport reads it back as
        // its bounds.
        Viewport mViewPort = new Viewport(mChartView.getMaximumViewport());
        //给定Viewport的一定高度
        mViewPort.bottom -= topPlus;
        mViewPort.top += topPlus;
        mViewPort.left -= 0.1;
        mViewPort.right += 0.1;
        mChartView.setMaximumViewport(mViewPort);
        // With more than seven points the chart starts zoomed to a fifth of its width at the left
        // end. Otherwise the whole range is shown. For ten points the padded x range is -0.1 to
        // 9.1, a width of 9.2, so zoom level 5 shows -0.1 to 1.74.
        if(mPointValues.size()>7)
            mChartView.setCurrentViewport(computeZoomViewport(mChartView, 0, mViewPort.centerY(), 5));
        else
            mChartView.setCurrentViewport(computeZoomViewport(mChartView, 0, mViewPort.centerY(), 1));
    }

    /**
     * Builds a viewport scaled by zoomLevel around (x, y) inside the chart's maximum viewport,
     * moving only the axes that the chart's zoom type allows. If (x, y) lies outside the maximum
     * viewport, an unchanged copy of it is returned.
     */
    public final Viewport computeZoomViewport(LineChartView chartView, float x, float y, float zoomLevel) {

        final Viewport maxViewport = chartView.getMaximumViewport();
        final Viewport zoomViewport = new Viewport(chartView.getMaximumViewport());

        if (maxViewport.contains(x, y)) {

            // zoomLevel is clamped between 1 and the chart's maximum zoom, so the window is never
            // larger than the maximum viewport.
            if (zoomLevel < 1) {
                zoomLevel = 1;
            } else if (zoomLevel > chartView.getMaxZoom()) {
                zoomLevel = chartView.getMaxZoom();
            }

            final float newWidth = zoomViewport.width() / zoomLevel;
            final float newHeight = zoomViewport.height() / zoomLevel;

            float left = x - newWidth / 2;
            // In chart coordinates top is above bottom, so top is y plus half the new height.
            float top = y + newHeight / 2;
            float right = x + newWidth / 2;
            float bottom = y - newHeight / 2;

            // A window that spills past an edge is shifted back inside and keeps its size.
            // bindChart passes x = 0, so the window normally ends up pinned to the left edge.
            if (left < maxViewport.left) {
                left = maxViewport.left;
                right = left + newWidth;
            } else if (right > maxViewport.right) {
                right = maxViewport.right;
                left = right - newWidth;
            }

            if (top > maxViewport.top) {
                top = maxViewport.top;
                bottom = top - newHeight;
            } else if (bottom < maxViewport.bottom) {
                bottom = maxViewport.bottom;
                top = bottom + newHeight;
            }

            ZoomType mZoomType = chartView.getZoomType();
            // Axes the zoom type does not cover keep the extent of the maximum viewport. Any other
            // zoom type returns the copy unchanged.
            if(ZoomType.HORIZONTAL_AND_VERTICAL==mZoomType) {
                zoomViewport.set(left, top, right, bottom);
            } else if(ZoomType.HORIZONTAL==mZoomType) {
                zoomViewport.left = left;
                zoomViewport.right = right;
            } else if(ZoomType.VERTICAL==mZoomType) {
                zoomViewport.top = top;
                zoomViewport.bottom = bottom;
            }
        }

        return zoomViewport;
    }


    /**
     * Does nothing when the flow layout already carries a view tag. The preselected tag is the
     * stored period minus one, so period 2 selects 近30日. The click handler captures this holder
     * and selectPeriod.
     */
    public final void bindTags(final BaseViewHolder helper, PeriodSelectListener callback, int selectPeriod) {
        TagFlowLayout flowLayout = helper.getView(R.id.m_flow_period);
        if (flowLayout.getTag() != null) {
            return;
        }
        TagAdapter<String> mTagAdapter = new TagAdapter<String>(periodLabels) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each label inflates its own TextView from the tag layout, without attaching it
                // to a parent.
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.account_store_exponent_tag,
                        null, false);
                tv.setText(s);
                return tv;
            }
        };
        mTagAdapter.setSelectedList(getData().get(helper.getPosition()).getPeriod() - 1);
        flowLayout.setAdapter(mTagAdapter);
        flowLayout.setOnTagClickListener(((view, position, parent1) -> onTagSelected(callback, selectPeriod, helper, view, position, parent1)));
    }

    private boolean onTagSelected(PeriodSelectListener callback, int selectPeriod, BaseViewHolder helper, View view, int position, FlowLayout parent) {
        // With no callback, a click neither maps nor stores a period. Positions 0, 1 and 2 become
        // periods 1, 2 and 3, and any other position gives -1.
        if (callback != null) {
            int period = -1;
            switch (position) {
                case 0:
                    period = 1;
                    break;
                case 1:
                    period = 2;
                    break;
                case 2:
                    period = 3;
                    break;
            }
            callback.onPeriodSelected(selectPeriod, period);
            // The new period is written back to the item at the holder's position, so the next
            // bind preselects its tag.
            getData().get(helper.getPosition()).setPeriod(period);
        }
        return true;
    }

}
