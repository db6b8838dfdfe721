package com.cydevia.cn.app.xianzhi_module.bean;

/**
 * Answer of /api/secondShop/guessYouLove: products the user may like, in the shape of the market's
 * list (XianZhiBean).
 */
public class LikeBean extends XianZhiBean {
}
