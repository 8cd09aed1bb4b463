/*
 * Plain holder of one game role's name, level and server name as strings; the verify-request test
 * expects a role sent without a level to hold an empty string, not null.
 */
package com.weldatra.paysdk.entity;

/**
 * A game role of a small account.
 */
public class AccountRoleInfoEntity {

    private String roleName;
    private String roleLevel;
    private String serverName;

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }
}
