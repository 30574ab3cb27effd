/*
 * Drives the home screen: it binds the home layout, fills a four-column metrics grid, shows an
 * announcement marquee and an offline banner, and hosts two React Native views inside a splash
 * container. The presenter loads the data and calls back into the view methods that show
 * announcements, metrics and the site icon. The React Native views start only after two gates have
 * opened: the layout and logo are set up, and a sticky ReactLoadedEvent has arrived. The gates can
 * open in either order. Once started, the views receive the pause, resume and activity-result
 * callbacks. onDestroyView destroys both views, resets every gate and unregisters from the event
 * bus, so a recreated view has to pass both gates again.
 */
package com.brivitro.families.ztofamilies.business.homepage.view

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.gongwen.marqueen.MarqueeFactory
import com.brivitro.families.ztofamilies.ClickHandler
import com.brivitro.families.ztofamilies.AnnouncementMarqueeAdapter
import com.brivitro.families.ztofamilies.NetworkStateEvent
import com.brivitro.families.ztofamilies.ReactLoadedEvent
import com.brivitro.families.ztofamilies.EventBusHelper
import com.brivitro.families.ztofamilies.FragmentFactory
import com.brivitro.families.ztofamilies.Navigator
import com.brivitro.families.ztofamilies.DialogHelper
import com.brivitro.families.ztofamilies.OnViewClickListener
import org.greenrobot.eventbus.Subscribe
import com.brivitro.families.ztofamilies.UserManager
import com.brivitro.families.ztofamilies.ExpressQueryDialog
import com.brivitro.families.ztofamilies.SpHelper
import com.brivitro.families.ztofamilies.DeviceUtil
import com.brivitro.families.ztofamilies.EventTracker
import com.brivitro.families.ztofamilies.ResourceUtils
import com.brivitro.componentlib.base.ui.ZtoBaseFragment
import com.brivitro.families.ztofamilies.HomePageView
import com.brivitro.families.ztofamilies.HomePagePresenter
import com.brivitro.families.ztofamilies.HomeMetricsRepository
import com.brivitro.families.ztofamilies.R
import com.brivitro.families.ztofamilies.base.FBaseFragment
import com.brivitro.families.ztofamilies.business.businessrecord.view.BusinessRecordActivity
import com.brivitro.families.ztofamilies.business.businessrecord.view.BusinessRecordFragment
import com.brivitro.families.ztofamilies.business.outbound.view.OutboundActivity
import com.brivitro.families.ztofamilies.business.scan.ScanActivity
import com.brivitro.families.ztofamilies.business.webview.ZtoWebActivity
import com.brivitro.families.ztofamilies.databinding.FragmentHomePageBinding
import com.brivitro.framework.zmas.ZMASPackage
import com.brivitro.framework.zrn.LegoReactEventBus
import com.brivitro.framework.zrn.LegoReactRouter
import com.brivitro.framework.zrn.containers.ZRNView
import com.brivitro.marketdomin.entity.result.AnnouncementResult
import com.brivitro.marketdomin.entity.result.IconSwitchResult
import com.brivitro.marketdomin.entity.result.home.HomeUpMetricsDataResult
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页
 */
class HomePageNewFragment : FBaseFragment(), HomePageView, OnViewClickListener<Any> {

    /**
     * DB
     */
    private var binding: FragmentHomePageBinding? = null

    /**
     * 统计视图Adapter
     */
    private lateinit var mAdapter: HomeStatisticsAdapter

    /**
     * Holds both React Native views above the splash content. It is assigned in setupLogo, so it
     * is null until initViews has run.
     */
    private var container: FrameLayout? = null
    private var progressBar: ProgressBar? = null
    private var logoImage: ImageView? = null

    /**
     * mSiteImageView点击后要打开的路由地址
     */
    private var iconSwitch: IconSwitchResult? = null

    /**
     * These are the two start gates. Each setter calls tryStartReactViews, so the views start on
     * whichever of the two becomes true last.
     */
    private var reactLoaded = false
    private var viewReady = false

    /**
     * Both views are created again on every start and are set to null in onDestroyView.
     */
    private var indexEntryView: ZRNView? = null
    private var backTaskView: ZRNView? = null

    /**
     * Set only after both views exist. The pause, resume and hidden-change handling forward host
     * events only once this is true.
     */
    private var reactViewsStarted = false

    /**
     * Runs one main-loop turn after it was posted. It checks the context and activity again
     * because the fragment may have detached during that turn. The back-task view is started
     * before the index-entry view, which the index-entry insert at position 2 depends on.
     */
    private fun startReactViewsDelayed() {
        context ?: return
        lifecycleActivity ?: return
        startBackTaskReactView()
        startIndexEntryReactView()
        reactViewsStarted = true
    }

    /**
     * A zero delay still defers the start out of the current initViews or event call. A sticky
     * event is delivered during register in initViews, before setupLogo sets viewReady. That first
     * call therefore does nothing, and the call from setupLogo is the one that schedules the
     * start.
     */
    private fun tryStartReactViews() {
        if (reactLoaded && viewReady && context != null) {
            Handler(Looper.getMainLooper()).postDelayed({
                startReactViewsDelayed()
            }, 0)
        }
    }

    /**
     * Replaces any previous back-task view: it detaches the old one from the container, destroys
     * its host, then creates, resumes and inserts a new view and loads its route.
     */
    fun startBackTaskReactView() {
        Log.e("info", "startBackTaskReactView")
        if (backTaskView != null) {
            Log.e("info", "startBackTaskReactView" + ">>>>removeView")
            container?.removeView(backTaskView)
        }
        backTaskView?.onHostDestroy()
        backTaskView = ZRNView(requireContext())
        backTaskView?.onHostResume(requireActivity())
        // Index 0 puts this view under every other child of the FrameLayout, because later
        // children draw on top.
        container?.addView(backTaskView,0)
        backTaskView?.loadRouteUrl("https://rn-host.example/rn.kdcs.expresmajor/index.html?platform=android&navTitle=\u540e\u53f0\u5904\u7406&moduleName=BackMsg&hideNav=true&_disableAutoRelease=true")

    }

    /**
     * Replaces the index-entry view in the same way as the back-task view, and adds a load
     * listener that controls the logo, the progress bar and retries.
     */
    fun startIndexEntryReactView() {
        Log.e("info", "startIndexEntryReactView")
        if (indexEntryView != null) {
            Log.e("info", "startIndexEntryReactView" + ">>>>removeView")
            container?.removeView(indexEntryView)
        }
        indexEntryView?.onHostDestroy()
        indexEntryView = ZRNView(requireContext())
        indexEntryView?.onHostResume(requireActivity())
        indexEntryView?.onLoadAppListener = object : ZRNView.OnLoadAppListener {

            private fun startIndexApp() {
                indexEntryView?.loadRouteUrl("https://rn-host.example/kdcs777idxentry/index.html?platform=android&moduleName=IndexEntryPage&layout=custom&hideNav=true")
            }

            // Setting resource 0 clears the drawable as well as hiding the view.
            private fun hideLogo() {
                logoImage?.visibility = View.GONE
                logoImage?.setImageResource(0)
            }

            // Shows the container and hides the progress bar at once. The logo stays for 500 ms
            // after that and is then removed.
            override fun onLoadComplete() {
                container?.visibility = View.VISIBLE
                progressBar?.visibility = View.GONE
                Handler().postDelayed({
                    hideLogo()
                }, 500)
            }

            // Removes the logo and reloads the same route on the same view after 3000 ms. Each
            // further failure schedules another retry, so a route that keeps failing is retried
            // every three seconds with no limit.
            override fun onLoadError(errcode: Int, errInfo: String) {
                logoImage?.visibility = View.GONE
                logoImage?.setImageResource(0)
                // 加载失败后延时重试
                Handler().postDelayed({
                    startIndexApp()
                }, 3000)
            }

            override fun onError(e: Exception) {
            }
        }

        // Inserting at index 2 needs the container to already hold at least two children, one of
        // them the back-task view at index 0. A larger index makes ViewGroup throw.
        container?.addView(indexEntryView,2)
        indexEntryView?.loadRouteUrl("https://rn-host.example/kdcs777idxentry/index.html?platform=android&moduleName=IndexEntryPage&layout=custom&hideNav=true")
    }

    /**
     * Created on first use, which is initData during initViews, and detached in onDestroyView.
     */
    private val presenter by lazy {
        HomePagePresenter(this)
    }

    /**
     * Passes activity results on to whichever React Native views exist, so that screens opened
     * from them receive their results. Each view is checked separately.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (lifecycleActivity != null && indexEntryView != null) {
            indexEntryView!!.forwardActivityResult(requireActivity(), requestCode, resultCode, data)
        }
        if (lifecycleActivity != null && backTaskView != null) {
            backTaskView!!.forwardActivityResult(requireActivity(), requestCode, resultCode, data)
        }
    }

    /**
     * The same child fragment manager is later passed to canProceed before the inbound flow opens.
     */
    override fun initChildFragments() {
        DialogHelper.instance.init(childFragmentManager)
    }

    /**
     * Clears all three flags so that a recreated view waits for both gates again. The sticky
     * ReactLoadedEvent is delivered again when the next initViews registers, which sets
     * reactLoaded back to true.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        indexEntryView?.onHostDestroy()
        indexEntryView = null
        backTaskView?.onHostDestroy()
        backTaskView = null
        reactViewsStarted = false
        viewReady = false
        reactLoaded = false
        container?.removeAllViews()
        presenter.detach()
        EventBusHelper.getInstance().unregister(this)
    }

    /**
     * Tells the React Native side about tab visibility through the event bus, but only once the
     * views have started.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (indexEntryView != null && reactViewsStarted) {
            val params: WritableMap = Arguments.createMap()
            params.putBoolean("hidden", hidden)
            LegoReactEventBus.getInstance().postNotify("Main_Tab_Changed", params)
        }
    }

    /**
     * Both views are paused only after startup. Before that they do not exist or have not been
     * resumed yet.
     */
    override fun onPause() {
        super.onPause()
        if (reactViewsStarted) {
            indexEntryView?.onHostPause(requireActivity())
        }
        if (reactViewsStarted) {
            backTaskView?.onHostPause(requireActivity())
        }
    }

    /**
     * Registers on the bus before the binding exists. Any sticky NetworkStateEvent delivered at
     * that moment finds binding null and is ignored, which is why initData applies it again.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        EventBusHelper.getInstance().register(this)
        binding = DataBindingUtil.bind(rootView)
        binding?.run {
            //适配状态栏高度
            val statusHeight = ZtoBaseFragment.getStatusBarHeight(requireContext())
            // Adds the status bar height to the existing top padding. For example, a top padding
            // of 16 px with a 24 px status bar gives 40 px. Left and right padding are set to
            // zero.
            mContentVG.setPadding(0, mContentVG.paddingTop + statusHeight, 0, mContentVG.paddingBottom)
            val logoLp = mLogoLL.layoutParams
            // This cast requires the logo container's parent to use margin layout params,
            // otherwise it throws ClassCastException. The margin is changed on the same object and
            // then assigned back so that the layout is requested again.
            val esLp = logoLp as ViewGroup.MarginLayoutParams
            esLp.setMargins(esLp.leftMargin, esLp.topMargin + statusHeight, esLp.rightMargin, esLp.bottomMargin)

            mLogoLL.layoutParams = logoLp
            this@HomePageNewFragment.initStatistics(mStatisticsList)

            setCallback(ClickHandler(this@HomePageNewFragment))

            mOfflineTitleView.setOnClickListener {
                this@HomePageNewFragment.onOfflineClick(it)
            }

            mLogoCloseView.setOnClickListener {
                onLogoCloseClick(this, it)
            }
            // The stored flag sets the initial clickability. onIconSwitchLoaded overrides it once
            // the presenter replies.
            mSiteImageView.isEnabled = SpHelper.getBoolean("sp_key_customer_logo_enable")
        }
        this.setupLogo();

        ZMASPackage.getValue("com.tx.supermarket.cfg", "isNewInbound", true) as Boolean

        initData()

        binding?.mScrollView?.setOnScrollChangeListener { _: View, _: Int, scrollY: Int, _: Int, _: Int ->
            this@HomePageNewFragment.onScrollChanged(scrollY)
        }
    }

    /**
     * Fetches the container and logo from the binding, then shows a cabinet background or the
     * standard logo image. It opens the view-ready gate last.
     */
    private fun setupLogo() {
        container = binding?.run { mSplashContainer }
        logoImage = binding?.run { mLogoImg }
        logoImage?.visibility = View.VISIBLE
        if (DeviceUtil.isCabinetSite()) {
            logoImage?.setBackgroundResource(R.mipmap.home_cabinet_logo_bg)
        } else {
            logoImage?.setImageResource(R.mipmap.home_logo)
        }
        viewReady = true
        tryStartReactViews()
    }

    /**
     * Starts the three presenter loads. It then applies the current sticky network state directly,
     * because the delivery during register happened before the binding existed.
     */
    fun initData() {
        presenter.loadAnnouncements()
        presenter.loadIconSwitch()
        presenter.loadStatisticsMenu()
        EventBusHelper.getInstance().getStickyEvent(NetworkStateEvent::class.java)?.run { onReceiveNoNet(this) }
    }

    /**
     * Builds a new marquee factory on every call, so the previous list and click handler are
     * replaced and not merged.
     */
    override fun showAnnouncements(result: List<AnnouncementResult.Data>) {
        binding?.run {
            mAnnounceMarqueeView.visibility = View.VISIBLE
            mAnnounceIcon.visibility = View.VISIBLE
        }
        val marqueeFactory = AnnouncementMarqueeAdapter(lifecycleActivity, com.brivitro.framework.zrn.R.color.white);
        marqueeFactory.setData(result)
        marqueeFactory.setOnItemClickListener {
            onAnnouncementClick(it)
        }
        binding?.run {
            mAnnounceMarqueeView.setMarqueeFactory(marqueeFactory)
            mAnnounceMarqueeView.startFlipping()
        }
    }

    override fun hideAnnouncements() {
        binding?.run {
            mAnnounceMarqueeView.visibility = View.GONE
            mAnnounceIcon.visibility = View.GONE
        }
    }

    override fun onDataBound(view: View?, data: Any?) {

    }

    /**
     * Sets up the adapter from the saved menu string. It must run before any presenter callback
     * that touches mAdapter, because reading the lateinit field earlier throws. initViews calls it
     * before initData for that reason.
     */
    fun initStatistics(recyclerView: RecyclerView) {
        //获取配置的统计项menu
        val menu = SpHelper.getString("statistics_menu")
        val result = HomeMetricsRepository.getList(menu)
        mAdapter = HomeStatisticsAdapter(result).apply {
            setOnItemClickListener { adapter, _, position ->
                onMetricsItemClick(adapter, position)
            }
        }
        recyclerView.run {
            adapter = mAdapter
            layoutManager = GridLayoutManager(requireContext(), 4)
            setHasFixedSize(true)
        }
    }

    /**
     * Three fixed codes open native screens and return. Every other item opens its own rnRoute.
     * When that route is null or empty, the item falls back to the route stored in the repository
     * for the same code, and opens nothing if the code is unknown.
     */
    private fun onMetricsItemClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        val result = adapter.getItem(position) as HomeUpMetricsDataResult
        EventTracker.getInstance().trackEvent("homepage_metrics", mapOf("aMetricsMenuKey" to result.metricsCode).toMutableMap())
        when (result.metricsCode) {
            "DAY_INBOUND" -> {
                BusinessRecordActivity.start(requireContext(), BusinessRecordFragment.BusinessType.inbound)
                return
            }
            "TAB_UN_UPLOAD" -> {
                Navigator().openUnUpload()
                return
            }
            "DAY_OUTBOUND" -> {
                BusinessRecordActivity.start(requireContext(), BusinessRecordFragment.BusinessType.outbound)
                return
            }
        }

        if (result.rnRoute.isNullOrEmpty()) {
            val result = HomeMetricsRepository.findByCode(result.metricsCode)
            if (null != result) {
                openRnRoute(result.rnRoute)
            }
        } else {
            openRnRoute(result.rnRoute)
        }
    }

    /**
     * Matches each grid item to the incoming data by metricsCode. An item with no match gets a
     * null value. For example, items [A, B] with data [B=5] become A=null and B=5. Every row is
     * refreshed one by one.
     */
    override fun updateMetricsValues(metricsData: List<HomeUpMetricsDataResult>) {
        mAdapter.data.forEachIndexed { index, item ->
            val res = metricsData.firstOrNull {
                it.metricsCode.equals(item.metricsCode)
            }
            item.metricsValue = res?.metricsValue
            mAdapter.notifyItemChanged(index)
        }
    }

    /**
     * Replaces the grid's items with a list rebuilt from the new menu string. Values from earlier
     * metric updates are not carried over.
     */
    override fun showStatistics(menu: String?) {
        val result = HomeMetricsRepository.getList(menu)
        mAdapter.setNewData(result)
    }

    /**
     * Asks the presenter for fresh data on every resume. The marquee is restarted here because
     * onStop stops it.
     */
    override fun onResume() {
        super.onResume()
        presenter.refreshMetrics()
        presenter.refreshNotices()
        presenter.refreshBadges()
        presenter.refreshSettings()
        if (reactViewsStarted) {
            indexEntryView?.onHostResume(requireActivity())
        }
        if (reactViewsStarted) {
            backTaskView?.onHostResume(requireActivity())
        }
        binding?.run {
            mAnnounceMarqueeView.startFlipping()
        }
    }

    private fun onOfflineClick(view: View?) {
        FragmentFactory().open(OfflineModelDetailFragment.TAG)
    }


    /**
     * The read flag is sent as 1 or 0. The depot code comes from the device, not from the
     * logged-in user.
     */
    private fun onAnnouncementClick(data: MarqueeFactory.ViewHolder<*, *>) {
        val item = data.data as AnnouncementResult.Data
        val read = if (item.isRead) 1 else 0;
        val url = "https://h5-host.example/#/messageDetails?type=announcement&id=" + item.id +
                "&depotCode=" + DeviceUtil.getDepotCode() + "&read=" + read;
        ZtoWebActivity.startWithUrl(context, url)
        EventTracker.getInstance().trackClick("Notification_Click_0010")
    }

    override fun onStop() {
        super.onStop()
        binding?.run {
            mAnnounceMarqueeView.stopFlipping()
        }
    }


    /**
     * Reached through the ClickHandler set as the binding callback. Clicks on the site icon are
     * ignored until an icon switch has loaded. Its router type selects a React Native route, a web
     * page, or a fixed fallback web page.
     */
    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.mSiteImageView -> {
                iconSwitch ?: return
                EventTracker.getInstance().trackClick("home_page_logo")
                val iconSwitch = iconSwitch!!
                when (iconSwitch.routerType) {
                    "RN" -> {
                        LegoReactRouter.getInstance().open(iconSwitch.routerPath)
                    }
                    "H5" -> {
                        ZtoWebActivity.startWithUrl(context, iconSwitch.routerPath)
                    }
                    else -> {
                        ZtoWebActivity.startWithUrl(context, "https://online-host.example?configId=YOUR_CONFIG_ID")
                    }
                }
            }
            // The inbound flow opens only when DialogHelper allows it. Cabinet sites open a React
            // Native page, while the other sites open the native inbound screen, and only that
            // case is tracked.
            R.id.mInBoundLL -> {
                if (!DialogHelper.instance.canProceed(childFragmentManager)) {
                    return
                }
                if (DeviceUtil.isCabinetSite()) {
                    LegoReactRouter.getInstance().open("https://rn-host.example/kdcs666expinbound/index.html?platform=android&navTitle=\u5165\u67dc\u626b\u63cf&moduleName=CabInboundFragment&hideNav=true");
                } else {
                    Navigator().openInbound()
                    EventTracker.getInstance().trackClick("home_page_inbound")
                }
            }
            R.id.mOutBoundLL -> {
                OutboundActivity.start(context, true)
                EventTracker.getInstance().trackClick("home_page_outbound")
            }
            R.id.mScanLL -> {
                launchActivityByClass(lifecycleActivity, ScanActivity::class.java)
                EventTracker.getInstance().trackClick("home_page_scan")
            }
            R.id.mSearchLL -> {
                ExpressQueryDialog().query(null, null)
                EventTracker.getInstance().trackClick("home_page_search")
            }
        }
    }


    /**
     * Appends depotCode with "&", so the route is expected to already have a query string. For
     * example, "x?a=1" with depot D1 becomes "x?a=1&depotCode=D1". A null or empty route does
     * nothing, and a user with no depot code gets the route unchanged.
     */
    fun openRnRoute(rnRoute: String?) {
        if (rnRoute.isNullOrEmpty()) {
            return
        }
        var route = rnRoute
        val userResult = UserManager.getInstance().currentUser
        if (userResult?.depotCode != null) {
            route += "&depotCode=${userResult.depotCode}"
        }
        LegoReactRouter.getInstance().open(route)
    }

    /**
     * Receives the sticky network state on the main thread. It returns early while the binding is
     * null, which happens during register in initViews.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onReceiveNoNet(event: NetworkStateEvent) {
        if (null == binding) return
        binding?.run {
            if (event.noNet) {
                mOfflineTitleView.visibility = View.VISIBLE
                // 无网络提示文案
                text.text = HtmlCompat.fromHtml(ResourceUtils.getString(R.string.home_no_net_tip),
                        HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else {
                mOfflineTitleView.visibility = View.GONE
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_home_page

    companion object {
        fun newInstance(): HomePageNewFragment {
            return HomePageNewFragment()
        }
    }

    /**
     * The icon is clickable only when isIconSwitch is true. A null result disables it and also
     * clears iconSwitch, so later clicks are ignored.
     */
    override fun onIconSwitchLoaded(iconSwitchResult: IconSwitchResult?) {
        binding?.mSiteImageView?.isEnabled = (iconSwitchResult?.isIconSwitch ?: false)
        iconSwitch = iconSwitchResult
    }

    /**
     * The content gets a background colour from a scroll of 50 px onward. Below that, the
     * background is removed so the content is transparent again.
     */
    private fun onScrollChanged(scrollY: Int) {
        if (scrollY >= 50) {
            binding?.mContentVG?.setBackgroundColor(ResourceUtils.getColor(R.color.home_content_scrolled))
        } else {
            binding?.mContentVG?.background = null
        }
    }

    /**
     * The close control only hides the offline banner. A later sticky no-network event can show it
     * again.
     */
    private fun onLogoCloseClick(binding: FragmentHomePageBinding, view: View) {
        binding.mOfflineTitleView.visibility = View.GONE
    }

    /**
     * Opens the React-loaded gate. Because the subscription is sticky, an event posted before this
     * fragment registered is still delivered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onReactLoadedEvent(react: ReactLoadedEvent?) {
        reactLoaded = true
        tryStartReactViews()
    }
}
