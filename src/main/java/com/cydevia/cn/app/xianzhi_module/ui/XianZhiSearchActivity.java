/*
 * Runs a paged keyword search whose results appear in a two-column grid. Pressing the keyboard's
 * search action stores the keyword and fetches page 1. Scrolling to the end raises pageNum and
 * appends the next page, and pulling the SmartRefreshLayout header reloads page 1 with the same
 * keyword. A small popup switches queryType between "10" and "20" for later requests. The fields
 * pageNum, s_name, queryType and list are shared by all of these paths, and the adapter renders
 * list directly.
 */
package com.cydevia.cn.app.xianzhi_module.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydevia.cn.app.R;
import com.cydevia.cn.app.app_manage.MyApplication;
import com.cydevia.cn.app.base_activity.BigBaseOriginalActivity;
import com.cydevia.cn.app.good_module.ui.GoodDetailActivity;
import com.cydevia.cn.app.item_space.SearchItem;
import com.cydevia.cn.app.login.LoginActivity;
import com.cydevia.cn.app.myokhttputils.response.JsonResponseHandler;
import com.cydevia.cn.app.navigation_bar_util.PhoneTopStyleUtil;
import com.cydevia.cn.app.navigation_bar_util.WhiteNavigationBarUtil;
import com.cydevia.cn.app.port_inner.OnItemClick;
import com.cydevia.cn.app.sign_util.ParamUtil;
import com.cydevia.cn.app.util.ClickUtil;
import com.cydevia.cn.app.util.DensityUtils;
import com.cydevia.cn.app.util.GsonUtil;
import com.cydevia.cn.app.util.PreferUtils;
import com.cydevia.cn.app.util.ToastUtils;
import com.cydevia.cn.app.util.XRecyclerViewUtil;
import com.cydevia.cn.app.xianzhi_module.adapter.XianZhiSearchAdapter;
import com.cydevia.cn.app.xianzhi_module.bean.XianZhiBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public class XianZhiSearchActivity extends BigBaseOriginalActivity {
    @BindView(R.id.viewline)
    View viewline;
    @BindView(R.id.tvcancel)
    TextView tvcancel;
    @BindView(R.id.ivupdown)
    ImageView ivupdown;
    @BindView(R.id.viewlineTwo)
    View viewlineTwo;
    @BindView(R.id.edname)
    EditText edname;
    @BindView(R.id.reTop)
    RelativeLayout reTop;
    @BindView(R.id.llupdown)
    LinearLayout llupdown;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    /**
     * The default "10" matches the popup's first option. A popup change takes effect on the next
     * search, refresh or load-more, not at once.
     */
    private String queryType = "10";
    private XianZhiSearchAdapter adapter;
    /**
     * The page number is 1-based. Load-more raises it before requesting, while a new search or a
     * refresh sets it back to 1.
     */
    private int pageNum = 1;
    /**
     * The adapter receives this same list instance, so the list is changed in place and then
     * notifyDataSetChanged is called. Assigning a new list would leave the adapter showing stale
     * rows.
     */
    private List<XianZhiBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * The keyword stays null until a search action is submitted with non-blank text. Refresh and
     * load-more reuse it unchanged.
     */
    private String s_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WhiteNavigationBarUtil.setWhite(this);
        // The status bar height is read first and then applied to viewline below. This pads the
        // top bar by exactly the status bar height.
        int statusBarHeight = PhoneTopStyleUtil.getStatusBarHeight(getApplicationContext());
        // The layout must be set before ButterKnife.bind, or the bound fields would not be found.
        setContentView(R.layout.xianzhisearchactivity);
        ButterKnife.bind(this);
        ViewGroup.LayoutParams lp = viewline.getLayoutParams();
        lp.height = statusBarHeight;
        viewline.setLayoutParams(lp);
        initEditWatch();
        initRefreshView();
        initView();
    }

    private void initEditWatch() {
        // All three watcher callbacks are empty. Searching is triggered only by the editor action
        // below.
        edname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edname.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimming means input made only of spaces counts as empty and gets the prompt
                    // toast instead of a request.
                    s_name = edname.getText().toString().trim();
                    if (TextUtils.isEmpty(s_name)) {
                        ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请输入搜索关键字");
                    } else {
                        // Resetting to 1 makes the response replace the current results rather
                        // than append to them.
                        pageNum = 1;
                        getListData();
                    }
                    // Returning true consumes the search action. Any other action returns false
                    // and keeps its default handling.
                    return true;
                }
                return false;
            }
        });
    }

    private void getListData() {
        // The LinkedHashMap keeps the put order, so iterating it yields pageNo, pageSize,
        // queryType, queryVal. For the third load-more page, pageNo is "3" and pageSize is "10".
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("pageNo", pageNum + "");
        map.put("pageSize", "10");
        map.put("queryType", queryType);
        map.put("queryVal", s_name);
        String params = ParamUtil.getMapParam(map, getApplicationContext());
        // The answer is read by the page it was asked for: a new search or a refresh may reset
        // pageNum meanwhile.
        final int page = pageNum;
        // The call is asynchronous, and both callbacks below change the shared list and pageNum.
        MyApplication.getInstance().getMyOkHttp()
                .post()
                .url("https://api.shop.example/api/anon/basic/homeList?" + params)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        XianZhiBean xianZhiBean = GsonUtil.GsonToBean(response.toString(), XianZhiBean.class);
                        // The status is compared as the string "200". Any other code shows the
                        // server's message and passes the failure to XRecyclerViewUtil.
                        if (xianZhiBean.getCode().equals("200")) {
                            List<XianZhiBean.DataBean.ListBean> pageList = xianZhiBean.getData().getList();
                            // Page 1 replaces the list, showing an empty-result toast when nothing
                            // came back. Any later page appends to it. Only the append path calls
                            // loadMoreComplete.
                            if (page == 1) {
                                if (pageList.size() == 0) {
                                    ToastUtils.showBackgroudCenterToast(XianZhiSearchActivity.this.getApplicationContext(), "暂未搜索到数据，换一个词试试");
                                }
                                list.clear();
                                list.addAll(pageList);
                                adapter.notifyDataSetChanged();
                            } else {
                                list.addAll(pageList);
                                adapter.notifyDataSetChanged();
                                xrecyclerview.loadMoreComplete();
                            }
                        } else {
                            ToastUtils.showBackgroudCenterToast(XianZhiSearchActivity.this.getApplicationContext(), xianZhiBean.getMsg());
                            // loadMoreFailed receives the page this request used and the current
                            // pageNum, and its return value becomes the new pageNum.
                            pageNum = XRecyclerViewUtil.loadMoreFailed(xrecyclerview, page, pageNum);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showToast(XianZhiSearchActivity.this.getApplicationContext(), "网络异常，请稍后再试");
                        // A network failure goes through the same recovery as a non-200 code,
                        // using the page snapshot taken before sending.
                        pageNum = XRecyclerViewUtil.loadMoreFailed(xrecyclerview, page, pageNum);
                    }
                });
    }

    @OnClick({R.id.tvcancel, R.id.llupdown})
    public void onClick(View view) {
        // One handler serves both bound views and branches on the clicked view's id.
        switch (view.getId()) {
            case R.id.tvcancel:
                finish();
                break;
            case R.id.llupdown:
                initPopupwindow();
                break;
        }
    }

    private void initView() {
        XRecyclerViewUtil.setView(xrecyclerview);
        // Pull-to-refresh is turned off here because the SmartRefreshLayout header does it. The
        // list keeps only load-more.
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setHasFixedSize(true);
        xrecyclerview.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        // The SearchItem decoration is given 10 dp, converted to pixels, as its spacing.
        xrecyclerview.addItemDecoration(new SearchItem(DensityUtils.dip2px(getApplicationContext(), 10)));
        adapter = new XianZhiSearchAdapter(getApplicationContext(), list);
        xrecyclerview.setAdapter(adapter);
        adapter.setOnClickListener(new OnItemClick() {
            @Override
            public void OnItemClickListener(View v, int position) {
                // The item opens only when ClickUtil.isFastClick() returns true, so other taps are
                // dropped.
                if (ClickUtil.isFastClick()) {
                    // If the "LoginStatus" preference is true, the product detail screen opens.
                    // Otherwise the login screen opens instead.
                    if (PreferUtils.getBoolean(XianZhiSearchActivity.this.getApplicationContext(), "LoginStatus")){
                        // The callback position is treated as one past the list index: position 1
                        // reads list.get(0).
                        String productId = list.get((position-1)).getProductId();
                        Intent intent=new Intent(getApplicationContext(), GoodDetailActivity.class);
                        intent.putExtra("productId",productId);
                        startActivity(intent);
                    }else {
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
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
                // The page number is raised before the request, which snapshots it. A failure then
                // hands both values to loadMoreFailed.
                pageNum++;
                getListData();
            }
        });
    }

    private void initRefreshView() {
        smartrefreshlayout.setRefreshHeader(new ClassicsHeader(getApplicationContext()));
        // Load-more stays with XRecyclerView, so the outer layout only handles pull-down refresh.
        smartrefreshlayout.setEnableLoadMore(false);
        smartrefreshlayout.setEnableNestedScroll(true);
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header closes after 1.5 s whether or not the response has arrived. Refresh
                // restarts at page 1 with the last submitted keyword; before any search there is
                // none, and nothing is sent.
                refreshLayout.finishRefresh(1500);
                pageNum = 1;
                if (!TextUtils.isEmpty(s_name)) {
                    getListData();
                }
            }
        });
    }

    private void initPopupwindow() {
        // The popup is 110 dp wide by 140 dp high, converted to pixels for the PopupWindow size.
        int width = DensityUtils.dip2px(getApplicationContext(), 110);
        int height = DensityUtils.dip2px(getApplicationContext(), 140);
        View popupView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.search_popupwindow, null, false);
        // The last argument makes the popup focusable, so it takes touch and key input while
        // shown.
        PopupWindow popupWindow = new PopupWindow(popupView, width, height, true);
        // A non-null transparent background lets the outside-touchable setting dismiss the popup
        // on taps outside it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // The popup hangs below the top bar, shifted 65 pixels to the right.
        popupWindow.showAsDropDown(reTop, 65, 0);
        LinearLayout llone = popupView.findViewById(R.id.llone);
        LinearLayout lltwo = popupView.findViewById(R.id.lltwo);
        llone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing an option only updates queryType and the label. The current results are
                // not reloaded.
                queryType = "10";
                tvName.setText("宝贝");
                popupWindow.dismiss();
            }
        });
        lltwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryType = "20";
                tvName.setText("用户");
                popupWindow.dismiss();
            }
        });
    }
}
