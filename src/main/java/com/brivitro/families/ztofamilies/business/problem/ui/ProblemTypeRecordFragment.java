/*
 * Shows the saved reason records for pwbb's problem code. initView reads them from
 * ProblemReasonDao on the calling thread. Tapping a row re-saves it with a new timestamp on an io
 * thread, posts a ProblemResultData with code, name and reason, and finishes the activity. Tapping
 * a row's delete button opens a confirm dialog. On confirm, deleteReason deletes the record on an
 * io thread and removes the row on the main thread.
 */
package com.brivitro.families.ztofamilies.business.problem.ui;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lib.basiclib.widget.itemDecoration.HorizontalDividerItemDecoration;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.AppComponent;
import com.brivitro.families.ztofamilies.DialogManager;
import org.greenrobot.eventbus.EventBus;
import com.brivitro.families.ztofamilies.FragmentComponent;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.ConfigManager;
import com.brivitro.families.ztofamilies.ProblemExpSubType;
import com.brivitro.families.ztofamilies.ProblemInputArgs;
import com.brivitro.families.ztofamilies.ProblemReason;
import com.brivitro.families.ztofamilies.ProblemReasonDao;
import com.brivitro.families.ztofamilies.ProblemResultData;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 异常类型记录页，在异常类型页面
 */
public class ProblemTypeRecordFragment extends ZtoBaseFragment {

    @Autowired
    public ProblemInputArgs pwbb;

    // Dao
    public ProblemReasonDao mProblemReasonDao;

    public ProblemExpSubType binding;

    /**
     * Shows the delete confirmation; it is built on this fragment's FragmentManager in initView.
     */
    public DialogManager dialogHelper;
    public BaseQuickAdapter<ProblemReason, BaseViewHolder> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.problem_exp_frag_sub_type;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ServiceLocator.getInstance().inject(this);
        AppComponent.Builder builder = AppComponent.builder();
        FragmentComponent component = builder.appComponent(((App) mActivity.getApplication()).getAppComponent())
                .fragmentModule(new FragmentModule())
                .build();
        // Comes after ServiceLocator injection, so pwbb is read only once both injection steps
        // have run.
        component.inject(this);
        initView();
    }

    public final void initView() {
        binding = DataBindingUtil.bind(rootView);
        dialogHelper = new DialogManager(getFragmentManager());

        // This page has no action button, so the shared layout's button is hidden.
        binding.actionButton.setVisibility(View.GONE);
        initRecyclerView();

        // With no pwbb or an empty code, no query runs and the list stays empty.
        if (null != pwbb) {
            String code = pwbb.getProblemCode();
            if (!StringUtils.isEmpty(code)) {
                List<ProblemReason> reason = mProblemReasonDao.queryByProblemCode(code);
                adapter.setNewData(reason);
            }
        }
    }

    public final void initRecyclerView() {
        RecyclerView recyclerView = binding.listView;

        // 设置RecyclerView的宽高不变
        recyclerView.setHasFixedSize(true);
        // 添加分割线
        HorizontalDividerItemDecoration divider = new HorizontalDividerItemDecoration.Builder(getContext()).colorResId(R.color
                .color_div).sizeResId(R.dimen.default_divider_line_size).build();
        // 设置分割线
        recyclerView.addItemDecoration(divider);
        // 设置RecyclerView展示的类型
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // 设置为线性显示
        recyclerView.setLayoutManager(linearLayoutManager);
        // 设置默认动画效果
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // 构造适配器
        adapter = new BaseQuickAdapter<ProblemReason, BaseViewHolder>(R.layout.problem_item_reason_record) {
            @Override
            public void convert(BaseViewHolder helper, ProblemReason item) {
                helper.setText(R.id.tv_name, item.getReason());
                // Makes taps on btn_del reach onItemChildClick instead of the row click.
                helper.addOnClickListener(R.id.btn_del);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProblemReason item = this.adapter.getItem(position);
        // The save is not awaited: the result is posted and the activity finished straight away.
        saveReasonAsync(item);
        finishWithResult(item);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        DialogConfig config = ConfigManager.getInstance().getDialogConfig();
        // The position is captured now and used only when the user confirms.
        dialogHelper.showConfirmDialog(config, () -> onDeleteConfirmed(position));
    }

    private void onDeleteConfirmed(int position) {
        deleteReason(position);
    }

    public final void finishWithResult(ProblemReason item) {
        ProblemResultData result = new ProblemResultData();
        if (null != pwbb) {
            result.setProblemCode(pwbb.getProblemCode());
            result.setProblemName(pwbb.getProblemName());

            // The reason name is set only when pwbb exists, so a null pwbb posts a result with no
            // fields set.
            if (null != item) {
                result.setReasonName(item.getReason());
            }
        }
        EventBus.getDefault().post(result);
        // Finishing the host activity ends this page once the result has been posted.
        mActivity.finish();
    }

    /**
     * 异步保存异常原因.
     *
     * @param item 异常原因
     */
    public final void saveReasonAsync(ProblemReason item) {
        // 使用RxJava异步保存到数据库
        Flowable.just(item).map(flowableItem -> {
            // Stamps the record with the time of use before it is saved again.
            flowableItem.setCurrentTime(System.currentTimeMillis());
            // 保存原因到数据库
            mProblemReasonDao.save(flowableItem);
            return flowableItem;
        })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }


    /**
     * 删除异常原因
     *
     * @param position 选中的Item
     */
    public final void deleteReason(int position) {
       // subscribeOn runs the lookup and DAO delete on an io thread. observeOn delivers the
       // position to removeAdapterItem on the main thread, so the row is removed only after the
       // delete step has returned.
       Flowable.just(position)
                .map(integer -> {
                    // The item is found by the position captured at click time, not by the
                    // lambda's value.
                    ProblemReason item = adapter.getItem(position);
                    mProblemReasonDao.delete(item);
                    return position;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::removeAdapterItem);
    }

    /**
     * 删除Item
     *
     * @param position Item位置
     */
    private void removeAdapterItem(Integer position) throws Exception {
        // remove drops the item from the adapter's data and notifies the RecyclerView for that
        // position.
        adapter.remove(position);
    }

}
