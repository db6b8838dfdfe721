/*
 * Shows a list of trial-play game offers passed in through the launching intent, and lets the user
 * download or open a game for a reward. Tapping a row or its button opens a dialog for that entry.
 * The dialog stores the entry's URL, package name and entity in fields, and the later steps read
 * those fields. If the game is installed, the activity binds MyAppService with the trial time and
 * launches the game. Otherwise it checks permissions, has DownloadManager fetch the APK on a
 * worker thread that posts progress to a main-thread handler, installs the file and waits for the
 * install broadcast.
 */
package com.tencent.tmsecure.dksdk.ad;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.tencent.tmsecure.dksdk.Bean.SetInfo;
import com.tencent.tmsecure.dksdk.Bean.StyleAdEntityList;
import com.tencent.tmsecure.dksdk.R;
import com.tencent.tmsecure.dksdk.listener.TrialPlayListenerManage;
import com.tencent.tmsecure.dksdk.util.CustomDialog;
import com.tencent.tmsecure.dksdk.util.DownloadListenerManage;
import com.tencent.tmsecure.dksdk.util.DownloadUtils;
import com.tencent.tmsecure.dksdk.util.GameTimeListener;
import com.tencent.tmsecure.dksdk.util.MyAppService;
import com.tencent.tmsecure.dksdk.util.ReportListenerManage;
import com.tencent.tmsecure.dksdk.util.SystemTool;
import com.tencent.tmsecure.dksdk.util.ToolUtil;

import java.util.ArrayList;
import java.util.List;

public class NewGameActivity extends Activity {
    private static final String TAG = "NewGameActivity -->";
    /**
     * Trial duration in seconds from the "time" extra. It appears in the dialog and row text, and
     * it goes to MyAppService both as an intent extra and through showMyInfo.
     */
    private int time;
    private ArrayList<StyleAdEntityList> styleAdEntityList;
    private ListView mNewGame_listView;
    /**
     * Time of the last accepted download click, used with the 2000 ms window in the dialog's
     * button handler.
     */
    private long mLastClickTime;
    private SetInfo setInfo;
    /**
     * The entry picked in the most recent dialog. onCreate starts it as an empty instance, so it
     * is non-null before any pick.
     */
    private StyleAdEntityList mStyleAdEntityList;
    private NewGameListAdapter newGameListAdapter;
    /**
     * A value of zero hides the coin label in the dialog; the adapter turns a negative value into
     * 0.
     */
    private int coinNum; //金币数量
    /**
     * These dialog views are reassigned on every showTipDialog call, so progress messages always
     * update the latest dialog.
     */
    private TextView mCoinNum;
    private ImageView mImgDownload;
    private TextView mMsgTxDownload;
    private String downloadUrl;
    private TextView mTxDownload;
    private ProgressBar progressBar;
    private RelativeLayout btn_new_game_down;
    /**
     * Set by the worker thread when a download is enqueued, and cleared on success, failure or
     * exception. While true, download clicks only show a toast.
     */
    private boolean isDowning = false;
    /**
     * Request code used when sending the user to the usage-access settings screen.
     */
    private static final int REQUESTCODE_USAGE = 1232;
    private static final int REQUESTCODE_OVER = 1234;
    private MyAppService appService;
    /**
     * Package of the picked entry. startService and the service connection read it, so it holds
     * whatever the last dialog set.
     */
    private String mPkgName;
    /**
     * Holds at most one receiver, because listenerInstall replaces it and its own onReceive clears
     * it.
     */
    private BroadcastReceiver installBroadcastReceiver;//安装广播
    /**
     * Set once bindService has been called, so onDestroy unbinds only a connection that was made.
     */
    private boolean serviceBound;

    /**
     * On connect, gets the service through its binder and hands it time and mPkgName as they stand
     * at that moment.
     */
    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast assumes the service returns a MyAppService.MyAppBinder from its bind call.
            MyAppService.MyAppBinder binder = (MyAppService.MyAppBinder) service;
            appService = binder.getService();
            appService.showMyInfo(time, mPkgName);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            appService = null;
        }

    };
    /**
     * Created in showTipDialog, and null until a dialog has been shown. DownLoadRunnable posts
     * progress codes to it from the worker thread.
     */
    Handler mUpdateUIHandler = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_game);
        mStyleAdEntityList = new StyleAdEntityList();
        // Must run before init, because the adapter is built from time, coinNum and the list read
        // here.
        receiveMessage();
        init();

    }

    private void init() {
        mNewGame_listView = findViewById(R.id.newgame_lv);

        // A positive coin count goes to the adapter unchanged; zero or a negative value is passed
        // as 0.
        if (coinNum > 0) {
            newGameListAdapter = new NewGameListAdapter(this,
                    time, R.layout.list_new_game_layout, styleAdEntityList, coinNum);
        } else {
            newGameListAdapter = new NewGameListAdapter(this,
                    time, R.layout.list_new_game_layout, styleAdEntityList, 0);
        }
        mNewGame_listView.setAdapter(newGameListAdapter);
        // A tap on the row and a tap on the row's button (set below) both open the same dialog for
        // that position.
        mNewGame_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showTipDialog(NewGameActivity.this, position, styleAdEntityList);
            }
        });
        newGameListAdapter
                .setOnItemOnClickListenter(new NewGameListAdapter.OnItemOnClickListenter() {
                    @Override
                    public void OnClickListenters(int position) {
                        showTipDialog(NewGameActivity.this, position, styleAdEntityList);
                    }
                });
    }

    /**
     * Reads the four extras in order. Casting a missing "time" or "coinNum" to int unboxes null
     * and throws, and the catch only logs it. For example, with no "time" extra, setInfo, coinNum
     * and the list all keep their defaults.
     */
    private void receiveMessage() {
        try {
            Intent intent = getIntent();
            if (intent != null) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    time = (int) bundle.getSerializable("time");
                    setInfo = (SetInfo) bundle.getSerializable("setInfo");
                    coinNum = (int) bundle.getSerializable("coinNum");
                    styleAdEntityList = (ArrayList<StyleAdEntityList>) bundle.getSerializable("list");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and shows the offer dialog for entry i. It rebinds the shared view fields and
     * handler, and records the URL, package and entity that the download, install and launch steps
     * use later.
     */
    public void showTipDialog(final Context mContext, final int i, List<StyleAdEntityList> styleAdEntityList) {
        final CustomDialog dialog = new CustomDialog(mContext, false);
        @SuppressLint("InflateParams") View view = View.inflate(mContext, R.layout.dialog_new_game_layout, null);
        mCoinNum = view.findViewById(R.id.new_game_gold);
        mImgDownload = view.findViewById(R.id.down_icon_img);
        mMsgTxDownload = view.findViewById(R.id.down_msg_tx);
        mTxDownload = view.findViewById(R.id.tx_down);
        btn_new_game_down = view.findViewById(R.id.btn_new_game_down);
        progressBar = view.findViewById(R.id.progress_bar);
        // Bound to the main looper so worker-thread messages can touch views. Code 102 carries the
        // percent in arg1 and shows the progress bar; code 103 hides it and restores the button.
        mUpdateUIHandler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 102) {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(msg.arg1);
                    btn_new_game_down.setVisibility(View.GONE);
                    mTxDownload.setVisibility(View.VISIBLE);
                } else if (msg.what == 103) {
                    progressBar.setVisibility(View.GONE);
                    mTxDownload.setVisibility(View.GONE);
                    btn_new_game_down.setVisibility(View.VISIBLE);
                }
            }
        };
        // For example, coinNum 50 shows "+50" followed by the coin label, while 0 hides the label
        // but keeps its space.
        if (coinNum == 0) {
            mCoinNum.setVisibility(View.INVISIBLE);
        } else {
            mCoinNum.setVisibility(View.VISIBLE);
            mCoinNum.setText("+" + coinNum + "金币");
        }

        // These three assignments feed beginDown, startService and the service connection, so
        // opening another dialog redirects all of them to the new entry.
        downloadUrl = styleAdEntityList.get(i).getmDownloadUrl();
        Log.e(TAG, "下载的URL==" + downloadUrl);
        //获取包名
        mPkgName = styleAdEntityList.get(i).getmPkgName();
        mStyleAdEntityList = styleAdEntityList.get(i);
        Log.e(TAG, mPkgName + "");

        //判断是否已安装
        final boolean isInstall = ToolUtil.isPkgInstalled(mContext, mPkgName);

        if (isInstall) {//已安装
            mImgDownload.setVisibility(View.GONE);
            mMsgTxDownload.setText("  点击试玩");
        } else {//未安装
            mImgDownload.setVisibility(View.VISIBLE);
            mMsgTxDownload.setText("下载领取奖励");

        }
        btn_new_game_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isInstall) {//已安装
                    startService();
                } else {//未安装
                    // A click is accepted only if more than 2000 ms have passed since the last
                    // accepted click and no download is running. With clicks at t=0 and t=1500 ms,
                    // the second one gets the in-progress toast. On Android M and later,
                    // permissions are checked before downloading.
                    if ((System.currentTimeMillis() - mLastClickTime > 2000) && !isDowning) {
                        mLastClickTime = System.currentTimeMillis();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            checkAndRequestPermission();
                        } else {
                            beginDown();
                        }
                    } else {
                        Toast.makeText(mContext, "正在下载中...", Toast.LENGTH_SHORT).show();
                    }
                }
                // On every button click, sets a callback on the GameTimeListener singleton that
                // logs the reported time and tells TrialPlayListenerManage the game was awakened.
                GameTimeListener.getInstance().setListener(new GameTimeListener.GameListener() {
                    @Override
                    public void listener(int time) {
                        Log.i(TAG, "回调time -->" + time);

                        TrialPlayListenerManage.getInstance().onAwakened();
                    }
                });

            }
        });

        ((TextView) view.findViewById(R.id.new_game_title)).setText(
                styleAdEntityList.get(i).getmMainTitle());
        ((TextView) view.findViewById(R.id.lt_msg_new_game_one)).setText(Html.fromHtml("<font color='#FF5657'>1.</font>下载并安装【" +
                styleAdEntityList.get(i).getmSubTitle() + "】"));
        ((TextView) view.findViewById(R.id.lt_msg_new_game_two)).setText(Html.fromHtml("<font color='#FF5657'>2.</font>打开【" +
                styleAdEntityList.get(i).getmSubTitle() + "】,注册登录"));
        ((TextView) view.findViewById(R.id.lt_msg_new_game_three)).setText(Html.fromHtml("<font color='#FF5657'>3.</font>试玩体验" +
                        time + "秒,即可得到奖励"
        ));

        ImageView itemIcon = view.findViewById(R.id.item_new_game_icon);
        Glide.with(view.getContext()).load(
                styleAdEntityList.get(i).getmIconUrl()).into(itemIcon);

        view.findViewById(R.id.dk_dislike_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        //监听物理返回键
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returns false for every key, so no key, back included, is consumed here.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return false;
                } else {
                    return false; //默认返回 false
                }
            }
        });
        //点击空白处不消失
        dialog.setCanceledOnTouchOutside(false);
        // The view is attached only after all text, icons and listeners are bound.
        dialog.setView(view);
        dialog.show();
    }


    /**
     * 启动目标应用
     */
    private void startService() {
        //判断版本号是否大于等于5.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //校验是否已开启权限
            if (!SystemTool.getUsageStatsList(this) && SystemTool.isNoOption(this)) {
                // When SystemTool reports usage access missing, sends the user to the usage-access
                // screen and returns without binding or launching. The user must tap again
                // afterwards.
                Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                Toast.makeText(this, "需要取的查看手机app运行时间的权限", Toast.LENGTH_SHORT).show();
                startActivityForResult(intent, REQUESTCODE_USAGE);
                return;
            }
        }
        // BIND_AUTO_CREATE creates the service if needed. The connection then calls showMyInfo
        // with the same time and package.
        Intent intent = new Intent(NewGameActivity.this, MyAppService.class);
        intent.putExtra("time", time);
        bindService(intent, conn, Service.BIND_AUTO_CREATE);
        serviceBound = true;
        //打开app
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(mPkgName);
        // The game is launched right after the bind call, so the service is set up as the trial
        // starts.
        startActivity(launchIntent);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission() {
        // Collects whichever of the storage-write and phone-state permissions are not yet granted.
        List<String> lackedPermission = new ArrayList();
        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        // 权限都已经有了，那么直接下载
        if (lackedPermission.size() == 0) {
            beginDown();
        } else {
            // 请求所缺少的权限，在onRequestPermissionsResult中再看是否获得权限，如果获得权限就可以下载
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // Code 1024 must match the check in onRequestPermissionsResult, which starts the
            // download.
            requestPermissions(requestPermissions, 1024);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 所缺的权限都获得了，才开始下载
        if (requestCode != 1024 || grantResults.length == 0) {
            return;
        }
        // Any denied permission ends here without downloading. An empty result array, as from a
        // cancelled request, also returns above. For example, [granted, denied] gives no download.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        beginDown();
    }

    //开始下载
    public void beginDown() {
        // The file name is the MD5 of the URL plus ".apk", the same scheme CreateRequest and the
        // success branch use. This lets a finished earlier download of the same URL be installed
        // without fetching it again.
        String apkName = ToolUtil.getMD5(downloadUrl) + ".apk";
        Log.e(TAG, "apkName" + apkName);
        final String apkPath = Environment.getExternalStorageDirectory() + "/Download/" + apkName;
        //file是否存在，存在就安装，不存在就下载
        if (ToolUtil.fileIsExists(apkPath)) {
            DownloadUtils.installApk(Uri.parse(apkPath), this);
            listenerInstall(mStyleAdEntityList);
        } else {
            boolean enable = ToolUtil.checkDownloadManagerEnable(this);
            if (enable) {
                // The worker polls in a loop until the download ends, so it must run off the main
                // thread.
                new Thread(new DownLoadRunnable(this, mStyleAdEntityList)).start();
                Toast.makeText(this, "已加入下载队列", Toast.LENGTH_SHORT).show();
                // Reports the click to both listener managers. The download manager listener gets
                // the "plaque" source tag.
                DownloadListenerManage.getInstance().onAdClick(mPkgName, "plaque");
                Log.e(TAG, "onAdClick" + mPkgName);
                ReportListenerManage.getInstance().onAdClick();
            } else {
                Toast.makeText(this, "下载管理器被关闭，请打开", Toast.LENGTH_SHORT).show();
                // When the system download manager is disabled, opens the app-details screen of
                // the downloads provider so the user can enable it.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", "com.android.providers.downloads", null);
                intent.setData(uri);
                this.startActivity(intent);
            }
        }
    }

    //下载并查询进度
    public class DownLoadRunnable implements Runnable {

        /**
         * Context and entity are captured when beginDown runs. mAdEntity drives the completion
         * reports, while the request URL is read from the outer downloadUrl at run time.
         */
        private Context mContext;
        private StyleAdEntityList mAdEntity;

        public DownLoadRunnable(Context mContext, StyleAdEntityList mAdEntity) {
            this.mContext = mContext;
            this.mAdEntity = mAdEntity;
        }

        @Override
        public void run() {
            startDownload();
        }

        /**
         * Sets isDowning before enqueueing so further clicks are rejected, then blocks in the
         * polling loop and returns the download id.
         */
        private long startDownload() {
            DownloadManager _downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
            isDowning = true;
            ReportListenerManage.getInstance().onDown();
            long downloadId = _downloadManager.enqueue(CreateRequest(downloadUrl));
            queryDownloadProgress(downloadId, _downloadManager);
            return downloadId;
        }

        //下載完成查詢
        private void queryDownloadProgress(long downloadId, DownloadManager _downloadManager) {
            // Loops until the status is failed or successful or a query throws. Pending or paused
            // states just keep the loop polling.
            DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
            boolean downloading = true;
            while (downloading) {
                try {
                    Cursor cursor = _downloadManager.query(query);
                    if (cursor != null && cursor.moveToFirst()) {
                        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        switch (status) {
                            case DownloadManager.STATUS_RUNNING:
                                final int totalSize = cursor.getInt(cursor.getColumnIndex(
                                        DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                                final int downloadedSize = cursor.getInt(cursor.getColumnIndex(
                                        DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                                // Computed in float. For example, 2,500,000 of 10,000,000 bytes
                                // gives 25.
                                int percent = (int) (downloadedSize / (float) totalSize * 100);
                                Message progressMessage = mUpdateUIHandler.obtainMessage(102, percent, 0, mStyleAdEntityList);
                                mUpdateUIHandler.sendMessage(progressMessage);
                                break;
                            case DownloadManager.STATUS_FAILED:
                                isDowning = false;
                                downloading = false;
                                break;
                            case DownloadManager.STATUS_SUCCESSFUL:
                                isDowning = false;
                                downloading = false;
                                // Rebuilds the same MD5-based path that CreateRequest wrote to, so
                                // the installer gets the finished file.
                                String apkName = ToolUtil.getMD5(mAdEntity.mDownloadUrl) + ".apk";
                                String apkPath = Environment.getExternalStorageDirectory() + "/Download/" + apkName;

                                DownloadListenerManage.getInstance().onDownloadFinished(mAdEntity.mPkgName, "plaque");
                                Log.e(TAG, "onDownloadFinished" + mAdEntity.mPkgName);
                                ReportListenerManage.getInstance().onDownloadFinished(apkPath);
                                DownloadUtils.installApk(Uri.parse(apkPath), mContext);
                                listenerInstall(mAdEntity);
                                // Code 103 makes the main-thread handler hide the progress bar and
                                // restore the button.
                                Message message = mUpdateUIHandler.obtainMessage(103, 0, 0, mStyleAdEntityList);
                                mUpdateUIHandler.sendMessage(message);
                                break;
                        }
                    }
                    // Closed on every pass, since the loop opens a new cursor each time.
                    if (cursor != null) {
                        cursor.close();
                    }
                } catch (Exception e) {
                    // Any exception ends the loop and clears isDowning, so the user can try again.
                    isDowning = false;
                    e.printStackTrace();
                    downloading = false;
                }
            }
        }

        //創建下載路徑
        private DownloadManager.Request CreateRequest(String url) {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            // Allows mobile and Wi-Fi. The file goes to the public Downloads directory under the
            // MD5 name, which is the path beginDown checks.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            String apkName = ToolUtil.getMD5(downloadUrl) + ".apk";
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkName);
            return request;
        }
    }

    @Override
    public void unregisterReceiver(BroadcastReceiver receiver) {
        // Any error from unregistering, such as a receiver that is no longer registered, is
        // ignored.
        try {
            super.unregisterReceiver(receiver);
        } catch (Throwable t) {

        }
    }

    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // Returns null on failure instead of propagating the error.
        try {
            return super.registerReceiver(receiver, filter);
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * 监听是否安装
     *
     * @param mStyleAdEntity
     */
    private void listenerInstall(final StyleAdEntityList mStyleAdEntity) {
        // Package add and replace broadcasts carry the package name as the scheme-specific part of
        // a "package:" URI. The package scheme filter is needed for them to match.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
        intentFilter.addAction("android.intent.action.PACKAGE_REPLACED");
        intentFilter.addDataScheme("package");
        //只监听最后一次下载的游戏
        if (installBroadcastReceiver != null) {
            // Removes the previous receiver first, so only the latest download is tracked.
            unregisterReceiver(installBroadcastReceiver);
        }
        installBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //别的应用安装或更新，不是这个游戏
                if (!mStyleAdEntity.mPkgName.equals(intent.getData().getSchemeSpecificPart())) {
                    return;
                }
                // After a match, unregisters and clears the field so onDestroy does not unregister
                // it a second time. The install is then reported once to both managers.
                unregisterReceiver(this);
                installBroadcastReceiver = null;
                DownloadListenerManage.getInstance().onInstalled(mStyleAdEntity.mPkgName, "plaque");
                Log.e(TAG, "onInstalled" + mStyleAdEntity.mPkgName);
                ReportListenerManage.getInstance().onInstalled();
            }
        };
        registerReceiver(installBroadcastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the pending install receiver and the service binding made by startService.
        if (installBroadcastReceiver != null) {
            unregisterReceiver(installBroadcastReceiver);
        }
        if (serviceBound) {
            unbindService(conn);
        }
    }
}
