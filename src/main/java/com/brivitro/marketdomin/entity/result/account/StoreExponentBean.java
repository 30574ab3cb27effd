/*
 * Holds one depot's score sheet: three rates kept as strings, two counts, a trend int beside each
 * of the five measures, and a total score, each with a plain getter and setter. Nothing here
 * parses, computes or validates these values.
 */
package com.brivitro.marketdomin.entity.result.account;

public class StoreExponentBean {

    /*
        complainRate	投诉率
        complainTrend	投诉率趋势
        depotCode	网点编号
        enterCount	入仓数
        enterTrend	入仓数趋势
        fansCount	粉丝数量
        fansTrend	粉丝数趋势
        outRate	出件率
        outTrend	出件率趋势
        satisfiedRate	满意率
        satisfiedTrend	满意率趋势
        totalScore	总成绩
    */
    private String complainRate;
    /**
     * Trend values are stored as raw ints; this class gives no meaning to their sign or size and
     * does not derive them from the matching rate or count.
     */
    private int complainTrend;
    private String depotCode;
    /**
     * Counts are ints that default to 0 when never set, which looks the same as a real count of
     * zero.
     */
    private int enterCount;
    private int enterTrend;
    private int fansCount;
    private int fansTrend;
    /**
     * Rates are strings, so any number parsing or formatting is left to the caller.
     */
    private String outRate;
    private int outTrend;
    private String satisfiedRate;
    private int satisfiedTrend;
    /**
     * totalScore is stored as given, not computed from the rates or counts.
     */
    private int totalScore;

    public String getComplainRate() {
        return complainRate;
    }

    public int getComplainTrend() {
        return complainTrend;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public int getEnterCount() {
        return enterCount;
    }

    public int getEnterTrend() {
        return enterTrend;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getFansTrend() {
        return fansTrend;
    }

    public String getOutRate() {
        return outRate;
    }

    public int getOutTrend() {
        return outTrend;
    }

    public String getSatisfiedRate() {
        return satisfiedRate;
    }

    public int getSatisfiedTrend() {
        return satisfiedTrend;
    }

    public int getTotalScore() {
        return totalScore;
    }

    /**
     * Rate setters accept any string, null included.
     */
    public void setComplainRate(String complainRate) {
        this.complainRate = complainRate;
    }

    public void setComplainTrend(int complainTrend) {
        this.complainTrend = complainTrend;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setEnterCount(int enterCount) {
        this.enterCount = enterCount;
    }

    public void setEnterTrend(int enterTrend) {
        this.enterTrend = enterTrend;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public void setFansTrend(int fansTrend) {
        this.fansTrend = fansTrend;
    }

    public void setOutRate(String outRate) {
        this.outRate = outRate;
    }

    public void setOutTrend(int outTrend) {
        this.outTrend = outTrend;
    }

    public void setSatisfiedRate(String satisfiedRate) {
        this.satisfiedRate = satisfiedRate;
    }

    public void setSatisfiedTrend(int satisfiedTrend) {
        this.satisfiedTrend = satisfiedTrend;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }
}
