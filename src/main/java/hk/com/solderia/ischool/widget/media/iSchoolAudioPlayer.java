/*
 * Plays one audio message inside a GSY video player layout, with no video surface and with
 * controls that do not auto-hide. A single state listener set in init drives the rest. PREPAREING
 * and PLAYING register the proximity sensor and create an AudioSwitch routed to a non-earpiece
 * device, and PLAYING also registers a headset-unplug receiver. NORMAL, ERROR and AUTO_COMPLETE
 * tear the routing down through clearSensorListener. While playing, proximity readings flip the
 * route between earpiece and loudspeaker-type devices. Completion and seek overrides push the
 * player back into those states, and a caller-supplied TextView shows either "date / duration" or
 * the dragged position.
 */
package hk.com.solderia.ischool.widget.media;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.twilio.audioswitch.AudioDevice;
import com.twilio.audioswitch.AudioSwitch;

import hk.com.solderia.ischool.ui.R;

import java.util.Arrays;

import kotlin.Unit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class iSchoolAudioPlayer extends StandardGSYVideoPlayer{
    private static final Logger LOGGER = LoggerFactory.getLogger(iSchoolAudioPlayer.class);
    private SensorManager sensorManager;
    private Sensor proximitySensor;
    private SensorEventListener sensorEventListener;
    /**
     * Null whenever playback has ended. It is created on the first PREPAREING or PLAYING state and
     * set to null again by clearSensorListener.
     */
    private AudioSwitch audioSwitch;

    /**
     * Receiver and filter for ACTION_AUDIO_BECOMING_NOISY. They are registered on PLAYING and
     * unregistered on AUTO_COMPLETE.
     */
    private BroadcastReceiver broadcastReceiver;
    private IntentFilter intentFilter;
    private TextView mDurationTextView;
    /**
     * Kept so that backToNormal can restore the label after a seek-bar drag has replaced it with
     * positions.
     */
    private String messageDateStr;
    private String messageDurationStr;

    public iSchoolAudioPlayer(Context context) {
        super(context);
    }

    public iSchoolAudioPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stores both strings and joins them as "%s / %s", for example a date and a length become
     * "date / length". A null TextView only stores the strings.
     */
    public void setDurationTextView(String messageDateStr, String messageDurationStr, TextView durationTextView){
        this.messageDateStr = messageDateStr;
        this.messageDurationStr = messageDurationStr;
        mDurationTextView = durationTextView;
        if(mDurationTextView != null){
            mDurationTextView.setText(String.format("%s / %s", messageDateStr, messageDurationStr));
        }
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Drags on the seek bar go through showDragProgressTextOnSeekBar, which also rewrites the
        // duration label.
        setShowDragProgressTextOnSeekBar(true);
        setIsTouchWiget(true);
        setNeedOrientationUtils(false);

        /* Pause when audio becomes noisy, e.g. the headset is unplugged */
        intentFilter = new IntentFilter();
        intentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if(AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())){
                    // Pauses through the shared GSYVideoManager, which acts on whichever player it
                    // currently drives.
                    GSYVideoManager.onPause();
                }
            }
        };

        // Not installed by itself. The combined listener below calls it first on every state
        // change.
        GSYStateUiListener noisyStateListener = state -> {
            switch(state){
                case GSYVideoView.CURRENT_STATE_PLAYING:
                    context.registerReceiver(broadcastReceiver, intentFilter);
                    break;
                case GSYVideoView.CURRENT_STATE_AUTO_COMPLETE:
                    context.unregisterReceiver(broadcastReceiver);
                    break;
            }

        };
        /* Proximity Sensor */
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        sensorEventListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                LOGGER.debug("onSensorChanged#sensor={},values={}", event.sensor.getType(), Arrays.toString(event.values));
                if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
                    // A reading counts as near only when it is below 5 and not equal to the
                    // sensor's maximum range. With a maximum of 5, a reading of 0 is near and 5 is
                    // far. With a maximum of 3, a reading of 3 counts as far even though it is
                    // under 5.
                    boolean isEarpiece = event.values[0] < 5.0F && event.values[0] != proximitySensor.getMaximumRange();
                    // Acts only while playing, and only when the reading disagrees with the
                    // current route: near but not on the earpiece, or far but on the earpiece.
                    // Otherwise the route is left alone.
                    if(isInPlayingState() && ((isEarpiece && !(audioSwitch.getSelectedAudioDevice() instanceof AudioDevice.Earpiece)) || (!isEarpiece && (audioSwitch.getSelectedAudioDevice() instanceof AudioDevice.Earpiece)))) {
                        for (AudioDevice audioDevice : audioSwitch.getAvailableAudioDevices()) {
                            LOGGER.debug("onSensorChanged#audioDevice={}", audioDevice.getName());
                        }
                        // No route change happens when the manager has no player.
                        IPlayerManager currentPlayer = GSYVideoManager.instance().getPlayer();
                        if(currentPlayer != null){
                            LOGGER.debug("onSensorChanged#isEarpiece={}", isEarpiece);
                            if(isEarpiece){
                                // Picks the first Earpiece among the available devices. If there
                                // is none, the route stays as it is.
                                audioSwitch.getAvailableAudioDevices().stream().filter(audioDevice -> {
                                    LOGGER.debug("onSensorChanged#audioDevice={}", audioDevice.getName());
                                    return audioDevice instanceof AudioDevice.Earpiece;
                                }).findFirst().ifPresent(earpiece -> {
                                    LOGGER.debug("onSensorChanged#earpiece={}", earpiece.getName());
                                    audioSwitch.selectDevice(earpiece);
                                });
                            }else{
                                // Far: selects the first available device that is not an earpiece.
                                audioSwitch.getAvailableAudioDevices().stream().filter(audioDevice -> !(audioDevice instanceof AudioDevice.Earpiece)).findFirst().ifPresent(speaker -> {
                                    LOGGER.debug("onSensorChanged#speaker={}", speaker.getName());
                                    audioSwitch.selectDevice(speaker);
                                });
                            }

                        }
                    }
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        };
        // Preparing and playing both register the proximity listener. The null check makes sure
        // only one AudioSwitch exists across these repeated states.
        setGSYStateUiListener(state -> {
            LOGGER.debug("onStateChanged state:{}", state);
            noisyStateListener.onStateChanged(state);
            switch (state){
                case GSYVideoView.CURRENT_STATE_PREPAREING:
                case GSYVideoView.CURRENT_STATE_PLAYING: {
                    // Registered in both states. The end states remove it through
                    // clearSensorListener.
                    sensorManager.registerListener(sensorEventListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
                    if (audioSwitch == null) {
                        audioSwitch = new AudioSwitch(context.getApplicationContext(), true);
                        // The device-change callback does nothing and returns Unit.INSTANCE, as
                        // the Kotlin function type requires. Route changes therefore come only
                        // from this class.
                        audioSwitch.start((audioDevices, selectedAudioDevice) -> {
                            return Unit.INSTANCE;
                        });
                        audioSwitch.activate();
                        // The initial route is the first non-earpiece device, so playback starts
                        // away from the earpiece before any proximity reading arrives.
                        audioSwitch.getAvailableAudioDevices().stream().filter(audioDevice -> !(audioDevice instanceof AudioDevice.Earpiece)).findFirst().ifPresent(speaker -> {
                            LOGGER.debug("onSensorChanged#speaker={}", speaker.getName());
                            audioSwitch.selectDevice(speaker);
                        });
                    }
                    break;
                }
                // Normal (after onCompletion or a release) and error end playback too, and release
                // the sensor and audio routing.
                case GSYVideoView.CURRENT_STATE_NORMAL:
                case GSYVideoView.CURRENT_STATE_ERROR:
                    clearSensorListener();
                    break;
                case GSYVideoView.CURRENT_STATE_AUTO_COMPLETE:{
                    clearSensorListener();
                    // Auto-complete also sets the manager's play position to -1 and resets the
                    // progress and time display. NORMAL and ERROR leave both as they are.
                    getGSYVideoManager().setPlayPosition(-1);
                    resetProgressAndTime();
                    break;
                }
            }
        });
    }

    /**
     * Unregisters the listener before dropping AudioSwitch, because the listener dereferences
     * audioSwitch. Setting it to null lets the next preparing or playing state create a fresh
     * one.
     */
    private void clearSensorListener(){
        sensorManager.unregisterListener(sensorEventListener);
        if(audioSwitch != null) {
            audioSwitch.deactivate();
            audioSwitch.stop();
            audioSwitch = null;
        }
    }
    @Override
    public int getLayoutId() {
        // Layout with the audio controls that the base class inflates.
        return R.layout.ischool_audio_player;
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        // The small-window copy has its start button hidden and nulled. Because of that,
        // updateStartImage on the copy fails the ImageView check and falls back to the base
        // method.
        iSchoolAudioPlayer player = (iSchoolAudioPlayer) super.showSmallVideo(size, actionBar, statusBar);
        player.mStartButton.setVisibility(GONE);
        player.mStartButton = null;
        return player;
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        // Both players must be iSchoolAudioPlayer or these casts throw ClassCastException. Only
        // mShowFullAnimation is copied on top of the base parameters.
        iSchoolAudioPlayer sf = (iSchoolAudioPlayer) from;
        iSchoolAudioPlayer st = (iSchoolAudioPlayer) to;
        st.mShowFullAnimation = sf.mShowFullAnimation;
    }

    @Override
    protected void backToNormal() {
        // Puts the "date / duration" label back when returning to the normal view, replacing any
        // position text left by a drag.
        super.backToNormal();
        if(mDurationTextView != null){
            mDurationTextView.setText(String.format("%s / %s", messageDateStr, messageDurationStr));
        }
    }

    /**
     * Left empty, so no texture view is added for rendering.
     */
    @Override
    protected void addTextureView() {

    }

    @Override
    protected void updateStartImage() {
        // Logs both URLs at info level on every start-image refresh.
        LOGGER.info("Play audio mOriginUrl={}, mUrl={}", mOriginUrl, mUrl);
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            // The pause icon shows only while playing. Error and every other state show the play
            // icon, and a start button that is not an ImageView is handled by the base class.
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.ic_control_pause);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.ic_control_play);
            } else {
                imageView.setImageResource(R.drawable.ic_control_play);
            }
        } else {
            super.updateStartImage();
        }
    }

    /**
     * Left empty, so the controls stay on screen instead of being hidden.
     */
    @Override
    protected void hideAllWidget() {

    }

    @Override
    public void onAutoCompletion() {
        // Entering AUTO_COMPLETE fires the state listener, which releases the sensor and
        // AudioSwitch and resets the play position. The remaining steps clear the saved time, give
        // up audio focus, drop keep-screen-on and release the network state. Unlike onCompletion,
        // the stored video size is kept.
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        mSaveChangeViewTIme = 0;
        mCurrentPosition = 0;
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        // Keep-screen-on can only be cleared through an Activity window. Any failure is printed
        // and ignored.
        if (mContext instanceof Activity) {
            try {
                ((Activity) mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        releaseNetWorkState();
        // The completion callback goes out only when this player is the manager's current
        // listener.
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            Debuger.printfLog("onAutoComplete");
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        }
        mHadPlay = false;
    }

    /**
     * Enters NORMAL instead, whose state listener releases the sensor and AudioSwitch but leaves
     * the play position. It also zeroes the stored video size.
     */
    @Override
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
        mSaveChangeViewTIme = 0;
        mCurrentPosition = 0;
        getGSYVideoManager().setCurrentVideoHeight(0);
        getGSYVideoManager().setCurrentVideoWidth(0);
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        if (mContext instanceof Activity) {
            try {
                ((Activity) mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        releaseNetWorkState();
        // No completion callback is sent from this path, unlike onAutoCompletion.
        mHadPlay = false;
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        // Keeps the bottom container with the seek bar visible in the normal state, so a stopped
        // message can still be sought.
        setViewShowState(mBottomContainer, VISIBLE);
    }

    @Override
    protected void showDragProgressTextOnSeekBar(boolean fromUser, int progress) {
        super.showDragProgressTextOnSeekBar(fromUser, progress);
        // The progress value is a percentage of the duration. For example, 25 with a 240000 ms
        // duration gives 60000 ms, shown before the total. This text replaces the date label until
        // backToNormal runs.
        if(mDurationTextView != null)
            mDurationTextView.setText(String.format("%s / %s",
                    CommonUtil.stringForTime((int) (progress * getDuration() / 100L)),
                    CommonUtil.stringForTime(getDuration())));
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Full-screen and inline drags report to different callbacks. Neither is called when
        // another player owns the manager.
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            if (isIfCurrentIsFullscreen()) {
                Debuger.printfLog("onClickSeekbarFullscreen");
                mVideoAllCallBack.onClickSeekbarFullscreen(mOriginUrl, mTitle, this);
            } else {
                Debuger.printfLog("onClickSeekbar");
                mVideoAllCallBack.onClickSeekbar(mOriginUrl, mTitle, this);
            }
        }
        try {
            // Uses the same percentage conversion: progress 50 of 200000 ms stores 100000 ms as
            // the start seek. A paused player resumes through startAfterPrepared, and any other
            // state restarts through startPlayLogic, which picks up the stored seek position.
            setSeekOnStart((int) (seekBar.getProgress() * getDuration() / 100L));
            if (getCurrentState() == CURRENT_STATE_PAUSE) {
                startAfterPrepared();
            } else {
                startPlayLogic();
            }
        } catch (Exception e) {
            // Any failure while seeking is only logged as a warning.
            Debuger.printfWarning(e.toString());
        }
        // Placed after the try, so the flag is cleared whether or not seeking threw.
        mHadSeekTouch = false;
    }

}
