/*
 * Shows the user's idle points pool. On creation it sizes the banner image, shows a rules icon in
 * the title bar and posts a request whose JSON reply fills in the points, the converted GT amount,
 * the conversion rate and the claim-button label. Clicks on the banner, the rules icon and the
 * claim button all go to one onClick, which closes the screen, opens a rules dialog or posts a
 * claim request. Both requests are built the same way: ParamUtil makes the query parameters and
 * the signature from an empty map, and the userId and tokenId headers come from stored
 * preferences. Reply callbacks write straight into the bound views, so ButterKnife.bind must run
 * in onCreate before getData.
 */
package com.cydevia.cn.app.mine_module.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.app_manage.MyApplication;
import com.cydevia.cn.app.base_activity.BaseWhiteTitleActivity;
import com.cydevia.cn.app.constant.BaseBean;
import com.cydevia.cn.app.dialogfragment.BaseNiceDialog;
import com.cydevia.cn.app.dialogfragment.NiceDialog;
import com.cydevia.cn.app.dialogfragment.ViewConvertListener;
import com.cydevia.cn.app.dialogfragment.ViewHolder;
import com.cydevia.cn.app.mine_module.bean.PointsBean;
import com.cydevia.cn.app.myokhttputils.builder.PostBuilder;
import com.cydevia.cn.app.myokhttputils.response.JsonResponseHandler;
import com.cydevia.cn.app.sign_util.ParamUtil;
import com.cydevia.cn.app.util.DensityUtils;
import com.cydevia.cn.app.util.GsonUtil;
import com.cydevia.cn.app.util.MoneyFormatUtil;
import com.cydevia.cn.app.util.PreferUtils;
import com.cydevia.cn.app.util.ToastUtils;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public class JiFenActivity extends BaseWhiteTitleActivity {

    /**
     * Banner image; onCreate sets its height, and tapping it closes the screen.
     */
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.yuanone)
    TextView yuanone;
    @BindView(R.id.yuantwo)
    TextView yuantwo;
    /**
     * Claim button; its text follows recvStatus from getData and changes after a successful claim.
     */
    @BindView(R.id.lingqu)
    TextView lingqu;
    /**
     * Rules icon in the title bar, found by findViewById because the binding only attaches a click
     * listener to it.
     */
    private ImageView iv_right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMiddleTitle("闲置积分池");
        ButterKnife.bind(this);
        // This holds 30dp in pixels, subtracted from the screen width to get the
        // image width.
        int dp30 = DensityUtils.dip2px(getApplicationContext(), 30);
        int width =  (getResources().getDisplayMetrics().widthPixels - dp30);
        // The height keeps the banner at a 1014:378 ratio for the available width, so height = 378
        // * width / 1014. Example: a 1080 px screen at density 3 loses 90 px, giving width 990,
        // scale about 1.024 and height about 369.05, truncated to 369.
        double imageWidth = width * 1.0;
        float scale = (float) (1014.0 / imageWidth);
        double height = 378.0 / scale;
        int newHeight = (int) height;
        ViewGroup.LayoutParams params = iv.getLayoutParams();
        params.height = newHeight;
        iv.setLayoutParams(params);
        iv_right = findViewById(R.id.iv_right);
        iv_right.setImageResource(R.mipmap.jifen_rule);
        iv_right.setVisibility(View.VISIBLE);
        getData();
    }

    /**
     * Fetches the pool summary. The URL already ends in '?', so the parameter string from
     * getMapParam is appended directly.
     */
    private void getData() {
        LinkedHashMap<String, String> baseHashMap = new LinkedHashMap();
        String url = "https://api.bounty-shop.example/api/cust/getPointsPoolInfo?";
        String map_params = ParamUtil.getMapParam(baseHashMap, getApplicationContext());
        url = url + map_params;
        String sign = ParamUtil.getCommonParamSign(baseHashMap, getApplicationContext());
        PostBuilder postBuilder = MyApplication.getInstance().getMyOkHttp().post();
        postBuilder.url(url);
        postBuilder.addHeader("userId", PreferUtils.getString(getApplicationContext(), "userId"));
        postBuilder.addHeader("tokenId", PreferUtils.getString(getApplicationContext(), "tokenId"));
        postBuilder.addHeader("sign", sign);
        postBuilder.enqueue(new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                PointsBean pointsBean = GsonUtil.GsonToBean(response.toString(), PointsBean.class);
                // Only code "200" counts as success. Any other code shows the server's msg in a
                // centered toast and leaves the views unchanged.
                if (pointsBean.getCode().equals("200")) {
                    PointsBean.DataBean data = pointsBean.getData();
                    num.setText(data.getPoints());
                    yuanone.setText(data.getTransformGt());

                    // The rate arrives as a fraction string and is scaled to a percentage before
                    // formatting; for example "0.5" becomes 50.0 and then the string "50.0". A
                    // non-numeric rate makes Double.valueOf throw NumberFormatException.
                    double percent = Double.valueOf(data.getRate()) * 100.0;
                    String rate = String.valueOf(percent);
                    String rateText = MoneyFormatUtil.StringFormatWithYuan(rate);

                    yuantwo.setText("当前积分" + rateText + "%转化为GT数量");
                    // recvStatus "0" shows the claim label. Any other value shows the
                    // already-claimed label, the same text lingquData sets after a successful
                    // claim.
                    if (data.getRecvStatus().equals("0")) {
                        lingqu.setText("领取");
                    } else {
                        lingqu.setText("已领取");
                    }

                } else {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), pointsBean.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // A transport failure shows a generic network toast, and the views keep the values
                // from the layout.
                ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后再试");
            }
        });
    }


    @Override
    public int getContainerView() {
        return R.layout.jifenactivityv;
    }


    /**
     * One handler serves the three views the binding wires up; the view id tells them apart.
     */
    @OnClick({R.id.iv, R.id.iv_right, R.id.lingqu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv:
                finish();
                break;
            case R.id.iv_right:
                jifenRuleDialog();
                break;
            case R.id.lingqu:
                lingquData();
                break;
        }
    }

    /**
     * Builds a dialog from jifen_rule_dialog whose sure button dismisses it. The dialog can be
     * cancelled, can be closed by tapping outside it, and has a margin of 30 dp converted to
     * pixels.
     */
    private void jifenRuleDialog() {
        NiceDialog niceDialog = NiceDialog.init();
        niceDialog.setLayoutId(R.layout.jifen_rule_dialog);
        niceDialog.setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                TextView sure = holder.getView(R.id.sure);

                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });

        niceDialog.show(getSupportFragmentManager());
        niceDialog.setCancelable(true);
        niceDialog.setOutCancel(true);
        niceDialog.setMargin(DensityUtils.dip2px(getApplicationContext(), 30));
    }

    /**
     * Posts the claim for the pool, signed the same way as getData. Success only relabels the
     * button; it does not refresh the points shown.
     */
    private void lingquData() {
        LinkedHashMap<String, String> baseHashMap = new LinkedHashMap();
        String url = "https://api.bounty-shop.example/api/cust/recvPointsPool?";
        String map_params = ParamUtil.getMapParam(baseHashMap, getApplicationContext());
        url = url + map_params;
        String sign = ParamUtil.getCommonParamSign(baseHashMap, getApplicationContext());
        PostBuilder postBuilder = MyApplication.getInstance().getMyOkHttp().post();
        postBuilder.url(url);
        postBuilder.addHeader("userId", PreferUtils.getString(getApplicationContext(), "userId"));
        postBuilder.addHeader("tokenId", PreferUtils.getString(getApplicationContext(), "tokenId"));
        postBuilder.addHeader("sign", sign);
        postBuilder.enqueue(new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                BaseBean baseBean = GsonUtil.GsonToBean(response.toString(), BaseBean.class);
                if (baseBean.getCode().equals("200")) {
                    lingqu.setText("已领取");
                } else {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), baseBean.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后再试");
            }
        });
    }
}
