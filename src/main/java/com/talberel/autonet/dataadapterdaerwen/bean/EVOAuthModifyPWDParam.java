/*
 * Carries the fields sent for a password change. getUrlEncodedParam turns them into
 * newline-separated name=value lines, and toString gives the brace-and-colon form used by the
 * other beans.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

public class EVOAuthModifyPWDParam {
    public String id; // 用户ID
    public String loginName; // 登陆名
    public String oldLoginPass; // 旧密码
    public String loginPass; // 新密码
    public String public_key; // 公钥

    public EVOAuthModifyPWDParam() {}

    public String getId() {
        return id;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getLoginPass() {
        return loginPass;
    }

    public String getOldLoginPass() {
        return oldLoginPass;
    }

    public String getPublic_key() {
        return public_key;
    }

    /**
     * Writes one name=value line per field, each ending in "\n", in the fixed order id, loginName,
     * oldLoginPass, loginPass, public_key. Values are appended as is, so a null field appears as
     * null. For example, id 7 and loginName a start the text with "id=7\nloginName=a\n".
     */
    public String getUrlEncodedParam() {
        StringBuffer sb = new StringBuffer();

        sb.append("id=").append(this.id).append("\n");
        sb.append("loginName=").append(this.loginName).append("\n");
        sb.append("oldLoginPass=").append(this.oldLoginPass).append("\n");
        sb.append("loginPass=").append(this.loginPass).append("\n");
        sb.append("public_key=").append(this.public_key).append("\n");

        return sb.toString();
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setLoginPass(String loginPass) {
        this.loginPass = loginPass;
    }

    public void setOldLoginPass(String oldLoginPass) {
        this.oldLoginPass = oldLoginPass;
    }

    public void setPublic_key(String public_key) {
        this.public_key = public_key;
    }

    @Override
    public String toString() {
        // Unlike getUrlEncodedParam, this joins the same fields with commas inside braces.
        return "{" +
                "id:" + id +
                ",loginName:" + loginName +
                ",oldLoginPass:" + oldLoginPass +
                ",loginPass:" + loginPass +
                ",public_key:" + public_key +
                "}";
    }

    /**
     * The old password comes before the new one. Both are Strings, so passing them in the wrong
     * order still compiles.
     */
    public EVOAuthModifyPWDParam(String id, String loginName, String oldLoginPass, String loginPass, String public_key) {
        this.id = id;
        this.loginName = loginName;
        this.oldLoginPass = oldLoginPass;
        this.loginPass = loginPass;
        this.public_key = public_key;
    }
}
