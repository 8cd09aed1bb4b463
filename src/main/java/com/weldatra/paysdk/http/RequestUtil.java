/*
 * Logs the URL and the raw reply body at warning level, then returns the body unchanged.
 */
package com.weldatra.paysdk.http;

import com.lidroid.xutils.http.ResponseInfo;
import com.weldatra.paysdk.utils.MCLog;

public class RequestUtil {

    private static final String TAG = "RequestUtil";

    public static String getResponseAndUrl(ResponseInfo<String> response, String url) {
        MCLog.w(TAG, "url:" + url + " response:" + response.result);
        return response.result;
    }
}
