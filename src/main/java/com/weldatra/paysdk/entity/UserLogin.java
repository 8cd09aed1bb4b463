/*
 * Carries one sign-in result as plain mutable fields, with a nested list of small accounts that
 * each hold their own list of roles. No method checks or copies a value, so each getter returns
 * the very object that was set, and fields never set stay null or 0. The verify-request test
 * expects a reply with code 200 to arrive as one of these, with loginStatus "1" and an empty
 * password.
 */
package com.weldatra.paysdk.entity;

import java.util.List;

/**
 * A login result handed to the game.
 */
public class UserLogin {

    /**
     * A string, not a boolean; the verify-request test expects "1" after a successful sign-in.
     */
    private String loginStatus;
    private String loginMsg;
    private String accountUserId;
    private String token;
    private String extra_param;
    /**
     * The two int fields read 0 when never set, while the string fields stay null.
     */
    private int ageStatus;
    private String birthday;
    /**
     * An int flag; the test reply that carries small accounts sends is_open_small_account as 1.
     */
    private int isOpenSmallAccount;
    private String userName;
    private String password;
    /**
     * Null until set; the test expects one entry per element of the reply's small_list, in the
     * same order.
     */
    private List<SmallAccountEntity> smallAccountList;

    public String getLoginStatus() {
        return loginStatus;
    }

    public void setLoginStatus(String loginStatus) {
        this.loginStatus = loginStatus;
    }

    public String getLoginMsg() {
        return loginMsg;
    }

    public void setLoginMsg(String loginMsg) {
        this.loginMsg = loginMsg;
    }

    public String getAccountUserId() {
        return accountUserId;
    }

    public void setAccountUserId(String accountUserId) {
        this.accountUserId = accountUserId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getExtra_param() {
        return extra_param;
    }

    public void setExtra_param(String extra_param) {
        this.extra_param = extra_param;
    }

    public int getAgeStatus() {
        return ageStatus;
    }

    public void setAgeStatus(int ageStatus) {
        this.ageStatus = ageStatus;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getIsOpenSmallAccount() {
        return isOpenSmallAccount;
    }

    public void setIsOpenSmallAccount(int isOpenSmallAccount) {
        this.isOpenSmallAccount = isOpenSmallAccount;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public List<SmallAccountEntity> getSmallAccountList() {
        return smallAccountList;
    }

    public void setSmallAccountList(List<SmallAccountEntity> smallAccountList) {
        this.smallAccountList = smallAccountList;
    }

    /**
     * A small account under the login, with its game roles.
     */
    public static class SmallAccountEntity {

        private String smallNickname;
        private String smallUserId;
        /**
         * Null when the reply gives a small account no user_play_info_list, as the verify-request
         * test expects for its second account.
         */
        private List<AccountRoleInfoEntity> rolesList;

        public String getSmallNickname() {
            return smallNickname;
        }

        public void setSmallNickname(String smallNickname) {
            this.smallNickname = smallNickname;
        }

        public String getSmallUserId() {
            return smallUserId;
        }

        public void setSmallUserId(String smallUserId) {
            this.smallUserId = smallUserId;
        }

        public List<AccountRoleInfoEntity> getRolesList() {
            return rolesList;
        }

        public void setRolesList(List<AccountRoleInfoEntity> rolesList) {
            this.rolesList = rolesList;
        }
    }
}
