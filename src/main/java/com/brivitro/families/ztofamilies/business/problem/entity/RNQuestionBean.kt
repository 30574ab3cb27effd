/*
 * Immutable data holder for bill code, company code and scan number, all nullable.
 */
package com.brivitro.families.ztofamilies.business.problem.entity

data class RNQuestionBean(
    val billCode: String?,     //单号
    val companyCode: String?,  //厂商
    val scanNo: String?,
)
