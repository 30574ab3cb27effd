/*
 * Quarter-turn rotation steps; each entry's ordinal times 90 equals the degrees in its name.
 */
package com.brivitro.print.core.models

import androidx.annotation.Keep

/**
 * 旋转角度
 */
@Keep
enum class RotationAngle {
	RotationAngle0,
	RotationAngle90,
	RotationAngle180,
	RotationAngle270;

	companion object
}
