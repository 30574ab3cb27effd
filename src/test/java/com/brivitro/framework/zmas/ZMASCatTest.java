package com.brivitro.framework.zmas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivitro.framework.zmas.cat.constants.ErrorLevelEnum;
import com.brivitro.framework.zmas.cat.db.entity.Track;
import com.brivitro.framework.zmas.log.LogPagePathManager;

import org.junit.Before;
import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/** A page's visit is recorded once, on leaving, with its args, its time on screen and the page path. */
public class ZMASCatTest {

    @Before
    public void clear() {
        ZMASCat.RECORDS.clear();
    }

    @Test
    public void visitIsRecordedOnLeaveUnderTheNameGiven() {
        Object page = new Object();
        ZMASCat.enterPage(page);
        Map<String, Object> args = new HashMap<>();
        args.put("url", "https://mini.example/app");
        ZMASCat.updateArgs(page, "Parcels", "app-1", "", args);
        ZMASCat.leavePage(page);
        ZMASCat.leavePage(page);

        assertEquals(1, ZMASCat.RECORDS.size());
        Track visit = ZMASCat.RECORDS.get(0);
        assertEquals("page", visit.getType());
        assertEquals("Parcels", visit.getMetricKey());
        assertEquals("app-1", visit.getModuleId());
        assertEquals("https://mini.example/app", visit.getData().get("url"));
        assertTrue((Long) visit.getData().get("duration") >= 0L);
        assertEquals("Object", LogPagePathManager.getInstance().getTop());

        ZMASCat.enterPage(page);
        assertEquals("Parcels", LogPagePathManager.getInstance().getTop());
        ZMASCat.clearArgs(page);
        ZMASCat.leavePage(page);
        assertEquals(1, ZMASCat.RECORDS.size());
    }

    @Test
    public void webErrorKeepsItsLevelAndThePageExtras() {
        Map<String, Object> extras = new HashMap<>();
        extras.put("errorMsg", "WHITE SCREEN");
        ZMASCat.webError("app-1", "WHITE SCREEN", ErrorLevelEnum.ERROR, extras);

        Track error = ZMASCat.RECORDS.get(0);
        assertEquals("webError", error.getType());
        assertEquals("ERROR", error.getData().get("level"));
        assertEquals("WHITE SCREEN", error.getData().get("errorMsg"));
    }
}
