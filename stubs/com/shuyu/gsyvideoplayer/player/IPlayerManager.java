/*
 * Stand-in for GSYVideoPlayer's IPlayerManager (com.shuyu:gsyVideoPlayer, which can't be had): the
 * media player GSYVideoManager plays through.
 */
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
    void start();

    void pause();

    void seekTo(long time);

    long getCurrentPosition();

    long getDuration();

    void release();
}
