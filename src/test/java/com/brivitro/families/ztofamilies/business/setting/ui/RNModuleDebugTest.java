/*
 * Drives the RN module debug page inside a bare FragmentActivity under Robolectric. It sets the
 * page's inputs and clicks its buttons, then checks what those clicks leave in shared preferences,
 * in the next started activity and in the page's title text. The setup method gives each test a
 * fresh page: it boots the application, saves a user with a depot code and attaches the fragment
 * resolved from its navigator path. The container tests then build the started ZRNActivity from
 * the recorded intent and pump the main looper until its loading view is gone or its error page
 * shows. The route test removes the container's entry from the router's private route map by
 * reflection before it applies a URL.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.SpHelper;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.framework.zrn.bean.LaunchOption;
import com.brivitro.framework.zrn.cache.ZRNBundleManager;
import com.brivitro.framework.zrn.containers.ZRNActivity;
import com.brivitro.framework.zrn.containers.ZRNFragment;
import com.brivitro.framework.zrn.widget.ZRNTitleBar;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.router.ZRouter;
import com.brivitro.router.ZRouterManager;
import com.brivitro.sso.utils.SVUtils;
import com.brivitro.start.Boot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The RN module debug page (the settings host's "/setting/rn_debug/fragment"): the x-tag set is kept
 * for the requests and reset clears it; a URL applied opens the RN container with the module given,
 * which shows the page from its bundle (or, with none synced, the error until it is there), and
 * without the container's route the page tells the failure.
 */
@RunWith(RobolectricTestRunner.class)
public class RNModuleDebugTest {

    /**
     * The fragment under test is replaced before each test, and the tests read its inputs, root
     * view and binding fields directly.
     */
    private RNModuleDebugFragment page;

    /**
     * Runs before each test. The user is saved before the fragment is created. commitNow attaches
     * the view synchronously, so requireView works on the title check, and Boot.idle lets posted
     * work finish before a test starts.
     */
    @Before
    public void open() throws Exception {
        Boot.application();
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-RN");
        UserManager.getInstance().saveUser(user);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The cast throws ClassCastException if the path resolves to any other fragment type.
        page = (RNModuleDebugFragment) new FragmentNavigator().byPath("/setting/rn_debug/fragment");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals("RN Module调试", ((android.widget.TextView) page.requireView().findViewById(com.brivitro.families.ztofamilies.R.id.tv_title)).getText().toString());
        Boot.idle();
    }

    @Test
    public void theXTagIsKeptThenReset() {
        // The padding checks that the stored tag is trimmed: " gray-1 " is kept as "gray-1".
        page.xTagInput.setText(" gray-1 ");
        page.rootView.findViewById(R.id.dubbo_tag_set).performClick();
        assertEquals("gray-1", SVUtils.getString("sp_x_dubbo_tag"));

        // Reset leaves an empty string under the key, not a missing value, and it also empties the
        // input field.
        page.rootView.findViewById(R.id.reset).performClick();
        assertEquals("", SVUtils.getString("sp_x_dubbo_tag"));
        assertEquals("", page.xTagInput.getText().toString());
    }

    @Test
    public void anAppliedUrlOpensTheRnContainerWithItsModule() {
        // The URL carries moduleName=ModuleDemo. The module input's StoreModule replaces only that
        // query value, and hideNav=true stays in place, as the expected applied string shows.
        page.urlInput.setText("https://rn.example/demo/index.html?moduleName=ModuleDemo&hideNav=true");
        page.moduleNameInput.setText("StoreModule");
        // the router opens from its top page, which an earlier test may have left: from this test's application
        com.brivitro.router.ZRouter.init(org.robolectric.RuntimeEnvironment.getApplication());
        // The started intent is read below from the application's shadow, which records starts
        // made through the application context.
        com.brivitro.router.ZRouterManager.getInstance().setTopActivity(null);
        page.rootView.findViewById(R.id.apply).performClick();

        String applied = "https://rn.example/demo/index.html?moduleName=StoreModule&hideNav=true";
        // The rewritten URL is stored under whole_path and also written back into the URL input.
        assertEquals(applied, SpHelper.getString("whole_path", null));
        assertEquals(applied, page.urlInput.getText().toString());
        // a container that did not open would have put its reason here
        assertEquals("", page.binding.titleText.getText().toString());
        // getNextStartedActivity pops the oldest recorded start. It returns null if the container
        // never launched, and the test then fails on getComponent.
        android.content.Intent opened = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.brivitro.framework.zrn.containers.ZRNActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(applied, opened.getStringExtra("url"));
    }

    /**
     * This URL has a Chinese navTitle, hideNav=true and a certName containing "+". Its path
     * segment rn.tuxi.kdcs.wallet is the key the bundle test registers a local bundle under.
     */
    private static final String WALLET = "https://rn.example/rn.tuxi.kdcs.wallet/index.html?platform=android"
            + "&navTitle=我的钱包&moduleName=MyWalletPage&hideNav=true&certName=a+b";

    /** Applies the URL as typed, and starts the RN container that it asked for, until its page has loaded or failed. */
    private ZRNActivity applied(String url) throws InterruptedException {
        page.urlInput.setText(url);
        // The router preparation is repeated on each call, so every apply starts from the
        // application and not from a page left open earlier.
        ZRouter.init(RuntimeEnvironment.getApplication());
        ZRouterManager.getInstance().setTopActivity(null);
        page.rootView.findViewById(R.id.apply).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ZRNActivity container = Robolectric.buildActivity(ZRNActivity.class, started).setup().get();
        // The loop polls at most 100 rounds. Each round sleeps 10 ms of real time for background
        // work and advances the main looper by 100 ms, which gives about one second of real time
        // and ten seconds of looper time. It stops early once loading is gone or the error page is
        // visible, and it returns the container either way.
        for (int i = 0; i < 100 && loadingOf(container).getVisibility() != View.GONE && !errorShown(container); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return container;
    }

    /** The loading view over the container's RN page; it goes once the page has loaded. */
    private static View loadingOf(ZRNActivity container) {
        // This assumes the container holds a ZRNFragment in fl_content; if none is there, the call
        // throws NullPointerException.
        return ((ZRNFragment) container.getSupportFragmentManager().findFragmentById(R.id.fl_content)).mZRNView.getMCompatViewParent();
    }

    /**
     * Only VISIBLE counts as shown; GONE and INVISIBLE both count as not shown.
     */
    private static boolean errorShown(ZRNActivity container) {
        return container.findViewById(R.id.cl_error_page).getVisibility() == View.VISIBLE;
    }

    @Test
    public void anAppliedPageWithALocalBundleShowsInTheContainerAndOneWithoutShowsTheErrorUntilItIsThere() throws Exception {
        // A temporary file whose only content is a JavaScript comment is registered as the
        // downloaded bundle for appKey rn.tuxi.kdcs.wallet. The file URL's query carries that
        // appKey and version 5.
        File bundle = File.createTempFile("wallet", ".bundle");
        Files.write(bundle.toPath(), "/* wallet */".getBytes());
        ZRNBundleManager.getLocalBundleManager().saveDownloadUrl("rn.tuxi.kdcs.wallet",
                "file://" + bundle.getPath() + "?appKey=rn.tuxi.kdcs.wallet&version=5");

        ZRNActivity wallet = applied(WALLET);
        LaunchOption shown = wallet.getLaunchOption();
        // The three fields are joined into one string, so a mismatch shows all of them in the
        // failure message.
        assertEquals("rn.tuxi.kdcs.wallet 5 MyWalletPage", shown.appKey + " " + shown.version + " " + shown.moduleName);
        ZRNTitleBar titleBar = wallet.findViewById(R.id.title_bar);
        assertEquals("我的钱包", titleBar.getTitle().getText().toString());
        // hideNav=true keeps the title bar GONE even though navTitle has set its text.
        assertEquals(View.GONE, titleBar.getVisibility());
        assertEquals(View.GONE, loadingOf(wallet).getVisibility());
        assertFalse(errorShown(wallet));

        // No bundle is registered for the "reloaded" key at this point, so the page shows its
        // not-found message.
        ZRNActivity unsynced = applied("https://rn.example/reloaded/index.html?moduleName=Nowhere");
        assertTrue(errorShown(unsynced));
        assertEquals("未找到RN包", ((TextView) unsynced.findViewById(R.id.txt_net_error)).getText().toString());
        // Reloaded once its bundle is there, the page looks it up again and shows.
        ZRNBundleManager.getLocalBundleManager().saveDownloadUrl("reloaded", "file://" + bundle.getPath() + "?appKey=reloaded&version=1");
        unsynced.findViewById(R.id.txt_reload).performClick();
        // This uses the same bounds as applied, up to 100 rounds of 10 ms sleep and 100 ms of
        // looper time, and stops once the error page is hidden.
        for (int i = 0; i < 100 && errorShown(unsynced); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The error text is passed as the assertion message, so a failure reports why the page
        // still shows the error.
        assertFalse(((TextView) unsynced.findViewById(R.id.txt_net_error)).getText().toString(), errorShown(unsynced));
        assertEquals("Nowhere", unsynced.getLaunchOption().moduleName);
        // Back on the container finishes the activity itself.
        unsynced.onBackPressed();
        assertTrue(unsynced.isFinishing());
        // delete returning true confirms the temporary bundle file was still present at the end.
        assertTrue(bundle.delete());
    }

    @Test
    public void withoutTheContainersRouteThePageTellsTheFailure() throws ReflectiveOperationException {
        ZRouter.init(RuntimeEnvironment.getApplication());
        ZRouterManager.getInstance().setTopActivity(null);
        // routes is a private field of the router manager, opened by reflection. Removing the ZRN
        // container's key leaves the apply click with no target to route to.
        Field routes = ZRouterManager.class.getDeclaredField("routes");
        routes.setAccessible(true);
        ((Map<?, ?>) routes.get(ZRouterManager.getInstance())).remove("https://com.brivitro.framework.zrn/zrnactivity");
        page.urlInput.setText(WALLET);
        page.rootView.findViewById(R.id.apply).performClick();

        // No activity starts. The failure reaches the user as a toast carrying code 404, and the
        // title text ends with the URL that was applied.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("onFailure: 404", ShadowToast.getTextOfLatestToast());
        assertTrue(page.binding.titleText.getText().toString().endsWith(WALLET));
    }
}
