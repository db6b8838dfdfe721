/*
 * Stand-in for the app's backend, which can't be had: a small HTTPS server (JDK HttpsServer) that
 * routes by path alone (the app calls the same paths on several placeholder hosts) and does the
 * work in memory. Started once per test JVM by StubServer.start(), or alone by main() for a person
 * trying the app. Its address is the system property stub.ip (the hosts file made by keys.sh maps
 * every backend host there); its key pair is read from stub.dir/server.jks. The seed data's pictures
 * are served as one placeholder PNG and its audio lessons (*.wav) as a second of silence; any other
 * unknown path, the video lessons among them, gets HTTP 404.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    /** Answers one call; returns what is sent back as JSON (or a String sent as it is). */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** Thrown by a handler to answer a non-200 code with a message. */
    public static class Fail extends RuntimeException {
        final String code;

        public Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static final Gson GSON = new Gson();
    /** A 300x300 solid grey PNG, served as every seed picture, avatar and category icon. */
    public static final byte[] PICTURE = picture();
    private static StubServer running;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    /** Files uploaded or made by the server, served back under /files/NAME. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    public final Store store = new Store();
    private HttpsServer http;

    /** Each area's endpoints, one line each. */
    private void registerAll() {
        AccountApi.register(this);
        AddressApi.register(this);
        MainApi.register(this);
        GoodsApi.register(this);
        LifeApi.register(this);
        MineApi.register(this);
        MerchantApi.register(this);
        XianZhiApi.register(this);
        SellApi.register(this);
        HomeApi.register(this);
        VerifyApi.register(this);
        Matcher m = Pattern.compile("https://api\\.shop\\.example/files/([^\",]+)").matcher(seed("home").toString());
        byte[] clip = silence();
        while (m.find()) {
            if (m.group(1).endsWith(".png")) {
                files.put(m.group(1), PICTURE);
            } else if (m.group(1).endsWith(".wav")) {
                files.put(m.group(1), clip);
            }
        }
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public Handler handler(String path) {
        return routes.get(path);
    }

    /** Starts the server once per JVM and gives it back. */
    public static synchronized StubServer start() {
        if (running == null) {
            try {
                StubServer s = new StubServer();
                s.registerAll();
                s.listen();
                running = s;
            } catch (Exception e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
        }
        return running;
    }

    public static void main(String[] args) {
        start();
        System.out.println("stand-in server listening on https://" + System.getProperty("stub.ip", "127.0.0.1") + ":443");
    }

    private void listen() throws Exception {
        char[] pass = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(System.getProperty("stub.dir", "target/stub") + "/server.jks")) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        http = HttpsServer.create(new InetSocketAddress(System.getProperty("stub.ip", "127.0.0.1"), 443), 50);
        http.setHttpsConfigurator(new HttpsConfigurator(ssl));
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        http.start();
    }

    private void serve(HttpExchange ex) {
        try {
            Req req = new Req(this, ex);
            String path = ex.getRequestURI().getPath();
            byte[] body;
            String type = "application/json;charset=utf-8";
            Handler h = routes.get(path);
            if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                body = files.get(path.substring(7));
                String guessed = URLConnection.guessContentTypeFromName(path);
                type = guessed == null ? "application/octet-stream" : guessed;
            } else if (h == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            } else {
                Object out;
                try {
                    out = h.handle(req);
                } catch (Fail f) {
                    out = message(f.code, f.getMessage());
                }
                if (out instanceof String) {
                    body = ((String) out).getBytes(StandardCharsets.UTF_8);
                    type = "text/html;charset=utf-8";
                } else {
                    body = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
                }
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    /** {"code":"200","msg":"成功","data":data} */
    public static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", "200");
        m.put("msg", "成功");
        if (data != null) {
            m.put("data", data);
        }
        return m;
    }

    /** {"code":code,"msg":msg}: a message alone, a success ("200") or a failure. */
    public static Map<String, Object> message(String code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }

    /** Reads seed data stubs/server/data/NAME.json (on the class path as stubdata/NAME.json). */
    public static JsonElement seed(String name) {
        InputStream in = StubServer.class.getResourceAsStream("/stubdata/" + name + ".json");
        if (in == null) {
            throw new IllegalStateException("no seed data " + name);
        }
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
    }

    /** Keeps bytes as a file served back at https://api.shop.example/files/NAME and gives its URL. */
    public String keepFile(String name, byte[] data) {
        String key = files.size() + 1 + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(key, data);
        return "https://api.shop.example/files/" + key;
    }

    private static byte[] picture() {
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(new java.awt.Color(0xBDBDBD));
        g.fillRect(0, 0, 300, 300);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A second of silence as a WAV file (8 kHz, 16-bit mono), which Android's MediaPlayer plays. */
    private static byte[] silence() {
        AudioFormat format = new AudioFormat(8000, 16, 1, true, false);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[16000]), format, 8000),
                    AudioFileFormat.Type.WAVE, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
