/*
 * Streams one audio URL with a MediaPlayer and keeps a two-label button in step with its state.
 * onCreate starts asynchronous preparation and the prepared callback begins playback. onClick
 * toggles pause and resume, and onDestroy releases the player. The prepared flag gates both the
 * button and the stop call.
 */
package com.cydevia.cn.app.life_module.ui;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.base_activity.BaseWhiteTitleActivity;
import com.cydevia.cn.app.util.ToastUtils;

/**
 * Plays an audio lesson: the URL of extra "remark", titled by extra "title". The button pauses and
 * resumes; leaving the screen stops it.
 */
public class Mp3Activity extends BaseWhiteTitleActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.play)
    TextView play;
    private MediaPlayer mediaPlayer;
    /**
     * Set only in onPrepared; it stays false if loading fails, so the button then does nothing.
     */
    private boolean prepared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setMiddleTitle("空中学堂");
        title.setText(getIntent().getStringExtra("title"));
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                mp.start();
                play.setText("暂停");
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                play.setText("播放");
            }
        });
        try {
            // An invalid source throws here, and the catch below handles it.
            mediaPlayer.setDataSource(getIntent().getStringExtra("remark"));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            play.setText("播放");
            ToastUtils.showToast(getApplicationContext(), "音频加载失败");
        }
    }

    @Override
    public int getContainerView() {
        return R.layout.mp3activity;
    }

    @OnClick(R.id.play)
    public void onClick(View view) {
        if (!prepared) {
            return;
        }
        // After playback completes, start plays the track again from the beginning.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            play.setText("播放");
        } else {
            mediaPlayer.start();
            play.setText("暂停");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stop is only valid once the player has been prepared; release is called in every case to
        // free the player.
        if (prepared) {
            mediaPlayer.stop();
        }
        mediaPlayer.release();
    }
}
