/*
 * Variant of ZRNActivity opened through its router path. createPageUrl builds that path with the
 * encoded url and, when given, the OpenOption as encoded JSON. onCreate applies the window style
 * and the ZRN theme before super.onCreate runs, so both are set before ZRNActivity's own setup.
 */
package com.brivitro.framework.zrn.containers

import android.os.Bundle
import com.brivitro.families.ztofamilies.ActivityHelper
import com.brivitro.families.ztofamilies.StyleIds
import com.brivitro.families.ztofamilies.UrlEncoder
import com.brivitro.framework.zrn.bean.OpenOption
import com.brivitro.router.ZRouter
import com.brivitro.router.annotation.Router

@Router(
  path = "https://com.brivitro.framework.zrn/zrnpopactivity"
)
class ZRNPopActivity : ZRNActivity() {

  companion object {

    @JvmStatic
    fun createPageUrl(url: String, option: OpenOption?): String {
      var pageUrl = "https://com.brivitro.framework.zrn/zrnpopactivity?url=${UrlEncoder.encode(url)}"
      option?.let {
        pageUrl += "&openOption=${UrlEncoder.encode(it.toJson())}"
      }
      return pageUrl
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    ActivityHelper.applyWindowStyle(this)
    ZRouter.theme(this, StyleIds.ZRN_AppTheme_Default)
    super.onCreate(savedInstanceState)
  }
}
