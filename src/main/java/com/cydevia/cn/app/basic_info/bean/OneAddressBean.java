package com.cydevia.cn.app.basic_info.bean;

import com.cydevia.cn.app.constant.BaseBean;

/**
 * 默认收货地址，addressId 为空表示没有默认地址
 */
public class OneAddressBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** The same address fields as a row of the address list. */
    public static class DataBean extends AddressListBean.DataBean {
    }
}
