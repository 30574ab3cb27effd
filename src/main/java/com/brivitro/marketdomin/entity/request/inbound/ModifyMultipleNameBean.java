/*
 * Value object for one recipient name change keyed by mobile. Its type is read by isAddOrModified
 * to classify the change.
 */
package com.brivitro.marketdomin.entity.request.inbound;

public class ModifyMultipleNameBean {
    private String nameId;
    private String nameChannel;
    private String mobile;
    private String name;
    private Integer type;

    /**
     * nameId and nameChannel are not taken here and stay null until their setters are called.
     */
    public ModifyMultipleNameBean(String mobile, String name, Integer type) {
        this.mobile = mobile;
        this.name = name;
        this.type = type;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getNameChannel() {
        return nameChannel;
    }

    public String getNameId() {
        return nameId;
    }

    public Integer getType() {
        return type;
    }

    /**
     * The null test runs first, so the Integer comparisons that follow never unbox null. For
     * example, null, 0 and 2 give true, while 1 or any other value gives false.
     */
    public boolean isAddOrModified() {
        return null == type || 0 == type || 2 == type;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameChannel(String nameChannel) {
        this.nameChannel = nameChannel;
    }

    public void setNameId(String nameId) {
        this.nameId = nameId;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
