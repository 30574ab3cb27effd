// Stand-in for the Chainway (rscja) device SDK's string helper: whether a read is empty.
package com.rscja.utility;

public class StringUtility {

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
