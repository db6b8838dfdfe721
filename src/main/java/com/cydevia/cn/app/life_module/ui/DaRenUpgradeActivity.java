/*
 * Loads five upgrade levels, shows them as rows, and takes the user through upgrading one of them.
 * onCreate binds the views and requests the level list. The response fills each row's requirement
 * text and puts its button in one of three states, depending on the row's status. A tap records
 * that row's number in type and its levelId and needCoin in fields, then runs verifyLevel, which
 * opens either a confirmation dialog or an error dialog. Confirming sends receiveAward for the
 * recorded levelId, and a 200 code marks the recorded row's button as upgraded.
 */
package com.cydevia.cn.app.life_module.ui;

import android.os.Bundle;
import android.view.View;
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
import com.cydevia.cn.app.life_module.bean.DarenBean;
import com.cydevia.cn.app.myokhttputils.response.JsonResponseHandler;
import com.cydevia.cn.app.sign_util.ParamUtil;
import com.cydevia.cn.app.util.GsonUtil;
import com.cydevia.cn.app.util.PreferUtils;
import com.cydevia.cn.app.util.ToastUtils;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public class DaRenUpgradeActivity  extends BaseWhiteTitleActivity {
    /**
     * Upgrade button for row one. The five button ids here are the ones onClick switches on and
     * the receiveAward response updates by type.
     */
    @BindView(R.id.tvSjiOne)
    TextView tvSjiOne;
    @BindView(R.id.tvSjiTwo)
    TextView tvSjiTwo;
    @BindView(R.id.tvSjiThree)
    TextView tvSjiThree;
    @BindView(R.id.tvSjiFour)
    TextView tvSjiFour;
    @BindView(R.id.tvSjiFive)
    TextView tvSjiFive;

    /**
     * Requirement text for row one, written once from the list response. The five text views are
     * not changed anywhere else.
     */
    @BindView(R.id.tvone)
    TextView tvone;
    @BindView(R.id.tvtwo)
    TextView tvtwo;
    @BindView(R.id.tvthree)
    TextView tvthree;
    @BindView(R.id.tvfour)
    TextView tvfour;
    @BindView(R.id.tvfive)
    TextView tvfive;
    /**
     * Level id of the most recently tapped row. It is set only in onClick and sent as the levelId
     * parameter by both the verifyLevel and receiveAward requests.
     */
    private String levelId;
    /**
     * Filled only by a successful getLevelList response, null until then. onClick indexes it, so it
     * holds the loaded level entries in row order.
     */
    private List<DarenBean.DataBean> data;
    /**
     * Holds whichever dialog was built last, since both dialog builders assign it. Their button
     * listeners dismiss through this field, not through the dialog argument.
     */
    private NiceDialog niceDialog;
    /**
     * Coin count of the most recently tapped row, set only in onClick and shown in the
     * confirmation text. The list response writes a local variable of the same name, not this
     * field.
     */
    private String needCoin;
    /**
     * One-based number (1 to 5) of the last tapped row, read by the receiveAward response to pick
     * which button to mark. It is 1 before any tap.
     */
    private int type=1;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs before getData, so the view fields are set by the time the asynchronous
        // list response writes to them.
        ButterKnife.bind(this);
        setMiddleTitle("达人升级");
        getData();
    }

    /**
     * Requests the level list. No parameter of its own is put in the map, so the query string and
     * the sign cover only what ParamUtil adds.
     */
    private void getData() {
        LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
        //加密算法  加入公共参数
        String mapParam = ParamUtil.getMapParam(hashMap,getApplicationContext());
        // The sign and the query string come from the same map, so the sign header matches the
        // parameters actually sent.
        String commonParamSign = ParamUtil.getCommonParamSign(hashMap,getApplicationContext());
        // enqueue returns at once and the handler runs when the response arrives. Until then data
        // stays null and taps are ignored.
        MyApplication.getInstance().getMyOkHttp().post()
                .url("https://api.app.example/api/level/getLevelList?" + mapParam)
                .addHeader("userId", PreferUtils.getString(getApplicationContext(), "userId"))
                .addHeader("tokenId", PreferUtils.getString(getApplicationContext(), "tokenId"))
                .addHeader("sign", commonParamSign)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        // The body is parsed into DarenBean and its code is compared as the string
                        // "200". Any other code shows the server's msg and leaves data and all
                        // rows unchanged.
                        DarenBean darenBean = GsonUtil.GsonToBean(response.toString(), DarenBean.class);
                        if (darenBean.getCode().equals("200")){
                            // Storing the list here is what lets onClick act. The rows below read
                            // indexes 0 to 4, so the response needs at least five entries, in row
                            // order.
                            data = darenBean.getData();
                            //一级达人
                            DarenBean.DataBean darenBean1 = data.get(0);
                            String needCoin = darenBean1.getNeedCoin();
                            String teamActive = darenBean1.getTeamActive();
                            String smallActive = darenBean1.getSmallActive();
                            // Builds two lines from the strings as given. For example, teamActive
                            // "100", smallActive "50" and needCoin "10" give 团队活跃度>100 on the
                            // first line and 小区活跃度>50，销毁10GT on the second.
                            tvone.setText("团队活跃度>" + teamActive +"\n" +"小区活跃度>" + smallActive +"，销毁" + needCoin + "GT");
                            String status = darenBean1.getStatus();//是否升级 1 已升级 0 可升级
                            // The same three-way mapping is used for every row. Status "0" makes
                            // the button clickable with 升级 on daren_sji_one. "1" gives 已升级, and
                            // any other value, for example "2", gives 未开放; both of those are
                            // unclickable on daren_sji_two.
                            if (status.equals("0")){
                                tvSjiOne.setClickable(true);
                                tvSjiOne.setText("升级");
                                tvSjiOne.setBackgroundResource(R.drawable.daren_sji_one);
                            }else if (status.equals("1")){
                                tvSjiOne.setClickable(false);
                                tvSjiOne.setText("已升级");
                                tvSjiOne.setBackgroundResource(R.drawable.daren_sji_two);
                            }else {
                                tvSjiOne.setClickable(false);
                                tvSjiOne.setText("未开放");
                                tvSjiOne.setBackgroundResource(R.drawable.daren_sji_two);
                            }

                            //二级达人
                            DarenBean.DataBean darenBean2 = data.get(1);
                            String needCoin2 = darenBean2.getNeedCoin();
                            String teamActive2 = darenBean2.getTeamActive();
                            String smallActive2 = darenBean2.getSmallActive();
                            tvtwo.setText("团队活跃度>" + teamActive2 +"\n" +"小区活跃度>" + smallActive2 +"，销毁" + needCoin2 + "GT");
                            String status2 = darenBean2.getStatus();//是否升级 1 已升级 0 可升级
                            if (status2.equals("0")){
                                tvSjiTwo.setClickable(true);
                                tvSjiTwo.setText("升级");
                                tvSjiTwo.setBackgroundResource(R.drawable.daren_sji_one);
                            }else if (status2.equals("1")){
                                tvSjiTwo.setClickable(false);
                                tvSjiTwo.setText("已升级");
                                tvSjiTwo.setBackgroundResource(R.drawable.daren_sji_two);
                            }else {
                                tvSjiTwo.setClickable(false);
                                tvSjiTwo.setText("未开放");
                                tvSjiTwo.setBackgroundResource(R.drawable.daren_sji_two);
                            }
                            //三级达人
                            DarenBean.DataBean darenBean3 = data.get(2);
                            String needCoin3 = darenBean3.getNeedCoin();
                            String teamActive3 = darenBean3.getTeamActive();
                            String smallActive3 = darenBean3.getSmallActive();
                            tvthree.setText("团队活跃度>" + teamActive3 +"\n" +"小区活跃度>" + smallActive3 +"，销毁" + needCoin3 + "GT");
                            String status3 = darenBean3.getStatus();//是否升级 1 已升级 0 可升级
                            if (status3.equals("0")){
                                tvSjiThree.setClickable(true);
                                tvSjiThree.setText("升级");
                                tvSjiThree.setBackgroundResource(R.drawable.daren_sji_one);
                            }else if (status3.equals("1")){
                                tvSjiThree.setClickable(false);
                                tvSjiThree.setText("已升级");
                                tvSjiThree.setBackgroundResource(R.drawable.daren_sji_two);
                            }else {
                                tvSjiThree.setClickable(false);
                                tvSjiThree.setText("未开放");
                                tvSjiThree.setBackgroundResource(R.drawable.daren_sji_two);
                            }
                            //四级达人
                            DarenBean.DataBean darenBean4 = data.get(3);
                            String needCoin4 = darenBean4.getNeedCoin();
                            String teamActive4 = darenBean4.getTeamActive();
                            String smallActive4 = darenBean4.getSmallActive();
                            tvfour.setText("团队活跃度>" + teamActive4 +"\n" +"小区活跃度>" + smallActive4 +"，销毁" + needCoin4 + "GT");
                            String status4 = darenBean4.getStatus();//是否升级 1 已升级 0 可升级
                            if (status4.equals("0")){
                                tvSjiFour.setClickable(true);
                                tvSjiFour.setText("升级");
                                tvSjiFour.setBackgroundResource(R.drawable.daren_sji_one);
                            }else if (status4.equals("1")){
                                tvSjiFour.setClickable(false);
                                tvSjiFour.setText("已升级");
                                tvSjiFour.setBackgroundResource(R.drawable.daren_sji_two);
                            }else {
                                tvSjiFour.setClickable(false);
                                tvSjiFour.setText("未开放");
                                tvSjiFour.setBackgroundResource(R.drawable.daren_sji_two);
                            }
                            //五级达人
                            DarenBean.DataBean darenBean5 = data.get(4);
                            String needCoin5 = darenBean5.getNeedCoin();
                            String teamActive5 = darenBean5.getTeamActive();
                            String smallActive5 = darenBean5.getSmallActive();
                            tvfive.setText("团队活跃度>" + teamActive5 +"\n" +"小区活跃度>" + smallActive5 +"，销毁" + needCoin5 + "GT");
                            String status5 = darenBean5.getStatus();//是否升级 1 已升级 0 可升级
                            if (status5.equals("0")){
                                tvSjiFive.setClickable(true);
                                tvSjiFive.setText("升级");
                                tvSjiFive.setBackgroundResource(R.drawable.daren_sji_one);
                            }else if (status5.equals("1")){
                                tvSjiFive.setClickable(false);
                                tvSjiFive.setText("已升级");
                                tvSjiFive.setBackgroundResource(R.drawable.daren_sji_two);
                            }else {
                                tvSjiFive.setClickable(false);
                                tvSjiFive.setText("未开放");
                                tvSjiFive.setBackgroundResource(R.drawable.daren_sji_two);
                            }



                        }else {
                            // On a non-200 code, data keeps its earlier value. On first load it
                            // stays null, so every button tap returns early.
                            ToastUtils.showBackgroudCenterToast(getApplicationContext(),darenBean.getMsg());
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // A transport failure only shows a toast. No retry is made, and the rows
                        // keep whatever they showed before.
                        ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后再试");
                    }

                });
    }

    @Override
    public int getContainerView() {
        // Layout returned to the base class. It must contain every id bound above, or
        // ButterKnife.bind fails for the missing view.
        return R.layout.darenupgradeactivity;
    }


    /**
     * Each button copies its row's levelId and needCoin into the fields, then starts the
     * eligibility check. The buttons take taps from the start; the list response leaves only
     * status "0" rows clickable, and a tap before the list has arrived does nothing.
     */
    @OnClick({R.id.tvSjiOne, R.id.tvSjiTwo, R.id.tvSjiThree, R.id.tvSjiFour, R.id.tvSjiFive})
    public void onClick(View view) {
        if (data == null) {
            return;
        }
        // Each case maps a button to the list index one below its type. For example, tvSjiThree
        // sets type 3 and reads data.get(2).
        switch (view.getId()) {
            case R.id.tvSjiOne:
                type=1;
                levelId = data.get(0).getLevelId();
                needCoin = data.get(0).getNeedCoin();
                // The fields must be set before this call, because the verify request reads
                // levelId when it builds its map, and later steps read needCoin and type.
                darenUpgradeTiaojianData();
                break;
            case R.id.tvSjiTwo:
                type = 2;
                levelId = data.get(1).getLevelId();
                needCoin = data.get(1).getNeedCoin();
                darenUpgradeTiaojianData();
                break;
            case R.id.tvSjiThree:
                type = 3;
                levelId = data.get(2).getLevelId();
                needCoin = data.get(2).getNeedCoin();
                darenUpgradeTiaojianData();
                break;
            case R.id.tvSjiFour:
                type = 4;
                levelId = data.get(3).getLevelId();
                needCoin = data.get(3).getNeedCoin();
                darenUpgradeTiaojianData();
                break;
            case R.id.tvSjiFive:
                type = 5;
                levelId = data.get(4).getLevelId();
                needCoin = data.get(4).getNeedCoin();
                darenUpgradeTiaojianData();

                break;
        }
    }

    /**
     * Builds the confirmation dialog for the recorded row. needCoin is read inside convertView, so
     * needCoin "10" shows 是否销毁10币升级达人.
     */
    private void upgradeDialog() {
        niceDialog = NiceDialog.init();
        niceDialog.setLayoutId(R.layout.daren_upgrade_dialog);
        niceDialog.setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                // The dialog layout must provide the sure, cancel and content ids looked up here.
                TextView sure = holder.getView(R.id.sure);
                TextView cancel = holder.getView(R.id.cancel);
                TextView content = holder.getView(R.id.content);
                content.setText("是否销毁" + needCoin +"币升级达人");
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming is the only path that sends receiveAward. The dialog is
                        // dismissed first, then the request is enqueued.
                        niceDialog.dismiss();
                        upgradeData();

                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel only dismisses. Nothing is sent, and the fields keep the last
                        // tap's values until another tap overwrites them.
                        niceDialog.dismiss();
                    }
                });
            }
        });
        niceDialog.show(getSupportFragmentManager());
        niceDialog.setCancelable(true);
        niceDialog.setOutCancel(true);
    }
    /**
     * Sends receiveAward for the stored levelId, with the same signing and headers as the other
     * requests. The levelId is read when the map is built, so it is the one from the most recent
     * tap.
     */
    private void upgradeData() {
        LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
        hashMap.put("levelId", levelId);
        //加密算法  加入公共参数
        String mapParam = ParamUtil.getMapParam(hashMap, getApplicationContext());
        String commonParamSign = ParamUtil.getCommonParamSign(hashMap, getApplicationContext());
        MyApplication.getInstance().getMyOkHttp().post()
                .url("https://api.app.example/api/level/receiveAward?" + mapParam)
                .addHeader("userId", PreferUtils.getString(getApplicationContext(), "userId"))
                .addHeader("tokenId", PreferUtils.getString(getApplicationContext(), "tokenId"))
                .addHeader("sign", commonParamSign)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        // The reply is parsed into BaseBean. Only its code and msg are used; no
                        // level data is read from it.
                        BaseBean baseBean = GsonUtil.GsonToBean(response.toString(), BaseBean.class);
                        if (baseBean.getCode().equals("200")) {
                            // Only the button's text, background and clickability change here. The
                            // rows are not reloaded from the server, and a type outside 1 to 5
                            // updates nothing.
                            switch (type){
                                case 1:
                                    tvSjiOne.setClickable(false);
                                    tvSjiOne.setText("已升级");
                                    tvSjiOne.setBackgroundResource(R.drawable.daren_sji_two);
                                    break;
                                case 2:
                                    tvSjiTwo.setClickable(false);
                                    tvSjiTwo.setText("已升级");
                                    tvSjiTwo.setBackgroundResource(R.drawable.daren_sji_two);
                                    break;
                                case 3:
                                    tvSjiThree.setClickable(false);
                                    tvSjiThree.setText("已升级");
                                    tvSjiThree.setBackgroundResource(R.drawable.daren_sji_two);
                                    break;
                                case 4:
                                    tvSjiFour.setClickable(false);
                                    tvSjiFour.setText("已升级");
                                    tvSjiFour.setBackgroundResource(R.drawable.daren_sji_two);
                                    break;
                                case 5:
                                    tvSjiFive.setClickable(false);
                                    tvSjiFive.setText("已升级");
                                    tvSjiFive.setBackgroundResource(R.drawable.daren_sji_two);
                                    break;
                            }
                        } else {
                            // On a non-200 code, the button is left as it was, so the row can be
                            // tapped and verified again.
                            ToastUtils.showBackgroudCenterToast(getApplicationContext(), baseBean.getMsg());
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // A transport failure leaves the button unchanged and only shows the
                        // generic network toast.
                        ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后再试");
                    }
                });
    }


    /**
     * Shows the server's refusal text from verifyLevel. msg is final so that the anonymous
     * listener can capture it.
     */
    private void showErrorDialog(final String msg) {
        niceDialog = NiceDialog.init();
        niceDialog.setLayoutId(R.layout.error_upgrade_dialog);
        niceDialog.setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                TextView sure = holder.getView(R.id.sure);
                TextView cancel = holder.getView(R.id.cancel);
                TextView content = holder.getView(R.id.content);
                // The message is displayed as the server sent it, with no prefix or formatting
                // added.
                content.setText(msg);
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both buttons only dismiss. No request is sent, and the row's button
                        // keeps its clickable state.
                        niceDialog.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        niceDialog.dismiss();
                    }
                });
            }
        });
        niceDialog.show(getSupportFragmentManager());
        niceDialog.setCancelable(true);
        niceDialog.setOutCancel(true);
    }
    /**
     * Asks the server whether the recorded level may be upgraded. A 200 code opens the
     * confirmation dialog, and any other code opens the error dialog with the server's msg. The
     * upgrade itself is never sent from here.
     */
    private void darenUpgradeTiaojianData() {
        LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
        // levelId must already be set by onClick. This method has no other caller, so it always
        // runs right after a tap that passed the null check.
        hashMap.put("levelId", levelId);
        //加密算法  加入公共参数
        String mapParam = ParamUtil.getMapParam(hashMap, getApplicationContext());
        String commonParamSign = ParamUtil.getCommonParamSign(hashMap, getApplicationContext());
        MyApplication.getInstance().getMyOkHttp().post()
                .url("https://api.app.example/api/level/verifyLevel?" + mapParam)
                .addHeader("userId", PreferUtils.getString(getApplicationContext(), "userId"))
                .addHeader("tokenId", PreferUtils.getString(getApplicationContext(), "tokenId"))
                .addHeader("sign", commonParamSign)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        BaseBean baseBean = GsonUtil.GsonToBean(response.toString(), BaseBean.class);
                        if (baseBean.getCode().equals("200")) {
                            // Only after a successful check does the flow reach the confirmation
                            // dialog and, through it, receiveAward.
                            upgradeDialog();

                        } else {
                            showErrorDialog(baseBean.getMsg());
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // A network failure shows neither dialog, so the user stays on the list
                        // and can tap the button again.
                        ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后再试");
                    }

                });
    }


}
