package com.brivitro.families.ztofamilies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Downloads keep the served file, and an update whose MD5 is not its signature is dropped. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {

    private static final byte[] FIRMWARE = "firmware-v2".getBytes(StandardCharsets.UTF_8);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;
    private String url;

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/printerOS.upd", exchange -> {
            exchange.sendResponseHeaders(200, FIRMWARE.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(FIRMWARE);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/printerOS.upd";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void theFileIsSavedWhereTheTaskWasToldBeforeSuccessIsReported() throws Exception {
        File target = new File(folder.getRoot(), "os/printerOS.upd");
        CountDownLatch done = new CountDownLatch(1);
        boolean[] succeeded = new boolean[1];
        DownloadTask task = DownloadManager.getInstance().createTask(url);
        task.setSavePath(target.getPath());
        task.setListener(new DownloadListener() {
            @Override
            public void onSuccess2(DownloadTask task) {
                succeeded[0] = true;
                done.countDown();
            }

            @Override
            public void onError(DownloadTask task, Throwable e) {
                done.countDown();
            }
        });
        task.start();
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertTrue(succeeded[0]);
        assertEquals("firmware-v2", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void anUpdateWhoseMd5IsNotItsSignatureIsReportedAsAnErrorAndDeleted() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        DownloadTask task = new DownloadTask(org.robolectric.RuntimeEnvironment.getApplication(),
                (contentLen, progress, error) -> {
                    if (error) {
                        done.countDown();
                    }
                });
        task.start(url, "00000000000000000000000000000000", true);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertFalse(new File(task.getPath()).exists());
    }
}
