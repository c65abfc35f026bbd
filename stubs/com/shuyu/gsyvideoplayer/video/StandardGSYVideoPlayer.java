/*
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu:gsyVideoPlayer, which can't be
 * had): the player's controls. It finds them in the subclass's layout by the ids start (play and
 * pause), progress (seek bar in percent), current and total (times) and layout_bottom (the bar
 * that holds them), and keeps them in step with the playing position.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import hk.com.solderia.ischool.ui.R;

public abstract class StandardGSYVideoPlayer extends GSYBaseVideoPlayer implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private static final long PROGRESS_INTERVAL = 300;
    private static final long HIDE_WIDGET_DELAY = 2500;

    protected View mStartButton;
    protected SeekBar mProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected ViewGroup mBottomContainer;
    protected boolean mHadSeekTouch;
    protected boolean mIsTouchWiget;
    protected boolean mNeedOrientationUtils;
    protected boolean mShowDragProgressTextOnSeekBar;
    private Runnable progressTask;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mStartButton = findViewById(R.id.start);
        mProgressBar = findViewById(R.id.progress);
        mCurrentTimeTextView = findViewById(R.id.current);
        mTotalTimeTextView = findViewById(R.id.total);
        mBottomContainer = findViewById(R.id.layout_bottom);
        mStartButton.setOnClickListener(this);
        mProgressBar.setOnSeekBarChangeListener(this);
        progressTask = () -> {
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                long duration = getDuration();
                long position = getCurrentPositionWhenPlaying();
                if (!mHadSeekTouch && duration > 0) {
                    mProgressBar.setProgress((int) (position * 100 / duration));
                }
                mCurrentTimeTextView.setText(CommonUtil.stringForTime(position));
                mTotalTimeTextView.setText(CommonUtil.stringForTime(duration));
                postDelayed(progressTask, PROGRESS_INTERVAL);
            }
        };
    }

    @Override
    public void onClick(View v) {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume(false);
        } else {
            startPlayLogic();
        }
    }

    @Override
    protected void setStateAndUi(int state) {
        mCurrentState = state;
        removeCallbacks(progressTask);
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                break;
            case CURRENT_STATE_PLAYING:
                setViewShowState(mBottomContainer, VISIBLE);
                post(progressTask);
                postDelayed(this::hideAllWidget, HIDE_WIDGET_DELAY);
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                mProgressBar.setProgress(100);
                mCurrentTimeTextView.setText(mTotalTimeTextView.getText());
                break;
            default:
                break;
        }
        updateStartImage();
        if (mGsyStateUiListener != null) {
            mGsyStateUiListener.onStateChanged(state);
        }
    }

    /**
     * The start button shows as selected while playing.
     */
    protected void updateStartImage() {
        mStartButton.setSelected(mCurrentState == CURRENT_STATE_PLAYING);
    }

    /**
     * Only the bottom bar is hidden in this stub; the library's hideAllWidget also hides the top
     * bar and the start button.
     */
    protected void hideAllWidget() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            setViewShowState(mBottomContainer, INVISIBLE);
        }
    }

    protected void changeUiToNormal() {
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        resetProgressAndTime();
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    protected void resetProgressAndTime() {
        mProgressBar.setProgress(0);
        mCurrentTimeTextView.setText(CommonUtil.stringForTime(0));
        mTotalTimeTextView.setText(CommonUtil.stringForTime(0));
    }

    public void setShowDragProgressTextOnSeekBar(boolean showDragProgressTextOnSeekBar) {
        mShowDragProgressTextOnSeekBar = showDragProgressTextOnSeekBar;
    }

    /**
     * Whether sliding over a video's picture seeks; an audio player has no picture to slide on.
     */
    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    /**
     * Whether a video turns the screen to its orientation.
     */
    public void setNeedOrientationUtils(boolean needOrientationUtils) {
        mNeedOrientationUtils = needOrientationUtils;
    }

    /**
     * While the seek bar is dragged, the current time shows the dragged-to time.
     */
    protected void showDragProgressTextOnSeekBar(boolean fromUser, int progress) {
        if (fromUser && mShowDragProgressTextOnSeekBar) {
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(progress * getDuration() / 100));
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        showDragProgressTextOnSeekBar(fromUser, progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mHadSeekTouch = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (isInPlayingState() && getDuration() > 0) {
            getGSYVideoManager().getPlayer().seekTo(seekBar.getProgress() * getDuration() / 100);
        }
        mHadSeekTouch = false;
    }
}
