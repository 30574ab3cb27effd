package com.brivitro.framework.zrn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.brivitro.framework.zrn.bean.OpenOption;
import com.brivitro.router.ZRouter;
import com.brivitro.router.ZRouterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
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
        ZRouterManager.getInstance().setTopActivity(null); // a page an earlier test left on top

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
}
