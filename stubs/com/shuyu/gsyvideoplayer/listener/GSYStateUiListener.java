/*
 * Stand-in for GSYVideoPlayer's GSYStateUiListener (com.shuyu:gsyVideoPlayer, which can't be had):
 * told each state a player enters.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYStateUiListener {
    void onStateChanged(int state);
}
