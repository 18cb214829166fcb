/*
 * Encrypts a UTF-8 string with an RSA public key given as Base64-encoded X.509 bytes and returns
 * the ciphertext as Base64.
 */
package com.renrarix.component.utils;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * 短信RSA加密工具类
 */
public class RsaInterfaceUtils {

    /** <blockquote>方法描述: 用Base64的X.509公钥做RSA加密，返回Base64密文</blockquote> */
    public static String encrypt(String msg, String publicKey) throws Exception {
        // Bad Base64 throws IllegalArgumentException, and bytes that are not an X.509 RSA key
        // throw InvalidKeySpecException.
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey)));
        // Plain "RSA" uses the provider's default padding (PKCS#1 v1.5 on the standard JDK), so a
        // 2048-bit key fits at most 245 plaintext bytes.
        Cipher cipher = Cipher.getInstance("RSA");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.getEncoder().encodeToString(cipher.doFinal(msg.getBytes(StandardCharsets.UTF_8)));
    }
}
