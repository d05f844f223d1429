/*
 * Static file helpers. One creates a uniquely named JPEG file in the app's external pictures
 * folder, one queues a system DownloadManager request that forwards session cookies, and one reads
 * a whole asset into a UTF-8 string.
 */
package com.talbelix.parkstreet.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.parkstreet.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

import app.util2.Logger;
import naming.NameBuilder;

public class FileUtils {
    public static File createImageFile(Context context) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.US).format(new Date());
        String imageFileName = NameBuilder.build("JPEG_", timeStamp, "_");
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile inserts random characters between the prefix and the suffix and creates
        // the empty file, so two calls in the same second still get distinct names. A null
        // storageDir makes it use the default temporary directory.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        return image;
    }

    /**
     * Support method to download a file from the given url
     *
     * @param url       the url address of the file
     * @param cookieSet the session cookies
     */
    public static void downloadFile(Context context, String url, HashSet<String> cookieSet) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

        if (cookieSet != null) {
            // Each cookie becomes its own Cookie header.
            for (String str : cookieSet) {
                request.addRequestHeader("Cookie", str);
            }
        }
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setAllowedOverMetered(true);
        request.setAllowedOverRoaming(true);
        request.setVisibleInDownloadsUi(true);
        // The last path segment names both the saved file in the root of the app's external files
        // directory and the notification title; a query string is not part of it.
        String filename = Uri.parse(url).getLastPathSegment();
        request.setDestinationInExternalFilesDir(context, null, filename);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDescription(context.getString(R.string.downloading_file));
        request.setTitle(filename);

        // Without the download service the request is dropped without any error.
        if (downloadManager != null) {
            downloadManager.enqueue(request);
        }
    }

    public static String readAssetFile(Context context, String filename) {
        InputStream inputStream = null;
        String file = "";
        try {
            inputStream = context.getAssets().open(filename);
            // available() sizes the buffer and a single read fills it, and the logged byte count
            // shows how much actually arrived.
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            int bytesRead = inputStream.read(buffer);
            Logger.info(FileUtils.class.getSimpleName(), "Bytes read=" + bytesRead);
            inputStream.close();
            file = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            // An unreadable asset yields an empty string
        } finally {
            try {
                if (null != inputStream) {
                    // This covers the path where an exception skipped the close in the try block.
                    inputStream.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
                Logger.error(FileUtils.class.getSimpleName(), e.getMessage());
            }
        }
        return file;
    }
}
