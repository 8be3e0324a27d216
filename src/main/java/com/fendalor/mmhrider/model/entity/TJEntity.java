/*
 * One line of the earnings history. Every field is text, money included, so any totals need
 * parsing first.
 */
package com.fendalor.mmhrider.model.entity;

/**
 * 配送流水记录（/distributionDetail/list 的 records）
 */
public class TJEntity {

    /**
     * 订单编号（提现记录为空）
     */
    private String orderNum;
    /**
     * 金额：配送收入为正，提现为负
     */
    private String money;
    /**
     * 类型：配送收入、提现
     */
    private String type;
    /**
     * 时间 yyyy-MM-dd HH:mm:ss
     */
    private String createTime;

    public String getOrderNum() {
        return orderNum;
    }

    /**
     * Keeps its sign, so summing the parsed values nets income against withdrawals.
     */
    public String getMoney() {
        return money;
    }

    public String getType() {
        return type;
    }

    public String getCreateTime() {
        return createTime;
    }
}
