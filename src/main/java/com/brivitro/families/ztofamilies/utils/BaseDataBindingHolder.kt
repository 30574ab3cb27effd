/*
 * Gives BaseViewHolder a data binding of its item view, made once when the holder is constructed.
 */
package com.brivitro.families.ztofamilies.utils

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseViewHolder

open class BaseDataBindingHolder<BD: ViewDataBinding>(view: View) : BaseViewHolder(view) {
    val binding: BD? = DataBindingUtil.bind(view)
}
