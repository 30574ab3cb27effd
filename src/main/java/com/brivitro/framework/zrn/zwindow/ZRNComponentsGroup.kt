/*
 * Implements a window API method, "has", that reports whether a React Native view manager with a
 * given name is registered, as a map with one key, "exists". The method picks the request's
 * jsContext when it is a ReactApplicationContext, else the request's plain context. checkExists
 * then resolves a ReactApplicationContext from that and asks ZRNReactPackageManager about the
 * name.
 */
package com.brivitro.framework.zrn.zwindow

import android.content.Context

import androidx.annotation.Keep

import com.facebook.react.bridge.ReactApplicationContext
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest
import com.brivitro.framework.zrn.containers.ZRNReactContextOwner
import com.brivitro.framework.zrn.react.ZRNReactPackageManager

@Keep
@ZMASWindowApi(name = "ZRNComponentsGroup")
class ZRNComponentsGroup {

    @ZMASWindowMethod(name = "has")
    fun existsMethod(windowRequest: ZMASWindowRequest<Map<String, Any>>): Map<String, Any> {
        val map = hashMapOf<String, Any>()
        // A missing "name" parameter becomes the string "null" through Kotlin's nullable toString,
        // and that string is looked up as it is.
        val name = windowRequest.params["name"].toString()
        val context = windowRequest.context
        val jsContext = windowRequest.jsContext
        map["exists"] = checkExists(context = (jsContext as? ReactApplicationContext) ?: context, name = name)
        return map
    }

    /**
     * Resolution order: a ZRNReactContextOwner supplies its current React context, but a context
     * that is already a ReactApplicationContext overrides that.
     */
    private fun checkExists(context: Context, name: String): Boolean {
        var reactContext = if (context is ZRNReactContextOwner) {
            (context.getCurrentReactContext() as? ReactApplicationContext)
        } else {
            null
        }
        // A context that is itself a ReactApplicationContext takes precedence
        if (context is ReactApplicationContext) {
            reactContext = context
        }
        return if (reactContext != null) {
            ZRNReactPackageManager.containViewManager(reactContext, name)
        } else {
            // When no ReactApplicationContext can be found, the answer is false rather than an
            // error.
            false
        }
    }
}
