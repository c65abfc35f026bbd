/*
 * Robolectric tests that sign in, open a conversation and act on two of its rows: the picture row
 * opens the full-screen viewer, shares the file and saves it to the gallery, and the voice row
 * plays, pauses, seeks and switches audio routes. Expected bytes are fetched from the same test
 * server URL the app downloads from, so the comparisons need no fixed file. The media player and
 * the FileProvider folders live for the whole process, so both are reset before and after every
 * test.
 */
package hk.com.solderia.iparent;

import static hk.com.solderia.iparent.MessagesSendTest.conversation;
import static hk.com.solderia.iparent.MessagesSendTest.conversationController;
import static hk.com.solderia.iparent.MessagesSendTest.row;
import static hk.com.solderia.iparent.MessagesTest.choose;
import static hk.com.solderia.iparent.MessagesTest.layOut;
import static hk.com.solderia.iparent.MessagesTest.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import hk.com.solderia.backend.util.ActivityUtils;
import hk.com.solderia.iparent.messages.MessageContactDetailActivity;
import hk.com.solderia.ischool.widget.imageslider.fullscreens.FullScreenImageItem;
import hk.com.solderia.ischool.widget.imageslider.fullscreens.FullScreenImageViewerActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * Looking at what a conversation holds: a picture full screen, sharing and saving it, and playing
 * a voice message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class MessagesViewTest extends AppTestSupport {

    /**
     * Runs before each test as well as after, so no test depends on which test ran before it.
     */
    @Before
    public void freshFileProvider() throws ReflectiveOperationException {
        MessagesAttachmentTest.forgetFileProviderFolders();
    }

    /**
     * The player that the app's screens share lives as long as the process, which outlasts the
     * test's activities: it is let go as leaving the conversation would. FileProvider forgets this
     * test's folders.
     */
    @After
    public void releasePlayer() throws ReflectiveOperationException {
        GSYVideoManager.releaseAllVideos();
        MessagesAttachmentTest.forgetFileProviderFolders();
    }

    /**
     * The viewer's "Items" extra comes back only as a Serializable, so the cast to a list of items
     * is unchecked.
     */
    @SuppressWarnings("unchecked")
    @Test
    public void onePictureOpensFullScreenAndIsSharedOrSaved() throws IOException {
        MessageContactDetailActivity detail = conversation(login());
        // Row 1 of the seeded conversation is the picture, which the URL assertion below confirms.
        View photo = row(detail, 1);
        photo.findViewById(R.id.attachment_view).performClick();
        // Tapping the attachment starts the viewer activity, and its intent carries the pictures
        // to show.
        FullScreenImageViewerActivity viewer = next(detail, FullScreenImageViewerActivity.class);
        List<FullScreenImageItem> pictures = (List<FullScreenImageItem>) viewer.getIntent().getSerializableExtra("Items");
        assertEquals(1, pictures.size());
        String url = pictures.get(0).getUrl();
        assertEquals(server.getUrl() + "messageimages/demo/drawing.png", url);
        // With a single picture, the position label reads "[1 / 1]".
        assertEquals("[1 / 1]", texts(viewer.findViewById(R.id.txt_position)));

        photo.findViewById(R.id.btn_share).performClick();
        // Sharing first downloads the picture, so the chooser only starts later and the test polls
        // for it.
        idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream's last path segment names a file in the app's cache folder, and that
        // file must match the server's bytes exactly.
        assertArrayEquals(bytes(url), Files.readAllBytes(new File(detail.getCacheDir(), stream.getLastPathSegment()).toPath()));

        // The device's picture collection stands in as the first row the gallery takes.
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        shadowOf(detail.getContentResolver()).registerOutputStream(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), gallery);
        // With download-to-gallery turned on, tapping share offers "Save to local album" as a
        // choice.
        ActivityUtils.setIsShowDownloadToGallery(detail, true);
        photo.findViewById(R.id.btn_share).performClick();
        choose("Save to local album");
        // No toast may have been shown yet, so String.valueOf turns a null into "null" and the
        // poll keeps waiting.
        idleUntil(() -> "Saved".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertArrayEquals(bytes(url), gallery.toByteArray());
    }

    @Test
    public void aVoiceMessagePlaysPausesSeeksAndTurnsToTheEarpieceNearTheEar() {
        // The sensor and the audio devices are set up before the conversation is built.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor proximity = proximitySensorEarpieceAndSpeaker(sensors);
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        ActivityController<MessageContactDetailActivity> controller = conversationController(login());
        MessageContactDetailActivity detail = controller.get();
        // The device's decoder stands in for the one-second recording the server serves.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.getUrl() + "messageimages/demo/seed_voice1.wav"),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Row 0 is the voice message.
        View voice = row(detail, 0);
        voice.findViewById(R.id.btn_play).performClick();
        ViewGroup player = (ViewGroup) ((ViewGroup) voice.findViewById(R.id.layout_player)).getChildAt(0);
        ImageView start = player.findViewById(R.id.start);
        SeekBar progress = player.findViewById(R.id.progress);
        // After 350 ms of a 1000 ms recording, a percentage bar would read about 35, so 25 to 40
        // leaves room for the player's update steps.
        idle(350);
        assertFalse(voice.findViewById(R.id.btn_play).isShown());
        assertEquals(R.drawable.ic_control_pause, shadowOf(start.getDrawable()).getCreatedFromResId());
        int played = progress.getProgress();
        assertTrue(played >= 25 && played <= 40);
        assertTrue(audio.isSpeakerphoneOn());
        // A reading of 0 means something is near the sensor, which moves the sound to the
        // earpiece; 5, the sensor's maximum range, means far, which brings the speaker back.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, new float[]{0f}).build());
        assertFalse(audio.isSpeakerphoneOn());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, new float[]{5f}).build());
        assertTrue(audio.isSpeakerphoneOn());

        // Tapping start while playing pauses, so the icon turns back to play; the unchanged
        // progress after 350 ms shows the clock really stopped.
        start.performClick();
        assertEquals(R.drawable.ic_control_play, shadowOf(start.getDrawable()).getCreatedFromResId());
        idle(350);
        assertEquals(played, progress.getProgress());

        // Laying out the list gives the seek bar a real width, without which the touch position
        // below would not map to a point on the track.
        layOut((RecyclerView) detail.findViewById(R.id.recycler_view));
        long now = SystemClock.uptimeMillis();
        // Sets x at 60% of the track inside the padding; for example, a width of 300 with 15 on
        // each side gives 15 + 0.6 × 270 = 177.
        float x = progress.getPaddingLeft() + 0.6f * (progress.getWidth() - progress.getPaddingLeft() - progress.getPaddingRight());
        // The press starts at x = 1, then drags to x and lifts there, which moves the bar to about
        // 60% and resumes play.
        progress.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        progress.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, 1, 0));
        progress.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 1, 0));
        idle(350);
        assertEquals(R.drawable.ic_control_pause, shadowOf(start.getDrawable()).getCreatedFromResId());
        // Starting from 60%, another 350 ms brings the bar to about 95, and the test checks at
        // least 85.
        assertTrue(progress.getProgress() >= 85);

        // Leaving the conversation stops the player, which lets go of the sensor and the audio routing.
        controller.pause();
        // No sensor listener may remain, and the audio mode must be back to normal.
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
    }

    /**
     * A proximity sensor that reads up to 5, with the earpiece (a phone) and the built-in
     * speaker for the player to switch between.
     */
    static Sensor proximitySensorEarpieceAndSpeaker(SensorManager sensors) {
        Context context = RuntimeEnvironment.getApplication();
        Sensor proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        shadowOf(proximity).setMaximumRange(5f);
        shadowOf(sensors).addSensor(proximity);
        // The telephony feature tells the app the device is a phone, and the audio output feature
        // plus a single built-in speaker device gives the player the second route to switch to.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_AUDIO_OUTPUT, true);
        shadowOf((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setOutputDevices(Collections.singletonList(
                AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER).build()));
        return proximity;
    }

    /** Lets the given milliseconds pass on the main looper's clock. */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Reads the whole response at the URL and serves as the reference for what the app downloaded.
     */
    static byte[] bytes(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
