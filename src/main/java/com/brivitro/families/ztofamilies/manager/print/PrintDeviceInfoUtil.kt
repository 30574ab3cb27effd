/*
 * Caches the printer and business context that requests send as extra info. save2LocalDisk looks
 * up the printer for a MAC address and maps its brand and model enums to strings. It writes a
 * PmgExtraBean to memory and to SVUtils as JSON, and a BusinessExtra to SVUtils only. Each getter
 * returns the in-memory value when set, and otherwise parses the stored JSON without keeping the
 * result. So each read that misses the cache parses again, and both return null until some data
 * has been saved.
 */
package com.brivitro.families.ztofamilies.manager.print

import com.brivitro.families.ztofamilies.AppContextHolder
import com.brivitro.families.ztofamilies.JsonUtils
import com.brivitro.families.ztofamilies.PrintJob
import com.brivitro.families.ztofamilies.PrinterBrand
import com.brivitro.families.ztofamilies.PrinterDeviceInfo
import com.brivitro.families.ztofamilies.PrinterModel
import com.brivitro.families.ztofamilies.UserManager
import com.brivitro.sso.utils.SVUtils

/*
关键角色 ExtraBean 一个是pmg打印里的extraInfo
一个是 用于业务里的 extraInfo 由于两者有请求需要。故此缓存起来。
 */
class PrintDeviceInfoUtil {
    companion object {

        const val KEY_LADING_CODE_LOCAL_EXT = "key_lading_code_localext"
        private const val KEY_DEVICE_INFO_EXT = "CURR_DEVICE_INFO"
        private const val KEY_BUSINESS_INFO_EXT = "CURR_BUSINESS_INFO"
        private var pmgExtraBean: PmgExtraBean? = null
        private var businessExtra: BusinessExtra? = null

        @JvmStatic
        fun getBusinessExtraBeanInfo(): BusinessExtra? {
            var pmgInfo: BusinessExtra? = businessExtra
            // On a miss it falls back to stored JSON. The parsed value is returned but never
            // written back to the field.
            if (pmgInfo == null) {
                val json: String? =
                    SVUtils.getString(KEY_BUSINESS_INFO_EXT)
                // Only a non-null stored string is parsed; otherwise the result stays null.
                json?.let {
                    pmgInfo = JsonUtils.fromJson(it, BusinessExtra::class.java)
                }
            }
            return pmgInfo
        }


        @JvmStatic
        fun getPmgExtraBeanInfo(): PmgExtraBean? {
            var pmgInfo: PmgExtraBean? = pmgExtraBean
            // Same fallback as getBusinessExtraBeanInfo: memory first, then stored JSON, with
            // nothing written back.
            if (pmgInfo == null) {
                val json: String? =
                    SVUtils.getString(KEY_DEVICE_INFO_EXT)
                json?.let {
                    pmgInfo = JsonUtils.fromJson(it, PmgExtraBean::class.java)
                }
            }
            return pmgInfo
        }




        @JvmStatic
        fun save2LocalDisk(macAddress: String) {
            // Every saved value comes from this device info, so it is read before anything is
            // written.
            val deviceInfo: PrinterDeviceInfo = PrintJob.instance.find(macAddress)
                .getConnection()
                .getPrinter()
                .getDeviceInfo()


            var model = deviceInfo.getPrinterModel()

            var modelName = getModelName(model)

            // 什么品牌的打印机
            var manufactor = deviceInfo.getPrinterBrand()
            var manufactorName = getManufacturerName(manufactor)

            // 存 pmg所需的extra字段
            var pmgExtraBean = PmgExtraBean(
                "Android",
                deviceInfo.getDeviceId(),
                macAddress,
                modelName,
                manufactorName
            )

            // Setting the field first lets getPmgExtraBeanInfo return it without parsing.
            this.pmgExtraBean = pmgExtraBean

            SVUtils.put(KEY_DEVICE_INFO_EXT, JsonUtils.toJson(pmgExtraBean))

            val currentUserInfo =
                UserManager.getInstance().getCurrentUserInfo()

            // With no current user the depot code is empty, and the business info is still
            // written.
            val depotCode: String =
                if (currentUserInfo != null) currentUserInfo.depotCode else ""

            // This bean is only persisted and not kept in businessExtra, so
            // getBusinessExtraBeanInfo reads it back from storage.
            val businessExtraBean = BusinessExtra(
                AppContextHolder.getClientId(),
                depotCode
            )

            SVUtils.put(
                KEY_BUSINESS_INFO_EXT,
                JsonUtils.toJson(businessExtraBean)
            )


        }


        /**
         * Maps each listed brand to its enum name. Other and any unlisted brand both give UNKNOWN;
         * for example, PrinterBrand.SPRT gives "SPRT".
         */
        private fun getManufacturerName(xb: PrinterBrand): String {
            return if (PrinterBrand.ZK == xb) {
                "ZK"
            } else if (PrinterBrand.AY == xb) {
                "AY"
            } else if (PrinterBrand.GP == xb) {
                "GP"
            } else if (PrinterBrand.HM == xb) {
                "HM"
            } else if (PrinterBrand.JQ == xb) {
                "JQ"
            } else if (PrinterBrand.KM == xb) {
                "KM"
            } else if (PrinterBrand.QR == xb) {
                "QR"
            } else if (PrinterBrand.RT == xb) {
                "RT"
            } else if (PrinterBrand.SPRT == xb) {
                "SPRT"
            } else if (PrinterBrand.Other == xb) {
                "UNKNOWN"
            } else if (PrinterBrand.YN == xb) {
                "YN"
            } else {
                "UNKNOWN"
            }
        }

        /**
         * Maps known models to display names that start with a Chinese maker name. Unlisted models
         * get the unknown-maker label.
         */
        private fun getModelName(zb: PrinterModel): String {
            if (PrinterModel.ZhikeXT423 == zb) {
                return "芝科XT423"
            } else if (PrinterModel.ZhikeZTO588 == zb) {
                return "芝科ZTO588"
            } else if (PrinterModel.ZhikeZTO688 == zb || PrinterModel.ZhikeZTO688B == zb) {
                return "芝科ZTO688"
            } else if (PrinterModel.JiqiangJPL352 == zb) {
                return "济强JPL352"
            } else if (PrinterModel.Qirui368BT == zb) {
                return "启锐368BT"
            } else if (PrinterModel.Qirui380A == zb) {
                return "启锐380A"
            } else if (PrinterModel.Qirui380B == zb) {
                return "启锐380B"
            } else if (PrinterModel.Qirui386A == zb) {
                return "启锐386A"
            } else if (PrinterModel.HanyinA320 == zb) {
                return "汉印A320"
            } else if (PrinterModel.HanyinA300S == zb) {
                return "汉印A300S"
            } else if (PrinterModel.Kuaimai300S == zb) {
                return "快麦300S"
            } else if (PrinterModel.Kuaimai360 == zb) {
                return "快麦360"
            } else if (PrinterModel.JiaboPT381 == zb) {
                return "佳博PT-381"
            } else if (PrinterModel.RongdaRPP322 == zb) {
                return "容大RPP322"
            } else if (PrinterModel.YiniaoP80AL == zb) {
                return "驿鸟P80AL"
            } else if (PrinterModel.YiniaoCP80AUB == zb) {
                return "驿鸟CP80A-UB"
            } else if (PrinterModel.SprtL31 == zb) {
                return "斯普瑞特L31"
            } else if (PrinterModel.SprtL36 == zb) {
                return "斯普瑞特L36"
            } else {
                return "未知厂商"
            }
        }
    }
}
