/*
 * A completed order's fee, shop, address and completion time. It reuses DSDOrder's nested beans,
 * so any change to them also changes this class.
 */
package com.fendalor.mmhrider.model.entity;

/**
 * 完成订单（/order/distributionComplete 列表）; shop and address are those of DSDOrder.
 */
public class DoneOrder {

    private String distributionFee;
    private DSDOrder.ShopBean shop;
    private DSDOrder.AddressBean address;
    /**
     * Plain text, not parsed into a date here.
     */
    private String completeTime;

    public String getDistributionFee() {
        return distributionFee;
    }

    public DSDOrder.ShopBean getShop() {
        return shop;
    }

    public DSDOrder.AddressBean getAddress() {
        return address;
    }

    public String getCompleteTime() {
        return completeTime;
    }
}
