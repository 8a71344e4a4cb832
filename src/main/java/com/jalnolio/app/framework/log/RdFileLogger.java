package com.jalnolio.app.framework.log;

import android.annotation.SuppressLint;

import com.jalnolio.app.service.MyApplication;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Writes log lines to one file a day (yyyy-MM-dd.log) in files/log of the app; keeps the files
 * of the last MAX_DAYS days.
 */
@SuppressLint("SimpleDateFormat")
public class RdFileLogger {

    /**
     * The age limit is 7 * 24L * 3600L * 1000L = 604,800,000 ms. The L suffixes keep the product
     * in long.
     */
    private static final int MAX_DAYS = 7;

    public void v(String tag, String msg) {
        write("V", tag, msg);
    }

    public void d(String tag, String msg) {
        write("D", tag, msg);
    }

    public void i(String tag, String msg) {
        write("I", tag, msg);
    }

    public void w(String tag, String msg) {
        write("W", tag, msg);
    }

    public void e(String tag, String msg) {
        write("E", tag, msg);
    }

    /**
     * The folder of the log files; null before the application exists.
     */
    public File getLogRoot() {
        MyApplication app = MyApplication.getInstance();
        if (app == null) {
            return null;
        }
        // If mkdirs fails, the later FileWriter throws, and write logs a warning instead of
        // failing the caller.
        File root = new File(app.getFilesDir(), "log");
        if (!root.exists()) {
            root.mkdirs();
        }
        return root;
    }

    /**
     * Deletes the log files older than MAX_DAYS days.
     */
    public void checkAndFreeLogFiles() {
        File root = getLogRoot();
        // listFiles returns null when root is not a directory or cannot be read. In that case
        // nothing is deleted.
        File[] files = root == null ? null : root.listFiles();
        if (files == null) {
            return;
        }
        long oldest = System.currentTimeMillis() - MAX_DAYS * 24L * 3600L * 1000L;
        for (File file : files) {
            // Age is judged by modification time, not by the date in the file name. Today's file,
            // touched on every write, is never removed.
            if (file.lastModified() < oldest) {
                file.delete();
            }
        }
    }

    /**
     * Synchronized on this instance only, so lines from one logger never interleave. Two logger
     * instances may still append to the same file at once.
     */
    private synchronized void write(String level, String tag, String msg) {
        File root = getLogRoot();
        if (root == null) {
            return;
        }
        // The date is taken for each line, so a write just after midnight goes into the next day's
        // file.
        File file = new File(root, new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + ".log");
        Writer writer = null;
        try {
            // Opened in append mode and closed after each line. Earlier lines are kept, and
            // nothing stays open between calls.
            writer = new FileWriter(file, true);
            writer.write(level + "/" + tag + ": " + msg + "\n");
        } catch (IOException e) {
            android.util.Log.w("RdFileLogger", "cannot write " + file, e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
