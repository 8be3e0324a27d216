/*
 * The login result: token, numeric id and phone. The phone alone has a setter, so it can be
 * changed after parsing.
 */
package com.fendalor.mmhrider.model.entity;

/**
 * 登录用户（/distributionUser/login 返回）
 */
public class UserInfo {

    private String access_token;
    private int access_id;
    private String phone;

    public String getAccess_token() {
        return access_token;
    }

    public int getAccess_id() {
        return access_id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
