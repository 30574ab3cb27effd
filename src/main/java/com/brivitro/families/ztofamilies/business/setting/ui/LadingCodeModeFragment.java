/*
 * Shows the lading code mode settings screen, where a radio group and a three-or-two sub-selector
 * pick a numeric mode and a switch turns a related feature on or off. A user pick first checks for
 * records still waiting for upload; if there are any, an upload prompt replaces the change.
 * Otherwise a confirm dialog pushes the mode through a throttled RxJava stream to the view model.
 * The view model answers through the view callbacks, where onModeChanged stores the mode and posts
 * an event. selectMode maps a mode back onto the radio buttons, and cancel and failure paths use
 * it to restore the previous selection.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import com.brivitro.families.ztofamilies.R;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.LadingCodeMode;
import com.brivitro.families.ztofamilies.LadingCodeModeEvent;
import com.brivitro.families.ztofamilies.LadingCodeModeView;
import com.brivitro.families.ztofamilies.LadingCodeModeViewModel;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.BusinessTypeUtils;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.DeviceUtil;
import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.Navigator;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.StatusBarUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.marketdata.dao.WaitForInboundDao;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.view.common.dialog.CommonDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

public class LadingCodeModeFragment extends ZtoBaseFragment implements LadingCodeModeView, View.OnClickListener {

    public final static String TAG = LadingCodeModeFragment.class.getSimpleName();
    public LadingCodeModeViewModel mLadingCodeModeViewModel;
    /**
     * View id of the radio button last chosen by selectMode. It stays 0 until a known mode is
     * selected, and the upload prompt and onFailure restore it.
     */
    public int selectedModeId;
    /**
     * Chooses between modes 7 and 5 when radioThird is picked. selectMode keeps it in step: mode 5
     * sets it false, modes 6 and 7 set it true.
     */
    public boolean threeOrTwoMode = true;
    public LadingCodeMode binding;
    public CompoundButton switchButton;
    public DialogManager dialogHelper;
    /**
     * Mode now in effect, read from BusinessTypeUtils at startup and replaced only in
     * onModeChanged. Cancelled dialogs and the switch rack-mode check read it.
     */
    public int currentMode;
    public WaitForInboundDao mWaitForInboundDaoimpl;
    public CompositeDisposable disposables;
    /**
     * Downstream observer captured when the throttled stream is subscribed. It is null until
     * subscribeModeChanges runs, and the confirm dialog and onDestroy call it directly.
     */
    public Observer<? super Integer> throttleObserver;

    @Override
    public int getLayoutId() {
        return R.layout.settings_frag_lading_code_mode;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        subscribeModeChanges();
        mLadingCodeModeViewModel.load();
    }

    /**
     * Builds the pipeline that turns confirmed modes into view model calls. onNext is called on
     * throttleObserver, passes throttleFirst, and then reaches changeMode. Errors and completion
     * are ignored.
     */
    public final void subscribeModeChanges() {
        DisposableObserver<Integer> observer = new DisposableObserver<Integer>() {
            @Override
            public void onNext(Integer mode) {
                mLadingCodeModeViewModel.changeMode(mode);
            }

            @Override
            public void onError(Throwable error) {
            }

            @Override
            public void onComplete() {
            }
        };
        // Collects the observer so that onDestroy can dispose it together with the pipeline.
        disposables = new CompositeDisposable();
        disposables.add(observer);

        // the confirm dialog pushes the chosen mode into this observable
        Observable<Integer> throttleFirstObservable =
                new Observable<Integer>() {

                    @Override
                    protected void subscribeActual(Observer<? super Integer> observer) {
                        // Subscribing only stores the downstream, which here is the throttleFirst
                        // operator, so later onNext calls on throttleObserver travel through the
                        // throttle.
                        throttleObserver = observer;
                    }
                };
        // throttleFirst passes the first mode and drops any others inside the next 1500 ms. For
        // example, confirmations at 0 ms and 900 ms reach changeMode only once, and one at 1600 ms
        // goes through.
        throttleFirstObservable
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(observer);


    }

    /**
     * Runs from initData after injection. It reads the stored mode, binds the layout, and then
     * shows that mode before any listeners are attached.
     */
    public final void initView() {
        dispatchEventSimple(StatusBarStyle.light, com.brivitro.componentlib.R.string.settings_lading_code_mode, -1, -1);
        StatusBarUtils.setColor(requireActivity(), ResourceUtils.getColor(R.color.status_bar_light));
        StatusBarUtils.setLightMode(requireActivity());
        currentMode = BusinessTypeUtils.getLadingCodeMode();
        dialogHelper = new DialogManager(getChildFragmentManager());
        binding = DataBindingUtil.bind(rootView);
        // The stored mode is checked before the listeners are set, and the listeners also ignore
        // unpressed changes, so this initial selection opens no dialog.
        selectMode(currentMode);

        binding.radioGroup.setOnCheckedChangeListener(this::onRadioChecked);

        switchButton = binding.switchEnabled;
        switchButton.setOnCheckedChangeListener(this::onSwitchChecked);
        binding.radioFifth.setLastThreeAndTwoListener(this::onThreeOrTwoChanged);
        // radioThird is shown only when DeviceUtil reports the extra mode as enabled.
        binding.radioThird.setVisibility(DeviceUtil.isExtraModeEnabled() ? View.VISIBLE : View.GONE);
    }

    private void onRadioChecked(View radioGroup, View radioButton, boolean isChecked, int checkedId) {
        // Programmatic checks, such as radioGroup.check in selectMode, come without a press. They
        // are skipped so that restoring a selection doesn't open another confirm dialog.
        if (!radioButton.isPressed()) {
            return;
        }
        mapRadioToMode(checkedId);
    }

    // maps the checked radio button id to a lading code mode
    public final void mapRadioToMode(int checkedId) {
        int mode = -1;
        switch (checkedId) {
            case (R.id.radioSecond): {
                mode = 2;
            }
            break;
            case (R.id.radioFirst): {
                mode = 4;
            }
            break;
            case (R.id.radioFifth): {
                mode = 8;
            }
            break;
            case (R.id.radioFourth): {
                mode = 1;
            }
            break;
            case (R.id.radioThird): {
                mode = threeOrTwoMode ? 7 : 5;
            }
            break;
            case (R.id.quick): {
                mode = 0;
            }
            break;
            case (R.id.slow): {
                mode = 3;
            }
            break;
        }
        if (mode != -1) {
            showModeConfirm(mode);
        }
    }

    private void onSwitchChecked(CompoundButton buttonView, boolean isChecked) {
        if (!buttonView.isPressed()) {
            return;
        }
        // Switch changes are refused while the current mode is a rack or random-rack mode. The
        // toast text depends on which of the two it is, and the switch is turned back.
        if (BusinessTypeUtils.isRackMode(currentMode) || BusinessTypeUtils.isRandomRackMode(currentMode)) {
            String warnMsg = BusinessTypeUtils.isRackMode(currentMode)
                    ? ResourceUtils.getString(com.brivitro.componentlib.R.string.settings_lading_code_mode_msg_check_to_rack_mode)
                    : ResourceUtils.getString(com.brivitro.componentlib.R.string.settings_lading_code_mode_msg_check_to_rack_mode_random);
            ToastUtils.show(warnMsg, getContext());
            switchButton.setChecked(!isChecked);
            return;
        }
        // Only pressed changes outside rack modes reach the view model.
        mLadingCodeModeViewModel.setSwitch(isChecked);
    }

    public void showModeConfirm(final int mode) {
        // Pending inbound records are counted for the logged-in user code. Any count above zero
        // shows the upload prompt, and the requested mode is dropped.
        long count = mWaitForInboundDaoimpl.countByStaffCode(DeviceUtil.getUserCode());
        if (count > 0) {
            showUploadPrompt();
            return;
        }
        String warnMsg = ResourceUtils.getString(com.brivitro.componentlib.R.string.settings_lading_code_mode_confirm_open);
        final Dialog dialog = new CommonDialog(getContext(), warnMsg, "取消", "确定", new CommonDialog.ButtonListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                // The mode is not applied here. It goes into the throttled stream, and the result
                // comes back through onModeChanged or onFailure.
                throttleObserver.onNext(mode);
                dialog.dismiss();
            }

            @Override
            public void onCancel(Dialog dialog) {
                // Cancel puts the radio group back on the mode still in effect.
                selectMode(currentMode);
                dialog.dismiss();
            }
        });

        // Back-key or other cancellation, which the buttons don't cover, also restores currentMode
        // through onDialogCancelled.
        dialog.setOnCancelListener(this::onDialogCancelled);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Both buttons restore the last selected radio. The confirm button also opens the new or the
     * old upload page, depending on DeviceUtil.useNewUploadPage.
     */
    public void showUploadPrompt() {
        String warnMsg = ResourceUtils.getString(com.brivitro.componentlib.R.string.settings_lading_code_mode_please_commit_waiting_data);
        Dialog dialog = new CommonDialog(getContext(), warnMsg, "取消", "立即上传", new CommonDialog.ButtonListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                selectMode(selectedModeId);
                Navigator navigator = new Navigator();
                if (DeviceUtil.useNewUploadPage()) {
                    navigator.openNewUpload();
                } else {
                    navigator.openUpload();
                }
            }

            @Override
            public void onCancel(Dialog dialog) {
                selectMode(selectedModeId);
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void onDialogCancelled(DialogInterface d) {
        // restore the previously selected mode
        selectMode(currentMode);
    }

    /**
     * Maps the sub-selector value to a mode: 2 gives 5, 0 gives 7, and 1 gives 6. When that mode
     * is already current, no dialog opens. Other values are ignored.
     */
    private void onThreeOrTwoChanged(int mode) {
        if (mode == 2) {
            if (currentMode == 5) {
                return;
            }
            showModeConfirm(5);
        } else if (mode == 0) {
            if (currentMode == 7) {
                return;
            }
            showModeConfirm(7);
        } else if (mode == 1) {
            if (currentMode == 6) {
                return;
            }
            showModeConfirm(6);
        }
    }

    /**
     * Shows a mode on screen without applying it. Modes 5 to 7 all check radioFifth and also set
     * threeOrTwoMode and the sub-selector. For example, selectMode(6) checks radioFifth, sets
     * threeOrTwoMode true and selects sub-option 1. An unknown mode leaves selectedModeId as it
     * was.
     */
    public final void selectMode(int mode) {
        switch (mode) {
            case 0:
                selectedModeId = binding.radioSeventh.getId();
                break;
            case 1:
                selectedModeId = binding.radioSecond.getId();
                break;
            case 2:
                selectedModeId = binding.radioFirst.getId();
                break;
            case 3:
                selectedModeId = binding.radioSixth.getId();
                break;
            case 4:
                selectedModeId = binding.radioFourth.getId();
                break;
            case 5:
                selectedModeId = binding.radioFifth.getId();
                threeOrTwoMode = false;
                binding.radioFifth.setThreeOrTwoSelect(2);
                break;
            case 6:
                selectedModeId = binding.radioFifth.getId();
                threeOrTwoMode = true;
                binding.radioFifth.setThreeOrTwoSelect(1);
                break;
            case 7:
                selectedModeId = binding.radioFifth.getId();
                threeOrTwoMode = true;
                binding.radioFifth.setThreeOrTwoSelect(0);
                break;
            case 8:
                selectedModeId = binding.radioThird.getId();
                break;
        }
        // While selectedModeId is still 0, nothing is checked.
        if (selectedModeId > 0) {
            binding.radioGroup.check(selectedModeId);
        }
    }

    @Override
    public void onModeChanged(int mode) {
        // Modes 4 and 8 show a one-button dialog whose text includes a version string, 4 and 8
        // each with their own. Mode 8, like mode 0 in the other branch, also turns the switch off
        // and sends that to the view model.
        if (mode == 4 || mode == 8) {
            String warnMsg = ResourceUtils.getString(com.brivitro.componentlib.R.string.settings_storage_rack_mode_changed_warn,
                    mode == 4 ? "V4.36.5" : "V4.37.8");
            DialogConfig dialogConfig = DialogConfigManager.getInstance()
                    .createDialog("取件码提示",
                            warnMsg,
                            -1,
                            com.brivitro.componentlib.R.string.basic_determine);
            dialogHelper.showDialog(dialogConfig, () -> {
            });
            if (mode == 8) {
                switchButton.setChecked(false);
                mLadingCodeModeViewModel.setSwitch(false);
            }
        } else {
            ToastUtils.show(ResourceUtils.getString(com.brivitro.componentlib.R.string.settings_storage_rack_mode_changed), getContext());
            if (mode == 0) {
                switchButton.setChecked(false);
                mLadingCodeModeViewModel.setSwitch(false);
            }
        }
        // The mode is stored in the field and in BusinessTypeUtils before the radios are updated.
        // The event is posted last, so listeners read the new stored mode.
        currentMode = mode;
        BusinessTypeUtils.setLadingCodeMode(mode);
        selectMode(mode);
        EventBusHelper.getDefault().post(new LadingCodeModeEvent());
    }

    @Override
    public void updateVisibility(boolean visible) {
        // Hiding only happens when visible is true and the switch is unchecked; a false argument
        // changes nothing.
        if (visible) {
            binding.statusText.setVisibility(switchButton.isChecked() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void updateCount(int update) {
        binding.setMode(update);
    }

    @Override
    public void onErrorMessage(String msg) {
        ToastUtils.show(msg, getContext());
        // The binding mode is set to the opposite of the switch: 1 when unchecked and 0 when
        // checked.
        binding.setMode(!switchButton.isChecked() ? 1 : 0);
    }

    /**
     * Injection fills the view model, the DAO and the other injected fields. It must run before
     * initView so that the handlers wired there can use them.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ComponentBuilder.Builder builder = ComponentBuilder.builder();
        builder.appComponent(((App) activity.getApplication()).getAppComponent());
        builder.fragmentModule(new FragmentModule(this));
        builder.build().inject(this);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The capture observable is completed first, and then the composite disposes the
        // subscriber. Later confirm presses would call a completed stream.
        mLadingCodeModeViewModel.dispose();
        if (throttleObserver != null) {
            throttleObserver.onComplete();
        }
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.show(msg, getContext());
        // A failed change restores the radio that was last selected through selectMode.
        selectMode(selectedModeId);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg, getContext());
    }

    @Override
    public void onClick(View v) {

    }
}
