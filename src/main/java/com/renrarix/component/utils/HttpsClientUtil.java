/*
 * Sends HTTP GET requests and JSON POST requests through one shared java.net.http client and
 * returns the response body as a string. Neither method checks the status code, so an error
 * response comes back as an ordinary body. GET lets the exceptions from send propagate, while POST
 * wraps them in an IllegalStateException.
 */
package com.renrarix.component.utils;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/**
 * 短信接口http请求工具类
 */
public class HttpsClientUtil {

    /**
     * Built once and reused by both methods; a java.net.http HttpClient is immutable and can be
     * shared across threads.
     */
    private static final HttpClient CLIENT = HttpClient.newHttpClient();

    /** <blockquote>方法描述: GET请求，返回响应体</blockquote> */
    public static String httpGet(String url) throws Exception {
        return CLIENT.send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofString()).body();
    }

    /** <blockquote>方法描述: POST发送json，返回响应体</blockquote> */
    public static String doPost(String url, String json) {
        HttpRequest request = HttpRequest.newBuilder(URI.create(url)).header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(json)).build();
        try {
            return CLIENT.send(request, HttpResponse.BodyHandlers.ofString()).body();
        } catch (Exception e) {
            // Wrapping the exception means callers need no throws clause, and the cause is kept
            // for the stack trace.
            throw new IllegalStateException("短信接口请求失败", e);
        }
    }
}
