/*
 * Hosts one React Native page inside a ZRNFragment, opened through its router URL and configured
 * from the page url's query and an OpenOption. onCreate reads url, openOption and the router
 * request from the saved state or the intent extras, then setupPage styles the status and title
 * bars, wires the error-page buttons and registers navigation and notify listeners, and
 * showFragment installs the fragment. Back presses go to the fragment first, then to the error
 * page, the backHandled flag, or the default handling. Under memory pressure the fragment is
 * removed and rebuilt on the next onResume. Permission results and router callbacks are deferred
 * until resume or a short delay before reaching the listener or the current React context.
 */
package com.brivitro.framework.zrn.containers

import android.content.ComponentCallbacks2
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.annotation.Keep
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.facebook.react.modules.core.PermissionAwareActivity
import com.facebook.react.modules.core.PermissionListener
import com.brivitro.families.ztofamilies.AppInfo
import com.brivitro.families.ztofamilies.BackHandledHost
import com.brivitro.families.ztofamilies.NavigationActivity
import com.brivitro.families.ztofamilies.terminalbusiness.tools.DensityUtil
import com.brivitro.families.ztofamilies.DelayedTaskScheduler
import com.brivitro.families.ztofamilies.NotchUtil
import com.brivitro.families.ztofamilies.PageCloseHelper
import com.brivitro.families.ztofamilies.R
import com.brivitro.families.ztofamilies.ReactContextHost
import com.brivitro.families.ztofamilies.RnLogger
import com.brivitro.families.ztofamilies.TaskExecutor
import com.brivitro.families.ztofamilies.StatusBarUtils2
import com.brivitro.families.ztofamilies.TitleBarHelper
import com.brivitro.families.ztofamilies.TitleBarHost
import com.brivitro.families.ztofamilies.UrlEncoder
import com.brivitro.families.ztofamilies.WhiteSpaceUtil
import com.brivitro.framework.zmas.window.api.manager.ZMASWindowApiManager
import com.brivitro.framework.zmas.window.api.navigation.NavigationListener
import com.brivitro.framework.zmas.window.api.navigation.action.ActionStyle
import com.brivitro.framework.zmas.window.api.navigation.action.NavigationActionOnClickListener
import com.brivitro.framework.zmas.window.api.navigation.action.NavigationActionsOnClickListener
import com.brivitro.framework.zmas.window.api.lifecycle.LifeCycleManager
import com.brivitro.framework.zmas.window.api.notify.ZMASNotifyManager
import com.brivitro.framework.zmas.window.manager.ZMASWindowManager
import com.brivitro.framework.zrn.LegoReactEventBus
import com.brivitro.framework.zrn.ZRN
import com.brivitro.framework.zrn.bean.LaunchOption
import com.brivitro.framework.zrn.bean.OpenOption
import com.brivitro.framework.zrn.databinding.LegoZrnActivityZrnBinding
import com.brivitro.router.RouterActivityCallBack
import com.brivitro.router.RouterRequest
import com.brivitro.router.ZRouter
import com.brivitro.router.annotation.Router

@Router("https://com.brivitro.framework.zrn/zrnactivity")
open class ZRNActivity : AppCompatActivity(),
    DefaultHardwareBackBtnHandler,
    PermissionAwareActivity,
    TitleBarHost,
    NavigationActivity,
    ReactContextHost,
    BackHandledHost,
    ZRNLaunchOptionOwner,
    ZRNView.OnLoadAppListener {

    private lateinit var viewBinding:LegoZrnActivityZrnBinding
    /**
     * Built in onCreate before setupPage runs; the title bar is driven only through this helper,
     * including by the navigation listener registered in setupPage.
     */
    private lateinit var _titleBarHelper: TitleBarHelper
    private lateinit var whiteSpaceUtil: WhiteSpaceUtil

    /**
     * Set by the three-argument requestPermissions; cleared only when the listener reports that it
     * handled a result.
     */
    var permissionListener: PermissionListener? = null

    /**
     * Parsed from the "openOption" JSON string and written back as JSON in onSaveInstanceState.
     */
    var openOption: OpenOption? = null

    /**
     * Read from the ROUTER_REQUEST_KEY parcelable; its params decide popLayer and its
     * callBackMethods are copied onto the launch option.
     */
    var routerRequest: RouterRequest? = null
        private set

    /**
     * When true the page is a pop layer: transparent content, hidden title bar and its own close
     * image.
     */
    private var popLayer: Boolean = false

    private var fragment: ZRNFragment? = null
    /**
     * Set when onTrimMemory removes the fragment, so the removal happens once and the next
     * onResume rebuilds the fragment and clears the flag.
     */
    private var recreateFragment: Boolean = false

    /**
     * Set through setBackHandled; when true a back press that reaches handleBackPress calls the
     * title bar helper's goBack instead of the default handling.
     */
    private var backHandled: Boolean = false

    /**
     * Comes from the _disableAutoRelease url query parameter; when true onTrimMemory keeps the
     * fragment.
     */
    private var disableAutoRelease: Boolean = false

    /**
     * A copy-on-write list lets a listener add or remove listeners while onKeyDown is iterating
     * without a concurrent-modification error.
     */
    private val keyDownListeners = java.util.concurrent.CopyOnWriteArrayList<ZRNOnKeyDownListener>()

    /**
     * Holds the permission-result delivery built in onRequestPermissionsResult until onResume runs
     * and clears it.
     */
    internal var pendingPermissionCallback: Callback? = null
    /**
     * Page url from the bundle, "" when absent; its query parameters configure the title bar and
     * it is saved in onSaveInstanceState.
     */
    internal var url: String = ""

    /**
     * Returns null when there is no fragment; otherwise every call overwrites the launch option's
     * callbackMethods, setting it to null when there is no router request.
     */
    override fun getLaunchOption(): LaunchOption? {
        return fragment?.launchOption?.also {
            it.callbackMethods = routerRequest?.callBackMethods
        }
    }

    /**
     * Must run after viewBinding, _titleBarHelper, url, openOption and routerRequest are set,
     * which is the order onCreate follows.
     */
    private fun setupPage() {
        // 设置内容页沉浸式
        StatusBarUtils2.setTranslucent(this)
        if (openOption?.isStatusBarDarkMode() == true) {
            StatusBarUtils2.setDarkStatusBar(this)
        } else {
            StatusBarUtils2.setLightStatusBar(this)
        }

        // 是否是弹出页
        val _poplayer = routerRequest?.params?.get("_poplayer")
        // popLayer is settled before the color branch below, which uses it to decide whether to
        // paint the content background.
        popLayer = UrlEncoder.toBoolean(_poplayer)

        if (popLayer) {
            // 如果是弹出页，设置背景为透明
            viewBinding.clContent.setBackgroundColor(Color.TRANSPARENT)
            // 设置标题栏隐藏
            _titleBarHelper.setNavVisible(false)
            // 显示弹层页的返回按钮
            viewBinding.imgPopClose.visibility = View.VISIBLE
            viewBinding.imgPopClose.setOnClickListener { onBackPressed() }
        }

        // Three cases: an immersive status bar leaves both status bar and title bar colors
        // untouched; a nonzero titleBarBackgroundColor is applied; 0 or a missing option falls
        // back to the resource color, so a fully transparent color of 0 counts as unset.
        if (openOption?.isImmersiveStatusBar() == true) {
            // 如果是沉浸式状态栏，那么就不设置状态栏颜色。
        } else if ((openOption?.titleBarBackgroundColor ?: 0) != 0) {
            // 如果有设置状态栏颜色，则设置状态栏颜色
            applyStatusBarStyle(popLayer, openOption!!.titleBarBackgroundColor)
            _titleBarHelper.setBackgroundColor(openOption!!.titleBarBackgroundColor)
        } else {
            // 如果没有设置状态栏颜色，则使用默认颜色
            applyStatusBarStyle(popLayer, ContextCompat.getColor(this, R.color.lego_zrn_title_bar_bg))
            _titleBarHelper.setBackgroundColor(ContextCompat.getColor(this, R.color.lego_zrn_title_bar_bg))
        }

        // Page options come from the page url's query, separate from the router params used for
        // _poplayer.
        val uri = Uri.parse(url)

        val navTitle = uri.getQueryParameter("navTitle")
        val hideNav = UrlEncoder.toBoolean(uri.getQueryParameter("hideNav"))
        // 0 is the fallback passed to parseInt when closeNumber is missing.
        val closeNumber = UrlEncoder.parseInt(uri.getQueryParameter("closeNumber"), 0)
        disableAutoRelease = UrlEncoder.toBoolean(uri.getQueryParameter("_disableAutoRelease"))

        _titleBarHelper.setTitle(navTitle)
        // This runs after the popLayer branch, so hideNav decides the final title bar visibility
        // even on a pop layer.
        _titleBarHelper.setNavVisible(!hideNav)
        // The title bar's left button takes the same path as the hardware back key.
        _titleBarHelper.setLeftButtonOnClickListener { onBackPressed() }


        // Error-page buttons: close finishes the activity, and reload asks the current fragment to
        // reload, doing nothing when there is none.
        viewBinding.txtClose.setOnClickListener { finish() }

        viewBinding.txtReload.setOnClickListener { fragment?.reload() }

        // 注册导航窗口容器
        ZMASWindowManager.getInstance().registerContainer(this, RnWindowContainer)
        // 添加导航监听器
        ZMASWindowApiManager.getInstance().addNavigationListener(this, object : NavigationListener {
            // Each window-API navigation call maps onto _titleBarHelper; single add and set calls
            // wrap the listener in the matching adapter class, while the multi-button setters pass
            // the actions listener through with the array turned into a list.
            override fun addLeftButton(button: ActionStyle, listener: NavigationActionOnClickListener) {
                _titleBarHelper.addLeftButton(button, AddLeftButtonClickListener(listener))
            }

            override fun addRightButton(button: ActionStyle, listener: NavigationActionOnClickListener) {
                _titleBarHelper.addRightButton(button, AddRightButtonClickListener(listener))
            }

            // Reports ZRN.titleBarHeight, the same value onCreate passed to setHeight, not a
            // measured view height.
            override fun getHeight(): Int {
                return ZRN.titleBarHeight
            }

            override fun onClose() {
                finish()
            }

            // On a pop layer the close image is hidden and shown together with the title bar; on
            // other pages it is left untouched.
            override fun onHidden(hidden: Boolean) {
                _titleBarHelper.setNavVisible(!hidden)
                if (popLayer) {
                    viewBinding.imgPopClose.visibility = if (hidden) View.GONE else View.VISIBLE
                }
            }

            override fun setBackgroundColor(color: Int) {
                _titleBarHelper.setBackgroundColor(color)
            }

            override fun setLeftButton(button: ActionStyle, listener: NavigationActionOnClickListener) {
                _titleBarHelper.setLeftButton(button, SetLeftButtonClickListener(listener))
            }

            override fun setLeftButtons(buttons: Array<ActionStyle>, listener: NavigationActionsOnClickListener) {
                _titleBarHelper.setLeftButtons(buttons.toList(), listener)
            }

            override fun setRightButton(button: ActionStyle, listener: NavigationActionOnClickListener) {
                _titleBarHelper.setRightButton(button, SetRightButtonClickListener(listener))
            }

            override fun setRightButtons(buttons: Array<ActionStyle>, listener: NavigationActionsOnClickListener) {
                _titleBarHelper.setRightButtons(buttons.toList(), listener)
            }

            override fun setTitle(title: String) {
                _titleBarHelper.setTitle(title)
            }

            override fun setTitleColor(color: Int) {
                _titleBarHelper.setTitleColor(color)
            }
        })
        // 添加通知监听器
        ZMASWindowApiManager.getInstance().addPostNotifyListener(this,object : ZMASNotifyManager.NotifyPostListener {
            override fun onPost(name: String, payload: MutableMap<String, Any?>?) {
                // Each notification is broadcast through LegoReactEventBus and, once a React context
                // exists, also sent to this page's context.
                LegoReactEventBus.getInstance().postNotify(name, Arguments.makeNativeMap(payload))
                // Each post builds its own map from payload rather than sharing one between the
                // broadcast and the page event.
                getReactContext()?.let { reactContext ->
                    LegoReactEventBus.getInstance().postEvent(reactContext, name, Arguments.makeNativeMap(payload))
                }
            }
        })
        // 设置页面关闭次数
        PageCloseHelper.getInstance().setCloseNumber(closeNumber)
    }

    /**
     * The fragment gets the first chance at the back press; when it returns true nothing else
     * runs.
     */
    override fun onBackPressed() {
        if (fragment?.onBackPressed() == true) {
            return
        }
        handleBackPress()
    }

    /**
     * Shared by onBackPressed and invokeDefaultOnBackPressed. A visible error page finishes the
     * activity at once, before backHandled is checked.
     */
    private fun handleBackPress() {
        if (viewBinding.clErrorPage.visibility == View.VISIBLE) {
            finish()
            return
        }

        if (backHandled) {
            _titleBarHelper.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * A new fragment is made on every call and replace drops the old one from fl_content; the
     * field is updated first so getReactContext and reload reach the new fragment, and
     * commitAllowingStateLoss avoids an exception if state was already saved.
     */
    private fun showFragment() {
        val newFragment = ZRNFragment.newInstance(
            url,
            true
        )
        fragment = newFragment
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.fl_content, newFragment
            )
            .commitAllowingStateLoss()
    }

    /**
     * Saved instance state takes priority over the intent extras; whiteSpaceUtil is created before
     * the bundle check, so onDestroy can use it even when onCreate finishes early.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = LegoZrnActivityZrnBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        _titleBarHelper = TitleBarHelper(viewBinding.titleBar)
        _titleBarHelper.setHeight(ZRN.titleBarHeight)

        whiteSpaceUtil = WhiteSpaceUtil()

        var bundle = savedInstanceState
        if (bundle == null) {
            val intent = intent
            bundle = intent.extras
        }

        // With no bundle the activity finishes before setupPage, so no listeners or fragment are
        // set up.
        if (bundle == null) {
            RnLogger.warn("ZRNActivity, The bundle obtained from the intent is null.")

            finish()
            return
        }

        url = bundle.getString("url", "")
        openOption = OpenOption.fromJson(bundle.getString("openOption", ""))
        routerRequest = bundle.getParcelable("ROUTER_REQUEST_KEY")

        RnLogger.log("ZRNActivity, onCreate called url=$url openOption=$openOption popLayer=$popLayer")

        setupPage()

        showFragment()
    }


    /**
     * Order on resume: a pending permission result is delivered first, then a fragment removed by
     * onTrimMemory is rebuilt, then LifeCycleManager is told.
     */
    public override fun onResume() {
        super.onResume()
        val pendingPermissionCallback = this.pendingPermissionCallback
        if (pendingPermissionCallback != null) {
            // The callback is read into a local and cleared after it runs, so each permission
            // result is delivered at most once.
            pendingPermissionCallback()
            this.pendingPermissionCallback = null
        }
        if (recreateFragment) {
            RnLogger.log("ZRNActivity, onResume called and recreateFragment")
            showFragment()
            recreateFragment = false
        }

        LifeCycleManager.getInstance().onResume(this)
    }

    public override fun onPause() {
        super.onPause()
        LifeCycleManager.getInstance().onPause(this)
    }

    /**
     * Skipped while ZRN has made no hosts yet, the url sets _disableAutoRelease, or the page is
     * still in view (a level below TRIM_MEMORY_UI_HIDDEN).
     * recreateFragment makes the fragment be removed only once until onResume rebuilds it.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        RnLogger.log("ZRNActivity, onTrimMemory called")

        if (!ZRN.isInitialized) {
            return
        }

        if (!disableAutoRelease && level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            if (!recreateFragment) {
                fragment?.let {
                    supportFragmentManager
                        .beginTransaction()
                        .remove(it)
                        .commitAllowingStateLoss()
                }

                recreateFragment = true
            }
        }
    }

    /**
     * The delayed white-space check is cancelled and the util marked destroyed before
     * super.onDestroy; navigation and notify listeners are removed and LifeCycleManager is told
     * afterwards.
     */
    public override fun onDestroy() {
        DelayedTaskScheduler.remove(whiteSpaceCheckRunnable)
        whiteSpaceUtil.setDestroyed(true)
        AppInfo.release(this)

        super.onDestroy()

        ZMASWindowApiManager.getInstance().removeNavigationListener(this)
        ZMASWindowApiManager.getInstance().removePostNotifyListener(this)
        LifeCycleManager.getInstance().onDestroy(this)
    }

    /**
     * Only url and openOption are stored; onCreate reads them back from this bundle in preference
     * to the intent extras.
     */
    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("url", url)
        outState.putString("openOption", openOption?.toJson())
    }

    /**
     * Goes straight to handleBackPress, so the fragment is not asked a second time.
     */
    override fun invokeDefaultOnBackPressed() {
        handleBackPress()
    }

    /**
     * Null until a fragment exists and has a React context.
     */
    override fun getReactContext(): ReactContext? {
        return fragment?.getCurrentReactContext()
    }


    /**
     * Only one listener is kept, so a later request replaces an earlier listener before its result
     * arrives.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun requestPermissions(
        permissions: Array<out String>,
        requestCode: Int,
        listener: PermissionListener?
    ) {
        permissionListener = listener
        requestPermissions(permissions, requestCode)
    }

    /**
     * An exception without a message gives an empty hint, not the default error text, because ""
     * is not null.
     */
    override fun onError(e: Exception) {
        showErrorLayout(true, e.message?: "")
    }

    override fun getTitleBarHelper(): TitleBarHelper {
        return _titleBarHelper
    }

    /**
     * The same helper that getTitleBarHelper returns.
     */
    override fun getNavigationBar(): TitleBarHelper = _titleBarHelper

    /**
     * Toggles the title bar's left button view directly, without going through the helper.
     */
    override fun setLeftEnabled(enabled: Boolean) {
        viewBinding.titleBar.leftButton.isEnabled = enabled
    }

    companion object {
        @JvmStatic
        fun createPageUrl(url: String, option: OpenOption?): String {
            var buildURL1 = "https://com.brivitro.framework.zrn/zrnactivity?url=${UrlEncoder.encode(url)}"
            return option?.let { buildURL1 + "&openOption=${UrlEncoder.encode(it.toJson())}" } ?: buildURL1
        }
    }

    /**
     * The result is wrapped in a Callback and delivered from onResume, not here. A second result
     * before resume replaces the first, and the listener stays set when it returns false.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        pendingPermissionCallback = Callback {
            if (permissionListener != null) {
                if (permissionListener!!.onRequestPermissionsResult(
                        requestCode,
                        permissions,
                        grantResults
                    )
                ) {
                    permissionListener = null
                }
            }
        }
    }

    /**
     * Activity results are passed on to the current fragment, if any.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Captures fl_content on the scheduler's thread, analyses the bitmap on TaskExecutor, then
     * posts the result back through DelayedTaskScheduler to the fragment. A capture that throws or
     * returns null ends the check without a result.
     */
    private val whiteSpaceCheckRunnable = object : Runnable {
        override fun run() {
            val bitmap = try {
                whiteSpaceUtil.captureView(viewBinding.flContent)
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }

            if (bitmap == null) {
                return
            }

            TaskExecutor.getInstance().execute(object : Runnable {
                override fun run() {
                    val start = System.currentTimeMillis()
                    val isWhiteSpace = whiteSpaceUtil.isWhiteSpace(bitmap)
                    RnLogger.log("ZRNActivity, isWhiteSpace called time consuming:" + (System.currentTimeMillis() - start))

                    DelayedTaskScheduler.post(object : Runnable {
                        override fun run() {
                            fragment?.setWhiteSpace(isWhiteSpace)
                        }
                    })
                }
            })
        }
    }

    /**
     * Hides the error layer and schedules the white-space check 1500 ms after loading, the same
     * runnable onDestroy cancels.
     */
    override fun onLoadComplete() {
        showErrorLayout(false)
        DelayedTaskScheduler.postDelayed(whiteSpaceCheckRunnable, 1500L)
    }

    /**
     * Unless this is a pop layer, the content background takes the title bar color; the top
     * padding is the notch height, else the status bar height if positive, else 25 dp. Example:
     * NotchUtil throws, leaving -1, and the status bar height is 0, so the padding becomes
     * dip2px(25f). A notch height of 0 is kept and gives no padding.
     */
    private fun applyStatusBarStyle(popLayer: Boolean, titleBarBackgroundColor: Int) {
        val content = this.findViewById<View>(android.R.id.content)
        if (!popLayer) {
            content.setBackgroundColor(titleBarBackgroundColor)
        }

        var notchHeight = -1

        try {
            notchHeight = NotchUtil.getNotchHeight(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (notchHeight < 0) {
            val statusBarHeight = StatusBarUtils2.getStatusBarHeight(this)
            if (statusBarHeight > 0) {
                notchHeight = statusBarHeight
            }
        }

        if (notchHeight < 0) {
            notchHeight = DensityUtil.dip2px(25f)
        }

        content.setPadding(0, notchHeight, 0, 0)
    }

    fun addOnKeyDownListener(listener: ZRNOnKeyDownListener) {
        // Adding the same listener twice keeps a single entry.
        keyDownListeners.addIfAbsent(listener)
    }

    fun removeOnKeyDownListener(listener: ZRNOnKeyDownListener) {
        keyDownListeners.remove(listener)
    }

    /** The page's key listeners hear each press first; one that handles it keeps it from the activity. */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        for (listener in keyDownListeners) {
            if (listener.onKeyDown(keyCode, event)) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun setBackHandled(backHandled: Boolean) {
        this.backHandled = backHandled
    }

    /**
     * Hiding uses INVISIBLE, not GONE, and the hint text is set even when hiding; a null hint
     * shows the default load-error string.
     */
    fun showErrorLayout(show: Boolean, hintText: String? = null) {
        viewBinding.clErrorPage.visibility = if (show) View.VISIBLE else View.INVISIBLE
        viewBinding.txtNetError.text = hintText ?: AppInfo.getString(R.string.lego_zrn_load_page_error)
    }

    /**
     * Shows errorName as the hint on the error layer.
     */
    override fun onLoadError(errorCode: Int, errorName: String) {
        showErrorLayout(true, errorName)
    }

    /**
     * Router result callbacks are handed to the window API together with this activity.
     */
    @RouterActivityCallBack
    @Keep
    fun __onCallback(data: Any?) {
        RnLogger.log("ZRNActivity, __onCallback called")

        ZMASWindowApiManager.getInstance().onRouterCallBack(this, data)
    }

    @RouterActivityCallBack
    @Keep
    fun _callbackMethod(obj: Any) {
        // Spreads the single argument into the vararg overload so both entry points share one
        // path.
        _callbackMethod(*arrayOf(obj))
    }

    /**
     * 路由回调：延迟将首个 WritableMap 参数作为 pageCallback 事件发送给 JS
     */
    @RouterActivityCallBack
    @Keep
    fun _callbackMethod(vararg args: Any) {
        RnLogger.log("ZRNActivity, _callbackMethod called")

        // Only a WritableMap first argument is sent; any further arguments are ignored.
        if (args.isEmpty() || args[0] !is WritableMap) {
            RnLogger.warn("ZRNActivity, _callbackMethod called but parameter is not WritableMap")
            return
        }

        // The React context is looked up 300 ms later rather than now, and the event is dropped
        // with a warning when there is none; the map is changed in place to add __zrn_page_url
        // only when a launch option exists.
        DelayedTaskScheduler.postDelayed(object : Runnable {
            override fun run() {
                val reactContext = getReactContext()
                if (reactContext != null) {
                    val writableMap = args[0] as WritableMap
                    val launchOption = getLaunchOption()
                    if (launchOption != null) {
                        writableMap.putString("__zrn_page_url", launchOption.loadUrl)
                    }

                    LegoReactEventBus.getInstance().postEvent(reactContext, "pageCallback", writableMap)
                } else {
                    RnLogger.warn("ZRNActivity, _callbackMethod called but reactContext is null")
                }
            }
        }, 300L)
    }

}
