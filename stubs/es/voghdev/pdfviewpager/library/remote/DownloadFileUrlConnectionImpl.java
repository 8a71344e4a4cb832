// Stand-in for PdfViewPager (es.voghdev.pdfviewpager.library, voghDev), which no registry serves.
// Holds only the members the app calls: downloads with HttpURLConnection on its own thread and
// posts progress, success or failure to the listener through the given Handler.
package es.voghdev.pdfviewpager.library.remote;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadFileUrlConnectionImpl implements DownloadFile {

    private final Handler uiHandler;
    private final Listener listener;

    public DownloadFileUrlConnectionImpl(Context context, Handler uiHandler, Listener listener) {
        this.uiHandler = uiHandler;
        this.listener = listener;
    }

    @Override
    public void download(final String url, final String destinationPath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    fetch(url, destinationPath);
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(url, destinationPath);
                        }
                    });
                } catch (final Exception e) {
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailure(e);
                        }
                    });
                }
            }
        }, "pdf-download").start();
    }

    private void fetch(String url, String destinationPath) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try {
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            final int total = connection.getContentLength();
            File file = new File(destinationPath);
            File dir = file.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot make " + dir);
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int read;
                int done = 0;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    final int progress = done;
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgressUpdate(progress, total);
                        }
                    });
                }
            } finally {
                out.close();
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }
}
