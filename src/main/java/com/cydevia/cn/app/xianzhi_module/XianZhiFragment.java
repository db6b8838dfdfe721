/*
 * Shows a two-column grid of second-hand goods under a header that holds a search bar, a
 * five-column category grid, a banner and a location label. The goods list is fetched page by page
 * from the list endpoint. Pages append through the grid's load-more, and a swipe refresh reloads
 * page one and the categories. A Baidu LocationClient fills the label and saves the city and
 * coordinates to preferences. Permission denial and disabled location services both lead the label
 * to "点击", which opens a dialog to system settings. onCreateView builds the adapters before the
 * requests whose callbacks notify them, so that order must hold.
 */
package com.cydevia.cn.app.xianzhi_module;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydevia.cn.app.R;
import com.cydevia.cn.app.app_manage.MyApplication;
import com.cydevia.cn.app.dialogfragment.BaseNiceDialog;
import com.cydevia.cn.app.dialogfragment.NiceDialog;
import com.cydevia.cn.app.dialogfragment.ViewConvertListener;
import com.cydevia.cn.app.dialogfragment.ViewHolder;
import com.cydevia.cn.app.good_module.ui.GoodDetailActivity;
import com.cydevia.cn.app.item_space.XiangGuangTuiJianItem;
import com.cydevia.cn.app.login.LoginActivity;
import com.cydevia.cn.app.myokhttputils.response.JsonResponseHandler;
import com.cydevia.cn.app.navigation_bar_util.PhoneTopStyleUtil;
import com.cydevia.cn.app.port_inner.OnItemClick;
import com.cydevia.cn.app.sign_util.ParamUtil;
import com.cydevia.cn.app.util.ClickUtil;
import com.cydevia.cn.app.util.DensityUtils;
import com.cydevia.cn.app.util.GsonUtil;
import com.cydevia.cn.app.util.LocationServiceButtonUtil;
import com.cydevia.cn.app.util.NetUtil;
import com.cydevia.cn.app.util.PreferUtils;
import com.cydevia.cn.app.util.ToastUtils;
import com.cydevia.cn.app.util.XRecyclerViewUtil;
import com.cydevia.cn.app.xianzhi_module.adapter.XianZhiAdapter;
import com.cydevia.cn.app.xianzhi_module.adapter.XianZhiClassifyAdapter;
import com.cydevia.cn.app.xianzhi_module.bean.XianZhiBean;
import com.cydevia.cn.app.xianzhi_module.bean.XianZhiClassifyBean;
import com.cydevia.cn.app.xianzhi_module.ui.XianZhiClassifyActivity;
import com.cydevia.cn.app.xianzhi_module.ui.XianZhiSearchActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public class XianZhiFragment extends Fragment {
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;

    private View view;
    private Context context;

    private View viewHeight;
    private TextView xz_location_name;
    private LinearLayout llsearch;

    private View head_view;

    /**
     * Holds ten icon resources; titles below also has ten entries.
     */
    private int[] images = {R.mipmap.xz_one, R.mipmap.xz_two,
            R.mipmap.xz_three, R.mipmap.xz_four, R.mipmap.xz_five,
            R.mipmap.xz_six, R.mipmap.xz_seven, R.mipmap.xz_eight,
            R.mipmap.xz_nine, R.mipmap.xz_ten};
    private String[] titles = {"手机", "数码", "服饰", "鞋子",
            "虚拟", "珠宝", "钟表", "箱包", "美妆", "生鲜"};

    private XianZhiAdapter adapter;

    private XianZhiClassifyAdapter classifyAdapter;
    private List<XianZhiClassifyBean.DataBean> classifyList = new ArrayList<>();

    /**
     * This is the 1-based page for the next goods request. list keeps every page loaded so far, in
     * order.
     */
    private int pageNum = 1;
    private List<XianZhiBean.DataBean.ListBean> list = new ArrayList<>();

    /**
     * 获取状态栏高度
     */
    private int statusBarHeight; //状态栏高度

    /**
     * 获取activity对象
     */
    private FragmentActivity activity; //activity对象

    /**
     * This is the screen width in pixels less 20dp, set in onCreateView. initHeadView reads it to
     * size the banner, so it must be set before initView runs.
     */
    private int width;

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application instance serves as context for requests, toasts, preferences and
        // intents. The permission request uses code 1, which onRequestPermissionsResult checks.
        // initLocation runs whether or not permission is granted yet, and runs again once it is
        // granted.
        context = MyApplication.getInstance();
        statusBarHeight = PhoneTopStyleUtil.getStatusBarHeight(context);
        if (ContextCompat.checkSelfPermission(context,Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},1);
        }
        initLocation();
    }

    /**
     * 创建定位客户端
     */
    private LocationClient locationClient;
    private MyLocationListener myLocationListener;
    /**
     * Called again after permission grant and after returning from location settings, each time
     * stopping the earlier client and building a new client and listener. Address info is
     * requested so the listener gets province and city.
     */
    private void initLocation() {
        // The previous client is stopped before it is replaced, so a repeat call does not leave an
        // older client running.
        if (locationClient != null) {
            locationClient.stop();
        }
        //创建
        locationClient = new LocationClient(context);
        myLocationListener = new MyLocationListener();
        //定位配置信息
        LocationClientOption option = new LocationClientOption();
        //设置定位需要地址信息
        option.setIsNeedAddress(true);
        //设置定位参数
        locationClient.setLocOption(option);
        //开启GPS定位
        option.setOpenGps(true);
        //开始定位
        locationClient.start();
        //注册定位监听
        locationClient.registerLocationListener(myLocationListener);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached. If onCreateView is called again, it returns the same view
        // without rebinding, rebuilding the adapters or fetching again.
        if (view == null) {
            view = inflater.inflate(R.layout.xianzhifragment, container, false);
            ButterKnife.bind(this, view);
            // For example, on a 1080px-wide screen where 20dp is 20px, width is 1060.
            width = context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(context, 10 + 10);
            // Order matters here. initView creates the goods adapter, and through initHeadView the
            // category adapter, before either request's callback calls notifyDataSetChanged on
            // them.
            initRefreshLayout();
            initView();
            getListData();
            getXianZhiGoodClassifyData();
        }
        return view;
    }

    private void getXianZhiGoodClassifyData() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // Even with no parameters, ParamUtil turns the empty map into the query string appended to
        // the URL.
        String parString = ParamUtil.getMapParam(map, context);
        String url = "https://api.market.example/api/anon/basic/secondProductType?" + parString;
        MyApplication.getInstance().getMyOkHttp().post().
                url(url)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        XianZhiClassifyBean xianZhiClassifyBean = GsonUtil.GsonToBean(response.toString(), XianZhiClassifyBean.class);
                        // Only code "200" counts as success; any other code shows the server's
                        // msg. A successful but empty data list leaves the categories already
                        // shown in place.
                        if (xianZhiClassifyBean.getCode().equals("200")) {
                            List<XianZhiClassifyBean.DataBean> data = xianZhiClassifyBean.getData();
                            if (data.size() > 0) {
                                classifyList.clear();
                                classifyList.addAll(data);
                                classifyAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.showBackgroudCenterToast(context, xianZhiClassifyBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showToast(context, "网络异常，请稍后再试");
                    }
                });
    }

    private void getListData() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("pageNo", String.valueOf(pageNum));
        map.put("pageSize", "10");
        String parString = ParamUtil.getMapParam(map, context);
        String url = "https://api.market.example/api/anon/basic/homeList?" + parString;
        // The answer is read by the page it was asked for: a refresh may reset pageNum meanwhile.
        final int page = pageNum;
        MyApplication.getInstance().getMyOkHttp().post().
                url(url)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        XianZhiBean xianZhiBean = GsonUtil.GsonToBean(response.toString(), XianZhiBean.class);
                        if (xianZhiBean.getCode().equals("200")) {
                            List<XianZhiBean.DataBean.ListBean> pageList = xianZhiBean.getData().getList();
                            // Page 1, whether a first load or a refresh, replaces the whole list.
                            // Any later page, for example page 3, is appended and the load-more
                            // footer is completed.
                            if (page == 1) {
                                list.clear();
                                list.addAll(pageList);
                                adapter.notifyDataSetChanged();
                            } else {
                                list.addAll(pageList);
                                adapter.notifyDataSetChanged();
                                xrecyclerview.loadMoreComplete();
                            }
                        } else {
                            ToastUtils.showBackgroudCenterToast(context, xianZhiBean.getMsg());
                            // XRecyclerViewUtil.loadMoreFailed receives the requested page and the
                            // current pageNum. Its return value becomes the page the next
                            // load-more will increment from.
                            pageNum = XRecyclerViewUtil.loadMoreFailed(xrecyclerview, page, pageNum);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showToast(context, "网络异常，请稍后再试");
                        pageNum = XRecyclerViewUtil.loadMoreFailed(xrecyclerview, page, pageNum);
                    }
                });

    }

    private void initView() {
        XRecyclerViewUtil.setView(xrecyclerview);
        // XRecyclerView's own pull-to-refresh is off because SwipeRefreshLayout handles refresh.
        // That is why the onRefresh below does nothing.
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setHasFixedSize(true);
        xrecyclerview.setLayoutManager(new GridLayoutManager(context, 2));
        xrecyclerview.addItemDecoration(new XiangGuangTuiJianItem(DensityUtils.dip2px(context, 10)));
        adapter = new XianZhiAdapter(context, list);
        xrecyclerview.setAdapter(adapter);

        // The header is inflated without a parent and added as a header row of the goods grid.
        head_view = LayoutInflater.from(context).inflate(R.layout.xianzhi_head_view, null);
        xrecyclerview.addHeaderView(head_view);
        initHeadView();

        adapter.setOnClickListener(new OnItemClick() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // A negative network state stops the tap with a toast. A logged-out user is sent
                // to LoginActivity instead of the detail page. ClickUtil.isFastClick gates the
                // detail launch.
                if (NetUtil.getNetWorkState(context) < 0) {
                    ToastUtils.showToast(context, "您的网络异常，请联网重试");
                } else {
                    if (PreferUtils.getBoolean(context, "LoginStatus")) {
                        if (ClickUtil.isFastClick()) {
                            // The list index is the click position minus two, so a click at
                            // position 2 opens list.get(0).
                            String product_id = list.get(position - 2).getProductId();
                            Intent intent = new Intent(context, GoodDetailActivity.class);
                            intent.putExtra("productId", product_id);
                            startActivity(intent);
                        }
                    } else {
                        startActivity(new Intent(context, LoginActivity.class));
                    }
                }
            }
        });

        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // pageNum is raised before the request, and getListData captures the raised value
                // as its page.
                pageNum++;
                getListData();
            }
        });
    }

    private void initHeadView() {
        xz_location_name = head_view.findViewById(R.id.xz_location_name);
        viewHeight = head_view.findViewById(R.id.viewHeight);
        ImageView ivAdv = head_view.findViewById(R.id.ivAdv);
        llsearch = head_view.findViewById(R.id.llsearch);
        // The spacer in the header is set to the status bar height, pushing the header content
        // below the status bar.
        ViewGroup.LayoutParams params = viewHeight.getLayoutParams();
        params.height = statusBarHeight;
        viewHeight.setLayoutParams(params);
        RecyclerView recyclerView = head_view.findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        classifyAdapter = new XianZhiClassifyAdapter(context, classifyList);
        recyclerView.setAdapter(classifyAdapter);

        classifyAdapter.setOnClickListener(new OnItemClick() {
            @Override
            public void OnItemClickListener(View view, int position) {
                if (ClickUtil.isFastClick()) {
                    // Unlike the goods grid, the category position indexes classifyList directly.
                    // The category's name and codeX go to XianZhiClassifyActivity as "title" and
                    // "code".
                    XianZhiClassifyBean.DataBean dataBean = classifyList.get(position);
                    Intent intent = new Intent(context, XianZhiClassifyActivity.class);
                    intent.putExtra("title", dataBean.getName());
                    intent.putExtra("code", dataBean.getCodeX());
                    startActivity(intent);
                }
            }
        });

        // 计算比例
        float bannerWidth = 1424;
        double bannerHeight = 408;
        float scale = (float) (bannerWidth / (width * 1.0));
        int height = (int) (bannerHeight / scale);
        params = ivAdv.getLayoutParams();
        params.height = height;
        ivAdv.setLayoutParams(params);
        initHeadListener();
    }

    private void initHeadListener() {
        llsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.isFastClick()) {
                    Intent intent = new Intent(context, XianZhiSearchActivity.class);
                    startActivity(intent);
                }
            }
        });

        // 点击获取定位
        xz_location_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The permission request and the dialog check are independent. The dialog opens
                // only when location services are off and the label reads "点击"; the listener or a
                // denied permission sets that text.
                if (ContextCompat.checkSelfPermission(context,Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},1);
                }
                if (!LocationServiceButtonUtil.isLocationEnabled(context) && xz_location_name.getText().toString().equals("点击")){
                    locationServiceDialog();
                }
            }
        });
    }


    private void initRefreshLayout() {
        //设置刷新时动画的颜色，可以设置4个
        swiperefreshlayout.setColorSchemeColors(Color.BLACK);

        swiperefreshlayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
        //设置监听器
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新时需要执行的动作
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swiperefreshlayout.setRefreshing(false);
                        pageNum = 1;
                        getListData();
                        getXianZhiGoodClassifyData();
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 matches both permission requests in this class. An empty grantResults array
        // counts as a denial.
        if (requestCode == 1) {
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initLocation();
            } else {
                ToastUtils.showToast(context, "打开优品APP-位置信息权限-获取更优体验，请前往设置-应用-优品闲置APP-权限进行设置");
                // Setting "点击" here lets a later tap on the label open the location-services
                // dialog.
                xz_location_name.setText("点击");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 888 is the request code used when locationServiceDialog opens the system location
        // settings. The client is rebuilt only if services are now on.
        if (requestCode == 888){
            if (LocationServiceButtonUtil.isLocationEnabled(context)){
                initLocation();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is unregistered before the client is stopped, so no result reaches it after
        // the fragment is destroyed.
        if (locationClient != null){
            //取消定位监听
            locationClient.unRegisterLocationListener(myLocationListener);
            //关闭定位
            locationClient.stop();
        }
    }

    public void locationServiceDialog(){
        NiceDialog niceDialog = NiceDialog.init();
        niceDialog.setLayoutId(R.layout.location_service_button_dialog);
        niceDialog.setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                TextView cancel = holder.getView(R.id.cancel);
                TextView sure = holder.getView(R.id.sure);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // This opens the system location settings. Returning from them comes back
                        // through onActivityResult with code 888.
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 888);
                    }
                });
            }
        });
        niceDialog.setMargin(80);
        // The fragment manager comes from the activity stored in onAttach, so the dialog needs an
        // attached fragment.
        niceDialog.show(activity.getSupportFragmentManager());
        //禁止对话框消失
        niceDialog.setCancelable(false);
        //点击外部背景屏幕时不消失
        niceDialog.setOutCancel(false);
    }

    /**
     * Handles each location result from the client: it updates the header label and stores the
     * position in preferences.
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            //获取省份
            String province = bdLocation.getProvince();
            String city = bdLocation.getCity();
            String cityCode = bdLocation.getCityCode();
            double latitude = bdLocation.getLatitude();
            double longitude = bdLocation.getLongitude();
            Log.i("位置", city + "  ");
            // A non-empty province shows the first two characters of the city on the label.
            // Otherwise the label reads "点击" so a tap can prompt for location settings.
            if (!TextUtils.isEmpty(province)) {
                xz_location_name.setText(city.substring(0,2));
            } else {
                xz_location_name.setText("点击");
            }
            // The city is stored under both "cityName" and "city_name". The city code is stored as
            // given, and the coordinates are stored as strings.
            PreferUtils.putString(context, "cityName", city);
            PreferUtils.putString(context, "cityCode", cityCode);
            PreferUtils.putString(context, "longitude", String.valueOf(longitude));
            PreferUtils.putString(context, "latitude", String.valueOf(latitude));
            PreferUtils.putString(context, "city_name", city);
        }
    }

    /**
     * fragment与activity产生关联是  回调这个方法
     *
     * @param context
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //获取activity
        this.activity = getActivity();
    }
}
