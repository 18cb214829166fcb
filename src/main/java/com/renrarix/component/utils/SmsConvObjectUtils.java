/*
 * Builds the request object that SmsInterfaceUtils posts, within this package only.
 */
package com.renrarix.component.utils;

import com.renrarix.component.model.SendMsgReqDTO;

import org.springframework.stereotype.Component;

/**
 * 短信消息对象转化
 */
@Component
class SmsConvObjectUtils {

    /**
     * The values are copied as given, with no check, so a null client id or cipher text is posted
     * as null.
     */
    static SendMsgReqDTO sendSmsRequestConvert(String clientId, String clientSecret, String cipherText) {
        SendMsgReqDTO request = new SendMsgReqDTO();
        request.setClientId(clientId);
        request.setClientSecret(clientSecret);
        request.setEncryptMsg(cipherText);
        return request;
    }
}
