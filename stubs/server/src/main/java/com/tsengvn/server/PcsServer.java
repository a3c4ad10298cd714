// Replacement server for the app's backend: an HTTP proxy (plain requests and CONNECT + TLS) answering the code's hosts from Backend.
package com.tsengvn.server;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

public final class PcsServer {
    private static final String PASS = "changeit";
    private static PcsServer running;

    public final Backend backend;
    private final ServerSocket socket;
    private final Path dir;
    private final Path keyStore;
    private final Path trustStore;
    private final TreeSet<String> hosts = new TreeSet<>();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "pcs-server");
        t.setDaemon(true);
        return t;
    });
    private SSLContext tls;
    private int leaves;

    public PcsServer(int port) throws Exception {
        backend = new Backend();
        dir = Files.createTempDirectory("pcs-server");
        keyStore = dir.resolve("server.p12");
        trustStore = dir.resolve("trust.p12");
        keytool("-genkeypair", "-alias", "ca", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                "-dname", "CN=PCS replacement server CA", "-ext", "bc:c");
        writeTrustStore();
        hosts.addAll(backend.hosts());
        newLeaf();
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptLoop, "pcs-server-accept");
        accept.setDaemon(true);
        accept.start();
    }

    /** Starts the server once per JVM and points this JVM's proxy and trust settings at it; returns the port. */
    public static synchronized int start() {
        // A server started by another class loader (Robolectric's sandboxes) already holds the JVM's settings.
        if (running == null && System.getProperty("pcs.server.port") != null) return Integer.parseInt(System.getProperty("pcs.server.port"));
        if (running == null) {
            try {
                running = new PcsServer(0);
                running.trustByDefault();
            } catch (Exception e) {
                throw new IllegalStateException("server did not start", e);
            }
            running.properties().forEach(System::setProperty);
            System.setProperty("pcs.server.port", String.valueOf(running.port()));
        }
        return running.port();
    }

    public static synchronized PcsServer running() {
        return running;
    }

    public int port() {
        return socket.getLocalPort();
    }

    /** The system properties that bring a JVM's HTTP and HTTPS calls here. */
    public Map<String, String> properties() {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("http.proxyHost", "127.0.0.1");
        p.put("http.proxyPort", String.valueOf(port()));
        p.put("https.proxyHost", "127.0.0.1");
        p.put("https.proxyPort", String.valueOf(port()));
        p.put("javax.net.ssl.trustStore", trustStore.toString());
        p.put("javax.net.ssl.trustStorePassword", PASS);
        p.put("javax.net.ssl.trustStoreType", "PKCS12");
        return p;
    }

    /** Command line: PcsServer [port [file for the -D flags]]. */
    public static void main(String[] args) throws Exception {
        PcsServer server = new PcsServer(args.length > 0 ? Integer.parseInt(args[0]) : 8899);
        StringBuilder flags = new StringBuilder();
        server.properties().forEach((k, v) -> flags.append("-D").append(k).append('=').append(v).append(' '));
        if (args.length > 1) Files.write(Paths.get(args[1]), flags.toString().trim().getBytes(StandardCharsets.UTF_8));
        System.out.println("PCS server on 127.0.0.1:" + server.port());
        System.out.println(flags.toString().trim());
        Thread.currentThread().join();
    }

    // ---- certificates: a CA made at start (the trust store holds it) signs one leaf for all known hosts

    private void keytool(String... args) throws IOException, InterruptedException {
        List<String> cmd = new ArrayList<>();
        cmd.add(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString());
        Collections.addAll(cmd, args);
        Collections.addAll(cmd, "-keystore", keyStore.toString(), "-storepass", PASS, "-keypass", PASS, "-storetype", "PKCS12");
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool " + args[0] + ": " + out);
    }

    private void writeTrustStore() throws Exception {
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        Path cacerts = Paths.get(System.getProperty("java.home"), "lib", "security", "cacerts");
        if (Files.exists(cacerts)) {
            KeyStore jdk = KeyStore.getInstance(cacerts.toFile(), PASS.toCharArray());
            for (String alias : Collections.list(jdk.aliases())) {
                if (jdk.isCertificateEntry(alias)) trust.setCertificateEntry(alias, jdk.getCertificate(alias));
            }
        }
        trust.setCertificateEntry("pcs-server-ca", loadKeyStore().getCertificate("ca"));
        try (OutputStream out = new FileOutputStream(trustStore.toFile())) {
            trust.store(out, PASS.toCharArray());
        }
    }

    /** A TLS call made before the start (Firebase's, as it starts) fixed the JVM's default trust without the CA: renew it. */
    private void trustByDefault() throws Exception {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(KeyStore.getInstance(trustStore.toFile(), PASS.toCharArray()));
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(null, tmf.getTrustManagers(), null);
        SSLContext.setDefault(ctx);
        HttpsURLConnection.setDefaultSSLSocketFactory(ctx.getSocketFactory());
    }

    private KeyStore loadKeyStore() throws Exception {
        return KeyStore.getInstance(keyStore.toFile(), PASS.toCharArray());
    }

    private synchronized void newLeaf() throws Exception {
        String alias = "leaf" + (++leaves);
        Path csr = dir.resolve(alias + ".csr");
        Path crt = dir.resolve(alias + ".crt");
        StringBuilder san = new StringBuilder("SAN=dns:localhost,ip:127.0.0.1");
        for (String h : hosts) san.append(h.matches("[0-9.]+") ? ",ip:" : ",dns:").append(h);
        keytool("-genkeypair", "-alias", alias, "-keyalg", "RSA", "-keysize", "2048", "-validity", "30", "-dname", "CN=pcs-server");
        keytool("-certreq", "-alias", alias, "-file", csr.toString());
        keytool("-gencert", "-alias", "ca", "-infile", csr.toString(), "-outfile", crt.toString(), "-validity", "30",
                "-ext", san.toString(), "-ext", "eku=serverAuth", "-rfc");
        keytool("-importcert", "-alias", alias, "-file", crt.toString(), "-noprompt");
        KeyStore all = loadKeyStore();
        KeyStore one = KeyStore.getInstance("PKCS12");
        one.load(null, null);
        Certificate[] chain = all.getCertificateChain(alias);
        one.setKeyEntry(alias, all.getKey(alias, PASS.toCharArray()), PASS.toCharArray(), chain);
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(one, PASS.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        tls = ctx;
    }

    private synchronized SSLContext contextFor(String host) throws Exception {
        if (hosts.add(host.toLowerCase(Locale.ROOT))) newLeaf();
        return tls;
    }

    // ---- connections

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket s = socket.accept();
                pool.execute(() -> serve(s));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        try (Socket raw = s) {
            InputStream in = raw.getInputStream();
            OutputStream out = raw.getOutputStream();
            Request first = Request.read(in);
            if (first == null) return;
            // No connection to the named host is opened for a CONNECT. A real forward proxy relays
            // the tunnel's bytes to the target. This server ends TLS itself with its own leaf
            // certificate and answers each request from Backend, and the port taken from the
            // target only labels the wrapped socket.
            if (first.method.equals("CONNECT")) {
                int colon = first.target.lastIndexOf(':');
                String host = colon > 0 ? first.target.substring(0, colon) : first.target;
                int port = colon > 0 ? Integer.parseInt(first.target.substring(colon + 1)) : 443;
                SSLContext ctx = contextFor(host);
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                try (SSLSocket ssl = (SSLSocket) ctx.getSocketFactory().createSocket(raw, host, port, true)) {
                    ssl.setUseClientMode(false);
                    InputStream sin = new BufferedInputStream(ssl.getInputStream());
                    OutputStream sout = ssl.getOutputStream();
                    for (Request r; (r = Request.read(sin)) != null; ) {
                        if (!answer(r, "https", host, sout)) break;
                    }
                }
            } else {
                // Plain requests are also answered here from Backend. A real forward proxy would
                // send them on to the host named in the absolute URL or the Host header.
                InputStream bin = new BufferedInputStream(in);
                for (Request r = first; r != null; r = Request.read(bin)) {
                    if (!answer(r, "http", null, out)) break;
                }
            }
        } catch (Exception e) {
            // the client went away or spoke no HTTP: nothing to answer
        }
    }

    private boolean answer(Request r, String scheme, String host, OutputStream out) throws IOException {
        String target = r.target;
        if (target.startsWith("http://") || target.startsWith("https://")) {
            URI uri = URI.create(target.replace(" ", "%20"));
            host = uri.getHost();
            target = uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
        } else if (host == null) {
            host = r.headers.getOrDefault("host", "localhost").replaceFirst(":\\d+$", "");
        }
        Backend.Reply reply;
        try {
            reply = backend.handle(r.method, host, target, r.headers, r.body);
        } catch (RuntimeException e) {
            reply = new Backend.Reply(500, "application/json", ("{\"Message\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        // Only 200 and 404 get their standard reason phrases. Every other code, 500 included, goes
        // out with the phrase "Status", where a common HTTP/1.1 server would send the standard
        // phrase, such as "Internal Server Error".
        String head = "HTTP/1.1 " + reply.code + " " + (reply.code == 200 ? "OK" : reply.code == 404 ? "Not Found" : "Status") + "\r\n"
                + "Content-Type: " + reply.type + "\r\nContent-Length: " + reply.body.length + "\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.US_ASCII));
        out.write(reply.body);
        out.flush();
        return !"close".equalsIgnoreCase(r.headers.get("connection"));
    }

    /** One HTTP/1.1 request as read from a stream. */
    static final class Request {
        String method;
        String target;
        final Map<String, String> headers = new LinkedHashMap<>();
        byte[] body = new byte[0];

        static Request read(InputStream in) throws IOException {
            String line = readLine(in);
            while (line != null && line.isEmpty()) line = readLine(in);
            if (line == null) return null;
            String[] parts = line.split(" ");
            if (parts.length < 2) return null;
            Request r = new Request();
            r.method = parts[0].toUpperCase(Locale.ROOT);
            r.target = parts[1];
            for (String h; (h = readLine(in)) != null && !h.isEmpty(); ) {
                int c = h.indexOf(':');
                if (c > 0) r.headers.put(h.substring(0, c).trim().toLowerCase(Locale.ROOT), h.substring(c + 1).trim());
            }
            if (r.method.equals("CONNECT")) return r;
            if ("chunked".equalsIgnoreCase(r.headers.get("transfer-encoding"))) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                for (int n; (n = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; ) {
                    body.write(in.readNBytes(n));
                    readLine(in);
                }
                while (!readLine(in).isEmpty()) { }
                r.body = body.toByteArray();
            } else if (r.headers.containsKey("content-length")) {
                r.body = in.readNBytes(Integer.parseInt(r.headers.get("content-length")));
            }
            return r;
        }

        private static String readLine(InputStream in) throws IOException {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            int c;
            while ((c = in.read()) != -1 && c != '\n') if (c != '\r') b.write(c);
            if (c == -1 && b.size() == 0) return null;
            return b.toString(StandardCharsets.ISO_8859_1);
        }
    }
}
