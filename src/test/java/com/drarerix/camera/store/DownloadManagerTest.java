/*
 * Tests the DownloadManager singleton against a local store server started before each test.
 * download() builds a request and registers a Recorder, which keeps callback names in order. The
 * tests read task status while a download runs and after it ends, check that a file on disk
 * decides hasLocalFile, check that a wrong md5 or length fails and leaves no file, and check that
 * a failed request or a pause leaves the task at NOT_START.
 */
package com.drarerix.camera.store;

import com.braridor.DownloadCallback;
import com.braridor.DownloadManager;
import com.braridor.DownloadRequest;
import com.braridor.DownloadStatus;
import com.braridor.FilePathUtil;
import com.drarerix.camera.beans.store.StoreItemBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static com.drarerix.camera.store.StoreTestServer.list;
import static com.drarerix.camera.store.StoreTestServer.start;
import static com.drarerix.camera.store.StoreTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The download rules: the states, the checks of length and md5, a failed request, pause.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    /**
     * One instance is shared by every test, so each test uses its own keys to keep tasks apart.
     */
    private final DownloadManager manager = DownloadManager.getInstance();

    /**
     * Each callback appends one string, and a failure also records its message, so tests can
     * compare the exact order and text.
     */
    static class Recorder extends DownloadCallback {
        final List<String> events = new ArrayList<>();

        Recorder(DownloadRequest request) {
            super(request);
        }

        @Override public void onStart() { events.add("start"); }
        @Override public void onFinish() { events.add("finish"); }
        @Override public void onPause() { events.add("pause"); }
        /**
         * onStart adds "start", onFinish adds "finish", onPause adds "pause", and onFailed adds
         * "failed" followed by the message.
         */
        @Override public void onFailed(String message) { events.add("failed " + message); }
    }

    @Before
    public void server() throws Exception {
        start();
    }

    private Recorder download(String key, StoreItemBean item, String md5, long length) {
        // The same key names the task and, through FilePathUtil, the file on disk.
        DownloadRequest request = new DownloadRequest(key, item.getZipUrl(), md5, length, 0L, 0);
        Recorder recorder = new Recorder(request);
        manager.download(key, 1, FilePathUtil.getFilePath(key), request, false, false, recorder);
        return recorder;
    }

    @Test
    public void statesFromStartToFinish_fileOnDiskDecides() throws Exception {
        StoreItemBean pack = list("api.sticker-store.example/api/stickerlist").get(1);
        final String key = "states/" + pack.getId() + ".zip";
        // A second request with the same fields is built only for the hasLocalFile checks.
        DownloadRequest request = new DownloadRequest(key, pack.getZipUrl(), pack.getFileMd5(), pack.getFileLength(), 0L, 0);
        assertEquals(DownloadStatus.NOT_START, manager.getTaskStatus(key));
        final Recorder recorder = download(key, pack, pack.getFileMd5(), pack.getFileLength());
        // The status is already DOWNLOADING when download returns, before any waiting.
        assertEquals(DownloadStatus.DOWNLOADING, manager.getTaskStatus(key));
        waitFor(() -> recorder.events.contains("finish"));
        assertEquals(DownloadStatus.FINISH, manager.getTaskStatus(key));
        assertTrue(manager.hasLocalFile(FilePathUtil.getFilePath(key), request));
        // Finishing also unpacks the zip, with the pack's first image at its id folder, then
        // sticker-0.png.
        assertTrue(new File(FilePathUtil.getUnzipDir(FilePathUtil.getFilePath(key)), pack.getId() + "/sticker-0.png").isFile());

        // Deleting the file turns hasLocalFile false even though the task finished. Only
        // removeTask brings the status back to NOT_START.
        new File(FilePathUtil.getFilePath(key)).delete();
        assertFalse(manager.hasLocalFile(FilePathUtil.getFilePath(key), request));
        manager.removeTask(key);
        assertEquals(DownloadStatus.NOT_START, manager.getTaskStatus(key));
    }

    @Test
    public void wrongMd5OrLength_failsAndKeepsNoFile() throws Exception {
        StoreItemBean pack = list("api.sticker-store.example/api/stickerlist").get(0);
        // Two downloads run at once, each with one wrong field: a made-up md5, or a length one
        // byte too long.
        final Recorder md5 = download("md5/11.zip", pack, "0123456789abcdef0123456789abcdef", pack.getFileLength());
        final Recorder length = download("length/11.zip", pack, pack.getFileMd5(), pack.getFileLength() + 1);
        // Each is expected to record start and then one failure, so two events apiece.
        waitFor(() -> md5.events.size() == 2 && length.events.size() == 2);
        assertEquals("failed md5 mismatch", md5.events.get(1));
        assertTrue(length.events.get(1).startsWith("failed length"));
        assertFalse(new File(FilePathUtil.getFilePath("md5/11.zip")).exists());
        assertFalse(new File(FilePathUtil.getFilePath("length/11.zip")).exists());
        assertEquals(DownloadStatus.NOT_START, manager.getTaskStatus("md5/11.zip"));
    }

    @Test
    public void failedRequest_andPause_leaveNoTask() throws Exception {
        StoreItemBean missing = new StoreItemBean();
        missing.setId(999);
        final Recorder failed = download("missing/999.zip", missing, "x", 1);
        waitFor(() -> failed.events.size() == 2);
        // The store server has no pack 999, and the failure message carries its HTTP 404.
        assertEquals("failed java.io.IOException: HTTP 404", failed.events.get(1));
        assertEquals(DownloadStatus.NOT_START, manager.getTaskStatus("missing/999.zip"));

        StoreItemBean pack = list("api.sticker-store.example/api/stickerlist").get(0);
        final Recorder paused = download("paused/11.zip", pack, pack.getFileMd5(), pack.getFileLength());
        manager.pause("paused/11.zip");
        // Pausing brings the status straight back to NOT_START.
        assertEquals(DownloadStatus.NOT_START, manager.getTaskStatus("paused/11.zip"));
        // Gives the paused download time to report anything late, so the final list shows that
        // nothing followed the pause.
        Thread.sleep(300);
        waitFor(() -> true);
        assertEquals("[start, pause]", paused.events.toString());
    }
}
