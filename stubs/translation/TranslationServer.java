// Stand-in for the translation web service that app.translate.TranslateTask calls (the string
// resource translate_url, http://127.0.0.1:8765/translate). The real service can't be had here.
// Protocol: POST (form body) or GET (query string) with q = the text, source and target = language
// codes; the answer is the translation as UTF-8 plain text (400 without q). It translates word by
// word from the table words.tsv beside this file and keeps every word it does not know.
package translation;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Query-string pairs are parsed before the body's, so a name sent in both takes its value from the
 * body. The word table is loaded on the first translation and then reused, and each translate call
 * rebuilds its lookup map from two columns of that table. start and stop share one static server,
 * so a second start returns it even when given another port.
 */
public final class TranslationServer {
    public static final int PORT = 8765;

    private static final Pattern WORD = Pattern.compile("\\p{L}+");
    private static HttpServer server;
    // language code -> its column of the word table
    private static Map<String, String[]> columns;

    private TranslationServer() {
    }

    /** Starts the service on 127.0.0.1:8765 once; later calls return the running server. */
    public static synchronized HttpServer start() throws IOException {
        return start(PORT);
    }

    public static synchronized HttpServer start(int port) throws IOException {
        if (server == null) {
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            s.createContext("/translate", TranslationServer::handle);
            s.start();
            server = s;
        }
        return server;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        start(port);
        System.out.println("Translation stand-in on http://127.0.0.1:" + port + "/translate");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            parseForm(body.toString(StandardCharsets.UTF_8), params);
        }
        String text = params.get("q");
        byte[] answer;
        int status;
        if (text == null) {
            status = 400;
            answer = "missing q".getBytes(StandardCharsets.UTF_8);
        } else {
            status = 200;
            answer = translate(text, params.get("source"), params.get("target")).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /**
     * Replaces each word found in the source column by the word of the same row in the target
     * column, keeping its capitals; unknown words, languages and all other characters stay as they
     * are.
     */
    public static String translate(String text, String source, String target) {
        Map<String, String[]> table = table();
        String[] from = source == null ? null : table.get(source.toLowerCase(Locale.ROOT));
        String[] to = target == null ? null : table.get(target.toLowerCase(Locale.ROOT));
        if (from == null || to == null || from == to) {
            return text;
        }
        Map<String, String> words = new HashMap<>();
        for (int row = 0; row < from.length; row++) {
            if (!from[row].isEmpty() && !to[row].isEmpty()) {
                words.putIfAbsent(from[row].toLowerCase(Locale.ROOT), to[row]);
            }
        }
        StringBuilder out = new StringBuilder();
        Matcher m = WORD.matcher(text);
        int last = 0;
        while (m.find()) {
            out.append(text, last, m.start());
            String word = m.group();
            String translated = words.get(word.toLowerCase(Locale.ROOT));
            out.append(translated == null ? word : sameCase(word, translated));
            last = m.end();
        }
        out.append(text.substring(last));
        return out.toString();
    }

    private static String sameCase(String original, String translated) {
        if (original.length() > 1 && original.equals(original.toUpperCase(Locale.ROOT))) {
            return translated.toUpperCase(Locale.ROOT);
        }
        if (Character.isUpperCase(original.charAt(0))) {
            return Character.toUpperCase(translated.charAt(0)) + translated.substring(1);
        }
        return translated;
    }

    /** words.tsv: a header of language codes, then one word a row in each language, tab-separated. */
    private static synchronized Map<String, String[]> table() {
        if (columns != null) {
            return columns;
        }
        try (InputStream in = TranslationServer.class.getResourceAsStream("words.tsv")) {
            if (in == null) {
                throw new IllegalStateException("words.tsv is missing beside TranslationServer");
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String[] codes = null;
            java.util.List<String[]> rows = new java.util.ArrayList<>();
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.isBlank() || line.startsWith("#")) {
                    continue;
                }
                String[] cells = line.split("\t", -1);
                if (codes == null) {
                    codes = cells;
                } else {
                    rows.add(cells);
                }
            }
            Map<String, String[]> result = new HashMap<>();
            for (int c = 0; codes != null && c < codes.length; c++) {
                String[] column = new String[rows.size()];
                for (int r = 0; r < rows.size(); r++) {
                    column[r] = c < rows.get(r).length ? rows.get(r)[c].trim() : "";
                }
                result.put(codes[c].trim(), column);
            }
            columns = result;
            return columns;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
