// Stand-in for Adjust's servers: keeps and prints each request; its adid is the android_uuid.
package com.adjust.server;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.SSLContext;

public class AdjustServer {
    public static final List<String> requests = new CopyOnWriteArrayList<>();
    private static HttpsServer server;

    public static void start() throws Exception {
        if (server != null) return;
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        server.createContext("/", exchange -> {
            String request = exchange.getRequestURI() + "?" + new String(exchange.getRequestBody().readAllBytes());
            request = URLDecoder.decode(request, "UTF-8");
            System.out.println("AdjustServer got " + request);
            requests.add(request);
            byte[] adid = request.replaceAll(".*android_uuid=([^&]*).*", "{\"adid\":\"$1\"}").getBytes();
            exchange.sendResponseHeaders(200, adid.length);
            exchange.getResponseBody().write(adid);
            exchange.close();
        });
        server.start();
    }
}
