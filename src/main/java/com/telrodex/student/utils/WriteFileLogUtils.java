/*
 * Writes text messages to log files named by date and tag, either under a path on shared external
 * storage or in the app's external cache directory. writeFileLog makes a file named to the second
 * and overwrites it. Both writeAddFileLog overloads append to one file per day and tag, putting
 * blank lines and the time before each entry. Errors never reach the caller; the appending methods
 * only log one line to Logcat.
 */
package com.telrodex.student.utils;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.telrodex.student.core.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class WriteFileLogUtils {

    private static final String TAG = "WriteFileLogUtils";

    public static void writeFileLog(String path, String tag, String msg) {
        try {
            // The name goes down to the second, so two calls with the same tag in the same second
            // open the same file, and the later call overwrites the earlier one.
            String fileName = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(new Date())
                    + "-"
                    + tag
                    + ".log";

            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                String logPath = "";
                // path is joined to the storage root with no separator, and logPath + fileName is
                // also joined directly. path therefore needs a leading and a trailing slash for
                // the file to go inside that directory.
                logPath = Environment.getExternalStorageDirectory().toString()
                        + path;
                if (TextUtils.isEmpty(logPath))
                    logPath = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES).toString();
                File file = new File(logPath);
                // mkdirs also creates missing parents. Its result is not checked, so a failure
                // shows up when the stream opens, and the catch swallows it.
                if (!file.exists())
                    file.mkdirs();
                try (FileOutputStream outputStream = new FileOutputStream(logPath
                        + fileName)) {
                    // getBytes uses the platform default charset, which is UTF-8 on Android.
                    outputStream.write(msg.getBytes());
                }
            }
        } catch (Exception ex) {
        }
    }


    public static void writeAddFileLog(String path, String tag, String msg) {
        try {
            // The name holds the date only, so every call on one day with one tag appends to the
            // same file.
            String fileName = new SimpleDateFormat("yyyy-MM-dd")
                    .format(new Date())
                    + "-"
                    + tag
                    + ".log";

            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                String logPath = "";
                logPath = Environment.getExternalStorageDirectory().toString()
                        + path;
                if (TextUtils.isEmpty(logPath))
                    logPath = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES).toString();
                File file = new File(logPath);
                if (!file.exists())
                    file.mkdirs();
                String time = new SimpleDateFormat("HH:mm:ss").format(new Date());
                // The four line breaks leave three blank lines after the previous entry, then the
                // HH:mm:ss time on its own line, then the message.
                msg = "\n\n\n\n" + time + "\n" + msg;
                // The true argument opens the stream in append mode instead of truncating the
                // file.
                try (FileOutputStream outputStream = new FileOutputStream(logPath
                        + fileName, true)) {
                    outputStream.write(msg.getBytes());
                }
            }
        } catch (Exception ex) {
            Log.i("写入文件", "写入文件失败");
        }
    }

    public static void writeAddFileLog(String tag, String msg) {
        try {
            String fileName = new SimpleDateFormat("yyyy-MM-dd")
                    .format(new Date())
                    + "-"
                    + tag
                    + ".log";

            // getExternalCacheDir returns null when shared storage is unavailable; getPath then
            // throws, and the catch logs the failure.
            String cacheDir = BaseApplication.getContext().getExternalCacheDir().getPath();
            File file = new File(cacheDir, fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            String time = new SimpleDateFormat("HH:mm:ss").format(new Date());
            msg = "\n\n\n\n" + time + "\n" + msg;
            try (FileOutputStream outputStream = new FileOutputStream(file, true)) {
                outputStream.write(msg.getBytes());
            }
        } catch (Exception ex) {
            Log.i("写入文件", "写入文件失败");
        }
    }

}
