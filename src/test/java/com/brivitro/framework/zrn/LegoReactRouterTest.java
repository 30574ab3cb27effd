package com.brivitro.framework.zrn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.framework.zrn.bean.LaunchOption;
import com.brivitro.framework.zrn.bean.OpenOption;
import com.brivitro.framework.zrn.cache.ZRNBundleManager;
import com.brivitro.framework.zrn.containers.ZRNActivity;
import com.brivitro.framework.zrn.containers.ZRNFragment;
import com.brivitro.framework.zrn.widget.ZRNTitleBar;
import com.brivitro.router.ZRouter;
import com.brivitro.router.ZRouterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

/**
 * An RN page's url opens the RN container (ZRNActivity, through its route) with the url and open
 * option it reads, and the container shows the page from its bundle.
 */
@RunWith(RobolectricTestRunner.class)
public class LegoReactRouterTest {

    private static final String CONTAINER_ROUTE = "https://com.brivitro.framework.zrn/zrnactivity";

    private static final String PAGE = "https://rn.example/rn.tuxi.kdcs.wallet/index.html?platform=android"
            + "&navTitle=我的钱包&moduleName=MyWalletPage&hideNav=true&certName=a+b";

    private final String[] heard = new String[1];

    private final LegoReactRouter.RouterListener listener = new LegoReactRouter.RouterListener() {
        @Override
        public void onFailure(int code, String message) {
            heard[0] = "failure " + code;
        }

        @Override
        public void onSuccess() {
            heard[0] = "success";
        }
    };

    @Test
    public void pageWithALocalBundleOpensInTheContainerAndShowsThereAndOneWithoutShowsTheError() throws Exception {
        File bundle = File.createTempFile("wallet", ".bundle");
        Files.write(bundle.toPath(), "/* wallet */".getBytes());
        ZRNBundleManager.getLocalBundleManager().saveDownloadUrl("rn.tuxi.kdcs.wallet",
                "file://" + bundle.getPath() + "?appKey=rn.tuxi.kdcs.wallet&version=5");
        ZRouter.init(RuntimeEnvironment.getApplication());
        // The router's top page lives as long as the process; none is open in this test.
        ZRouterManager.getInstance().setTopActivity(null);

        ZRNActivity page = openInContainer(PAGE, OpenOption.builder().setImmersiveStatusBar(true).build());
        assertEquals("success", heard[0]);
        assertTrue(page.getOpenOption().isImmersiveStatusBar());
        LaunchOption shown = page.getLaunchOption();
        assertEquals("rn.tuxi.kdcs.wallet 5 MyWalletPage", shown.appKey + " " + shown.version + " " + shown.moduleName);
        ZRNTitleBar titleBar = page.findViewById(R.id.title_bar);
        assertEquals("我的钱包", titleBar.getTitle().getText().toString());
        assertEquals(View.GONE, titleBar.getVisibility());
        assertEquals(View.GONE, loadingOf(page).getVisibility());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.cl_error_page).getVisibility());

        ZRNActivity unsynced = openInContainer("https://rn.example/reloaded/index.html?moduleName=Nowhere", null);
        assertEquals(View.VISIBLE, unsynced.findViewById(R.id.cl_error_page).getVisibility());
        assertEquals("未找到RN包", ((TextView) unsynced.findViewById(R.id.txt_net_error)).getText().toString());
        // Reloaded once its bundle is there, the page looks it up again and shows.
        ZRNBundleManager.getLocalBundleManager().saveDownloadUrl("reloaded",
                "file://" + bundle.getPath() + "?appKey=reloaded&version=1");
        unsynced.findViewById(R.id.txt_reload).performClick();
        for (int i = 0; i < 100 && unsynced.findViewById(R.id.cl_error_page).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(((TextView) unsynced.findViewById(R.id.txt_net_error)).getText().toString(),
                View.INVISIBLE, unsynced.findViewById(R.id.cl_error_page).getVisibility());
        assertEquals("Nowhere", unsynced.getLaunchOption().moduleName);
        unsynced.onBackPressed();
        assertTrue(unsynced.isFinishing());
        assertTrue(bundle.delete());
    }

    /** Opens the page through the router and starts the container it asks for, until it has loaded. */
    private ZRNActivity openInContainer(String page, OpenOption option) throws InterruptedException {
        LegoReactRouter.getInstance().open(page, option, listener);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ZRNActivity.class.getName(), started.getComponent().getClassName());
        ZRNActivity activity = Robolectric.buildActivity(ZRNActivity.class, started).setup().get();
        View errorPage = activity.findViewById(R.id.cl_error_page);
        for (int i = 0; i < 100 && loadingOf(activity).getVisibility() != View.GONE && errorPage.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return activity;
    }

    /** The loading view over the container's RN page; it goes once the page has loaded. */
    private static View loadingOf(ZRNActivity activity) {
        ZRNFragment fragment = (ZRNFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        return fragment.mZRNView.getMCompatViewParent();
    }

    @Test
    public void withoutTheContainersRouteTheListenerHearsTheFailure() throws ReflectiveOperationException {
        Application app = RuntimeEnvironment.getApplication();
        ZRouter.init(app);
        Field routes = ZRouterManager.class.getDeclaredField("routes");
        routes.setAccessible(true);
        ((Map<?, ?>) routes.get(ZRouterManager.getInstance())).remove(CONTAINER_ROUTE);

        LegoReactRouter.getInstance().open(PAGE, null, listener);

        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("failure 404", heard[0]);
    }

    @Test
    public void appsSyncedBundleIsLoadedIntoAHostThatItsPagesTake() throws Exception {
        File bundle = File.createTempFile("wallet", ".bundle");
        Files.write(bundle.toPath(), "/* wallet */".getBytes());
        String link = bundle.getPath() + "?appKey=wallet";
        ZRNBundleManager.getLocalBundleManager().saveDownloadUrl("wallet", link);

        // The spare host that an earlier test left warming on that test's main looper never gets
        // ready on this one: it is taken first, and the next spare warms here.
        ZRN.INSTANCE.getReactHostManager().getReactHost("", "");

        // Asked through the container's library entry, as IOriginal's callers ask.
        new ZRNOriginal().prepareLoadBusinessBundle("wallet");
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        LegoReactNativeHost host = ZRN.INSTANCE.getReactHostManager().getReactHost("wallet", link);
        assertTrue(host.preloadReactHostCompleted);
    }
}
