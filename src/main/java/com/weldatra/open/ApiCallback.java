package com.weldatra.open;

public class ApiCallback {

    private static final OrderInfo ORDER = new OrderInfo();

    /**
     * The current order, shared by the game and the SDK.
     */
    public static OrderInfo order() {
        return ORDER;
    }
}
