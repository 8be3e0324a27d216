/*
 * An order from the order lists, made of its shop, its address and its goods with their counts.
 * The order and each nested bean are Serializable, because serializing an order also writes its
 * shop, address and every goods entry. There are no setters, so only reflection, as Gson in
 * MyGsonUtils uses, can fill the fields by their names.
 */
package com.fendalor.mmhrider.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 订单（抢单、待取货、待送达列表）
 */
public class DSDOrder implements Serializable {

    private int id;
    private String orderNum;
    /**
     * Kept as text, so any sum or comparison has to parse it first.
     */
    private String distributionFee;
    private ShopBean shop;
    private AddressBean address;
    /**
     * Null when absent, not empty.
     */
    private List<GoodsListBean> goodsList;

    public int getId() {
        return id;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getDistributionFee() {
        return distributionFee;
    }

    public ShopBean getShop() {
        return shop;
    }

    public AddressBean getAddress() {
        return address;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public static class ShopBean implements Serializable {
        private String shopName;
        private String address;
        private String disAddress;
        private String phone;
        /**
         * A primitive double, so a missing coordinate reads as 0.0, not null.
         */
        private double latitude;
        private double longitude;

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

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }

    public static class AddressBean implements Serializable {
        private String address;
        private String phone;
        /**
         * Also a primitive, so 0.0 stands for a missing value here too.
         */
        private double latitude;
        private double longitude;

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }

    public static class GoodsListBean implements Serializable {
        /**
         * How many of this item the order holds. A missing value reads as 0.
         */
        private int num;
        private ShopGoodsBean shopGoods;

        public int getNum() {
            return num;
        }

        public ShopGoodsBean getShopGoods() {
            return shopGoods;
        }

        /**
         * Only the goods name is read; any other JSON keys are ignored.
         */
        public static class ShopGoodsBean implements Serializable {
            private String goodsName;

            public String getGoodsName() {
                return goodsName;
            }
        }
    }
}
