/*
 * Builds the profile tab: a two-column recommendation grid whose header row shows the user's
 * avatar, name, level, balances, shortcut tiles and entry links. onCreateView inflates the layout
 * once and caches it, wires the header, then starts two signed POST requests. getData fills the
 * header through setUserViewData, and getLikeData refills the list that backs the grid adapter.
 * Values from the profile response are kept in fields so that later click handlers can put them
 * into intents. The swipe-to-refresh gesture and EventBus string events, registered in onCreate
 * and unregistered in onDestroy, trigger the same requests again.
 */
package com.cydevia.cn.app.mine_module;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydevia.cn.app.R;
import com.cydevia.cn.app.app_manage.MyApplication;
import com.cydevia.cn.app.basic_info.BasicPersonalInfoActivity;
import com.cydevia.cn.app.custom_view.CircleImageView;
import com.cydevia.cn.app.good_module.ui.GoodDetailActivity;
import com.cydevia.cn.app.good_module.ui.GoodOrderListActivity;
import com.cydevia.cn.app.home_module.ui.MsgCentryActivity;
import com.cydevia.cn.app.item_space.XiangGuangTuiJianItem;
import com.cydevia.cn.app.mine_module.adapter.MineClassifyAdapter;
import com.cydevia.cn.app.mine_module.bean.UserInfoBean;
import com.cydevia.cn.app.mine_module.ui.AccountsDetailActivity;
import com.cydevia.cn.app.mine_module.ui.InvitedFriendActivity;
import com.cydevia.cn.app.mine_module.ui.JiFenActivity;
import com.cydevia.cn.app.mine_module.ui.MyShopCentryActivity;
import com.cydevia.cn.app.mine_module.ui.MyTeamActivity;
import com.cydevia.cn.app.mine_module.ui.MyWalletActivity;
import com.cydevia.cn.app.mine_module.ui.OpenVipActivity;
import com.cydevia.cn.app.mine_module.ui.PaiXianMaActivity;
import com.cydevia.cn.app.mine_module.ui.ShiMingListActivity;
import com.cydevia.cn.app.myokhttputils.response.JsonResponseHandler;
import com.cydevia.cn.app.navigation_bar_util.PhoneTopStyleUtil;
import com.cydevia.cn.app.port_inner.OnItemClick;
import com.cydevia.cn.app.sign_util.ParamUtil;
import com.cydevia.cn.app.util.ClickUtil;
import com.cydevia.cn.app.util.DensityUtils;
import com.cydevia.cn.app.util.GsonUtil;
import com.cydevia.cn.app.util.PreferUtils;
import com.cydevia.cn.app.util.ToastUtils;
import com.cydevia.cn.app.util.Tools;
import com.cydevia.cn.app.util.XRecyclerViewUtil;
import com.cydevia.cn.app.xianzhi_module.adapter.XinZhiLikeAdapter;
import com.cydevia.cn.app.xianzhi_module.bean.LikeBean;
import com.cydevia.cn.app.xianzhi_module.ui.XianZhiCouponListActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.LayerActivity;

public class MineFragment extends Fragment {
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    /**
     * Set in onCreate to the application instance, not the hosting activity. The header inflation,
     * toasts, Glide loads and intents in this class all use it.
     */
    private Context context;
    /**
     * Cached root view. Once set, later onCreateView calls return it without inflating again, so
     * the header and loaded data survive view recreation.
     */
    private View view;
    /**
     * Measured in onCreateView before initView runs, because initHeadView uses it to size the
     * spacer at the top of the header.
     */
    private int statusBarHeight;
    private View mine_head_view;
    private CircleImageView ivuserhead;
    private TextView userName;
    private TextView userLevel;
    private TextView gtNum;
    private TextView pointNum;
    private TextView huoyueduNum;
    private TextView money;
    private ImageView ivset;
    private LinearLayout llgt;
    private LinearLayout lljifen;
    private LinearLayout llhuoyuedu;
    private LinearLayout llbalance;
    private LinearLayout llteam;
    private LinearLayout llinvited;
    private TextView openVip;
    private LinearLayout llshiming;
    /**
     * images and names are parallel arrays of eight entries: tile i shows images[i] with names[i].
     * The position switch in initHeadView assumes this same order, so editing one array without
     * the other shifts icons, labels and click targets out of step.
     */
    private int[] images = {R.mipmap.shop_centry, R.mipmap.shop_order, R.mipmap.my_wallet,
            R.mipmap.xianzhi_task, R.mipmap.point_awards, R.mipmap.msg_centry
            , R.mipmap.service_centry, R.mipmap.about_us};
    private String[] names = {"商家中心", "商品订单", "我的钱包", "闲置卷包", "积分中心", "消息中心", "客服中心", "排线邀请"};
    /**
     * One intent field is shared by every click handler, and each handler overwrites it before
     * calling startActivity.
     */
    private Intent intent;
    /**
     * Holds the last parsed profile response. data is assigned only when the code is "200", and
     * setUserViewData runs only when that data is non-null.
     */
    private UserInfoBean bean;
    private UserInfoBean.DataBean data;
    /**
     * These values are copied from data in setUserViewData. They stay null until the first
     * successful profile load, so a click before then puts null extras into the intent.
     */
    private String nickName;
    private String serviceAuthStatus;
    private String inviteLink;
    private String avatar;
    private String mobile;
    private XinZhiLikeAdapter adapter;
    /**
     * This is the same List object passed to the adapter's constructor. getLikeData clears and
     * refills it in place instead of assigning a new list.
     */
    private List<LikeBean.DataBean.ListBean> list = new ArrayList<>();

    /**
     * Receives plain string events. Two of them refetch the profile after 1500 ms, one refetches
     * at once, and any other string falls through the switch and is ignored.
     */
    @Subscribe
    public void onEvent(String event) {
        switch (event) {
            case "task_success":
                // new Handler() binds to the looper of the thread delivering the event, so that
                // thread needs a looper for the delayed getData to run.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                    }
                }, 1500);
                break;
            case "MINE_DATA":
                getData();
                break;
            case "complain_label":
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                    }
                }, 1500);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so events stop reaching this fragment once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = MyApplication.getInstance();
        // Registration happens in onCreate rather than onCreateView, so events are also handled
        // while the view is detached and the cached view is kept.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Setup runs only on the first call. Later calls skip the inflation, binding and both
        // requests, and reuse the existing view.
        if (view == null) {
            statusBarHeight = PhoneTopStyleUtil.getStatusBarHeight(context);
            view = inflater.inflate(R.layout.minefragment, container, false);
            // Binding must come before initView, because initView uses the bound xrecyclerview.
            ButterKnife.bind(this, view);
            // initView creates the header views before getData runs, so the TextViews that
            // setUserViewData writes to already exist when a response arrives.
            initView();
            initRefreshLayout();
            getData();
            getLikeData();
        }
        return view;
    }

    /**
     * Fetches the profile with an empty parameter map. ParamUtil turns that map into the query
     * string and the sign header, and the stored userId and tokenId go into headers alongside it.
     */
    private void getData() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        String mapParam = ParamUtil.getMapParam(map, context);
        String sign = ParamUtil.getCommonParamSign(map, context);
        MyApplication.getInstance().getMyOkHttp().post()
                .url("https://api.shop.example/api/cust/getCustInfo?" + mapParam)
                .addHeader("userId", PreferUtils.getString(context, "userId"))
                .addHeader("tokenId", PreferUtils.getString(context, "tokenId"))
                .addHeader("sign", sign)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        bean = GsonUtil.GsonToBean(response.toString(), UserInfoBean.class);
                        // A code other than "200" shows the server's msg as a toast and leaves the
                        // header and stored fields as they were.
                        if (bean.getCode().equals("200")) {
                            data = bean.getData();
                            if (data != null) {
                                setUserViewData();
                            }
                        } else {
                            ToastUtils.showToast(context, bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showToast(context, "网络异常，请稍后再试");
                    }
                });
    }

    /**
     * Copies the response into fields for the click handlers, then fills the header. Glide shows
     * the default avatar if loading the avatar URL fails.
     */
    private void setUserViewData() {
        serviceAuthStatus = data.getServiceAuthStatus();
        inviteLink = data.getInviteLink();
        nickName = data.getNickName();
        avatar = data.getAvatar();
        mobile = data.getMobile();
        Glide.with(context).load(avatar)
                .error(R.mipmap.user_default)
                .into(ivuserhead);
        userName.setText(nickName);
        // Only the strings "0" to "5" map to their own label. Any other value shows "Lv0"; for
        // example, "7" or "" both display Lv0.
        switch (data.getLevel()) {
            case "0":
                userLevel.setText("Lv0");
                break;
            case "1":
                userLevel.setText("Lv1");
                break;
            case "2":
                userLevel.setText("Lv2");
                break;
            case "3":
                userLevel.setText("Lv3");
                break;
            case "4":
                userLevel.setText("Lv4");
                break;
            case "5":
                userLevel.setText("Lv5");
                break;
            default:
                userLevel.setText("Lv0");
        }
        gtNum.setText(data.getSweets());
        pointNum.setText(data.getPoints());
        money.setText(data.getBalanceAmt());
        huoyueduNum.setText(data.getEquipActive());
        // Exactly "0" shows the open-VIP label. Any other status shows the VIP-center label, and
        // that status is passed on later by the openVip click.
        if (serviceAuthStatus.equals("0")) {
            openVip.setText("开通VIP");
        } else {
            openVip.setText("VIP中心");
        }
    }

    private void initRefreshLayout() {
        swiperefreshlayout.setColorSchemeColors(Color.BLACK);
        swiperefreshlayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits one second, then hides the spinner and reissues both requests. The spinner
                // therefore stops before either response arrives, and failures appear only as
                // toasts.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swiperefreshlayout.setRefreshing(false);
                        getData();
                        getLikeData();
                    }
                }, 1000);
            }
        });
    }

    private void initView() {
        XRecyclerViewUtil.setView(xrecyclerview);
        // The XRecyclerView's own pull-refresh and load-more are switched off. Refreshing comes
        // only from the enclosing SwipeRefreshLayout, and the grid shows one page.
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.setHasFixedSize(true);
        xrecyclerview.setLayoutManager(new GridLayoutManager(context, 2));
        // Adds 10 dp of spacing between grid items, converted to pixels for the current screen
        // density.
        xrecyclerview.addItemDecoration(new XiangGuangTuiJianItem(DensityUtils.dip2px(context, 10)));
        adapter = new XinZhiLikeAdapter(context, list);
        xrecyclerview.setAdapter(adapter);
        // The header is inflated with no parent and added as a header row. initHeadView must run
        // after this line because it looks up every header widget inside mine_head_view.
        mine_head_view = LayoutInflater.from(context).inflate(R.layout.mine_head_view, null);
        xrecyclerview.addHeaderView(mine_head_view);
        initHeadView();
        adapter.setOnClickListener(new OnItemClick() {
            @Override
            public void OnItemClickListener(View view, int position) {
                if (ClickUtil.isFastClick()) {
                    Intent intent = new Intent(context, GoodDetailActivity.class);
                    // Subtracts two from the adapter position to get the index into list. A click
                    // at position 2 therefore reads list.get(0), so this offset must change if the
                    // number of rows before the first item changes.
                    intent.putExtra("productId", list.get(position - 2).getProductId());
                    startActivity(intent);
                }
            }
        });
    }

    private void initHeadView() {
        View vieHeight = mine_head_view.findViewById(R.id.viewHeight);
        RecyclerView recyclerview = mine_head_view.findViewById(R.id.recyclerview);
        // Sets the spacer's height to the status-bar height so header content starts below the
        // status bar. The cast assumes the spacer's parent is a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vieHeight.getLayoutParams();
        layoutParams.height = statusBarHeight;
        vieHeight.setLayoutParams(layoutParams);
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(new GridLayoutManager(context, 4));
        // Shows the eight shortcut tiles in a four-column grid, which gives two rows of four.
        MineClassifyAdapter mineClassifyAdapter = new MineClassifyAdapter(context, images, names);
        recyclerview.setAdapter(mineClassifyAdapter);

        ivuserhead = mine_head_view.findViewById(R.id.ivuserhead);
        userName = mine_head_view.findViewById(R.id.userName);
        userLevel = mine_head_view.findViewById(R.id.userLevel);
        gtNum = mine_head_view.findViewById(R.id.gtNum);
        pointNum = mine_head_view.findViewById(R.id.pointNum);
        huoyueduNum = mine_head_view.findViewById(R.id.huoyueduNum);
        money = mine_head_view.findViewById(R.id.money);
        ivset = mine_head_view.findViewById(R.id.ivset);
        llgt = mine_head_view.findViewById(R.id.llgt);
        lljifen = mine_head_view.findViewById(R.id.lljifen);
        llhuoyuedu = mine_head_view.findViewById(R.id.llhuoyuedu);
        llbalance = mine_head_view.findViewById(R.id.llbalance);
        llteam = mine_head_view.findViewById(R.id.llteam);
        llinvited = mine_head_view.findViewById(R.id.llinvited);
        openVip = mine_head_view.findViewById(R.id.openVip);
        llshiming = mine_head_view.findViewById(R.id.llshiming);

        // Must follow the findViewById calls above, because initHeadListener attaches listeners to
        // the fields they assign.
        initHeadListener();
        mineClassifyAdapter.setOnClickListener(new OnItemClick() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // Positions 0 to 5 open a screen only when ClickUtil.isFastClick() returns true.
                // Position 6 opens the service dialog and position 7 the promotion poster;
                // neither is gated.
                switch (position) {
                    case 0:
                        if (ClickUtil.isFastClick()) {
                            intent = new Intent(context, MyShopCentryActivity.class);
                            intent.putExtra("avatar", avatar);
                            startActivity(intent);
                        }
                        break;
                    case 1:
                        if (ClickUtil.isFastClick()) {
                            intent = new Intent(context, GoodOrderListActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case 2:
                        if (ClickUtil.isFastClick()) {
                            intent = new Intent(context, MyWalletActivity.class);
                            intent.putExtra("mobile", mobile);
                            startActivity(intent);
                        }
                        break;
                    case 3:
                        if (ClickUtil.isFastClick()) {
                            intent = new Intent(context, XianZhiCouponListActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case 4:
                        if (ClickUtil.isFastClick()) {
                            intent = new Intent(context, JiFenActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case 5:
                        if (ClickUtil.isFastClick()) {
                            intent = new Intent(context, MsgCentryActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case 6:
                        showOnlineDialog();
                        break;
                    case 7:
                        intent = new Intent(context, PaiXianMaActivity.class);
                        intent.putExtra("mobile", mobile);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * Attaches a listener to each header entry. Each listener starts a screen only when
     * ClickUtil.isFastClick() returns true, and passes along the profile values stored by
     * setUserViewData.
     */
    private void initHeadListener() {
        ivuserhead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.isFastClick()) {
                    // The avatar and the settings icon below open the same personal-info screen
                    // with the same nickName and avatar extras.
                    intent = new Intent(context, BasicPersonalInfoActivity.class);
                    intent.putExtra("nickName", nickName);
                    intent.putExtra("avatar", avatar);
                    startActivity(intent);
                }
            }
        });
        ivset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.isFastClick()) {
                    intent = new Intent(context, BasicPersonalInfoActivity.class);
                    intent.putExtra("nickName", nickName);
                    intent.putExtra("avatar", avatar);
                    startActivity(intent);
                }
            }
        });
        llgt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.isFastClick()) {
                    intent = new Intent(context, AccountsDetailActivity.class);
                    // The three balance rows open AccountsDetailActivity with different position
                    // extras: 0 for this row, 1 for lljifen and 2 for llbalance.
                    intent.putExtra("position", 0);
                    startActivity(intent);
                }
            }
        });
        lljifen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.isFastClick()) {
                    intent = new Intent(context, AccountsDetailActivity.class);
                    intent.putExtra("position", 1);
                    startActivity(intent);
                }
            }
        });
        llbalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.isFastClick()) {
                    intent = new Intent(context, AccountsDetailActivity.class);
                    intent.putExtra("position", 2);
                    startActivity(intent);
                }
            }
        });
        llteam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.isFastClick()) {
                    intent = new Intent(context, MyTeamActivity.class);
                    startActivity(intent);
                }
            }
        });
        llinvited.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.isFastClick()) {
                    intent = new Intent(context, InvitedFriendActivity.class);
                    // Passes four profile values that stay null until setUserViewData has run.
                    intent.putExtra("inviteLink", inviteLink);
                    intent.putExtra("mobile", mobile);
                    intent.putExtra("avatar", avatar);
                    intent.putExtra("nickName", nickName);
                    startActivity(intent);
                }
            }
        });
        openVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.isFastClick()) {
                    intent = new Intent(context, OpenVipActivity.class);
                    intent.putExtra("serviceAuthStatus", serviceAuthStatus);
                    startActivity(intent);
                }
            }
        });
        llshiming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.isFastClick()) {
                    intent = new Intent(context, ShiMingListActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Fetches the recommendation list with the same signing and header scheme as getData.
     */
    private void getLikeData() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        String mapParam = ParamUtil.getMapParam(map, context);
        String sign = ParamUtil.getCommonParamSign(map, context);
        MyApplication.getInstance().getMyOkHttp().post()
                .url("https://api.shop.example/api/secondShop/guessYouLove?" + mapParam)
                .addHeader("userId", PreferUtils.getString(context, "userId"))
                .addHeader("tokenId", PreferUtils.getString(context, "tokenId"))
                .addHeader("sign", sign)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        LikeBean bean = GsonUtil.GsonToBean(response.toString(), LikeBean.class);
                        if (bean.getCode().equals("200")) {
                            // This local list shadows the field, which is why the field is reached
                            // through MineFragment.this.
                            List<LikeBean.DataBean.ListBean> list = bean.getData().getList();
                            // Clear plus addAll replaces the contents while keeping the List
                            // instance given to the adapter, and notifyDataSetChanged then redraws
                            // the grid.
                            MineFragment.this.list.clear();
                            MineFragment.this.list.addAll(list);
                            adapter.notifyDataSetChanged();
                        } else {
                            // Unlike getData, a non-"200" code here is shown with the centered
                            // toast variant.
                            ToastUtils.showBackgroudCenterToast(context, bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showToast(context, "网络异常，请稍后再试");
                    }
                });
    }

    /**
     * Shows a modal dialog that displays a contact ID. Confirming copies that ID to the clipboard
     * and tries to open the external app whose package is checked below.
     */
    private void showOnlineDialog() {
        AnyLayer.dialog(new LayerActivity.OnLayerCreatedCallback() {
            @Override
            public void onLayerCreated(final DialogLayer anyLayer) {
                anyLayer
                        .contentView(R.layout.online_chat_dialog)
                        .backgroundColorRes(R.color.dialog_bg)
                        .show();
                TextView sure = anyLayer.getView(R.id.sure);
                TextView cancel = anyLayer.getView(R.id.cancel);
                TextView content = anyLayer.getView(R.id.content);
                // The clipboard manager and clip are created once per dialog and captured by the
                // confirm listener.
                final ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                final ClipData mClipData = ClipData.newPlainText("Label", "service_demo01");
                content.setText("请添加客服微信service_demo01");
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog closes and the ID is copied before the installed-app check,
                        // so the clipboard is set even when the app is missing and only the toast
                        // follows.
                        anyLayer.dismiss();
                        cm.setPrimaryClip(mClipData);
                        if (!Tools.isAppAvilible(context, "com.tencent.mm")) {
                            ToastUtils.showBackgroudCenterToast(context, "您还没有安装微信客户端");
                            return;
                        }
                        // Builds a launcher intent aimed at the package's launcher activity.
                        // FLAG_ACTIVITY_NEW_TASK starts it in its own task.
                        intent = new Intent(Intent.ACTION_MAIN);
                        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        startActivity(intent);
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        anyLayer.dismiss();
                    }
                });
                // With back-key and outside-touch cancel both turned off, only the two buttons can
                // close the dialog.
                anyLayer.cancelableOnClickKeyBack(false);
                anyLayer.cancelableOnTouchOutside(false);
            }
        });
    }
}
