package com.brivitro.families.ztofamilies;

/**
 * How the video platform's calls are sent: the HTTP method that a request names for itself.
 */
public final class ApiConfig {

    private ApiConfig() {
    }

    public static String getHttpMethod() {
        return "POST";
    }
}
