/*
 * Lets the user pick the network line the app uses from every domain in DomainRepository except
 * those of type 1. Each line's gateRtt is reset to -2, meaning checking, and every line is
 * speed-tested when the screen opens and again on the speed-test button. Each test's callback only
 * redraws the list. The adapter's listener reports a line, and its status is shown in the header
 * as checking, timed out or good, fair or poor by RTT. Tapping a row makes it the current domain
 * unless it already is or is still being tested.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import com.brivitro.families.ztofamilies.R;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.DomainManage;
import com.brivitro.families.ztofamilies.DomainRepository;
import com.brivitro.families.ztofamilies.EventDispatcher;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.StatusBarHelper;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.business.setting.adapter.LineAddressAdapter;
import com.brivitro.marketdata.dao.table.DomainUrlBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SwitchDomainFragment extends ZtoBaseFragment {

    public static final String TAG = SwitchDomainFragment.class.getSimpleName();

    /**
     * Binding for settings_frag_switch_domain, bound in initData.
     */
    public DomainManage binding;
    public List<DomainUrlBean> lineList = new ArrayList<>();
    public LineAddressAdapter lineAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.settings_frag_switch_domain;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarHelper.setup(getLifecycleActivity());
        dispatchEventSimple(StatusBarStyle.light, "网络切换", -1, -1);
        EventDispatcher.register(StatusBarStyle.light, activity);
        binding = (DomainManage) DataBindingUtil.bind(rootView);

        // Cleared first so that running initData again does not duplicate lines.
        lineList.clear();
        lineList.addAll(DomainRepository.getInstance().getAllDomains());
        //去掉类型是1的线路
        Iterator<DomainUrlBean> iterator = lineList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getType()== 1){
                iterator.remove();
            }
        }
        lineAdapter = new LineAddressAdapter(lineList);
        binding.lineList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.lineList.setAdapter(lineAdapter);

        // The header shows the current domain's name and "checking" until the adapter's listener
        // reports a line.
        binding.currentLine.setText(DomainRepository.getInstance().getCurrentDomain().getUrlGroupName());
        binding.networkState.setText("检测中...");
        lineAdapter.setListener(this::refreshLineStatus);
        binding.speedTest.setOnClickListener(this::onSpeedTestClick);
        lineAdapter.setOnItemChildClickListener(this::onLineSwitchClick);
        // Reset before testing, so every line reads as checking until its own result arrives.
        resetSpeedResults();
        testAllLines();

    }

    private void refreshLineStatus(DomainUrlBean bean) {
        showLineStatus(bean);
    }

    private void onSpeedTestClick(View view) {
        ToastUtils.show("网络测试中...");
        resetSpeedResults();
        lineAdapter.notifyDataSetChanged();
        testAllLines();
    }

    private void onLineSwitchClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.layout) {
            Logger.debug(TAG, "cb switch : " + position);
            // Compares by identity with the repository's current bean. Tapping the active line
            // forces its checkbox back on, so it cannot be unchecked.
            if (lineList.get(position) == DomainRepository.getInstance().getCurrentDomain()) {
                CheckBox cb = (CheckBox) view;
                if (!cb.isChecked()) {
                    cb.setChecked(true);
                }
                return;
            }
            // -2 means this line's test has not reported yet. Switching is refused and its
            // checkbox is cleared.
            if (lineList.get(position).getGateRtt() == -2) {
                ToastUtils.show("测速中,请稍后再切换");
                CheckBox cb = (CheckBox) view;
                if (cb.isChecked()) {
                    cb.setChecked(false);
                }
                return;
            }
            DomainRepository.getInstance().setCurrentDomain(lineList.get(position));
            ToastUtils.show("已选中" + lineList.get(position).getUrlGroupName());
            // Redraws every row so the previously active line's checkbox updates too.
            lineAdapter.notifyDataSetChanged();
        }

    }

    private void refreshList() {
        lineAdapter.notifyDataSetChanged();
    }

    @SuppressLint("CheckResult")
    public void testLineSpeed(DomainUrlBean line) {
        // refreshList runs when testSpeed calls back, and redraws all rows.
        DomainRepository.getInstance().testSpeed(line, () -> refreshList());
    }

    public final void resetSpeedResults() {
        for (DomainUrlBean line : lineList) {
            // -2 is the checking marker read by showLineStatus and onLineSwitchClick.
            line.setGateRtt(-2);
            line.setConsumeTime(-1L);
        }
    }

    public final void showLineStatus(DomainUrlBean line) {

        binding.currentLine.setText(line.getUrlGroupName());
        // -2 shows checking and -1 shows timeout. Otherwise the RTT chooses the message: 500 or
        // less is good, up to 1000 is fair, and anything higher is poor. For example, 750 is fair
        // and 1001 is poor.
        if (line.getGateRtt() == -2) {
            binding.networkState.setText("检测中...");
            return;
        } else if (line.getGateRtt() == -1) {
            binding.networkState.setText(HtmlCompat.fromHtml("<font color='#FF4A50'>检测超时</font>", 0));
            return;
        }

        int time = line.getGateRtt();
        if (time <= 500) {
            binding.networkState.setText(HtmlCompat.fromHtml("<font color='#3752C4'>当前网络良好</font>", 0));
        } else if (time <= 1000) {
            binding.networkState.setText(HtmlCompat.fromHtml("<font color='#FF741A'>当前网络一般</font>", 0));
        } else {
            binding.networkState.setText(HtmlCompat.fromHtml("<font color='#FF4A50'>当前网络较差</font>", 0));
        }
    }

    public final void testAllLines() {
        // Starts one test per remaining line, in list order.
        for (int i = 0; i < lineList.size(); i++) {
            testLineSpeed(lineList.get(i));
        }
    }

}
