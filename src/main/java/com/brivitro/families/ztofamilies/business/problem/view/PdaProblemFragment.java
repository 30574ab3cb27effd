/*
 * Registers problem waybills on a scanning device. Codes come from the scanner or from typed
 * input, and each one is looked up through the presenter. Only results with the one accepted
 * company code are added to the list, and each added row is also stored through ProblemExpDao. The
 * menu action uploads all rows. A WaybillStatusEvent, such as the one BatchProblemActivity posts
 * on close, clears the list and the stored rows. onResume also removes rows whose bill codes
 * another screen left as a JSON array under "questionCallbackList".
 */
package com.brivitro.families.ztofamilies.business.problem.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.NumberKeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lib.basiclib.widget.itemDecoration.HorizontalDividerItemDecoration;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.BillCodeFormatter;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.PdaProblemPresenter;
import com.brivitro.families.ztofamilies.PdaProblemView;
import com.brivitro.families.ztofamilies.ProblemExpDao;
import com.brivitro.families.ztofamilies.ScanFeedback;
import com.brivitro.families.ztofamilies.ScanManager;
import com.brivitro.families.ztofamilies.ScanResultListener;
import com.brivitro.families.ztofamilies.SpHelper;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import org.greenrobot.eventbus.Subscribe;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.WaybillStatusEvent;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.common.dialog.ChooseCompanyDialog;
import com.brivitro.families.ztofamilies.business.problem.adapter.ProblemExpressAdapter;
import com.brivitro.families.ztofamilies.databinding.FragmentPdaProblemBinding;
import com.brivitro.families.ztofamilies.res.widget.edittext.CustomClearEditText;
import com.brivitro.marketdomin.entity.result.BillCodeInfoResult;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * 问题件
 */
public class PdaProblemFragment extends ZtoBaseFragment implements
        PdaProblemView, ScanResultListener {

    public RecyclerView recyclerView;
    public CustomClearEditText etBillCode;
    public TextView tvCompanyName, tvUploadAll;

    @Inject
    public PdaProblemPresenter problemPresenter;
    @Inject
    public BaseInfoConfigDao mBaseInfoConfigDao;
    @Inject
    public ProblemExpDao mProblemExpDao;

    public ProblemExpressAdapter adapter;
    public SimpleDraweeView draweeView;
    public ChooseCompanyDialog companyDialog;
    /**
     * Holds the formatted form of the most recent scanned code, not the raw scanner text.
     */
    public String lastScanCode = "";
    public ScanFeedback loadingHelper;
    public FragmentPdaProblemBinding binding;

    /**
     * Done or Enter is consumed. The query runs only when there is no key event (an IME action) or
     * on key down, so a hardware Enter does not query again on key up.
     */
    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean consume = actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
        if (consume) {
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                problemPresenter.queryBill(v.getText().toString());
            }
        }
        return consume;
    }

    /**
     * Called with the company the user picked from the dialog; any other company code only shows a
     * toast.
     */
    private void onCompanyChosen(BillCodeInfoResult result) {
        companyDialog.dismiss();
        if ("ZTO".equals(result.getExpressCompanyCode())) {
            addProblemExpress(result);
        } else {
            ToastUtils.show("问题件暂只支持登记中通快件");
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is deleted from the DAO before it is removed from the adapter, because after
        // removal the same position points at a different row.
        mProblemExpDao.delete(this.adapter.getData().get(position));
        this.adapter.remove(position);
        tvUploadAll.setText("全部上报(" + this.adapter.getData().size() + ")");
    }

    public final void bindViews() {
        binding = DataBindingUtil.bind(rootView);
        // The count label sits inside firstView, not directly in the binding.
        tvUploadAll = binding.firstView.findViewById(R.id.btn_complete_right);
        draweeView = binding.imageView;
        tvCompanyName = binding.titleText;
        recyclerView = binding.recyclerView;
        etBillCode = binding.clearEditText;
    }

    @Override
    public void onError(String error, String message, String code) {
        ToastUtils.show(message);
        // Codes "700" and "404" each add their own sound to the toast; any other code gives only
        // the toast.
        if ("700".equals(code)) {
            loadingHelper.playSound(36);
        } else if ("404".equals(code)) {
            loadingHelper.playSound(34);
        }
    }

    public void initBillCodeInput() {
        // Restricts typing to digits, ASCII letters and the hyphen. TYPE_CLASS_TEXT keeps a text
        // keyboard so the letters can be typed.
        NumberKeyListener billCodeListener = new NumberKeyListener() {
            @Override
            public char[] getAcceptedChars() {
                return "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-".toCharArray();
            }

            @Override
            public int getInputType() {
                return android.text.InputType.TYPE_CLASS_TEXT;
            }
        };
        etBillCode.setKeyListener(billCodeListener);
    }

    /**
     * Name and logo both come from the config DAO by company code and are shown in the header.
     */
    public void showCompanyInfo(String code) {
        String companyName = mBaseInfoConfigDao.getCompanyName(code);
        String logoUrl = mBaseInfoConfigDao.getCompanyLogo(code);
        tvCompanyName.setText(companyName);
        ImageLoader.load(draweeView, logoUrl);
    }

    public final void addProblemExpress(BillCodeInfoResult result) {
        List<BillCodeInfoResult> oldList = adapter.getData();
        // Bill codes stay unique. For example, if the list holds A and B and B is scanned again, a
        // toast and a sound are given and the count stays at 2.
        for (BillCodeInfoResult result1 : oldList) {
            if (result1.getBillCode().equals(result.getBillCode())) {
                ToastUtils.show(R.string.problem_wb_tip_code_exists);
                loadingHelper.playSound(5);
                return;
            }
        }
        adapter.addData(result);
        tvUploadAll.setText("全部上报(" + adapter.getData().size() + ")");
        // The row is stored after it is added, so the DAO matches the adapter.
        mProblemExpDao.insert(result);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Injection has to come first, because the presenter and both DAOs are used further down.
        ComponentBuilder
                .builder()
                .appComponent(((App) mActivity.getApplication()).getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
        dispatchEvent(StatusBarStyle.dark, "问题件", R.string.basic_all_upload, -1, true);
        setStatusBarColor(R.color.status_bar_dark);
        EventBusHelper.getInstance().register(this);
        bindViews();
        // The callback list is reset when the fragment starts, so onResume does not remove rows
        // based on codes left from an earlier session.
        SpHelper.put("questionCallbackList", "");
        tvUploadAll.setText("全部上报");
        initBillCodeInput();
        etBillCode.setOnEditorActionListener((v, actionId, event) -> handleEditorAction(v, actionId, event));
        companyDialog = new ChooseCompanyDialog(getContext(), mBaseInfoConfigDao);
        companyDialog.setCompanySelectListener(result -> onCompanyChosen(result));
        showCompanyInfo("ZTO");

        loadingHelper = ScanFeedback.create(getContext());
        adapter = new ProblemExpressAdapter(mProblemExpDao, mBaseInfoConfigDao);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getContext())
                        .colorResId(R.color.color_div)
                        .sizeResId(R.dimen.default_divider_line_size)
                        .build());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Scanner results come in through onScanResult; onDestroyView unregisters this.
        ScanManager.getInstance().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pda_problem;
    }

    @Override
    public void onClickMenu(View view) {
        super.onClickMenu(view);
        // Uploads every row now in the adapter.
        problemPresenter.upload(adapter.getData());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.getInstance().unregister(this);
        // When the presenter was never injected, the method returns here and skips the scanner
        // unregister and the sound release as well.
        if (null == problemPresenter) {
            return;
        }
        problemPresenter.onDestroy();
        ScanManager.getInstance().unregister(this);
        loadingHelper.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            String jonList = SpHelper.get("questionCallbackList");
            if (TextUtils.isEmpty(jonList)) {
                return;
            }

            // Each bill code in the array removes every matching row from both the DAO and the
            // adapter.
            JSONArray jsonArray = new JSONArray(jonList);
            for (int i = 0; i < jsonArray.length(); i++) {
                String billCode = jsonArray.getString(i);
                List<BillCodeInfoResult> scanBillList = adapter.getData();
                for (int l = 0; l < scanBillList.size(); l++) {
                    BillCodeInfoResult scanBillItem = scanBillList.get(l);
                    if (scanBillItem.getBillCode().equals(billCode)) {
                        mProblemExpDao.delete(scanBillItem);
                        adapter.remove(l);
                    }
                }
            }

            //删除后
            tvUploadAll.setText("全部上报(" + adapter.getData().size() + ")");
            // The key is cleared only on success, so the same codes are not applied on the next
            // resume; if parsing fails, the exception is caught and printed and the key is left as
            // it was.
            SpHelper.put("questionCallbackList", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //scan result callback
    @Override
    public void onScanResult(String code) {
        // A sound plays first, then the code is formatted and queried; onQueryResult gets the
        // answer.
        loadingHelper.playSound(0);
        this.lastScanCode = BillCodeFormatter.format(code);
        problemPresenter.queryBill(lastScanCode);
    }

    @Override
    public void openScanner() {
        // Opens the camera scan screen; its results are expected to arrive through onScanResult.
        new FragmentNavigator().startScan(getContext(), 2);
    }

    //pda presenter callback
    @Override
    public void onQueryResult(List<BillCodeInfoResult> result) {
        // One result is handled directly. Zero results or several results both open the dialog,
        // and the user's pick comes back through onCompanyChosen.
        if (result.size() == 1) {
            BillCodeInfoResult data0 = result.get(0);
            // The header shows the company found even when that result is then refused.
            showCompanyInfo(data0.getExpressCompanyCode());
            if ("ZTO".equals(data0.getExpressCompanyCode())) {
                addProblemExpress(data0);
            } else {
                loadingHelper.playError();
                ToastUtils.show("问题件暂只支持登记中通快件");
            }
        } else {
            companyDialog.show();
            companyDialog.setCompanies(result);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void waybillStatusChange(WaybillStatusEvent event) {
        // The toast appears even for a null event, but the list is reset only for a real event.
        ToastUtils.show("问题件登记成功", getContext());
        if (event == null) {
            return;
        }

        // Resets the adapter, the stored rows, the input box, the company header and the count
        // label together, so all of them agree.
        adapter.setNewData(null);
        mProblemExpDao.clear();
        etBillCode.setText("");
        showCompanyInfo("ZTO");
        tvUploadAll.setText("全部上报");
    }

    @Override
    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        // The scanner gets the key event first; only keys it does not take reach the base
        // handling.
        if (ScanManager.getInstance().handleKeyEvent(keyCode, event)) {
            return true;
        } else {
            return super.onKeyEvent(keyCode, event);
        }
    }
}
