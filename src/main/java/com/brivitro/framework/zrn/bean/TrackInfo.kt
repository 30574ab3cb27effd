/*
 * Builds an RN page's monitoring records through named factories, so each record's type string is
 * set in one place and not by its callers.
 */
package com.brivitro.framework.zrn.bean

/**
 * One monitoring record of an RN page: what happened (its type), to which bundle and module, and
 * the failure's message.
 */
class TrackInfo(
    val type: String,
    val downloadUrl: String,
    val moduleName: String,
    val version: String,
    val message: String? = null
) {
    /**
     * Only the two fail factories take a message; the others leave it null, the constructor's
     * default. JvmStatic lets Java call TrackInfo.loadFail(...) directly, without going through
     * Companion.
     */
    companion object {
        @JvmStatic
        fun loadSuccess(downloadUrl: String, moduleName: String, version: String) =
            TrackInfo("rn_load_success", downloadUrl, moduleName, version)

        @JvmStatic
        fun loadFail(downloadUrl: String, moduleName: String, version: String, message: String) =
            TrackInfo("rn_load_fail", downloadUrl, moduleName, version, message)

        @JvmStatic
        fun pageRenderSuccess(downloadUrl: String, moduleName: String, version: String) =
            TrackInfo("rn_render_success", downloadUrl, moduleName, version)

        @JvmStatic
        fun pageRenderFail(downloadUrl: String, moduleName: String, version: String, message: String) =
            TrackInfo("rn_render_fail", downloadUrl, moduleName, version, message)

        @JvmStatic
        fun pageView(downloadUrl: String, moduleName: String, version: String) =
            TrackInfo("rn_page_view", downloadUrl, moduleName, version)
    }
}
