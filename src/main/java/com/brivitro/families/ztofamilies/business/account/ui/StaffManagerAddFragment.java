/*
 * Collects a new staff member's name, phone, SMS code, password and post, requests an SMS code
 * after a graph-code check, and submits the request through the injected view model. onInit
 * injects, creates the empty StaffRequ and binds the views. onFragmentCreated then requests the
 * post types that fill postIds. The post checkboxes keep selectedPosts in step with the screen,
 * and a save click collects, validates and pushes staffRequest into a debounced stream that calls
 * mVm.submitStaff. The view model answers through callbacks such as onAssignTypesLoaded,
 * onCodeSent, onGraphCode and onAddResult, which update the screen and post a StaffChangedEvent
 * after a successful add.
 */
package com.brivitro.families.ztofamilies.business.account.ui;

import com.brivitro.families.ztofamilies.R;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.BillCodeValidator;
import com.brivitro.families.ztofamilies.CodeCountDownTimer;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.ImageCodeDecoder;
import com.brivitro.families.ztofamilies.OnAddListener;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.PhoneValidator;
import com.brivitro.families.ztofamilies.RxViewUtil;
import com.brivitro.families.ztofamilies.StaffAddViewModel;
import com.brivitro.families.ztofamilies.StaffChangedEvent;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.databinding.AccountFrgStaffManagerAddBinding;
import com.brivitro.marketdomin.entity.request.account.StaffRequ;
import com.brivitro.marketdomin.entity.result.GraphCodeBean;
import com.brivitro.marketdomin.entity.result.account.AssignTypeBean;
import com.brivitro.marketdomin.entity.result.account.StaffResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class StaffManagerAddFragment extends ZtoBaseFragment implements OnAddListener<Boolean>, OnViewClickListener<StaffResult> {
    public AccountFrgStaffManagerAddBinding binding;
    /**
     * Post name to post id, filled by onAssignTypesLoaded; the names are looked up by checkbox
     * label.
     */
    public Map<String, Long> postIds = new HashMap<>();
    /**
     * Posts chosen on screen, keyed by checkbox label; its values become the post ids of the
     * submitted request.
     */
    public Map<String, Long> selectedPosts = new HashMap<>();
    /**
     * Input observer of the debounce built in subscribeSubmit; calling onNext on it starts a
     * submit. It stays null until that subscription has run.
     */
    public Observer observer;
    public CompositeDisposable disposables;
    /**
     * Created on the first successful code send, restarted on later ones and cancelled in
     * onDestroy.
     */
    public CodeCountDownTimer countDownTimer;
    public StaffAddViewModel mVm;
    public StaffRequ staffRequest;
    /**
     * Last graph code received; its secret key is sent with each SMS code request.
     */
    public GraphCodeBean graphCode;

    /**
     * Builds the dependency component from the application's app component and a module wrapping
     * this fragment, then injects this fragment.
     */
    public void initInjector() {
        ComponentBuilder.Builder builder = ComponentBuilder.builder();
        builder.setAppComponent(((App) mActivity.getApplication()).getAppComponent());
        builder.setFragmentModule(new FragmentModule(this));
        builder.build().inject(this);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        initInjector();
        initData();
        initView();
    }

    public final void initData() {
        staffRequest = new StaffRequ();
    }

    public final void initView() {
        dispatchEventSimple(StatusBarStyle.light, com.brivitro.componentlib.R.string.account_staff_manager_list_add, -1, -1);
        setStatusBarColor(R.color.status_bar_dark);
        // The binding has to exist before bindPostListeners and the click subscription below,
        // which reach the views through it.
        binding = DataBindingUtil.bind(rootView);
        binding.setHandler(new DialogBinder<>(this));
        subscribeSubmit();
        bindPostListeners();
        // throttleFirst lets the first click in each one-second window through and drops the rest,
        // so a quick double tap sends one request.
        RxViewUtil.clicks(binding.sendCodeButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                requestVerifyCode();
            }
        });
    }

    /**
     * Checks the phone text as typed (validateInput trims it, this does not) and the graph code
     * input before asking for an SMS code; each failed check shows a toast and sends nothing.
     */
    public final void requestVerifyCode() {
        String phone = binding.phoneEdit.getText().toString();
        String verify = binding.graphCodeEdit.getText().toString();
        if (!PhoneValidator.isValidPhone(phone)) {
            ToastUtils.show(getString(R.string.phone_invalid));
            return;
        } else if (StringUtils.isBlank(verify)) {
            ToastUtils.show(com.brivitro.componentlib.R.string.account_please_input_verification_graph);
            return;
        }
        // Before any graph code has arrived, an empty secret key is sent.
        mVm.sendVerifyCode(phone, verify, graphCode == null ? "" : graphCode.getSecretKey());
    }

    @Override
    public void onFragmentCreated(@Nullable Bundle savedInstanceState) {
        super.onFragmentCreated(savedInstanceState);
        mVm.init();
        loadAssignTypes();
    }

    public final void loadAssignTypes() {
        mVm.fetchAssignTypes();
    }

    /**
     * One listener serves both post checkboxes, so onPostCheckedChanged can keep them exclusive.
     */
    public final void bindPostListeners() {
        CompoundButton.OnCheckedChangeListener listener = (buttonView, isChecked) -> onPostCheckedChanged(buttonView, isChecked);
        binding.managerCheckBox.setOnCheckedChangeListener(listener);
        binding.operatorCheckBox.setOnCheckedChangeListener(listener);
    }

    private void onPostCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only presses count: the setChecked calls below fire this listener while the box isn't
        // pressed, and returning here keeps them from editing selectedPosts a second time.
        if (!buttonView.isPressed()) {
            return;
        }
        String text = buttonView.getText().toString();
        // Size is read before any change. Example: with only one post selected, unchecking it
        // gives size 1, so the box is checked again and selectedPosts keeps its entry.
        int size = selectedPosts.keySet().size();
        if (!isChecked) {
            // at least one post has to stay selected
            if (size > 1) {
                selectedPosts.remove(text);
            } else {
                buttonView.setChecked(true);
                return;
            }
        }
        if (isChecked) {
            // manager and operator exclude each other
            switch (buttonView.getId()) {
                case R.id.managerCheckBox:
                    if (binding.operatorCheckBox.isChecked()) {
                        // Because that programmatic uncheck is stopped by the isPressed guard, the
                        // other box's entry is removed here by hand.
                        binding.operatorCheckBox.setChecked(false);
                        selectedPosts.remove("快递操作员");
                    }
                    break;
                case R.id.operatorCheckBox:
                    if (binding.managerCheckBox.isChecked()) {
                        binding.managerCheckBox.setChecked(false);
                        selectedPosts.remove("快递管理员");
                    }
                    break;
            }
            // The id is looked up by label; if the post types haven't loaded yet, the label is
            // stored with a null id.
            selectedPosts.put(text, postIds.get(text));
        }
    }

    /**
     * Adds only the first checked box in postContainer to selectedPosts, then stops.
     * When that box's name is not in postIds, it is removed from selectedPosts instead.
     */
    public final void collectCheckedPosts() {
        // Every child of postContainer is cast to CheckBox, so any other child type throws
        // ClassCastException.
        int count = binding.postContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            CheckBox checkBox = (CheckBox) binding.postContainer.getChildAt(i);
            if (checkBox.isChecked()) {
                String postName = checkBox.getText().toString();
                Long postId = postIds.get(postName);
                if (postId != null) {
                    selectedPosts.put(postName, postId);
                } else {
                    selectedPosts.remove(postName);
                }
                break;
            }
        }
    }

    public void subscribeSubmit() {
        // Receives the requests that get through the debounce and forwards non-null ones to
        // mVm.submitStaff.
        DisposableObserver<StaffRequ> subscriber = new DisposableObserver<StaffRequ>() {

            @Override
            public void onNext(StaffRequ staffRequest) {
                if (staffRequest == null) {
                    return;
                }
                mVm.submitStaff(staffRequest);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };

        // Held so onDestroy can dispose the subscriber, which also cancels the debounce and its
        // pending value.
        disposables = new CompositeDisposable();
        disposables.add(subscriber);
        // keeps the subscriber so save clicks can be pushed through the debounce
        new Observable<StaffRequ>() {

            // subscribeOn uses the main-thread scheduler, so subscribeActual runs in a task posted
            // to the main looper and observer is set shortly after subscribeSubmit returns, not
            // during it.
            @Override
            protected void subscribeActual(Observer<? super StaffRequ> observer) {
                // Values pushed into this observer are held for one second and only the latest is
                // passed on, then observeOn delivers it on the main thread; e.g. two pushes 0.5 s
                // apart give one submit about 1 s after the second.
                StaffManagerAddFragment.this.observer = observer;
            }
        }.debounce(1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Checks the fields in screen order and stops at the first failure with a toast. Values that
     * pass are written into staffRequest as it goes, so a failed run can leave earlier fields
     * updated.
     */
    public boolean validateInput() {
        if (staffRequest == null) {
            return false;
        }
        // Name and phone are trimmed; password, confirmation and SMS code are used exactly as
        // typed.
        String name = binding.nameEdit.getText().toString().trim();
        String phone = binding.phoneEdit.getText().toString().trim();
        String pwd = binding.passwordEdit.getText().toString();
        String confirm = binding.confirmPasswordEdit.getText().toString();
        String verifyCode = binding.smsCodeEdit.getText().toString();
        if (StringUtils.isEmpty(name)) {
            ToastUtils.show("请输入员工姓名");
            return false;
        } else if (!BillCodeValidator.isValidName(name)) {
            ToastUtils.show("姓名不符合规则");
            return false;
        }
        staffRequest.setName(name);
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show("请输入员工手机号");
            return false;
        } else if (!PhoneValidator.isValidPhone(phone)) {
            ToastUtils.show("手机号不符合规则");
            return false;
        }
        if (StringUtils.isEmpty(verifyCode)) {
            ToastUtils.show("请输入短信验证码");
            return false;
        }
        staffRequest.setMobileVerifyCode(verifyCode);
        staffRequest.setPhone(phone);
        if (StringUtils.isEmpty(pwd)) {
            ToastUtils.show("请输入员工密码");
            return false;
        } else if (!PhoneValidator.isValidPassword(pwd)) {
            ToastUtils.show("密码格式有误!长度8~20位,同时包含大/小写字母、数字");
            return false;
        } else if (StringUtils.isEmpty(confirm)) {
            ToastUtils.show("请再次确认密码");
            return false;
        } else if (!confirm.equals(pwd)) {
            ToastUtils.show("密码与确认密码不一致");
            return false;
        }
        staffRequest.setPassword(pwd);
        staffRequest.setConfirmPassword(confirm);
        if (selectedPosts.isEmpty()) {
            ToastUtils.show("请勾选分配权限");
            return false;
        }
        // The ids follow HashMap iteration over selectedPosts, not the order the posts were
        // chosen.
        ArrayList<Long> posts = new ArrayList<>(selectedPosts.values());
        staffRequest.setPostIds(posts);
        return true;
    }

    /**
     * Leaves the SMS code, graph code and post checkboxes as they are.
     */
    public final void clearInputs() {
        binding.nameEdit.setText("");
        binding.phoneEdit.setText("");
        binding.passwordEdit.setText("");
        binding.confirmPasswordEdit.setText("");
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvCash:
                // Within this class, the button is enabled again by a failed validation, by
                // onSubmitFailed or by onAddResult.
                view.setEnabled(false);
                // Syncs selectedPosts with the first checked box right before validation.
                collectCheckedPosts();
                if (validateInput()) {
                    // The request enters the debounce; mVm.submitStaff runs about one second later
                    // on the main thread.
                    observer.onNext(staffRequest);
                } else {
                    view.setEnabled(true);
                }
                break;
            case R.id.walletDivider:
                loadAssignTypes();
                break;
        }
    }

    @Override
    public void onItemClick(View view, StaffResult item) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // disposables is created in subscribeSubmit during initView, so this expects onInit to
        // have run.
        mVm.release();
        disposables.dispose();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_frg_staff_manager_add;
    }

    @Override
    public void showMessage(String message, String eventKey) {
        ToastUtils.show(message);
    }

    @Override
    public void onRequestError(String message, String eventKey) {
        ToastUtils.show(message);
        // When the message contains either graph-code error text, the post types are requested
        // again and the graph code input is cleared; other errors only show the toast.
        if (message.contains(getContext().getResources().getString(R.string.account_staff_graph_code_error))
                || message.contains(getContext().getResources().getString(R.string.account_staff_graph_code_expired))) {
            loadAssignTypes();
            binding.graphCodeEdit.setText("");
        }
    }

    @Override
    public void onSubmitFailed(String message, String eventKey) {
        binding.saveButton.setEnabled(true);
        ToastUtils.show(message);
    }

    @Override
    public void onAddResult(Boolean result) {
        // The save button is enabled again whether or not the add succeeded.
        binding.saveButton.setEnabled(true);
        if (result) {
            ToastUtils.show("添加成功");
            // On success the name, phone and password inputs are emptied and a StaffChangedEvent
            // is posted on the event bus.
            clearInputs();
            EventBusHelper.getInstance().post(new StaffChangedEvent());
        }
        hideStatus();
    }

    @Override
    public void onGraphCode(GraphCodeBean result) {
        graphCode = result;
        // The result's image code is decoded to a bitmap and shown in graphCodeImage.
        Bitmap bitmap = ImageCodeDecoder.getInstance().decode(graphCode.getImageCode());
        binding.graphCodeImage.setImageBitmap(bitmap);
    }

    @Override
    public void onAssignTypesLoaded(List<AssignTypeBean> types) {
        // A null or empty list leaves postIds unchanged; otherwise each name maps to its id, and a
        // repeated name keeps the last id.
        if (types == null || types.isEmpty()) {
            ToastUtils.show("获取分配权限类型失败");
            return;
        }
        for (AssignTypeBean each : types) {
            postIds.put(each.getPostName(), each.getPostId());
        }
    }

    @Override
    public void onCodeSent(Boolean result) {
        if (result) {
            // The timer is built once for sendCodeButton with 60000 ms in total and 1000 ms ticks,
            // then started again on each later success.
            if (countDownTimer == null) {
                countDownTimer = new CodeCountDownTimer(binding.sendCodeButton, 60000, 1000);
            }
            countDownTimer.start();
            ToastUtils.show(R.string.verify_code_sent);
        } else {
            ToastUtils.show(R.string.verify_code_send_failed);
            // After a failed send the post types are requested again.
            loadAssignTypes();
        }
    }
}
