/*
 * Five tests drive the station's advert screens against the stub backend, each starting its own
 * server. All but the last log in and open the list screen by its fragment name. They check the
 * list through its adapter and rows, and the backend through its state map. That map holds the
 * adverts keyed by depot code, and the files keyed by the path part of each uploaded URL. The
 * new-advert steps carry a submit request from screen to screen. The last test builds that request
 * itself and goes straight to the final step under its own depot, D-ADV, so its saved advert is
 * read at index 0 there.
 */
package com.brivitro.families.ztofamilies.business.adverts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brivitro.families.ztofamilies.AdItem;
import com.brivitro.families.ztofamilies.AdvertsNavigator;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.adverts.ui.AdvertsEditStepFirstFragment;
import com.brivitro.families.ztofamilies.business.adverts.ui.AdvertsEditStepSecondFragment;
import com.brivitro.families.ztofamilies.business.adverts.ui.AdvertsMainActivity;
import com.brivitro.families.ztofamilies.business.adverts.ui.AdvertsManagerFragment;
import com.brivitro.families.ztofamilies.business.discover.ui.MakeAdvertisingFragment;
import com.brivitro.families.ztofamilies.business.discover.widget.DiscoverAddAdvPicDialog;
import com.brivitro.families.ztofamilies.business.discover.widget.DiscoverAddAdvTextDialog;
import com.brivitro.marketdomin.entity.request.adverts.AdsSubmitRequ;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.adverts.AdvertsBean;
import com.brivitro.router.ZRouterManager;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

/**
 * The station's advert list: its adverts with their statuses, those of a single day picked, and an
 * approved one published from its row; a new advert's first step leads to the picture step, where a picked picture is cut,
 * uploaded and kept as the advert's picture; the last step's detail page, its title written in
 * the text dialog, is kept and the advert saved for review.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvertsManagerTest {

    @Test
    public void anApprovedAdvertIsPublishedFromItsRow() throws Exception {
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        Activity main = Boot.logIn(Boot.pressGuideStart(Boot.launch(Boot.application())), "13800000000", "Station2024");
        main.startActivity(new Intent(main, AdvertsMainActivity.class).putExtra("fragName", "AdvertsManagerFragment"));
        Activity adverts = Boot.follow(main);
        assertTrue(adverts instanceof AdvertsMainActivity);
        // The app follows the screen on top through lifecycle callbacks that it registers once a
        // process, with the first test's application.
        ZRouterManager.getInstance().setTopActivity(adverts);
        AdvertsManagerFragment list = (AdvertsManagerFragment) ((AdvertsMainActivity) adverts)
                .getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // Waits for the three adverts and for more than one status filter item, both of which
        // reach the screen from the backend after it opens.
        Boot.waitFor(() -> list.adapter.getData().size() == 3 && list.statusItems.size() > 1);

        int approved = -1;
        // Row order is not assumed: the loop finds the advert by its title, the last match winning
        // and -1 left when none matches.
        for (int i = 0; i < 3; i++) {
            if ("寄件八折".equals(((AdvertsBean) list.adapter.getItem(i)).getTitle())) {
                approved = i;
            }
        }
        // Copied into an effectively final local so that the lambdas below can capture it.
        int position = approved;
        // Scrolling first gets the row bound, since findViewHolderForAdapterPosition returns a
        // holder only for a laid-out row.
        list.recyclerView.scrollToPosition(position);
        Boot.waitFor(() -> list.recyclerView.findViewHolderForAdapterPosition(position) != null);
        View row = list.recyclerView.findViewHolderForAdapterPosition(position).itemView;
        assertEquals("审核通过", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        // The row's check button asks in an AlertDialog before publishing; its positive button
        // confirms.
        row.findViewById(R.id.tv_btn_check).performClick();
        Boot.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Calling equals on a boxed 1 keeps the wait false rather than failing while the status is
        // unset.
        Boot.waitFor(() -> Integer.valueOf(1).equals(((AdvertsBean) list.adapter.getItem(position)).getPublishStatus()));

        @SuppressWarnings("unchecked")
        List<JsonObject> stored = ((Map<String, List<JsonObject>>) server.state.get("adverts")).get("D0001");
        assertEquals(1, stored.get(1).get("publishStatus").getAsInt());
        // The holder is looked up again after the change, so the text read is the rebound row's.
        assertEquals("已发布", ((TextView) list.recyclerView.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void theTitleBarsDatePicksADayWhoseAdvertsShow() throws Exception {
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        Activity main = Boot.logIn(Boot.pressGuideStart(Boot.launch(Boot.application())), "13800000000", "Station2024");
        main.startActivity(new Intent(main, AdvertsMainActivity.class).putExtra("fragName", "AdvertsManagerFragment"));
        AdvertsMainActivity adverts = (AdvertsMainActivity) Boot.follow(main);
        ZRouterManager.getInstance().setTopActivity(adverts);
        AdvertsManagerFragment list = (AdvertsManagerFragment) adverts.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        Boot.waitFor(() -> list.adapter.getData().size() == 3);

        // 寄件八折 was made two days ago: that day picked from the title bar's 日期, the last day's choice left
        LocalDate day = LocalDate.now().minusDays(2);
        // tap returns a boolean; it is asserted so that a missing 日期 fails here and not at the
        // dialog cast below.
        assertTrue(Boot.tap(adverts, "日期"));
        DatePickerDialog first = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        // DatePicker months run from 0 to 11 while LocalDate's run from 1 to 12, so one is taken
        // off: March, month 3, is passed as 2.
        first.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Boot.idle();
        // The first picker's OK brings up a second picker; cancelling it keeps the picked day as
        // the only filter.
        ShadowDatePickerDialog.getLatestDialog().cancel();
        // Only the advert made on the picked day remains.
        Boot.waitFor(() -> list.adapter.getData().size() == 1);

        assertEquals(1, list.adapter.getData().size());
        // One more idle lets the remaining row be drawn before its text is looked for.
        Boot.idle();
        assertTrue(Boot.visibleTexts(adverts).toString(), Boot.visibleTexts(adverts).contains("寄件八折"));
    }

    @Test
    public void theSearchFindsAdvertsByTheirTitleAndItsCancelShowsThemAllAgain() throws Exception {
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        Activity main = Boot.logIn(Boot.pressGuideStart(Boot.launch(Boot.application())), "13800000000", "Station2024");
        main.startActivity(new Intent(main, AdvertsMainActivity.class).putExtra("fragName", "AdvertsManagerFragment"));
        AdvertsMainActivity adverts = (AdvertsMainActivity) Boot.follow(main);
        ZRouterManager.getInstance().setTopActivity(adverts);
        AdvertsManagerFragment list = (AdvertsManagerFragment) adverts.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        Boot.waitFor(() -> list.adapter.getData().size() == 3);
        // The search field starts hidden, and the search icon is what opens it.
        assertFalse(list.searchEdit.isShown());

        list.searchIcon.performClick();
        Boot.settle();
        assertTrue(list.searchEdit.isShown());
        list.searchEdit.setText("寄件");
        // Focus goes to the field first so that the enter pressed on the screen reaches it.
        list.searchEdit.requestFocus();
        assertTrue(Boot.enter(adverts));
        // Only one of the three titles contains 寄件, so the filtered list has one row.
        Boot.waitFor(() -> list.adapter.getData().size() == 1);
        assertEquals("寄件八折", ((AdvertsBean) list.adapter.getItem(0)).getTitle());

        // The search bar's 取消 (the title bar's back icon is told as 取消 too).
        adverts.findViewById(R.id.tv_cancel).performClick();
        // Cancelling brings back all three adverts from the backend.
        Boot.waitFor(() -> list.adapter.getData().size() == 3);
        assertEquals(3, list.adapter.getData().size());
        // The search bar fades out over 0.6 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After the fade the field is gone and the icon is back to open it again.
        assertFalse(list.searchEdit.isShown());
        assertTrue(list.searchIcon.isShown());
        List<String> texts = Boot.visibleTexts(adverts);
        // 新店开业 is another advert's title, so the full list is on screen again and not only in the
        // adapter.
        assertTrue(texts.toString(), list.recyclerView.isShown() && texts.contains("新店开业"));

        // The keyboard shows the action that the field's editor info names, and sends it on a tap.
        list.searchIcon.performClick();
        Boot.settle();
        list.searchEdit.setText("寄件");
        EditorInfo info = new EditorInfo();
        // onCreateInputConnection fills the EditorInfo with the field's imeOptions, as a keyboard
        // reads them before showing its action key.
        list.searchEdit.onCreateInputConnection(info);
        // imeOptions can carry flags beside the action; IME_MASK_ACTION keeps just the action
        // part, the code a keyboard sends back on a tap.
        list.searchEdit.onEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
        Boot.waitFor(() -> list.adapter.getData().size() == 1);
        assertEquals("寄件八折", ((AdvertsBean) list.adapter.getItem(0)).getTitle());
    }

    @Test
    public void aNewAdvertsPickedPictureIsUploaded() throws Exception {
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        Activity main = Boot.logIn(Boot.pressGuideStart(Boot.launch(Boot.application())), "13800000000", "Station2024");
        main.startActivity(new Intent(main, AdvertsMainActivity.class).putExtra("fragName", "AdvertsManagerFragment"));
        AdvertsMainActivity adverts = (AdvertsMainActivity) Boot.follow(main);
        ZRouterManager.getInstance().setTopActivity(adverts);
        AdvertsManagerFragment list = (AdvertsManagerFragment) adverts.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // The list's floating button starts a new advert, replacing the list with the first step
        // in the same container.
        list.contentBinding.getRoot().findViewById(R.id.fab).performClick();
        Boot.waitFor(() -> adverts.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof AdvertsEditStepFirstFragment);
        AdvertsEditStepFirstFragment first = (AdvertsEditStepFirstFragment) adverts.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // Waits for the two display choices from the backend; the test picks none, and the request
        // still carries space 1, as asserted below.
        Boot.waitFor(() -> first.adDisplayAdapter.getData().size() == 2);
        first.binding.etTitle.setText("周末特惠");
        first.binding.btnNext.performClick();
        Boot.waitFor(() -> adverts.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof AdvertsEditStepSecondFragment);
        AdvertsEditStepSecondFragment second = (AdvertsEditStepSecondFragment) adverts.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertEquals("制作广告", ((android.widget.TextView) second.requireView().findViewById(com.brivitro.families.ztofamilies.R.id.tv_title)).getText().toString());
        // The first step's title and space reach the second step inside mAdsSubmitRequ.
        assertEquals("周末特惠", second.mAdsSubmitRequ.getTitle());
        assertEquals(java.util.Collections.singletonList("1"), second.mAdsSubmitRequ.getAdvertisingSpaces());

        // a pick left without a picture, then a picture picked: it is uploaded once
        second.binding.uploadHint.performClick();
        // The file count is taken after the cancelled pick, so the check below shows that the
        // second pick adds exactly one file.
        shadowOf(adverts).receiveResult(shadowOf(adverts).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        @SuppressWarnings("unchecked")
        Map<String, byte[]> files = (Map<String, byte[]>) server.state.get("files");
        int stored = files.size();
        second.binding.uploadHint.performClick();
        Intent pick = shadowOf(adverts).getNextStartedActivityForResult().intent;
        // The picked picture's URI; the shadow content resolver serves the PNG bytes registered
        // for it.
        Uri picture = Uri.parse("content://media/external/images/media/42");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // 1420 by 1000 gives a ratio of 1.42, far from 710/220, about 3.23, so only a cut can give
        // the ratio asserted at the end. Keeping the full width, that cut would be 1420 by 440.
        Bitmap.createBitmap(1420, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(adverts.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(adverts).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        // The URL is set once the upload answers; settle then lets the rest of that work finish
        // before the files are counted.
        Boot.waitFor(() -> second.mAdsSubmitRequ.getImageUrl() != null);
        Boot.settle();
        assertEquals(stored + 1, files.size());

        String url = second.mAdsSubmitRequ.getImageUrl();
        // Uploaded pictures sit under adverts/ on the server, and the files map is keyed by the
        // URL without the base URL.
        assertTrue(url, url.startsWith(server.baseUrl() + "adverts/"));
        Bitmap uploaded = BitmapFactory.decodeByteArray(files.get(url.substring(server.baseUrl().length())), 0,
                files.get(url.substring(server.baseUrl().length())).length);
        // Width over height must lie within 0.02 of 710/220, about 3.227; the uncut 1.42 would
        // fail.
        assertEquals(710f / 220f, uploaded.getWidth() / (float) uploaded.getHeight(), 0.02f);
    }

    @Test
    public void theLastStepSavesTheAdvertWithItsDetailPageForReview() throws Exception {
        // No login here. The app is started and pointed at the server, and a user with depot D-ADV
        // is saved directly, so the advert is saved under that depot alone.
        Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-ADV");
        UserManager.getInstance().saveUser(user);
        // A plain activity starts the advert screen, so neither the main screen nor the guide is
        // needed.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        home.startActivity(new Intent(home, AdvertsMainActivity.class).putExtra("fragName", "AdvertsManagerFragment"));
        AdvertsMainActivity adverts = (AdvertsMainActivity) Boot.follow(home);
        AdvertsManagerFragment list = (AdvertsManagerFragment) adverts.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // The request carries what the first two steps fill in: title, start and expiry, space 2,
        // and a picture URL already on the server.
        AdsSubmitRequ request = new AdsSubmitRequ();
        request.setTitle("周末特惠");
        request.setGmtStart("2026-12-20 00:00:00");
        request.setGmtExpire("2027-01-20 23:59:59");
        request.setAdvertisingSpaces(java.util.Collections.singletonList("2"));
        request.setImageUrl(server.baseUrl() + "adverts/a.jpg");
        AdvertsNavigator navigator = new AdvertsNavigator();
        // buildArgs packs the request, and navigate shows the last step in place of the list in
        // fl_container, as the cast below expects.
        navigator.navigate(list, navigator.buildArgs(request));
        Boot.idle();
        MakeAdvertisingFragment last = (MakeAdvertisingFragment) adverts.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertEquals("制作广告", ((android.widget.TextView) last.requireView().findViewById(com.brivitro.families.ztofamilies.R.id.tv_title)).getText().toString());

        // Choosing the detail link type shows the drag list of the detail page's items.
        last.binding.rgLinkType.check(R.id.discover_rb_detail);
        Boot.waitFor(() -> last.dragListView.getRecyclerView().findViewHolderForAdapterPosition(0) != null);
        // The first item is the page's title; clicking it opens the text dialog looked up next.
        last.dragListView.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        Boot.idle();
        DiscoverAddAdvTextDialog titleDialog = (DiscoverAddAdvTextDialog) last.getParentFragmentManager().findFragmentByTag("DiscoverAddAdvTextDialog");
        ((EditText) titleDialog.getDialog().findViewById(R.id.inputEditText)).setText("周末到店有礼");
        // Confirming keeps the typed title as the first item, the type 3 entry of the saved page.
        titleDialog.getDialog().findViewById(R.id.discover_tv_confirm).performClick();
        Boot.idle();
        // 添加图片 asks for a picture, 添加文字 for a text, as each button's item type shows it.
        assertTrue(Boot.tap(adverts, "添加图片"));
        Boot.idle();
        ((DiscoverAddAdvPicDialog) last.getParentFragmentManager().findFragmentByTag("DiscoverAddAdvPicDialog")).dismiss();
        assertTrue(Boot.tap(adverts, "添加文字"));
        Boot.idle();
        DiscoverAddAdvTextDialog textDialog = (DiscoverAddAdvTextDialog) last.getParentFragmentManager().findFragmentByTag("DiscoverAddAdvTextDialog");
        // The hint shows that the dialog was opened for body text, not for the title.
        assertEquals(last.getString(R.string.discover_make_adv_detail_content_text_hint),
                ((EditText) textDialog.getDialog().findViewById(R.id.inputEditText)).getHint().toString());
        textDialog.dismiss();
        Boot.idle();
        // a picture of the page is uploaded as the picture itself
        java.io.File png = new java.io.File(adverts.getCacheDir(), "detail.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Called directly with type 2, the picture type, as the saved page's type 2 entry shows;
        // the second path is left null.
        last.applyPickedItem(2, new String[]{png.getPath(), null});
        // Index 1 follows the title item at 0; its file URL appears once the upload answers.
        Boot.waitFor(() -> ((AdItem) last.dragListView.getAdapter().getItemList().get(1)).getFileUrl() != null);
        String pictureUrl = ((AdItem) last.dragListView.getAdapter().getItemList().get(1)).getFileUrl();
        @SuppressWarnings("unchecked")
        Map<String, byte[]> files = (Map<String, byte[]>) server.state.get("files");
        byte[] picture = files.get(pictureUrl.substring(server.baseUrl().length()));
        // The stored bytes decode to the 40-pixel-wide PNG, so the picture went up uncut.
        assertEquals(40, BitmapFactory.decodeByteArray(picture, 0, picture.length).getWidth());
        last.binding.btnSubmit.performClick();
        @SuppressWarnings("unchecked")
        Map<String, List<JsonObject>> stored = (Map<String, List<JsonObject>>) server.state.get("adverts");
        // Submitting saves to the backend and then returns to the list; both are waited for, the
        // save first.
        Boot.waitFor(() -> stored.containsKey("D-ADV"));
        Boot.waitFor(() -> adverts.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof AdvertsManagerFragment);

        JsonObject saved = stored.get("D-ADV").get(0);
        assertEquals("周末特惠", saved.get("title").getAsString());
        // The single space "2" is saved as the number 2, and publishStatus 0 means not yet
        // published, against the 1 that publishing sets in the first test.
        assertEquals(2, saved.get("advertisingSpace").getAsInt());
        assertEquals(0, saved.get("publishStatus").getAsInt());
        // The detail page is itself uploaded as a file of JSON items in list order: type 3 for the
        // title text, then type 2 for the picture URL. It is read back by the path saved in
        // contentUrl.
        assertEquals("[{\"type\":3,\"value\":\"周末到店有礼\"},{\"type\":2,\"value\":\"" + pictureUrl + "\"}]",
                new String(files.get(saved.get("contentUrl").getAsString()), java.nio.charset.StandardCharsets.UTF_8));
        assertTrue(adverts.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof AdvertsManagerFragment);
    }
}
