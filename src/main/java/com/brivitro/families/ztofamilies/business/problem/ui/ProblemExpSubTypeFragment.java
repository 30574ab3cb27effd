/*
 * Shows the reasons under one problem type and turns the user's pick into a result. Lazy loading
 * asks the view model for problem types. onDataLoaded then finds the type whose code equals
 * pwbb's, marks the reason matching pwbb's content as chosen and fills the list. Tapping a reason
 * either ends the screen with that reason's text or, when it needs variables or a picture, opens a
 * PicSelectDialog with the updated pwbb. The action button, visible only for user input type 2,
 * opens a dialog whose input ends the screen instead.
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
import com.brivitro.families.ztofamilies.ClickHandler;
import com.brivitro.families.ztofamilies.ConfigManager;
import com.brivitro.families.ztofamilies.DialogManager;
import org.greenrobot.eventbus.EventBus;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.PicSelectDialog;
import com.brivitro.families.ztofamilies.ProblemExpSubType;
import com.brivitro.families.ztofamilies.ProblemInputArgs;
import com.brivitro.families.ztofamilies.ProblemListView;
import com.brivitro.families.ztofamilies.ProblemResultData;
import com.brivitro.families.ztofamilies.ProblemViewModel;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.ViewClickListener;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.problem.adapter.ProblemSubTypeAdapter;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.marketdomin.entity.result.ProblemType;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class ProblemExpSubTypeFragment extends ZtoBaseFragment implements
        ViewClickListener<Object>, ProblemListView<ProblemType> {
    /**
     * Carries the problem code, current content and flags. selectSubType rewrites the content and
     * flags as the user picks.
     */
    @Autowired
    public ProblemInputArgs pwbb;

    public ProblemExpSubType subTypeBinding;

    public ProblemViewModel mVm;
    public ProblemSubTypeAdapter subTypeAdapter;

    /**
     * The type matched in onDataLoaded. It stays unset when no code matches, and in that case the
     * action button is hidden.
     */
    public ProblemType selectedProblem;
    public DialogManager reasonDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_problem_exp_sub_type;
    }

    public final void initView() {
        ServiceLocator.getInstance().inject(this);
        reasonDialog = new DialogManager(getFragmentManager());
        subTypeBinding = DataBindingUtil.bind(rootView);
        subTypeBinding.setViewModel(new ClickHandler<>(this));

        initRecyclerView();
    }

    @Override
    public void injectDependencies(Bundle instance) {
        AppComponent.builder()
                .setAppModule(((App) activity.getApplication()).getAppComponent())
                .setFragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
        // initView builds the binding and adapter that onDataLoaded later fills, so it has to run
        // during setup, before any data can arrive.
        initView();
    }

    @Override
    public void onLazyLoad(@Nullable Bundle savedInstanceState) {
        super.onLazyLoad(savedInstanceState);
        // Data is requested only when the lazy load fires, not during injectDependencies.
        mVm.loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVm != null) {
            mVm.release();
        }
    }

    public final void onConfirm() {
        DialogConfig dialogConfig = ConfigManager.getInstance().getDialogConfig();
        // Whatever the user enters in the dialog becomes the description passed to
        // finishWithResult.
        reasonDialog.show(dialogConfig, inputResult -> finishWithResult(inputResult));
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.action_button:
                onConfirm();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDataLoaded(List<ProblemType> data) {
        // Without pwbb or a problem code, nothing is listed and the action button keeps its layout
        // visibility.
        if (pwbb == null) {
            return;
        }

        String problemCode = pwbb.getProblemCode();
        if (StringUtils.isEmpty(problemCode)) {
            return;
        }

        String selectedContent = pwbb.getContent();
        // Only the first type with an equal code is used, and the loop breaks after filling the
        // list. For example, code "P1" with content "Late" marks the reason whose content is
        // "Late" and lists all reasons of P1.
        for (ProblemType problem : data) {
            String code = problem.getProblemCode();
            if (code != null && code.equals(problemCode)) {
                selectedProblem = problem;

                List<ProblemType.ProblemSubType> subTypes = selectedProblem.getReasonList();
                if (!StringUtils.isEmpty(selectedContent)) {
                    int subTypesCount = subTypes.size();
                    for (int i = 0; i < subTypesCount; i++) {
                        ProblemType.ProblemSubType type = subTypes.get(i);
                        if (type == null) {
                            continue;
                        }

                        String c = type.getContent();
                        if (c != null && c.equals(selectedContent)) {
                            type.setChose(true);
                            break;
                        }
                    }
                }

                subTypeAdapter.replaceData(subTypes);
                break;
            }
        }

        // Visible only for a matched type whose user input type is 2. In every other case the
        // button is hidden.
        subTypeBinding.actionButton.setVisibility(
                selectedProblem != null && 2 == selectedProblem.getUserInputType()
                        ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClickEvent(View v, Object model) {
    }

    /**
     * Passes the adapter's item-click callback on to selectSubType with the tapped item and its
     * position.
     */
    private void onSubTypeClick(BaseQuickAdapter adapter, View v, int position) {
        ProblemType.ProblemSubType selected = subTypeAdapter.getItem(position);
        selectSubType(selected, position);
    }

    public final void selectSubType(ProblemType.ProblemSubType subType, int position) {
        List<ProblemType.ProblemSubType> subTypes = subTypeAdapter.getData();
        int subTypesCount = subTypes.size();

        // Clears the old mark first. The previously chosen reason is the one whose content equals
        // pwbb's content. For example, with reasons A, B, C and content A, tapping C unchecks A at
        // index 0, stores C's content in pwbb and then checks C.
        if (pwbb != null) {
            String selectedContent = pwbb.getContent();
            if (!StringUtils.isEmpty(selectedContent)) {
                for (int i = 0; i < subTypesCount; i++) {
                    ProblemType.ProblemSubType type = subTypes.get(i);
                    if (type == null) {
                        continue;
                    }

                    String c = type.getContent();
                    if (c != null && c.equals(selectedContent)) {
                        type.setChose(false);
                        subTypeAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
            // Storing the new content here is what lets the next tap find this choice and clear
            // it.
            pwbb.setContent(subType.getContent());
        }

        subType.setChose(true);
        subTypeAdapter.notifyItemChanged(position);

        subType.setChose(true);
        subTypeAdapter.notifyDataSetChanged();

        // Reasons that need variables or a picture copy both flags into pwbb, so the dialog's args
        // describe the picked reason.
        if (subType.editable() || subType.needImg()) {
            // 变量 || 图片
            pwbb.setEditable(subType.editable());
            pwbb.setNeedImg(subType.needImg());
            PicSelectDialog picSelectDialog = new PicSelectDialog();
            // The parent fragment is cast to SupportFragment, so this fragment must be hosted
            // inside one.
            picSelectDialog.show((SupportFragment) getParentFragment(),
                    picSelectDialog.buildArgs(pwbb));
        } else {
            // 仅文字
            finishWithResult(subType.getContent());
        }
    }

    public final void finishWithResult(String result) {
        // Posts the problem code, name, bill code and the given text as the description on the
        // EventBus, then finishes the activity. No image URL is set on this path.
        ProblemResultData resultData = new ProblemResultData();
        // Without pwbb, an empty result is still posted.
        if (pwbb != null) {
            // 问题代码
            resultData.setProblemCode(pwbb.getProblemCode());
            resultData.setProblemName(pwbb.getProblemName());
            // 运单号
            resultData.setBillCode(pwbb.getBillCode());
            // 问题描述
            resultData.setDescription(result);
        }
        EventBus.getDefault().post(resultData);
        activity.finish();
    }

    public final void initRecyclerView() {
        RecyclerView recyclerView = subTypeBinding.listView;
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(getContext()).colorResId(R.color.color_div).sizeResId(R.dimen.default_divider_line_size).build();

        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(lm);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        subTypeAdapter = new ProblemSubTypeAdapter();
        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(subTypeAdapter);

        // Item taps go through onSubTypeClick, so every selection by tap runs selectSubType.
        subTypeAdapter
                .setOnItemClickListener(
                        (adapter, view, position) ->
                                onSubTypeClick(adapter, view, position));
    }
}
