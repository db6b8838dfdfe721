/*
 * Parses the address list answer: the shared code and msg fields plus a data list of address rows.
 * The adapter reads name, contactPhone, region, detailAddress and status from each row to fill a
 * row. OneAddressBean reuses the same row type for a single address.
 */
package com.cydevia.cn.app.basic_info.bean;

import com.cydevia.cn.app.constant.BaseBean;

import java.util.List;

/**
 * 收货地址列表，status 为 1 是默认地址
 */
public class AddressListBean extends BaseBean {

    /**
     * Stays null when never set; the adapter treats a null list as zero rows.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * OneAddressBean.DataBean extends this class, so both answers carry the same address fields.
     */
    public static class DataBean {
        private String addressId;
        private String name;
        private String contactPhone;
        private String region;
        private String detailAddress;
        /**
         * An int that defaults to 0 when never set, so an unset row counts as not the default.
         */
        private int status;

        public String getAddressId() {
            return addressId;
        }

        public void setAddressId(String addressId) {
            this.addressId = addressId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
