package com.jalnolio.backend;

import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One request to the stand-in: method, host, path (lower case, no leading "/"), the parameters of
 * the query string and of a form-urlencoded or multipart body (first value of each name), headers
 * (names in lower case), the files of a multipart body (name → file name) and the body itself.
 */
public final class Call {

    public final String method;
    public final String host;
    public final String path;
    /** The request body as sent. */
    final byte[] body;
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, String> headers;
    private final Map<String, String> files = new HashMap<>();

    Call(String method, String host, String target, Map<String, String> headers, byte[] body) {
        this.method = method;
        this.host = host;
        this.headers = headers;
        this.body = body;
        int query = target.indexOf('?');
        this.path = normalize(query < 0 ? target : target.substring(0, query));
        if (query >= 0)
            form(target.substring(query + 1));
        String type = headers.getOrDefault("content-type", "");
        if (type.startsWith("application/x-www-form-urlencoded"))
            form(new String(body, StandardCharsets.UTF_8));
        else if (type.startsWith("multipart/form-data"))
            multipart(body, type.substring(type.indexOf("boundary=") + "boundary=".length()));
    }

    /** "/Membercart//cart_list/" → "membercart/cart_list". */
    static String normalize(String path) {
        return path.replaceAll("/+", "/").replaceAll("^/|/$", "").toLowerCase(Locale.ROOT);
    }

    /** The first of the names that was sent, else null. */
    public String param(String... names) {
        for (String name : names)
            if (params.containsKey(name))
                return params.get(name);
        return null;
    }

    public String header(String name) {
        return headers.get(name.toLowerCase(Locale.ROOT));
    }

    /** The file name sent as a multipart file under this name, else null. */
    public String file(String name) {
        return files.get(name);
    }

    /** The logged-in user: by the token parameter, the "key" parameter, the token header or the bearer header. */
    public JsonObject user() {
        String token = param("token", "key");
        if (token == null)
            token = header("token");
        String authorization = header("Authorization");
        if (token == null && authorization != null && authorization.toLowerCase(Locale.ROOT).startsWith("bearer "))
            token = authorization.substring("bearer ".length()).trim();
        return Data.userByToken(token);
    }

    private void form(String text) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty())
                continue;
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            if (!params.containsKey(name))
                params.put(name, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private void multipart(byte[] body, String boundary) {
        // ISO-8859-1 keeps one char per byte, so the parts can be cut as text
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0)
                continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4).replaceAll("\r\n$", "");
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (name == null)
                continue;
            if (fileName != null)
                files.put(name, fileName);
            else if (!params.containsKey(name))
                params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    private static String attribute(String head, String attribute) {
        Matcher m = Pattern.compile("[; ]" + attribute + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
