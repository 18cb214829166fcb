/*
 * Tests SmsInterfaceUtils against an in-process SMS platform that is started once for the class on
 * a free port. The first test fetches the public key and encrypts JSON messages with it through
 * doEncryption. It then sends a code and checks that code for the same mobile and for a different
 * one. The other test expects fixed error messages for a wrong secret and for null parameters.
 */
package com.renrarix.component;

import com.renrarix.component.utils.SmsInterfaceUtils;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import sms.SmsPlatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

/**
 * 短信接口工具类测试，对接短信平台替身
 */
public class SmsInterfaceUtilsTest {

    private static String base;

    @BeforeClass
    public static void start() throws Exception {
        // Port 0 lets the OS choose a free port, and the real port is read back to build the base
        // URL that every test uses.
        base = "http://localhost:" + SmsPlatform.start(0).getAddress().getPort();
    }

    private static Map<String, String> config(String path, String secret) {
        // The stub platform accepts only client id "client" with secret "secret".
        return Map.of("url", base + path, "client_id", "client", "client_secret", secret);
    }

    private static String encrypt(String key, String msg) throws Exception {
        // doEncryption takes the public key under "sign" and the plaintext JSON under "msg".
        return SmsInterfaceUtils.doEncryption(Map.of("sign", key, "msg", msg));
    }

    @Test
    public void sendsAndChecksVerifyCode() throws Exception {
        String key = SmsInterfaceUtils.getPublicKey(config("/publicKey", "secret"));
        String code = SmsInterfaceUtils.snedMsgUtil(encrypt(key, "{\"mobile\":\"13800000000\"}"), config("/send", "secret")).getData().getVerifyCode();
        // "1" means the check passed.
        assertEquals("1", SmsInterfaceUtils.checkVerifyUtil(encrypt(key, "{\"mobile\":\"13800000000\",\"verifyCode\":\"" + code + "\"}"), config("/check", "secret")).getCode());
        // The same code fails for another mobile, because the platform stores one code per mobile.
        assertEquals("0", SmsInterfaceUtils.checkVerifyUtil(encrypt(key, "{\"mobile\":\"13900000000\",\"verifyCode\":\"" + code + "\"}"), config("/check", "secret")).getCode());
    }

    @Test
    public void getPublicKeyRejectsWrongSecretAndNullParams() {
        // A wrong secret makes the platform reply with code "0", and the test expects getPublicKey
        // to report this with its generic failure message.
        assertEquals("短信接口调用失败", assertThrows(Exception.class, () -> SmsInterfaceUtils.getPublicKey(config("/publicKey", "wrong"))).getMessage());
        assertEquals("请求信息不能为空", assertThrows(Exception.class, () -> SmsInterfaceUtils.getPublicKey(null)).getMessage());
    }
}
