package com.brivitro.framework.zrn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.brivitro.framework.zrn.bean.OpenOption;
import com.brivitro.framework.zrn.cache.ZRNBundleManager;
import com.brivitro.router.ZRouter;
import com.brivitro.router.ZRouterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

/**
 * An RN page's url opens the RN container (ZRNActivity's route; the container is still out of the
 * build, so a plain activity takes its route here) with the url and open option it reads.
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
    public void pageOpensInTheContainerWithItsUrlAndOption() {
        Application app = RuntimeEnvironment.getApplication();
        ZRouter.init(app);
        ZRouterManager.getInstance().injectActivity(CONTAINER_ROUTE, Activity.class);
        // The router's top page lives as long as the process; none is open in this test.
        ZRouterManager.getInstance().setTopActivity(null);

        OpenOption option = OpenOption.builder().setImmersiveStatusBar(true).build();
        LegoReactRouter.getInstance().open(PAGE, option, listener);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Activity.class.getName(), started.getComponent().getClassName());
        assertEquals(PAGE, started.getStringExtra("url"));
        assertTrue(OpenOption.fromJson(started.getStringExtra("openOption")).isImmersiveStatusBar());
        assertEquals("success", heard[0]);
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

        LegoReactRouter.getInstance().prepareLoadBusinessBundle("wallet");
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        LegoReactNativeHost host = ZRN.INSTANCE.getReactHostManager().getReactHost("wallet", link);
        assertTrue(host.preloadReactHostCompleted);
    }
}
