/*
 * Builds and shows an upgrade dialog from strings given at construction, then hands the package
 * download to the system download service. show() registers a callback in which the layer inflates
 * its layout, fills in the version and remark, and wires the two buttons. download() runs from the
 * upgrade button and reads pkgUrl and version from the same fields. The forced flag decides
 * whether the dialog can be dismissed.
 */
package com.cydevia.cn.app.home_module.bean;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.util.ToastUtils;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.LayerActivity;

/**
 * The version upgrade dialog. It gets the application context, so it shows through AnyLayer's own
 * activity. A forced upgrade can't be closed; the button downloads pkgUrl with the system
 * DownloadManager.
 */
public class VersionUpgradeNotice {
    private Context context;
    private String pkgUrl;
    private String remark;
    private String forced;
    private String version;

    public VersionUpgradeNotice(Context context, String pkgUrl, String remark, String forced, String version) {
        this.context = context;
        this.pkgUrl = pkgUrl;
        this.remark = remark;
        this.forced = forced;
        this.version = version;
    }

    public void show() {
        // Only the exact text "true" forces the upgrade; "TRUE", "1" or null all give an optional
        // one.
        final boolean isForced = "true".equals(forced);
        AnyLayer.dialog(new LayerActivity.OnLayerCreatedCallback() {
            @Override
            public void onLayerCreated(final DialogLayer anyLayer) {
                anyLayer.contentView(R.layout.version_upgrade_dialog)
                        .backgroundColorRes(R.color.dialog_bg)
                        .show();
                // For a forced upgrade, touches outside the dialog and the back key are both
                // ignored.
                anyLayer.cancelableOnTouchOutside(!isForced);
                anyLayer.cancelableOnClickKeyBack(!isForced);
                TextView tvVersion = anyLayer.getView(R.id.tvVersion);
                TextView tvRemark = anyLayer.getView(R.id.tvRemark);
                TextView tvClose = anyLayer.getView(R.id.tvClose);
                TextView tvUpgrade = anyLayer.getView(R.id.tvUpgrade);
                // For version "2.1" the title reads "发现新版本 V2.1".
                tvVersion.setText("发现新版本 V" + version);
                tvRemark.setText(remark);
                tvClose.setVisibility(isForced ? View.GONE : View.VISIBLE);
                tvClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        anyLayer.dismiss();
                    }
                });
                tvUpgrade.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        download();
                        ToastUtils.showToast(context, "正在下载新版本");
                        // A forced dialog stays up after the download starts, so each further tap
                        // enqueues another download.
                        if (!isForced) {
                            anyLayer.dismiss();
                        }
                    }
                });
            }
        });
    }

    private void download() {
        // For version "2.1" this queues pkgUrl into app-2.1.apk in the app's external Downloads
        // folder, titled with the app name plus " V2.1". The notification shows while the download
        // runs and after it completes.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(pkgUrl));
        request.setTitle(context.getString(R.string.app_name) + " V" + version);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "app-" + version + ".apk");
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue returns the download id, which is not kept; the system service carries on with
        // the download after the dialog closes.
        manager.enqueue(request);
    }
}
