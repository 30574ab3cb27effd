/*
 * Holds the settings for one text element placed at a point: content, font size with its bounds,
 * styling flags, alignment, layout direction, rotation, dot-matrix type and an optional rect.
 */
package com.brivitro.print.core.models

import androidx.annotation.Keep

@Keep
class TextModel(
    point: Point,
    // 文本
    var text: String,
    // 字号
    var font: TextFontSize,
    // 最小字号
    val minFont: TextFontSize = TextFontSize.Size16,
    // 最大字号
    var maxFont: TextFontSize = TextFontSize.Size192,
    // 缩放
    val fontScalingType: TextScalingType = TextScalingType.Type0,
    // 是否加粗
    val isBold: Boolean,
    // 是否反显
    val isInverse: Boolean,
    // 是否彩色
    val isColorful: Boolean = false,
    // 是否分字
    val isIntercept: Boolean = false,
    // 反色类型
    var textInverseType: TextInverseType = TextInverseType.Type1,
    // 对齐方式
    val alignment: Alignment = Alignment.Left,
    // 对齐方式
    val alignmentNew: AlignmentNew = AlignmentNew.TopStart,
    // 排版(横向 纵向)
    val typesetting: Typesetting = Typesetting.Horizontal,
    // 字体旋转角度
    var rotationAngle: RotationAngle = RotationAngle.RotationAngle0,
    // 文字点阵
    var parseType: TextFontParseType = TextFontParseType.Type1,
    val rect: Rect? = null,
) : BaseModel(point) {

    var letterSpacing: Int = 0
    var lineHeight: Int = 0
    /**
     * Takes the font passed at construction; because font is a var, later changes to font leave
     * this value unchanged.
     */
    var originalFont: TextFontSize = font
    /**
     * Starts equal to text at construction and does not follow later assignments to text.
     */
    var interceptText: String = text

    companion object {
        // 最小间距
        const val LATEST_DISTANCE = 0
    }
}
