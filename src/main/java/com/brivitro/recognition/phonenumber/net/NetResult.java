/*
 * Picks one of two algorithm outputs: findBestNum rejects invalid algo1 values, returns algo1 when
 * both agree, otherwise the one that equals validArea, else null.
 */
package com.brivitro.recognition.phonenumber.net;

import androidx.annotation.Keep;

@Keep
public class NetResult {

    public String algo1;

    public String algo2;

    private boolean isInValid() {
        //定义了几种无效值：0000，空字符串，9999
        return "0000".equals(getAlgo1()) || "9999".equals(getAlgo1()) || "".equals(getAlgo1());
    }

    public String findBestNum(String validArea) {
        if (isInValid()) {
            return null;
        }
        if (isSame()) {
            return algo1;
        }
        // Example: algo1 "12", algo2 "13" and validArea "13" fail the first check and return
        // algo2; a null validArea gives null.
        if (validArea != null) {
            if (validArea.equals(algo1)) {
                return algo1;
            }

            if (validArea.equals(algo2)) {
                return algo2;
            }
        }
        return null;
    }

    public String getAlgo1() {
        return algo1;
    }


    public String getAlgo2() {
        return algo2;
    }


    public boolean isSame() {
        return algo2 != null && algo1 != null && algo1.equals(algo2);
    }


}
