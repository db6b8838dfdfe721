/*
 * Hosts the main screen's four bottom tabs, keeping one fragment per tab alive in a frame and
 * swapping them by hiding and showing, and also handles the publish button, a version check and
 * the runtime permissions these need. onCreate binds the views, wires the radio-group listener,
 * shows tab 0, stores the first checked radio id in preferences, then requests location and asks
 * the server for version info. Both network calls go through the shared client from MyApplication,
 * and their callbacks write fields or start screens on this activity. Request codes 1, 100 and 200
 * tie each permission prompt to its follow-up in onRequestPermissionsResult, which resumes the
 * publish check or the upgrade dialog once storage is granted.
 */
package com.cydevia.cn.app;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevia.cn.app.app_manage.MyApplication;
import com.cydevia.cn.app.base_activity.BigBaseOriginalActivity;
import com.cydevia.cn.app.home_module.HomeFragment;
import com.cydevia.cn.app.home_module.bean.VersionBean;
import com.cydevia.cn.app.home_module.bean.VersionUpgradeNotice;
import com.cydevia.cn.app.life_module.LifeFragment;
import com.cydevia.cn.app.login.LoginActivity;
import com.cydevia.cn.app.mine_module.MineFragment;
import com.cydevia.cn.app.mine_module.bean.UserInfoBean;
import com.cydevia.cn.app.myokhttputils.response.JsonResponseHandler;
import com.cydevia.cn.app.navigation_bar_util.StatusBarUtils;
import com.cydevia.cn.app.navigation_bar_util.WhiteNavigationBarUtil;
import com.cydevia.cn.app.sell_xianzhi.SellXianZhiActivity;
import com.cydevia.cn.app.sign_util.ParamUtil;
import com.cydevia.cn.app.util.ClickUtil;
import com.cydevia.cn.app.util.GsonUtil;
import com.cydevia.cn.app.util.PreferUtils;
import com.cydevia.cn.app.util.ToastUtils;
import com.cydevia.cn.app.xianzhi_module.XianZhiFragment;

import java.util.LinkedHashMap;

import org.json.JSONObject;

/**
 * The seven ButterKnife fields below stay null until ButterKnife.bind runs in onCreate.
 */
public class MainActivity extends BigBaseOriginalActivity {

    @BindView(R.id.radioButtonHome)
    RadioButton radioButtonHome;
    @BindView(R.id.radioButtonXianzhi)
    RadioButton radioButtonXianzhi;
    @BindView(R.id.radioButtonLife)
    RadioButton radioButtonLife;
    @BindView(R.id.radioButtonMine)
    RadioButton radioButtonMine;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    @BindView(R.id.ivPublish)
    ImageView ivPublish;
    /**
     * Index of the tab shown by onCreate and onNewIntent; the radio listener passes its own
     * indexes and never updates this.
     */
    private int curIndex = 0;
    /**
     * The fragment now visible in the frame; replaceFragment hides it before showing the next one,
     * and it is null only before the first call.
     */
    private Fragment currentFragment;
    private Intent intent;
    /**
     * Radio id of the last tab switched to other than Mine; the Mine branch never writes it, so it
     * is the target when a logged-out tap on Mine is reverted.
     */
    private int checkedRadioButtonId;
    /**
     * This field and the four below are filled from a successful version response and read later
     * by versionUpgradeDialog, possibly from the permission callback for request code 200.
     */
    private String pkgUrl;
    private String forced;
    private String remark;
    /**
     * Compared with "false" to decide whether the upgrade dialog appears; it stays null until a
     * successful version response arrives.
     */
    private String newVersionToReq;
    private String version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WhiteNavigationBarUtil.setWhite(MainActivity.this);//设置应用主界面底部导航栏文字深色字体
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initView();
        initListener();
        // Tab 0 is shown before the checked radio is read, so the frame has content at once.
        replaceFragment(curIndex);
        checkedRadioButtonId = radiogroup.getCheckedRadioButtonId();
        // Saved so onNewIntent can re-check this same starting tab after a logout intent.
        PreferUtils.putInt(getApplicationContext(), "checkedRadioButtonId", checkedRadioButtonId);
        // Location is requested before the version call goes out, so this screen may raise both
        // permission prompts at startup.
        initLocation();
        initVersionDialog();
    }

    private void initVersionDialog() {
        LinkedHashMap<String,String> map = new LinkedHashMap<>();
        // The empty map goes to ParamUtil, which builds the query string appended to the version
        // URL.
        String mapParam = ParamUtil.getMapParam(map, getApplicationContext());
        MyApplication
                .getInstance()
                .getMyOkHttp()
                .post()
                .url("https://api.shop.example/api/anon/app/getNewVersion?" + mapParam)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        Log.i("版本信息", response.toString());
                        VersionBean versionBean = GsonUtil.GsonToBean(response.toString(), VersionBean.class);
                        String code = versionBean.getCode();
                        // Only code "200" is handled; any other code, and onFailure, leave the
                        // version fields unset and show nothing.
                        if (code.equals("200")) {
                            VersionBean.DataBean data = versionBean.getData();
                            pkgUrl = data.getPkgUrl();//下载路径
                            forced = data.getForced();//是否强制更新 true false
                            remark = data.getRemark();//备注
                            newVersionToReq = data.getNewVersionToReq();//新版本是否重新请求Api true false
                            version = data.getVersion();//版本号
                            // The dialog waits until both storage permissions are granted; request
                            // code 200 routes the grant back to onRequestPermissionsResult, which
                            // reads the fields stored just above.
                            if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
                            } else {
                                if (newVersionToReq.equals("false"))
                                    versionUpgradeDialog();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {

                    }
                });
    }

    private void versionUpgradeDialog() {
        // Uses the application context and the four fields cached by the last successful version
        // response.
        new VersionUpgradeNotice(getApplicationContext(), pkgUrl, remark, forced, version).show();
    }

    private void initLocation() {
        // Request code 1 is matched in onRequestPermissionsResult, which only shows a hint toast
        // on denial.
        if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
    }

    @OnClick({R.id.ivPublish})
    public void onClick(View v) {
        if (v.getId() == R.id.ivPublish) {
            // The "LoginStatus" preference flag chooses between the publish path and the login
            // screen.
            if (PreferUtils.getBoolean(getApplicationContext(), "LoginStatus")) {
                if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Code 100 lets the permission callback call getData once both storage grants
                    // come back.
                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                } else {
                    getData();
                }
            } else {
                //跳转登陆页面
                intent = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(intent);
            }

        }
    }

    private void getData() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        String mapParam = ParamUtil.getMapParam(map, getApplicationContext());
        // The sign header is computed from the same map as the query string and sent with the
        // stored userId and tokenId.
        String commonSign = ParamUtil.getCommonParamSign(map, getApplicationContext());
        MyApplication
                .getInstance()
                .getMyOkHttp()
                .post()
                .url("https://api.shop.example/api/cust/getCustInfo?" + mapParam)
                .addHeader("userId", PreferUtils.getString(getApplicationContext(), "userId"))
                .addHeader("tokenId", PreferUtils.getString(getApplicationContext(), "tokenId"))
                .addHeader("sign", commonSign)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        UserInfoBean userInfoBean = GsonUtil.GsonToBean(response.toString(), UserInfoBean.class);
                        String code = userInfoBean.getCode();
                        if (code.equals("200")) {
                            UserInfoBean.DataBean data = userInfoBean.getData();
                            // A 200 reply without data ends silently, with no toast.
                            if (data == null)
                                return;
                            //跳转下一步
                            String primaryAuthStatus = data.getPrimaryAuthStatus();
                            String merchantAuthStatus = data.getMerchantAuthStatus();
                            // Status strings are compared literally: "1" for both opens the sell
                            // screen, a "0" primary status wins over a "0" merchant status, and
                            // any other mix, such as primary "1" with merchant "2", does nothing.
                            if (primaryAuthStatus.equals("1") && merchantAuthStatus.equals("1")) {
                                intent = new Intent(getApplicationContext(), SellXianZhiActivity.class);
                                startActivity(intent);
                            } else if (primaryAuthStatus.equals("0")) {
                                ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请先实人认证");
                            } else if (merchantAuthStatus.equals("0")) {
                                ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请先商家认证");
                            }
                        } else {
                            ToastUtils.showBackgroudCenterToast(getApplicationContext(), userInfoBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后再试");
                    }
                });
    }

    private void initListener() {
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Home switches unconditionally, while the other tabs switch only when
                // ClickUtil.isFastClick returns true.
                switch (checkedId) {
                    case R.id.radioButtonHome:
                        checkedRadioButtonId = checkedId;
                        WhiteNavigationBarUtil.setWhite(MainActivity.this);//设置应用主界面底部导航栏文字深色字体
                        replaceFragment(0);
                        break;
                    case R.id.radioButtonXianzhi:
                        if (ClickUtil.isFastClick()) {
                            checkedRadioButtonId = checkedId;
                            // The Xianzhi and Mine tabs make the status bar transparent, while
                            // Home and Life set the dark navigation-bar text instead.
                            StatusBarUtils.transparencyBar(MainActivity.this);//设置应用主界面顶部状态栏浅色字体
                            replaceFragment(1);
                        }
                        break;
                    case R.id.radioButtonLife:
                        if (ClickUtil.isFastClick()) {
                            checkedRadioButtonId = checkedId;
                            WhiteNavigationBarUtil.setWhite(MainActivity.this);//设置应用主界面底部导航栏文字深色字体
                            replaceFragment(2);
                        }
                        break;
                    case R.id.radioButtonMine:
                        if (ClickUtil.isFastClick()) {
                            if (PreferUtils.getBoolean(getApplicationContext(), "LoginStatus")) {
                                StatusBarUtils.transparencyBar(MainActivity.this);//设置应用主界面顶部状态栏浅色字体
                                replaceFragment(3);
                            } else {
                                // Checking the previous radio reverts the visible selection before
                                // login opens, and this fires the listener again for that id.
                                radiogroup.check(checkedRadioButtonId);
                                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);//跳转登录页面
                                startActivity(intent);
                            }
                        }
                        break;
                    default:
                        break;
                }

            }
        });
    }

    private void initView() {
        // Each selector is set as its button's top drawable with intrinsic bounds; the null
        // arguments clear the other three sides.
        Drawable home = getResources().getDrawable(R.drawable.selector_home);
        radioButtonHome.setCompoundDrawablesWithIntrinsicBounds(null, home, null, null);
        Drawable xianzhi = getResources().getDrawable(R.drawable.selector_xianzhi);
        radioButtonXianzhi.setCompoundDrawablesWithIntrinsicBounds(null, xianzhi, null, null);
        Drawable life = getResources().getDrawable(R.drawable.selector_life);
        radioButtonLife.setCompoundDrawablesWithIntrinsicBounds(null, life, null, null);
        Drawable mine = getResources().getDrawable(R.drawable.selector_mine);
        radioButtonMine.setCompoundDrawablesWithIntrinsicBounds(null, mine, null, null);
    }

    /**
     * Fragments are cached under their index as a tag string, such as "2", so returning to a tab
     * shows the same instance with its state instead of building a new one; index must be 0 to 3.
     */
    private void replaceFragment(int index) {
        if (currentFragment != null) {
            // commitAllowingStateLoss lets these transactions run even after the activity state
            // has been saved, as from onNewIntent, at the cost of losing them if the activity is
            // later restored.
            getSupportFragmentManager().beginTransaction().hide(currentFragment).commitAllowingStateLoss();
        }

        // Lookup by tag also finds fragments the manager restored itself after recreation, since
        // they keep their tags.
        currentFragment = getSupportFragmentManager().findFragmentByTag(String.valueOf(index));

        if (currentFragment == null) {
            switch (index) {
                case 0:
                    currentFragment = new HomeFragment();
                    break;
                case 1:
                    currentFragment = new XianZhiFragment();
                    break;
                case 2:
                    currentFragment = new LifeFragment();
                    break;
                case 3:
                    currentFragment = new MineFragment();
                    break;
            }
            getSupportFragmentManager().beginTransaction().add(R.id.framelayout, currentFragment, String.valueOf(index)).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().show(currentFragment).commitAllowingStateLoss();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The "loginout" extra picks the tab: "loginout" re-checks the saved starting radio and
        // shows Home, "task" shows tab 1, and any other value or no extra shows Home.
        String stringExtra = intent.getStringExtra("loginout");
        if (!TextUtils.isEmpty(stringExtra)) {
            if (stringExtra.equals("loginout")) {
                // The default 0 applies only if onCreate never stored a value.
                radiogroup.check(PreferUtils.getInt(getApplicationContext(), "checkedRadioButtonId", 0));
                curIndex = 0;
                replaceFragment(curIndex);//显示首页
            } else if (stringExtra.equals("task")) {
                // Only the fragment changes here; the radio group keeps whatever it had checked.
                curIndex = 1;
                replaceFragment(curIndex);
            } else {
                curIndex = 0;
                replaceFragment(curIndex);
            }
        } else {
            curIndex = 0;
            replaceFragment(curIndex);
        }
    }

    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at t=10000 ms shows the hint; a press at 11500 is 1500 ms later and
            // finishes; one at 12500 would be 2500 ms later and show the hint again.
            if (System.currentTimeMillis() - exitTime > 2000) {
                ToastUtils.showToast(getApplicationContext(), "再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Returning true consumes the back key, so the default back handling never runs for
            // it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The super call hands the fragments' own requests (e.g. the second-hand tab's location)
        // back to them.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Only the first result is read because request 1 asks for one permission; an
                // empty array means the prompt was interrupted and counts as a denial.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showToast(getApplicationContext(), "打开优品闲置APP-位置信息权限-获取更优体验，请前往设置-应用-优品闲置APP-权限进行设置");
                }
                break;
            case 100:
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showToast(getApplicationContext(), "访问相册需要打开存储权限，请前往设置-应用-优品闲置APP-权限进行设置");
                } else {
                    // Both read and write must be granted before getData runs; a single result or
                    // a denied second one gives the same hint as a denial.
                    if (grantResults.length > 1) {
                        if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                                getData();
                            }
                        } else {
                            ToastUtils.showToast(getApplicationContext(), "访问相册需要打开存储权限，请前往设置-应用-优品闲置APP-权限进行设置");
                        }
                    } else {
                        ToastUtils.showToast(getApplicationContext(), "访问相册需要打开存储权限，请前往设置-应用-优品闲置APP-权限进行设置");
                    }
                }
                break;
            case 200:
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showToast(getApplicationContext(), "版本更新需要打开存储权限，请前往设置-应用-优品闲置APP-权限进行设置");
                } else {
                    if (grantResults.length > 1) {
                        if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                                // Re-checks the flag cached by initVersionDialog, since request
                                // 200 is only raised after a successful version response.
                                if (newVersionToReq.equals("false"))
                                    versionUpgradeDialog();
                            }
                        } else {
                            ToastUtils.showToast(getApplicationContext(), "版本更新需要打开存储权限，请前往设置-应用-优品闲置APP-权限进行设置");
                        }
                    } else {
                        ToastUtils.showToast(getApplicationContext(), "版本更新需要打开存储权限，请前往设置-应用-优品闲置APP-权限进行设置");
                    }
                }
                break;

        }
    }
}
