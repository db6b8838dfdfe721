/*
 * Plays one video from a path passed in the Intent under videoUrl, with a back button and a spacer
 * the height of the status bar. Playback starts in onCreate and is stopped, with its resources
 * released, in onDestroy.
 */
package com.cydevia.cn.app.life_module.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.base_activity.BigBaseOriginalActivity;
import com.cydevia.cn.app.navigation_bar_util.PhoneTopStyleUtil;
import com.cydevia.cn.app.util.StatusBarUtils;

public class VideoActivity extends BigBaseOriginalActivity {
    @BindView(R.id.viewline)
    View viewline;
    @BindView(R.id.ivback)
    ImageView ivback;
    @BindView(R.id.videoview)
    VideoView videoview;
    private String videoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.transparencyBar(VideoActivity.this);
        int height = PhoneTopStyleUtil.getStatusBarHeight(getApplicationContext());
        setContentView(R.layout.videoactivity);
        ButterKnife.bind(this);
        ViewGroup.LayoutParams layoutParams = viewline.getLayoutParams();
        layoutParams.height = height;
        viewline.setLayoutParams(layoutParams);
        // Only the videoUrl extra is read. The path goes to the VideoView, and calling start
        // before it is prepared only marks playback to begin once the media is ready.
        videoUrl = getIntent().getStringExtra("videoUrl");
        videoview.canPause();
        videoview.setVideoPath(videoUrl);
        videoview.start();
    }

    @OnClick(R.id.ivback)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivback:
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopPlayback runs before suspend, and the null check guards against a view field that
        // was never bound.
        if (videoview != null) {
            videoview.stopPlayback();
            videoview.suspend();
        }
    }
}
