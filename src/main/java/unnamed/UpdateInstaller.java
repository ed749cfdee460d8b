package unnamed;

import android.app.DownloadManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.briviza.tv.BillingGuardService;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

public final class UpdateInstaller {
    public final BillingGuardService service;
    public final SharedPreferences prefs;
    public final DownloadManager downloadManager;

    public UpdateInstaller(BillingGuardService service) {
        this.service = service;
        SharedPreferences preferences = service.getSharedPreferences("rentalin_app_update", 0);
        this.prefs = preferences;
        Object systemService = service.getSystemService("download");
        this.downloadManager = (DownloadManager) systemService;
    }

    public static boolean verifyChecksum(File file, String str) throws IOException, NoSuchAlgorithmException {
        if (str == null || Strings.isBlank(str)) {
            return true;
        }
        MessageDigest instance = MessageDigest.getInstance("SHA-256");
        FileInputStream fileInputStream = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read <= 0) {
                    break;
                }
                instance.update(buffer, 0, read);
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                Closer.closeSuppressed(fileInputStream, th);
            }
        }
        fileInputStream.close();

        byte[] digest = instance.digest();
        StringBuilder builder = new StringBuilder();
        builder.append("");
        int count = 0;
        for (byte b : digest) {
            if (++count > 1) {
                builder.append("");
            }
            builder.append(String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1)));
        }
        builder.append("");
        return builder.toString().equalsIgnoreCase(str);
    }

    public final void handleUpdate(UpdateInfo updateInfo) {
        try {
            SharedPreferences preferences = this.prefs;
            if (updateInfo != null && updateInfo.version > 3) {
                int version = updateInfo.version;
                int previousVersion = preferences.getInt("version", 0);
                long existingDownloadId = preferences.getLong("download_id", -1L);
                DownloadManager downloads = this.downloadManager;
                if (previousVersion == version && existingDownloadId > 0) {
                    Cursor cursor = downloads.query(new DownloadManager.Query().setFilterById(existingDownloadId));
                    if (cursor == null) {
                        return;
                    }
                    try {
                        if (cursor.moveToFirst()) {
                            int column = cursor.getColumnIndexOrThrow("status");

                            int status = cursor.getInt(column);
                            // 8 is a successful download, 16 a failed one
                            if (status != 8) {
                                if (status == 16) {
                                    preferences.edit().remove("download_id").apply();
                                }
                            } else {
                                column = cursor.getColumnIndexOrThrow("local_uri");
                                String localUri = cursor.getString(column);
                                if (localUri != null) {
                                    String path = Uri.parse(localUri).getPath();
                                    if (path == null) {
                                        throw new IllegalArgumentException("Required value was null.");
                                    }
                                    File completedFile = new File(path);
                                    if (verifyChecksum(completedFile, updateInfo.checksum)) {
                                        boolean alreadyPrompted = preferences.getBoolean("install_prompted", false);

                                        if (!alreadyPrompted) {
                                            if (launchInstaller(completedFile)) {
                                                preferences.edit().putBoolean("install_prompted", true).apply();
                                            }
                                        }
                                    } else {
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
                    cursor.close();
                    return;
                }

                String destinationName = StringFormatter.fileName(version, "streamly-", ".apk");
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(updateInfo.url)).setTitle("Update Streamly " + updateInfo.versionName).setDescription("Mengunduh pembaruan Android TV").setNotificationVisibility(0).setAllowedOverMetered(true).setAllowedOverRoaming(false).setDestinationInExternalFilesDir(this.service, Environment.DIRECTORY_DOWNLOADS, destinationName);

                long downloadId = downloads.enqueue(request);

                preferences.edit().putInt("version", version).putLong("download_id", downloadId).putBoolean("install_prompted", false).apply();
            } else {
                if (preferences.getInt("version", 0) <= 3) {
                    preferences.edit().clear().apply();
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final boolean launchInstaller(File file) {
        if (Build.VERSION.SDK_INT >= 26) {
            boolean canInstall = this.service.getPackageManager().canRequestPackageInstalls();
            if (!canInstall) {
                Intent settingsIntent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + this.service.getPackageName())).addFlags(268435456);
                try {
                    this.service.startActivity(settingsIntent);
                    return false;
                } catch (Throwable th) {
                    return false;
                }
            }
        }
        ProviderRoots fileProviderRoots = FileProvider.getPathStrategy(this.service, this.service.getPackageName() + ".fileprovider", 0);
        String canonicalPath;
        try {
            canonicalPath = file.getCanonicalPath();
        } catch (IOException e) {
            ErrorLogger.report(file, "Failed to resolve canonical path for ");
            return false;
        }
        // pick the longest configured root that contains the file
        Map.Entry rootEntry = null;
        for (Map.Entry entry : (Set<Map.Entry>) fileProviderRoots.roots.entrySet()) {
            String rootPath = ((File) entry.getValue()).getPath();
            String normalizedFile = FileProvider.removeTrailingSlash(canonicalPath);
            String normalizedRoot = FileProvider.removeTrailingSlash(rootPath);
            if (normalizedFile.startsWith(normalizedRoot.concat("/")) && (rootEntry == null || rootPath.length() > ((File) rootEntry.getValue()).getPath().length())) {
                rootEntry = entry;
            }
        }
        if (rootEntry == null) {
            ErrorLogger.report(canonicalPath, "Failed to find configured root that contains ");
            return false;
        }
        String rootPath = ((File) rootEntry.getValue()).getPath();
        String relativePath = rootPath.endsWith("/") ? canonicalPath.substring(rootPath.length()) : canonicalPath.substring(rootPath.length() + 1);
        String encodedRoot = Uri.encode((String) rootEntry.getKey());
        String encodedPath = Uri.encode(relativePath, "/");
        String fullPath = encodedRoot + '/' + encodedPath;
        Uri fileUri = new Uri.Builder().scheme("content").authority(fileProviderRoots.authority).encodedPath(fullPath).build();
        Intent intent = new Intent("android.intent.action.VIEW").setDataAndType(fileUri, "application/vnd.android.package-archive").addFlags(268435456).addFlags(1);
        Object result;
        try {
            this.service.startActivity(intent);
            result = Boolean.TRUE;
        } catch (Throwable t) {
            result = new Failure(t);
        }
        return (Boolean) (result instanceof Failure ? Boolean.FALSE : result);
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
