/*
 * Carries the text and display options for an alert dialog. fromEditWbDialog is declared in the
 * body, so equals, hashCode, copy and toString ignore it.
 */
package com.brivitro.marketdomin.entity.result.inbound

data class AlertInfo(
    var title: String? = "",
    var content: String? = "",
    var remark: String? = "",
    //是否可以关闭对话框
    var closeAble: Boolean = false,
    //是否显示关闭按钮
    var closeButton: Boolean = false,
    //是否显示报警图片
    var warnIcon: Int = 0,
    //按钮类型
    var buttonType : Int = 1
){
    companion object{
        const val BUTTON_TYPE_SECOND: Int = 2
        const val BUTTON_TYPE_THIRD: Int = 3
        const val BUTTON_TYPE_FOURTH: Int = 4
        const val BUTTON_TYPE_FROM_WB_DIALOG: Boolean = true
    }
    var fromEditWbDialog: Boolean = false
}
