/*
 * Holds the token type, access and refresh tokens, magic id and user id that refreshToken returns.
 */
package com.android.business.adapter.userexp;

public class LoginParaInfo {

    public String tokenType;
    public String accessToken;
    public String refreshToken;
    public String magicId;
    public String userId;

    public LoginParaInfo(){

    }
}
