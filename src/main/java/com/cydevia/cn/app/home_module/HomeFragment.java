/*
 * Shows the home screen: a two-column goods grid under a header that holds a notice strip, a
 * video-task counter and image entries, all inside a pull-to-refresh layout. onCreateView builds
 * the screen once and sends the goods and notice requests, plus the video-count request when the
 * stored "LoginStatus" flag is set. A pull refresh repeats those requests with pageNum reset to 1,
 * and scrolling to the end of the grid raises pageNum to append the next page. Header and item
 * taps check the login flag and open either LoginActivity or the target screen. The video and sign
 * entries load a rewarded ad, and a rewarded close calls the video-task or sign endpoint. Every
 * request is asynchronous, and its callback acts only when the response code equals "200";
 * otherwise it shows the server message.
 */
package com.cydevia.cn.app.home_module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydevia.cn.app.R;
import com.cydevia.cn.app.app_manage.MyApplication;
import com.cydevia.cn.app.dialogfragment.BaseNiceDialog;
import com.cydevia.cn.app.dialogfragment.NiceDialog;
import com.cydevia.cn.app.dialogfragment.ViewConvertListener;
import com.cydevia.cn.app.dialogfragment.ViewHolder;
import com.cydevia.cn.app.good_module.ui.GoodPhotoDetailActivity;
import com.cydevia.cn.app.home_module.adapter.HomeAdapter;
import com.cydevia.cn.app.home_module.bean.AdverNumBean;
import com.cydevia.cn.app.home_module.bean.SweetShopBean;
import com.cydevia.cn.app.home_module.bean.TaskFinishBean;
import com.cydevia.cn.app.home_module.ui.MsgCentryActivity;
import com.cydevia.cn.app.home_module.ui.OnlineActivity;
import com.cydevia.cn.app.item_space.XiangGuangTuiJianItem;
import com.cydevia.cn.app.life_module.bean.GuiGuangBean;
import com.cydevia.cn.app.life_module.ui.ShangXueYuanActivity;
import com.cydevia.cn.app.login.LoginActivity;
import com.cydevia.cn.app.myokhttputils.response.JsonResponseHandler;
import com.cydevia.cn.app.navigation_bar_util.PhoneTopStyleUtil;
import com.cydevia.cn.app.port_inner.OnItemClick;
import com.cydevia.cn.app.sign_util.ParamUtil;
import com.cydevia.cn.app.util.ClickUtil;
import com.cydevia.cn.app.util.DensityUtils;
import com.cydevia.cn.app.util.GsonUtil;
import com.cydevia.cn.app.util.NetUtil;
import com.cydevia.cn.app.util.PreferUtils;
import com.cydevia.cn.app.util.ToastUtils;
import com.cydevia.cn.app.util.XRecyclerViewUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.tmsecure.dksdk.ad.DkAdManage;
import com.tencent.tmsecure.dksdk.util.DkAppDownloadListener;
import com.tencent.tmsecure.dksdk.util.ToolUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class HomeFragment extends Fragment {


    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.viewHeight)
    View viewHeight;
    /**
     * Built in initView around the field list itself, so getListData's in-place changes followed
     * by notifyDataSetChanged reach the grid.
     */
    private HomeAdapter adapter;
    /**
     * The application instance, set in onCreate; it serves resources, preferences, toasts, intents
     * and the request helpers throughout.
     */
    private Context context;
    /**
     * The host activity, captured in onAttach; the ad manager and both dialogs need it, the
     * dialogs for its support fragment manager.
     */
    private FragmentActivity activity;
    /**
     * Root view kept across onCreateView calls, so inflation, binding, setup and the first loads
     * happen once per fragment instance.
     */
    private View view;
    /**
     * The page that the next goods request asks for; page 1 replaces the list contents, and higher
     * pages append to it.
     */
    private int pageNum = 1;
    /**
     * Backing data shared with HomeAdapter; the item click handler reads it with a two-row offset.
     */
    private List<SweetShopBean.DataBean.ListBean> list = new ArrayList<>();
    private View head_view;
    private RelativeLayout remsg;
    private TextView notice_content, notice_time, video_num;
    private ImageView ivOnline, ivEntrance, ivSign;
    private RelativeLayout reVideo;
    /**
     * Screen width in pixels, read in onCreateView before the header and dialog heights are
     * derived from it.
     */
    private int widthPixels;
    /**
     * Holds only the most recently opened dialog; each call to everyDaySignDialog or
     * watchVideoDialog replaces it.
     */
    private NiceDialog niceDialog;
    /**
     * Shared by all navigation handlers; each handler assigns a fresh Intent before calling
     * startActivity.
     */
    private Intent intent;
    /**
     * Replaced by a new manager on every ad request.
     */
    private DkAdManage adManage;
    /**
     * Dialog side margin in pixels, set before the watch-video dialog is built and read inside its
     * convertView.
     */
    private int widthSpace;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context exists from onCreate on, so later setup and callbacks do not
        // rely on the host activity for it.
        context = MyApplication.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On later calls the stored view is returned as is, and no request is sent again.
        if (view == null) {
            view = inflater.inflate(R.layout.homefragment, container, false);
            ButterKnife.bind(this, view);
            widthPixels = context.getResources().getDisplayMetrics().widthPixels;//获取手机宽度
            int statusBarHeight = PhoneTopStyleUtil.getStatusBarHeight(getContext());//状态栏高度
            // The spacer takes the status bar height so the content starts below it; its parent
            // must supply LinearLayout.LayoutParams, or the cast throws ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHeight.getLayoutParams();
            layoutParams.height = statusBarHeight;
            viewHeight.setLayoutParams(layoutParams);

            // initView must run before the requests below, because their callbacks write to the
            // adapter and to the header TextViews that it creates.
            initRefreshView();
            initView();
            getListData();
            getNoticeData();
            boolean loginStatus = PreferUtils.getBoolean(context, "LoginStatus");
            if (loginStatus) {
                getVideoNumData("0");
            }
        }
        return view;
    }

    /**
     * 获取视频次数的数据
     * type：任务类型，13是看视频任务
     */
    private void getVideoNumData(String taskStatus) {
        // The same endpoint serves both calls: "0" when the page loads or refreshes, "1" after a
        // video ad is closed with its reward. The response status decides whether the prompt dialog
        // opens.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("type", "13");
        map.put("status", taskStatus);
        // mapParam is appended to the URL query; sign goes in the "sign" header together with the
        // stored userId and tokenId.
        String mapParam = ParamUtil.getMapParam(map, context);
        String sign = ParamUtil.getCommonParamSign(map, context);
        MyApplication.getInstance().getMyOkHttp().post().url("https://api.shop.example/api/cust/completeTask?" + mapParam)
                .addHeader("userId", PreferUtils.getString(context, "userId"))
                .addHeader("tokenId", PreferUtils.getString(context, "tokenId"))
                .addHeader("sign", sign)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        AdverNumBean adverNumBean = GsonUtil.GsonToBean(response.toString(), AdverNumBean.class);
                        if (adverNumBean.getCode().equals("200")) {
                            // times is shown in video_num as received; when status is not "0",
                            // this count is the only change.
                            String times = adverNumBean.getData().getTimes();
                            video_num.setText(times);
                            String status = adverNumBean.getData().getStatus();
                            if (status.equals("0")) {//观看广告
                                watchVideoDialog();
                            }
                        } else {
                            ToastUtils.showBackgroudCenterToast(context, adverNumBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // On a transport failure the app only shows a toast; the count and the
                        // dialog are left untouched.
                        ToastUtils.showToast(context, "网络异常，请稍后再试");
                    }
                });
    }


    /**
     * 通知列表公告
     */
    private void getNoticeData() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("type", "1");
        String mapParam = ParamUtil.getMapParam(map, context);
        // Sent without the userId, tokenId and sign headers, so only the query built by
        // getMapParam goes out, unlike the task and sign calls.
        MyApplication.getInstance().getMyOkHttp().post().url("https://api.shop.example/api/anon/basic/getNoticeList?" + mapParam)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        GuiGuangBean guiGuangBean = GsonUtil.GsonToBean(response.toString(), GuiGuangBean.class);
                        if (guiGuangBean.getCode().equals("200")) {
                            // Only the first notice in the response is shown; with none, the strip
                            // stays as it is.
                            if (guiGuangBean.getData().isEmpty()) {
                                return;
                            }
                            GuiGuangBean.DataBean dataBean = guiGuangBean.getData().get(0);
                            String title = dataBean.getTitle();
                            String notifyTime = dataBean.getNotifyTime();
                            // Keeps the part of notifyTime before the first space, so "A B" shows
                            // as "A"; with no space, split returns the whole string and it is
                            // shown unchanged.
                            String time = notifyTime.split(" ")[0];
                            notice_time.setText(time);
                            notice_content.setText(title);
                        } else {
                            ToastUtils.showBackgroudCenterToast(context, guiGuangBean.getMsg());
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
        // Each call asks for ten goods of type 14 at the current pageNum; a short last page is
        // still appended.
        map.put("type", "14");
        map.put("pageNo", String.valueOf(pageNum));
        map.put("pageSize", "10");
        String mapParam = ParamUtil.getMapParam(map, context);
        // The answer is read by the page it was asked for: a refresh may reset pageNum meanwhile.
        final int page = pageNum;
        MyApplication.getInstance().getMyOkHttp().post().url("https://api.shop.example/api/anon/basic/getGoodsList?" + mapParam)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        SweetShopBean sweetShopBean = GsonUtil.GsonToBean(response.toString(), SweetShopBean.class);
                        if (sweetShopBean.getCode().equals("200")) {
                            List<SweetShopBean.DataBean.ListBean> pageList = sweetShopBean.getData().getList();
                            // Page 1 replaces the contents (first load or refresh) and skips
                            // loadMoreComplete. Later pages append and end the load-more footer;
                            // with full pages, page 3's items land at indices 20 to 29.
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
                            ToastUtils.showBackgroudCenterToast(context, sweetShopBean.getMsg());
                            // The helper receives the requested page and the current pageNum, and
                            // its return value becomes pageNum before the next load-more.
                            pageNum = XRecyclerViewUtil.loadMoreFailed(xrecyclerview, page, pageNum);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showToast(context, "网络异常，请稍后再试");
                        // Handled the same way as a non-200 answer, so paging state is settled on
                        // both failure paths.
                        pageNum = XRecyclerViewUtil.loadMoreFailed(xrecyclerview, page, pageNum);
                    }
                });
    }

    private void initView() {
        // XRecyclerViewUtil.setView configures the list before the settings below. Pull refresh
        // stays off on this list because smartrefreshlayout handles pull-to-refresh.
        XRecyclerViewUtil.setView(xrecyclerview);
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setHasFixedSize(true);
        // Two columns, with XiangGuangTuiJianItem spacing built from 10 dp converted to pixels.
        xrecyclerview.setLayoutManager(new GridLayoutManager(context, 2));
        xrecyclerview.addItemDecoration(new XiangGuangTuiJianItem(DensityUtils.dip2px(context, 10)));
        adapter = new HomeAdapter(context, list);
        xrecyclerview.setAdapter(adapter);
        // The header is inflated without a parent and added above the grid items. initHeadView
        // must come after this line because it looks up its views inside head_view.
        head_view = LayoutInflater.from(context).inflate(R.layout.home_head_view, null);
        xrecyclerview.addHeaderView(head_view);
        initHeadView();
        adapter.setOnClickListener(new OnItemClick() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // A negative network state stops the tap with a toast before the click gate or the
                // login flag is checked.
                int netWorkState = NetUtil.getNetWorkState(context);
                if (netWorkState < 0) {
                    ToastUtils.showToast(context, "您的网络异常，请联网重试");
                    return;
                }
                // The detail screen opens only when ClickUtil.isFastClick() returns true and the
                // login flag is set; when logged out, the tap goes to LoginActivity.
                if (ClickUtil.isFastClick()) {
                    boolean loginStatus = PreferUtils.getBoolean(context, "LoginStatus");
                    if (loginStatus) {
                        intent = new Intent(context, GoodPhotoDetailActivity.class);
                        // The listener's position runs two ahead of list indices, so position 2
                        // reads list.get(0) and position 5 reads list.get(3).
                        intent.putExtra("productId", list.get(position - 2).getProductId());
                        startActivity(intent);
                    } else {
                        intent = new Intent(context, LoginActivity.class);
                        startActivity(intent);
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
                // pageNum is raised before the request, so the callback's page is > 1 and it
                // appends.
                pageNum++;
                getListData();
            }
        });
    }


    private void initHeadView() {

        // Horizontal space in pixels, subtracted from the screen width for the two full-width
        // header images.
        int sideSpace = DensityUtils.dip2px(context, 20);
        remsg = head_view.findViewById(R.id.remsg);
        notice_content = head_view.findViewById(R.id.notice_content);
        notice_time = head_view.findViewById(R.id.notice_time);

        ivOnline = head_view.findViewById(R.id.ivOnline);
        reVideo = head_view.findViewById(R.id.reVideo);
        ImageView ivVideo = head_view.findViewById(R.id.ivVideo);
        LinearLayout llrukou = head_view.findViewById(R.id.llrukou);

        ivEntrance = head_view.findViewById(R.id.ivEntrance);
        ivSign = head_view.findViewById(R.id.ivSign);
        video_num = head_view.findViewById(R.id.video_num);
        //选中后走路走马灯的效果
        notice_content.setSelected(true);

        //根据图片比例，适配不同手机大小
        double onlineWidth = (widthPixels - sideSpace) * 1.0;
        // The banner height keeps the 1065:300 ratio at a width of widthPixels - sideSpace. With
        // 1080 px and a sideSpace of 60 px, scale = 1065 / 1020 ≈ 1.0441 and the height is 300 /
        // 1.0441 ≈ 287 px after truncation.
        double onlineImageWidth = 1065 * 1.0;
        float onlineScale = (float) (onlineImageWidth / onlineWidth);
        int onlineImageHeight = 300;
        int onlineHeight = (int) (onlineImageHeight / (double) onlineScale);
        ViewGroup.LayoutParams layoutParams = ivOnline.getLayoutParams();
        layoutParams.height = onlineHeight;
        ivOnline.setLayoutParams(layoutParams);

        double videoWidth = (widthPixels - sideSpace) * 1.0;
        // Same ratio step for the video card at 1027:420. The same 1020 px width gives 420 / (1027
        // / 1020) ≈ 417 px, applied to both ivVideo and reVideo.
        double videoImageWidth = 1027 * 1.0;
        float videoScale = (float) (videoImageWidth / videoWidth);
        double videoImageHeight = 420 * 1.0;
        int videoHeight = (int) (videoImageHeight / videoScale);
        ViewGroup.LayoutParams layoutParams1 = ivVideo.getLayoutParams();
        layoutParams1.height = videoHeight;
        ivVideo.setLayoutParams(layoutParams1);
        ViewGroup.LayoutParams layoutParams2 = reVideo.getLayoutParams();
        layoutParams2.height = videoHeight;
        reVideo.setLayoutParams(layoutParams2);

        //入口图片
        int entranceSpace = DensityUtils.dip2px(context, 30);
        // Two entries share one row, and the integer division halves the width before the
        // conversion, dropping an odd pixel. With 1080 px and 90 px of space, each entry is 495 px
        // wide and 314 / (500 / 495) ≈ 310 px tall.
        double entranceWidth = (widthPixels - entranceSpace) / 2 * 1.0;
        double entranceImageWidth = 500 * 1.0;
        float entranceScale = (float) (entranceImageWidth / entranceWidth);
        double entranceImageHeight = 314 * 1.0;
        int entranceHeight = (int) (entranceImageHeight / entranceScale);
        // The row llrukou and both of its images get the same height, so they line up.
        ViewGroup.LayoutParams layoutParams3 = llrukou.getLayoutParams();
        layoutParams3.height = entranceHeight;
        llrukou.setLayoutParams(layoutParams3);
        ViewGroup.LayoutParams layoutParams4 = ivEntrance.getLayoutParams();
        layoutParams4.height = entranceHeight;
        ivEntrance.setLayoutParams(layoutParams4);
        ViewGroup.LayoutParams layoutParams5 = ivSign.getLayoutParams();
        layoutParams5.height = entranceHeight;
        ivSign.setLayoutParams(layoutParams5);
        // Listeners are attached last, once every header view field has been assigned.
        initHeadListener();
    }

    private void initHeadListener() {
        // The notice strip opens the message screen, gated only by the click check and not by
        // login.
        remsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    intent = new Intent(context, MsgCentryActivity.class);
                    startActivity(intent);
                }
            }
        });
        reVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged in, this loads an ad in video mode; logged out, it opens login instead.
                boolean loginStatus = PreferUtils.getBoolean(context, "LoginStatus");
                if (loginStatus) {
                    int mode = 1;
                    initAdvertisementListener(mode);//mode值传1为看视频任务，传-1为每日签到任务
                } else {
                    intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }

            }
        });
        // This entry opens the activity goods, or login when logged out.
        ivOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean loginStatus = PreferUtils.getBoolean(context, "LoginStatus");
                if (loginStatus) {
                    intent = new Intent(context, OnlineActivity.class);
                } else {
                    intent = new Intent(context, LoginActivity.class);
                }
                startActivity(intent);
            }
        });
        ivEntrance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean loginStatus = PreferUtils.getBoolean(context, "LoginStatus");
                if (loginStatus) {
                    // Login is checked first here; the click gate applies only to the logged-in
                    // path.
                    if (ClickUtil.isFastClick()) {
                        intent = new Intent(context, ShangXueYuanActivity.class);
                        startActivity(intent);
                    }
                } else {
                    intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }

            }
        });
        ivSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean loginStatus = PreferUtils.getBoolean(context, "LoginStatus");
                if (loginStatus) {
                    // Sign mode: any mode other than 1 ends in taskDoingData after a rewarded
                    // close.
                    int mode = -1;
                    initAdvertisementListener(mode);//mode值传1为看视频任务，传-1为每日签到任务
                } else {
                    intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * 加载广告，关闭后按 mode 执行对应任务
     */
    private void initAdvertisementListener(final int mode) {
        // A new DkAdManage is built on every tap from the host activity and
        // ToolUtil.getIMEI(activity); activity has been set by onAttach.
        adManage = new DkAdManage(activity, ToolUtil.getIMEI(activity));
        // Loads the ad using the id string and 104 as they stand; every outcome arrives through
        // the listener below.
        adManage.loadTmAdById("YOUR_DK_APP_ID", 104, new DkAppDownloadListener() {

            @Override
            public void onLoadFail(String status, String errorInfo) {
                // A failed load is only logged, and no task request or toast follows it.
                Log.i("广告1", status + " " + errorInfo);
            }

            @Override
            public void onClosed(String status, boolean isReward, String corePreload, String adResContent) {
                // The task request runs only when the ad granted its reward (isReward): an ad
                // closed before that earns nothing. mode 1 reports the video task; any other
                // mode performs the daily sign.
                if (!isReward) {
                    return;
                }
                if (mode == 1) {
                    //观看广告任务
                    getVideoNumData("1");
                } else {
                    //每日签到任务
                    taskDoingData();
                }
            }

            // The remaining callbacks are empty; only onLoadFail and onClosed act.
            @Override
            public void onShow(String adapterClsName, String adResContent) {
            }

            @Override
            public void onDownloadFinished(String adapterClsName, String adResContent) {
            }

            @Override
            public void onInstalled(String adapterClsName, String adResContent) {

            }

            @Override
            public void onAwakened() {
            }

            @Override
            public void onPlayed(String adResContent) {
            }

            @Override
            public void onAdClick(String adapterClsName, String adResContent) {
            }
        });
    }

    /**
     * Reports the daily sign with the same signed-header scheme as getVideoNumData; a 200 answer
     * shows the server's notice text in the sign dialog.
     */
    private void taskDoingData() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("sign", "1");
        String mapParam = ParamUtil.getMapParam(map, context);
        String sign = ParamUtil.getCommonParamSign(map, context);
        MyApplication.getInstance().getMyOkHttp().post().url("https://api.shop.example/api/cust/sign?" + mapParam)
                .addHeader("userId", PreferUtils.getString(context, "userId"))
                .addHeader("tokenId", PreferUtils.getString(context, "tokenId"))
                .addHeader("sign", sign)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        TaskFinishBean taskFinishBean = GsonUtil.GsonToBean(response.toString(), TaskFinishBean.class);
                        if (taskFinishBean.getCode().equals("200")) {
                            String content = taskFinishBean.getData().getNotice();
                            everyDaySignDialog(content);
                            // Posts the plain string "MINE_DATA" on the default EventBus, where it
                            // reaches any subscriber that takes String events.
                            EventBus.getDefault().post("MINE_DATA");
                        } else {
                            ToastUtils.showBackgroudCenterToast(context, taskFinishBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showToast(context, "网络异常，请稍后再试");
                    }
                });
    }

    private void initRefreshView() {
        //初始化头部
        ClassicsHeader classicsHeader = new ClassicsHeader(context);
        smartrefreshlayout.setRefreshHeader(classicsHeader);
        // Load-more is off here because XRecyclerView's footer handles paging; this layout only
        // handles pull-to-refresh.
        smartrefreshlayout.setEnableLoadMore(false);
        smartrefreshlayout.setEnableNestedScroll(true);
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header closes 1500 ms after the pull, whatever the requests return, because
                // finishRefresh is called with a delay rather than from their callbacks.
                refreshLayout.finishRefresh(1500);
                // Reset before getListData, so that request asks for page 1 and its callback
                // replaces the list.
                pageNum = 1;
                getListData();
                getNoticeData();
                boolean loginStatus = PreferUtils.getBoolean(context, "LoginStatus");
                if (loginStatus) {
                    getVideoNumData("0");
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreate and onCreateView, so activity is set before any click
        // handler or dialog uses it.
        activity = getActivity();
    }

    private void everyDaySignDialog(String content) {
        // A new dialog is built on every call. The listener puts content into tvName, and the
        // cancel icon is the only way out, because back and outside taps are turned off below.
        niceDialog = NiceDialog.init();
        niceDialog.setLayoutId(R.layout.everyday_sign_dialog);
        niceDialog.setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                ImageView cancel = holder.getView(R.id.cancel);

                TextView tvName = holder.getView(R.id.tvName);
                // The anonymous class captures content, so the parameter must stay effectively
                // final.
                tvName.setText(content);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
        // Shown through the host activity's support fragment manager; the cancel and margin
        // settings are applied after show.
        niceDialog.show(activity.getSupportFragmentManager());
        niceDialog.setCancelable(false);
        niceDialog.setOutCancel(false);
        int margin = DensityUtils.dip2px(context, 30);
        niceDialog.setMargin(margin);
    }

    private void watchVideoDialog() {
        // widthSpace is set before show, because convertView runs only after setMargin below.
        widthSpace = DensityUtils.dip2px(context, 20);
        niceDialog = NiceDialog.init();
        niceDialog.setLayoutId(R.layout.watch_video_dialog);
        niceDialog.setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                RelativeLayout reBig = holder.getView(R.id.reBig);
                ImageView iv = holder.getView(R.id.iv);
                TextView niceButton = holder.getView(R.id.niceButton);
                ImageView cancel = holder.getView(R.id.cancel);
                //根据图片比例，适配不同手机大小
                double dialogWidth = (widthPixels - widthSpace * 2) * 1.0;
                // reBig and iv share a height from the 987:486 ratio at widthPixels - 2 *
                // widthSpace. At 1080 px with widthSpace of 60 px, dialogWidth = 960, scale = 987
                // / 960 ≈ 1.0281 and the height is about 472 px.
                double imageWidth = 987 * 1.0;
                float scale = (float) (imageWidth / dialogWidth);
                double imageHeight = 486 * 1.0;
                int height = (int) (imageHeight / scale);
                ViewGroup.LayoutParams layoutParams = reBig.getLayoutParams();
                layoutParams.height = height;
                reBig.setLayoutParams(layoutParams);
                ViewGroup.LayoutParams layoutParams2 = iv.getLayoutParams();
                layoutParams2.height = height;
                iv.setLayoutParams(layoutParams2);

                // Both the cancel icon and niceButton only dismiss the dialog; neither starts
                // anything further.
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                niceButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
        niceDialog.show(activity.getSupportFragmentManager());
        niceDialog.setCancelable(false);
        niceDialog.setOutCancel(false);
        // The margin equals widthSpace, matching the 2 * widthSpace subtracted in the height
        // calculation.
        niceDialog.setMargin(widthSpace);
    }
}
