/*
 * Hosts the notice record screen. It embeds a SmsRecordFragment that shows the records and pushes
 * every filter change into it: a status from one spinner, a tab index from another, a date from
 * the date dialog, and a search keyword that is typed, scanned by camera or received from a
 * hardware scanner. initViews must run first, because it injects the presenter, creates the record
 * fragment and registers with ScanManager; onDestroyView detaches the presenter and undoes the
 * registration. As the record fragment's count view it shows the number badge, and as the
 * presenter's view it receives the date list.
 */
package com.brivitro.families.ztofamilies.business.smsrecord.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.brivitro.families.ztofamilies.AnalyticsTracker;
import com.brivitro.families.ztofamilies.AppSettings;
import com.brivitro.families.ztofamilies.BillCodeFormatter;
import com.brivitro.families.ztofamilies.ScanResultListener;
import com.brivitro.families.ztofamilies.FragmentNavigator2;
import com.brivitro.families.ztofamilies.KeyboardUtils;
import com.brivitro.families.ztofamilies.NoticeCenterView;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ScanManager;
import com.brivitro.families.ztofamilies.SmsRecordCountView;
import com.brivitro.families.ztofamilies.SmsRecordPresenter;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.ViewAnimUtils;
import com.brivitro.families.ztofamilies.base.FBaseActivity;
import com.brivitro.families.ztofamilies.business.common.dialog.ChooseDateDialog;
import com.brivitro.families.ztofamilies.business.main.view.frag.BaseMainFragment;
import com.brivitro.families.ztofamilies.business.scan.ScanActivity;
import com.brivitro.families.ztofamilies.business.smsrecord.entity.Category;
import com.brivitro.framework.original.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NoticeCenterFragment extends BaseMainFragment implements NoticeCenterView, SmsRecordCountView, ScanResultListener {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.mTxtNum)
    public TextView mTxtNum;

    @BindView(R.id.mEditTextSearch)
    public EditText mEditTextSearch;

    @BindView(R.id.mRelativeLayoutSearch)
    public RelativeLayout mRelativeLayoutSearch;

    @BindView(R.id.mRelativeLayoutTop)
    public RelativeLayout mRelativeLayoutTop;

    @BindView(R.id.mTitleTxt)
    public TextView mTitleTxt;

    @Inject
    public SmsRecordPresenter mSmsRecordPresenter;


    /**
     * Created in initViews. Every filter handler below calls into it, so none of them may run
     * before initViews.
     */
    public SmsRecordFragment recordFragment;

    @BindView(R.id.mSpinnerCategory)
    public Spinner mSpinnerCategory;
    @BindView(R.id.mSpinnerType)
    public Spinner mSpinnerType;

    @BindView(R.id.mToolbarRightIco)
    public ImageView mToolbarRightIco;

    public static NoticeCenterFragment newInstance() {
        return new NoticeCenterFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_notice_center;
    }

    /**
     * Injection comes first because later handlers and onDestroyView use mSmsRecordPresenter. The
     * record fragment gets this fragment as its count view before it is shown, and the spinner
     * listeners are attached after it exists because they call into it.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        createFragmentComponent().inject(this);

        ((FBaseActivity) getLifecycleActivity()).setupToolbar(mToolbar, R.color.color_common_light_blue,
                ResourceUtils.getString(R.string.app_name), R.color.color_white);
        ((FBaseActivity) getLifecycleActivity()).hideBackButton();

        setupTitleIcon();

        mToolbarRightIco.setImageResource(R.mipmap.sms_img_search);

        recordFragment = SmsRecordFragment.newInstance();
        recordFragment.setCountView(this);
        showFragment(R.id.fragContent, recordFragment);

        setupSpinners();

        // Paired with unregister in onDestroyView. While registered, hardware scans arrive in
        // onScanResult.
        ScanManager.getInstance().register(this);
    }

    /**
     * Static accessor the anonymous listeners use to read the current recordFragment field at call
     * time.
     */
    public static SmsRecordFragment getRecordFragment(NoticeCenterFragment fragment) {
        return fragment.recordFragment;
    }

    /**
     * Pairs the first four strings of sms_record_category with a status filter: index 0 with null,
     * 1 with 1, 2 with 0 and 3 with -1, matching the sendStatus values the record adapter
     * distinguishes. The array must hold at least four entries, or this throws an index error.
     */
    public final void setupSpinners() {
        String[] categories = ResourceUtils.getStringArray(R.array.sms_record_category);
        String[] types = ResourceUtils.getStringArray(R.array.sms_record_type);

        final List<Category> categoryList = new ArrayList<>();
        categoryList.add(new Category(categories[0], null));
        categoryList.add(new Category(categories[1], 1));
        categoryList.add(new Category(categories[2], 0));
        categoryList.add(new Category(categories[3], -1));

        ArrayAdapter<Category> adapterCategory = new ArrayAdapter<>(getLifecycleActivity(),
                R.layout.item_spinner_category, categoryList);
        mSpinnerCategory.setAdapter(adapterCategory);
        mSpinnerCategory.setSelection(0, true);
        mSpinnerCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking index 2 passes 0 to setSendType and index 0 passes null; the record list
                // then reloads with the new filter.
                Integer status = categoryList.get(position).getStatus();
                getRecordFragment(NoticeCenterFragment.this).setSendType(status);
                getRecordFragment(NoticeCenterFragment.this).loadData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> view) {

            }
        });

        ArrayAdapter<String> adapterType = new ArrayAdapter<>(getLifecycleActivity(),
                R.layout.item_spinner_category, types);
        mSpinnerType.setAdapter(adapterType);
        mSpinnerType.setSelection(0, true);
        mSpinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The raw position is passed on as the tab index, so the order of sms_record_type
                // decides which tab each entry selects.
                getRecordFragment(NoticeCenterFragment.this).setTabIndex(position);
                getRecordFragment(NoticeCenterFragment.this).loadData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> view) {

            }
        });
    }

    /**
     * setCompoundDrawables draws using the drawable's own bounds, so setBounds with its minimum
     * size is needed or the icon has zero size. Tapping the title then opens the user guide.
     */
    public final void setupTitleIcon() {
        Drawable drawable = ContextCompat.getDrawable(getContext(),
                com.brivitro.componentlib.R.mipmap.basic_ic_user_guide_white);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTitleTxt.setCompoundDrawablePadding(20);
        mTitleTxt.setCompoundDrawables(null, null, drawable, null);

        mTitleTxt.setOnClickListener(this::showUserGuide);

    }

    /**
     * Shows count as text and hides the badge when count is 0 or negative; sendType is not used
     * here.
     */
    @Override
    public void updateNoticeCount(int sendType, int count) {
        mTxtNum.setText("" + count);
        if (count > 0) {
            mTxtNum.setVisibility(View.VISIBLE);
        } else {
            mTxtNum.setVisibility(View.GONE);
        }
    }

    /**
     * Set only in showDateDialog and null until the presenter delivers dates; the toolbar icon
     * click checks it to choose its branch.
     */
    public ChooseDateDialog dateDialog;

    /**
     * Builds a new dialog on each call and stores it. Choosing the first date passes null to clear
     * the date filter, and any other date passes that date string; the current search box text is
     * then reapplied so the reload keeps the keyword.
     */
    @Override
    public void showDateDialog(List<String> dateList) {
        dateDialog = new ChooseDateDialog(getLifecycleActivity());
        dateDialog.setDateSelectListener(new ChooseDateDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(String curDate, boolean isFirst, boolean isLast) {
                getRecordFragment(NoticeCenterFragment.this).setExpressCode(isFirst ? null : curDate);
                getRecordFragment(NoticeCenterFragment.this).applySearchKeyword(mEditTextSearch.getText().toString());
            }
        });
        dateDialog.setDates(dateList);
        dateDialog.show();
    }

    /**
     * ScanManager sees each key first, so keys it consumes never reach the base handling; only
     * keys it ignores fall through.
     */
    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        boolean handled = ScanManager.getInstance().handleKeyEvent(keyCode, event);
        if (handled) {
            return true;
        }
        return super.handleKeyDown(keyCode, event);
    }

    private void showUserGuide(View v) {
        new FragmentNavigator2().navigate(getContext(), 17);
    }

    /**
     * The top bar becomes INVISIBLE rather than GONE, so it keeps its layout space. The search bar
     * animates in over 600 ms, with a separate compat path before Lollipop, and then the keyboard
     * opens on the search box.
     */
    public final void showSearchBar() {
        mRelativeLayoutTop.setVisibility(View.INVISIBLE);
        mRelativeLayoutSearch.setVisibility(View.VISIBLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewAnimUtils.animateIn(mRelativeLayoutSearch, 600, null);

        } else {
            ViewAnimUtils.animateInCompat(mRelativeLayoutSearch, 600);
        }

        KeyboardUtils.showKeyboard(mEditTextSearch, requireContext());
    }

    /**
     * Request code 100 matches the ScanActivity launch in onViewClicked. Only an OK result applies
     * the returned code_value extra as the search keyword.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (100 == requestCode && Activity.RESULT_OK == resultCode) {
            String code = data.getStringExtra("code_value");
            String msg = "onActivityResult: 扫描返回结果" + code;
            recordFragment.applySearchKeyword(code);
        }
    }

    /**
     * Opens the search bar if it is hidden, cleans the scanned text with BillCodeFormatter, puts
     * it in the box and searches with it, so the box and the applied keyword stay equal.
     */
    @Override
    public void onScanResult(String text) {
        if (mRelativeLayoutSearch.getVisibility() != View.VISIBLE) {
            showSearchBar();
        }

        String formatCode = BillCodeFormatter.cleanKeyword(text);
        mEditTextSearch.setText(formatCode);
        recordFragment.applySearchKeyword(formatCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Undoes what initViews set up: detaches the presenter and stops scan callbacks to this view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mSmsRecordPresenter.detachView();

        ScanManager.getInstance().unregister(this);
    }

    /**
     * Acts only on a non-null key event with ACTION_DOWN whose action is search or whose key is
     * search or enter, so an IME action delivered with a null event returns false. An empty
     * keyword shows a toast and returns false; otherwise the keyboard hides and the keyword is
     * applied.
     */
    @OnEditorAction(R.id.mEditTextSearch)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        boolean isSearchEvent = event != null && event.getAction() == KeyEvent.ACTION_DOWN &&
                (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        event.getKeyCode() == KeyEvent.KEYCODE_SEARCH ||
                        event.getKeyCode() == KeyEvent.KEYCODE_ENTER);

        if (isSearchEvent) {
            String keyword = v.getText().toString();
            if (TextUtils.isEmpty(keyword)) {
                showToast("不能为空");
                return handled;
            }

            KeyboardUtils.hideKeyboard(v);
            recordFragment.applySearchKeyword(keyword);
            handled = true;
        }

        return handled;
    }

    /**
     * The spinnerCategory and spinnerType views forward taps to the real spinners through
     * performClick, which opens their dropdowns.
     */
    @OnClick({R.id.mToolbarRightIco,
            R.id.spinnerCategory,
            R.id.spinnerType,
            R.id.spinnerSearch,
            R.id.mExpressCodeCamera,
            R.id.mTxtCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.spinnerSearch:
                AnalyticsTracker.getInstance().reportOperationLogs("click_notice_record_search");
                showSearchBar();
                break;

            case R.id.spinnerCategory:
                mSpinnerCategory.performClick();
                break;

            case R.id.spinnerType:
                mSpinnerType.performClick();
                break;

            // Clears the box and passes null to remove the keyword filter. From Lollipop on, the
            // bars swap only when the 600 ms exit animation ends; before Lollipop the top bar
            // shows at once and the search bar hides without animation.
            case R.id.mTxtCancel: {

                mEditTextSearch.setText("");
                recordFragment.applySearchKeyword(null);

                AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        mRelativeLayoutSearch.setVisibility(View.INVISIBLE);
                        mRelativeLayoutTop.setVisibility(View.VISIBLE);
                    }
                };
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ViewAnimUtils.animateOut(mRelativeLayoutSearch, 600, listener);
                } else {
                    mRelativeLayoutTop.setVisibility(View.VISIBLE);
                    ViewAnimUtils.hide(mRelativeLayoutSearch);
                }

                KeyboardUtils.hideKeyboard(requireActivity());
                break;
            }

            case R.id.mExpressCodeCamera:
                // With a hardware scanner connected, the camera scan screen is not opened; a toast
                // is shown instead.
                if (AppSettings.isGunConnected()) {
                    ToastUtils.showToast("把枪请直接按键扫描！");
                    return;
                }
                Intent intent = new Intent(getContext(), ScanActivity.class);
                // Both the requestCode extra and the request code passed below are 100, matching
                // the check in onActivityResult.
                intent.putExtra("requestCode", 100);
                intent.putExtra("codeType", -1);
                startActivityForResult(intent, 100);
                break;

            case R.id.mToolbarRightIco:
                // Until showDateDialog has run, each tap asks the presenter again. After that, the
                // stored dialog is shown again with the date list it was first given.
                if (dateDialog == null) {
                    mSmsRecordPresenter.requestDateDialog();

                } else {
                    dateDialog.show();
                }
                break;

            default:
                break;
        }
    }
}
