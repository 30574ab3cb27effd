/*
 * Shows a discovery screen made of an ad banner filled by the presenter and a two-column grid of
 * entry tiles, each tile carrying a route string. The presenter is injected and started in
 * initViews, resumed in onResume and released in onDestroy. Its ad callbacks either call
 * showBanners or hide the banner, and onSettingChanged rebuilds the grid. A tile click first logs
 * an analytics event through trackEntryClick, then picks a destination from the route: a native
 * screen, an in-app web page, the system browser or DiscoverWebActivity. Many of the other view
 * callbacks are empty.
 */
package com.brivitro.families.ztofamilies.business.discover.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.families.ztofamilies.AnalyticsTracker;
import com.brivitro.families.ztofamilies.DiscoverItem;
import com.brivitro.families.ztofamilies.DiscoverView;
import com.brivitro.families.ztofamilies.ExternalBrowser;
import com.brivitro.families.ztofamilies.HomePagePresenter;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.OutboundPicRequest;
import com.brivitro.framework.zrn.LegoReactRouter;
import com.brivitro.families.ztofamilies.RouteArgsBuilder;
import com.brivitro.sso.Sso;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.UrlEncoder;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.WebUrls;
import com.brivitro.families.ztofamilies.business.discover.adapter.DiscoverBaseAdapter;
import com.brivitro.families.ztofamilies.business.main.view.frag.BaseMainFragment;
import com.brivitro.families.ztofamilies.business.webview.ZtoWebActivity;
import com.brivitro.framework.original.R;
import com.brivitro.marketdomin.entity.result.AnnouncementResult;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.HomeCountResult;
import com.brivitro.marketdomin.entity.result.NewApproveStatusResult;
import com.brivitro.marketdomin.entity.result.activity.AdBean;
import com.brivitro.marketdomin.entity.result.outbound.OutBoundSavePicResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscoverFragment extends BaseMainFragment implements DiscoverView {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.mBGABanner)
    public BGABanner mBGABanner;

    /**
     * Replaced on every onSettingChanged call, and null until the first one.
     */
    public DiscoverBaseAdapter adapter;
    /**
     * Assigned by the component injection in initViews, so the presenter calls in onResume and
     * onDestroy depend on that having run.
     */
    public HomePagePresenter presenter;
    /**
     * Read only when the profit-analysis tile is opened, to supply the access token for its URL.
     */
    public Sso mSso;

    /**
     * The tile click listener goes through this static hook. It only forwards to trackEntryClick
     * and does not navigate.
     */
    public static void openEntry(DiscoverFragment fragment, String enter) {
        fragment.trackEntryClick(enter);
    }


    /**
     * Logs the ad id and URL before anything else, even when the URL turns out to be blank. A
     * transfer URL with the rn.example prefix takes precedence and is opened through the React
     * router. Otherwise the host of the exterior URL decides between the system browser and the
     * in-app web activity.
     */
    private void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
        // The cast holds because showBanners gives the banner a List<AdBean>.
        AdBean data = (AdBean) model;
        Map<String, Object> map = new HashMap<>();
        map.put("ad_id", data.getId());
        map.put("ad_url", data.getExteriorUrl());
        AnalyticsTracker.getInstance().track("discover_ad_click", map);
        String exteriorUrl = data.getExteriorUrl();
        if (StringUtils.isBlank(exteriorUrl)) {
            return;
        }

        String transferUrl = data.getTransferUrl();
        if (!TextUtils.isEmpty(transferUrl) && transferUrl.startsWith("https://rn.example")) {
            String url = transferUrl + "&platform=android&exteriorUrl=" + UrlEncoder.encode(exteriorUrl);
            LegoReactRouter.getInstance().open(url);
            return;
        }

        boolean isMaterialsShop = "materials-shop.example".equals(Uri.parse(exteriorUrl).getHost());
        if (isMaterialsShop) {
            ExternalBrowser.open(requireContext(), exteriorUrl);
        } else {
            ZtoWebActivity.startWithUrl(getContext(), exteriorUrl);
        }
    }


    public static DiscoverFragment newInstance() {
        return new DiscoverFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discover;
    }

    @Override
    public Fragment getHostFragment() {
        return null;
    }

    /**
     * This DiscoverView callback and the other empty ones below do nothing on this screen.
     */
    @Override
    public void showTodayCounts(HomeCountResult result) {
    }

    @Override
    public void showPendingBadge(int size) {

    }

    @Override
    public void onPieceSynced(String error, String msg) {

    }

    @Override
    public void onAnnouncementsHidden() {

    }

    @Override
    public void onNotifyCountUpdated(long totalNum) {

    }

    @Override
    public void onApproveStatus(NewApproveStatusResult result) {

    }

    @Override
    public void onAdsLoaded(List<AdBean> adBeans) {
        showBanners(adBeans);
    }

    @Override
    public void onCountUpdated(long total) {

    }

    /**
     * The code and message are discarded, and the only visible effect of a failure is the hidden
     * banner.
     */
    @Override
    public void onAdsFailed(String code, String message) {
        if (mBGABanner == null) {
            return;
        }
        mBGABanner.setVisibility(View.GONE);
    }

    @Override
    public void showAnnouncements(List<AnnouncementResult.Data> announcements) {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Injection has to come before presenter.start(), because presenter stays null until the
        // component fills it in.
        createFragmentComponent().inject(this);
        presenter.start();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release waits for onDestroy rather than onDestroyView. The banner callbacks null-check
        // mBGABanner to cover the time in between.
        presenter.release();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    /**
     * A null or empty list hides the banner. A non-empty one makes it visible again, undoing
     * onAdsFailed. The adapter and delegate are replaced on every call.
     */
    public void showBanners(List<AdBean> banners) {
        if (mBGABanner == null) {
            return;
        }
        if (banners == null || banners.isEmpty()) {
            mBGABanner.setVisibility(View.GONE);
            return;
        }
        mBGABanner.setVisibility(View.VISIBLE);
        // The cast fixes the page view type as SimpleDraweeView, so the root of the banner item
        // layout must be that view.
        mBGABanner.setAdapter((BGABanner.Adapter<SimpleDraweeView, AdBean>) (banner, itemView, model, position) -> {
            SimpleDraweeView draweeView = itemView;
            AdBean item = model;
            ImageLoader.load(draweeView, item.getImageUrl());

        });
        mBGABanner.setData(R.layout.mg_app_home_banner_item, banners, null);
        // Each tap is routed to onBannerItemClick, which receives the AdBean set on that page.
        mBGABanner.setDelegate((banner, itemView, model, position) -> onBannerItemClick(banner, itemView, model, position));
    }

    @Override
    public void onWaybillsLoaded(List<OutboundPicRequest> itemsDetailList) {

    }

    @Override
    public void onPicSaved(OutBoundSavePicResult result, OutboundPicRequest item) {

    }

    /**
     * Cases must match the routes built in onSettingChanged character for character, or the click goes
     * untracked. A null enter makes the String switch throw NullPointerException.
     */
    public final void trackEntryClick(String enter) {
        switch (enter) {
            case "https://materials-shop.example/v2/feature/qB4YJlzIqN?ps=760":
                AnalyticsTracker.getInstance().trackEvent("discover_shop_click");
                break;
            case "ads_publish":
                AnalyticsTracker.getInstance().trackEvent("discover_ad_publish_click");
                break;
            case "http://store.example/#/tabbar/operate":
                AnalyticsTracker.getInstance().trackEvent("discover_operation_click");
                break;
            case "http://store.example/#/checkstand":
                AnalyticsTracker.getInstance().trackEvent("discover_check_out_click");
                break;
            case "#/cloudchain":
                AnalyticsTracker.getInstance().trackEvent("discover_cloud_link");
                break;
            case "http://recharge.example/t/blackcard/callFee/callFeeForH5.html?channel=app1":
                AnalyticsTracker.getInstance().trackEvent("phone_rate_recharge");
                break;
            // A route with no case logs nothing unless it equals the profit-analysis URL. The
            // shopEnquiry route added for some provinces is one such route.
            default:
                if (WebUrls.PROFIT_ANALYSIS_URL.equals(enter)){
                    AnalyticsTracker.getInstance().trackEvent("discover_profit_analysis_click");
                }
                break;
        }
    }

    @Override
    public void onSettingChanged(Boolean isYunlianEnter) {
        CurrentUserInfo currentUser = UserManager.getInstance().getCurrentUser();
        // Each call sets a new two-column grid manager, replacing the earlier one along with the
        // adapter below.
        recyclerView.setLayoutManager(new GridLayoutManager(getLifecycleActivity(), 2));

        List<DiscoverItem> entries = new ArrayList<>();
        // 物料商城
        entries.add(new DiscoverItem(R.mipmap.discover_ic_wuliao,
                "物料商城",
                "门店装修、快递设备、常用物料购买平台",
                "https://materials-shop.example/v2/feature/qB4YJlzIqN?ps=760"));
        // 广告投放
        entries.add(new DiscoverItem(R.mipmap.discover_ic_ad,
                "广告发布",
                "门店可在取件通知内发布广告内容",
                "ads_publish"));
        // 运营后台
        entries.add(new DiscoverItem(R.mipmap.discover_ic_operate,
                "运营后台",
                "门店商品、网店管理，运营数据分析",
                "http://store.example/#/tabbar/operate"));
        // 门店收银台
        entries.add(new DiscoverItem(R.mipmap.discover_ic_checkout,
                "门店收银台",
                "用于门店在线收银结算，管理商品的工具",
                "http://store.example/#/checkstand"));
        // The extra tile appears only when the user's province text contains one of the four
        // listed names. A null user or an empty province skips it. Its route has no tracking case
        // and falls through to DiscoverWebActivity when tapped.
        if (currentUser != null && !TextUtils.isEmpty(currentUser.getProvince())
                && (currentUser.getProvince().contains("上海") || currentUser.getProvince().contains("江苏") || currentUser.getProvince().contains("浙江") || currentUser.getProvince().contains("安徽"))) {
            // 店家小程序
            entries.add(new DiscoverItem(R.mipmap.discover_ic_diandian_shangcheng_zt,
                    "优选店家",
                    "可进入优选店家小程序，批发、进货",
                    "http://store.example/#/items/shopEnquiry"));
        }
        entries.add(new DiscoverItem(com.brivitro.componentlib.R.mipmap.discover_ic_profit_loss_analysis,
                "赚钱分析器",
                "分析门店的成本开销和盈利收入情况",
                WebUrls.PROFIT_ANALYSIS_URL));
        // isYunlianEnter is a boxed Boolean, so a null value throws NullPointerException when it
        // is unboxed here.
        if (isYunlianEnter) {
            // 云链
            entries.add(new DiscoverItem(R.mipmap.discover_ic_yunlian,
                    "优选云链",
                    "可进入优选云链小程序，批发、进货",
                    "#/cloudchain"));
        }
        // 话费折扣
        entries.add(new DiscoverItem(R.mipmap.discover_ic_phone,
                "话费95折",
                "支持移动、移动、联通手机号充值话费，优惠多多",
                "http://recharge.example/t/blackcard/callFee/callFeeForH5.html?channel=app1"));

        // Tiles are added in this order: four base tiles, the optional province tile, profit
        // analysis, the optional cloudchain tile, then recharge. Because positions shift with the
        // optional tiles, the click handler reads the route from the adapter data at the tapped
        // position.
        adapter = new DiscoverBaseAdapter(entries);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String route = ((DiscoverItem) (adapter.getData().get(position))).getRoute();
                // An empty route neither tracks nor navigates.
                if (StringUtils.isEmpty(route)) {
                    return;
                }
                // Tracking runs before navigation for every non-empty route.
                openEntry(DiscoverFragment.this, route);
                if ("ads_publish".equals(route)) {
                    new RouteArgsBuilder().open("AdvertsManagerFragment");
                } else if (WebUrls.PROFIT_ANALYSIS_URL.equals(route)) {
                    CurrentUserInfo userInfo = UserManager.getInstance().getCurrentUser();
                    String url = route;
                    if (userInfo != null) {
                        // Example: depot code D1, token T and user id 7 give route +
                        // "?depotCode=D1&iamToken=T&userId=7". The '?' assumes the constant has no
                        // query of its own. With no current user, the bare route is opened.
                        url = url + "?depotCode=" + userInfo.getDepotCode() + "&iamToken=" + mSso.getTokenInfo().getAccessToken()
                                + "&userId=" + userInfo.getId();
                    }
                    ZtoWebActivity.startWithUrl(requireContext(), url);
                } else if ("http://recharge.example/t/blackcard/callFee/callFeeForH5.html?channel=app1".equals(route)) {
                    // Only the recharge page goes to the system browser. Every other route,
                    // including the materials-shop, store, cloudchain and shopEnquiry ones, opens
                    // in DiscoverWebActivity.
                    ExternalBrowser.open(requireActivity(), route);
                } else {
                    Intent intent = new Intent(getLifecycleActivity(), DiscoverWebActivity.class);
                    // DiscoverWebActivity reads the route under linkKey. Relative routes such as
                    // "#/cloudchain" are passed unchanged.
                    intent.putExtra(DiscoverWebActivity.linkKey, route);
                    startActivity(intent);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
