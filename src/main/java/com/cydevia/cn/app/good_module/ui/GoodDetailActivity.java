/*
 * Shows one second-hand product's detail page. onCreate makes the large image square, reads the
 * product id from the launching Intent and starts two signed POST requests, one for the product
 * detail and one for the recommendation list. The detail callback fills the views and stores
 * price, title, first picture and seller fields, then starts the seller request, which needs the
 * seller user id that only the detail response supplies. The click handler later passes those
 * stored fields to the shop and order screens, so they carry real values only after the detail
 * request has succeeded.
 */
package com.cydevia.cn.app.good_module.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cydevia.cn.app.R;
import com.cydevia.cn.app.app_manage.MyApplication;
import com.cydevia.cn.app.base_activity.BaseWhiteTitleActivity;
import com.cydevia.cn.app.custom_view.CircleImageView;
import com.cydevia.cn.app.item_space.LikeSpaceItem;
import com.cydevia.cn.app.myokhttputils.response.JsonResponseHandler;
import com.cydevia.cn.app.port_inner.OnItemClick;
import com.cydevia.cn.app.sign_util.ParamUtil;
import com.cydevia.cn.app.util.ClickUtil;
import com.cydevia.cn.app.util.DensityUtils;
import com.cydevia.cn.app.util.GsonUtil;
import com.cydevia.cn.app.util.NetUtil;
import com.cydevia.cn.app.util.PreferUtils;
import com.cydevia.cn.app.util.ToastUtils;
import com.cydevia.cn.app.xianzhi_module.adapter.XinZhiLikeAdapter;
import com.cydevia.cn.app.xianzhi_module.bean.LikeBean;
import com.cydevia.cn.app.xianzhi_module.bean.SellShopBean;
import com.cydevia.cn.app.xianzhi_module.bean.XianZhiGoodDetailBean;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public class GoodDetailActivity extends BaseWhiteTitleActivity {
    @BindView(R.id.userIconOne)
    CircleImageView userIconOne;
    @BindView(R.id.tvNickNameOne)
    TextView tvNickNameOne;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvGt)
    TextView tvGt;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivBig)
    RoundedImageView ivBig;
    @BindView(R.id.userIconTwo)
    CircleImageView userIconTwo;
    @BindView(R.id.tvNickNameTwo)
    TextView tvNickNameTwo;
    @BindView(R.id.maijiaLevel)
    TextView maijiaLevel;
    @BindView(R.id.llothershopcentry)
    LinearLayout llothershopcentry;
    @BindView(R.id.baobei)
    TextView baobei;
    @BindView(R.id.totalJiaoyi)
    TextView totalJiaoyi;
    @BindView(R.id.tuikuan)
    TextView tuikuan;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.shoppingButton)
    TextView shoppingButton;
    @BindView(R.id.buyButton)
    TextView buyButton;
    @BindView(R.id.viewline)
    View viewline;

    /**
     * Side length in pixels of the square main image: the screen width minus 30dp converted by
     * DensityUtils, e.g. a 1080px screen with a 90px margin gives 990.
     */
    private int width;
    /**
     * Holds the launching Intent during onCreate and is then overwritten by onClick with each
     * outgoing Intent.
     */
    private Intent intent;
    /**
     * productId starts from the launch extra and is replaced by the id in the detail response; the
     * two seller fields stay null until that response succeeds.
     */
    private String productId,sellerAvatar,sellerUserId;
    /**
     * Copied from the detail response and forwarded to the order screen; enableGt equal to "1"
     * turns on the GT price display.
     */
    private String price,gtPrice,title,pictures,enableGt,gtServiceFee;
    /**
     * Recommendation items from the last successful response; the adapter and its item click
     * listener both index into this same list.
     */
    private List<LikeBean.DataBean.ListBean> likeList;


    @Override
    public int getContainerView() {
        // Layout resource for this screen, handed to the base activity.
        return R.layout.gooddetailactivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler; it must run before ivBig is touched
        // below.
        ButterKnife.bind(this);

        width=getResources().getDisplayMetrics().widthPixels- DensityUtils.dip2px(getApplicationContext(),30);
        // Setting the height equal to the computed width makes the image square.
        ViewGroup.LayoutParams lp=ivBig.getLayoutParams();
        lp.height=width;
        ivBig.setLayoutParams(lp);

        intent=getIntent();
        // If the extra is absent this is null and is sent as-is in the detail request.
        productId=intent.getStringExtra("productId");

        // The two requests are independent and may complete in either order; the seller request is
        // started later, from the detail callback.
        getGoodDetail();
        getLikeData();
    }

    private void getLikeData() {
        // The map is left empty, so this request carries no item-specific parameter; the same map
        // feeds both the query string and the signature.
        LinkedHashMap<String,String> maps=new LinkedHashMap<>();
        String param= ParamUtil.getMapParam(maps,getApplicationContext());
        String sign=ParamUtil.getCommonParamSign(maps,getApplicationContext());

        MyApplication.getInstance().getMyOkHttp().post()
                .url("https://api.shop.example/api/secondShop/guessYouLove?"+param)
                .addHeader("userId", PreferUtils.getString(getApplicationContext(),"userId"))
                .addHeader("tokenId",PreferUtils.getString(getApplicationContext(),"tokenId"))
                .addHeader("sign",sign)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);

                        // The server result code is compared as the string "200"; any other code
                        // shows the server's message and leaves the grid unbuilt.
                        LikeBean likeBean= GsonUtil.GsonToBean(response.toString(),LikeBean.class);
                        if (likeBean.getCode().equals("200")){// 返回成功
                            likeList=likeBean.getData().getList();
                            initLikeListView();
                        }else{
                            ToastUtils.showBackgroudCenterToast(getApplicationContext(),likeBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // Transport failures only show a generic toast; nothing is retried.
                        ToastUtils.showToast(getApplicationContext(),"网络异常，请稍后再试");
                    }
                });
    }

    // 获取卖家相关数据
    private void getSellData(){
        LinkedHashMap<String,String> maps=new LinkedHashMap<>();
        // sellerUserId is set by the detail callback, which is the only caller of this method.
        maps.put("sellerUserId",sellerUserId);
        String param= ParamUtil.getMapParam(maps,getApplicationContext());
        String sign=ParamUtil.getCommonParamSign(maps,getApplicationContext());

        MyApplication.getInstance().getMyOkHttp().post()
                .url("https://api.shop.example/api/secondShop/aboutSellerInfo?"+param)
                .addHeader("userId", PreferUtils.getString(getApplicationContext(),"userId"))
                .addHeader("tokenId",PreferUtils.getString(getApplicationContext(),"tokenId"))
                .addHeader("sign",sign)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);

                        SellShopBean sellShopBean=GsonUtil.GsonToBean(response.toString(),SellShopBean.class);
                        if(sellShopBean.getCode().equals("200")){// 返回成功
                            SellShopBean.DataBean dataBean=sellShopBean.getData();
                            String vipType=dataBean.getVipStatus();// 为vip 为等级标签
                            baobei.setText(dataBean.getOnSale());
                            totalJiaoyi.setText(dataBean.getTotalTrade());
                            tuikuan.setText(dataBean.getApplyRefund());

                            // Only vipStatus "1" shows the level label; every other value hides
                            // it.
                            if(vipType.equals("1")){
                                maijiaLevel.setVisibility(View.VISIBLE);
                            }else{
                                maijiaLevel.setVisibility(View.GONE);
                            }

                        }else{
                            ToastUtils.showBackgroudCenterToast(getApplicationContext(),sellShopBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showToast(getApplicationContext(),"网络异常，请稍后再试");
                    }
                });
    }

    // 获取详情
    private void getGoodDetail(){
        LinkedHashMap<String,String> maps=new LinkedHashMap<>();
        // The id from the launch Intent, which also goes into the signature.
        maps.put("productId",productId);
        String param= ParamUtil.getMapParam(maps,getApplicationContext());
        String sign=ParamUtil.getCommonParamSign(maps,getApplicationContext());

        MyApplication.getInstance().getMyOkHttp().post()
                .url("https://api.shop.example/api/secondShop/productDetailInfo?"+param)
                .addHeader("userId", PreferUtils.getString(getApplicationContext(),"userId"))
                .addHeader("tokenId",PreferUtils.getString(getApplicationContext(),"tokenId"))
                .addHeader("sign",sign)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);

                        XianZhiGoodDetailBean detailBean=GsonUtil.GsonToBean(response.toString(),XianZhiGoodDetailBean.class);
                        if(detailBean.getCode().equals("200")){// 返回数据成功
                            XianZhiGoodDetailBean.DataBean dataBean=detailBean.getData();

                            // From here on the server's product id is used for navigation and
                            // ordering.
                            productId=dataBean.getProductId();
                            price=dataBean.getPrice();
                            gtPrice=dataBean.getGtPrice();
                            title=dataBean.getTitle();
                            // Pictures arrive comma-joined; the first one is shown and handed on.
                            pictures=dataBean.getPictures().split(",")[0];
                            enableGt=dataBean.getEnableGt();
                            sellerAvatar=dataBean.getSellerAvatar();
                            sellerUserId=dataBean.getSellerUserId();
                            gtServiceFee=dataBean.getGtServiceFee();

                            String sellerNickName=dataBean.getSellerNickName();
                            Glide.with(getApplicationContext()).load(sellerAvatar).into(userIconOne);
                            Glide.with(getApplicationContext()).load(sellerAvatar).into(userIconTwo);

                            tvNickNameOne.setText(sellerNickName);
                            tvNickNameTwo.setText(sellerNickName);

                            // Publish time and city are joined around the fixed text between them.
                            tvTime.setText(dataBean.getPublishTimeStr()+"发布于"+dataBean.getCity());
                            tvTitle.setText(title);
                            // The price string is shown unchanged after a yuan sign, e.g. "99"
                            // becomes "¥99".
                            tvMoney.setText("¥"+price);

                            // With enableGt "1" and gtPrice "50", tvGt shows "50GT" and the
                            // divider is visible; otherwise the text is cleared and the divider
                            // removed.
                            if(enableGt.equals("1")){
                                tvGt.setText(gtPrice+"GT");
                                viewline.setVisibility(View.VISIBLE);
                            }else{
                                viewline.setVisibility(View.GONE);
                                tvGt.setText("");
                            }

                            Glide.with(getApplicationContext()).load(pictures).into(ivBig);
                            tvDetail.setText(dataBean.getDesc());

                            // Started only now because sellerUserId comes from this response.
                            getSellData();
                        }else{
                            ToastUtils.showBackgroudCenterToast(getApplicationContext(),detailBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showToast(getApplicationContext(),"网络异常，请稍后再试");
                    }
                });
    }

    // 猜你喜欢
    private void initLikeListView(){
        recyclerview.setHasFixedSize(true);
        // Two-column grid with 10dp spacing between items.
        recyclerview.setLayoutManager(new GridLayoutManager(getApplicationContext(),2));
        recyclerview.addItemDecoration(new LikeSpaceItem(DensityUtils.dip2px(getApplicationContext(),10)));

        XinZhiLikeAdapter likeAdapter=new XinZhiLikeAdapter(getApplicationContext(),likeList);
        recyclerview.setAdapter(likeAdapter);
        likeAdapter.setOnClickListener(new OnItemClick() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // Navigation happens only when ClickUtil.isFastClick() returns true, which limits
                // repeated taps.
                if (ClickUtil.isFastClick()){
                    // Opens a new instance of this same activity for the tapped item, stacked on
                    // top of the current one.
                    Intent intent=new Intent(getApplicationContext(),GoodDetailActivity.class);
                    intent.putExtra("productId",likeList.get(position).getProductId());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * One handler serves all three views; it branches on the clicked view's id.
     */
    @OnClick({R.id.llothershopcentry, R.id.shoppingButton, R.id.buyButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llothershopcentry: // 点击他人店铺
                if(ClickUtil.isFastClick()){
                    // Passes the seller fields stored by the detail callback; before that response
                    // they are null.
                    intent=new Intent(getApplicationContext(),OtherShopCentryActivity.class);
                    intent.putExtra("productId",productId);
                    intent.putExtra("sellerAvatar",sellerAvatar);
                    intent.putExtra("sellerUserId",sellerUserId);
                    startActivity(intent);
                }

                break;
            case R.id.shoppingButton:// 返回
                // This button only closes the screen.
                finish();

                break;
            case R.id.buyButton:
                // A negative network state stops the purchase with a toast before the tap limiter
                // is consulted.
                if(NetUtil.getNetWorkState(getApplicationContext())<0){
                    ToastUtils.showToast(getApplicationContext(),"您的网络异常，请联网重试");
                    return;
                }
                if(ClickUtil.isFastClick()){
                    // The order screen receives the detail values: gtPrice goes under
                    // "needSweets", the first picture as the product picture, and good_type is
                    // always "xianzhi".
                    intent=new Intent(getApplicationContext(),SureOrderActivity.class);

                    intent.putExtra("productId",productId);
                    intent.putExtra("needSweets",gtPrice);
                    intent.putExtra("productName",title);
                    intent.putExtra("productPicture",pictures);
                    intent.putExtra("good_type","xianzhi");

                    intent.putExtra("price",price);
                    intent.putExtra("enableGt",enableGt);
                    intent.putExtra("fee",gtServiceFee);// 服务费

                    startActivity(intent);
                }

                break;
        }
    }
}
