/*
 * Keeps a single AdLadingBean as JSON under one SVUtils key, so each write replaces the whole
 * record. queryData reads it back and treats a missing, empty or unparsable record as absent, and
 * also one whose count is zero or less.
 */
package com.brivitro.families.ztofamilies.manager.print

import android.text.TextUtils
import com.brivitro.families.ztofamilies.JsonUtils
import com.brivitro.sso.utils.SVUtils

open class AdLadingCodeHelper {

    // key = KEY_LOCAL_AD的String值
    private fun updateLocalSV(bean: AdLadingBean) {
        val json: String = JsonUtils.toJson(bean)
        SVUtils.put(KEY_LOCAL_AD, json)
    }

    fun deleteLocalDataByCount(
        adLadingBean: AdLadingBean,
        count: Int
    ) {
        // The count can reach zero or go below it. queryData then returns null, which is the
        // signal to fetch more.
        adLadingBean.count -= count
        updateLocalSV(adLadingBean)
    }

    fun insertIntoSv(bean: AdLadingBean) {
        updateLocalSV(bean)
    }

    fun queryData(): AdLadingBean? {
        val json: String? = SVUtils.getString(KEY_LOCAL_AD)
        if (!TextUtils.isEmpty(json)) {
            val bean = JsonUtils.fromJson(json, AdLadingBean::class.java)
            if (bean != null && bean.count > 0) {
                return bean
            }
        }
        return null
    }

    companion object {
        const val KEY_LOCAL_AD = "zto_ad_ladingcode"
    }
}
