/*
 * Describes one blacklist entry, holding a contact pair (name, mobile) and a receiver pair
 * (receiveManName, receiveManMobile), plus raw gmtCreated text beside createTime. The getters for
 * the receiver pair and for createTime fall back to the other source when their own field is
 * empty, and the receiver getters write that fallback back into the field. toString reads raw
 * fields, so what it prints can differ from what the getters return.
 */
package com.brivitro.marketdomin.entity.result.blacklist;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class BlacklistBean {

    private String address;
    private String city;
    private String depotCode; // 网点编码
    private String dist;
    private Long id; // 黑名单id
    private String mobile;
    private String name;
    private String prov;
    private String remark; // 备注
    private List<String> tags; // 标签
    private String gmtCreated;

    private int dataSource; // 数据来源
    private String receiveManName; // 收件人姓名
    private String receiveManMobile; // 收件人手机号
    private String createTime; // 创建时间
    private String endTime; // 截止时间

    public BlacklistBean() {
    }

    /**
     * Parses text in the pattern yyyy-MM-dd HH:mm:ss in the default time zone and returns the
     * epoch milliseconds as a decimal string; text that fails to parse prints a stack trace and
     * yields null. A new formatter is built per call, so no formatter state is shared between
     * calls.
     */
    public String formatStrDate(String strDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return sdf.parse(strDate).getTime() + "";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCreateTime() {
        // A null or empty createTime falls back to gmtCreated converted to milliseconds, and a
        // null gmtCreated gives null; nothing is cached, so each call reparses, and the two
        // sources can return text in different forms.
        return TextUtils.isEmpty(createTime) ? (gmtCreated == null ? null : formatStrDate(gmtCreated)) : createTime;
    }

    public int getDataSource() {
        return dataSource;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public String getDist() {
        return dist;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getGmtCreated() {
        return gmtCreated;
    }

    public Long getId() {
        return id;
    }

    public String getProv() {
        return prov;
    }

    public String getReceiveManMobile() {
        // When receiveManMobile is empty the getter copies mobile into it before returning, so the
        // first call changes the object; if mobile is also empty the check repeats on the next
        // call. getReceiveManName below works the same way with name.
        return TextUtils.isEmpty(receiveManMobile) ? (receiveManMobile = mobile) : receiveManMobile;
    }

    public String getReceiveManName() {
        return TextUtils.isEmpty(receiveManName) ? (receiveManName = name) : receiveManName;
    }

    public String getRemark() {
        return remark;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDataSource(int dataSource) {
        this.dataSource = dataSource;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setDist(String dist) {
        this.dist = dist;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGmtCreated(String gmtCreated) {
        this.gmtCreated = gmtCreated;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setProv(String prov) {
        this.prov = prov;
    }

    public void setReceiveManMobile(String receiveManMobile) {
        this.receiveManMobile = receiveManMobile;
    }

    public void setReceiveManName(String receiveManName) {
        this.receiveManName = receiveManName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    @Override
    public String toString() {
        return "BlacklistBean{" +
                "depotCode='" + depotCode + '\'' +
                ", id=" + id +
                ", receiveManName='" + receiveManName + '\'' +
                ", receiveManMobile='" + receiveManMobile + '\'' +
                ", dataSource=" + dataSource +
                ", createTime='" + createTime + '\'' +
                ", endTime='" + endTime + '\'' +
                '}';
    }

    /**
     * Fills only the seven listed fields; address, mobile, name, gmtCreated and the rest stay
     * null, so the receiver getters fall back to a null mobile or name.
     */
    public BlacklistBean(String depotCode, Long id, String receiveManName, String receiveManMobile, int dataSource, String createTime, String endTime) {
        this.depotCode = depotCode;
        this.id = id;
        this.receiveManName = receiveManName;
        this.receiveManMobile = receiveManMobile;
        this.dataSource = dataSource;
        this.createTime = createTime;
        this.endTime = endTime;
    }
}
