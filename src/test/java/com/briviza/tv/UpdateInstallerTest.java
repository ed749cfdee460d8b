/*
 * Robolectric tests of UpdateInstaller.handleUpdate, read through its preferences (download_id,
 * version, install_prompted) and the shadow DownloadManager: queuing a newer version, clearing the
 * record for the current one, opening the package installer after a matching SHA-256, removing a
 * mismatched download, forgetting a failed one, and opening the unknown-sources page. The
 * installer is built on a BillingGuardService context, and setUp allows install requests unless a
 * test turns them off.
 */
package com.briviza.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDownloadManager;

import unnamed.UpdateInfo;
import unnamed.UpdateInstaller;

@RunWith(RobolectricTestRunner.class)
public class UpdateInstallerTest {
    // SHA-256 of "abc"
    private static final String ABC_SHA256 = "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad";

    private Application app;
    private UpdateInstaller installer;
    private SharedPreferences prefs;
    private ShadowApplication shadowApp;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        installer = new UpdateInstaller(Robolectric.buildService(BillingGuardService.class).get());
        // The same preferences file the installer writes, so tests can read its record and seed a
        // stored version.
        prefs = app.getSharedPreferences("rentalin_app_update", 0);
        shadowApp = shadowOf(app);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // Robolectric numbers downloads from 0, the platform from 1: take id 0 with another download
        installer.downloadManager.enqueue(new DownloadManager.Request(Uri.parse("http://127.0.0.1/other")));
    }

    private static UpdateInfo update(int version, String checksum) {
        return new UpdateInfo(version, "1." + version, "http://127.0.0.1/streamly.apk", checksum);
    }

    private ShadowDownloadManager downloads() {
        return shadowOf(installer.downloadManager);
    }

    /** Queues version 5 and finishes its download with the given content and status. */
    private File finishedDownload(String content, int status) throws Exception {
        installer.handleUpdate(update(5, ABC_SHA256));
        // handleUpdate records the new request's id under download_id, which is used here to find
        // the request.
        DownloadManager.Request request = downloads().getRequest(prefs.getLong("download_id", -1));
        File file = new File(shadowOf(request).getDestination().getPath());
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        // Writing the content at the request's destination and then setting its status makes the
        // next handleUpdate see a finished download.
        shadowOf(request).setStatus(status);
        return file;
    }

    @Test
    public void newerVersionIsQueuedAndCurrentOneClearsTheRecord() {
        installer.handleUpdate(update(5, ABC_SHA256));
        long id = prefs.getLong("download_id", -1);
        // The id is above 0 because setUp already took id 0.
        assertTrue(id > 0);
        assertEquals(5, prefs.getInt("version", 0));
        DownloadManager.Request request = downloads().getRequest(id);
        assertEquals("http://127.0.0.1/streamly.apk", shadowOf(request).getUri().toString());
        // The destination file name carries the version, ending in -5.apk under Download.
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("/Download/streamly-5.apk"));

        // With the stored version set to 3 and an offer of 3, the record is cleared and no request
        // is added: two remain, setUp's and version 5's.
        prefs.edit().putInt("version", 3).apply();
        installer.handleUpdate(update(3, null));
        assertFalse(prefs.contains("download_id"));
        assertEquals(2, downloads().getRequestCount());
    }

    @Test
    public void matchingChecksumOpensTheInstallerOnce() throws Exception {
        finishedDownload("abc", DownloadManager.STATUS_SUCCESSFUL);
        // "abc" hashes to ABC_SHA256, so the installer opens an ACTION_VIEW for the
        // package-archive type through the FileProvider content URI, with a read grant, and sets
        // install_prompted.
        installer.handleUpdate(update(5, ABC_SHA256));
        Intent intent = shadowApp.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("content://com.briviza.tv.fileprovider/downloads/streamly-5.apk", intent.getData().toString());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(prefs.getBoolean("install_prompted", false));

        // With install_prompted set, another offer of the same version starts nothing.
        installer.handleUpdate(update(5, ABC_SHA256));
        assertNull(shadowApp.getNextStartedActivity());
    }

    @Test
    public void checksumMismatchRemovesTheDownload() throws Exception {
        finishedDownload("not the apk", DownloadManager.STATUS_SUCCESSFUL);
        // A hash mismatch removes the download, leaving only setUp's request, and drops the stored
        // version.
        installer.handleUpdate(update(5, ABC_SHA256));
        assertNull(shadowApp.getNextStartedActivity());
        assertEquals(1, downloads().getRequestCount());
        assertFalse(prefs.contains("version"));
    }

    @Test
    public void failedDownloadForgetsItsId() throws Exception {
        finishedDownload("abc", DownloadManager.STATUS_FAILED);
        // A failed status drops download_id but keeps version 5, and nothing is opened.
        installer.handleUpdate(update(5, ABC_SHA256));
        assertFalse(prefs.contains("download_id"));
        assertEquals(5, prefs.getInt("version", 0));
        assertNull(shadowApp.getNextStartedActivity());
    }

    @Test
    public void unknownSourcesNotAllowedOpensItsSettings() throws Exception {
        // With install requests refused, the package's unknown-sources settings page opens
        // instead, and install_prompted stays unset.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        finishedDownload("abc", DownloadManager.STATUS_SUCCESSFUL);
        installer.handleUpdate(update(5, ABC_SHA256));
        Intent intent = shadowApp.getNextStartedActivity();
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", intent.getAction());
        assertEquals("package:com.briviza.tv", intent.getData().toString());
        assertFalse(prefs.getBoolean("install_prompted", false));
    }

    @Test
    public void verifyChecksumHashesTheFile() throws Exception {
        File file = File.createTempFile("update", ".apk");
        Files.write(file.toPath(), "abc".getBytes(StandardCharsets.UTF_8));
        // Hex case is ignored, a changed first byte fails, and a whitespace-only expected value is
        // accepted.
        assertTrue(UpdateInstaller.verifyChecksum(file, ABC_SHA256.toUpperCase()));
        assertFalse(UpdateInstaller.verifyChecksum(file, "00" + ABC_SHA256.substring(2)));
        assertTrue(UpdateInstaller.verifyChecksum(file, " "));
    }
}
