package com.cydevia.cn.app.mine_module.bean;

import com.cydevia.cn.app.constant.BaseBean;

/**
 * Answer of the seller's ship call (secondShop/confirmReceipt): code and msg only.
 */
public class SureFaHuoBean extends BaseBean {
}
