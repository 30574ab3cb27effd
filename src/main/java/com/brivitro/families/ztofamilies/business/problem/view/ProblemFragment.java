/*
 * Collects waybill numbers for problem-parcel reporting from the camera scanner or the typed input
 * field, looks each one up through the presenter, and keeps the accepted ones in a list backed by
 * a local DAO. Scans, focus loss and the Done key all set isQuerying and call queryBill. The
 * presenter answers through onBillsFound, which adds a single hit directly or opens the company
 * picker for any other count, or through onRequestFailed. The report button submits the whole
 * list, and a WaybillStatusEvent clears both the list and the store. initData injects first,
 * because initView, initCompanyDialog and initRecyclerView all use the injected presenter and
 * DAOs.
 */
package com.brivitro.families.ztofamilies.business.problem.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lib.basiclib.widget.itemDecoration.HorizontalDividerItemDecoration;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.AudioFeedback;
import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.BillCodeFormatter;
import com.brivitro.families.ztofamilies.BillCodeValidator;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.terminalbusiness.tools.DensityUtil;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.families.ztofamilies.EventTracker;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.OcrPhoneTip;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.ProblemExpDao;
import com.brivitro.families.ztofamilies.ProblemPresenter;
import com.brivitro.families.ztofamilies.ProblemView;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ScanPresenter;
import com.brivitro.families.ztofamilies.ScanResult3;
import com.brivitro.families.ztofamilies.SpHelper;
import org.greenrobot.eventbus.Subscribe;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.WaybillStatusEvent;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.common.dialog.ChooseCompanyDialog;
import com.brivitro.families.ztofamilies.business.problem.adapter.ProblemExpressAdapter;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.IBaseScanFragment;
import com.brivitro.families.ztofamilies.databinding.FragmentProblemBinding;
import com.brivitro.marketdomin.entity.result.BillCodeInfoResult;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

public class ProblemFragment extends IBaseScanFragment implements ScanPresenter.ScanResultListener, Runnable, ProblemView, OnViewClickListener<Object> {

    public final AudioFeedback audioFeedback = AudioFeedback.getInstance();
    /**
     * Code and time of the last bill added to the list; onScanResult ignores the same code again
     * within 3000 ms of lastBillTime.
     */
    public String lastBillCode = "";
    public long lastBillTime = 0L;
    /**
     * Non-empty while a wrong-code hint period is running; onScanResult drops every scan until
     * run() clears it.
     */
    public String retryCode = "";
    /**
     * True from the moment a lookup is sent until a result or a reset arrives; scans that come in
     * meanwhile are ignored.
     */
    public boolean isQuerying = false;
    /**
     * Last scanned code after formatting; it is also written into the input field and used as the
     * query text.
     */
    public String formattedCode = "";

    public FragmentProblemBinding binding;
    @Inject
    public ProblemPresenter problemPresenter;
    public EditText inputEdit;
    @Inject
    public ProblemExpDao mProblemExpDao;
    @Inject
    public BaseInfoConfigDao mBaseInfoConfigDao;

    public ProblemExpressAdapter expressAdapter;
    public ChooseCompanyDialog companyDialog;

    /**
     * The picker is shown when a lookup returns several candidates. A selection dismisses it, then
     * rejects every company code except "ZTO" with a toast, and adds the bill otherwise.
     * Afterwards the header is set to that fixed company's name and logo.
     */
    public final void initCompanyDialog() {
        companyDialog = new ChooseCompanyDialog(getContext(), mBaseInfoConfigDao);
        companyDialog.setCompanySelectListener((info) -> {
            companyDialog.dismiss();
            if (!"ZTO".equals(info.getExpressCompanyCode())) {
                ToastUtils.show("问题件暂只支持登记中通快件");
                return;
            }
            addBillToList(info);
        });
        //问题件只展现中通，无需组合选择
        loadCompanyInfo("ZTO");
    }

    public final void initRecyclerView() {
        expressAdapter = new ProblemExpressAdapter(mProblemExpDao, mBaseInfoConfigDao);
        View emptyView = View.inflate(getContext(), R.layout.inbound_list_empty_item, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp(180.0F)));
        expressAdapter.setEmptyView(emptyView);
        // Deleting a row removes it from the DAO before the adapter, because the item is read from
        // the adapter by position. The count label is then rebuilt, e.g. 3 rows minus one gives
        // "全部上报(2)".
        expressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            BillCodeInfoResult r = expressAdapter.getData().get(position);
            mProblemExpDao.delete(r);
            expressAdapter.remove(position);
            binding.inboundListBinding.reportButton.setText("全部上报(" + expressAdapter.getData().size() + ")");
        });
        //竖直方向的LinearLayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.color_div)
                .sizeResId(R.dimen.default_divider_line_size)
                .build();
        binding.inboundListBinding.recyclerView.addItemDecoration(decoration);
        binding.inboundListBinding.recyclerView.setLayoutManager(mLayoutManager);
        binding.inboundListBinding.recyclerView.setAdapter(expressAdapter);
    }

    @Override
    public void resetInput() {
        isQuerying = false;
        if (inputEdit != null) inputEdit.setText("");
    }

    /**
     * Starts a 1000 ms wrong-code period during which scans are ignored.
     */
    public final void showRetryHint(String code) {
        postResetDelay(code, 1000);
    }

    /**
     * Stores the code in retryCode and schedules run() on the input view after the delay. The
     * earlier pending run() is removed first, so an older timer cannot end a newer period early.
     */
    public void postResetDelay(String code, int delay) {
        retryCode = code;
        if (inputEdit != null) {
            inputEdit.removeCallbacks(this);
            inputEdit.postDelayed(this, delay);
        }
    }

    /**
     * Looks up the display name and logo for a company code in the config DAO and shows them in
     * the input header.
     */
    public void loadCompanyInfo(String companyStr) {
        String companyName = mBaseInfoConfigDao.getCompanyName(companyStr);
        String companyLogo = mBaseInfoConfigDao.getCompanyLogo(companyStr);
        binding.numberInputBinding.tvCompanyName.setText(companyName);
        ImageLoader.load(binding.numberInputBinding.ivLogo, companyLogo);
    }

    /**
     * Resets the input first, so this runs even when the bill is rejected as a duplicate. A code
     * already in the list gives a toast and a sound. Otherwise the bill is appended, the count
     * label updated, the bill persisted, and it is stamped as the last bill for the 3-second
     * repeat filter.
     */
    public final void addBillToList(BillCodeInfoResult result) {
        resetInput();
        List<BillCodeInfoResult> list = expressAdapter.getData();
        for (BillCodeInfoResult r : list) {
            if (r.getBillCode().equals(result.getBillCode())) {
                ToastUtils.show(R.string.problem_wb_tip_code_exists);
                audioFeedback.playSound(80);
                return;
            }
        }
        expressAdapter.addData(result);
        binding.inboundListBinding.reportButton.setText("全部上报(" + expressAdapter.getData().size() + ")");
        mProblemExpDao.save(result);
        setLastBillCode(result.getBillCode());
    }

    //清除错误单号提示期
    @Override
    public void run() {
        retryCode = "";
    }

    @Override
    public void onBillsFound(List<BillCodeInfoResult> data) {
        if (data.size() == 1) {
            BillCodeInfoResult info = data.get(0);
            loadCompanyInfo(info.getExpressCompanyCode());
            if ("ZTO".equals(info.getExpressCompanyCode())) {
                addBillToList(info);
            } else {
                audioFeedback.playSound(41);
                ToastUtils.show("问题件暂只支持登记中通快件");
            }
        } else {
            companyDialog.show();
            companyDialog.setCompanies(data);
        }
        isQuerying = false;
    }

    @Override
    public void onItemClick(View view, Object o) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_problem;
    }

    /**
     * Hands the bound scanner view to the base class. It also empties the stored callback list so
     * that codes from an earlier visit are not removed by onResume.
     */
    public void initView() {
        binding = DataBindingUtil.bind(rootView);
        binding.inboundListBinding.setBackgroundColor(0xffffffff);
        scannerView = binding.scannerView;
        setScannerTitle("问题件上报", true, false);
        SpHelper.put("questionCallbackList", "");
        initPresenter();
        inputEdit = binding.numberInputBinding.etBillCode;
        //隐藏所有组合输入框
        binding.inboundListBinding.headerView.setVisibility(View.GONE);
        binding.inboundListBinding.footerView.setVisibility(View.GONE);

        binding.inboundListBinding.reportButton.setText("全部上报");

        inputEdit.setOnFocusChangeListener((view, hasFocus) -> {
            // Spaces are stripped only to test for emptiness; the query still sends the unstripped
            // text.
            String inputValue = inputEdit.getText().toString().replaceAll(" ", "");
            if (!hasFocus && !TextUtils.isEmpty(inputValue)) {
                isQuerying = true;
                problemPresenter.queryBill(inputEdit.getText().toString());
            }
        });
        inputEdit.setOnEditorActionListener((view, actionId, event) -> {
            // Unlike focus loss, the Done key queries whatever text is present, even when it is
            // empty.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                isQuerying = true;
                problemPresenter.queryBill(view.getText().toString());
                return true;
            }
            return false;
        });

        // Routes clicks in the list layout, including the report button, to onViewClick.
        binding.inboundListBinding.setClickListener(new DialogBinder<>(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Injection must come before registering and the init calls, since they dereference the
        // injected fields.
        ComponentBuilder.builder()
                .appComponent(((App) mActivity.getApplication()).getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
        EventBusHelper.getInstance().register(this);
        initView();
        initCompanyDialog();
        initRecyclerView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.getInstance().unregister(this);
        problemPresenter.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            EventTracker.getInstance().trackEvent("Go_to_the_issue_reporting_page_0144");
            String peopleCallBackList = SpHelper.get("questionCallbackList");
            if (TextUtils.isEmpty(peopleCallBackList)) {
                return;
            }
            JSONArray jsonArray = new JSONArray(peopleCallBackList);
            for (int i = 0; i < jsonArray.length(); i++) {
                String billCode = jsonArray.getString(i);
                List<BillCodeInfoResult> addressInfoAdapter = expressAdapter.getData();
                for (int j = 0; j < addressInfoAdapter.size(); j++) {
                    BillCodeInfoResult addressBookInfo = addressInfoAdapter.get(j);
                    if (addressBookInfo.getBillCode().equals(billCode)) {
                        mProblemExpDao.delete(addressBookInfo);
                        expressAdapter.remove(j);
                    }
                }
            }
            binding.inboundListBinding.reportButton.setText("全部上报(" + expressAdapter.getData().size() + ")");
            SpHelper.put("questionCallbackList", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewClick(View v) {
        if (v.getId() == R.id.report_button) {
            EventTracker.getInstance().trackClick("Problematic_pieces_to_report__Click_0145");
            problemPresenter.submitBills(expressAdapter.getData());
        }
    }

    @Override
    public void onRequestFailed(String tip, String errorStr, String code) {
        if ("700".equals(code)) {
            audioFeedback.playSound(84);
        } else if ("404".equals(code)) {
            audioFeedback.playSound(53);
        }
        ToastUtils.show(errorStr);
        postResetDelay(tip, 1500);
        resetInput();
    }

    public void onBackPressed() {
        goBack();
        new FragmentNavigator().navigate(requireContext(), 2);
    }

    @Override
    public void onScanResult(@Nullable byte[] bytes, @Nullable ArrayList<ScanResult3> list, @Nullable OcrPhoneTip ocrPhoneTip, long l, long l1) {
        if (list == null || list.size() == 0) return;

        String billCode = list.get(0).getBillCode();
        if (TextUtils.isEmpty(billCode)) {
            return;
        }
        //3秒内去除相同单号的重复识别
        if (!TextUtils.isEmpty(lastBillCode) && billCode.equals(lastBillCode) && System.currentTimeMillis() - lastBillTime < 3000L) {
            return;
        }
        //错误单号提示期间不处理
        if (!TextUtils.isEmpty(retryCode)) {
            return;
        }
        //判断是否应该当前单号
        if (!BillCodeValidator.isExpectedBill(billCode)) {
            showRetryHint(billCode);
            AudioFeedback.getInstance().stop();
            ToastUtils.showWarning(ResourceUtils.getString(R.string.scanner_wrong_bill_tip));
            return;
        }
        String inputText = inputEdit.getText().toString();
        if (!TextUtils.isEmpty(billCode) && billCode.equals(inputText) || isQuerying) {
            return;
        }
        audioFeedback.playSound(97);
        formattedCode = BillCodeFormatter.format(billCode);
        inputEdit.setText(formattedCode);
        isQuerying = true;
        problemPresenter.queryBill(formattedCode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void waybillStatusChange(WaybillStatusEvent event) {
        if (event == null) {
            return;
        }
        ToastUtils.show("问题件登记成功", getContext());
        loadCompanyInfo("ZTO");
        expressAdapter.setNewData(null);
        mProblemExpDao.clearAll();
        resetInput();
        binding.inboundListBinding.reportButton.setText("全部上报");
    }

    /**
     * The timestamp set here starts the 3-second repeat window checked in onScanResult.
     */
    public void setLastBillCode(String c) {
        this.lastBillCode = c;
        this.lastBillTime = System.currentTimeMillis();
    }
}
