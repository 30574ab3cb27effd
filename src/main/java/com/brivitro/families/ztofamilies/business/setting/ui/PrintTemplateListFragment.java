/*
 * Lists print templates in a two-column grid and lets the user pick the one used for printing, add
 * or edit custom templates, and delete them after confirmation. System templates come from
 * PrintTemplateManager. Custom ones arrive as beans in onTemplatesLoaded, where each is paired
 * with a ConsoleTemplate by size type, and a final add entry is appended. The chosen entry is
 * stored as JSON under "PRINT_LADING_TEMPLATE" and matched back to a list position on each reload.
 * Templates reload on every onResume, so edits made in the editor appear when the user returns.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.basiclib.widget.itemDecoration.HorizontalDividerItemDecoration;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.setting.adapter.PrintTemplateAdapter;
import com.brivitro.families.ztofamilies.TemplateListView;
import com.brivitro.families.ztofamilies.PrintTemplateListViewModel;
import com.brivitro.families.ztofamilies.manager.print.PrintTemplateManager;
import com.brivitro.families.ztofamilies.manager.print.PrinterDataHelper;
import com.brivitro.families.ztofamilies.PrintTemplateItem;
import com.brivitro.families.ztofamilies.SpUtils;
import com.brivitro.families.ztofamilies.FragmentNavigator2;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.JsonUtils;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.marketdomin.entity.result.setting.PrintTemplateBean;
import com.brivitro.print.console.database.model.ConsoleTemplate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 打印模板
 */
public class PrintTemplateListFragment extends ZtoBaseFragment implements TemplateListView<Object> {

    public PrintTemplateListViewModel mViewModel;
    public RecyclerView mRecyclerView;
    /**
     * After onTemplatesLoaded the order is: sorted system templates, then custom ones, then one
     * trailing PrintTemplateItem(1, null) entry. Adapter positions index into this list.
     */
    public List<PrintTemplateItem> templates = new ArrayList<>();
    public PrintTemplateAdapter adapter;
    /**
     * Set when a delete is confirmed; the next onTemplatesLoaded clears it and selects and stores
     * the first entry instead of restoring the stored choice.
     */
    public boolean pendingDelete = false;              // 正在删除模板

    @Override
    public int getLayoutId() {
        return R.layout.settings_frag_print_template_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ComponentBuilder.builder().appComponent(((App) mActivity.getApplication()).getAppComponent()).fragmentModule(new FragmentModule(this)).build().inject(this);

        dispatchEventSimple(StatusBarStyle.light, R.string.settings_print_template,-1,-1);    // 打印模板
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.mRecyclerView);      //显示模板列表

        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(),2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        RecyclerView.ItemDecoration decor = new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.color_print_template_div).sizeResId(R.dimen.default_margin).build();
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(decor);

        // Change animations are off so moving the selection does not cross-fade items.
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        mRecyclerView.setItemAnimator(itemAnimator);

        // The adapter is given the same list instance that later code clears and refills.
        adapter = new PrintTemplateAdapter(templates);
        mRecyclerView.setAdapter(adapter);

        // 添加、编辑、删除
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter,view,position));
        // 选中模板
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter,view,position) );

        // System templates show at once, before custom ones arrive from the loadTemplates call in
        // onResume.
        loadSysTemplates();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try{
            // Entries without a ConsoleTemplate, such as the trailing add entry, cannot be
            // selected; a bad position throws inside the try and is only logged.
            if (templates.get(position).getConsoleTemplate() == null) return;
            this.adapter.setSelectedPosition(position);
            saveSelectedTemplate(position);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    // 添加、编辑、删除
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            if (view.getId() == R.id.img_add) {    // 添加模板
                System.out.println("----------onclick-----add-----");
                // 限制模板数量
                if(templates.size() < 13) {
                    FragmentNavigator2 navigator = new FragmentNavigator2();
                    // Passes 0 and no item, the add-mode values PrintTemplateFragment reads.
                    navigator.navigate(this,navigator.buildArguments(0,null));
                } else {
                    ToastUtils.show(R.string.settings_print_template_custom_limit);
                }
            } else if (view.getId() == R.id.img_edit) { //编辑模板
                PrintTemplateItem bean = templates.get(position);
                // Only custom entries carry a bean, so system and add entries are not editable.
                if (bean.getTemplateBean() == null) return;
                FragmentNavigator2 navigator = new FragmentNavigator2();
                navigator.navigate(this,navigator.buildArguments(1,bean));
            } else if (view.getId() == R.id.img_edit_local) {        // 删除模板
                // The position is captured now; deleteTemplate reads templates at that position
                // when the user confirms.
                new AlertDialog.Builder(getContext()).setMessage(R.string.settings_print_template_delete_confirm)
                        .setNegativeButton(R.string.settings_print_template_dialog_cancle, ((dialogInterface, i1) -> dialogInterface.dismiss()))
                        .setPositiveButton(R.string.settings_print_template_dialog_confirm, ((dialogInterface, i1) -> deleteTemplate(position,dialogInterface, i1)))
                        .create().show();
            }
    }

    // 删除模板
    private void deleteTemplate(int position, DialogInterface dialogInterface, int i1) {
            // Expects a custom entry at position, since that bean's id is sent to the view model.
            pendingDelete = true;
            PrintTemplateBean bean = templates.get(position).getTemplateBean();
            mViewModel.deleteTemplate(bean.getId());
    }

    @Override
    public void onRetry() {
        // Retry reloads the list from the view model.
        mViewModel.loadTemplates();
    }

    @Override
    public void showMessage(String message, String type) {
        ToastUtils.show(message);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, which also refreshes the list after returning from the editor.
        mViewModel.loadTemplates();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewModel.release();
    }

    @Override
    public void onTemplatesLoaded(List<PrintTemplateBean> list) {
            // Rebuilds the whole list: loadSysTemplates sorts it while it holds only system
            // entries, and custom entries follow in the given order.
            templates.clear();                  // 清空列表
            loadSysTemplates();
            if (list != null && list.size() > 0) {
                for (PrintTemplateBean bean : list) {
                    int type = bean.getSizeType();
                    // Custom beans whose size type has no matching ConsoleTemplate are skipped and
                    // not shown.
                    ConsoleTemplate ct = PrintTemplateManager.getInstance().getCusLadingTempByType(type);
                    if (ct == null) continue;
                    PrintTemplateItem ptmp = new PrintTemplateItem(0, ct);
                    ptmp.setType(2);                            // type:2 为自定义的模板
                    ptmp.setTemplateBean(bean);
                    templates.add(ptmp);                       // 自定义模板
                }
            }

            // The add entry, always last.
            templates.add(new PrintTemplateItem(1, null));
            // After a delete, the first entry is selected and stored, since the stored choice may
            // be the deleted template.
            if (pendingDelete) {        //删除后选中第一个模板
                pendingDelete = false;
                adapter.selectedPosition = 0;
                saveSelectedTemplate(0);
            } else {
                PrintTemplateItem ltt = PrinterDataHelper.getInstance().getPrintLadingTemplate();     //获取当前所选模板
                // Otherwise the stored choice is matched by bean id or template code, and no match
                // falls back to 0.
                int selectedIndex = findSelectedPosition(ltt);
                adapter.selectedPosition = selectedIndex;
            }
            adapter.setNewData(templates);
    }

    //保存选择的模板
    public final void saveSelectedTemplate(int selectedPosition) {
        if (templates == null) return;
        try{
            PrintTemplateItem ltt = templates.get(selectedPosition);
            if (ltt != null) {
                // Stored under the same key that PrintTemplateFragment.onTemplateUpdated rewrites
                // after an edit; an out-of-range index is caught and logged.
                SpUtils.putString("PRINT_LADING_TEMPLATE", JsonUtils.toJson(ltt));
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    // 加载系统模板
    public final void loadSysTemplates() {
        // Appends to templates without clearing it, so callers start from an empty list.
        List<ConsoleTemplate> sys = PrintTemplateManager.getInstance().getSysLadingCodeTemplate();
        for (ConsoleTemplate ct : sys) {
            PrintTemplateItem ltt = new PrintTemplateItem(0, ct);
            ltt.setType(1);                             // 系统的
            templates.add(ltt);
        }

        // Sorts the whole list; it relies on PrintTemplateItem being Comparable. Callers run it
        // on an empty list so only system entries are sorted.
        Collections.sort(templates);
        // Pushes the list to the adapter; onTemplatesLoaded pushes it again after adding the
        // custom and add entries.
        adapter.setNewData(templates);
    }

    // 获取被选择的条目索引
    public final int findSelectedPosition(PrintTemplateItem predicate) {
        // The first match wins, and 0 is returned when no entry matches.
        int selectedPosition = 0;
        for (int i = 0, size = templates.size(); i < size; i++) {
            PrintTemplateItem current = templates.get(i);
            // isCustomTemplate is checked on the stored item, so the whole scan uses one rule:
            // custom choices match by bean id, others by ConsoleTemplate code.
            if (predicate.isCustomTemplate()) {         // 自定义
                PrintTemplateBean bean = predicate.getTemplateBean();
                PrintTemplateBean currBean = current.getTemplateBean();
                if (currBean != null && currBean.getId().equals(bean.getId())) {
                    selectedPosition = i;
                    break;
                }
            } else {
                ConsoleTemplate cur = current.getConsoleTemplate();         // 系统默认的
                ConsoleTemplate pc = predicate.getConsoleTemplate();
                if (cur != null && pc != null  && cur.getCode().equals(pc.getCode())) {
                    selectedPosition = i;
                    break;
                }
            }
        }
        return selectedPosition;
    }

}
