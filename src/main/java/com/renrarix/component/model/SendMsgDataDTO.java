/*
 * Serializable payload holding a mobile number; Lombok @Data generates its accessors, equals and
 * hashCode.
 */
package com.renrarix.component.model;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 发送失败数据实体类
 */
@Data
public class SendMsgDataDTO implements Serializable {

    @ApiModelProperty(value = "手机号")
    private String mobile;
}
