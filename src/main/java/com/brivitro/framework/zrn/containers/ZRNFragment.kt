/*
 * Hosts a ZRNCompatView inside a Fragment and loads the URL it reads in onCreate from the
 * arguments that newInstance writes. The URL loads once per created view: in onViewCreated when
 * disableResumeLoad is set, otherwise on the first onResume, gated by needLoad. An activity that
 * implements ZRNView.OnLoadAppListener receives the load callbacks. Pause and resume, back presses
 * and activity results are forwarded to the view.
 */
package com.brivitro.framework.zrn.containers

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.facebook.react.bridge.ReactContext
import com.brivitro.framework.zrn.bean.LaunchOption

/**
 * RN的Fragment容器
 */
open class ZRNFragment : Fragment() {

  /**
   * Bundle keys that newInstance writes and onCreate reads.
   */
  companion object {
    const val ARG_URL = "arg_load_url"
    const val ARG_DISABLE_RESUME_LOAD = "arg_disable_resume_load"
    const val ARG_DISABLE_LOADING = "arg_disable_loading"

    /**
     * 创建指定url的ZRNFragment
     * @param url url地址
     * @param disableResumeLoad 不在resume的时候load，改在onViewCreated中load
     * @param disableLoading 是否不显示loading view
     */
    fun newInstance(
      url: String, disableResumeLoad: Boolean = false, disableLoading: Boolean = false
    ): ZRNFragment {
      val fragment = ZRNFragment()
      val args = Bundle().apply {
        putString(ARG_URL, url)
        putBoolean(ARG_DISABLE_RESUME_LOAD, disableResumeLoad)
        putBoolean(ARG_DISABLE_LOADING, disableLoading)
      }
      fragment.arguments = args
      return fragment
    }
  }

  /**
   * Set in onCreateView; any method that uses it before then fails with an uninitialized-property
   * error.
   */
  lateinit var mZRNView: ZRNCompatView

  var url: String = ""

  /**
   * 不在resume的时候主动load
   */
  var disableResumeLoad = false

  var disableLoading = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
      url = it.getString(ARG_URL) ?: ""
      disableResumeLoad = it.getBoolean(ARG_DISABLE_RESUME_LOAD, false)
      // If arguments exist but lack this key, loading stays enabled. With no arguments at all, the
      // field keeps false. newInstance always writes the key.
      disableLoading = it.getBoolean(ARG_DISABLE_LOADING, false)
    }
  }

  /**
   * A fresh view is built on each call; if an earlier one exists it is destroyed and needLoad is
   * reset, so the next onResume loads the URL into the new view.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val view = ZRNCompatView(requireActivity())
    view.onHostResume(requireActivity())
    view.showDefaultLoadingView = !disableLoading
    (activity as? ZRNView.OnLoadAppListener)?.let {
      view.onLoadAppListener = it
    }
    if (this::mZRNView.isInitialized) {
      mZRNView.destroy()
      needLoad = true
    }
    mZRNView = view
    return view
  }

  /**
   * Makes the resume path load the URL only once per view, on the first onResume after it is created.
   */
  private var needLoad = true

  /**
   * With disableResumeLoad the load runs here, each time a view is created, and onResume never
   * loads.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    if (disableResumeLoad) {
      loadUrl()
    }
  }

  fun setWhiteSpace(whiteSpace: Boolean) {
    mZRNView.setWhiteSpace(whiteSpace)
  }

  fun loadApp() {
    mZRNView.loadApp()
  }

  /** Loads the page's url again, from looking up its bundle on. */
  fun reload() {
    loadUrl()
  }

  private fun loadUrl() {
    mZRNView.loadUrl(url)
  }

  fun getCurrentReactContext(): ReactContext? {
    return mZRNView.currentReactContext
  }

  val launchOption: LaunchOption?
    get() = mZRNView.launchOption

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    mZRNView.forwardActivityResult(requireActivity(), requestCode, resultCode, data)
  }

  fun onBackPressed(): Boolean {
    return mZRNView.handleBackPressed()
  }

  override fun onPause() {
    super.onPause()
    mZRNView.onHostPause(requireActivity())
  }

  /**
   * The load starts before the host resume is forwarded; on later resumes needLoad is false and
   * only the resume is forwarded.
   */
  override fun onResume() {
    super.onResume()
    if (!disableResumeLoad && needLoad) {
      loadUrl()
      needLoad = false
    }
    mZRNView.onHostResume(requireActivity())
  }

  /**
   * The view is destroyed here rather than in onDestroyView, so it stays alive until the fragment
   * itself is destroyed or onCreateView replaces it.
   */
  override fun onDestroy() {
    super.onDestroy()
    mZRNView.destroy()
  }
}
