package com.weldatra.paysdk.utils;

public class MCErrorCodeUtils {

    /**
     * The text shown for a reply code when the server sends no message of its own.
     */
    public static String getErrorMsg(int code) {
        return "请求失败，错误码：" + code;
    }
}
