/*
 * Runs the real-name check screen. The user enters a name and ID number, and the server checks
 * that pair and returns a token. The RPSDK liveness flow then runs with that token, and its
 * outcome goes back to the server, which picks the success or failure screen. Each step starts
 * from the previous step's callback: onClick validates the input and calls authValidIdNo; on
 * success startLiveness runs, either at once or from onRequestPermissionsResult; the liveness
 * listener then calls uploadVerifyResult. The submit button is disabled before the first request
 * and re-enabled on the request and permission failure paths, on the upload response and in
 * onResume.
 */
package com.cydevia.cn.app.mine_module.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.security.rp.RPSDK;
import com.cydevia.cn.app.R;
import com.cydevia.cn.app.app_manage.MyApplication;
import com.cydevia.cn.app.base_activity.BigBaseOriginalActivity;
import com.cydevia.cn.app.constant.BaseBean;
import com.cydevia.cn.app.mine_module.bean.AliFaceTokenBean;
import com.cydevia.cn.app.mine_module.bean.BindUserInfoBean;
import com.cydevia.cn.app.myokhttputils.response.JsonResponseHandler;
import com.cydevia.cn.app.navigation_bar_util.PhoneTopStyleUtil;
import com.cydevia.cn.app.sign_util.ParamUtil;
import com.cydevia.cn.app.util.DialogUtil;
import com.cydevia.cn.app.util.GsonUtil;
import com.cydevia.cn.app.util.PreferUtils;
import com.cydevia.cn.app.util.RegularVerifyUtil;
import com.cydevia.cn.app.util.StatusBarUtils;
import com.cydevia.cn.app.util.ToastUtils;

import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class ShiMingSecondActivity extends BigBaseOriginalActivity {
    @BindView(R.id.viewline)
    View viewline;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    /**
     * Reused to launch either ShiMingSuccessActivity or ShiMingFailureActivity from the upload
     * response.
     */
    private Intent intent;
    @BindView(R.id.shimingButton)
    TextView shimingButton;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.idcardnum)
    EditText idcardnum;
    /**
     * Trimmed input captured in onClick. authValidIdNo reads these fields later to build its
     * request, so they hold the values that were actually submitted, not what the fields show
     * afterwards.
     */
    private String s_name,s_idcardnum;
    /**
     * Set from the validIdNo response. Its data is handed to RPSDK.start, so startLiveness must
     * run only after a 200 response has set it, including the deferred call after a permission
     * grant.
     */
    private AliFaceTokenBean aliFaceTokenBean;
    /**
     * Created in uploadVerifyResult and dismissed in both of that request's callbacks.
     */
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.transparencyBar(ShiMingSecondActivity.this);
        // The height is read here, but viewline is only assigned by ButterKnife.bind below, so the
        // resize has to wait until after binding.
        int statusBarHeight = PhoneTopStyleUtil.getStatusBarHeight(getApplicationContext());
        setContentView(R.layout.shimingsecondactivity);
        ButterKnife.bind(ShiMingSecondActivity.this);
        // Needed for onEvent to receive strings. It is paired with the unregister in onDestroy.
        EventBus.getDefault().register(ShiMingSecondActivity.this);
        ViewGroup.LayoutParams params = viewline.getLayoutParams();
        params.height = statusBarHeight;
        viewline.setLayoutParams(params);
        getUserInfoData();
    }

    /**
     * Fetches the identity already bound to the user, using an empty parameter map. If the
     * response carries both a name and an ID number, it fills both fields and makes them
     * uneditable, so a later submission sends that stored pair.
     */
    private void getUserInfoData() {
        LinkedHashMap<String, String> stringStringLinkedHashMap = new LinkedHashMap<>();
        // The same map feeds both helpers: one gives the query string appended to the URL, the
        // other the sign header. They must stay in step.
        String param = ParamUtil.getMapParam(stringStringLinkedHashMap, getApplicationContext());
        String signParam = ParamUtil.getCommonParamSign(stringStringLinkedHashMap, getApplicationContext());

        MyApplication.getInstance().getMyOkHttp().post()
                .url("https://api.app.example/api/index/getBindUserInfo?" + param)
                .addHeader("userId", PreferUtils.getString(getApplicationContext(), "userId"))
                .addHeader("tokenId",PreferUtils.getString(getApplicationContext() ,"tokenId"))
                .addHeader("sign",signParam)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        BindUserInfoBean bindUserInfoBean=GsonUtil.GsonToBean(response.toString(),BindUserInfoBean.class);
                        // The code is compared as the string "200". Any other code is ignored,
                        // leaving the fields empty and editable.
                        if (bindUserInfoBean.getCode().equals("200")){
                            BindUserInfoBean.DataBean data = bindUserInfoBean.getData();
                            if (data!=null){
                                String realName = data.getRealName();
                                String idNo = data.getIdNo();
                                // Both values must be non-empty. If only one is present, neither
                                // field is filled.
                                if (!TextUtils.isEmpty(realName)&&!TextUtils.isEmpty(idNo)){
                                    name.setText(realName);
                                    idcardnum.setText(idNo);
                                    // Turning off both focus flags stops the user from editing,
                                    // while the values stay visible and are still read by onClick.
                                    name.setFocusableInTouchMode(false);
                                    name.setFocusable(false);
                                    idcardnum.setFocusable(false);
                                    idcardnum.setFocusableInTouchMode(false);
                                }
                            }

                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // Only a toast is shown. The fields stay editable, so the user can type
                        // the details by hand.
                        ToastUtils.showToast(getApplicationContext(),"网络异常，请稍后再试");
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground, for example back from the liveness flow or the failure
        // screen, makes the submit button usable again.
        shimingButton.setClickable(true);
    }

    /**
     * The submit checks run in order: non-empty name, no digits in the name, non-empty ID number,
     * valid ID format. The first failure shows a toast and returns before the button is disabled;
     * for example, the name "Li3" stops at the digit check.
     */
    @OnClick({R.id.ivBack,R.id.shimingButton})
    public void onClick(View v){
        int id = v.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.shimingButton) {
            // Trimming means an entry of only spaces counts as empty.
            s_name = name.getText().toString().trim();
            s_idcardnum = idcardnum.getText().toString().trim();
            if (TextUtils.isEmpty(s_name)) {
                ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请输入姓名");
                return;
            }
            boolean containsNum = RegularVerifyUtil.isContainsNum(s_name);
            if (containsNum) {
                ToastUtils.showBackgroudCenterToast(getApplicationContext(), "输入的姓名不能包含数字，请重新输入");
                return;
            }
            if (TextUtils.isEmpty(s_idcardnum)) {
                ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请输入身份证号");
                return;
            }
            boolean legalId = RegularVerifyUtil.isLegalId(s_idcardnum);//判断身份证号
            if (!legalId) {
                ToastUtils.showBackgroudCenterToast(getApplicationContext(), "您输入的身份证号格式不对");
                return;
            }
            // Disabled before the request so another tap cannot start a second verification while
            // this one is in flight.
            shimingButton.setClickable(false);
            authValidIdNo();//验证身份证号，若成功，则获取阿里token，进行阿里活体识别
        }
    }

    //先检查身份证号，姓名是否匹配，若成功，则授权阿里活体识别
    private void authValidIdNo() {
        LinkedHashMap<String, String> mHashMap = new LinkedHashMap<>();
        mHashMap.put("idNo",s_idcardnum);
        mHashMap.put("name",s_name);
        String param = com.cydevia.cn.app.sign_util.ParamUtil.getMapParam(mHashMap, getApplicationContext());
        String signParam = ParamUtil.getCommonParamSign(mHashMap, getApplicationContext());

        MyApplication.getInstance().getMyOkHttp().post()
                .url("https://api.app.example/api/auth/validIdNo?" + param)
                .addHeader("userId", com.cydevia.cn.app.util.PreferUtils.getString(getApplicationContext(), "userId"))
                .addHeader("tokenId", com.cydevia.cn.app.util.PreferUtils.getString(getApplicationContext(), "tokenId"))
                .addHeader("sign", signParam)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        // Kept in a field because startLiveness may run later, from
                        // onRequestPermissionsResult, and needs this response's data.
                        aliFaceTokenBean = GsonUtil.GsonToBean(response.toString(), AliFaceTokenBean.class);
                        if (aliFaceTokenBean.getCode().equals("200")){
                            int checkCameraPermission = ContextCompat.checkSelfPermission(ShiMingSecondActivity.this, Manifest.permission.CAMERA);
                            int checkStoragePermission = ContextCompat.checkSelfPermission(ShiMingSecondActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            // Both camera and storage must already be granted. Otherwise both are
                            // requested with code 200, which onRequestPermissionsResult matches,
                            // and the button stays disabled until that callback.
                            if (checkCameraPermission == PackageManager.PERMISSION_GRANTED&&checkStoragePermission == PackageManager.PERMISSION_GRANTED){
                                startLiveness();
                            }else {
                                ActivityCompat.requestPermissions(ShiMingSecondActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
                            }

                        }else {
                            //认证失败，显示服务器返回的信息
                            ToastUtils.showBackgroudCenterToast(getApplicationContext(),aliFaceTokenBean.getMsg());
                            // Re-enabled so the user can correct the name or ID number after the
                            // server's message.
                            shimingButton.setClickable(true);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showToast(getApplicationContext(),"网络异常，请稍后再试");
                        shimingButton.setClickable(true);
                    }
                });
    }

    private void startLiveness() {
        // Starts the liveness flow with the token data from validIdNo. The listener maps pass to
        // verifyStatus "1", fail to "2" and not-verified to "-1"; any other audit result sends
        // nothing.
        RPSDK.start(aliFaceTokenBean.getData(), ShiMingSecondActivity.this, new RPSDK.RPCompletedListener() {
            @Override
            public void onAuditResult(RPSDK.AUDIT auditResult, String code) {
                Log.i("阿里云信息",auditResult + "    " + code);
                if (auditResult == RPSDK.AUDIT.AUDIT_PASS) {
                    uploadVerifyResult("1");
                } else if (auditResult == RPSDK.AUDIT.AUDIT_FAIL) {
                    uploadVerifyResult("2");
                } else if (auditResult == RPSDK.AUDIT.AUDIT_NOT) {
                    uploadVerifyResult("-1");
                }
            }
        });
    }

    //将阿里的识别结果传给服务器
    private void uploadVerifyResult(String result) {
        // The dialog is shown before the request, and its reference is kept so both callbacks can
        // dismiss it.
        loadingDialog = DialogUtil.createLoadingDialog(ShiMingSecondActivity.this, "正在验证...");
        LinkedHashMap<String, String> mHashMap = new LinkedHashMap<>();
        // verifyStatus is the only query parameter; the user is identified only through the userId
        // and tokenId headers.
        mHashMap.put("verifyStatus", result);
        String param = com.cydevia.cn.app.sign_util.ParamUtil.getMapParam(mHashMap, getApplicationContext());
        String signParam = ParamUtil.getCommonParamSign(mHashMap, getApplicationContext());

        MyApplication.getInstance().getMyOkHttp().post()
                .url("https://api.app.example/api/auth/identification?" + param)
                .addHeader("userId", com.cydevia.cn.app.util.PreferUtils.getString(getApplicationContext(), "userId"))
                .addHeader("tokenId", com.cydevia.cn.app.util.PreferUtils.getString(getApplicationContext(), "tokenId"))
                .addHeader("sign", signParam)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        if (loadingDialog != null){
                            loadingDialog.dismiss();
                        }
                        shimingButton.setClickable(true);
                        BaseBean baseBean = GsonUtil.GsonToBean(response.toString(), BaseBean.class);
                        // Posted before the code check, so the profile refresh is requested on
                        // both outcomes. This activity receives the string too, but onEvent has no
                        // case for it.
                        EventBus.getDefault().post("MINE_DATA");//更新个人中心数据
                        // On "200" the success screen opens and this screen finishes. Otherwise
                        // the failure screen gets the server message as the "msg" extra, and this
                        // screen stays open so the user can try again.
                        if (baseBean.getCode().equals("200")) {
                            intent=new Intent(getApplicationContext(),ShiMingSuccessActivity.class);
                            startActivity(intent);
                            finish();
                        }else {
                            intent=new Intent(getApplicationContext(),ShiMingFailureActivity.class);
                            intent.putExtra("msg", baseBean.getMsg());
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // On a network failure no result screen opens. The button and dialog are
                        // reset so the user can retry from here.
                        shimingButton.setClickable(true);
                        ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后再试");
                        if (loadingDialog != null){
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        //相机权限回传
        if (requestCode == 200) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                shimingButton.setClickable(true);
                //没有权限
                ToastUtils.showToast(getApplicationContext(), "访问相机需要打开存储和相机权限，请前往设置-应用-优品闲置APP-权限进行设置");
            } else {//权限通过
                if (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    //同意
                } else {
                    //拒绝
                    ToastUtils.showToast(getApplicationContext(), "访问相机需要打开存储和相机权限，请前往设置-应用-优品闲置APP-权限进行设置");
                    shimingButton.setClickable(true);
                    return;
                }
                // Reaching this point already requires both results to be granted, so
                // startLiveness runs with the token stored by authValidIdNo.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    if (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED){
                        //授权成功
                        startLiveness();
                    }
                }
            }
        }

    }

    /*********跳转回来收到的消息************/
    @Subscribe
    public void onEvent(String event) {
        // Either of the two strings closes this screen. Any other string, including "MINE_DATA"
        // from uploadVerifyResult, falls through the switch and is ignored.
        switch (event) {
            case "realname_renzheng_label":
                finish();
                break;
            case "face_num_three":
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the subscription taken in onCreate, so a destroyed screen no longer receives
        // events.
        EventBus.getDefault().unregister(ShiMingSecondActivity.this);
    }
}
