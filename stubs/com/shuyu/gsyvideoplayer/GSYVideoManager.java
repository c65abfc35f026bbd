/*
 * Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu:gsyVideoPlayer, which can't be had): the
 * one media player that all player views share, playing through Android's MediaPlayer. The view
 * that started it last is told when it is prepared, finishes or fails. The stand-in has no
 * full-screen or small windows.
 */
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.io.IOException;

public class GSYVideoManager {

    private static GSYVideoManager videoManager;

    private SystemPlayerManager player;
    private GSYVideoView listener;
    /** The list position and video size the player views report; the stand-in keeps them only. */
    private int playPosition = -1;
    private int currentVideoWidth;
    private int currentVideoHeight;

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    /**
     * Null while nothing is prepared.
     */
    public IPlayerManager getPlayer() {
        return player;
    }

    public GSYVideoView listener() {
        return listener;
    }

    /**
     * Prepares the address for the view; the view that played before is reset.
     */
    public void prepare(String url, GSYVideoView view) {
        GSYVideoView previous = listener;
        releaseMediaPlayer();
        listener = view;
        if (previous != null && previous != view) {
            previous.onCompletion();
        }
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build());
        mediaPlayer.setOnPreparedListener(mp -> view.onPrepared());
        mediaPlayer.setOnCompletionListener(mp -> view.onAutoCompletion());
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            view.onError(what, extra);
            return true;
        });
        player = new SystemPlayerManager(mediaPlayer);
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Debuger.printfWarning(e.toString());
            view.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    private void releaseMediaPlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * The stand-in shows no player full screen, so there is nothing to go back from.
     */
    public static boolean backFromWindowFull(Context context) {
        return false;
    }

    public static void onPause() {
        if (instance().listener != null) {
            instance().listener.onVideoPause();
        }
    }

    public static void onResume(boolean seek) {
        if (instance().listener != null) {
            instance().listener.onVideoResume(seek);
        }
    }

    /**
     * Stops the player and resets the view that used it.
     */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        GSYVideoView view = manager.listener;
        manager.releaseMediaPlayer();
        manager.listener = null;
        if (view != null) {
            view.onCompletion();
        }
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public void setCurrentVideoWidth(int currentVideoWidth) {
        this.currentVideoWidth = currentVideoWidth;
    }

    public void setCurrentVideoHeight(int currentVideoHeight) {
        this.currentVideoHeight = currentVideoHeight;
    }

    private static class SystemPlayerManager implements IPlayerManager {

        private final MediaPlayer mediaPlayer;

        SystemPlayerManager(MediaPlayer mediaPlayer) {
            this.mediaPlayer = mediaPlayer;
        }

        @Override
        public void start() {
            mediaPlayer.start();
        }

        @Override
        public void pause() {
            mediaPlayer.pause();
        }

        @Override
        public void seekTo(long time) {
            mediaPlayer.seekTo((int) time);
        }

        @Override
        public long getCurrentPosition() {
            return mediaPlayer.getCurrentPosition();
        }

        @Override
        public long getDuration() {
            return mediaPlayer.getDuration();
        }

        @Override
        public void release() {
            mediaPlayer.release();
        }
    }
}
