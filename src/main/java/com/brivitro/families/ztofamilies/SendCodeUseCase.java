package com.brivitro.families.ztofamilies;

import okhttp3.OkHttpClient;

/** The guide's SMS code request; the guide logs in with the password, so it sends none. */
public class SendCodeUseCase extends SsoUseCase<Object, Object> {

    public SendCodeUseCase(OkHttpClient client) {
        super(client, Object.class);
    }
}
