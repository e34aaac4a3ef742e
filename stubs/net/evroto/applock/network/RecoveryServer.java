// Stand-in for the password-recovery server that NetworkClient calls: GET /rrc?mail=... issues a 4-digit code for
// that mail and "mails" it (kept in an outbox, printed when run alone); GET /validate_rc?mail=...&code=NNNN answers
// {"code":1} when the code matches the one issued, else {"code":0}. Listens on 127.0.0.1.
package net.evroto.applock.network;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RecoveryServer {
    private final HttpServer server;
    private final Map<String, String> outbox = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    public RecoveryServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/rrc", ex -> {
            String mail = query(ex).get("mail");
            boolean ok = mail != null && mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
            if (ok) {
                String code = String.format(Locale.US, "%04d", random.nextInt(10000));
                outbox.put(mail.toLowerCase(Locale.US), code);
                System.out.println("RecoveryServer: code " + code + " sent to " + mail);
            }
            reply(ex, ok);
        });
        server.createContext("/validate_rc", ex -> {
            Map<String, String> q = query(ex);
            String mail = q.get("mail");
            String code = mail == null ? null : outbox.get(mail.toLowerCase(Locale.US));
            boolean ok = code != null && code.equals(q.get("code"));
            if (ok) outbox.remove(mail.toLowerCase(Locale.US));
            reply(ex, ok);
        });
    }

    public RecoveryServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The code last mailed to this address, as its owner would read it. */
    public String mailedCode(String mail) {
        return outbox.get(mail.toLowerCase(Locale.US));
    }

    private static Map<String, String> query(HttpExchange ex) throws IOException {
        Map<String, String> map = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) map.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return map;
    }

    private static void reply(HttpExchange ex, boolean ok) throws IOException {
        byte[] body = ("{\"code\":" + (ok ? 1 : 0) + "}").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the server alone: java net.evroto.applock.network.RecoveryServer [port] */
    public static void main(String[] args) throws IOException {
        RecoveryServer s = new RecoveryServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089).start();
        System.out.println("RecoveryServer listening on " + s.baseUrl());
    }
}
