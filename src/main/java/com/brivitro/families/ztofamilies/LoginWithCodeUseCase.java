package com.brivitro.families.ztofamilies;

import okhttp3.OkHttpClient;

/** The guide's login with an SMS code; the guide logs in with the password, so it makes none. */
public class LoginWithCodeUseCase extends SsoUseCase<Object, Object> {

    public LoginWithCodeUseCase(OkHttpClient client) {
        super(client, Object.class);
    }
}
