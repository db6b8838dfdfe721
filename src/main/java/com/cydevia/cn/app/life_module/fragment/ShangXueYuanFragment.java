/*
 * Fetches a notice list from the server, shows it in a vertical XRecyclerView and opens the chosen
 * item in a player. initData binds the views, sets up swipe refresh and the list, then calls
 * getData. Each successful response builds a new adapter, and a row click opens VideoActivity or
 * Mp3Activity depending on tradeStatus. A swipe refresh waits one second, hides the spinner and
 * fetches the list again.
 */
package com.cydevia.cn.app.life_module.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydevia.cn.app.R;
import com.cydevia.cn.app.app_manage.MyApplication;
import com.cydevia.cn.app.item_space.ShangxueSpace;
import com.cydevia.cn.app.lazy_base_fragment.LazyBaseFragment;
import com.cydevia.cn.app.life_module.adapter.ShangXueYuanAdapter;
import com.cydevia.cn.app.life_module.bean.GuiGuangBean;
import com.cydevia.cn.app.life_module.ui.Mp3Activity;
import com.cydevia.cn.app.life_module.ui.VideoActivity;
import com.cydevia.cn.app.myokhttputils.response.JsonResponseHandler;
import com.cydevia.cn.app.port_inner.OnItemClick;
import com.cydevia.cn.app.sign_util.ParamUtil;
import com.cydevia.cn.app.util.DensityUtils;
import com.cydevia.cn.app.util.GsonUtil;
import com.cydevia.cn.app.util.PreferUtils;
import com.cydevia.cn.app.util.ToastUtils;
import com.cydevia.cn.app.util.XRecyclerViewUtil;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public class ShangXueYuanFragment extends LazyBaseFragment {

    private FragmentActivity activity;
    private Context context;
    private Intent intent;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;

    /**
     * Read from the arguments. A value of 1 selects type 5 and video playback; any other value,
     * including the default 0, selects type 6 and audio playback.
     */
    private int tradeStatus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, tradeStatus keeps its default of 0, so the type 6 audio path is used.
        if (getArguments() != null) {
            tradeStatus = getArguments().getInt("tradeStatus", 0);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shangxueyuanfragment;
    }

    @Override
    protected void initData() {
        context = MyApplication.getInstance();
        // Binding must happen before initRefreshLayout and initListView, because both use the
        // bound views; getData runs last so the list is set up before an adapter arrives.
        ButterKnife.bind(this,getView());
        initRefreshLayout();
        initListView();
        getData();
    }

    private void getData() {
        LinkedHashMap<String ,String > map = new LinkedHashMap<>();
        if (tradeStatus==1){
            map.put("type","5");
        }else {
            map.put("type","6");
        }
        // The query string and the sign are both built from the same map, so every parameter must
        // be in the map before these two calls.
        String parameter = ParamUtil.getMapParam(map, context);
        String sign = ParamUtil.getCommonParamSign(map, context);
        // Sends the parameters in the URL query, with userId and tokenId from preferences sent as
        // headers along with the sign.
        MyApplication.getInstance().getMyOkHttp().post()
                .url("https://api.app.example/api/anon/basic/getNoticeList?"+parameter)
                .addHeader("userId", PreferUtils.getString(context,"userId"))
                .addHeader("tokenId",PreferUtils.getString(context,"tokenId"))
                .addHeader("sign",sign)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        GuiGuangBean bean = GsonUtil.GsonToBean(response.toString(), GuiGuangBean.class);
                        // Only code "200" shows the list; any other code shows the server's
                        // message in a toast and leaves the current list as it is.
                        if (bean.getCode().equals("200")) {
                            final List<GuiGuangBean.DataBean> list = bean.getData();
                            // Every successful load replaces the old adapter with a new one, which
                            // is how a refresh shows new data.
                            ShangXueYuanAdapter adapter = new ShangXueYuanAdapter(context, list);
                            xrecyclerview.setAdapter(adapter);
                            adapter.setOnClickListener(new OnItemClick() {
                                @Override
                                public void OnItemClickListener(View view, int pos) {
                                    // XRecyclerView counts its header, so item positions start at 1
                                    int position = pos-1;
                                    // For example, a click on the first row arrives as pos 1 and
                                    // reads list index 0.
                                    String remark = list.get(position).getRemark();
                                    String title = list.get(position).getTitle();

                                        // A click on an item whose remark is empty or null does
                                        // nothing.
                                        if (!TextUtils.isEmpty(remark)) {

                                            // When tradeStatus is 1, remark is passed as the video
                                            // URL; otherwise remark and title are passed to the
                                            // audio screen.
                                            if (tradeStatus ==1){
                                                intent = new Intent(context, VideoActivity.class);
                                                intent.putExtra("videoUrl", remark);
                                                startActivity(intent);
                                            }else {
                                                intent = new Intent(context, Mp3Activity.class);
                                                intent.putExtra("remark", remark);
                                                intent.putExtra("title", title);
                                                startActivity(intent);
                                            }
                                        }
                                }
                            });

                        } else {
                            ToastUtils.showBackgroudCenterToast(context, bean.getMsg());
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // Any request failure shows a general network error toast and leaves the
                        // list unchanged.
                        ToastUtils.showToast(context,"网络异常，请稍后再试");
                    }
                });
    }

    private void initListView() {
        XRecyclerViewUtil.setView(xrecyclerview);
        // The list's own pull refresh and load more are turned off, so the SwipeRefreshLayout is
        // the only way to refresh and the list is a single page.
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.setHasFixedSize(true);
        xrecyclerview.setLayoutManager(new LinearLayoutManager(context));
        // 15dp is converted to pixels for the current screen before it is passed as the item
        // spacing.
        xrecyclerview.addItemDecoration(new ShangxueSpace(DensityUtils.dip2px(context, 15)));
    }

    @Override
    protected boolean setFragmentTarget() {
        return true;
    }

    private void initRefreshLayout() {
        swiperefreshlayout.setColorSchemeColors(Color.BLACK);  // 设置刷新控件的颜色
        swiperefreshlayout.setProgressBackgroundColorSchemeColor(Color.WHITE);   // 设置刷新控件的背景
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden once the one-second delay ends, before the new request
                // returns, so it does not follow the request itself.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swiperefreshlayout.setRefreshing(false);
                        getData(); //刷新操作
                    }
                }, 1000); // 一秒后停止刷新操作
            }
        });
    }
}
