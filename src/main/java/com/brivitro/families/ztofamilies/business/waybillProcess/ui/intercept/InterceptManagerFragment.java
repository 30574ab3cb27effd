/*
 * Lists intercepted waybills and lets the user add and delete them, using the inherited list page
 * with search for display and paging. The injected InterceptViewModel mVm makes the requests.
 * loadPage sends the current page and the trimmed search text, addBatch sends the entries chosen
 * in the batch dialog, and delete sends one entry's id after confirmation. Results come back
 * through the InterceptListView callbacks: a successful add or delete resets to page 1 and
 * reloads, and failures are only toasted. onDestroy releases the view model.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.ui.intercept;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.business.setting.ui.BasicCustomerOpFragment;
import com.brivitro.families.ztofamilies.business.waybillProcess.adapter.WbInterceptManagerListAdapter;
import com.brivitro.families.ztofamilies.InterceptViewModel;
import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.DialogCallback;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.StatusBarUtils;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.InterceptListView;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.marketdomin.entity.result.BaseListResult;
import com.brivitro.marketdomin.entity.result.wb.intercept.InterceptWbResult;

/**
 * 拦截管理页面
 */
public class InterceptManagerFragment extends BasicCustomerOpFragment<InterceptWbResult> implements InterceptListView<InterceptWbResult> {

    public static final String TAG = InterceptManagerFragment.class.getSimpleName();

    /**
     * Filled by the injection in initAdapter; every request on this page goes through it, so the
     * injection must happen before loadPage first runs.
     */
    public InterceptViewModel mVm;

    @Override
    public void initAdapter() {

        // 依赖注入
        ComponentBuilder.Builder builder = ComponentBuilder.builder();
        // The graph is built from the application's component plus a module that holds this
        // fragment.
        builder.setAppComponent(((App) activity.getApplication()).getAppComponent());
        builder.fragmentModule(new FragmentModule(this));
        builder.build().inject(this);
    }

    @Override
    public void createAdapter() {
        adapter = new WbInterceptManagerListAdapter();
    }

    @Override
    public void setListeners() {
        contentView.setVisibility(View.VISIBLE);
        titleText.setVisibility(View.VISIBLE);
        Drawable drawable = ContextCompat.getDrawable(getLifecycleActivity(), R.mipmap.account_ic_warn);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; without bounds the icon would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleText.setCompoundDrawables(drawable, null, null, null);
        titleText.setText(R.string.wb_process_intercept_manager_declare);

    }

    @Override
    public void onListLoaded(BaseListResult<InterceptWbResult> result) {
        if (result != null) {
            // A null result leaves the list as it was; otherwise its items go to the inherited
            // onDataLoaded.
            onDataLoaded(result.getItems());
        }
    }

    @Override
    public void initSearchHint() {
        searchEdit.setHint(R.string.wb_process_intercept_list_search_hint);
    }

    @Override
    public void initParams() {
        dispatchEvent(StatusBarStyle.light, R.string.wb_process_intercept_manager_title, R.string.wb_process_intercept_manager_add, -1, true);
        StatusBarUtils.setStatusBarColor(requireActivity(), ResourceUtils.getColor(R.color.status_bar_light));
        StatusBarUtils.setLightMode(requireActivity());
    }


    @Override
    public void onListInit(@Nullable Bundle savedInstanceState) {
        super.onListInit(savedInstanceState);
        // The first page is requested as soon as the list is initialised.
        loadPage();

    }

    @Override
    public void loadPage() {
        // The search text is trimmed, so surrounding spaces never change the query.
        String keyword = searchEdit.getText().toString().trim();
        mVm.load(page, keyword);

    }

    private void onBatchSelected(String[] array) {
        loadInterceptsByArray(array);
    }

    public final void loadInterceptsByArray(String[] billInfos) {
        // A null array from the dialog is refused with a toast, and no request is sent.
        if (billInfos == null) {
            ToastUtils.show("请求参数异常");
            return;
        }
        mVm.addBatch(billInfos);

    }

    public final void showBatchDialog() {
        DialogConfig config = DialogConfigManager.getInstance().getBatchConfig();
        // The chosen entries come back through onBatchSelected into loadInterceptsByArray.
        loadingDialog.show(config, this::onBatchSelected);
    }

    public final void showDeleteDialog(String id) {

        DialogConfig config = DialogConfigManager.getInstance().getDeleteConfig();
        // Only confirming sends the delete; cancelling does nothing.
        loadingDialog.showConfirm(config, new DialogCallback() {
            @Override
            public void onConfirm() {
                mVm.delete(id);
            }

            @Override
            public void onCancel() {
            }
        }, R.string.wb_process_intercept_manager_delete_item_dialog_content);

    }

    @Override
    public void onAddSuccess(Boolean addState) {
        showToast("添加成功");
        // After an add, the list restarts at page 1 so it reloads from the top.
        page = 1;
        loadPage();
    }

    @Override
    public void onDeleteSuccess(Boolean deleteState) {
        showToast("删除成功");
        // After a delete, the list likewise restarts at page 1.
        page = 1;
        loadPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mVm.release();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only the item's cancel button acts; other clicks are ignored.
        if (view.getId() == R.id.btCancel) {
            //删除数据
            try {
                // The lookup and the cast sit inside the try, so a stale position or an unexpected
                // item type only prints a stack trace. A null item is skipped.
                InterceptWbResult interceptWbResult = (InterceptWbResult) adapter.getData().get(position);
                if (interceptWbResult != null) {
                    showDeleteDialog(interceptWbResult.getId());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAddClick() {
        // Opens the add flow for a result under request 14.
        new FragmentNavigator().navigateForResult(activity, 14);

    }

    @Override
    public void onRequestFailed(String msg, String requestId) {
        // Failures and errors are both shown only as a toast, and the request id is not used.
        showToast(msg);

    }

    @Override
    public void onRequestError(String msg, String requestId) {
        showToast(msg);
    }

    @Override
    public void onViewBound(View rootView) {
        super.onViewBound(rootView);
        // The batch dialog opens every time the view is bound, and on the title's 添加.
        showBatchDialog();
    }
}
