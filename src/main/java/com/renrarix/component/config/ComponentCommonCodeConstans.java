package com.renrarix.component.config;

/**
 * 组件常量类
 */
public class ComponentCommonCodeConstans {

    /**
     * 公钥
     */
    public static String PUBLICKEY = "publicKey";

    /**
     * 私钥
     */
    public static String PRIVATEKEY = "privateKey";
}
