/*
 * Sends one POST with the given form parameters and turns the JSON reply into a message on the
 * caller's Handler. A reply with code 200 becomes a UserLogin, including its small accounts and
 * their role entries, sent with what 1. A parse error, any other code or a network failure sends
 * what 0 with a String describing it. Each post call registers a new callback on the shared
 * HttpUtils instance, and results reach the caller only if a Handler was given.
 */
package com.weldatra.paysdk.http.ydquick;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.weldatra.paysdk.entity.AccountRoleInfoEntity;
import com.weldatra.paysdk.entity.UserLogin;
import com.weldatra.paysdk.http.RequestUtil;
import com.weldatra.paysdk.utils.MCErrorCodeUtils;
import com.weldatra.paysdk.utils.MCLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YiDunQuickVerifyRequest {

    private static final String TAG = "YiDunQuickVerifyRequest";
    HttpUtils http = new HttpUtils();
    Handler mHandler;

    /**
     * A null handler leaves mHandler null, and noticeResult then drops every result without any
     * error.
     */
    public YiDunQuickVerifyRequest(Handler handler) {
        if (null != handler) {
            this.mHandler = handler;
        }
    }

    public void post(final String url, RequestParams params) {
        // Invalid input only logs a warning and returns, so the handler receives no message at all
        // for that call.
        if (TextUtils.isEmpty(url) || null == params) {
            MCLog.w(TAG, "fun#post url is null add params is null");
            return;
        }

        http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> response) {
                String responseStr = RequestUtil.getResponseAndUrl(response, url);

                JSONObject jsonObject = null;
                try {
                    // A body that is not a JSON object sends what 0 with the raw body appended to
                    // the text.
                    jsonObject = new JSONObject(responseStr);
                } catch (JSONException e) {
                    MCLog.e(TAG, "json:" + e);
                    noticeResult(0,"YiDunQuickVerifyRequestjson fail!"+responseStr);
                    return;
                }

                // optInt yields 0 when code is missing or not numeric, so such replies take the
                // error branch.
                int code = jsonObject.optInt("code");
                if (code == 200) {
                    UserLogin userLogin = new UserLogin();
                    try {
                        // getJSONObject throws when data is missing or not an object, and the
                        // catch below reports that as what 0. The fields read from data use opt
                        // methods, so absent ones become empty strings or 0 instead of failing.
                        JSONObject data = jsonObject.getJSONObject("data");
                        userLogin.setLoginStatus("1");
                        userLogin.setLoginMsg(jsonObject.optString("msg"));
                        userLogin.setAccountUserId(data.optString("user_id"));
                        userLogin.setToken(data.optString("token"));
                        userLogin.setExtra_param(data.optString("extra_param"));
                        userLogin.setAgeStatus(data.optInt("age_status", 0));
                        userLogin.setBirthday(data.optString("birthday",""));
                        userLogin.setIsOpenSmallAccount(data.optInt("is_open_small_account"));
                        userLogin.setUserName(data.optString("account", ""));
                        userLogin.setPassword(data.optString("password", ""));

                        // small_list is optional: without it the loop body never runs and an empty
                        // list is still set on userLogin.
                        JSONArray arrSmalls = data.optJSONArray("small_list");
                        List<UserLogin.SmallAccountEntity> smallAccountEntityList = new ArrayList<>();
                        for (int i = 0; arrSmalls != null && i < arrSmalls.length(); i++) {
                            JSONObject arrSmallsJSONObject = (JSONObject) arrSmalls.get(i);
                            UserLogin.SmallAccountEntity smallAccountEntity = new UserLogin.SmallAccountEntity();
                            smallAccountEntity.setSmallNickname(arrSmallsJSONObject.optString("nickname"));
                            smallAccountEntity.setSmallUserId(arrSmallsJSONObject.optString("small_id"));
                            JSONArray rolesJsonArray = arrSmallsJSONObject.optJSONArray("user_play_info_list");
                            MCLog.e(TAG,"rolesJsonArray:" + rolesJsonArray);

                            // Entries without user_play_info_list get no role list. For two small
                            // accounts where only the first has roles, both are added, but only
                            // the first receives setRolesList.
                            if (rolesJsonArray != null) {
                                List<AccountRoleInfoEntity> roleList = new ArrayList<>();
                                for (int j = 0; j < rolesJsonArray.length(); j++) {
                                    JSONObject roleObj = (JSONObject) rolesJsonArray.get(j);
                                    AccountRoleInfoEntity roleInfo = new AccountRoleInfoEntity();
                                    roleInfo.setRoleName(roleObj.optString("role_name", ""));
                                    roleInfo.setRoleLevel(roleObj.optString("role_level", ""));
                                    roleInfo.setServerName(roleObj.optString("server_name", ""));
                                    MCLog.e(TAG,"role_name:"+roleObj.optString("role_name", ""));
                                    MCLog.e(TAG,"role_level:"+roleObj.optString("role_level", ""));
                                    MCLog.e(TAG,"server_name:"+roleObj.optString("server_name", ""));
                                    roleList.add(roleInfo);
                                }
                                smallAccountEntity.setRolesList(roleList);
                            }
                            smallAccountEntityList.add(smallAccountEntity);
                        }
                        userLogin.setSmallAccountList(smallAccountEntityList);
                        // The filled UserLogin becomes the message object sent with what 1.
                        noticeResult(1, userLogin);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        noticeResult(0, "解析异常");
                    }
                } else {
                    String errorMsg = "";
                    // The server msg takes priority; only when it is empty is a text looked up
                    // from the code. For example, a reply {"code":1001} with no msg uses
                    // MCErrorCodeUtils.getErrorMsg(1001).
                    if (!TextUtils.isEmpty(jsonObject.optString("msg"))) {
                        errorMsg = jsonObject.optString("msg");
                    } else {
                        errorMsg = MCErrorCodeUtils.getErrorMsg(code);
                    }
                    MCLog.e(TAG, "msg:"+errorMsg);
                    noticeResult(0, errorMsg);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                MCLog.e(TAG, "onFailure exception code = " + error.getExceptionCode() + " message = " + msg);
                // Network and HTTP errors also report what 0, with the exception code and message
                // in the text.
                noticeResult(0, "YiDunQuickVerifyRequest失败:onFailure exception code = " + error.getExceptionCode() + " message = " + msg);
            }
        });

    }

    private void noticeResult(int arg, Object obj) {
        Message msg = new Message();
        // arg becomes what: 1 for success with a UserLogin, 0 for failure with a String.
        msg.what = arg;
        msg.obj = obj;
        if (mHandler != null) {
            mHandler.sendMessage(msg);
        }
    }
}
