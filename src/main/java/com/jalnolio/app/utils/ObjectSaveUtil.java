package com.jalnolio.app.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * Saves a Serializable object to the file of its class name in the app's files folder.
 */
public class ObjectSaveUtil {

    public static void saveObject(Context context, Object object) {
        // There is one file per class name, so saving another object of the same class overwrites
        // the earlier file.
        File file = new File(context.getFilesDir(), object.getClass().getName());
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(file));
            out.writeObject(object);
        } catch (IOException e) {
            // A failure, including NotSerializableException for an object that is not
            // Serializable, is only printed. The caller is not told.
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
