package com.brivitro.families.ztofamilies;

/**
 * The hot-fix service's three secrets for a build variant. This build has no hot-fix account, so
 * each variant's secrets are empty.
 */
public class SecretMetaData {

    public String getFirstSecret(String variant) {
        return "";
    }

    public String getSecondSecret(String variant) {
        return "";
    }

    public String getThirdSecret(String variant) {
        return "";
    }
}
