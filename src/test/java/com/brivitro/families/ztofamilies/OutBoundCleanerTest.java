package com.brivitro.families.ztofamilies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Cleaning takes only the pictures that are done; those still to upload stay with their files. */
@RunWith(RobolectricTestRunner.class)
public class OutBoundCleanerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void boundPicturesGoAndWaitingOnesStay() throws Exception {
        ExpressWaybillRecordDao dao = new ExpressWaybillRecordDao(RuntimeEnvironment.getApplication());
        File donePicture = folder.newFile("done.jpg");
        File waitingPicture = folder.newFile("waiting.jpg");
        ExpressWaybillRecord done = ExpressWaybillRecord.create("dev", "JT101", "ZTO", null, donePicture.getPath(), 1);
        ExpressWaybillRecord waiting = ExpressWaybillRecord.create("dev", "JT102", "ZTO", null, waitingPicture.getPath(), 1);
        dao.insert(done);
        dao.insert(waiting);
        long pending = dao.countPending();
        dao.updateStatus("JT101", 2);

        OutBoundCleaner.clean();

        assertFalse(donePicture.exists());
        assertTrue(waitingPicture.exists());
        assertEquals(pending - 1, dao.countPending());
        assertEquals(0, dao.deleteBound());

        // The device's table outlives the test; what it added goes again.
        dao.updateStatus("JT102", 2);
        dao.deleteBound();
    }
}
