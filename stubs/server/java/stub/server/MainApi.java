/* Part of the backend stand-in (see StubServer): the version check of the start screen. */
package stub.server;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class MainApi {
    static void register(StubServer s) {
        s.route("/api/anon/app/getNewVersion", req -> {
            JsonObject latest = StubServer.seed("main").getAsJsonObject();
            Map<String, String> data = new LinkedHashMap<>();
            for (String k : new String[]{"version", "remark", "pkgUrl", "forced"}) {
                data.put(k, latest.get(k).getAsString());
            }
            // "false" tells the app to offer the upgrade: the caller's version is older than the latest.
            boolean older = compare(req.param("version"), data.get("version")) < 0;
            data.put("newVersionToReq", older ? "false" : "true");
            return StubServer.ok(data);
        });
    }

    /** Compares dotted version numbers ("1.0.9" < "1.1.0"); a missing version counts as oldest. */
    static int compare(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0,
                    i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }
}
