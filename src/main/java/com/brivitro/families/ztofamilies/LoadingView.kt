package com.brivitro.families.ztofamilies

/**
 * The timing record of one RN page's load (not a view): which page, when its load started and
 * ended, and whether it failed; PageStatistics reports it when the page is left.
 */
class LoadingView {

    private var loadUrl = ""
    private var appKey = ""
    private var version = ""
    private var moduleName = ""
    private var startTime = 0L
    private var endTime = 0L
    private var failure: String? = null
    private var whiteSpaceEnabled = false

    fun start(loadUrl: String?, appKey: String?, version: String?, moduleName: String?) {
        this.loadUrl = loadUrl ?: ""
        this.appKey = appKey ?: ""
        this.version = version ?: ""
        this.moduleName = moduleName ?: ""
        startTime = System.currentTimeMillis()
    }

    fun finish() {
        endTime = System.currentTimeMillis()
    }

    fun fail(message: String) {
        failure = message
        endTime = System.currentTimeMillis()
    }

    /** Whether a blank (white) page is to be told apart from a loaded one. */
    fun setWhiteSpaceEnabled(enabled: Boolean) {
        whiteSpaceEnabled = enabled
    }

    fun loadUrl() = loadUrl
    fun appKey() = appKey
    fun version() = version
    fun moduleName() = moduleName
    fun startTime() = startTime
    fun endTime() = endTime

    /** From the start to the end of the load; -1 while it runs or when it failed. */
    fun loadTime() = if (endTime == 0L || failure != null) -1L else endTime - startTime

    /** From the end of the load until now, the time the loaded page has been shown; -1 without it. */
    fun renderTime() = if (endTime == 0L || failure != null) -1L else System.currentTimeMillis() - endTime
}
