/*
 * Lets the user view and edit a shop's daily options: an auth code, a daily on/off switch and an
 * opening time range picked in 15-minute steps. The current ShopDailyOptionInfoResp lives in the
 * ViewModel's LiveData, and the screen edits that object in place through the switch, the text
 * watcher and the picker. backupResp holds a clone taken when editing starts and after each
 * successful save, so cancel or a failed update can put the old values back. initView starts
 * read-only, builds the picker, requests data and builds a loading dialog; the observers dismiss
 * that dialog and call setData to push values into the views.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.lannelia.base.HttpResult;
import com.lannelia.base.LoadStatus;
import com.lannelia.base.ui.activity.BaseActivity;
import com.lannelia.base.viewmodel.BaseViewModel;
import com.lannelia.pickerview.builder.OptionsPickerBuilder;
import com.lannelia.pickerview.listener.CustomListener;
import com.lannelia.pickerview.listener.OnOptionsSelectListener;
import com.lannelia.pickerview.view.OptionsPickerView;
import com.brivitro.families.ztofamilies.OperativeManagementActivityBinding;
import com.brivitro.families.ztofamilies.ValueObserver;
import com.brivitro.families.ztofamilies.terminalbusiness.activity.viewmodel.OperativeManagementViewModel;
import com.brivitro.families.ztofamilies.terminalbusiness.entity.resp.ShopDailyOptionInfoResp;
import com.brivitro.framework.dialog.ZTPDialog;
import com.brivitro.router.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * Description: 运营管理
 * </pre>
 */
@NBSInstrumented
public class OperativeManagementActivity extends
        BaseActivity<OperativeManagementActivityBinding, OperativeManagementViewModel> implements View.OnClickListener,
        OnOptionsSelectListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Four-column picker of start hour, start minute, end hour and end minute. It is built once in
     * initPicker, and the sure button reports the chosen indices to onOptionsSelect.
     */
    private OptionsPickerView<String> optionsPickerView;
    /**
     * Labels "00" to "23". The index of each label equals its hour, so a parsed hour can be used
     * directly as a picker index.
     */
    public List<String> hour = new ArrayList<>();
    /**
     * Minute labels "00", "15", "30" and "45". getIndex maps any minute value onto an index into
     * this list.
     */
    public List<String> second = new ArrayList<>();

    /**
     * Snapshot restored by cancel and by a failed update. It must be a clone because edits mutate
     * the LiveData object directly.
     */
    public ShopDailyOptionInfoResp backupResp;
    /**
     * Most recently built loading or result dialog. Each showConnectDialog call replaces this
     * reference.
     */
    public ZTPDialog conDialog;
    /**
     * Kept so setEnable can remove the previous watcher before adding a new one, leaving exactly
     * one attached.
     */
    private TextWatcher authCodeWatcher;

    @Override
    public int getViewId() {
        return R.layout.operative_management_activity;
    }

    @Override
    public int getVmVariableId() {
        return 0;
    }

    /**
     * Rounds a minute string down to the nearest 15-minute slot in second. For example "20" gives
     * 1 and "50" gives 3. Values below 15, empty strings and non-numbers all give 0 because the
     * parse exception is swallowed.
     */
    private int getIndex(String pos) {
        int min = 0;
        try {
            if (Integer.valueOf(pos) >= 15) {
                min = Integer.valueOf(pos) < 30 ? 1 : Integer.valueOf(pos) < 45 ? 2 : 3;
            }
        } catch (Exception e) {
        }
        return min;
    }

    /**
     * Hides the soft keyboard for the window of the given view. It does nothing when the input
     * service is unavailable.
     */
    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Fills the label lists and builds the picker. It is called once from initView; the lists are
     * appended to and never cleared.
     */
    private void initPicker() {
        for (int i = 0; i < 24; i++) {
            if (i >= 10) {
                hour.add(i + "");
            } else {
                hour.add("0" + i);
            }
        }
        second.add("00");
        second.add("15");
        second.add("30");
        second.add("45");

        // The activity is passed as the select listener, so a confirmed selection arrives in the
        // four-argument onOptionsSelect.
        optionsPickerView = new OptionsPickerBuilder(this, this)
                .setLayoutRes(R.layout.operative_management_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView sure = (TextView) v.findViewById(R.id.sure_text);
                        TextView close = (TextView) v.findViewById(R.id.close_text);
                        sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                // returnData sends the current wheel positions to the select
                                // listener. Close only dismisses, leaving the data unchanged.
                                optionsPickerView.returnData();
                                optionsPickerView.dismiss();
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });

                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                optionsPickerView.dismiss();
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });
                    }
                }).isDialog(false)
                .setOutSideCancelable(false)
                .build();

        // Non-linked columns: each wheel chooses independently of the others, so an end time
        // earlier than the start time is not prevented here.
        optionsPickerView.setNPicker(hour, second, hour, second);
    }

    @Override
    public void initView() {
        mDataBinding.backButton.setOnClickListener(this);
        mDataBinding.editButton.setOnClickListener(this);
        mDataBinding.openTimeLayout.setOnClickListener(this);
        mDataBinding.saveButton.setOnClickListener(this);
        mDataBinding.cancelButton.setOnClickListener(this);
        mDataBinding.openTimeButton.setOnClickListener(this);
        mDataBinding.editModeLayout.setVisibility(View.GONE);
        mDataBinding.dailySwitch.setOnCheckedChangeListener(this);

        // Starts in read-only mode. It also attaches the first auth-code watcher.
        setEnable(false);
        // The picker must exist before any open-time click reaches onClick.
        initPicker();

        mViewModel.getData();
        // Builds the loading dialog after the request is issued. The data and load-status
        // observers dismiss it.
        showConnectDialog(true);
    }

    @Override
    public void setListener() {
    }

    @Override
    public void dataBindView() {
    }

    @Override
    public void observe(BaseViewModel viewModel) {
        super.observe(viewModel);
        // New data from the server, or a restored backup, dismisses the dialog and refreshes every
        // view.
        mViewModel.shopDailyOptionInfoRespMutableLiveData.observe(this, new ValueObserver<ShopDailyOptionInfoResp>() {
            @Override
            public void onChanged(ShopDailyOptionInfoResp shopDailyOptionInfoResp) {
                if (conDialog != null) {
                    conDialog.dismiss();
                }
                if (conDialog != null) {
                    conDialog.dismiss();
                }
                setData(shopDailyOptionInfoResp);
            }
        });
        // On FAIL the loading dialog is dismissed so it does not stay up. Other statuses are
        // ignored, and nothing happens if no dialog was built.
        mViewModel.mLoadStatus.observe(this, new ValueObserver<LoadStatus>() {
            @Override
            public void onChanged(LoadStatus loadStatus) {
                if (null == conDialog) {
                    return;
                }
                if (loadStatus.equals(LoadStatus.FAIL)) {
                    conDialog.dismiss();
                }
            }
        });
        // Result of update(). Any status code other than "200" restores the pre-edit backup into
        // the LiveData and views and shows the server message. On "200" it shows a success dialog,
        // dismisses it after 500 ms, and re-snapshots the saved values as the new backup.
        mViewModel.objectMutableLiveData.observe(this, new ValueObserver<HttpResult>() {
            @Override
            public void onChanged(HttpResult httpResult) {
                if (!httpResult.statusCode.equals("200")) {
                    mViewModel.shopDailyOptionInfoRespMutableLiveData.setValue(backupResp);
                    setData(mViewModel.shopDailyOptionInfoRespMutableLiveData.getValue());
                    toastShort(httpResult.message);
                } else {
                    try {
                        showConnectDialog(false);
                        mDataBinding.rootView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (conDialog != null) {
                                    conDialog.dismiss();
                                }
                            }
                        }, 500);
                        backupResp = mViewModel.shopDailyOptionInfoRespMutableLiveData.getValue().clone();
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Fires both on user taps and when setData calls setChecked with a changed value. It assumes
     * the LiveData already holds a value. The flag is stored as "Y" or "N", the same encoding
     * setData reads.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mViewModel.shopDailyOptionInfoRespMutableLiveData.getValue().setHasDaily(isChecked ? "Y" : "N");
        mDataBinding.openTimeLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Mode switching: edit shows the edit layout, enables fields and snapshots the data. Save
     * returns to view mode and sends update(). Cancel returns to view mode and restores the
     * snapshot.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.edit_button:
                // Edit is ignored until the first data load has arrived.
                if (null == mViewModel.shopDailyOptionInfoRespMutableLiveData.getValue()) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                mDataBinding.viewModeLayout.setVisibility(View.GONE);
                mDataBinding.editModeLayout.setVisibility(View.VISIBLE);
                setEnable(true);
                try {
                    backupResp = mViewModel.shopDailyOptionInfoRespMutableLiveData.getValue().clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.back_button:
                onBackPressed();
                break;
            case R.id.save_button:
                mDataBinding.viewModeLayout.setVisibility(View.VISIBLE);
                mDataBinding.editModeLayout.setVisibility(View.GONE);
                setEnable(false);
                // Copies the field text into the model before update(). This covers text that was
                // set while no watcher was attached.
                mViewModel.shopDailyOptionInfoRespMutableLiveData.getValue()
                        .setAuthCode(mDataBinding.authCodeInput.getText().toString());
                mViewModel.update();
                break;
            case R.id.cancel_button:
                mDataBinding.viewModeLayout.setVisibility(View.VISIBLE);
                mDataBinding.editModeLayout.setVisibility(View.GONE);
                setEnable(false);
                mViewModel.shopDailyOptionInfoRespMutableLiveData.setValue(backupResp);
                setData(mViewModel.shopDailyOptionInfoRespMutableLiveData.getValue());
                break;
            case R.id.open_time_layout:
                // The picker opens only when daily is on and the fields are enabled, which is edit
                // mode.
                if (mDataBinding.dailySwitch.isChecked()) {
                    OperativeManagementActivity.hideKeyboard(v);
                    if (mDataBinding.startTimeView.isEnabled()) {
                        // Splits stored "HH:mm" strings to preselect the wheels; for example
                        // "09:30" gives hour index 9 and minute index 2. If a value is not in that
                        // form the exception is swallowed and the picker keeps its last selection.
                        String[] split1 = mViewModel.shopDailyOptionInfoRespMutableLiveData.getValue()
                                .getOpenTimeStart().split(":");
                        String[] split2 = mViewModel.shopDailyOptionInfoRespMutableLiveData.getValue()
                                .getOpenTimeEnd().split(":");
                        try {
                            optionsPickerView.setSelectOptions(Integer.valueOf(split1[0]), getIndex(split1[1]),
                                    Integer.valueOf(split2[0]), getIndex(split2[1]));
                        } catch (Exception e) {
                        }
                        optionsPickerView.show();
                    }
                }
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onOptionsSelect(int option1, int option2, int option3, View v) {

    }

    /**
     * Rebuilds the times from the chosen indices; for example 9, 2, 18, 0 gives "09:30" and
     * "18:00". setData then refreshes the displayed range.
     */
    @Override
    public void onOptionsSelect(int option1, int option2, int option3, int option4, View v) {
        mViewModel.shopDailyOptionInfoRespMutableLiveData.getValue()
                .setOpenTimeStart(hour.get(option1) + ":" + second.get(option2));
        mViewModel.shopDailyOptionInfoRespMutableLiveData.getValue()
                .setOpenTimeEnd(hour.get(option3) + ":" + second.get(option4));
        setData(mViewModel.shopDailyOptionInfoRespMutableLiveData.getValue());
    }

    /**
     * A null value is ignored. getHasDaily is expected to be non-null, and only "Y" turns the
     * switch on. The range is shown as "start - end", and the time row is visible only while daily
     * is on.
     */
    public void setData(ShopDailyOptionInfoResp value) {
        if (null == value) {
            return;
        }
        mDataBinding.authCodeInput.setText(value.getAuthCode());
        mDataBinding.dailySwitch.setChecked(value.getHasDaily().equals("Y"));
        mDataBinding.openTimeText.setText(value.getOpenTimeStart() + " - " + value.getOpenTimeEnd());
        mDataBinding.openTimeLayout.setVisibility(mDataBinding.dailySwitch.isChecked() ? View.VISIBLE : View.GONE);
    }

    /**
     * Swaps the watcher on each call. Every later text change, including setText from setData,
     * writes the auth code into the current LiveData value.
     */
    public void setEnable(boolean enable) {
        mDataBinding.startTimeView.setEnabled(enable);
        mDataBinding.endTimeLabel.setEnabled(enable);
        mDataBinding.endTimeView.setEnabled(enable);
        mDataBinding.openTimeText.setEnabled(enable);
        mDataBinding.authCodeInput.setEnabled(enable);
        mDataBinding.rootView.setEnabled(enable);
        mDataBinding.noticeText.setEnabled(enable);
        mDataBinding.openTimeLayout.setEnabled(enable);
        mDataBinding.dailySwitch.setEnabled(enable);
        mDataBinding.authCodeInput.removeTextChangedListener(authCodeWatcher);
        authCodeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mViewModel.shopDailyOptionInfoRespMutableLiveData.getValue().setAuthCode(s.toString());
            }
        };
        mDataBinding.authCodeInput.addTextChangedListener(authCodeWatcher);
    }

    /**
     * Both variants inflate the same layout: true gives loading text, false gives black success
     * text. The dialog is centered and cannot be cancelled by the user.
     */
    public void showConnectDialog(boolean isLoading) {

        ZTPDialog.Builder builder;
        View view;
        if (isLoading) {
            view = View.inflate(this, R.layout.operative_management_dailog, null);
            ((TextView) view.findViewById(com.lannelia.base.R.id.content)).setText("网络加载中...");
        } else {
            view = View.inflate(this, R.layout.operative_management_dailog, null);
            ((TextView) view.findViewById(com.lannelia.base.R.id.content)).setEnabled(false);
            ((TextView) view.findViewById(com.lannelia.base.R.id.content)).setTextColor(Color.BLACK);
            ((TextView) view.findViewById(com.lannelia.base.R.id.content)).setText("提交成功");
        }
        builder = new ZTPDialog.Builder(this);
        builder.setView(view);
        // 设置居中
        builder.setGravity(Gravity.CENTER);
        // 设置是外界可点
        builder.setCancelable(false);

        conDialog = builder.build();
    }
}
