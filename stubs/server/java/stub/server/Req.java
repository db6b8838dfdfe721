/* Part of the backend stand-in (see StubServer): one call, with its parameters in the order sent. */
package stub.server;

import com.sun.net.httpserver.HttpExchange;

import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Req {
    public final StubServer server;
    /** Query parameters, then a form body's or a multipart call's text fields, in the order sent. */
    public final Map<String, String> params = new LinkedHashMap<>();
    /** The URL's raw query as sent, or null when it has none. */
    public final String query;
    /** Multipart file parts: field name plus index ("file#0", "file#1" ...) to file name and bytes. */
    public final Map<String, Part> files = new LinkedHashMap<>();
    private final HttpExchange ex;

    public static final class Part {
        public final String fileName;
        public final byte[] data;

        Part(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }
    }

    Req(StubServer server, HttpExchange ex) throws Exception {
        this.server = server;
        this.ex = ex;
        query = ex.getRequestURI().getRawQuery();
        readForm(query);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = StubServer.readAll(ex.getRequestBody());
        if (type != null && type.startsWith("multipart/form-data")) {
            readMultipart(body, type.substring(type.indexOf("boundary=") + 9));
        } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            readForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** Adds the pairs of a URL query or a form-encoded body ("k=v&k=v", encoded) to params, in order. */
    private void readForm(String q) throws Exception {
        if (q != null) {
            for (String pair : q.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                String v = i < 0 ? "" : pair.substring(i + 1);
                params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            }
        }
    }

    private void readMultipart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int n = 0;
        for (String part : text.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            String name = attr(headers, "name");
            String fileName = attr(headers, "filename");
            if (fileName != null) {
                files.put(name + "#" + n++, new Part(fileName, content.getBytes(StandardCharsets.ISO_8859_1)));
            } else if (name != null) {
                params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = headers.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int start = i + key.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    public String param(String name) {
        return params.get(name);
    }

    /** A parameter that must be present and non-empty, or the call fails with msg. */
    public String need(String name, String msg) {
        String v = params.get(name);
        if (v == null || v.trim().isEmpty()) {
            throw new StubServer.Fail("500", msg);
        }
        return v.trim();
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(params.get(name));
        } catch (Exception e) {
            return def;
        }
    }

    public String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    /**
     * The signed-in caller: headers userId and tokenId must name a session made at login, and sign
     * must be the MD5 of the parameters as sent ("k=v&k=v", values raw) plus "&appKey=" and the
     * user's appKey, as the app's ParamUtil computes it. Otherwise the call fails.
     */
    public Store.User user() {
        Store.User u = server.store.users.get(String.valueOf(header("userId")));
        if (u == null || u.tokenId == null || !u.tokenId.equals(header("tokenId"))) {
            throw new StubServer.Fail("401", "登录已失效，请重新登录");
        }
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            s.append(s.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        s.append("&appKey=").append(u.appKey);
        if (!md5(s.toString()).equals(header("sign"))) {
            throw new StubServer.Fail("402", "签名错误");
        }
        return u;
    }

    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
