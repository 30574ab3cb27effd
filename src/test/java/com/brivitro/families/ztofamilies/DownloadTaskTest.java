/*
 * Serves a small fixed body from a local JDK HttpServer and points the update library's download
 * manager at it, with a signature that is not the body's digest. It then waits on a latch that the
 * manager's listener releases on an error callback. Afterwards, the file at the download task's
 * path must no longer exist.
 */
package com.brivitro.families.ztofamilies;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivitro.updatelib.task.DownloadManagerMother;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The update library's download manager: an update whose MD5 is not its signature is reported as
 * an error and deleted. Nothing in the app creates the manager yet; the firmware download is
 * AppReactPackageTest's.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {

    @Test
    public void anUpdateWhoseMd5IsNotItsSignatureIsReportedAsAnErrorAndDeleted() throws Exception {
        byte[] update = "update-v2".getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, which getAddress reports for the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/update.apk", exchange -> {
            // Declaring the exact content length ends the response once the body bytes are
            // written.
            exchange.sendResponseHeaders(200, update.length);
            exchange.getResponseBody().write(update);
            exchange.close();
        });
        server.start();
        CountDownLatch done = new CountDownLatch(1);
        DownloadManagerMother manager = DownloadManagerMother.create(RuntimeEnvironment.getApplication());
        manager.listener = (contentLen, progress, error) -> {
            if (error) {
                done.countDown();
            }
        };
        try {
            manager.download("http://127.0.0.1:" + server.getAddress().getPort() + "/update.apk", "00000000000000000000000000000000", true);
            // Ten seconds bounds the wait, so a missing error callback fails the test instead of
            // hanging it.
            assertTrue(done.await(10, TimeUnit.SECONDS));
        } finally {
            // The server is stopped even when the wait fails.
            server.stop(0);
        }
        assertFalse(new File(manager.downloadTask.getPath()).exists());
    }
}
