/*
 * Lists problem types in a vertical RecyclerView and lets the user pick one. initData runs the
 * injection and then initView, which binds the layout and builds the list. onLazyLoad asks the
 * view model to load types, and setData receives the list and marks the type matching pwbb's
 * current code. A tap goes through selectType, which moves the chosen mark and stores the pick in
 * pwbb. It then either opens the reason picker, when the type has sub reasons, or posts a
 * ProblemResultData on EventBus.
 */
package com.brivitro.families.ztofamilies.business.problem.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.basiclib.widget.itemDecoration.HorizontalDividerItemDecoration;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.AppComponent;
import org.greenrobot.eventbus.EventBus;
import com.brivitro.families.ztofamilies.FragmentComponent;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.ProblemExpType;
import com.brivitro.families.ztofamilies.ProblemInputArgs;
import com.brivitro.families.ztofamilies.ProblemListView;
import com.brivitro.families.ztofamilies.ProblemResultData;
import com.brivitro.families.ztofamilies.ProblemViewModel;
import com.brivitro.families.ztofamilies.PicSelectDialog;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.problem.adapter.ProblemTypeAllAdapter;
import com.brivitro.marketdomin.entity.result.ProblemType;

import java.util.List;

public class ProblemExpTypeAllFragment extends ZtoBaseFragment implements ProblemListView<ProblemType> {

    public static final String TAG = ProblemExpTypeAllFragment.class.getSimpleName();

    /**
     * Current problem code and name from the arguments. It may be null, and selectType overwrites
     * it with the user's pick.
     */
    @Autowired
    public ProblemInputArgs pwbb;

    /**
     * Never assigned in this class, so it must be set by the injection in initData before
     * onLazyLoad or onDestroyView use it.
     */
    public ProblemViewModel mProblemExpTypeViewModel;

    public ProblemExpType binding;
    public ProblemTypeAllAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.problem_exp_frag_reason;
    }

    @Override
    public void onLazyLoad(@Nullable Bundle savedInstanceState) {
        super.onLazyLoad(savedInstanceState);
        mProblemExpTypeViewModel.loadProblemTypes();
    }

    @Override
    public void setData(List<ProblemType> data) {
        // Marks only the first type whose code equals pwbb's code. With no pwbb or an empty code,
        // nothing is marked. Example: pwbb code "B" and types A, B, C give only B chose=true.
        if (pwbb != null) {
            String 包ID = pwbb.getProblemCode();
            if (!StringUtils.isEmpty(包ID)) {
                for (ProblemType type : data) {
                    String problemCode = type.getProblemCode();
                    if (problemCode != null && problemCode.equals(包ID)) {
                        type.setChose(true);
                        break;
                    }
                }
            }
        }
        // Runs after the marking so the chosen row is drawn selected on first display.
        adapter.replaceData(data);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The activity's Application must be App, or the cast below throws.
        AppComponent.Builder builder = AppComponent.builder();
        FragmentComponent component = builder.appComponent(((App) mActivity.getApplication()).getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
        component.inject(this);
        // Comes after component.inject so the injected members exist before the views are built.
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mProblemExpTypeViewModel.clear();
    }

    public final void initView() {
        ServiceLocator.getInstance().inject(this);
        this.showFragment(StatusBarStyle.light, R.string.problem_wb_type, -1, -1);
        // binding must be set before initRecyclerView, which reads binding.listView.
        binding = DataBindingUtil.bind(rootView);
        initRecyclerView();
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
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // 设置为线性显示
        recyclerView.setLayoutManager(linearLayoutManager);
        // 设置默认动画效果
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // 构造适配器
        adapter = new ProblemTypeAllAdapter();
        recyclerView.setAdapter(adapter);
        // Every row tap is routed to onItemClick, which looks up the row and calls selectType.
        adapter.setOnItemClickListener(this::onItemClick);

    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
         ProblemType item = this.adapter.getItem(position);
        selectType(item, position );

    }

    /**
     * type must be the item at itemPosition in the adapter's data, since only that position is
     * refreshed after it is marked.
     */
    public final void selectType(ProblemType type, int itemPosition) {
        List<ProblemType> cache = this.adapter.getData();
        int size = cache.size();

        // With pwbb, its old code finds the row to unmark; without it, every other row is unmarked.
        if (null != pwbb) {
            String id = pwbb.getProblemCode();

            if (!StringUtils.isEmpty(id)) {
                for (int i = 0; i < size; i++) {
                    ProblemType item = cache.get(i);
                    if (null != item) {
                        String code = item.getProblemCode();
                        if (null != code && code.equals(id)) {
                            item.setChose(false);
                            // Only the row that held the old code is redrawn; the break then stops
                            // at the first match.
                            adapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }
            // pwbb now holds the new pick, so the reason fragment and the result below both see
            // it.
            pwbb.setProblemCode(type.getProblemCode());
            pwbb.setProblemName(type.getProblemName());
        } else {
            for (ProblemType item : cache) {
                if (null != item && item != type) {
                    item.setChose(false);
                }
            }
            // A full refresh is used because any number of rows may have been unmarked.
            adapter.notifyDataSetChanged();
        }
        // Marking comes after the unmarking, so the tapped row ends up chosen even when it already
        // matched the old code.
        type.setChose(true);
        adapter.notifyItemChanged(itemPosition);

        // A non-empty reason list sends the user on to pick a reason; otherwise the choice is
        // final and is posted at once.
        List<ProblemType.ProblemSubType> reasonList = type.getReasonList();
        if (null != reasonList && !reasonList.isEmpty()) {
            PicSelectDialog dialog = new PicSelectDialog();
            dialog.start(this, dialog.createReasonFragment(pwbb));
        } else {
            // Without pwbb the result is posted with no code or name set.
            ProblemResultData result = new ProblemResultData();
            if (null != pwbb) {
                result.setProblemCode(pwbb.getProblemCode());
                result.setProblemName(pwbb.getProblemName());
            }
            EventBus.getDefault().post(result);
        }
    }
}
