// Stand-in for the ID card scanning SDK's scan result (com.pelrofen.idcardscan), a vendor SDK that
// no registry serves: what the camera screen read from a card (its fields and the pictures it
// saved), handed back in the result intent under "EXTRA_KEY_RESULT"; the camera stand-in reads no
// card, so none is ever filled here.
package com.pelrofen.idcardscan.sdk;

import java.io.Serializable;

public class ResultData implements Serializable {

    private String idShotsPath;
    private String oriImagePath;
    private String trimImagePath;
    private String avatarPath;
    private boolean front;
    private String id;
    private String name;
    private String sex;
    private String national;
    private String birthday;
    private String address;
    private String issueauthority;
    private String validity;
    private int angel;

    public String getIdShotsPath() { return idShotsPath; }
    public String getOriImagePath() { return oriImagePath; }
    public String getTrimImagePath() { return trimImagePath; }
    public String getAvatarPath() { return avatarPath; }
    public boolean isFront() { return front; }
    public String getId() { return id; }
    public String getName() { return name; }
    public String getSex() { return sex; }
    public String getNational() { return national; }
    public String getBirthday() { return birthday; }
    public String getAddress() { return address; }
    public String getIssueauthority() { return issueauthority; }
    public String getValidity() { return validity; }
    public int getAngel() { return angel; }
}
