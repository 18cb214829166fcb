/*
 * Static helpers for the SMS interface, with no state shared between calls. A caller fetches the
 * public key with getPublicKey, encrypts its message with doEncryption by passing that key under
 * "sign", then posts the cipher text with snedMsgUtil or checkVerifyUtil. Both of those go through
 * requestEncapsulation and differ only in the type the JSON response is parsed into. Each config
 * map is read by the keys "url", "client_id" and "client_secret".
 */
package com.renrarix.component.utils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.renrarix.common.base.model.Result;
import com.renrarix.component.config.ComponentCommonCodeConstans;
import com.renrarix.component.model.SendMsgReqDTO;
import com.renrarix.component.model.SendMsgRespDTO;

import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 短信接口工具类
 */
@Component
public class SmsInterfaceUtils {

    private static final Logger log = LoggerFactory.getLogger(SmsInterfaceUtils.class);

    /**
     * <blockquote>
     * 方法描述: 获取公钥
     * </blockquote>
     *
     * @param params - 接口url、clientId、clientSecret
     * @return  公钥内容
     * @throws Exception
     */
    public static String getPublicKey(Map<String, String> params) throws Exception {
        // A null map fails here, before any request is made.
        if (Objects.isNull(params)) {
            throw new Exception("请求信息不能为空");
        }
        // The credentials travel as query parameters here, whereas requestEncapsulation puts them
        // in the JSON body.
        String tokenRequestUrl = params.get("url") + "?client_id=" + params.get("client_id") + "&client_secret=" + params.get("client_secret");
        JSONObject tokenObj = JSONObject.parseObject(HttpsClientUtil.httpGet(tokenRequestUrl));
        // Any code other than "1", including a missing code, throws; e.g. "0" becomes "短信接口调用失败".
        if (!"1".equals(tokenObj.getString("code"))) {
            throw new Exception("短信接口调用失败");
        }
        // Reads data.publicKey; the key string is returned as the service sent it.
        return tokenObj.getJSONObject("data").getString(ComponentCommonCodeConstans.PUBLICKEY);
        
    }

    /**
     * <blockquote>
     * 方法描述: 发送短信验证码
     * </blockquote>
     *
     * @param cipherText 加密后的密文
     * @param config 配置项，接口地址、clientId、clientSecret
     * @return 成功返回响应体
     */
    public static Result<SendMsgRespDTO> snedMsgUtil(String cipherText, Map<String, String> config){
        // Unlike getPublicKey, no status check is done here; the parsed Result is returned as is,
        // so the caller must inspect it.
        final String responseInfo = requestEncapsulation(cipherText, config);
        return JSONObject.parseObject(responseInfo, new TypeReference<Result<SendMsgRespDTO>>(){});
    }

    /**
     * <blockquote>
     * 方法描述: 校验验证码
     * </blockquote>
     *
     * @param cipherText 加密后的密文
     * @param config 配置项，接口地址、clientId、clientSecret
     * @return 成功返回响应体
     */
    public static Result<Object> checkVerifyUtil(String cipherText, Map<String, String> config){
        // Same request path as sending; only the payload is left untyped as Object because no
        // response model is needed.
        final String responseInfo = requestEncapsulation(cipherText, config);
        return JSONObject.parseObject(responseInfo, new TypeReference<Result<Object>>(){});
    }

    /**
     * <blockquote>
     * 方法描述: 加密
     * </blockquote>
     *
     * @param params - 需要加密的msg、公钥信息
     * @return  成功返回加密串
     */
    public static String doEncryption(Map<String, String> params) throws Exception {
        // The public key is expected under "sign", not "publicKey"; the map from getPublicKey is
        // not used directly.
        return RsaInterfaceUtils.encrypt(params.get("msg"), params.get("sign"));
    }

    /**
     * <blockquote>
     * 方法描述: 请求封装
     * </blockquote>
     *
     * @param cipherText 密文
     * @param config 配置
     * @return 返回响应体
     */
    private static String requestEncapsulation(String cipherText, Map<String, String> config) {
        // The cipher text and both credentials are sent together in one JSON body posted to
        // config's "url".
        SendMsgReqDTO smsRequest = SmsConvObjectUtils.sendSmsRequestConvert(config.get("client_id"), config.get("client_secret"), cipherText);
        String reqJson = JSONObject.toJSONString(smsRequest);
        return HttpsClientUtil.doPost(config.get("url"), reqJson);
    }
}
