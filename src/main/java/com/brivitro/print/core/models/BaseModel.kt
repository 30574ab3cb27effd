package com.brivitro.print.core.models

import androidx.annotation.Keep

/**
 * 基础打印数据
 * @param point Point 坐标点
 */
@Keep
open class BaseModel(val point: Point)
