// Stand-in for the app's web service at kidsapps.example, which can't be had here. HTTPS on
// 127.0.0.1:443 with the key in stubs/server.p12; the JVM settings in pom.xml (stubs/hosts, the
// trust store) point the name at it. It answers AskForAds from the ads it is given, serves each
// ad's image (stubs/ad.png) and records the AddUserAccount calls.
package example.kidsapps;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class KidsWebService {
    public static final String BASE = "https://kidsapps.example";
    /** The query of each AddUserAccount call: app, w, h and tag. */
    public final List<String> accounts = new CopyOnWriteArrayList<>();
    private final String[] adIdsAndLinks;
    private HttpsServer server;

    /** adIdsAndLinks: each ad's ID followed by its link, the store id of the app it offers. */
    public KidsWebService(String... adIdsAndLinks) {
        this.adIdsAndLinks = adIdsAndLinks;
    }

    public KidsWebService start() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream("stubs/server.p12")) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/webservices/kids.asmx/AskForAds", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                String app = query(exchange).get("app");
                String reply = "{\"ID\":\".\",\"link\":\".\",\"imageLink\":\".\"}";
                for (int i = 0; i < adIdsAndLinks.length; i += 2)
                    if (!adIdsAndLinks[i + 1].equals(app)) {
                        reply = "{\"ID\":\"" + adIdsAndLinks[i] + "\",\"link\":\"" + adIdsAndLinks[i + 1]
                                + "\",\"imageLink\":\"" + BASE + "/images/" + adIdsAndLinks[i] + ".png\"}";
                        break;
                    }
                send(exchange, 200, reply.getBytes(StandardCharsets.UTF_8));
            }
        });
        server.createContext("/webservices/kids.asmx/AddUserAccount", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                accounts.add(exchange.getRequestURI().getRawQuery());
                send(exchange, 200, "true".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.createContext("/images/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                String id = exchange.getRequestURI().getPath().replaceFirst("^/images/(.*)\\.png$", "$1");
                for (int i = 0; i < adIdsAndLinks.length; i += 2)
                    if (adIdsAndLinks[i].equals(id)) {
                        send(exchange, 200, Files.readAllBytes(Paths.get("stubs/ad.png")));
                        return;
                    }
                send(exchange, 404, new byte[0]);
            }
        });
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getQuery();
        if (query != null)
            for (String pair : query.split("&")) {
                String[] keyValue = pair.split("=", 2);
                params.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
            }
        return params;
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
