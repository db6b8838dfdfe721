/*
 * Shows the signed-in user's team: a header with team totals and the referee's name, avatar and
 * dial button, and a paged member list that can be filtered by a mobile number typed into the
 * search box. onCreate sizes the status-bar spacer and wires the list, swipe refresh and search
 * box. It then fires the list request and the header request, both to the same getTeam endpoint,
 * signed through ParamUtil and sent with userId and tokenId headers. pageNum, phone_content and
 * list are shared state: load more, swipe, search and clearing the box each set pageNum and
 * phone_content and call getData, whose callback fills list and notifies the adapter. The header
 * and list requests run independently, so their answers can arrive in any order.
 */
package com.cydevia.cn.app.mine_module.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydevia.cn.app.R;
import com.cydevia.cn.app.app_manage.MyApplication;
import com.cydevia.cn.app.base_activity.BigBaseOriginalActivity;
import com.cydevia.cn.app.custom_view.CircleImageView;
import com.cydevia.cn.app.mine_module.adapter.TeamListAdapter;
import com.cydevia.cn.app.mine_module.bean.MyTeamBean;
import com.cydevia.cn.app.myokhttputils.builder.PostBuilder;
import com.cydevia.cn.app.myokhttputils.response.JsonResponseHandler;
import com.cydevia.cn.app.navigation_bar_util.PhoneTopStyleUtil;
import com.cydevia.cn.app.port_inner.OnItemClick;
import com.cydevia.cn.app.sign_util.ParamUtil;
import com.cydevia.cn.app.util.GsonUtil;
import com.cydevia.cn.app.util.PreferUtils;
import com.cydevia.cn.app.util.StatusBarUtils;
import com.cydevia.cn.app.util.ToastUtils;
import com.cydevia.cn.app.util.XRecyclerViewUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的团队
 */

public class MyTeamActivity extends BigBaseOriginalActivity {

    @BindView(R.id.viewHight)
    View viewHight;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.reTitle)
    RelativeLayout reTitle;
    @BindView(R.id.teamNum)
    TextView teamNum;
    @BindView(R.id.totalHuoyuedu)
    TextView totalHuoyuedu;
    @BindView(R.id.zhituiNum)
    TextView zhituiNum;
    @BindView(R.id.llnum)
    LinearLayout llnum;
    @BindView(R.id.userHeadIcon)
    CircleImageView userHeadIcon;
    @BindView(R.id.tvNick)
    TextView tvNick;
    @BindView(R.id.ivcallphone)
    ImageView ivcallphone;
    @BindView(R.id.llsearch)
    LinearLayout llsearch;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.nodata)
    LinearLayout nodata;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.edPhone)
    EditText edPhone;


    private TeamListAdapter adapter;
    /**
     * Current search filter, where empty means unfiltered; load more and swipe refresh reuse it,
     * so later pages keep the same filter.
     */
    private String phone_content = "";
    /**
     * The 1-based page of the member list last requested; load more increments it before asking,
     * while refresh and each new search reset it to 1.
     */
    private int pageNum = 1;
    /**
     * Null until getHeadData succeeds, so the dial icon does nothing before then because callPhone
     * skips empty numbers.
     */
    private String refereeMobile;//推荐人电话
    /**
     * Sent as primaryAuthStatus on every list request and never changed here, whereas the header
     * request sends "0".
     */
    private String primaryAuthStatus = "-1";
    /**
     * This same list instance is handed to TeamListAdapter; responses clear or append to it in
     * place and then call notifyDataSetChanged, and item clicks index into it.
     */
    private List<MyTeamBean.DataBean.ListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.transparencyBar(this);
        int statusBarHeight = PhoneTopStyleUtil.getStatusBarHeight(getApplicationContext());// 获取状态栏的高度
        setContentView(R.layout.myteamactivity);
        // Binding must come before the spacer or any other view field is touched; the spacer then
        // takes the status bar's height so content starts below the transparent bar set above.
        ButterKnife.bind(this);
        //设置状态栏占位的高度
        ViewGroup.LayoutParams layoutParams = viewHight.getLayoutParams();
        layoutParams.height = statusBarHeight;
        viewHight.setLayoutParams(layoutParams);
        // The adapter is created here, before getData is first called, so it exists by the time a
        // list response arrives.
        initRecyclerview();
        initRefreshView();
        getData(phone_content);//获取我的会员列表，即：我的团队
        initEditWatch();
        getHeadData();//获取我的团队总数据
    }

    /*
     * 监听输入框的变化
     * */
    private void initEditWatch() {
        edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty box triggers work: clearing the search drops the filter and
                // reloads page 1 unfiltered, while typing text sends nothing until the search key
                // is pressed.
                if (TextUtils.isEmpty(s.toString())) {
                    phone_content = "";
                    pageNum = 1;
                    getData(phone_content);
                }
            }
        });


        edPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action even when the box is empty and only a
                // toast is shown; other editor actions are left to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    phone_content = edPhone.getText().toString().trim();
                    if (TextUtils.isEmpty(phone_content)) {
                        ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请输入搜索手机号");
                    } else {
                        pageNum = 1;
                        getData(phone_content);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 获取我的团队总数据
     */
    private void getHeadData() {
        // Reuses the list endpoint with fixed paging values and reads only the summary fields of
        // data, never its list.
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("pageNo", "1");
        linkedHashMap.put("pageSize", "0");
        linkedHashMap.put("primaryAuthStatus", "0");
        String mapParam = ParamUtil.getMapParam(linkedHashMap, getApplicationContext());
        String sign = ParamUtil.getCommonParamSign(linkedHashMap, getApplicationContext());
        PostBuilder postBuilder = MyApplication.getInstance().getMyOkHttp().post().url("https://api.app.example/api/cust/getTeam?" + mapParam)
                .addHeader("userId", PreferUtils.getString(getApplicationContext(), "userId"))
                .addHeader("tokenId", PreferUtils.getString(getApplicationContext(), "tokenId"))
                .addHeader("sign", sign);
        postBuilder.enqueue(new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                MyTeamBean myTeamBean = GsonUtil.GsonToBean(response.toString(), MyTeamBean.class);
                // Any code other than "200" shows the server's message and leaves the header as it
                // was.
                if (myTeamBean.getCode().equals("200")) {
                    MyTeamBean.DataBean data = myTeamBean.getData();
                    if (data != null) {
                        teamNum.setText(data.getTeamNum());
                        totalHuoyuedu.setText(data.getTeamActive());
                        zhituiNum.setText(data.getDirectValidNum());
                        tvNick.setText(data.getRefereeNickName());
                        refereeMobile = data.getRefereeMobile();
                        // If the avatar cannot be loaded, Glide shows the default user image
                        // instead.
                        Glide.with(getApplicationContext()).load(data.getRefereeAvatar()).error(R.mipmap.user_default).into(userHeadIcon);
                    }
                } else {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), myTeamBean.getMsg());
                }
            }


            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后再试");
            }
        });
    }

    /**
     * 获取我的会员列表，即：我的团队
     *
     * @param mobile 搜索的手机号，为空时不按手机号筛选
     */
    private void getData(final String mobile) {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("pageNo", String.valueOf(pageNum));
        linkedHashMap.put("pageSize", "10");
        linkedHashMap.put("primaryAuthStatus", primaryAuthStatus);
        // An empty mobile leaves the parameter out entirely, so the query and signature cover only
        // the paging fields.
        if (!TextUtils.isEmpty(mobile)) {
            linkedHashMap.put("mobile", mobile);
        }
        String mapParam = ParamUtil.getMapParam(linkedHashMap, getApplicationContext());
        String sign = ParamUtil.getCommonParamSign(linkedHashMap, getApplicationContext());
        // The answer is read by the page it was asked for: a refresh or search may reset pageNum
        // meanwhile.
        final int page = pageNum;
        PostBuilder postBuilder = MyApplication.getInstance().getMyOkHttp().post().url("https://api.app.example/api/cust/getTeam?" + mapParam)
                .addHeader("userId", PreferUtils.getString(getApplicationContext(), "userId"))
                .addHeader("tokenId", PreferUtils.getString(getApplicationContext(), "tokenId"))
                .addHeader("sign", sign);
        postBuilder.enqueue(new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                MyTeamBean myTeamBean = GsonUtil.GsonToBean(response.toString(), MyTeamBean.class);
                if (myTeamBean.getCode().equals("200")) {
                    List<MyTeamBean.DataBean.ListBean> listdata = myTeamBean.getData().getList();
                    // Page 1 replaces the list and other pages append to it. Only later pages end
                    // the XRecyclerView load-more state.
                    if (page == 1) {
                        // For a search, an empty first page only raises a toast; the no-data panel
                        // is set only for unfiltered loads, so during a search it keeps whatever
                        // state the last unfiltered load left.
                        if (!TextUtils.isEmpty(mobile)) {
                            if (listdata.size() == 0) {
                                ToastUtils.showBackgroudCenterToast(getApplicationContext(), "暂未搜索到数据，请试试其他手机号");
                            }
                        }
                        if (TextUtils.isEmpty(mobile)) {
                            if (listdata.size() > 0) {
                                nodata.setVisibility(View.GONE);
                            } else {
                                nodata.setVisibility(View.VISIBLE);
                            }
                        }
                        list.clear();
                        list.addAll(listdata);
                        adapter.notifyDataSetChanged();
                    } else {
                        list.addAll(listdata);
                        adapter.notifyDataSetChanged();
                        xrecyclerview.loadMoreComplete();
                    }
                } else {
                    // On an error code the helper receives both the page this request asked for
                    // and the current pageNum, and its return value replaces pageNum; transport
                    // failures below go through the same call.
                    pageNum = XRecyclerViewUtil.loadMoreFailed(xrecyclerview, page, pageNum);
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), myTeamBean.getMsg());
                }
            }


            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后再试");
                pageNum = XRecyclerViewUtil.loadMoreFailed(xrecyclerview, page, pageNum);
            }
        });
    }

    private void initRecyclerview() {
        XRecyclerViewUtil.setView(xrecyclerview);
        // The XRecyclerView's own pull-to-refresh is off, so onRefresh below stays empty and
        // refreshing goes through the SwipeRefreshLayout instead.
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setHasFixedSize(true);
        xrecyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new TeamListAdapter(getApplicationContext(), list);
        xrecyclerview.setAdapter(adapter);
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Example: after page 1 has loaded, reaching the end sets pageNum to 2 and
                // requests pageNo "2" with pageSize "10", keeping the current search filter.
                pageNum++;
                getData(phone_content);
            }
        });

        //点击了列表中的联系电话
        adapter.setOnClickListener(new OnItemClick() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // The clicked position is taken as one greater than the index into list, so
                // position 1 dials the first member.
                String mobile = list.get(position - 1).getMobile();
                callPhone(mobile);
            }
        });

    }

    private void initRefreshView() {
        swiperefreshlayout.setColorSchemeColors(Color.BLACK);
        swiperefreshlayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After a one-second delay the header and list are both requested again, the list
                // from page 1 with the current filter; the spinner stops as soon as the requests
                // are queued, not when their answers arrive.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getHeadData();//获取我的团队总数据
                        pageNum = 1;
                        getData(phone_content);//获取我的会员列表，即：我的团队
                        swiperefreshlayout.setRefreshing(false);
                    }
                }, 1000);
            }
        });
    }

    @OnClick({R.id.ivBack, R.id.ivcallphone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivcallphone:
                callPhone(refereeMobile);
                break;
        }
    }

    /*
     * 打电话
     * */
    private void callPhone(String mobile) {
        if (!TextUtils.isEmpty(mobile)) {
            // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call
            // to the user, so no call permission is needed.
            Intent phone = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + mobile);
            phone.setData(data);
            startActivity(phone);
        }
    }


}
