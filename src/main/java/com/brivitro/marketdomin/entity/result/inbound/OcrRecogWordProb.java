/*
 * Pairs one recognised word with its probability as a float, which is 0 when never set; no range
 * is enforced.
 */
package com.brivitro.marketdomin.entity.result.inbound;

public class OcrRecogWordProb {
    private float prob;
    private String word;

    public float getProb() {
        return this.prob;
    }

    public String getWord() {
        return this.word;
    }

    public void setProb(float prob) {
        this.prob = prob;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
