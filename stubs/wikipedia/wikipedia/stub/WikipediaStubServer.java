// Stand-in for the Wikipedia query API (https://en.wikipedia.org/w/api.php), which the app reaches
// through QueryService. It answers the extracts query the app sends from plain-text page files.
// Run alone: java stubs/wikipedia/wikipedia/stub/WikipediaStubServer.java <port> <pagesDir>
package wikipedia.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers GET /w/api.php?action=query&prop=extracts&format=json&exchars=N&explaintext=1&titles=T
 * from pagesDir/T.txt (spaces in T as underscores), in the API's JSON shape:
 * {"batchcomplete":"","query":{"pages":{"id":{"pageid":id,"ns":0,"title":"T","extract":"..."}}}},
 * a title without a file as {"batchcomplete":"","query":{"pages":{"-1":{"ns":0,"title":"T","missing":""}}}}.
 * An extract longer than exchars is cut to exchars characters followed by "...".
 */
public class WikipediaStubServer {

    private final int port;
    private final File pagesDir;
    private HttpServer server;

    /**
     * Port 0 picks a free port when started; getPort then gives it.
     */
    public WikipediaStubServer(int port, File pagesDir) {
        this.port = port;
        this.pagesDir = pagesDir;
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/w/api.php", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public int getPort() {
        return server == null ? port : server.getAddress().getPort();
    }

    private void answer(HttpExchange exchange) throws IOException {
        String body;
        Map<String, String> params = parseQuery(exchange.getRequestURI().getRawQuery());
        if (params.get("titles") == null || params.get("titles").isEmpty()) {
            body = "{\"batchcomplete\":\"\"}";
        } else {
            // Titles joined with '|' are taken here as one title, unlike the API, which answers
            // each one separately.
            body = queryReply(params.get("titles"), params.get("exchars"));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private String queryReply(String requested, String exchars) throws IOException {
        // The API shows titles with spaces.
        String title = requested.replace('_', ' ').trim();
        StringBuilder json = new StringBuilder("{\"batchcomplete\":\"\",\"query\":{\"pages\":{");
        File file = pageFile(title);
        if (file == null) {
            json.append("\"-1\":{\"ns\":0,\"title\":").append(quote(title)).append(",\"missing\":\"\"}");
        } else {
            String extract = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
            // A missing or non-numeric exchars makes parseInt throw here, unlike the API, which
            // then gives the whole extract.
            int limit = Integer.parseInt(exchars);
            if (extract.length() > limit) {
                extract = extract.substring(0, limit) + "...";
            }
            // A stable id for the page, made from its title.
            int pageId = (title.hashCode() & 0x7fffffff) % 9000000 + 1000000;
            // Page ids here come from the title's hash and fall between 1000000 and 9999999, not
            // the wiki's real ids.
            json.append('"').append(pageId).append("\":{\"pageid\":").append(pageId)
                    .append(",\"ns\":0,\"title\":").append(quote(title))
                    .append(",\"extract\":").append(quote(extract)).append('}');
        }
        return json.append("}}}").toString();
    }

    /**
     * Gives the page file for a title, or null when there is none.
     */
    private File pageFile(String title) {
        File file = new File(pagesDir, title.replace(' ', '_') + ".txt");
        return file.isFile() ? file : null;
    }

    private static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        if (rawQuery == null) {
            return params;
        }
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }

    /**
     * A JSON string, sent as UTF-8.
     */
    private static String quote(String text) {
        StringBuilder quoted = new StringBuilder("\"");
        for (int index = 0; index < text.length(); index++) {
            char c = text.charAt(index);
            if (c == '"' || c == '\\') {
                quoted.append('\\').append(c);
            } else if (c == '\n') {
                quoted.append("\\n");
            } else {
                quoted.append(c);
            }
        }
        return quoted.append('"').toString();
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: WikipediaStubServer <port> <pagesDir>");
            System.exit(2);
        }
        WikipediaStubServer stub = new WikipediaStubServer(Integer.parseInt(args[0]), new File(args[1]));
        stub.start();
        System.out.println("Wikipedia stub on http://127.0.0.1:" + stub.getPort() + "/w/api.php, pages from " + args[1]);
    }
}
