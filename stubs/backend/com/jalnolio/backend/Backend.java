package com.jalnolio.backend;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.List;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

/**
 * The server stand-in: a small HTTP/1.1 server on a free port of "localhost" that the app reaches
 * through the JVM's proxy settings. It answers {@code CONNECT host:443} for the host names of
 * data/hosts.txt and then serves TLS itself with the certificate the build makes (target/backend),
 * takes plain HTTP proxy requests and direct requests too, and hands every request to {@link Routes}.
 * Every reply closes its connection.
 */
public final class Backend {

    /** System property that holds the port once the stand-in runs in this JVM. */
    public static final String PORT_PROPERTY = "backend.port";
    private static final String STORE_PASSWORD = "changeit";

    private static SSLContext tls;
    private static Routes routes;

    private Backend() {
    }

    /**
     * Starts the stand-in once per JVM and points the JVM at it: http(s).proxyHost/Port and the
     * trust store that holds its certificate. Returns the port.
     */
    public static synchronized int start() throws Exception {
        String running = System.getProperty(PORT_PROPERTY);
        if (running != null)
            return Integer.parseInt(running);
        File dir = new File(System.getProperty("backend.dir", "target/backend"));
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(dir, "backend.p12"))) {
            keys.load(in, STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, STORE_PASSWORD.toCharArray());
        tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        routes = new Routes();

        final ServerSocket server = new ServerSocket(0, 50, InetAddress.getByName("localhost"));
        Thread acceptor = new Thread(() -> {
            while (true) {
                try {
                    Socket socket = server.accept();
                    Thread worker = new Thread(() -> serve(socket), "backend-connection");
                    worker.setDaemon(true);
                    worker.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "backend-accept");
        acceptor.setDaemon(true);
        acceptor.start();

        String port = Integer.toString(server.getLocalPort());
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", "localhost");
        System.setProperty("https.proxyPort", port);
        System.setProperty("javax.net.ssl.trustStore", new File(dir, "truststore.p12").getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty(PORT_PROPERTY, port);
        // The JDK's default hostname verifier refuses every name; a client that asks it (the object-store
        // SDK's OkHttp) gets one that checks the name against the certificate's DNS names.
        HttpsURLConnection.setDefaultHostnameVerifier(Backend::certificateNames);
        // The default TLS context reads the trust store once, when first used: an HTTPS call made
        // before this start (an image load in a test without the stand-in) would have fixed it to
        // the JDK's own store. So the clients get a context that trusts the stand-in's certificate.
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(dir, "truststore.p12"))) {
            trusted.load(in, STORE_PASSWORD.toCharArray());
        }
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(trusted);
        SSLContext clients = SSLContext.getInstance("TLS");
        clients.init(null, trust.getTrustManagers(), null);
        SSLContext.setDefault(clients);
        HttpsURLConnection.setDefaultSSLSocketFactory(clients.getSocketFactory());
        return server.getLocalPort();
    }

    /**
     * Runs the stand-in alone (e.g. for curl), from the project root after mvn test-compile:
     * java -cp target/test-classes:$HOME/.m2/repository/com/google/code/gson/gson/2.8.9/gson-2.8.9.jar com.jalnolio.backend.Backend
     */
    public static void main(String[] args) throws Exception {
        System.out.println("backend on localhost:" + start() + " (proxy for http and https; trust "
                + System.getProperty("javax.net.ssl.trustStore") + ", password " + STORE_PASSWORD + ")");
        Thread.currentThread().join();
    }

    private static void serve(Socket socket) {
        try (Socket raw = socket) {
            raw.setSoTimeout(30000);
            InputStream in = new BufferedInputStream(raw.getInputStream());
            String[] line = requestLine(in);
            if (line == null)
                return;
            Map<String, String> headers = headers(in);
            OutputStream out = raw.getOutputStream();
            if (line[0].equals("CONNECT")) {
                String host = line[1].substring(0, line[1].lastIndexOf(':')).toLowerCase(Locale.ROOT);
                if (!routes.knows(host)) {
                    out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\nConnection: close\r\n\r\n"
                            .getBytes(StandardCharsets.US_ASCII));
                    return;
                }
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                try (SSLSocket secure = (SSLSocket) tls.getSocketFactory()
                        .createSocket(raw, host, raw.getPort(), false)) {
                    secure.setUseClientMode(false);
                    InputStream secureIn = new BufferedInputStream(secure.getInputStream());
                    String[] inner = requestLine(secureIn);
                    if (inner != null)
                        exchange(inner[0], inner[1], host, headers(secureIn), secureIn, secure.getOutputStream());
                }
            } else if (line[1].startsWith("http://")) {
                // a plain HTTP request through the proxy: the target names the host
                URI uri = URI.create(line[1]);
                String host = uri.getHost().toLowerCase(Locale.ROOT);
                if (routes.knows(host))
                    exchange(line[0], uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()),
                            host, headers, in, out);
                // an unknown host gets no answer, as if it could not be reached
            } else {
                String host = headers.getOrDefault("host", "localhost").replaceAll(":\\d+$", "");
                exchange(line[0], line[1], host.toLowerCase(Locale.ROOT), headers, in, out);
            }
        } catch (Exception e) {
            System.err.println("backend: " + e);
        }
    }

    private static void exchange(String method, String target, String host, Map<String, String> headers,
                                 InputStream in, OutputStream out) throws Exception {
        int length = Integer.parseInt(headers.getOrDefault("content-length", "0"));
        byte[] body = new byte[length];
        for (int read = 0; read < length; ) {
            int n = in.read(body, read, length - read);
            if (n < 0)
                throw new IOException("body ended early");
            read += n;
        }
        Call call = new Call(method, host, target, headers, body);
        Routes.Answer answer = routes.answer(call);
        String status = answer.status == 200 ? "200 OK" : answer.status + " Not Found";
        out.write(("HTTP/1.1 " + status + "\r\nContent-Type: " + answer.type + "\r\nContent-Length: " + answer.body.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.write(answer.body);
        out.flush();
    }

    private static boolean certificateNames(String host, SSLSession session) {
        try {
            Collection<List<?>> names = ((X509Certificate) session.getPeerCertificates()[0]).getSubjectAlternativeNames();
            if (names != null)
                for (List<?> name : names)
                    if (Integer.valueOf(2).equals(name.get(0)) && host.equalsIgnoreCase((String) name.get(1)))
                        return true;
        } catch (SSLPeerUnverifiedException | CertificateParsingException e) {
            return false;
        }
        return false;
    }

    private static String[] requestLine(InputStream in) throws IOException {
        String line = readLine(in);
        if (line == null || line.isEmpty())
            return null;
        return line.split(" ");
    }

    /** Header names in lower case. */
    private static Map<String, String> headers(InputStream in) throws IOException {
        Map<String, String> headers = new HashMap<>();
        String line;
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            if (colon > 0)
                headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
        }
        return headers;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n')
            if (c != '\r')
                line.write(c);
        if (c == -1 && line.size() == 0)
            return null;
        return line.toString("UTF-8");
    }
}
