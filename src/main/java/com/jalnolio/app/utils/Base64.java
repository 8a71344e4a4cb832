package com.jalnolio.app.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class Base64 {

    /**
     * The file's bytes as Base64 text; null when the file cannot be read.
     */
    public static String encodeBase64File(File file) {
        // The buffer is sized from the file length taken before the file is opened.
        byte[] buffer = new byte[(int) file.length()];
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            int read = 0;
            // read may return fewer bytes than asked for, so it loops until the buffer is full or
            // the stream ends.
            while (read < buffer.length) {
                int n = in.read(buffer, read, buffer.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A file that cannot be opened or read gives null, not partial Base64.
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        // DEFAULT inserts line breaks into the Base64 text.
        return android.util.Base64.encodeToString(buffer, android.util.Base64.DEFAULT);
    }
}
