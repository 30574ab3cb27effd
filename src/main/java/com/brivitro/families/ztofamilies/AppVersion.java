package com.brivitro.families.ztofamilies;

/** A dotted version ("4.22.4"), ordered part by part as numbers; a missing part counts as 0. */
public class AppVersion implements Comparable<AppVersion> {

    private final int[] parts;

    public AppVersion(String version) {
        String[] items = version.trim().split("\\.");
        parts = new int[items.length];
        for (int i = 0; i < items.length; i++) {
            // The regex removes everything from the first non-digit to the end: "4" stays 4,
            // "3-beta" becomes 3, "rc1" becomes "" and so 0. A part too large for int throws
            // NumberFormatException.
            String digits = items[i].replaceAll("\\D.*$", "");
            parts[i] = digits.isEmpty() ? 0 : Integer.parseInt(digits);
        }
    }

    @Override
    public int compareTo(AppVersion other) {
        // Parts are compared up to the longer length with missing parts as 0: "1.2" equals
        // "1.2.0", and "1.10" is greater than "1.9" because 10 > 9.
        for (int i = 0; i < Math.max(parts.length, other.parts.length); i++) {
            int a = i < parts.length ? parts[i] : 0;
            int b = i < other.parts.length ? other.parts[i] : 0;
            if (a != b) {
                return Integer.compare(a, b);
            }
        }
        return 0;
    }
}
