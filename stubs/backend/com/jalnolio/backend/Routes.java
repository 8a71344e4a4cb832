package com.jalnolio.backend;

import com.google.gson.JsonElement;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Decides the answer to a call, in this order:
 * <ol>
 * <li>an object upload (PUT): kept, and from then on a GET of its address answers it;</li>
 * <li>an image path (.png .jpg .jpeg .gif .webp .bmp) on any host, or an image service's thumbnail
 * of one (its "src" parameter names an image): the placeholder PNG;</li>
 * <li>a web page registered for the path (any host): its HTML;</li>
 * <li>a handler registered for host + path, then one for the path alone (also when the host's
 * handler answers null: "not mine");</li>
 * <li>a reply file data/paths/HOST/PATH.json, then data/paths/PATH.json (PATH in lower case);</li>
 * <li>else HTTP 404 with {@link Reply#notFound()}.</li>
 * </ol>
 * Handlers come from the areas: every class in package com.jalnolio.backend.areas that implements
 * {@link Area} is created once and registers its paths. Paths match without case and leading "/".
 * Handlers run one at a time, so they may change the tables and their own fields freely.
 */
public final class Routes {

    /** Answers one call with the reply body; null passes the call on to the reply files. */
    public interface Handler {
        JsonElement handle(Call call) throws Exception;
    }

    /** Answers one call of a web page (an outside service's page that the app shows) with its HTML. */
    public interface Page {
        String handle(Call call) throws Exception;
    }

    /** A group of endpoints, one class per area of the app, found by its package. */
    public interface Area {
        void register(Routes routes);
    }

    static final class Answer {
        final int status;
        final String type;
        final byte[] body;

        Answer(String type, byte[] body) {
            this(200, type, body);
        }

        Answer(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private static final String AREAS = "com.jalnolio.backend.areas";
    private static final String IMAGE = "(?i).*\\.(png|jpg|jpeg|gif|webp|bmp)";

    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, Page> pages = new HashMap<>();
    private final Set<String> hosts = new HashSet<>();
    /** host/path → the objects uploaded there (the object store's PUT). */
    private final Map<String, Answer> objects = new ConcurrentHashMap<>();
    private final byte[] placeholder = Data.bytes("placeholder.png");
    private final boolean log = System.getProperty("backend.log") != null;

    Routes() throws Exception {
        for (String line : new String(Data.bytes("hosts.txt"), StandardCharsets.UTF_8).split("\n")) {
            line = line.trim();
            if (!line.isEmpty() && !line.startsWith("#"))
                hosts.add(line.toLowerCase(Locale.ROOT));
        }
        for (String name : areaClasses()) {
            Class<?> type = Class.forName(AREAS + "." + name);
            if (Area.class.isAssignableFrom(type))
                ((Area) type.getDeclaredConstructor().newInstance()).register(this);
        }
    }

    /** Serves this path (any host), e.g. on("api/auth/phone/login", this::login). */
    public void on(String path, Handler handler) {
        handlers.put(Call.normalize(path), handler);
    }

    /** Serves this path on this host only, for paths that two reply shapes share. */
    public void on(String host, String path, Handler handler) {
        handlers.put(host.toLowerCase(Locale.ROOT) + "/" + Call.normalize(path), handler);
    }

    /** Serves the web page at this path (any host). */
    public void page(String path, Page page) {
        pages.put(Call.normalize(path), page);
    }

    boolean knows(String host) {
        return hosts.contains(host);
    }

    Answer answer(Call call) throws Exception {
        String object = call.host + "/" + call.path;
        if (call.method.equals("PUT")) {
            String type = call.header("content-type");
            objects.put(object, new Answer(type == null ? "application/octet-stream" : type, call.body));
            return new Answer("text/plain", new byte[0]);
        }
        Answer kept = objects.get(object);
        if (kept != null)
            return kept;
        if (call.path.matches(IMAGE) || String.valueOf(call.param("src")).replaceAll("\\?.*", "").matches(IMAGE))
            return new Answer("image/png", placeholder);
        Page page = pages.get(call.path);
        if (page != null)
            synchronized (this) {
                return new Answer("text/html; charset=utf-8", page.handle(call).getBytes(StandardCharsets.UTF_8));
            }
        Handler handler = handlers.get(call.host + "/" + call.path);
        Handler general = handlers.get(call.path);
        JsonElement reply = null;
        synchronized (this) {
            if (handler != null)
                reply = handler.handle(call);
            if (reply == null && general != null)
                reply = general.handle(call);
        }
        if (reply == null)
            reply = Data.json("paths/" + call.host + "/" + call.path + ".json");
        if (reply == null)
            reply = Data.json("paths/" + call.path + ".json");
        int status = 200;
        if (reply == null) {
            if (log)
                System.err.println("backend: nothing serves " + call.method + " " + call.host + "/" + call.path);
            reply = Reply.notFound();
            status = 404;
        }
        return new Answer(status, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static List<String> areaClasses() throws Exception {
        List<String> names = new ArrayList<>();
        Enumeration<URL> dirs = Routes.class.getClassLoader().getResources(AREAS.replace('.', '/'));
        while (dirs.hasMoreElements()) {
            File[] files = new File(dirs.nextElement().toURI()).listFiles();
            if (files != null)
                for (File file : files)
                    if (file.getName().endsWith(".class") && !file.getName().contains("$"))
                        names.add(file.getName().substring(0, file.getName().length() - ".class".length()));
        }
        return names;
    }
}
