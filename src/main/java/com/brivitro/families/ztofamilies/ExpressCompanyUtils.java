package com.brivitro.families.ztofamilies;

/** Carrier-specific reading of waybill data. */
public class ExpressCompanyUtils {

    /** The virtual mobile number printed on a waybill, without its separators and spaces. */
    public static String convertVirtualMobile(String virtualMobile) {
        return virtualMobile == null ? "" : virtualMobile.replaceAll("[\\s-]", "");
    }
}
