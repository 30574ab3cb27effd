/*
 * Turns the inputs of a React Native view into a standard route address, and that address into a
 * LaunchOption. Both getStandardRouteUrl overloads report through a callback with either an
 * address or a ZRNException. The url form rewrites one fixed host locally and passes every other
 * address to ZRNBundleManager. createLaunchOption then reads the query of the standard address and
 * of its nested url parameter to fill the option.
 */
package com.brivitro.framework.zrn.containers

import android.net.Uri
import android.text.TextUtils

import com.brivitro.framework.zrn.LRNLog
import com.brivitro.framework.zrn.bean.LaunchOption
import com.brivitro.framework.zrn.cache.ZRNBundleManager
import com.brivitro.framework.zrn.cache.ZRNException
import com.brivitro.framework.zrn.utils.RNUtil

/**
 * com.brivitro.framework.zrn.containers
 *
 * 该类负责处理与ZRNView 有关的公共方法
 */
class ZRNViewHelper {

    /**
     * 根据文件路径和模块名称生成标准路由地址
     * @param filePath 文件路径
     * @param moduleName 模块名称
     * @param callback 回调，返回标准地址或错误
     */
    fun getStandardRouteUrl(filePath : String?, moduleName : String?, callback : (String?, ZRNException?) -> Unit) {
        // Empty input ends here with an error and no address, so the callback runs once on each
        // path of this method.
        if (filePath.isNullOrEmpty()) {
            LRNLog.e("ZRNViewHelper, getStandardRouteUrl but filePath is empty")
            callback.invoke(null, ZRNException(96, "无效的URL"))
            return
        }
        if (moduleName.isNullOrEmpty()) {
            LRNLog.e("ZRNViewHelper, getStandardRouteUrl but moduleName is empty")
            callback.invoke(null, ZRNException(97, "ModuleName为空"))
            return
        }

        // The module name is passed as a ready query fragment of the form moduleName=<name>.
        callback.invoke(RNUtil.createStandardRouteUrl(filePath, "moduleName=$moduleName"), null)
    }

    /**
     * 把原始 url 转变成标准路由地址
     * 宝盒的地址在这里直接转换，其余交给 ZRNBundleManager 处理
     */
    fun getStandardRouteUrl(url : String?, callback : (String?, ZRNException?) -> Unit) {
        // Shares code 96 with an empty file path in the other overload.
        if (url.isNullOrEmpty()) {
            LRNLog.e("ZRNViewHelper, getStandardRouteUrl but url is empty")
            callback.invoke(null, ZRNException(96, "无效的URL"))
            return
        }

        val uri = Uri.parse(url)
        // TextUtils.equals tolerates a null host, so an address without a host skips this branch
        // and goes to ZRNBundleManager.
        if (TextUtils.equals(uri.host, "route-host.example")) {
            LRNLog.d("ZRNViewHelper, getStandardRouteUrl for 宝盒 and url=$url")

            callback.invoke(RNUtil.convertUrlForBaoHe(url, uri.encodedQuery), null)
            return
        }
        // The callback is handed on, so this method returns without calling it itself.
        ZRNBundleManager.getStandardRouteUrl(url, callback)

    }

    /**
     * 把标准路由地址解析成 LaunchOption，参数取自地址中的查询参数
     */
    fun createLaunchOption(standardRouteUrl : String) : LaunchOption{
        // loadUrl keeps the full standard address even if parsing below fails.
        val launchOption = LaunchOption()
        launchOption.loadUrl = standardRouteUrl

        // Missing url or moduleName parameters become empty strings, and every query parameter is
        // also copied into the option's bundle under its own name.
        try {
            val uri = Uri.parse(standardRouteUrl)
            launchOption.downloadUrl =  uri.getQueryParameter("url").let {
                it ?: ""
            }
            launchOption.moduleName = uri.getQueryParameter("moduleName").let {
                it ?: ""
            }
            uri.getQueryParameterNames().forEach { name ->
                launchOption.bundle.putString(name, uri.getQueryParameter(name))
            }
        } catch (e : Exception) {
            e.printStackTrace()
        }

        // This block has its own try, so it still runs after a failure in the first block, working
        // from whatever downloadUrl then holds.
        try {
            val uri = Uri.parse(launchOption.downloadUrl)
            if (launchOption.appKey.isNullOrEmpty()) {
                launchOption.appKey = uri.getQueryParameter("appKey").let {
                    it ?: ""
                }
            }
            if (launchOption.version.isNullOrEmpty()) {
                launchOption.version = uri.getQueryParameter("version").let {
                    it ?: ""
                }
            }
            if (launchOption.md5.isNullOrEmpty()) {
                launchOption.md5 = uri.getQueryParameter("md5").let {
                    it ?: ""
                }
            }
        } catch (e : Exception) {
            e.printStackTrace()
        }

        return launchOption

    }


}
