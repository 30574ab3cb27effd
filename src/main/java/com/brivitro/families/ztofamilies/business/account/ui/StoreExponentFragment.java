/*
 * Shows a store's index page: a total score, a tip sentence built from three rates, and an
 * expandable list of five metric rows, each with a trend chart. onPrepare injects the view model,
 * builds the views with an adapter over the shared items list, and calls fetchExponents. The view
 * model answers through showExponent, which appends the rows in a fixed order and requests the
 * first row's chart. setChartData maps a request type to a row and stores its axes. Row clicks
 * toggle expansion and fetch a row's detail the first time it opens. Period picks inside a row go
 * through loadDetail.
 */
package com.brivitro.families.ztofamilies.business.account.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.basiclib.widget.itemDecoration.HorizontalDividerItemDecoration;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.ExponentItem;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.business.account.adapter.StoreExponentAdapter;
import com.brivitro.families.ztofamilies.business.webview.ZtoWebActivity;
import com.brivitro.families.ztofamilies.databinding.AccountFragStoreExponentBinding;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.StoreExponentViewModel;
import com.brivitro.families.ztofamilies.ExponentView;
import com.brivitro.families.ztofamilies.UrlConstants;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.account.StoreExponentBean;
import com.brivitro.marketdomin.entity.result.account.StoreExponentDetailBean;
import com.brivitro.sso.utils.SsoTokenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc：门店指数
 */

public class StoreExponentFragment extends ZtoBaseFragment implements ExponentView<Object>, OnViewClickListener<Object>, StoreExponentAdapter.ChildClickListener {

    public static final String TAG = StoreExponentFragment.class.getSimpleName();

    public AccountFragStoreExponentBinding binding;
    public StoreExponentViewModel mViewModel;
    public StoreExponentAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * The adapter is built over this same list, so rows are changed in place and then notified.
     * showExponent fixes the order (entries, out rate, complaints, satisfaction, fans), and
     * setChartData depends on it.
     */
    public List<ExponentItem> items = new ArrayList<>();
    public String depotCode;

    public void injectComponent() {
        ComponentBuilder.Builder builder = ComponentBuilder.builder().appComponent(((App) activity.getApplication()).getAppComponent());
        builder.fragmentModule(new FragmentModule(this)).build().inject(this);
    }

    @Override
    public void showExponent(StoreExponentBean result) {
        // The rates arrive as strings. A null or non-numeric one makes parseFloat throw before any
        // score or row is shown.
        float complainRate = Float.parseFloat(result.getComplainRate());
        float outRate = Float.parseFloat(result.getOutRate());
        float satisfiedRate = Float.parseFloat(result.getSatisfiedRate());

        binding.scoreView.setScore(result.getTotalScore());
        showScoreTip(result.getTotalScore(), complainRate, outRate, satisfiedRate);
        // 进件量
        String enterTitle = ResourceUtils.getString(R.string.account_exponent_label_enter_count, result.getEnterCount());
        ExponentItem enter = new ExponentItem(enterTitle, result.getEnterTrend());
        enter.setExpanded(true);// 第一个默认展开
        items.add(enter);
        // 出库率
        String outTitle = ResourceUtils.getString(R.string.account_exponent_label_out_rate, result.getOutRate() + "%");
        items.add(new ExponentItem(outTitle, result.getOutTrend()));
        // 投诉率
        String complainTitle = ResourceUtils.getString(R.string.account_exponent_label_complain_rate, result.getComplainRate());
        items.add(new ExponentItem(complainTitle, result.getComplainTrend()));
        // 好评率
        String satisfiedTitle = ResourceUtils.getString(R.string.account_exponent_label_satisfied_rate, result.getSatisfiedRate() + "%");
        items.add(new ExponentItem(satisfiedTitle, result.getSatisfiedTrend()));
        // 粉丝量
        String fanTitle = ResourceUtils.getString(R.string.account_exponent_label_fans_count, result.getFansCount());
        items.add(new ExponentItem(fanTitle, result.getFansTrend()));

        // The rows are refreshed before the detail request. fetchDetail(1, 1) uses type 1, which
        // setChartData puts on row 0, the row expanded above.
        adapter.notifyDataSetChanged();
        // 加载 进件量 的详情数据
        mViewModel.fetchDetail(1, 1);
    }

    public final void showScoreTip(int score, float complainRate, float outRate, float satisfiedRate) {
        String scoringRules = ResourceUtils.getString(R.string.account_exponent_view_scoring_rules);
        SpannableStringBuilder builder = null;
        // The tip is the good one only when complaints ≤ 2, out rate ≥ 100 and satisfaction ≥ 90.
        // Otherwise one phrase is appended per failing rate. For example, complaints 3, out 100
        // and satisfaction 85 append the complaint and rating phrases.
        if (!(complainRate <= 2f && outRate >= 100f && satisfiedRate >= 90f)) {
            builder = new SpannableStringBuilder(ResourceUtils.getString(R.string.account_exponent_tip_points_inter_bad, score));
            if (complainRate > 2f) {
                builder.append("降低投诉率、");
            }
            if (outRate < 100f) {
                builder.append("提升7日出库率、");
            }
            if (satisfiedRate < 90f) {
                builder.append("提高好评率、");
            }
            // With numeric rates, entering this branch means at least one phrase ending in "、" was
            // appended. Its last character is swapped for "。" to close the sentence.
            builder.replace(builder.length() - 1, builder.length(), "。");
        } else {
            builder = new SpannableStringBuilder(ResourceUtils.getString(R.string.account_exponent_tip_points_inter_great, score));
        }
        // The colour covers offsets from 5 up to the first full-width comma "，". This relies on
        // both tip templates containing that comma after position 5, since a missing one makes
        // indexOf return -1.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9014")), 5, builder.toString().indexOf("，"), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The rules text is appended, and the span covers exactly its characters: from the new
        // length minus its length, to the end. Clicks reach the ClickableSpan only because the
        // LinkMovementMethod is set below.
        builder.append(scoringRules).setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                String url = UrlConstants.BASE_URL + "#/gradeRule";
                // The rules page address has the SSO union id appended before the web activity
                // opens it.
                ZtoWebActivity.startWithUrl(getContext(), SsoTokenUtil.getInstance(App.getAppContext()).appendUnionId(url));
            }
        }, builder.length() - scoringRules.length(), builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvScoreTip.setText(builder);
        binding.tvScoreTip.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void loadDetail(int type, int index) {
        mViewModel.fetchDetail(type, index);
    }

    @Override
    public void setChartData(int type, StoreExponentDetailBean result) {
        // Types 1 to 5 map to rows 0 to 4, in the order showExponent added them. For example, type
        // 3 fills the complaint-rate row at index 2. Any other type throws IllegalStateException.
        int charPosition;
        switch (type) {
            case 1:
                charPosition = 0;
                break;
            case 2:
                charPosition = 1;
                break;
            case 3:
                charPosition = 2;
                break;
            case 4:
                charPosition = 3;
                break;
            case 5:
                charPosition = 4;
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + type);
        }

        // items is an ArrayList, so a detail arriving before showExponent has filled the rows
        // throws IndexOutOfBoundsException here.
        ExponentItem item = items.get(charPosition);
        if (item != null) {
            items.get(charPosition).setXAxis(result.getXAxis());
            items.get(charPosition).setYAxis(result.getYAxis());
            adapter.notifyDataSetChanged();
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ExponentItem item = items.get(position);
        // Collapsing only redraws that row. Expanding a row with no detail fetches it and relies
        // on setChartData's full refresh to redraw. A row that already has a detail just redraws
        // to animate.
        if (item.isExpanded()) {// 折叠
            items.get(position).setExpanded(false);
            this.adapter.notifyItemChanged(position);
        } else {// 展开
            items.get(position).setExpanded(true);
            if (item.getDetail() == null) {
                // The request type and date both come from the row itself, rather than from the
                // fixed type-to-row mapping used in setChartData.
                int requestType = item.getRequestType(position);
                // 加载详情
                mViewModel.fetchDetail(requestType, item.getDate());
            } else {// 只执行展开和折叠动画
                this.adapter.notifyItemChanged(position);
            }
        }
    }

    public final void initData() {
        // depotCode stays null when there is no current user. It is only read when a rule link is
        // clicked, so running after initView's fetch is harmless.
        CurrentUserInfo currentUser = UserManager.getInstance().getCurrentUser();
        if (currentUser != null)
            depotCode = currentUser.getDepotCode();
    }


    public final void initView() {
        setStatusBarColor(android.R.color.transparent);
        dispatchEventSimple(StatusBarStyle.transparent, R.string.account_mine_store_exponent, -1, -1);
        // Binds the already-inflated rootView, so the base fragment must have created it from
        // getLayoutId before onPrepare runs.
        binding = DataBindingUtil.bind(rootView);
        binding.setAccount(new DialogBinder<>(this));
        // recyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.divider_color)
                .showLastDivider()
                .sizeResId(R.dimen.default_h_dec_space)
                .build();
        recyclerView = binding.rvExponent;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(decoration);
        // The adapter shares the items list, so showExponent and setChartData only need to notify
        // it after editing rows.
        adapter = new StoreExponentAdapter(items);
        // 处理点击事件 展开or折叠
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setChildClickListener(this);
        // A period tag picked on a row loads that row's detail for the period.
        adapter.setListener(this::loadDetail);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // This starts the load chain that ends in showExponent, then setChartData for the first
        // row.
        mViewModel.fetchExponents();
    }

    @Override
    public void onPrepare(Bundle savedInstanceState) {
        // Injection comes first because initView calls mViewModel.fetchExponents.
        injectComponent();
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view model is released with the view, not the fragment, because its callbacks write
        // into binding and adapter.
        mViewModel.release();
    }

    @Override
    public void onViewClick(View v) {
        // Both rule links open a web page with depotCode appended as a query value. A null
        // depotCode is appended as the text "null".
        if (v.getId() == R.id.tv_enter_count_rule) {// 进件量考核规则
            String url = "https://h5.parcel-station.example/#/messageDetails?type=announcement&id=666&read=1&depotCode=" + depotCode;
            ZtoWebActivity.startWithUrl(getContext(), url);

        } else if (v.getId() == R.id.tv_instation_rule) {// 入库考核规则
            String url = "https://h5.parcel-station.example/#/messageDetails?type=announcement&id=667&read=1&depotCode=" + depotCode;
            ZtoWebActivity.startWithUrl(getContext(), url);
        }
    }

    @Override
    public void onChildClick(View view, Object o) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.account_frag_store_exponent;
    }
}
