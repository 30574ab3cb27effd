/*
 * Plain holder for identity card fields (name, sex, nation, birth date, address, ID number,
 * issuing authority, and validity begin and end), all kept as unconverted strings. The fields are
 * public and also have plain getters and setters. The only logic is toString, which formats them
 * for display.
 */
package com.evrovel.www.eidlinklibrary.http;

public class IdCardData {
    public String name;
    public String sex;
    public String nation;
    public String birthDate;
    public String address;
    public String idnum;
    public String signingOrganization;
    public String beginTime;
    public String endTime;

    public String getAddress() {
        return address;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getIdnum() {
        return idnum;
    }

    public String getName() {
        return name;
    }

    public String getNation() {
        return nation;
    }

    public String getSex() {
        return sex;
    }

    public String getSigningOrganization() {
        return signingOrganization;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIdnum(String idnum) {
        this.idnum = idnum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSigningOrganization(String signingOrganization) {
        this.signingOrganization = signingOrganization;
    }

    public IdCardData() {
    }

    /**
     * Builds multi-line display text with Chinese labels. Name and sex share the first line,
     * nation and birth date the second, and the validity period prints as "begin - end". Unset
     * fields show as "null", because string concatenation prints null references that way.
     */
    @Override
    public String toString() {
        return "姓名： " + name + "    性别:  " + sex + "\n" +
                "民族:  " + nation + "    出生日期:  " + birthDate + "\n" +
                "地址:  " + address + "\n" +
                "身份证号码:  " + idnum + "\n" +
                "签发机关:  " + signingOrganization + "\n" +
                "有效期限:  " + beginTime + " - " + endTime;
    }
}
