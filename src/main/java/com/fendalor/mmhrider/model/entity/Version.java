/*
 * The latest-version reply as two primitive ints; missing values read as 0.
 */
package com.fendalor.mmhrider.model.entity;

/**
 * 最新版本（/version/show 返回）
 */
public class Version {

    private int code;
    private int status;

    public int getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }
}
