/*
 * Drives the conversation screen through attaching files and sending them. Files reach the app as
 * the answer to the picker request that the attachment sheet starts. Photos go through the editor
 * activity, which the test builds by hand. Each sent message is checked twice: once as shown right
 * away, and again after the list reloads. The helpers share one flow: pick fills the strip of
 * picked items, edit opens one item's editor and passes its result back, and strip reads the
 * count, which includes one extra add cell. Test files are written into the activity's cache
 * directory as PNG pictures, zero-filled files or a WAV recording.
 */
package hk.com.solderia.iparent;

import static hk.com.solderia.iparent.MessagesSendTest.conversation;
import static hk.com.solderia.iparent.MessagesSendTest.conversationController;
import static hk.com.solderia.iparent.MessagesSendTest.row;
import static hk.com.solderia.iparent.MessagesSendTest.send;
import static hk.com.solderia.iparent.MessagesTest.choose;
import static hk.com.solderia.iparent.MessagesTest.layOut;
import static hk.com.solderia.iparent.MessagesTest.messages;
import static hk.com.solderia.iparent.MessagesTest.messagesNow;
import static hk.com.solderia.iparent.MessagesTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import hk.com.solderia.iparent.messages.MessageContactDetailActivity;
import hk.com.solderia.ischool.widget.imageslider.editor.PhotoParamEditorActivity;
import hk.com.solderia.ischool.widget.imageslider.fullscreens.FullScreenImageItem;
import hk.com.solderia.ischool.widget.imageslider.fullscreens.FullScreenImageViewerActivity;
import hk.com.solderia.ischool.widget.imageslider.imagecards.ImageCardsView;
import hk.com.solderia.ischool.widget.media.AttachmentAudioRecorderEditText;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import server.BackendStandIn;

/**
 * Attaching to a message: photos turned or removed, the file checks, a recorded voice message and
 * a send that fails.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class MessagesAttachmentTest extends AppTestSupport {

    /**
     * Runs both before and after each test, so no shared folder map carries over into a test or
     * out of it.
     */
    @Before
    @After
    public void freshFileProvider() throws ReflectiveOperationException {
        forgetFileProviderFolders();
    }

    /**
     * FileProvider keeps the folders it shares in a map for the whole process, while Robolectric
     * gives each test new ones; the map is emptied so that this test and the next use their own.
     */
    static void forgetFileProviderFolders() throws ReflectiveOperationException {
        // The private static field is read by name through reflection, and get(null) works because
        // it is static; if the field is absent, getDeclaredField throws NoSuchFieldException,
        // which the throws clause passes up as a test error.
        Field folders = FileProvider.class.getDeclaredField("sCache");
        folders.setAccessible(true);
        ((Map<?, ?>) folders.get(null)).clear();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void photosArePickedTurnedOrRemovedAndSentAndSeveralOpenAsCards() throws IOException {
        // The controller is kept, not just the activity, so that the screen can be recreated at
        // the end of the test.
        ActivityController<MessageContactDetailActivity> controller = conversationController(login());
        MessageContactDetailActivity detail = controller.get();
        // Three 40 by 20 pictures are picked at once; with the add cell after them, the strip
        // counts four.
        pick(detail, "Photo Library", picture(detail, "a.png"), picture(detail, "b.png"), picture(detail, "c.png"));
        RecyclerView strip = strip(detail);
        assertEquals(4, strip.getAdapter().getItemCount());
        // Position 0 (a.png) is turned and position 2 (c.png) is removed, which leaves two
        // pictures plus the add cell: three.
        edit(detail, strip, 0, R.id.btn_rotate);
        edit(detail, strip, 2, R.id.btn_delete);
        assertEquals(3, strip.getAdapter().getItemCount());

        // The new row is read with messagesNow, before the looper runs, so the state before the
        // reload is what is checked.
        detail.findViewById(R.id.btn_send).performClick();
        assertFalse(strip.isShown());
        assertTrue(messagesNow(detail).get(0).startsWith("[Tsz Hin Chan][+1][General]"));
        // Sending counts as finished once the reload leaves five rows and the top row's status
        // icon is hidden.
        idleUntil(() -> messages(detail).size() == 5 && !row(detail, 0).findViewById(R.id.img_status).isShown());
        assertTrue(messages(detail).get(0).startsWith("[Tsz Hin Chan][+1][General]"));

        // Tapping the attachment of the sent message opens its pictures as cards in the main
        // container, under the title Document.
        row(detail, 0).findViewById(R.id.attachment_view).performClick();
        idleUntil(() -> detail.getSupportFragmentManager().findFragmentById(R.id.layout_container).getView() instanceof ImageCardsView);
        RecyclerView cards = (RecyclerView) detail.getSupportFragmentManager().findFragmentById(R.id.layout_container).getView();
        assertEquals("Document", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        // One card for each of the two pictures that were sent.
        idleUntil(() -> rows(cards).size() == 2);
        // Tapping the second card starts the full-screen viewer; its Items extra holds every
        // picture, and the test fetches each from the server to check its size.
        cards.getChildAt(1).performClick();
        List<FullScreenImageItem> pictures = (List<FullScreenImageItem>) next(detail, FullScreenImageViewerActivity.class)
                .getIntent().getSerializableExtra("Items");
        // The turned picture comes back 20 wide and 40 high, while the untouched one keeps 40 by
        // 20, so the turn reached the server.
        assertEquals(Arrays.asList(20, 40), size(pictures.get(0).getUrl()));
        assertEquals(Arrays.asList(40, 20), size(pictures.get(1).getUrl()));

        // Recreated, as on turning the phone: back leads to the restored cards, and back on them leaves.
        MessageContactDetailActivity recreated = controller.recreate().get();
        recreated.onBackPressed();
        idleUntil(() -> recreated.getSupportFragmentManager().findFragmentById(R.id.layout_container).getView() instanceof ImageCardsView);
        assertEquals("Document", ((TextView) recreated.findViewById(R.id.title)).getText().toString());
        // With the cards already left, the second back has nothing more to return to, so the
        // activity finishes.
        recreated.onBackPressed();
        assertTrue(recreated.isFinishing());
    }

    @Test
    public void aFileThatIsNoPdfOrTooBigIsRefusedAndValidOnesAreTakenTogether() throws IOException {
        MessageContactDetailActivity detail = conversation(login());
        // A text file picked as a document is refused with an alert before it reaches the strip.
        pick(detail, "Document", file(detail, "notes.txt", 100));
        assertEquals("Invalid PDF file", alert());
        // big.mp4 is one byte over 10 MiB, that is 10485761 bytes; the whole batch is refused, so
        // even small.mp4 is left out.
        pick(detail, "Video Library", file(detail, "big.mp4", 10 * 1024 * 1024 + 1), file(detail, "small.mp4", 100));
        // trim drops the whitespace around the shown message.
        assertEquals("File cannot exceed 10MB limit", alert().trim());
        // Zero, not one: the add cell is only there once something has been picked.
        assertEquals(0, strip(detail).getAdapter().getItemCount());

        // Two valid videos are taken together: two items plus the add cell make three.
        pick(detail, "Video Library", file(detail, "one.mp4", 100), file(detail, "two.mp4", 100));
        assertEquals(3, strip(detail).getAdapter().getItemCount());
    }

    @Test
    public void aRecordedVoiceMessageIsSentWithItsLength() throws Exception {
        // The microphone permission is granted on the application's shadow before the screen is
        // built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MessageContactDetailActivity detail = conversation(login());
        View button = detail.findViewById(R.id.btn_record);
        // The first tap starts recording; the second tap, made once the file is in place, ends it,
        // and the voice message then shows without a separate send.
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The test stands in for the microphone: it writes three seconds of sound where the
        // recorder was told to, and tells the media reader their length.
        Field field = AttachmentAudioRecorderEditText.class.getDeclaredField("recorder");
        field.setAccessible(true);
        File recording = new File(shadowOf((MediaRecorder) field.get(detail.findViewById(R.id.input_audio_recorder))).getOutputPath());
        // wav(3) writes 24000 sample bytes after the WAVE header.
        Files.write(recording.toPath(), wav(3));
        // The duration is registered under the FileProvider content URI built for the recording;
        // the value is in milliseconds, so 3000 gives three seconds.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(detail, uri(detail, recording)),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        button.performClick();

        // The first mm:ss field is matched as any two digit pairs; the second is 00:03, from the
        // 3000 milliseconds.
        assertTrue(messagesNow(detail).get(0).matches("\\[Tsz Hin Chan]\\[\\d\\d:\\d\\d / 00:03]\\[General].*"));
        idleUntil(() -> messages(detail).size() == 5 && !row(detail, 0).findViewById(R.id.img_status).isShown());
        assertTrue(messages(detail).get(0).matches("\\[Tsz Hin Chan]\\[\\d\\d:\\d\\d / 00:03]\\[General].*"));
        // A voice row shows a play button where a text row would show its text.
        assertTrue(row(detail, 0).findViewById(R.id.btn_play).isShown());
    }

    @Test
    public void aFailedSendGivesBackTextAndAttachmentsAndTheNextSendGoesThrough() throws IOException {
        MessageContactDetailActivity detail = conversation(login());
        pick(detail, "Photo Library", picture(detail, "a.png"));
        // The port is kept so that the new server can listen on the same address.
        int port = Uri.parse(server.getUrl()).getPort();
        // With the server down, the send below fails.
        server.stop();
        send(detail, "Is anyone there?");
        TextView text = detail.findViewById(R.id.edt_message);
        // The failure puts the typed text back in the box and refills the strip: one picture plus
        // the add cell.
        idleUntil(() -> "Is anyone there?".contentEquals(text.getText()) && strip(detail).getAdapter().getItemCount() == 2);

        // The field is reassigned, so later uses of server in this class refer to the running one.
        server = new BackendStandIn(port).start();
        detail.findViewById(R.id.btn_send).performClick();
        // Success shows in three ways: the text is on the top row, the status icon is gone and the
        // attachment view is visible.
        idleUntil(() -> messages(detail).get(0).startsWith("[Tsz Hin Chan][Is anyone there?][General]")
                && !row(detail, 0).findViewById(R.id.img_status).isShown() && row(detail, 0).findViewById(R.id.attachment_view).isShown());
    }

    /** The editor's picked attachments, followed by the cell that adds more. */
    static RecyclerView strip(MessageContactDetailActivity detail) {
        // The images container is searched first, because recycler_view is also the id of the
        // message list that messagesNow reads.
        return detail.findViewById(R.id.recycler_view_images).findViewById(R.id.recycler_view);
    }

    /** Picks the files with the attachment button, the sheet's choice and the system picker. */
    static void pick(MessageContactDetailActivity detail, String choice, File... files) {
        detail.findViewById(R.id.btn_attachment).performClick();
        choose(choice);
        // getNextStartedActivityForResult takes the picker request from the shadow's queue, so
        // each pick uses up exactly one.
        Intent request = shadowOf(detail).getNextStartedActivityForResult().intent;
        // The first file opens the clip with an empty label and the others are added as items; an
        // empty files array would throw on files[0].
        ClipData clip = ClipData.newRawUri("", pickedUri(detail, files[0]));
        for (int i = 1; i < files.length; i++) {
            clip.addItem(new ClipData.Item(pickedUri(detail, files[i])));
        }
        Intent result = new Intent();
        result.setClipData(clip);
        // Delivers RESULT_OK with the clip as the picker's answer, then idles so that the app's
        // handling, including any alert, runs before returning.
        shadowOf(detail).receiveResult(request, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the picked attachment at the position, taps the button and goes back. */
    static void edit(MessageContactDetailActivity detail, RecyclerView strip, int position, int button) {
        // layOut runs first so that a holder exists at the position; tapping it starts the editor
        // for a result.
        layOut(strip).findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent request = shadowOf(detail).getNextStartedActivityForResult().intent;
        // Robolectric only records started activities, so the editor is built by hand from the
        // recorded request.
        PhotoParamEditorActivity editor = Robolectric.buildActivity(PhotoParamEditorActivity.class, request).setup().get();
        editor.findViewById(button).performClick();
        // If the tapped button already finished the editor, nothing more is needed; otherwise back
        // closes it so that its result is set.
        if (!editor.isFinishing()) {
            editor.onBackPressed();
        }
        // Hands the editor's result code and intent back to the conversation, as the framework
        // would on return.
        shadowOf(detail).receiveResult(request, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pictures are handed over as files: a provider's content is read through a descriptor that
     * Robolectric can't close on this JDK unless java.io is opened to it.
     */
    static Uri pickedUri(Activity activity, File file) {
        // Only names ending in .png go as file URIs; the text and video files go through
        // FileProvider.
        return file.getName().endsWith(".png") ? Uri.fromFile(file) : uri(activity, file);
    }

    static Uri uri(Activity activity, File file) {
        // The application id is used as the provider authority.
        return FileProvider.getUriForFile(activity, ((IParentApplication) activity.getApplication()).getApplicationId(), file);
    }

    /** A 40 by 20 picture. */
    static File picture(Activity activity, String name) throws IOException {
        File file = new File(activity.getCacheDir(), name);
        // A new TYPE_INT_RGB image is all black; only its size is checked later.
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    static File file(Activity activity, String name, int length) throws IOException {
        File file = new File(activity.getCacheDir(), name);
        // A zero-filled file of the exact length, which is enough for the size limit check.
        Files.write(file.toPath(), new byte[length]);
        return file;
    }

    /** Width and height of the picture the server serves at the address. */
    static List<Integer> size(String url) throws IOException {
        // The picture is read from the URL the viewer was given, so its size is what the server
        // stored after any turn.
        BufferedImage image = ImageIO.read(new URL(url));
        return Arrays.asList(image.getWidth(), image.getHeight());
    }

    /** Mono 8 kHz 8-bit silence of the given seconds. */
    static byte[] wav(int seconds) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // 8000 Hz, 8 bits, one channel, unsigned, little-endian; each frame is one byte, so the
        // frame count equals the byte count, for example 24000 for three seconds.
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[8000 * seconds]),
                new AudioFormat(8000, 8, 1, false, false), 8000L * seconds), AudioFileFormat.Type.WAVE, out);
        return out.toByteArray();
    }

    /** The message of the alert showing, which is then closed. */
    static String alert() {
        // Waits for the latest dialog to be an AlertDialog that is showing.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // The alert is dismissed so that a later call does not read it again but waits for a new
        // one.
        dialog.dismiss();
        return message;
    }
}
