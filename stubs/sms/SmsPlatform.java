/*
 * In-process HTTP server with a fresh RSA key pair for each start. It serves the public key,
 * decrypts posted messages, keeps one six-digit code per mobile, and answers HTTP 200 with JSON
 * code "1" or "0".
 */
package sms;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * 短信平台替身，非真实服务：/publicKey 答公钥，/send 发验证码，/check 校验验证码
 */
public class SmsPlatform {

    public static HttpServer start(int port) throws Exception {
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        Map<String, String> codes = new HashMap<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            JSONObject reply = new JSONObject();
            reply.put("code", "1");
            try {
                String path = exchange.getRequestURI().getPath();
                if (path.equals("/publicKey")) {
                    if (!"client_id=client&client_secret=secret".equals(exchange.getRequestURI().getQuery())) {
                        throw new Exception("客户端认证失败");
                    }
                    reply.put("data", Map.of("publicKey", Base64.getEncoder().encodeToString(keys.getPublic().getEncoded())));
                } else {
                    JSONObject request = JSONObject.parseObject(exchange.getRequestBody(), JSONObject.class);
                    Cipher cipher = Cipher.getInstance("RSA");
                    cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
                    JSONObject msg = JSONObject.parseObject(cipher.doFinal(Base64.getDecoder().decode(request.getString("encryptMsg"))), JSONObject.class);
                    String mobile = msg.getString("mobile");
                    if (path.equals("/send")) {
                        String code = String.format("%06d", new SecureRandom().nextInt(1000000));
                        codes.put(mobile, code);
                        reply.put("data", Map.of("verifyCode", code));
                    } else if (!msg.getString("verifyCode").equals(codes.get(mobile))) {
                        throw new Exception("验证码错误");
                    }
                }
            } catch (Exception e) {
                reply.put("code", "0");
                reply.put("msg", e.getMessage());
            }
            byte[] out = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        return server;
    }
}
