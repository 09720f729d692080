package com.bytedance.sdk.openadsdk.video.player;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.bytedance.sdk.openadsdk.video.model.VideoInfo;

public abstract class AbstractVideoPlayer {
    public Context context;
    public Surface surface;
    public SurfaceHolder surfaceHolder;
    public boolean muted = false;
    public boolean looping = false;
    public VideoInfo videoInfo = null;
    public PlayerCallback listener = null;

    public abstract void play();

    public abstract void stop();

    public abstract void seekTo(int position);

    public abstract int getCurrentPosition();

    public abstract long getDuration();


    public void setContext(Context context) {
        this.context = context;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }


    public void setSurfaceHolder(SurfaceHolder holder) {
        this.surfaceHolder = holder;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    public void setListener(PlayerCallback listener) {
        this.listener = listener;
    }

    public interface PlayerCallback {
    }
}
