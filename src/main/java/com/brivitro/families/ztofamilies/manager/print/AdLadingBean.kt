/*
 * Holds one cached ad for lading prints: two images, the uses left and the plan code.
 */
package com.brivitro.families.ztofamilies.manager.print

data class AdLadingBean(
    val qrImg: String,
    val contentImg: String,
    var count: Int,
    var adPlanCode: String
) {

}
