package com.weldatra.paysdk.bean;

import com.weldatra.open.PayCallback;
import com.weldatra.paysdk.utils.MCLog;

import java.util.Arrays;

/**
 * Holds the pay callback that the game registers.
 */
public class MCPayModel {

    private static final String TAG = "MCPayModel";
    private static final MCPayModel INSTANCE = new MCPayModel();
    private PayCallback pck;

    public static MCPayModel Instance() {
        return INSTANCE;
    }

    public void setPck(PayCallback callback) {
        pck = callback;
    }

    /**
     * Logs the pay result and returns the game's callback, to be given the result code.
     */
    public PayCallback getPck(String code, String msg, String... extras) {
        MCLog.w(TAG, "pay result code:" + code + " msg:" + msg + " " + Arrays.toString(extras));
        return pck;
    }
}
