/*
 * Wraps a ZRNView in a FrameLayout and stacks a second FrameLayout above it that holds one loading
 * indicator while a page loads. updateLoadingView chooses the indicator and shows the overlay, and
 * loadUrl calls it before starting the route load. Each load callback from ZRNView hides the
 * overlay in two steps and then passes the event on to onLoadAppListener. The host lifecycle, back
 * presses and activity results go straight to the inner ZRNView, and destroy cancels a pending
 * hide and drops the listener.
 */
package com.brivitro.framework.zrn.containers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.MainThread
import com.facebook.react.bridge.ReactContext
import com.brivitro.families.ztofamilies.terminalbusiness.tools.DensityUtil
import com.brivitro.families.ztofamilies.DelayedTaskScheduler
import com.brivitro.families.ztofamilies.R
import com.brivitro.framework.zrn.bean.LaunchOption
import java.lang.ref.WeakReference

/**
 * 内部兼容View
 */
open class ZRNCompatView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0,
  dispatchLifeCycle: Boolean = false
) : FrameLayout(context, attrs, defStyle) {

  /**
   * Overlay container that holds at most one child, the indicator chosen in updateLoadingView.
   */
  val mCompatViewParent: FrameLayout = FrameLayout(context)
  private val zrnView = ZRNView(context, dispatchLifeCycle = dispatchLifeCycle).apply {
    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    onLoadAppListener = object : ZRNView.OnLoadAppListener {
      override fun onLoadError(code: Int, msg: String) {
        scheduleHideLoading()
        this@ZRNCompatView.onLoadAppListener?.onLoadError(code, msg)
      }

      override fun onError(error: Exception) {
        scheduleHideLoading()
        this@ZRNCompatView.onLoadAppListener?.onError(error)
      }

      override fun onLoadComplete() {
        scheduleHideLoading()
        this@ZRNCompatView.onLoadAppListener?.onLoadComplete()
      }
    }
  }

  /**
   * loading展示位置
   */
  var loadingView: View? = null

  /**
   * 骨架屏，优先级高于loadingView
   */
  var skeletonView: View? = null

  @MainThread
  fun onHostResume(activity: Activity) {
    zrnView.onHostResume(activity)
  }

  var onLoadAppListener: ZRNView.OnLoadAppListener? = null

  var showDefaultLoadingView: Boolean = true
  var defaultLoadingView: View? = null
  var defaultLoadingViewWidth: Int = DensityUtil.dp2px(25f)
  var defaultLoadingViewHeight: Int = DensityUtil.dp2px(25f)

  /**
   * A single runnable instance is reused, so the remove call in destroy matches the object handed
   * to postDelayed and can cancel a pending hide.
   */
  private val mHideLoadingRunnable: HideLoadingRunnable by lazy { HideLoadingRunnable(this) }

  /**
   * Add order sets drawing order: zrnView goes first and the overlay last, so the overlay draws on
   * top of the page.
   */
  init {
    mCompatViewParent.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    addView(zrnView)
    addView(mCompatViewParent)
  }

  /**
   * Picks skeletonView first, then loadingView, then the default view only when
   * showDefaultLoadingView is true; for example, with skeletonView null and loadingView set,
   * loadingView is shown whatever the flag says.
   */
  fun updateLoadingView() {
    val view = skeletonView ?: loadingView ?: if (showDefaultLoadingView) {
      if (defaultLoadingView == null) {
        // The default view is inflated once and cached, so defaultLoadingViewWidth and
        // defaultLoadingViewHeight only matter if they are set before the first call.
        defaultLoadingView = inflate(context, R.layout.lego_zrn_layout_loading_view, null).apply {
          layoutParams = LayoutParams(defaultLoadingViewWidth, defaultLoadingViewHeight)
        }
      }
      defaultLoadingView
    } else null

    if (view == null) {
      mCompatViewParent.removeAllViews()
      mCompatViewParent.visibility = View.GONE
      return
    }

    //当前是否已添加
    val hasChildToParent = mCompatViewParent.childCount > 0 && mCompatViewParent.getChildAt(0) == view
    if (!hasChildToParent) {
      mCompatViewParent.removeAllViews()

      // Gravity.CENTER is applied only when the params are FrameLayout params; params of any other
      // type are kept without centering.
      val layoutParams = view.layoutParams ?: LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
      if (layoutParams is LayoutParams) {
        layoutParams.gravity = Gravity.CENTER
      }
      view.layoutParams = layoutParams

      mCompatViewParent.addView(view)
    }
    // Both are made visible again because an earlier scheduleHideLoading may have left the child
    // INVISIBLE and the container GONE.
    view.visibility = View.VISIBLE
    mCompatViewParent.visibility = View.VISIBLE
  }

  @MainThread
  fun loadUrl(url: String) {
    this.updateLoadingView()
    zrnView.loadRouteUrl(url)
  }

  fun loadApp() {
    zrnView.loadApp()
  }

  val currentReactContext: ReactContext?
    get() = zrnView.getCurrentReactContext()

  val launchOption: LaunchOption?
    get() = zrnView.launchOption

  @MainThread
  fun onHostPause(activity: Activity) {
    zrnView.onHostPause(activity)
  }

  /**
   * Has the same effect as onHostResume.
   */
  @MainThread
  fun setCurrentActivity(activity: Activity) {
    onHostResume(activity)
  }

  fun setWhiteSpace(whiteSpace: Boolean) {
    zrnView.setWhiteSpace(whiteSpace)
  }

  @MainThread
  fun destroy() {
    zrnView.onHostDestroy()
    DelayedTaskScheduler.remove(mHideLoadingRunnable)
    onLoadAppListener = null
  }

  fun handleBackPressed(): Boolean {
    return zrnView.handleBackPressed()
  }

  /**
   * onActivityResult转发
   */
  fun forwardActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
    zrnView.forwardActivityResult(activity, requestCode, resultCode, data)
  }

  /**
   * Hides in two steps: the indicator turns INVISIBLE at once, and the whole overlay becomes GONE
   * when the runnable runs after the 300 delay passed to DelayedTaskScheduler.
   */
  fun scheduleHideLoading() {
    if (mCompatViewParent.visibility == View.VISIBLE && mCompatViewParent.childCount > 0) {
      mCompatViewParent.getChildAt(0)?.visibility = View.INVISIBLE
    }
    DelayedTaskScheduler.postDelayed(mHideLoadingRunnable, 300)
  }

  /**
   * Holds the view weakly, so a pending hide does not keep it alive, and run does nothing once the
   * view has been collected.
   */
  class HideLoadingRunnable(view: ZRNCompatView) : Runnable {
    private val viewRef: WeakReference<ZRNCompatView> = WeakReference(view)
    override fun run() {
      viewRef.get()?.mCompatViewParent?.visibility = View.GONE
    }
  }
}
