/*
 * Serializable request body that pairs client credentials with an already encrypted message;
 * Lombok @Data supplies accessors and Swagger annotations describe each field.
 */
package com.renrarix.component.model;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 发送消息请求实体类
 */
@Data
public class SendMsgReqDTO implements Serializable {

    @ApiModelProperty(value = "客户端id")
    private String clientId;

    @ApiModelProperty(value = "客户端密钥")
    private String clientSecret;

    @ApiModelProperty(value = "加密消息")
    private String encryptMsg;
}
