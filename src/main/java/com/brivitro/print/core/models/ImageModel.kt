package com.brivitro.print.core.models

import androidx.annotation.Keep
import com.brivitro.print.core.models.utlis.BitImage

/**
 * 图形模型
 * @param point Point
 * @param data BitImage
 * @param imageType ImageType
 * @param sliceLine Int
 * @param sliceWhiteSize Int
 * @param isColorful Boolean
 */
@Keep
class ImageModel(
	point: Point,
	val data: BitImage,
	var imageType: ImageType = ImageType.CG,
	var sliceLine: Int = 0,
	var sliceWhiteSize: Int = 0,
	val isColorful: Boolean = false,
) : BaseModel(point = point)
