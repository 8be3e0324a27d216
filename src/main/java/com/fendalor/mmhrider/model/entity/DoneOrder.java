package com.fendalor.mmhrider.model.entity;

/**
 * 完成订单（/order/distributionComplete 列表）
 */
public class DoneOrder {

    private String distributionFee;
    private ShopBean shop;
    private AddressBean address;
    private String completeTime;

    public String getDistributionFee() {
        return distributionFee;
    }

    public ShopBean getShop() {
        return shop;
    }

    public AddressBean getAddress() {
        return address;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public static class ShopBean {
        private String shopName;
        private String address;
        private String disAddress;
        private String phone;

        public String getShopName() {
            return shopName;
        }

        public String getAddress() {
            return address;
        }

        public String getDisAddress() {
            return disAddress;
        }

        public String getPhone() {
            return phone;
        }
    }

    public static class AddressBean {
        private String address;
        private String phone;

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }
    }
}
