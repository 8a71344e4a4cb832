// Stands in for NoHttp 1.0.x (com.yolanda.nohttp.rest.Request): a URL, a method, parameters and headers.
// It is sent with the JDK's HttpURLConnection (default proxy and SSL settings of the JVM): GET puts the
// parameters in the query string, POST sends them form-urlencoded, or multipart/form-data once a File
// is added. A parameter whose value is null is dropped.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.error.NetworkError;
import com.yolanda.nohttp.error.TimeoutError;
import com.yolanda.nohttp.error.URLError;
import com.yolanda.nohttp.error.UnKnownHostError;
import com.yolanda.nohttp.tools.MultiValueMap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class Request<T> {

    private static final int TIMEOUT_MILLIS = 10 * 1000;

    private final String url;
    private final RequestMethod requestMethod;
    private final MultiValueMap<String, Object> params = new MultiValueMap<>();
    private final List<String[]> headers = new ArrayList<>();
    private volatile boolean canceled;

    protected Request(String url, RequestMethod requestMethod) {
        this.url = url;
        this.requestMethod = requestMethod;
    }

    /** Reads the reply body. */
    protected abstract T parse(String body);

    public String url() {
        return url;
    }

    public void add(String key, String value) {
        if (value != null)
            params.add(key, value);
    }

    /** An int, long, short or byte value (all widen to long). */
    public void add(String key, long value) {
        params.add(key, Long.toString(value));
    }

    public void add(String key, double value) {
        params.add(key, Double.toString(value));
    }

    public void add(String key, File file) {
        if (file != null)
            params.add(key, file);
    }

    public void addHeader(String key, String value) {
        headers.add(new String[]{key, value});
    }

    public MultiValueMap<String, Object> getParamKeyValues() {
        return params;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    /** Sends the request on the calling thread; transport failures come back as NoHttp's error classes. */
    Response<T> execute() throws Exception {
        try {
            boolean multipart = false;
            for (Map.Entry<String, List<Object>> entry : params.entrySet())
                for (Object value : entry.getValue())
                    multipart |= value instanceof File;
            String target = url;
            if (requestMethod == RequestMethod.GET && !params.entrySet().isEmpty())
                target = url + (url.contains("?") ? "&" : "?") + formBody();

            HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod(requestMethod.name());
            connection.setRequestProperty("Accept", "application/json, */*");
            for (String[] header : headers)
                connection.addRequestProperty(header[0], header[1]);

            if (requestMethod == RequestMethod.POST) {
                byte[] body;
                if (multipart) {
                    String boundary = "NoHttp" + Long.toHexString(System.nanoTime());
                    connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                    body = multipartBody(boundary);
                } else {
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                    body = formBody().getBytes("UTF-8");
                }
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(body.length);
                OutputStream out = connection.getOutputStream();
                out.write(body);
                out.close();
            }

            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] bytes = in == null ? new byte[0] : readAll(in);
            connection.disconnect();
            return new Response<>(parse(new String(bytes, "UTF-8")), new Headers(code));
        } catch (MalformedURLException e) {
            throw new URLError(e.getMessage(), e);
        } catch (UnknownHostException e) {
            throw new UnKnownHostError(e.getMessage(), e);
        } catch (SocketTimeoutException e) {
            throw new TimeoutError(e.getMessage(), e);
        } catch (IOException e) {
            throw new NetworkError(e.getMessage(), e);
        }
    }

    private String formBody() throws UnsupportedEncodingException {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, List<Object>> entry : params.entrySet()) {
            for (Object value : entry.getValue()) {
                if (value instanceof File)
                    continue;
                if (builder.length() > 0)
                    builder.append('&');
                builder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(value.toString(), "UTF-8"));
            }
        }
        return builder.toString();
    }

    private byte[] multipartBody(String boundary) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<String, List<Object>> entry : params.entrySet()) {
            for (Object value : entry.getValue()) {
                out.write(("--" + boundary + "\r\n").getBytes("UTF-8"));
                if (value instanceof File) {
                    File file = (File) value;
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    out.write(("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"; filename=\""
                            + file.getName() + "\"\r\nContent-Type: "
                            + (type == null ? "application/octet-stream" : type) + "\r\n\r\n").getBytes("UTF-8"));
                    InputStream in = new FileInputStream(file);
                    out.write(readAll(in));
                } else {
                    out.write(("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n\r\n"
                            + value).getBytes("UTF-8"));
                }
                out.write("\r\n".getBytes("UTF-8"));
            }
        }
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1)
                out.write(buffer, 0, n);
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
