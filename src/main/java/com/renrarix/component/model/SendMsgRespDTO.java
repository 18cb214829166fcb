/*
 * Response body of a send-message call: batch id, verification code, failure and success counts
 * held as strings, response time and the failed entries; Lombok @Data generates the accessors.
 */
package com.renrarix.component.model;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * 发送消息响应实体类
 */
@Data
public class SendMsgRespDTO implements Serializable {

    @ApiModelProperty(value = "请求id")
    private String batchId;

    @ApiModelProperty(value = "验证码")
    private String verifyCode;

    @ApiModelProperty(value = "失败条数")
    private String failNum;

    @ApiModelProperty(value = "成功条数")
    private String successNum;

    /**
     * Jackson writes and reads this as "yyyy-MM-dd HH:mm:ss" in GMT+8, e.g. "2000-01-01 08:30:00".
     */
    @ApiModelProperty(value = "响应时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone="GMT+8")

    private LocalDateTime time;

    @ApiModelProperty(value = "失败数据列表")
    private List<SendMsgDataDTO> errordata;
}
