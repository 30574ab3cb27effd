/*
 * Runs the mailing settings screen: three tab fragments looked up by route path sit in a
 * ViewPager, and an open switch decides whether the settings sections or a closed tip is shown.
 * After dependency injection, tab titles and fragments are prepared, then the view is bound, the
 * tabs are attached and the share stream is subscribed. The settings load lazily through the view
 * model and arrive in onSettingLoaded, which fills the binding and switch. Switch changes are sent
 * to the view model, and a failed result flips the switch back. Share clicks pass through a
 * one-second throttle before the view model saves an image.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import com.brivitro.families.ztofamilies.R;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.ShareImageHelper;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.MailManagerViewModel;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ResultView;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.StatusBarUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.databinding.SettingsFragMailManagerBinding;
import com.brivitro.families.ztofamilies.res.widget.adapter.BaseTabVpFragAdapter;
import com.brivitro.marketdomin.entity.result.setting.SendSettingResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.yokeyword.fragmentation.SupportFragment;

public class MailManagerFragment extends ZtoBaseFragment implements ResultView<Boolean>, OnViewClickListener, ShareImageHelper.ImageSaveCallback {

    public final static String TAG = MailManagerFragment.class.getSimpleName();
    public SettingsFragMailManagerBinding binding;
    public List<Fragment> tabFragments;
    public MailManagerViewModel mViewModel;
    public String[] tabTitles;
    /**
     * Last loaded setting, null until onSettingLoaded gets a non-null result. Sharing and the id
     * sent with switch updates depend on it.
     */
    public SendSettingResult mailSetting;
    public CompositeDisposable disposables;
    /**
     * Downstream captured when the share stream is subscribed. onViewClick pushes unique codes
     * into it.
     */
    public Observer<? super String> observer;
    public BaseTabVpFragAdapter tabAdapter;

    public MailManagerFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.settings_frag_mail_manager;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        loadSettings();
    }

    /**
     * Titles come from a string array resource. setupTabs needs both tabTitles and tabFragments,
     * so this must run before initView.
     */
    public final void initData() {
        tabTitles = activity.getResources().getStringArray(com.brivitro.componentlib.R.array.mail_setting_tab_title);
        initTabFragments();
    }

    /**
     * The adapter receives these fragments with the titles, in the order courier, website, other.
     */
    public final void initTabFragments() {
        tabFragments = new ArrayList<>();
        FragmentNavigator navigator = new FragmentNavigator();
        SupportFragment fragmentCourier = navigator.getFragment("/setting/mailing_manager_sub_courier/fragment");
        SupportFragment fragmentWebsite = navigator.getFragment("/setting/mailing_manager_sub_website/fragment");
        SupportFragment fragmentOther = navigator.getFragment("/setting/mailing_manager_other/frag");
        tabFragments.add(fragmentCourier);
        tabFragments.add(fragmentWebsite);
        tabFragments.add(fragmentOther);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ComponentBuilder.Builder builder = ComponentBuilder.builder();
        builder.appComponent(((App) activity.getApplication()).getAppComponent());
        builder.fragmentModule(new FragmentModule(this));
        builder.build().inject(this);
        initData();
        initView();
    }

    public final void initView() {
        dispatchEvent(StatusBarStyle.light, com.brivitro.componentlib.R.string.settings_mailing_opening, com.brivitro.componentlib.R.string.settings_print_order_template_setting, -1, true);
        StatusBarUtils.setColor(requireActivity(), ResourceUtils.getColor(R.color.status_bar_light));
        StatusBarUtils.setLightMode(requireActivity());

        binding = DataBindingUtil.bind(rootView);

        // Click handlers in the layout reach this fragment through the DialogBinder, which ends in
        // onViewClick.
        binding.setViewModel(new DialogBinder<>(this));
        setupTabs();
        subscribeSwitchChanges();
        binding.switchOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only pressed changes are handled, so the setChecked calls in onSettingLoaded,
                // onResult and onError2 don't send a save request.
                if (!buttonView.isPressed()) {
                    return;
                }
                // The sections change at once; onResult or onError2 flips them back if the save
                // fails.
                updateOpenState(isChecked);
                saveSwitchState(isChecked);
            }
        });
        // The closed tip shows until the loaded setting says otherwise.
        updateOpenState(false);
    }

    public final void setupTabs() {
        tabAdapter = new BaseTabVpFragAdapter(getChildFragmentManager(), tabFragments, Arrays.asList(tabTitles));
        binding.viewPager.setAdapter(tabAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    // share clicks push the setting's unique code into this observable
    public final void subscribeSwitchChanges() {
        DisposableObserver<String> disposableObserver = new DisposableObserver<String>() {
            @Override
            public void onNext(String code) {
                mViewModel.saveImage(getContext(), code, MailManagerFragment.this);
            }

            @Override
            public void onError(Throwable error) {
            }

            @Override
            public void onComplete() {
            }
        };
        disposables = new CompositeDisposable();
        disposables.add(disposableObserver);

        Observable<String> throttleFirstObservable =
                new Observable<String>() {

                    @Override
                    protected void subscribeActual(Observer<? super String> observer) {
                        // Subscribing only stores the downstream, which is the throttleFirst
                        // operator, so later onNext calls go through the throttle.
                        MailManagerFragment.this.observer = observer;
                    }
                };
        throttleFirstObservable
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(disposableObserver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.dispose();
        }
        mViewModel.dispose();
    }

    @Override
    public void onSaveSuccess(String path) {
        ToastUtils.showText("图片保存成功");
    }

    @Override
    public void onSaveFailed() {
        ToastUtils.showText("图片保存失败");
    }

    @Override
    public void onResult(Boolean isChecked) {
        // A false result undoes the user's toggle by inverting the switch and the sections; a true
        // result only shows a success toast.
        if (!isChecked) {
            boolean value = !binding.switchOpen.isChecked();
            binding.switchOpen.setChecked(value);
            updateOpenState(value);
        } else
            ToastUtils.showText("修改成功");
    }

    @Override
    public void onSettingLoaded(SendSettingResult setting) {
        // A null setting leaves the screen as it was, with the switch off and the closed tip
        // showing.
        if (setting == null) {
            return;
        }
        mailSetting = setting;
        binding.setSendSettingResult(setting);
        boolean open = setting.isOpen();
        updateOpenState(open);
        // The sections are updated before the switch. The switch change comes without a press, so
        // it triggers no save.
        binding.switchOpen.setChecked(open);
    }

    @Override
    public void onError2(String msg) {
        // Any error inverts the switch and the sections, in the same way as a false onResult.
        boolean value = !binding.switchOpen.isChecked();
        binding.switchOpen.setChecked(value);
        updateOpenState(value);
        ToastUtils.showText(msg);
    }

    public final void loadSettings() {
        mViewModel.loadSetting();
    }

    public final void saveSwitchState(boolean isChecked) {
        SendSettingResult sendSettingResult = mailSetting;
        // If no setting is loaded yet, -1 is sent as the id.
        int id = sendSettingResult != null ? sendSettingResult.getId() : -1;
        mViewModel.updateOpen(isChecked, id);
    }

    public final void updateOpenState(boolean isChecked) {
        // Open shows the header, content and footer and hides the closed tip; closed does the
        // reverse.
        if (isChecked) {
            binding.openHeader.setVisibility(View.VISIBLE);
            binding.openContent.setVisibility(View.VISIBLE);
            binding.openFooter.setVisibility(View.VISIBLE);
            binding.closedTip.setVisibility(View.GONE);
        } else {
            binding.closedTip.setVisibility(View.VISIBLE);
            binding.openHeader.setVisibility(View.GONE);
            binding.openContent.setVisibility(View.GONE);
            binding.openFooter.setVisibility(View.GONE);
        }

    }

    @Override
    public void onItemClick(View view, Object item) {
        // do nothing
    }

    @Override
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.mail_share) {
            // Before a setting is loaded, share clicks are ignored; other view ids do nothing.
            if (mailSetting != null) {
                observer.onNext(mailSetting.getUniqueCode());
            }
        }
    }

    @Override
    public void onMessage(String message) {
        ToastUtils.showText(message);
    }

    @Override
    public void openAlbum() {
        new FragmentNavigator().toAlbum(activity, 10);
    }

    @Override
    public void onClickMenu(View v) {
        // After the base handling, the menu opens the print order management route. Its label is
        // set in initView.
        super.onClickMenu(v);
        FragmentNavigator navigator = new FragmentNavigator();
        navigator.navigate("print_order_manage");
    }
}
