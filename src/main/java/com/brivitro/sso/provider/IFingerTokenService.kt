/*
 * Service contract that is initialized with a Context and returns the finger token string.
 */
package com.brivitro.sso.provider

import android.content.Context
import com.brivitro.families.ztofamilies.InitializableService

interface IFingerTokenService : InitializableService {

    override fun init(context: Context)

    fun getFingerToken(): String

}
