/*
 * Holds one named endpoint group: an SSO URL and a gateway URL with descriptive text, operator and
 * room labels, a type code, and two mutable measurements, the gateway round-trip value and the
 * consume time. Identity is the pair of group name and gateway URL only, so beans that differ in
 * any other field still compare equal and share a hash bucket.
 */
package com.brivitro.marketdata.dao.table;

import java.util.Objects;

/*
 * 请求URL
 */
public class DomainUrlBean {

    private String urlGroupName;
    private String ssoUrl;
    private String gatewayUrl;
    private String desc;
    private String operators;
    private String cpRoom;
    /**
     * Starts at -2 rather than the int default 0, so getGateRtt reads -2 until setGateRtt stores a
     * value.
     */
    private int gateRtt = -2;
    /**
     * Stays 0 until setConsumeTime is called; neither constructor sets it.
     */
    private long consumeTime;
    private int type;

    public DomainUrlBean() {
    }

    /**
     * Sets every descriptive field but leaves gateRtt at -2 and consumeTime at 0.
     */
    public DomainUrlBean(String urlGroupName, String ssoUrl, String gatewayUrl, String desc, String operators, String cpRoom, int type){
        this.urlGroupName = urlGroupName;
        this.ssoUrl = ssoUrl;
        this.gatewayUrl = gatewayUrl;
        this.desc = desc;
        this.operators = operators;
        this.cpRoom = cpRoom;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DomainUrlBean that = (DomainUrlBean) o;
        // Expects this bean's urlGroupName and gatewayUrl to be non-null, since equals is called
        // on them directly; null fields on the other bean simply give false. ssoUrl, type and the
        // measurements are ignored, so two beans for group "A" with the same gateway but different
        // ssoUrl are equal.
        return urlGroupName.equals(that.urlGroupName) &&
                gatewayUrl.equals(that.gatewayUrl);
    }

    public long getConsumeTime() {
        return consumeTime;
    }

    public String getCpRoom() {
        return cpRoom;
    }

    public String getDesc() {
        return desc;
    }

    public int getGateRtt() {
        return gateRtt;
    }

    public String getGatewayUrl() {
        return gatewayUrl;
    }

    public String getOperators() {
        return operators;
    }

    public String getSsoUrl() {
        return ssoUrl;
    }

    public int getType() {
        return type;
    }

    public String getUrlGroupName() {
        return urlGroupName;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal beans land in the same bucket;
        // Objects.hash accepts null values.
        return Objects.hash(urlGroupName, gatewayUrl);
    }

    public void setConsumeTime(long consumeTime) {
        this.consumeTime = consumeTime;
    }

    public void setCpRoom(String cpRoom) {
        this.cpRoom = cpRoom;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGateRtt(int gateRtt) {
        this.gateRtt = gateRtt;
    }

    public void setGatewayUrl(String gatewayUrl) {
        this.gatewayUrl = gatewayUrl;
    }

    public void setOperators(String operators) {
        this.operators = operators;
    }

    public void setSsoUrl(String ssoUrl) {
        this.ssoUrl = ssoUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrlGroupName(String urlGroupName) {
        this.urlGroupName = urlGroupName;
    }
}
