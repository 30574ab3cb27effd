/*
 * Shows the detail of one superior or subordinate store and lets the user change the relation to
 * it. onInit fills the routed arguments, obtains the DetailViewModel, derives the current depot
 * code and the title, then binds the layout; onFragmentCreated asks the view model for the detail,
 * which is rendered by showStore. A click records an operationType, usually behind a confirmation
 * dialog, and modifyRelation sends it with the chosen parent and child codes. onRelationModified
 * reads the same operationType to decide whether to close the page or reload it, posting
 * RelationChangedEvent for types 1 to 4.
 */
package com.brivitro.families.ztofamilies.business.account.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.DetailView;
import com.brivitro.families.ztofamilies.DetailViewModel;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.RelationChangedEvent;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.UrlConstants;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.webview.ZtoWebActivity;
import com.brivitro.families.ztofamilies.databinding.AccountFragHierarchicalStoreInfoDetailBinding;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.marketdomin.entity.request.account.ModifyStoreRelationRequ;
import com.brivitro.marketdomin.entity.result.account.SubordinateStoreBean;
import com.brivitro.sso.Sso;
import com.brivitro.sso.entity.TokenInfoResult;
import com.brivitro.sso.utils.SsoTokenUtil;

public class HierarchicalStoreDetailFragment extends ZtoBaseFragment
        implements OnViewClickListener<SubordinateStoreBean>, DetailView<SubordinateStoreBean> {

    public Sso mSso;
    public DetailViewModel mDetailViewModel;

    @Autowired
    public int mStoreType;    //0查看上级，1查看下级
    @Autowired
    public String mDepotCode;

    public AccountFragHierarchicalStoreInfoDetailBinding binding;

    /**
     * Title and subtitle are built by initData and shown by initView; they stay empty when
     * UserManager has no user info.
     */
    public String title = "";
    public String subtitle = "";
    /**
     * Null until initData runs, and it stays null when there is no user info; every relation
     * request passes it as one end of the relation.
     */
    public String parentDepotCode;    //当前网点的编码
    public DialogManager dialogManager;

    /**
     * 操作类型，1：当前网点解除操作，2：上级网点申请操作，3：下级网点绑定操作，4：下级网点解除绑定操作
     */
    public int operationType;

    /**
     * 事件处理
     *
     * @param v
     * @param hierarchicalStoreBean
     */
    @Override
    public void onItemClick(View v, final SubordinateStoreBean hierarchicalStoreBean) {
        Logger.debug("HierarchicalStoreDetailFragment", String.valueOf(hierarchicalStoreBean.getStoreType()));
        DialogConfig config;
        // Each button picks an operationType and a direction. For release and apply, the clicked
        // store is sent as the parent and the current depot as the child; for bind and unbind, the
        // current depot is the parent.
        switch (v.getId()) {
            case R.id.btnCancel:    //解除
                operationType = 1;
                config = DialogConfigManager.getInstance().getRelieveConfig();
                // Nothing is sent unless the dialog's confirm callback runs, and operationType is
                // already set by then.
                dialogManager.show(config, () -> {
                    relieveParent(hierarchicalStoreBean);
                });
                break;
            case R.id.btnRequest:
                // A store that is already bound opens its web detail page instead of sending an
                // apply request, and operationType keeps its previous value.
                if (hierarchicalStoreBean.boundStatus()) {
                    openStoreWebPage(hierarchicalStoreBean);
                    return;
                }
                operationType = 2;
                modifyRelation(hierarchicalStoreBean.getId(), hierarchicalStoreBean.getDepotCode(), parentDepotCode);
                break;
            case R.id.tvCancel:
                // Bound subordinates get the unbind flow (type 4) and unbound ones the bind flow
                // (type 3).
                if (hierarchicalStoreBean.boundStatus()) {
                    operationType = 4;
                    config = DialogConfigManager.getInstance().getUnbindConfig();
                    dialogManager.show(config, () -> {
                        unbindSubordinate(hierarchicalStoreBean);
                    });
                } else {
                    operationType = 3;
                    config = DialogConfigManager.getInstance().getBindConfig();
                    dialogManager.show(config, () -> {
                        bindSubordinate(hierarchicalStoreBean);
                    });
                }
                break;
        }
    }

    private void relieveParent(SubordinateStoreBean bean) {
        modifyRelation(bean.getId(), bean.getDepotCode(), parentDepotCode);
    }

    /**
     * Unbind and bind send identical arguments; only the operationType set in onItemClick tells
     * them apart in the request.
     */
    private void unbindSubordinate(SubordinateStoreBean bean) {
        modifyRelation(bean.getId(), parentDepotCode, bean.getDepotCode());
    }

    private void bindSubordinate(SubordinateStoreBean bean) {
        modifyRelation(bean.getId(), parentDepotCode, bean.getDepotCode());
    }

    public final void loadStoreDetail() {
        mDetailViewModel.loadDetail(mStoreType, mDepotCode);
    }

    /**
     * The request takes the operationType current at call time, and onRelationModified branches on
     * the same field, so it must not change between sending and handling the outcome.
     */
    public final void modifyRelation(long id, String parentDepotCode, String depotCode) {
        ModifyStoreRelationRequ request = new ModifyStoreRelationRequ();
        request.setType(operationType);
        request.setParentDepotCode(parentDepotCode);
        request.setDepotCode(depotCode);
        request.setId(id);
        mDetailViewModel.submitRelation(request);
    }

    @Override
    public void onRelationModified(Boolean result) {
        // The Boolean argument is not consulted; the branch depends only on operationType.
        // Release, bind and unbind (1, 3, 4) notify listeners and pop this page, while an apply
        // (2) keeps the page open and reloads the detail. Any other value, such as the initial 0,
        // does nothing.
        switch (operationType) {
            case 1:
            case 3:
            case 4:
                EventBusHelper.getInstance().post(new RelationChangedEvent());
                pop();
                break;
            case 2:
                loadStoreDetail();
                EventBusHelper.getInstance().post(new RelationChangedEvent());
                break;
        }
    }

    @Override
    public void onFragmentCreated(@Nullable Bundle savedInstanceState) {
        super.onFragmentCreated(savedInstanceState);
        // Loads with mStoreType and mDepotCode, so the autowired fields must already have been
        // filled by ServiceLocator injection.
        loadStoreDetail();
    }

    @Override
    public void onViewClick(View v) {

    }

    /**
     * 打开网点详情网页
     *
     * @param bean
     */
    public void openStoreWebPage(SubordinateStoreBean bean) {
        // If there is no token info, both values stay empty strings and the URL is still built
        // with empty iamToken and userId parameters.
        String iamToken = "";
        String userId = "";
        TokenInfoResult tokenInfo = mSso.getTokenInfo();
        if (tokenInfo != null) {
            iamToken = tokenInfo.getAccessToken();
            userId = tokenInfo.getUserId();
        }
        // For example, with parentDepotCode A1 and store code B2 the query reads
        // ?iamToken=<token>&parentDepotCode=A1&depotCode=B2&userId=<id>. The values are appended
        // as they are, then SsoTokenUtil adds the union id before the web activity opens.
        StringBuilder builder = new StringBuilder(UrlConstants.STORE_DETAIL_URL).append("?iamToken=").append(iamToken)
                .append("&parentDepotCode=").append(parentDepotCode)
                .append("&depotCode=").append(bean.getDepotCode())
                .append("&userId=").append(userId);
        String uri = builder.toString();
        ZtoWebActivity.startWithUrl(getContext(),
                SsoTokenUtil.getInstance(App.getInstance()).appendUnionId(uri));
    }

    /**
     * 展示网点信息
     *
     * @param bean
     */
    @Override
    public void showStore(SubordinateStoreBean bean) {
        // Stamps the page's store type onto the bean before binding, so the bound layout can tell
        // a superior (0) from a subordinate (1) store.
        bean.setStoreType(mStoreType);
        binding.setStoreBean(bean);
    }

    /**
     * 提示信息（成功、失败等）
     *
     * @param message
     * @param exception
     */
    @Override
    public void onError(String message, String exception) {
        ToastUtils.show(message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_frag_hierarchical_store_info_detail;
    }

    public final void initData() {
        // Without user info nothing is set: parentDepotCode stays null and the title and subtitle
        // stay empty.
        if (UserManager.getInstance().getUserInfo() == null) {
            return;
        }
        parentDepotCode = UserManager.getInstance().getUserInfo().getDepotCode();

        // Both string resources receive "上" for type 0 and "下" for type 1; any other type inserts
        // an empty string.
        String string = "";
        if (mStoreType == 0) {
            string = "上";
        } else if (1 == mStoreType) {
            string = "下";
        }
        title = ResourceUtils.getString(R.string.account_hierarchical_down_store_title, string);
        subtitle = ResourceUtils.getString(R.string.account_hierarchical_down_store_subtitle, string);
    }

    public final void initView() {
        // Uses the title from initData, so initData must run first.
        dispatchEventSimple(StatusBarStyle.light, title, -1, -1);
        setStatusBarColor(R.color.color_fffafc);
        binding = DataBindingUtil.bind(rootView);
        binding.setModel(new DialogBinder<>(this));
        binding.tvSubtitle.setText(subtitle);
        // onItemClick shows its dialogs through this manager, so it relies on initView having run.
        dialogManager = new DialogManager(getFragmentManager());
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // Order matters: routed arguments come first, then component injection, then initData
        // derives the codes and text that initView displays.
        ServiceLocator.getInstance().inject(this);
        injectDependencies();
        initData();
        initView();
    }

    public void injectDependencies() {
        // Builds the component from the application's app component plus a module for this
        // fragment; mDetailViewModel is assigned nowhere else in this class.
        ComponentBuilder.Builder componentBuilder = ComponentBuilder.builder();
        componentBuilder.appComponent(((App) activity.getApplication()).getAppComponent());
        componentBuilder.fragmentModule(new FragmentModule(this));
        componentBuilder.build().inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Relies on mDetailViewModel having been injected during onInit.
        mDetailViewModel.release();
    }
}
