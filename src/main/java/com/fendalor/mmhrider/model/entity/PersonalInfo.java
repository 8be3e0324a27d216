/*
 * The rider's profile: name, phone, gender, age, ID number and balance. It has only getters, so
 * only reflection can fill it.
 */
package com.fendalor.mmhrider.model.entity;

/**
 * 骑手资料（/distributionUser/getInfo 返回）
 */
public class PersonalInfo {

    private String name;
    private String phone;
    /**
     * "1" 男，"0" 女
     */
    private String gender;
    /**
     * Kept as text, like gender.
     */
    private String age;
    private String idCardNo;
    /**
     * 余额
     */
    private double account;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getGender() {
        return gender;
    }

    public String getAge() {
        return age;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public double getAccount() {
        return account;
    }
}
