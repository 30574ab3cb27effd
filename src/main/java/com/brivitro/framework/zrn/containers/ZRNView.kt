/*
 * Loads a React Native page into a React root view from a route URL and forwards the Activity
 * lifecycle to the host that runs it. A route becomes a launch option, and loadApp then gets a
 * host, loads the bundle in loadScript and starts the app in handleLoadResult. Debug mode uses the
 * dev host; other loads use a host from the manager, keyed by app key and download URL. A resume
 * that arrives before a host exists is stored in currentActivity and replayed later by
 * resumeReactHost. The loading flag blocks overlapping loads, and onHostDestroy drops the host and
 * the listener.
 */
package com.brivitro.framework.zrn.containers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import androidx.annotation.MainThread
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.NativeModuleCallExceptionHandler
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.devsupport.DevInternalSettings
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.brivitro.families.ztofamilies.AppInfo
import com.brivitro.families.ztofamilies.BundleDownloader
import com.brivitro.families.ztofamilies.LoadingView
import com.brivitro.families.ztofamilies.PageStatistics
import com.brivitro.families.ztofamilies.R
import com.brivitro.families.ztofamilies.RnLogger
import com.brivitro.families.ztofamilies.ScriptLoader
import com.brivitro.families.ztofamilies.Tracker
import com.brivitro.families.ztofamilies.UrlEncoder
import com.brivitro.framework.zrn.LegoReactEventBus
import com.brivitro.framework.zrn.LegoReactNativeHost
import com.brivitro.framework.zrn.ZRN
import com.brivitro.framework.zrn.bean.LaunchOption
import com.brivitro.framework.zrn.bean.TrackInfo
import java.lang.ref.WeakReference

/**
 * When dispatchLifeCycle is true, resume and pause also post viewWillAppear/viewDidAppear and
 * viewWillDisappear/viewDidDisappear to JS through the event bus.
 */
class ZRNView(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0,
  private val dispatchLifeCycle: Boolean = false
) : ReactRootView(context, attrs, defStyle) {

  /**
   * Creating the view this way leaves lifecycle event dispatch off.
   */
  constructor(context: Context) : this(context, null, 0, false)

  // Holds the view weakly so the host does not keep a destroyed view alive
  class ExceptionHandler(view: ZRNView) : NativeModuleCallExceptionHandler {
    private val viewRef = WeakReference(view)

    // If the view has already been collected, the exception is dropped. Otherwise, on the UI
    // thread, the manager's cached host for this download URL is cleared so the next load does not
    // reuse it, and the listener is told.
    override fun handleException(e: Exception) {
      viewRef.get()?.let {
        UiThreadUtil.runOnUiThread {
          it.launchOption?.run {
            ZRN.reactHostManager.clearCacheReactHost(downloadUrl)
          }
          it.onLoadAppListener?.onError(e)
        }
      }
    }
  }

  /**
   * The view reports load error code 97 for an empty module name and 111 for a failed bundle
   * download.
   */
  interface OnLoadAppListener {
    fun onLoadError(code: Int, msg: String)
    fun onError(e: Exception)
    fun onLoadComplete()
  }

  private val zrnHelper = ZRNViewHelper()
  private val tracker = Tracker()
  /**
   * Set by loadApp and cleared at the end of handleLoadResult or on the download failure and
   * destroyed-view paths, so a second loadApp in between is ignored.
   */
  private var loading = false
  private var debugMode = false
  /**
   * Lazy, so the same handler instance is added in loadApp and later removed.
   */
  private val mExceptionHandler by lazy { ExceptionHandler(this) }
  private var currentActivity: Activity? = null
  /**
   * A false value with a non-null currentActivity means a resume is still waiting to be delivered
   * to the host.
   */
  private var resumed = false
  private var loadingView: LoadingView? = null
  var launchOption: LaunchOption? = null
    private set
  var mLegoReactNativeHost: LegoReactNativeHost? = null
    private set
  var onLoadAppListener: OnLoadAppListener? = null

  /**
   * Debug mode runs the block at once; otherwise the manager runs it once the host is ready.
   */
  fun runAfterLoad(runnable: Runnable) {
    if (debugMode) {
      runnable.run()
    } else {
      val host = getLegoReactNativeHost()
      ZRN.reactHostManager.runAfterReadyReactHost(host, runnable)
    }
  }

  @MainThread
  fun loadRouteUrl(url: String) {
    // The error and the route are checked separately, so a callback carrying both reports the
    // error and still starts the route.
    zrnHelper.getStandardRouteUrl(url) { route, err ->
      err?.let {
        onLoadAppListener?.onLoadError(err.code, err.msg ?: "")
      }
      route?.apply {
        startStandardRoute(this)
      }
    }
  }

  @MainThread
  fun startStandardRoute(standardRouteUrl: String) {
    // Debug mode is decided from the route before the launch option is built, because
    // getLegoReactNativeHost picks the dev host based on it.
    debugMode = UrlEncoder.isDebug(standardRouteUrl)
    launchOption = zrnHelper.createLaunchOption(standardRouteUrl)
    RnLogger.log("ZRNView, startStandardRouteUrlApp standardRouteUrl=$standardRouteUrl for ${if (debugMode) "debug" else "release"} mode")
    loadApp()
  }

  @MainThread
  fun setCurrentActivity(activity: Activity) {
    onHostResume(activity)
  }

  /**
   * Has an effect only while a loading view exists, which is from loadScript until the next
   * onHostPause.
   */
  fun setWhiteSpace(whiteSpace: Boolean) {
    loadingView?.setWhiteSpaceEnabled(whiteSpace)
  }

  // Applies a resume that arrived before the host existed
  private fun resumeReactHost() {
    if (!resumed && currentActivity != null) {
      tryCatch {
        val activity = currentActivity!!
        val host = mLegoReactNativeHost
        if (activity is DefaultHardwareBackBtnHandler) {
          host?.reactInstanceManager?.onHostResume(activity, activity)
        } else {
          host?.reactInstanceManager?.onHostResume(activity)
        }
      }
      // Marked resumed even if the host resume threw, so the replay is not tried again.
      resumed = true
    }
  }

  /**
   * With handle set, the exception also goes to the host's onHandleException; without it, it is
   * only printed.
   */
  private fun tryCatch(handle: Boolean = false, block: () -> Unit) {
    try {
      block()
    } catch (e: Exception) {
      e.printStackTrace()
      if (handle) {
        mLegoReactNativeHost?.onHandleException(e)
      }
    }
  }

  /**
   * The host is fetched once and kept until onHostDestroy or a reload in loadApp clears it. A
   * missing launch option gives an empty app key and URL.
   */
  private fun getLegoReactNativeHost(): LegoReactNativeHost {
    if (mLegoReactNativeHost == null) {
      mLegoReactNativeHost = if (debugMode) {
        ZRN.reactHostManager.getDevReactHost()
      } else {
        ZRN.reactHostManager
          .getReactHost(launchOption?.appKey ?: "", launchOption?.downloadUrl ?: "")
      }
    }
    return mLegoReactNativeHost!!
  }

  private fun setDebugServerHost(hostAndPort: String) {
    RnLogger.log("ZRNView, setDebugServerHost called hostAndPort=$hostAndPort")

    // The pending resume is replayed first, so the instance manager has an activity before its dev
    // settings are changed.
    resumeReactHost()

    tryCatch(true) {
      val manager = getLegoReactNativeHost().reactInstanceManager
      val settings = manager.devSupportManager.devSettings
      // Only DevInternalSettings exposes the packager connection settings; with any other settings
      // type, the host is left unchanged.
      if (settings is DevInternalSettings) {
        settings.packagerConnectionSettings.setDebugServerHost(hostAndPort)
      }
    }
  }

  @MainThread
  fun onDestroy() {
    onHostDestroy()
  }

  @MainThread
  fun dispatchLifeCycleEvent(eventName: String) {
    RnLogger.log("ZRNView, dispatchLifeCycleEvent called eventName=$eventName")
    // Does nothing until the instance manager has a React context.
    mLegoReactNativeHost?.reactInstanceManager?.currentReactContext?.apply {
      LegoReactEventBus.getInstance().postEvent(this, eventName, null)
    }
  }

  /**
   * Unlike most accessors here, this one creates the host if none exists yet.
   */
  fun getCurrentReactContext() = getLegoReactNativeHost().reactInstanceManager.currentReactContext

  @MainThread
  fun loadReactApplication(appKey: String) {
    // A null launch option throws inside the block and goes to the host's exception handler, and
    // onLoadComplete is then skipped.
    tryCatch(true) {
      resumeReactHost()
      val manager = getLegoReactNativeHost().reactInstanceManager
      val bundle = launchOption!!.bundle
      startReactApplication(manager, appKey, bundle)
      onLoadAppListener?.onLoadComplete()
    }
  }

  private fun loadScript() {
    // An early return leaves loading set, so later loadApp calls are ignored.
    val routeOption = launchOption ?: run {
      RnLogger.logWarning("ZRNView, loadScript called but launchOption is null")
      return
    }
    loadingView = LoadingView().apply {
      start(routeOption.loadUrl, routeOption.appKey, routeOption.version, routeOption.moduleName)
    }
    tracker.onLoadStart()
    val host = getLegoReactNativeHost()
    when {
      // A preload or cache host already holds its bundle, so loading is skipped and counted as a
      // success.
      host.typeForPreloadReactHost || host.typeForCacheReactHost -> {
        RnLogger.log("ZRNView, loadScript called but is preload or cache type")
        tracker.onScriptLoad()
        handleLoadResult(true)
      }
      UrlEncoder.isUrl(routeOption.downloadUrl) -> {
        if (debugMode) {
          RnLogger.log("ZRNView, loadScript called but is debug type")
          tracker.onScriptLoad()
          setDebugServerHost(Uri.parse(routeOption.downloadUrl).authority)
          handleLoadResult(true)
        } else {
          RnLogger.log("ZRNView, loadScript called but is url type")
          BundleDownloader.download(routeOption.downloadUrl) { file, err ->
            err?.let {
              RnLogger.logWarning("ZRNView, loadScript called but getBundleDownloadFile failure")
              loadingView?.fail("DOWNLOAD FAILED")
              tracker.trackRender(
                TrackInfo.pageRenderFail(launchOption!!.downloadUrl, launchOption!!.moduleName, launchOption!!.version, "DOWNLOAD FAILED")
              )
              loading = false
              onLoadAppListener?.onLoadError(111, err.msg ?: "")
            }
            file?.let {
              // A null host here means the view was destroyed during the download, so only the
              // loading flag is reset.
              if (mLegoReactNativeHost == null) {
                loading = false
                return@let
              }
              tracker.onScriptLoad()
              handleLoadResult(loadBundleFile(it))
            }
          }
        }
      }
      else -> {
        RnLogger.log("ZRNView, loadScript called but is file or assets type")
        tracker.onScriptLoad()
        // Any value that is not a URL is treated as a file or assets location and turned into a
        // path.
        handleLoadResult(loadBundleFile(UrlEncoder.toFilePath(routeOption.downloadUrl)))
      }
    }
  }

  /**
   * Returns false when the script loader throws, and the host is also told about the exception.
   */
  private fun loadBundleFile(bundleFilePath: String): Boolean {
    resumeReactHost()

    var success = false
    tryCatch(true) {
      val manager = getLegoReactNativeHost().reactInstanceManager
      success = ScriptLoader.loadFile(manager, bundleFilePath, true)
    }
    return success
  }

  /**
   * The app is started whether or not the script loaded, and only the loading view and tracking
   * differ. Only a successful load outside debug mode is cached for reuse under this app key and
   * URL.
   */
  private fun handleLoadResult(loadScriptSuccess: Boolean) {
    RnLogger.log("ZRNView, loadScriptInternal called loadScriptSuccess=$loadScriptSuccess")

    if (loadScriptSuccess) {
      tracker.trackLoad(
        TrackInfo.loadSuccess(launchOption!!.downloadUrl, launchOption!!.moduleName, launchOption!!.version)
      )
      if (!debugMode) {
        ZRN.reactHostManager.cacheReactHost(launchOption!!.appKey, launchOption!!.downloadUrl, getLegoReactNativeHost())
      }
    } else {
      tracker.trackLoad(
        TrackInfo.loadFail(launchOption!!.downloadUrl, launchOption!!.moduleName, launchOption!!.version, "LOAD FAILED")
      )
    }
    loadReactApplication(launchOption!!.moduleName)
    if (loadScriptSuccess) {
      loadingView?.finish()
    } else {
      loadingView?.fail("LOAD FAILED")
    }
    tracker.trackRender(
      if (loadScriptSuccess) {
        TrackInfo.pageRenderSuccess(launchOption!!.downloadUrl, launchOption!!.moduleName, launchOption!!.version)
      } else {
        TrackInfo.pageRenderFail(launchOption!!.downloadUrl, launchOption!!.moduleName, launchOption!!.version, "LOAD FAILED")
      }
    )
    loading = false
  }

  fun forwardActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
    mLegoReactNativeHost?.reactInstanceManager?.onActivityResult(
      activity,
      requestCode,
      resultCode,
      data
    )
  }

  /**
   * Returns true, meaning the press was consumed, whenever the host has an instance; otherwise the
   * caller handles it.
   */
  fun handleBackPressed(): Boolean {
    if (mLegoReactNativeHost?.hasInstance() == true) {
      mLegoReactNativeHost?.reactInstanceManager?.onBackPressed()
      return true
    }
    return false
  }

  @MainThread
  fun onHostDestroy() {
    RnLogger.log("ZRNView, onHostDestroy called")

    // The app is unmounted before the host is touched. Hosts of the cache or preload type are not
    // cleared, so they stay available for later views.
    unmountReactApplication()
    mLegoReactNativeHost?.run {
      if (!typeForCacheReactHost && !typeForPreloadReactHost) {
        clear()
      }
      // currentActivity holds the last activity passed to onHostResume, whether or not that resume
      // has been delivered yet.
      reactInstanceManager?.onHostDestroy(currentActivity)
    }
    currentActivity = null
    resumed = false
    // The handler is removed so a shared host that outlives this view no longer reports to it.
    mLegoReactNativeHost?.removeNativeModuleCallExceptionHandler(mExceptionHandler)
    mLegoReactNativeHost = null
    onLoadAppListener = null
  }

  @MainThread
  fun onHostPause(activity: Activity) {
    RnLogger.log("ZRNView, onHostPause called")

    UiThreadUtil.assertOnUiThread()

    mLegoReactNativeHost?.run {
      if (hasInstance()) {
        // The instance manager is paused only when the host has an activity. The disappear events
        // are still posted whenever an instance exists.
        if (hasActivity()) {
          tryCatch {
            mLegoReactNativeHost!!.reactInstanceManager.onHostPause(activity)
          }
        }
        if (dispatchLifeCycle) {
          dispatchLifeCycleEvent("viewWillDisappear")
          dispatchLifeCycleEvent("viewDidDisappear")
        }
      }
    }

    launchOption?.let {
      tracker.trackView(TrackInfo.pageView(it.downloadUrl, it.moduleName, it.version))
    }

    // Load statistics are reported once per load, because the loading view is dropped right after.
    loadingView?.let {
      PageStatistics.report(activity, it.loadUrl(), it.appKey(), it.version(), it.moduleName(),
        it.startTime(), it.endTime(), it.loadTime(), it.renderTime())
    }
    loadingView = null
  }

  @MainThread
  fun onHostResume(activity: Activity) {
    RnLogger.log("ZRNView, onHostResume called")

    UiThreadUtil.assertOnUiThread()

    // With a host the resume is delivered now; without one only the activity is kept, and
    // resumeReactHost replays it once a host is used.
    if (mLegoReactNativeHost != null) {
      resumed = true
      currentActivity = activity

      tryCatch {
        val host = mLegoReactNativeHost
        if (activity is DefaultHardwareBackBtnHandler) {
          host?.reactInstanceManager?.onHostResume(activity, activity)
        } else {
          host?.reactInstanceManager?.onHostResume(activity)
        }
      }

      if (dispatchLifeCycle) {
        dispatchLifeCycleEvent("viewWillAppear")
        dispatchLifeCycleEvent("viewDidAppear")
      }
    } else {
      resumed = false
      currentActivity = activity
    }

    tracker.onResume()
  }

  @MainThread
  fun loadApp() {
    // A missing launch option also counts as an empty module name.
    if (launchOption?.moduleName.isNullOrEmpty()) {
      RnLogger.logWarning("ZRNView, loadApp failed because moduleName is empty")
      onLoadAppListener?.onLoadError(97, AppInfo.getString(R.string.lego_zrn_module_empty))
      return
    }
    if (loading) {
      RnLogger.logWarning("ZRNView, Loading bundle")
      return
    }
    loading = true

    // A non-null instance manager on this root view means an earlier load attached it, so that app
    // is unmounted and its host dropped to get a fresh one.
    if (reactInstanceManager != null) {
      RnLogger.log("ZRNView, This root view has already been attached to a catalyst instance manager")
      unmountReactApplication()
      mLegoReactNativeHost?.removeNativeModuleCallExceptionHandler(mExceptionHandler)
      mLegoReactNativeHost = null
      resumed = false
    }

    // The handler is registered before the bundle loads, so failures during loading reach the
    // listener.
    getLegoReactNativeHost().addNativeModuleCallExceptionHandler(mExceptionHandler)

    runAfterLoad { loadScript() }
  }

}
