package com.brivitro.families.ztofamilies;

/** The logo address of an express company by its code (BaseInfoConfigDao answers it from the companies kept). */
public interface CompanyLogoResolver {

    String resolve(String companyCode);
}
