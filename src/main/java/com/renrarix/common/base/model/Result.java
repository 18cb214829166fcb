/*
 * Generic serializable response wrapper carrying a code, a message and a typed data payload.
 */
package com.renrarix.common.base.model;

import java.io.Serializable;

import lombok.Data;

/**
 * 接口响应结果
 */
@Data
public class Result<T> implements Serializable {

    private String code;

    private String msg;

    private T data;
}
