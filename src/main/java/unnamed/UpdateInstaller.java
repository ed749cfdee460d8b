/*
 * Updates the app by downloading a newer APK with DownloadManager and passing it to the system
 * package installer. handleUpdate is the entry point. On a new version it enqueues a download and
 * records the version, the download id and an install-prompted flag in private SharedPreferences.
 * On a later call for the same version it polls that download, checks its SHA-256 with
 * verifyChecksum, and calls launchInstaller until a launch succeeds. launchInstaller may first
 * send the user to the install-permission screen, then builds a content URI for the file from the
 * FileProvider roots.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import com.briviza.tv.BillingGuardService;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Set;

public final class UpdateInstaller {
    public final BillingGuardService service;
    public final SharedPreferences prefs;
    public final DownloadManager downloadManager;

    /**
     * The preferences are private to the app, and the download manager comes from the given
     * service.
     */
    public UpdateInstaller(BillingGuardService service) {
        this.service = service;
        this.prefs = service.getSharedPreferences("rentalin_app_update", Context.MODE_PRIVATE);
        this.downloadManager = (DownloadManager) service.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * A null or blank expected value returns true without reading the file, so any file passes.
     * Otherwise the whole file is hashed with SHA-256 and compared with the expected hex text.
     */
    public static boolean verifyChecksum(File file, String expected) throws IOException, NoSuchAlgorithmException {
        if (expected == null || StringUtils.isBlank(expected)) {
            return true;
        }
        MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
        FileInputStream fileInputStream = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            while (true) {
                int read = fileInputStream.read(buffer);
                // read returns -1 at end of file, which ends the loop; the buffer is never empty,
                // so 0 does not occur.
                if (read <= 0) {
                    break;
                }
                sha256.update(buffer, 0, read);
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                // On any exception the stream is closed with the exception kept, and the original
                // exception is thrown again.
                Closer.closeSuppressed(fileInputStream, th);
            }
        }
        fileInputStream.close();

        byte[] digest = sha256.digest();
        StringBuilder builder = new StringBuilder();
        for (byte b : digest) {
            // Each byte becomes two lowercase hex digits; a negative byte is shown as unsigned, so
            // -1 prints as ff.
            builder.append(String.format("%02x", b));
        }
        // The case-insensitive comparison also accepts an expected value written in uppercase hex.
        return builder.toString().equalsIgnoreCase(expected);
    }

    /**
     * Meant to be called repeatedly. Each call either starts a download, advances an existing one,
     * or clears old state.
     */
    public final void handleUpdate(UpdateInfo updateInfo) {
        try {
            SharedPreferences preferences = this.prefs;
            // Only versions above 3 count as updates; null or lower values take the clearing
            // branch.
            if (updateInfo != null && updateInfo.version > 3) {
                int version = updateInfo.version;
                int previousVersion = preferences.getInt("version", 0);
                long existingDownloadId = preferences.getLong("download_id", -1L);
                DownloadManager downloads = this.downloadManager;
                // A stored id for the same version means a download already exists, so it is
                // polled instead of started again.
                if (previousVersion == version && existingDownloadId > 0) {
                    Cursor cursor = downloads.query(new DownloadManager.Query().setFilterById(existingDownloadId));
                    // A null cursor returns without touching preferences, so the next call polls
                    // again.
                    if (cursor == null) {
                        return;
                    }
                    try {
                        if (cursor.moveToFirst()) {
                            int column = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS);

                            int status = cursor.getInt(column);
                            // Pending, running or paused downloads change nothing here, so they
                            // are checked again on the next call.
                            if (status != DownloadManager.STATUS_SUCCESSFUL) {
                                if (status == DownloadManager.STATUS_FAILED) {
                                    // With the id removed, the next call finds no stored id and
                                    // enqueues the download again.
                                    preferences.edit().remove("download_id").apply();
                                }
                            } else {
                                column = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI);
                                String localUri = cursor.getString(column);
                                if (localUri != null) {
                                    String path = Uri.parse(localUri).getPath();
                                    if (path == null) {
                                        // A local URI without a path throws, and handleUpdate
                                        // passes the exception on to its caller.
                                        throw new IllegalArgumentException("Required value was null.");
                                    }
                                    File completedFile = new File(path);
                                    if (verifyChecksum(completedFile, updateInfo.checksum)) {
                                        boolean alreadyPrompted = preferences.getBoolean("install_prompted", false);

                                        // The flag is set only when launchInstaller returns true.
                                        // A false return, such as after opening the permission
                                        // screen, lets a later call try again.
                                        if (!alreadyPrompted) {
                                            if (launchInstaller(completedFile)) {
                                                preferences.edit().putBoolean("install_prompted", true).apply();
                                            }
                                        }
                                    } else {
                                        // A checksum mismatch deletes the download and clears
                                        // every preference, so the next call starts from version 0
                                        // and downloads again.
                                        downloads.remove(existingDownloadId);
                                        preferences.edit().clear().apply();
                                    }
                                }
                            }
                        } else {
                            // the download manager no longer has the entry: forget its id so it is queued again
                            preferences.edit().remove("download_id").apply();
                        }
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            Closer.closeSuppressed(cursor, th);
                        }
                    }
                    // On the normal path the cursor is closed here; the catch above closes it when
                    // an exception is thrown.
                    cursor.close();
                    return;
                }

                // The file name is built from the version number.
                String destinationName = StringConcatHelper.wrapNumber(version, "streamly-", ".apk");
                // The download is allowed on metered networks but not while roaming, shows a
                // notification, and is saved under the app's external Downloads directory.
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(updateInfo.url)).setTitle("Update Streamly " + updateInfo.versionName).setDescription("Mengunduh pembaruan Android TV").setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE).setAllowedOverMetered(true).setAllowedOverRoaming(false).setDestinationInExternalFilesDir(this.service, Environment.DIRECTORY_DOWNLOADS, destinationName);

                long downloadId = downloads.enqueue(request);

                // A new download resets install_prompted to false, so the new file gets its own
                // install prompt.
                preferences.edit().putInt("version", version).putLong("download_id", downloadId).putBoolean("install_prompted", false).apply();
            } else {
                // Stored state is cleared only when the stored version is 3 or less, including
                // when nothing is stored; a stored version 5, for example, is kept.
                if (preferences.getInt("version", 0) <= 3) {
                    preferences.edit().clear().apply();
                }
            }
        } catch (Throwable th) {
            // Checked exceptions such as IOException reach the caller unchanged, even though this
            // method declares none.
            throw sneakyThrow(th);
        }
    }

    /**
     * Returns true only when the installer activity was started.
     */
    public final boolean launchInstaller(File file) {
        // On API 26 and later, without permission to install packages, the app's unknown-sources
        // settings screen is opened and false is returned, whether or not that screen could be
        // started.
        if (Build.VERSION.SDK_INT >= 26) {
            boolean canInstall = this.service.getPackageManager().canRequestPackageInstalls();
            if (!canInstall) {
                Intent settingsIntent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + this.service.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    this.service.startActivity(settingsIntent);
                    return false;
                } catch (Throwable th) {
                    return false;
                }
            }
        }
        // The roots and authority come from FileProvider for the authority made of the package
        // name plus .fileprovider.
        ProviderRoots fileProviderRoots = FileProvider.getPathStrategy(this.service, this.service.getPackageName() + ".fileprovider", 0);
        String canonicalPath;
        try {
            canonicalPath = file.getCanonicalPath();
        } catch (IOException e) {
            // A path that cannot be resolved is reported and gives false.
            ErrorLogger.report(file, "Failed to resolve canonical path for ");
            return false;
        }
        // pick the longest configured root that contains the file
        Map.Entry rootEntry = null;
        for (Map.Entry entry : (Set<Map.Entry>) fileProviderRoots.roots.entrySet()) {
            String rootPath = ((File) entry.getValue()).getPath();
            String normalizedFile = FileProvider.removeTrailingSlash(canonicalPath);
            String normalizedRoot = FileProvider.removeTrailingSlash(rootPath);
            // Adding "/" before the prefix check stops a root /a/files from matching
            // /a/files2/x.apk. When two roots /a and /a/b both contain the file, /a/b wins.
            if (normalizedFile.startsWith(normalizedRoot.concat("/")) && (rootEntry == null || rootPath.length() > ((File) rootEntry.getValue()).getPath().length())) {
                rootEntry = entry;
            }
        }
        if (rootEntry == null) {
            ErrorLogger.report(canonicalPath, "Failed to find configured root that contains ");
            return false;
        }
        String rootPath = ((File) rootEntry.getValue()).getPath();
        // For root /a/b and file /a/b/c.apk the relative path is c.apk; a root that ends in a
        // slash is cut without skipping an extra separator.
        String relativePath = rootPath.endsWith("/") ? canonicalPath.substring(rootPath.length()) : canonicalPath.substring(rootPath.length() + 1);
        String encodedRoot = Uri.encode((String) rootEntry.getKey());
        // Slashes stay unencoded, so subdirectories remain path segments.
        String encodedPath = Uri.encode(relativePath, "/");
        String fullPath = encodedRoot + '/' + encodedPath;
        Uri fileUri = new Uri.Builder().scheme("content").authority(fileProviderRoots.authority).encodedPath(fullPath).build();
        // The read grant lets the installer open the content URI, and the new-task flag is needed
        // because the app is started from a service, not an activity.
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(fileUri, "application/vnd.android.package-archive").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Object result;
        try {
            this.service.startActivity(intent);
            result = Boolean.TRUE;
        } catch (Throwable t) {
            result = new Failure(t);
        }
        // Any throwable from startActivity, such as a missing installer activity, gives false.
        return (Boolean) (result instanceof Failure ? Boolean.FALSE : result);
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
