// Stand-in for the charger SDK's config server (Config.domainUrl + domainPath): serves one
// ConfigInfo as JSON on the loopback address; the app reaches it through the charger_domain_url
// setting.
package com.google.android.gms.charger.server;

import com.google.android.gms.charger.model.Config;
import com.google.android.gms.charger.model.ConfigInfo;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public class ChargerConfigServer {

    final HttpServer mServer;
    final ConfigInfo mConfigInfo;

    /** Port 0 picks a free port. */
    public ChargerConfigServer(int port, ConfigInfo configInfo) throws IOException {
        mConfigInfo = configInfo;
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext(new Config().getDomainPath(), new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String query = exchange.getRequestURI().getQuery();
                byte[] body = new byte[0];
                int code = 400;
                if (!"GET".equals(exchange.getRequestMethod())) {
                    code = 405;
                } else if (query != null && query.matches("(.*&)?pubid=[^&]+.*")) {
                    try {
                        JSONObject json = new JSONObject();
                        mConfigInfo.write(json);
                        body = json.toString().getBytes("UTF-8");
                        code = 200;
                    } catch (Exception e) {
                        code = 500;
                    }
                }
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(code, body.length > 0 ? body.length : -1);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        mServer.start();
    }

    public String getUrl() {
        return "http://" + mServer.getAddress().getHostString() + ":" + mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }
}
