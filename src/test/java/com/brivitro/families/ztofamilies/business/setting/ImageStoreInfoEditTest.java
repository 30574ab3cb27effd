package com.brivitro.families.ztofamilies.business.setting;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.setting.ui.ImageStoreInfoEditFragment;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The store info edit page: the store's name, business hours and pick-up address saved, and read back from the backend. */
@RunWith(RobolectricTestRunner.class)
public class ImageStoreInfoEditTest {

    private BackendServer server;

    @Before
    public void boot() throws Exception {
        Boot.application();
        server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theStoreInfoEditedIsSavedAndReadBack() throws Exception {
        String phone = "13700004401";
        post("account/sendSmsCode", "{\"mobile\":\"" + phone + "\",\"scene\":\"regist\"}");
        String code = ((Map<String, String>) server.state.get("codes")).get(phone);
        post("account/regist", "{\"loginMobile\":\"" + phone + "\",\"mobileCode\":\"" + code
                + "\",\"password\":\"Store1234\",\"adminName\":\"赵店长\",\"depotName\":\"四号店\"}");
        String token = post("sso/login/password", "{\"mobile\":\"" + phone + "\",\"password\":\"Store1234\"}")
                .getAsJsonObject("result").get("accessToken").getAsString();
        UserManager.getInstance().saveUser(new Gson().fromJson(profile(token), CurrentUserInfo.class));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ImageStoreInfoEditFragment page = new ImageStoreInfoEditFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Boot.idle();
        assertEquals("四号店", page.binding.addressEdit.getText().toString());

        page.binding.addressEdit.setText("四号店新址");
        page.binding.searchEdit.setText("文新街道8号驿站");
        page.binding.labelText7.setText("08:00");
        page.binding.labelText9.setText("21:30");
        page.binding.saveButton.performClick();

        Boot.waitFor(() -> "四号店新址".equals(UserManager.getInstance().getCurrentUser().getDepotName()));
        JsonObject saved = profile(token);
        assertEquals("四号店新址", saved.get("depotName").getAsString());
        assertEquals("08:00-21:30", saved.get("runtime").getAsString());
        assertEquals("文新街道8号驿站", saved.get("shopAddress").getAsString());
    }

    private JsonObject profile(String token) throws Exception {
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "user/current")
                .header("token", token).post(RequestBody.create(MediaType.get("application/json"), "{}")).build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("result");
        }
    }

    private JsonObject post(String path, String json) throws Exception {
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path)
                .post(RequestBody.create(MediaType.get("application/json"), json)).build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
