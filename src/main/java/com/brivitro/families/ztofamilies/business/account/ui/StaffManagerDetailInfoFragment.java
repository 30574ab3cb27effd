/*
 * Shows one staff member, received as the mStaff argument, and lets the user switch the account's
 * status, change its post or delete it through the injected view model. onInit builds the dialog
 * manager, injects, binds the views and then requests the post types; onAssignTypesLoaded fills
 * postIds and pre-checks the member's current posts. A status toggle and a save click both push 1
 * or 0 into a throttled stream whose subscriber collects the checked post and calls
 * mVm.updateStaff. Deletion goes through a confirm dialog to mVm.deleteStaff, and successful
 * status and delete results post a StaffChangedEvent.
 */
package com.brivitro.families.ztofamilies.business.account.ui;

import com.brivitro.families.ztofamilies.R;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.componentlib.widget.SettingActionTab;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.DeviceUtil;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.DialogCallback;
import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.OnSwitchListener;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.StaffChangedEvent;
import com.brivitro.families.ztofamilies.StaffDetailViewModel;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.TextUtil;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.databinding.AccountFrgStaffManagerDetailBinding;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.account.AssignTypeBean;
import com.brivitro.marketdomin.entity.result.account.StaffResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class StaffManagerDetailInfoFragment extends ZtoBaseFragment implements OnSwitchListener<StaffResult>,
        OnViewClickListener<StaffResult> {

    /**
     * Filled from the fragment arguments by StaffManagerDetailInfoFragment$$ARouter$$Autowired; it
     * can be null.
     */
    @Autowired
    public StaffResult mStaff;
    /**
     * Post name to post id from the loaded post types.
     */
    public Map<String, Long> postIds = new HashMap<>();
    /**
     * Posts chosen for this member, keyed by checkbox label; its values are sent with each update.
     */
    public Map<String, Long> selectedPosts = new HashMap<>();
    /**
     * Input observer of the throttle in subscribeSwitch; onNext on it carries the status to send.
     */
    public Observer observer;
    public CompositeDisposable disposables;

    public StaffDetailViewModel mVm;
    public CurrentUserInfo currentUser;

    public AccountFrgStaffManagerDetailBinding binding;

    public DialogManager dialogManager;

    public void initInjector() {
        ComponentBuilder.Builder builder = ComponentBuilder.builder();
        builder.setAppComponent(((App) mActivity.getApplication()).getAppComponent());
        builder.setFragmentModule(new FragmentModule(this));
        builder.build().inject(this);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        ServiceLocator.getInstance().inject(this);
        dialogManager = new DialogManager(getFragmentManager());
        initInjector();
        initData();
        initView();
        // Requested last, once the checkboxes and their listener are bound, because
        // onAssignTypesLoaded checks the boxes through binding.
        mVm.fetchAssignTypes();
    }

    public final void initData() {
    }

    public final void initView() {
        dispatchEventSimple(StatusBarStyle.light, com.brivitro.componentlib.R.string.account_staff_info_title, -1, -1);
        setStatusBarColor(R.color.status_bar_dark);
        binding = DataBindingUtil.bind(rootView);
        binding.setHandler(new DialogBinder<>(this));
        initTextLabels();
        // subscribeSwitch runs before the switch listener is attached, so observer is set before
        // any toggle can reach it.
        subscribeSwitch();
        binding.statusTab.setSwitchChangeListener((buttonView, settingActionTab, isChecked) ->
                onSwitchToggled(buttonView, settingActionTab, isChecked));
        bindStaffInfo();
        CompoundButton.OnCheckedChangeListener listener = (buttonView, isChecked) -> onPostCheckedChanged(buttonView, isChecked);
        binding.managerCheckBox.setOnCheckedChangeListener(listener);
        binding.operatorCheckBox.setOnCheckedChangeListener(listener);
    }

    public final void initTextLabels() {
        binding.nameLabel.setText(TextUtil.format(mActivity.getString(com.brivitro.componentlib.R.string.account_staff_manager_name)));
        binding.phoneLabel.setText(TextUtil.format(mActivity.getString(com.brivitro.componentlib.R.string.account_staff_manager_phone)));
        binding.passwordLabel.setText(TextUtil.format(mActivity.getString(com.brivitro.componentlib.R.string.account_staff_manager_pwd)));
    }

    public final void bindStaffInfo() {
        if (mStaff == null) {
            return;
        }
        binding.nameText.setText(mStaff.getFullName());
        binding.phoneText.setText(mStaff.getPhone());
        // The real password isn't shown; a fixed mask is displayed.
        binding.passwordText.setText("******");
        int status = mStaff.getStatus();
        // Status 1 shows the switch on; any other value shows it off.
        binding.statusTab.setSwitchChecked(status == 1 ? true : false);
        // the logged-in staff cannot change or delete their own account
        CurrentUserInfo user = UserManager.getInstance().getCurrentUser();
        // The current user's staff code is the receiver of equals, so it must be non-null once a
        // user is present.
        if (null != user && null != mStaff && user.getStaffCode().equals(mStaff.getStaffCode())) {
            binding.submitButton.setVisibility(View.GONE);
            binding.statusTab.setVisibility(View.GONE);
            binding.deleteButton.setVisibility(View.GONE);
        }
    }

    private void onSwitchToggled(CompoundButton buttonView, SettingActionTab tab, boolean isChecked) {
        // Only toggles made while the switch is pressed send a status; programmatic changes return
        // here.
        if (!buttonView.isPressed()) {
            return;
        }
        if (observer != null) {
            // On maps to 1 and off to 0, the same encoding bindStaffInfo reads.
            observer.onNext(isChecked ? 1 : 0);
        }
    }

    private void onPostCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Ignores setChecked calls made from code, including the pre-checking in
        // onAssignTypesLoaded.
        if (!buttonView.isPressed()) {
            return;
        }
        String text = buttonView.getText().toString();
        // Read before any change; with one post selected, unchecking it checks the box again and
        // leaves selectedPosts as it was.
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
                        // The programmatic uncheck is stopped by the isPressed guard, so the other
                        // entry is removed here.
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
                default:
                    break;
            }
            // With post types not yet loaded, the label is stored with a null id.
            selectedPosts.put(text, postIds.get(text));
        }
    }

    /**
     * Adds only the first checked box in postContainer. Its label must have an id in postIds or
     * requireNonNull throws NullPointerException, so this expects onAssignTypesLoaded to have
     * filled postIds.
     */
    public final void collectCheckedPosts() {
        int count = binding.postContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            CheckBox checkBox = (CheckBox) binding.postContainer.getChildAt(i);
            if (checkBox.isChecked()) {
                String postName = checkBox.getText().toString();
                selectedPosts.put(postName, Objects.requireNonNull(postIds.get(postName)));
                break;
            }
        }
    }

    public void subscribeSwitch() {
        DisposableObserver<Integer> subscriber = new DisposableObserver<Integer>() {

            @Override
            public void onNext(Integer status) {
                // Each status push re-reads the checked box before requiring at least one selected
                // post.
                collectCheckedPosts();
                if (selectedPosts.isEmpty()) {
                    ToastUtils.show("请勾选分配权限");
                    return;
                }
                updateStaff(status);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };

        // Disposed in onDestroy, which also ends the throttle.
        disposables = new CompositeDisposable();
        disposables.add(subscriber);
        // keeps the subscriber so status changes can be pushed through the throttle
        new Observable<Integer>() {

            // throttleFirst passes the first status in each one-second window and drops the rest;
            // e.g. a toggle followed by a save click 0.5 s later sends only the toggle's status.
            @Override
            protected void subscribeActual(Observer<? super Integer> observer) {
                // Without subscribeOn this runs inside the subscribe call below, so observer is
                // set before subscribeSwitch returns.
                StaffManagerDetailInfoFragment.this.observer = observer;
            }
        }.throttleFirst(1, TimeUnit.SECONDS).subscribe(subscriber);
    }

    public void deleteStaff() {
        if (mStaff == null) {
            return;
        }
        mVm.deleteStaff(mStaff.getId(), mStaff.getStaffCode());
    }

    public final void updateStaff(int status) {
        if (mStaff == null) {
            return;
        }
        // The ids follow HashMap iteration over selectedPosts.
        ArrayList<Long> posts = new ArrayList<>(selectedPosts.values());
        mVm.updateStaff(mStaff.getId(), status, mStaff.getStaffCode(), posts);
    }

    public final void showDeleteDialog() {
        DialogConfig config = DialogConfigManager.getInstance().createConfig();
        // Only confirming deletes; cancelling sends no request.
        dialogManager.showConfirm(config, new DialogCallback() {
            @Override
            public void onConfirm() {
                deleteStaff();
            }

            @Override
            public void onCancel() {
            }
        }, getString(com.brivitro.componentlib.R.string.account_staff_info_del_dialog_des), null);

    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.view72:
                // The current user is read again on each click and must be non-null for the
                // isStoreManager call.
                currentUser = UserManager.getInstance().getCurrentUser();
                // Delete is offered only when the current user is a store manager and
                // DeviceUtil.isAllowed returns false.
                boolean isAuthorized = !DeviceUtil.isPda() && currentUser.isStoreManager();
                // isAuthorized is true only when DeviceUtil.isPda() returns false and the user is
                // a store manager; otherwise the denial message is shown and no dialog opens.
                if (!isAuthorized) {
                    onPermissionDenied("账号权限不足", "");
                    return;
                }
                showDeleteDialog();
                break;
            case R.id.staff_save:
                // Save sends the switch's current position, so the posts are updated with the
                // status left as shown.
                int status = binding.statusTab.getSwitchStatus() ? 1 : 0;
                if (observer != null) {
                    observer.onNext(status);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, StaffResult item) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mVm.release();
        disposables.dispose();
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_frg_staff_manager_detail;
    }

    @Override
    public void onSwitchError(String message, String eventKey) {
        ToastUtils.show(message);
        binding.statusTab.toggleSwitch();
    }

    @Override
    public void onSwitchResult(Boolean result) {
        if (result) {
            ToastUtils.show("切换状态成功");
            EventBusHelper.getInstance().post(new StaffChangedEvent());
        } else {
            ToastUtils.show("切换状态失败");
        }
    }

    @Override
    public void onDeleteResult(Boolean result) {
        if (result) {
            ToastUtils.show("删除成功");
            EventBusHelper.getInstance().post(new StaffChangedEvent());
            onRightClick();
        } else {
            ToastUtils.show("删除失败");
        }
    }

    @Override
    public void onPermissionDenied(String message, String eventKey) {
        ToastUtils.show(message);
    }

    @Override
    public void onAssignTypesLoaded(List<AssignTypeBean> types) {
        // A null or empty list leaves both maps and the checkboxes untouched.
        if (types == null || types.isEmpty()) {
            ToastUtils.show("获取分配权限类型失败");
            return;
        }
        for (AssignTypeBean each : types) {
            postIds.put(each.getPostName(), each.getPostId());
        }
        // mStaff must be non-null here. Each current post goes straight into selectedPosts because
        // the setChecked(true) calls below fire the listener without a press, and it returns
        // early.
        for (AssignTypeBean each : mStaff.getPosts()) {
            selectedPosts.put(each.getPostName(), each.getPostId());
            String postName = each.getPostName();
            switch (postName) {
                case "快递管理员":
                    binding.managerCheckBox.setChecked(true);
                    break;
                case "快递操作员":
                    binding.operatorCheckBox.setChecked(true);
                    break;
                default:
                    break;
            }
        }
    }
}
