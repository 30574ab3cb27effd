package com.android.business.utils;

/**
 * How alike two strings are: the share of their longer length that their common prefix covers
 * (0 when either is empty), so the FTP path nearer the server's host can be picked.
 */
public final class StringHelper {

    private StringHelper() {
    }

    public static float getStringSimilarity(String first, String second) {
        if (first == null || second == null || first.isEmpty() || second.isEmpty()) {
            return 0f;
        }
        int common = 0;
        while (common < first.length() && common < second.length() && first.charAt(common) == second.charAt(common)) {
            common++;
        }
        return (float) common / Math.max(first.length(), second.length());
    }
}
