// Stand-in for PictureSelector 2.x (com.luck.picture.lib, LuckSiege), served only in an AndroidX build.
// Holds only the members the app calls: starts a pick (see PictureSelectionModel) and turns the
// picker's result into LocalMedia: each picked item copied into the app's cache as a file (a
// camera thumbnail saved as JPEG), then, for images when the pick asked for compression, cropped
// to the asked aspect ratio if asked and compressed to a JPEG of at most 1280 pixels a side (the
// app reads the compressed path; the cropped image alone is not handed out).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private static final int MAX_SIDE = 1280;

    /** The pick last started, which the next result belongs to. */
    static PictureSelectionModel pending;
    static Context appContext;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, true);
    }

    /** The media in a picker result; empty for a cancelled pick or an Intent without media. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        PictureSelectionModel model = pending;
        if (data == null || model == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        // The system picker does not enforce the limit, so extra items are dropped here after the
        // pick; PictureSelector stops the choice at the limit in its grid.
        int max = model.selectionMode == PictureConfig.SINGLE ? 1 : model.maxSelectNum;
        try {
            if (uris.isEmpty() && data.getParcelableExtra("data") instanceof Bitmap) {
                File file = newFile("jpg");
                save((Bitmap) data.getParcelableExtra("data"), file);
                result.add(media(model, file.getAbsolutePath()));
            }
            for (Uri uri : uris) {
                if (uri == null || result.size() >= max) {
                    continue;
                }
                result.add(media(model, copy(uri, model.isVideo() ? "mp4" : "jpg")));
            }
        } catch (IOException e) {
            result.clear();
        }
        return result;
    }

    private static LocalMedia media(PictureSelectionModel model, String path) throws IOException {
        if (model.isVideo()) {
            return new LocalMedia(path, null);
        }
        String compressPath = null;
        if (model.compress) {
            String source = path;
            // The centre is cropped without asking the user; PictureSelector instead opens its
            // crop screen and lets the user choose the crop.
            if (model.crop) {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (bitmap == null) {
                    throw new IOException("not an image: " + path);
                }
                File cut = newFile("jpg");
                save(cropToRatio(bitmap, model.aspectX, model.aspectY), cut);
                source = cut.getAbsolutePath();
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source, bounds);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(source, options);
            if (bitmap == null) {
                throw new IOException("not an image: " + source);
            }
            File compressed = newFile("jpg");
            save(bitmap, compressed);
            compressPath = compressed.getAbsolutePath();
        }
        return new LocalMedia(path, compressPath);
    }

    /** The largest centred part of bitmap with width:height = x:y. */
    private static Bitmap cropToRatio(Bitmap bitmap, int x, int y) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (x <= 0 || y <= 0) {
            return bitmap;
        }
        int cw = Math.min(w, h * x / y);
        int ch = Math.min(h, w * y / x);
        return Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, Math.max(1, cw), Math.max(1, ch));
    }

    private static File newFile(String extension) {
        File dir = new File(appContext.getCacheDir(), "picture_selector");
        dir.mkdirs();
        return new File(dir, System.nanoTime() + "." + extension);
    }

    private static void save(Bitmap bitmap, File file) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } finally {
            out.close();
        }
    }

    /** A file path for the picked item: a file: Uri as it is, anything else copied into the cache. */
    private static String copy(Uri uri, String extension) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = newFile(extension);
        InputStream in = appContext.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot read " + uri);
        }
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            out.close();
            in.close();
        }
        return file.getAbsolutePath();
    }
}
