/*
 * OkHttp interceptor that reports failed requests to the tracking service and starts network line
 * checks. It passes the request on, and for an HTTP-success response it reads the body as JSON and
 * judges success from the status flag and statusCode. Failures are tracked under the request's
 * name and version headers. Listed server or gateway codes also trigger checkNetSpeed, and the
 * gateway set passes true. Non-success responses and thrown exceptions are tracked and checked as
 * well, and exceptions are rethrown.
 */
package com.brivitro.sso.interceptor

import com.brivitro.families.ztofamilies.ServiceLocator
import com.brivitro.sso.provider.IModuleTrackService
import com.brivitro.sso.utils.IOUtil
import com.brivitro.sso.utils.LogUtils
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject

class TrackInterceptor : Interceptor {
    companion object {
        const val TAG = "TrackInterceptor"
        const val HTTP_STATE_CODE_SUCCESS = "200"
        const val HTTP_STATE_CODE_SYS000 = "SYS000"
        const val HTTP_STATE_CODE_404 = "404"
        const val EVENT_GLOBAL_REQUEST_EXCEPTION = "request_exception"
    }

    private val mGatewayErrorCodes: List<String> by lazy {
        listOf(
            "S203",
            "S205",
            "S206",
            "S207",
            "S208",
            "S211",
            "S213",
            "S218",
            "G500",
            "G400"
        )
    }

    private val mServerErrorCodes: List<String> by lazy { listOf("S200", "S201", "S202") }

    private fun trackEvent(name: String?, version: String?, message: String) {
        // Requests with this name are never tracked, whatever the failure.
        if (name == "pushGetReceiveInfoBuriedPoint") {
            return
        }

        var msg = message
        // Caps the reported text at 100 characters, so a 250-character message is sent as its
        // first 100.
        if (msg.length > 100) {
            msg = msg.substring(0, 100)
        }
        val eventMap = HashMap<String, Any>()
        // A missing header is sent as an empty string rather than null.
        eventMap["aName"] = name ?: ""
        eventMap["bMsg"] = msg
        eventMap["cVersion"] = version ?: ""
        ServiceLocator.getInstance().getService(IModuleTrackService::class.java)
            .trackEvent(EVENT_GLOBAL_REQUEST_EXCEPTION, eventMap)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val name: String? = request.header("X-Zop-Name")
        val version: String? = request.header("X-Ca-Version")
        try {
            val response = chain.proceed(request)
            if (response.isSuccessful) {
                try {
                    val body: String = IOUtil.readResponseBody(response)
                    val jsonObject = JSONObject(body)
                    val statusCode = jsonObject.optString("statusCode")
                    val status = jsonObject.optBoolean("status")
                    // A missing status field reads as false and a missing statusCode as "", so
                    // both count as failure; status true with "S200" also fails.
                    val isSuccess =
                        status && (statusCode == HTTP_STATE_CODE_SUCCESS || statusCode == HTTP_STATE_CODE_SYS000 || statusCode == HTTP_STATE_CODE_404)
                    if (!isSuccess) {
                        val message = jsonObject.optString("message")
                        trackEvent(name, version, "$statusCode-$message")
                        // Codes in neither list are only tracked, with no line check.
                        if (mServerErrorCodes.contains(statusCode)) {
                            LogUtils.e(
                                "DomainUrlManager", "返回了服务错误码，检测线路" + statusCode
                            )
                            IOUtil.checkNetSpeed()
                        } else if (mGatewayErrorCodes.contains(statusCode)) {
                            LogUtils.e(
                                "DomainUrlManager", "返回了网关错误码，只检测逃生线路:" + statusCode
                            )
                            IOUtil.checkNetSpeed(true)
                        }
                    }
                } catch (e: Exception) {
                    // A body that is not JSON lands here; it is tracked with this prefix and the
                    // response is still returned.
                    e.printStackTrace()
                    trackEvent(name, version, "JSONObject：" + e.message)
                }
            } else {
                // A non-2xx response is tracked with only its numeric code, for example "500".
                trackEvent(name, version, "${response.code()}")
                IOUtil.checkNetSpeed()
            }
            return response
        } catch (e: Exception) {
            trackEvent(name, version, e.message ?: "")
            LogUtils.e("DomainUrlManager", "接口发生异常了，检测线路:")
            IOUtil.checkNetSpeed()
            // Rethrowing keeps the failure visible to the caller after it is tracked.
            throw e
        }
    }
}
