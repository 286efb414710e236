/*
 * Stand-in for the game's backend server (a game's server is not rebuilt), on this machine:
 *   GET /api/idCard/check?content=...  {"data":{"resultCode":0}} when the decrypted name and cardNo
 *                                      are in identities.txt beside this file, 1 otherwise
 *   GET /api/juvenile/playGame         {"data":{"playGame":true}} on Friday, Saturday and Sunday
 * Start after `mvn compile`, from the project folder:
 *   java -cp target/classes backend.GameBackend [port [yyyy-MM-dd as today]]
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Clock;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class GameBackend {

    /** The key that the app encrypts its request content with. */
    private static final String KEY = "qdd5Game2Backend";
    private static final Pattern IDENTITY = Pattern.compile("\"name\":\"([^\"]*)\",\"cardNo\":\"([^\"]*)\"");

    public static HttpServer start(int port, Clock clock) throws IOException {
        Set<String> identities = new HashSet<>(Files.readAllLines(Paths.get("stubs/backend/identities.txt"), StandardCharsets.UTF_8));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/idCard/check", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            int resultCode = 1;
            try {
                Matcher matcher = IDENTITY.matcher(decrypt(query.substring(query.indexOf("content=") + 8)));
                if (matcher.find() && identities.contains(matcher.group(1) + "," + matcher.group(2))) {
                    resultCode = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            reply(exchange, "{\"data\":{\"resultCode\":" + resultCode + "}}");
        });
        server.createContext("/api/juvenile/playGame", exchange -> {
            boolean playDay = LocalDate.now(clock).getDayOfWeek().compareTo(DayOfWeek.FRIDAY) >= 0;
            reply(exchange, "{\"data\":{\"playGame\":" + playDay + "}}");
        });
        server.start();
        return server;
    }

    private static String decrypt(String content) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(Base64.getUrlDecoder().decode(content)), StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        Clock clock = args.length > 1
                ? Clock.fixed(LocalDate.parse(args[1]).atStartOfDay(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault())
                : Clock.systemDefaultZone();
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18787, clock);
        System.out.println("game backend stand-in on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
