/*
 * Stores one role report of the game: a data type, server id, role name, level and free-form extra
 * text; the class only keeps what it is given.
 */
package com.cw.platform.core.bean;

import java.io.Serializable;

/**
 * A role report of the game (400002).
 */
public class GameRoleInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private int dataType; // SdkConstants.CollectMode
    private String serverId;
    private String roleName;
    /**
     * Kept as a String, not a number, so a level is passed on as text without parsing.
     */
    private String roleLevel;
    /**
     * Free-form text; nothing here checks its format.
     */
    private String extra;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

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

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
