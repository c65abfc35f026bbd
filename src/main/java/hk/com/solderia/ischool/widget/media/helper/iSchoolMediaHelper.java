package hk.com.solderia.ischool.widget.media.helper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import hk.com.solderia.ischool.widget.media.iSchoolAudioPlayer;

/**
 * Plays the voice messages of a list with one shared player: the row that plays gets the player
 * in its container in place of its play button, and the other rows show their play buttons.
 */
public class iSchoolMediaHelper {

    private final Context context;
    private final iSchoolAudioPlayer videoPlayer;
    private iSchoolMediaHelperBuilder builder;
    private int playPosition = -1;
    private String playTAG = "";
    private View playButton;

    public iSchoolMediaHelper(Context context, iSchoolAudioPlayer videoPlayer) {
        this.context = context;
        this.videoPlayer = videoPlayer;
    }

    public void setGsyVideoOptionBuilder(iSchoolMediaHelperBuilder builder) {
        this.builder = builder;
    }

    public iSchoolAudioPlayer getVideoPlayer() {
        return videoPlayer;
    }

    /**
     * Called when a row is bound: the playing row takes the player, and a row that still holds it
     * for another position stops it.
     */
    public void addVideoPlayer(int position, String tag, ViewGroup container, View playButton) {
        if (position == playPosition && tag.equals(playTAG)) {
            attach(container, playButton);
        } else {
            if (videoPlayer.getParent() == container) {
                releaseVideoPlayer();
            }
            playButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Plays the builder's address in the row at the position and tag set before.
     */
    public void startPlay(ViewGroup container, View playButton) {
        attach(container, playButton);
        builder.build(videoPlayer);
        videoPlayer.startPlayLogic();
    }

    private void attach(ViewGroup container, View playButton) {
        if (videoPlayer.getParent() != container) {
            detach();
            container.addView(videoPlayer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        playButton.setVisibility(View.GONE);
        this.playButton = playButton;
    }

    private void detach() {
        if (videoPlayer.getParent() != null) {
            ((ViewGroup) videoPlayer.getParent()).removeView(videoPlayer);
        }
        if (playButton != null) {
            playButton.setVisibility(View.VISIBLE);
            playButton = null;
        }
    }

    /**
     * Stops the playing message and gives its row back its play button.
     */
    public void releaseVideoPlayer() {
        GSYVideoManager.releaseAllVideos();
        detach();
        setPlayPositionAndTag(-1, "");
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public String getPlayTAG() {
        return playTAG;
    }

    public void setPlayPositionAndTag(int playPosition, String playTAG) {
        this.playPosition = playPosition;
        this.playTAG = playTAG;
    }

    /**
     * True when a full-screen player took the back press.
     */
    public boolean backFromFull() {
        return GSYVideoManager.backFromWindowFull(context);
    }

    /**
     * The player options of the list, applied to the shared player before each message plays.
     */
    public static class iSchoolMediaHelperBuilder {

        private boolean isTouchWiget;
        private boolean cacheWithPlay;
        private boolean releaseWhenLossAudio;
        private boolean showDragProgressTextOnSeekBar;
        private String playTag = "";
        private String url;

        public iSchoolMediaHelperBuilder setIsTouchWiget(boolean isTouchWiget) {
            this.isTouchWiget = isTouchWiget;
            return this;
        }

        public iSchoolMediaHelperBuilder setCacheWithPlay(boolean cacheWithPlay) {
            this.cacheWithPlay = cacheWithPlay;
            return this;
        }

        public iSchoolMediaHelperBuilder setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
            this.releaseWhenLossAudio = releaseWhenLossAudio;
            return this;
        }

        public iSchoolMediaHelperBuilder setShowDragProgressTextOnSeekBar(boolean showDragProgressTextOnSeekBar) {
            this.showDragProgressTextOnSeekBar = showDragProgressTextOnSeekBar;
            return this;
        }

        public iSchoolMediaHelperBuilder setPlayTag(String playTag) {
            this.playTag = playTag;
            return this;
        }

        public iSchoolMediaHelperBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        void build(iSchoolAudioPlayer player) {
            player.setIsTouchWiget(isTouchWiget);
            player.setReleaseWhenLossAudio(releaseWhenLossAudio);
            player.setShowDragProgressTextOnSeekBar(showDragProgressTextOnSeekBar);
            player.setPlayTag(playTag);
            player.setUp(url, cacheWithPlay, "");
        }
    }
}
