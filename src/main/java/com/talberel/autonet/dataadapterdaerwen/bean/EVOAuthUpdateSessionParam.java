package com.talberel.autonet.dataadapterdaerwen.bean;

/**
 * The platform's OAuth refresh request: a new access token for the refresh token that the last
 * login or refresh gave.
 */
public class EVOAuthUpdateSessionParam {

    public String grant_type;
    public String client_id;
    public String client_secret;
    public String refresh_token;

    public EVOAuthUpdateSessionParam(String grant_type, String client_id, String client_secret, String refresh_token) {
        this.grant_type = grant_type;
        this.client_id = client_id;
        this.client_secret = client_secret;
        this.refresh_token = refresh_token;
    }
}
