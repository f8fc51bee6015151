package api;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's API server: serves a config JSON file at http://127.0.0.1:PORT/, read on
 * each request and encrypted as the app decrypts it (UTF-8 bytes XOR the key's bytes in turn,
 * Base64, then AES/ECB/PKCS5Padding with the key, Base64).
 * Run: java stubs/api/ApiServer.java PORT KEY FILE
 */
public class ApiServer {
    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), args[1], Path.of(args[2]));
        System.out.println("API stand-in on http://127.0.0.1:" + args[0] + "/ serving " + args[2]);
    }

    public static HttpServer start(int port, String key, Path file) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                byte[] body = encrypt(Files.readString(file), key).getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } catch (Exception e) {
                exchange.sendResponseHeaders(500, -1);
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    static String encrypt(String json, String key) throws Exception {
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        byte[] data = json.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < data.length; i++) {
            data[i] ^= k[i % k.length];
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, "AES"));
        byte[] inner = Base64.getEncoder().encode(data);
        return Base64.getEncoder().encodeToString(cipher.doFinal(inner));
    }
}
