/*
 * Holds the per-rule results of a password check: character set, length, simple-password and
 * user-name rules. Each result is a String with a plain getter and setter, and each field is null
 * until it is set. The values are kept as Strings, so whatever form the source supplies passes
 * through unchanged and is not read as a boolean here.
 */
package com.brivitro.sso.entity;

public class CheckPwdResult {

    private String characterSetPassed;
    private String lengthPassed;
    private String simplePassed;
    private String userNamePassed;

    public String getCharacterSetPassed() {
        return characterSetPassed;
    }

    public String getLengthPassed() {
        return lengthPassed;
    }

    public String getSimplePassed() {
        return simplePassed;
    }

    public String getUserNamePassed() {
        return userNamePassed;
    }

    public void setCharacterSetPassed(String characterSetPassed) {
        this.characterSetPassed = characterSetPassed;
    }

    public void setLengthPassed(String lengthPassed) {
        this.lengthPassed = lengthPassed;
    }

    public void setSimplePassed(String simplePassed) {
        this.simplePassed = simplePassed;
    }

    public void setUserNamePassed(String userNamePassed) {
        this.userNamePassed = userNamePassed;
    }
}
