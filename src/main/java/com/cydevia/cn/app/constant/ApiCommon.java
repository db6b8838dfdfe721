/*
 * Holds the app's fixed strings in one place: relative backend endpoint paths, a few absolute
 * web-page URLs, and plain key strings that are not paths. Endpoint paths start with "/" and end
 * with "?", and BASE_URL has no trailing slash. Joining BASE_URL, a path and an encoded query
 * string therefore gives a full request URL with no extra separators. Every member is a public
 * static final String set from a literal, so each is a compile-time constant that Java copies into
 * the classes that read it. Editing a value means recompiling those callers, not only this class.
 */
package com.cydevia.cn.app.constant;

/**
 * The class has only static constants and no explicit constructor, so the compiler supplies a
 * public no-argument one. Nothing here needs an instance; members are read as ApiCommon.NAME.
 */
public class ApiCommon {
    /**
     * The trailing "?" is part of the value, so a caller appends "key=value&key2=value2" directly.
     * Adding another "?" when building the query would put it inside the first parameter's name.
     */
    public static final String LIFE_BRANDSHOW = "/api/shop/life/brandShow?";     // 首页 人像展示数据
    /**
     * A hash-route fragment rather than an API path. Its trailing slash lets an identifier be
     * appended straight after it.
     */
    public static final String PAIXIANMA = "/#/promotion/";     //推广页路径
    public  static final String BASE_URL="https://api.service.example";       //正式环境
    /**
     * Already absolute, with scheme, host and hash route, so it is used as it stands and not
     * joined to BASE_URL.
     */
    public static final String HUAKUAI_URL = "https://h5.service.example/#/sliding";     //滑块验证页面
    /**
     * Equals this class's root package "com.cydevia.cn.app" followed by ".provider". It is a plain
     * string with no leading "/" or trailing "?", unlike the endpoints.
     */
    public static final String FILEPROVIDER = "com.cydevia.cn.app.provider";
    /*************** 登录 ********************/
    public static final String SUCCESSCODE = "200";
    /**
     * Like SUCCESSCODE above, the value is a String, not an int, so checks must compare strings
     * with equals. An integer 2 will never equal it.
     */
    public static final String ANDROID = "2";    //安卓平台标识
    //失败信息
    public static final String ERROR_NET_MSG = "网络异常，请稍后再试";
    public static final String LOGIN = "/api/anon/login?";    //密码登录
    public static final String REGISTER_API = "/api/anon/register?";    //注册
    public static final String GETAUTHCODE = "/api/anon/sendPhoneCode?";     //获取手机验证码
    public static final String LOOKBACK_PASSWORD = "/api/anon/updatePwdForget?";     //找回密码

    /*************** 宗旨和首页列表 ********************/
    public static final String COMMON_NOTICE = "/api/anon/basic/getNoticeList?";     //公告
    public static final String GETTEAMDESCLIST = "/api/anon/basic/getTeamDescList?";     //获取团队列表
    public static final String HOME_DATA = "/api/anon/basic/getHomePage?";     //首页内容
    public static final String XIANZHI_GOOD_CLASSIFY = "/api/anon/basic/secondProductType?";     //闲置分类
    public static final String XIANZHI_GOOD_LIST = "/api/anon/basic/homeList?";     //闲置列表
    /**
     * Its path is under "/api/secondShop/", while its neighbours use "/api/anon/basic/", so the
     * section heading does not imply one shared prefix.
     */
    public static final String XIANZHI_LIKE_DATA = "/api/secondShop/guessYouLove?";     //猜你喜欢


    /*************** 个人信息 ********************/
    public static final String USER_INFO = "/api/cust/getCustInfo?";   //获取用户信息
    public static final String EXPERT_AWART_DATA = "/api/cust/getLevelList?";   //获取升级奖励数据
    public static final String UPLOAD_HEAD_ICON = "/api/cust/uploadAvatar?";   //上传头像
    public static final String INVITE_FRIEND = "portal/user/zxing?";    //邀请好友
    public static final String RECVPOINTSPOOL = "/api/cust/recvPointsPool?";      //领取奖券

    public static final String UPLOAD_FILE_NICK = "/api/cust/updateUserInfo?";   //修改昵称
    public static final String EDIT_LOGIN_PASSWORD = "/api/cust/updateLoginPwd?";   //修改登录密码
    public static final String EDIT_DEAL_PASSWORD = "/api/cust/updatePayPwd?";   //修改交易密码
    public static final String SHOPKEEPER_AUTH = "/api/auth/businessAuth?";   //商家审核
    /**
     * This value and the similar lowercase or uppercase values that follow hold no "/" or "?".
     * They are key or tag strings rather than endpoint paths and are not joined to BASE_URL.
     */
    public static final String PRIMARYAUTHSTATUS = "primaryauthstatus";   //初级认证状态
    public static final String MYTEAMDATA = "/api/cust/getTeam?";   //我的团队
    public static final String GET_EXPERT_AWART_DATA = "/api/cust/recordLevelReward?";   //领奖励
    public static final String GET_TELEPHONERECHARGELIST = "/api/shop/telephoneRechargeList?"; //充值列表
    public static final String MERCHANTCENTER = "/api/secondShop/merchantCenter?"; //商家中心
    public static final String NOTICELIST = "noticelist"; //消息列表上的数据
    /**
     * The value equals the field's own name. Renaming the field leaves the string unchanged; only
     * editing the literal changes what code comparing against it sees.
     */
    public static final String MINE_DATA = "MINE_DATA"; //我的页面数据
    public static final String BOUTSELLERINFO = "/api/secondShop/aboutSellerInfo?"; //商家信息
    public static final String TOFACE_SHIBIE = "TOFACE_SHIBIE"; //跳转到人脸识别
    public static final String OFFICIAL_WCHAT = "official_wchat"; //官方微信
    public static final String DELETE_ADDRESS = "DELETE_ADDRESS"; //删除地址
    public static final String REALNAME_RENZHENG_LABEL = "realname_renzheng_label"; //实名认证label
    public static final String ADVERTLIST = "advertList"; //图片
    public static final String TODAYTASKLIST = "todayTaskList"; //最近任务
    public static final String ADDRESS = "address"; //地址
    public static final String ACCOUNT = "account"; //账户名称
    /**
     * ALIPAY_DATA, API_PAY_ALIPAYCREATEORDERINFO and XIANZHI_ALIPY_DATA hold the same path. Code
     * using any of them reaches the same endpoint, but editing one leaves the others as they were.
     */
    public static final String ALIPAY_DATA = "/api/pay/alipayCreateOrderInfo?"; //支付宝支付
    public static final String API_PAY_ALIPAYCREATEORDERINFO = "/api/pay/alipayCreateOrderInfo?"; //支付宝支付
    /**
     * Its last segment is alipayCreateWapForm, not alipayCreateOrderInfo, so it is a separate
     * endpoint from the two above despite sharing their comment.
     */
    public static final String ALIPAY_HTML_API = "/api/pay/alipayCreateWapForm?"; //支付宝支付

    /*************** 实名认证 ********************/
    public static final String REALNAME_AUTHENTICATION = "/api/auth/getAuthList?";   //获取认证项列表
    public static final String GETPAYAUTHENTICATION_API = "/api/cust/getAuthPayStatus?";   //获取支付宝认证状态
    public static final String REAL_NAME_SHARE_RENZHENG = "/api/auth/shareAndHighAuth?";   //上传头像到本地并分享到朋友圈后调用
    public static final String AUTH_VALIDIDNO = "/api/auth/validIdNo?";   //校验身份证号码
    /**
     * Declared in the real-name section, but its path uses the "/api/anon/basic/" prefix shared
     * with the home-list calls.
     */
    public static final String BASIC_GETSHOPPRODUCTLIST = "/api/anon/basic/getGoodsList?"; //商品列表

    /*************** 地址列表 ********************/
    public static final String GETADDRESSLIST = "/api/shop/getAddressList?";   //获取地址列表
    public static final String SAVEORUPDATEADDRESS = "/api/shop/saveOrUpdateAddress?";   //保存或更新地址
    public static final String API_SHOP_DELADDRESS = "/api/shop/delAddress?";   //删除地址

    /*************** 层级跃迁维持页 ********************/
    public static final String LEVEL_VERIFYLEVEL = "/api/level/verifyLevel?";   //检查层级是否符合要求
    /**
     * Under "/api/level/" like its neighbours, while SWEET_DETAIL just below is under
     * "/api/cust/". Grouping here follows the screen, not the path prefix.
     */
    public static final String DARE_UPGRADE_DATA = "/api/level/receiveAward?";   //勇闯领取数据接口
    public static final String SWEET_DETAIL = "/api/cust/getEquipProfitRecord?";   //任务收益详情接口
    public static final String EXCHANGESCROLL = "/api/scroll/exchangeScroll?";   //兑换锦囊接口
    public static final String GETLEVELLIST = "/api/level/getLevelList?";   //获取层级列表
    public static final String GETSCROLLLIST = "/api/scroll/getScrollList?";   //获取锦囊列表


    /* * **************锦囊********************/
    public static final String TASK_SCROLL = "/api/equipment/getEquipList?";   //锦囊
    /**
     * Its path uses the "/api/drawLottery/" prefix of the lottery calls declared further down,
     * though it is placed in this section.
     */
    public static final String API_DRAWLOTTERY_GETUSERPOINTSINFO = "/api/drawLottery/getUserPointsInfo?";   //剩余兑换奖券

        /* * **************锤子任务********************/
    public static final String TASK_DOING_DATA = "/api/cust/completeTask?";   //完成任务
    /**
     * EXCHANGESCROLL uses "/api/scroll/exchangeScroll" and this one uses
     * "/api/equipment/convertEquip". They are different endpoints even though their comments read
     * alike.
     */
    public static final String DUIHUAN_TASK_SCROLL = "/api/equipment/convertEquip?";   //兑换锦囊
    /**
     * A status tag, not a path. Code matching it must use the exact lowercase value.
     */
    public static final String TASK_SUCCESS = "task_success";   //兑换成功状态

    /*************** 任务 ********************/
    public static final String API_TASK_GETHOMETASKLIST = "/api/task/getHomeTaskList?";   //首页任务列表
    public static final String API_TASK_GETTASKLIST = "/api/task/getTaskList?";   //任务列表
    public static final String API_TASK_GETTASKDETAIL = "/api/task/getTaskDetail?";   //任务详情
    public static final String API_TASK_PUBLISHTASK = "/api/task/publishTask?";   //发布任务
    public static final String API_TASK_CANCELTASK = "/api/task/cancelTask?";   //取消任务
    public static final String API_TASK_REFRESH = "/api/task/refresh?";   //刷新任务
    public static final String API_TASK_TOP = "/api/task/top?";   //置顶任务
    public static final String API_TASK_WALLETPAY = "/api/task/walletPay?";   //钱包支付
    public static final String API_TASKORDER_APPLY = "/api/taskOrder/apply?";   //报名任务
    public static final String API_TASKORDER_CANCELORDER = "/api/taskOrder/cancelOrder?";   //取消任务订单
    public static final String API_TASKORDER_CHECKORDER = "/api/taskOrder/checkOrder?";   //审核任务订单
    public static final String API_TASKORDER_COMPLAINT = "/api/taskOrder/complaint?";   //任务订单申诉
    public static final String API_TASKORDER_GETBLOCKINFOLIST = "/api/taskOrder/getBlockInfoList?";   //获取任务订单信息块列表
    public static final String API_TASKORDER_GETTASKORDERLIST = "/api/taskOrder/getTaskOrderList?";   //任务订单列表
    public static final String API_TASKORDER_SUBMITORDER = "/api/taskOrder/submitOrder?";   //提交任务订单
    /**
     * Its name drops the underscore after API used by its neighbours, so searching for
     * "API_TASKORDER_" will not find it.
     */
    public static final String APITASKORDER_UPLOADVOUCHER = "/api/taskOrder/uploadVoucher?";   //上传任务凭证


    /* * **************资金明细********************/
    public static final String SIGN_STATUS_DATA = "/api/cust/toSign?";   //签到状态数据
    /**
     * SHOW_NOTICE_DIALOG_TIME and SHOP_SWEET_FINISH are key strings with no "/" or "?", although
     * this section otherwise lists an endpoint.
     */
    public static final String SHOW_NOTICE_DIALOG_TIME = "show_notice_dialog_time";   //上次显示公告dialog时间
    public static final String SHOP_SWEET_FINISH = "shop_sweet_finish";

    /*************** 账户 ********************/
    public static final String API_CUST_SIGN = "/api/cust/sign?";   //签到
    public static final String API_CUST_GETWALLETAMT = "/api/cust/getWalletAmt?";   //获取钱包余额
    public static final String API_CUST_GETAMTRECORDLIST = "/api/cust/getAmtRecordList?";   //资金记录列表
    public static final String API_CUST_CASHWITHDRAWAL = "/api/cust/cashWithdrawal?";   //提现
    public static final String GETCITYPARTNERTRADEBONUS = "/api/cust/getCityPartnerTradeBonus?";   //城市合伙人交易分红
    public static final String API_ACCOUNT_CITYMONEYBONUS = "/api/account/cityMoneyBonus?";   //城市资金分红
    public static final String API_ACCOUNT_CITYNODEBONUS = "/api/account/cityNodeBonus?";   //城市节点分红
    public static final String API_ACCOUNT_COUPONLIST = "/api/account/couponList?";   //优惠券列表
    public static final String API_ACCOUNT_GETUNUSEDCOUPONLIST = "/api/account/getUnusedCouponList?";   //未使用优惠券列表
    public static final String API_ACCOUNT_GETUSEDCOUPONLIST = "/api/account/getUsedCouponList?";   //已使用优惠券列表
    public static final String API_ACCOUNT_GETBOSSINFO = "/api/account/getBossInfo?";   //获取老板信息
    public static final String API_ACCOUNT_OPENBOSS = "/api/account/openBoss?";   //开通老板

    /* * **************版本升级********************/
    public static final String VERSION_UPGRADE = "/api/anon/app/getNewVersion?";   //版本升级

    /* * **************闲置发布********************/
    public static final String COMPLAIN_LABEL = "complain_label";   //客诉
    public static final String XIANZHI_ALIPY_DATA = "/api/pay/alipayCreateOrderInfo?";   //闲置支付宝支付
    /**
     * The name and value differ ("notice_dialog_show_num"), so search for the value when tracing
     * where it is read.
     */
    public static final String NOTICE_SHOW_NUM = "notice_dialog_show_num";   //公告dialog显示次数

    /* * **************购物开始********************/
    public static final String TUIGUANGSUCAI = "/api/anon/basic/getNoticeList?";   //渠道推广素材
    public static final String NOTICE_DIALOG_DATA = "/api/anon/basic/getPopupNotice?";   //公告dialog
    public static final String GETPROFITRECORD = "/api/cust/getProfitRecord?";   //获取收益记录
    public static final String BINDALIPAYCODE = "/api/index/bindAlipayCode?";   //绑定支付宝
    public static final String CLEARREALAUTHENTICATION = "/api/index/clearRealAuthentication?";   //清除实名认证
    public static final String GETBINDUSERINFODATA = "/api/index/getBindUserInfo?";   //获取绑定几个人的数据
    public static final String GETCITYPARTNERINFO = "/api/index/getCityPartnerInfo?";   //购物界面城市合伙人信息
    public static final String HUMAN_VERIFICATION = "/api/anon/h5/afsVerify?";   //人机验证
    public static final String USER_MODILE = "user_modile";
    public static final String API_ACCOUNT_EXCHANGECOUPON = "/api/account/exchangeCoupon?";   //优惠券兑换
    public static final String ACTIVEGOODSLIST = "/api/shop/activeGoodsList?";   //兑换
    public static final String PURCHASEACTIVEGOODS = "/api/shop/purchaseActiveGoods?";   //兑换确认

    public static final String SHOP_PURCHASEGOODS = "/api/shop/purchaseGoods?";   //购买锦囊等商品
    public static final String TRADE_COMPLAINT = "/api/trade/complaint?";   //提供交易申诉
    public static final String CITY_NAME = "city_name";   //城市名称
    public static final String WCHAT_APPID = "YOUR_WECHAT_APP_ID";


    /*************** 购物 ********************/
    public static final String SHOP_GETGOODSCALC = "/api/shop/getGoodsCalc?";      //逛吃部分接口
    public static final String SHOP_GETADDRESS = "/api/shop/getAddress?";      //收货地址
    public static final String SHOP_CONFIRM = "/api/shop/confirm?";      //逛吃交易
    public static final String SHOP_ORDER_LIST = "/api/shop/tradeList?";      //逛吃订单列表
    public static final String SHOP_PRODUCTCONSUME = "/api/shop/productConsume?";      //逛吃商品消费
    public static final String GT_GOOD_DETAIL = "/api/shop/getGoodsDetail?";      //商品详情
    /**
     * USERID, TOKENID, LOGINSTATUS and APPKEY are key strings, not paths. LOGINSTATUS keeps an
     * uppercase L, so a lookup that changes the case will not match.
     */
    public static final String USERID = "userId";// userId
    public static final String TOKENID = "tokenId";
    public static final String LOGINSTATUS = "LoginStatus";// 登录状态
    public static final String APPKEY = "appKey";// appKey
    /*************** 发布闲置 ********************/
    public static final String XIANZHI_GOOD_COMMIT_ORDER = "/api/secondShop/submitOrder?";      //提交闲置订单
    public static final String XIANZHI_GOOD_DETAIL = "/api/secondShop/productDetailInfo?";      //闲置详情
    public static final String SHOP_PUBLISHPRODUCT = "/api/secondShop/publish?";      //发布商品
    public static final String SECONDSHOP_PRODUCTLIST = "/api/secondShop/productList?";      //商品列表
    public static final String SECONDSHOPCOMPLAINT = "/api/secondShop/complaint?";      //客诉


    /*************** 仓库 ********************/
    public static final String SECONDSHOPCONFIRM = "/api/secondShop/confirm?";      //确认闲置交易
    public static final String SECONDSHOP_CONFIRMRECEIPT = "/api/secondShop/confirmReceipt?";      //确认闲置收货
    public static final String SECONDSHOP_ORDERLIST = "/api/secondShop/orderList?";      //闲置交易
    public static final String SECONDSHOP_UPPERORDOWN = "/api/secondShop/upperOrDown?";      //上下架

    /*************** 兑换中心 ********************/
    public static final String API_PRIZE_GETPRIZELIST = "/api/prize/getPrizeList?"; //获取奖品列表
    /**
     * The name keeps the API_PRIZE_ prefix, but the path is under "/api/drawLottery/", not
     * "/api/prize/".
     */
    public static final String API_PRIZE_GETRECORDINFOLIST = "/api/drawLottery/getRecordInfoList?";      //获取用户中奖信息列表
    public static final String API_PRIZE_RECEIVEPRIZE = "/api/prize/receivePrize?"; //领取奖励
    public static final String API_DRAWLOTTERY_EXCHANGELUCKDRAW = "/api/drawLottery/exchangeLuckDraw?"; //兑换抽奖
    public static final String API_DRAWLOTTERY_GETPRIZESITEM = "/api/drawLottery/getPrizesItem?"; //获取奖品项
    public static final String API_DRAWLOTTERY_POINTSEXCHANGE = "/api/drawLottery/pointsExchange?"; //积分兑换
    public static final String API_DRAWLOTTERY_STARTLUCKDRAW = "/api/drawLottery/startLuckDraw?"; //开始抽奖


    /**
     * Declared outside both nearby sections. Its path is under "/api/cust/", like RECVPOINTSPOOL.
     */
    public static final String GETPOINTSPOOLINFO = "/api/cust/getPointsPoolInfo?"; //获取奖池信息

    /*************** tabbar ********************/
    public static final String TRANDING_CENTER_HEAD_DATA = "/api/trade/getOrderStatistics?"; //获取订单统计情况
    public static final String TRANDING_LIST_DATA = "/api/trade/getOrderList?"; //获取订单列表
    public static final String PUBLISHBUY = "/api/trade/publishBuy?"; //发布求购信息
    public static final String SELLOUTDETAIL = "/api/trade/getSellOutDetail?"; //获取出售信息
    public static final String SENDSELLOUTMSGVERCODE = "/api/trade/sendSellOutMsgVerCode?"; //获取出售验证码
    public static final String SELLOUTCONFIRM = "/api/trade/sellOutConfirm?"; //确认出售
    /**
     * Both upload paths sit under "/api/anon/". UPLOADTRADEVOUCHER ends in "uploadPhoto", while
     * API_ANON_UPLOAD_MULTI adds a "/multi" segment after "/upload".
     */
    public static final String UPLOADTRADEVOUCHER = "/api/anon/uploadPhoto?"; //上传支付凭证
    public static final String API_ANON_UPLOAD_MULTI = "/api/anon/upload/multi?"; //上传多个文件
    public static final String TRADECONFIRMPAY = "/api/trade/confirmPay?"; //确认支付
    public static final String TRADE_GETTRADEORDERLIST = "/api/trade/getTradeOrderList?"; //订单列表
    public static final String TRADE_GETTRADEDETAIL = "/api/trade/getTradeDetail?"; //出售详情
    public static final String TRADE_CONFIRMRECIVE = "/api/trade/confirmRecive?"; //确认收款完成交易
    /**
     * The name keeps the TRADE_ prefix, but the path points under "/api/secondShop/", not
     * "/api/trade/" like the rest of this section.
     */
    public static final String TRADE_CANCELORDER = "/api/secondShop/cancelSecondOrder?"; //取消二手订单

    /*************** 人脸识别********************/
    public static final String AUTH_VERIFYFACE = "/api/auth/identification?";      //人脸识别
    /**
     * A key string like those above, not a path. AUTH_VERIFYFACE is the only endpoint in this
     * section.
     */
    public static final String FACE_NUM_THREE = "face_num_three";      //人脸识别次数
}
