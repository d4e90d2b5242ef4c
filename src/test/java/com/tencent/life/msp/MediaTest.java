/*
 * Robolectric tests of the media in the chat with o_zhang: cached images and their large view,
 * voice playback through PlayService, video download and playback, and links in text. Extra
 * messages are added with AndroidHost.customerSends before logInAndOpen, which logs in, lets the
 * message service fetch, opens the chat and stores its ListView in the shared list field. The row,
 * tap and icon helpers read that list by message index, so logInAndOpen must run before any of
 * them. Cached files are found by the names the app gives them: an MD5 of the URL for images, and
 * the sender's name plus the message's created value for audio and video.
 */
package com.tencent.life.msp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.tencent.life.msp.activities.BigImageActivity;
import com.tencent.life.msp.activities.MessageDetailActivity;
import com.tencent.life.msp.activities.VideoPlayActivity;
import com.tencent.life.msp.activities.WebViewFragmentActivity;
import com.tencent.life.msp.adapter.MessageDetailAdapter;
import com.tencent.life.msp.cache.image.ImageCache;
import com.tencent.life.msp.cache.image.ImageCacheWorker;
import com.tencent.life.msp.net.request.NetworkConnection;
import com.tencent.life.msp.service.PlayService;
import com.tencent.life.msp.util.MSUtils;
import com.tencent.life.msp.util.MathUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Images, voice, video and links in the chat with 张先生 (o_zhang, shop01), files from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    /**
     * JUnit makes a new StandIn for each test; tests that stop its server do so only for
     * themselves.
     */
    @Rule
    public final AndroidHost.StandIn standIn = new AndroidHost.StandIn();
    /**
     * The chat's message list; it is null until logInAndOpen sets it.
     */
    private ListView list;

    @Test
    public void anImageLoadsThroughTheCachesAndOpensLarge() throws Exception {
        logInAndOpen();
        // The same "/msg_images" name gives the cache the chat adapter fills, so its entries can
        // be compared by identity.
        ImageCache cache = ImageCache.getInstance("/msg_images");
        String url = NetworkConnection.serverUrl + "files/photo.png";
        String avatar = NetworkConnection.serverUrl + "files/zhang.png";
        View row = row(1);
        ImageView image = row.findViewById(R.id.content_image);
        Bitmap shown = bitmap(image);
        assertEquals(64, shown.getWidth());
        assertEquals(48, shown.getHeight());
        // assertSame proves the shown bitmap is the very object in the memory cache and was not
        // decoded again.
        assertSame(cache.getBitmapFromMemCache(url), shown);
        assertSame(cache.getBitmapFromMemCache(avatar), bitmap((ImageView) row.findViewById(R.id.head_image)));
        assertEquals(View.GONE, row.findViewById(R.id.loading_spinner).getVisibility());
        File disk = MSUtils.getCacheDir("/msg_images");
        // The disk copy is named "cache_" followed by the MD5 of the full URL.
        assertTrue(new File(disk, "cache_" + MathUtils.md5(url)).isFile());
        assertTrue(new File(disk, "cache_" + MathUtils.md5(avatar)).isFile());

        // the stand-in gone: the large view is served from the memory cache, then from disk
        standIn.server.stop();
        image.performClick();
        AndroidHost.settle();
        Activity large = AndroidHost.front();
        assertEquals(BigImageActivity.class, large.getClass());
        // With the server stopped, the large view can only have come from memory, and it reuses
        // the same bitmap object.
        assertSame(shown, bitmap((ImageView) large.findViewById(R.id.image)));
        large.finish();
        // After the memory cache is emptied, the large view must be decoded again from the disk
        // file: a new object with the same 64-pixel width.
        ImageCache.recycleAll();
        image.performClick();
        AndroidHost.settle();
        Bitmap fromDisk = bitmap((ImageView) AndroidHost.front().findViewById(R.id.image));
        assertNotSame(shown, fromDisk);
        assertEquals(64, fromDisk.getWidth());
    }

    @Test
    public void voicePlaysFromItsCacheWithPlayAndPauseIcons() throws Exception {
        // Type 3 adds a second voice message, so message indices 2 and 3 are both voices with the
        // same file URL.
        AndroidHost.customerSends("o_zhang", "", 3, "/files/voice.wav");
        logInAndOpen();
        String url = NetworkConnection.serverUrl + "files/voice.wav";
        MessageDetailAdapter adapter = (MessageDetailAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // Each voice message gets its own audio file, named after the sender and the message's
        // created value.
        File first = new File(MSUtils.getCacheDir("/audio"), "张先生_" + adapter.getItemAt(2).created);
        File second = new File(MSUtils.getCacheDir("/audio"), "张先生_" + adapter.getItemAt(3).created);
        // the downloads to the audio cache end, and the measured length shows
        WelifeApplication app = WelifeApplication.getInstance();
        // Polls at most 500 times with 10 ms sleeps, about five seconds, until the URL is no
        // longer downloading and a length has been measured.
        for (int i = 0; i < 500 && (app.isDownloading(url) || app.getPlayTime(url) == 0); i++) {
            Thread.sleep(10);
            AndroidHost.settle();
        }
        assertTrue(first.isFile() && second.isFile());
        // The measured length is shown in whole seconds followed by two single quotes.
        assertEquals("2''", ((TextView) row(2).findViewById(R.id.play_time_view)).getText().toString());
        assertEquals("2''", ((TextView) row(3).findViewById(R.id.play_time_view)).getText().toString());

        tap(2);
        assertEquals(R.drawable.radio_pause, icon(2));
        // The newest service start is the play request, and its path extra must be the cached file
        // rather than the URL.
        assertEquals(first.getAbsolutePath(), AndroidHost.started.get(AndroidHost.started.size() - 1).getStringExtra("path"));
        MediaPlayer player = player();
        assertEquals(DataSource.toDataSource(first.getAbsolutePath()), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        // A tap on the playing row pauses it, and a further tap resumes the same player.
        tap(2);
        assertEquals(R.drawable.radio_play, icon(2));
        assertFalse(player.isPlaying());
        tap(2);
        assertEquals(R.drawable.radio_pause, icon(2));
        assertTrue(player.isPlaying());

        // another row takes over, and its icon turns back when it ends
        tap(3);
        assertEquals(R.drawable.radio_play, icon(2));
        assertEquals(R.drawable.radio_pause, icon(3));
        // The second row reuses the one player, only with a new data source, and the first row's
        // icon returns to play.
        assertEquals(DataSource.toDataSource(second.getAbsolutePath()), shadowOf(player).getDataSource());
        // 2100 ms is just past the two-second clip, so the completion handler has run and reset
        // the icon.
        AndroidHost.idleFor(2100);
        assertEquals(R.drawable.radio_play, icon(3));
        assertFalse(player.isPlaying());

        // while its file is still downloading, the URL plays
        app.putUrl(url);
        // While the URL counts as downloading, the player is given the URL instead of the
        // unfinished file.
        tap(2);
        assertEquals(DataSource.toDataSource(url), shadowOf(player).getDataSource());
    }

    @Test
    public void aVoiceThatCannotBeOpenedTurnsBackToPlay() throws Exception {
        logInAndOpen();
        MessageDetailAdapter adapter = (MessageDetailAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        File file = new File(MSUtils.getCacheDir("/audio"), "张先生_" + adapter.getItemAt(2).created);
        // the media engine can't open the file nor its URL
        ShadowMediaPlayer.addException(DataSource.toDataSource(file.getAbsolutePath()), new IOException("unreadable"));
        ShadowMediaPlayer.addException(DataSource.toDataSource(NetworkConnection.serverUrl + "files/voice.wav"),
                new IOException("unreadable"));
        tap(2);
        assertEquals(R.drawable.radio_play, icon(2));
        // After the failure the service must not stay in its preparing state, or later taps could
        // be ignored.
        assertFalse(AndroidHost.service(PlayService.class).isPrepareing());
    }

    @Test
    public void aVoiceWhosePlayerFailsPlaysAgainOnTheNextTap() throws Exception {
        logInAndOpen();
        tap(2);
        MediaPlayer player = player();
        assertTrue(player.isPlaying());
        // a call that the player can't take in its state throws
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        shadowOf(player).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        AndroidHost.settle();
        assertEquals(R.drawable.radio_play, icon(2));
        // The same player object plays again, so the service recovered it instead of replacing it.
        tap(2);
        assertEquals(R.drawable.radio_pause, icon(2));
        assertTrue(player.isPlaying());
    }

    @Test
    public void anImageLoadedOnAWorkerThreadShowsOnTheScreen() throws Exception {
        logInAndOpen();
        ImageView image = row(1).findViewById(R.id.content_image);
        String url = NetworkConnection.serverUrl + "files/zhang.png";
        // loadImage is called off the main thread; the bitmap must still reach the view through
        // the main thread.
        Thread worker = new Thread(() -> new ImageCacheWorker(image.getContext(), "/msg_images", 100, 100).loadImage(url, image));
        Throwable[] thrown = new Throwable[1];
        // The one-element array lets the lambda record an exception the worker thread throws, for
        // the check after join.
        worker.setUncaughtExceptionHandler((thread, e) -> thrown[0] = e);
        worker.start();
        worker.join();
        // Settling runs the work the worker posted to the main thread before the view is checked.
        AndroidHost.settle();
        assertEquals(null, thrown[0]);
        assertSame(ImageCache.getInstance("/msg_images").getBitmapFromMemCache(url), bitmap(image));
    }

    @Test
    public void aVideoDownloadsWithProgressAndPlaysItsCachedFileNextTime() throws Exception {
        // Type 4 adds a video message, which becomes message index 3.
        AndroidHost.customerSends("o_zhang", "", 4, "/files/clip.mp4");
        logInAndOpen();
        row(3).findViewById(R.id.play_image).performClick();
        AndroidHost.settle();
        Activity player = AndroidHost.front();
        assertEquals(VideoPlayActivity.class, player.getClass());
        MessageDetailAdapter adapter = (MessageDetailAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        File file = new File(MSUtils.getCacheDir("/video"), "张先生_" + adapter.getItemAt(3).created);
        // The cached file must match the served stub byte for byte, so the download is complete
        // and unaltered.
        assertArrayEquals(Files.readAllBytes(new File("stubs/files/clip.mp4").toPath()), Files.readAllBytes(file.toPath()));
        assertEquals(100, ((ProgressBar) player.findViewById(R.id.progress)).getProgress());
        // The progress text shows the percentage and then the bytes done and total in kilobytes.
        assertEquals("100%(1K/1K)", ((TextView) player.findViewById(R.id.progress_value)).getText().toString());
        assertEquals(View.GONE, player.findViewById(R.id.loading_view).getVisibility());
        VideoView video = player.findViewById(R.id.video_play);
        assertEquals(file.getAbsolutePath(), shadowOf(video).getVideoPath());

        // the play button plays, the mask pauses and shows the button again
        player.findViewById(R.id.video_btn).performClick();
        assertTrue(video.isPlaying());
        assertEquals(View.GONE, player.findViewById(R.id.video_btn).getVisibility());
        player.findViewById(R.id.video_mask).performClick();
        // A tap on the mask over the video pauses it, and the button comes back with the
        // video_pause image.
        assertEquals(ShadowVideoView.PAUSE, shadowOf(video).getCurrentVideoState());
        ImageView button = player.findViewById(R.id.video_btn);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(R.drawable.video_pause, shadowOf(button.getDrawable()).getCreatedFromResId());

        // next time the cached file plays at once, with no download
        player.finish();
        // With the server stopped, a second open can succeed only from the cached file, with no
        // loading view.
        standIn.server.stop();
        row(3).findViewById(R.id.play_image).performClick();
        AndroidHost.settle();
        player = AndroidHost.front();
        assertEquals(View.GONE, player.findViewById(R.id.loading_view).getVisibility());
        assertEquals(file.getAbsolutePath(), shadowOf((VideoView) player.findViewById(R.id.video_play)).getVideoPath());
    }

    @Test
    public void theVideoScreenTurnedHoldsOnePlayer() throws Exception {
        AndroidHost.customerSends("o_zhang", "", 4, "/files/clip.mp4");
        logInAndOpen();
        row(3).findViewById(R.id.play_image).performClick();
        AndroidHost.settle();
        Activity player = AndroidHost.rotate();
        assertEquals(VideoPlayActivity.class, player.getClass());
        // One child under content_id means recreation on rotation did not add a second player
        // view.
        assertEquals(1, ((ViewGroup) player.findViewById(R.id.content_id)).getChildCount());
    }

    @Test
    public void linksOpenTheWebViewOrTheDialerAndALoadErrorShows() throws Exception {
        String link = NetworkConnection.serverUrl + "files/menu.html";
        // The message carries both a web link and a phone number, and each becomes its own
        // clickable span.
        AndroidHost.customerSends("o_zhang", "菜单 " + link + " 电话 13800138000");
        logInAndOpen();
        TextView text = row(3).findViewById(R.id.content_text);
        tapLink(text, link);
        Activity page = AndroidHost.front();
        assertEquals(WebViewFragmentActivity.class, page.getClass());
        // No intent left the app, so the link opened in the in-app web view rather than a browser.
        assertTrue(AndroidHost.outside.isEmpty());
        WebView web = page.findViewById(R.id.webview);
        assertEquals(link, shadowOf(web).getLastLoadedUrl());

        // a tel: link in the page dials; a load error shows its text
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:13800138000"));
        AndroidHost.settle();
        Intent dial = AndroidHost.outside.get(0);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800138000", dial.getDataString());
        // The error callback is called directly, as the web view would call it after a failed
        // load.
        shadowOf(web).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "找不到服务器", link);
        AndroidHost.settle();
        assertEquals("找不到服务器", ((TextView) page.findViewById(R.id.error_msg)).getText().toString());
        assertTrue(AppStart.texts(page.getWindow().getDecorView()).contains("找不到服务器"));

        // the number in the text opens the dialer
        page.finish();
        AndroidHost.settle();
        tapLink(text, "13800138000");
        // A second intent left the app: the dial request for the number in the text.
        assertEquals(2, AndroidHost.outside.size());
        assertEquals("tel:13800138000", AndroidHost.outside.get(1).getDataString());
    }

    @Test
    public void mediaWithoutAFileOnlyToasts() throws Exception {
        // An image message with an empty file path (index 3) and a video whose file the server
        // lacks (index 4).
        AndroidHost.customerSends("o_zhang", "", 2, "");
        AndroidHost.customerSends("o_zhang", "", 4, "/files/gone.mp4");
        logInAndOpen();
        row(3).findViewById(R.id.content_image).performClick();
        AndroidHost.settle();
        assertEquals("没有可查看的大图！", ShadowToast.getTextOfLatestToast());
        assertEquals(MessageDetailActivity.class, AndroidHost.front().getClass());

        MessageDetailAdapter adapter = (MessageDetailAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        row(4).findViewById(R.id.play_image).performClick();
        AndroidHost.settle();
        assertEquals(VideoPlayActivity.class, AndroidHost.front().getClass());
        assertEquals("下载失败，请稍后重试！", ShadowToast.getTextOfLatestToast());
        // A failed download must not leave a partial file in the video cache.
        assertFalse(new File(MSUtils.getCacheDir("/video"), "张先生_" + adapter.getItemAt(4).created).exists());
    }

    private Activity logInAndOpen() throws Exception {
        AppStart.startApp();
        AndroidHost.login("shop01", "123456");
        // The keep-alive alarm lets the message service fetch and store the conversations before
        // the chat opens.
        AndroidHost.fireAlarm(AndroidHost.KEEP_ALIVE);
        Activity chat = AndroidHost.openChat("o_zhang");
        list = chat.findViewById(R.id.message_list);
        return chat;
    }

    /** The shown row of the message at this index (oldest first), scrolled to. */
    private View row(int index) {
        // List positions count the header views, so the message index is shifted by them; with one
        // header, index 2 is position 3.
        int position = index + list.getHeaderViewsCount();
        // Scrolling first makes sure the row is laid out, so it exists among the list's children.
        list.setSelection(position);
        AndroidHost.settle();
        // getChildAt counts only the shown rows; with position 3 and the first shown position 1,
        // the child is at 2.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Taps the voice row at this index; its play service runs. */
    private void tap(int index) {
        row(index).findViewById(R.id.audio_view).performClick();
        AndroidHost.settle();
    }

    private int icon(int index) {
        // The play image's drawable records the resource it was made from, which tells the play
        // and pause icons apart.
        return shadowOf(((ImageView) row(index).findViewById(R.id.play_image)).getDrawable()).getCreatedFromResId();
    }

    private static MediaPlayer player() {
        // The service keeps its player in the private field mPlayer, which is read by reflection.
        return ReflectionHelpers.getField(AndroidHost.service(PlayService.class), "mPlayer");
    }

    /**
     * A tap on this part of the text, as LinkMovementMethod answers it: the first clickable span
     * there is clicked (Robolectric's text layout can't place a finger on a character).
     */
    private static void tapLink(TextView text, String part) {
        // Adding one puts the offset inside the match, so a span that starts at the match is found
        // by the zero-length query.
        int offset = text.getText().toString().indexOf(part) + 1;
        ((Spanned) text.getText()).getSpans(offset, offset, ClickableSpan.class)[0].onClick(text);
        AndroidHost.settle();
    }

    private static Bitmap bitmap(ImageView view) {
        // The cast holds only for views that were given a BitmapDrawable, as the image loader and
        // the large view do here.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }
}
