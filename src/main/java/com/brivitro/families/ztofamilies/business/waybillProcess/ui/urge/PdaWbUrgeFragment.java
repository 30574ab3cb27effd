/*
 * Hardware-scanner variant of the reminder scan page. It reuses WbUrgeFragment's list, lookup and
 * send logic but builds its own layout, and takes input from ScanManager rather than the camera.
 * The fragment registers with the ScanManager singleton in initPresenter, which runs during the
 * base onPrepare, and unregisters in onDestroy. Key events go to ScanManager first. Scanned codes,
 * typed codes and focus loss all end in mVm.search, whose callbacks the base class handles.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.ui.urge;

import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.ScanManager;
import com.brivitro.families.ztofamilies.ScanResultListener;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.databinding.IncludeWbNumberInputViewBinding;
import com.brivitro.families.ztofamilies.databinding.WbprocressFragPdaUrgeBinding;

public class PdaWbUrgeFragment extends WbUrgeFragment implements ScanResultListener {

    public static final String TAG = PdaWbUrgeFragment.class.getSimpleName();
    public WbprocressFragPdaUrgeBinding binding4;

    @Override
    public int getLayoutId() {
        return R.layout.wbprocress_frag_pda_urge;
    }

    @Override
    public void bindViews() {
        // Replaces the base bindViews without calling super, so the base binding, scannerView and
        // allCountView stay unset; updateCount's null check on allCountView keeps the count text
        // from being written on this layout.
        binding4 = DataBindingUtil.bind(rootView);
        scanButton = binding4.titleBar.findViewById(R.id.tv_function_menu);
        dispatchEventSimple(StatusBarStyle.dark, R.string.wb_process_urge_title, R.string.wb_process_urge_menu, -1);
        setStatusBarColor(R.color.color_window_background);

        IncludeWbNumberInputViewBinding inputBinding = binding4.numberInputView;
        logoView = inputBinding.ivLogo;
        ecNameView = inputBinding.tvCompanyName;
        inputEdit = inputBinding.etBillCode;
        // Must run after inputEdit is assigned; it limits typing to digits, ASCII letters and the
        // hyphen.
        setNumberKeyListener();
        inputEdit.setOnFocusChangeListener((v, hasFocus) -> onPdaFocusChanged(v, hasFocus));
        inputEdit.setOnEditorActionListener((v, actionId, event) -> onPdaEditorAction(v, actionId, event));
        recyclerView = binding4.recyclerView;
        binding4.setData(new DialogBinder<>(this));
        bindCompanyInfo();
    }

    private void onPdaFocusChanged(View v, boolean hasFocus) {
        Editable text = inputEdit.getText();
        // Searches only when focus leaves a non-empty field, and never while the activity is
        // finishing.
        if(!mActivity.isFinishing() && !hasFocus && !TextUtils.isEmpty(text)){
            mVm.search(text.toString());
        }
    }

    private boolean onPdaEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            mVm.search(v.getText().toString());
            // Consumes the Done action so the default editor handling does not also run.
            return true;
        }
        return false;
    }

    @Override
    public void initPresenter() {
        ScanManager scanManager = ScanManager.getInstance();
        // Paired with unregister in onDestroy; if this registration is skipped, hardware scans
        // never reach onScanResult.
        scanManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ScanManager scanManager = ScanManager.getInstance();
        scanManager.unregister(this);
    }

    @Override
    public void onScanResult(String code) {
        // Empty scans are dropped silently, with no feedback sound and no search.
        if (StringUtils.isEmpty(code)) {
            return;
        }
        // Feedback 0 plays before the lookup starts, so the sound does not wait on the search
        // result.
        playFeedback(0);
        mVm.search(code);
    }

    @Override
    public boolean onKeyEvent(int keycode, KeyEvent event) {
        // ScanManager gets the key first; only keys it does not consume fall through to the base
        // handling.
        if (ScanManager.getInstance().handleKeyEvent(keycode, event)) return true;
        return super.onKeyEvent(keycode, event);
    }

}
