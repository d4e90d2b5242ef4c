/*
 * Drives the settings' template and sound screens after logging in to the main screen and tapping
 * its right title-bar button. The template tests compare the editor rows with the seeded string
 * array and with the template table, read back through DatabaseHelper. The sound tests compare the
 * toggles with keys in the default SharedPreferences and with what the ShadowMediaPlayer and
 * shadow Vibrator report. A create listener records every MediaPlayer made, and playing() takes
 * the newest one still started, so each check sees the sound started last.
 */
package com.tencent.life.msp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.tencent.life.msp.activities.SettingsActivity;
import com.tencent.life.msp.activities.SoundActivity;
import com.tencent.life.msp.activities.SoundSelectActivity;
import com.tencent.life.msp.activities.TemplateActivity;
import com.tencent.life.msp.cache.db.DatabaseHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The settings' template and sound screens, reached from the main screen's settings. */
@RunWith(RobolectricTestRunner.class)
public class TemplateSoundTest {

    @Rule
    public final AndroidHost.StandIn standIn = new AndroidHost.StandIn();
    private Activity settings;
    /**
     * Filled by the ShadowMediaPlayer create listener, so it is a synchronized list and every loop
     * over it holds its lock.
     */
    private final List<MediaPlayer> players = Collections.synchronizedList(new ArrayList<MediaPlayer>());

    @Before
    public void openSettings() throws Exception {
        // Registered before login so the players created by the first poll are recorded too, and
        // then dropped below.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // loginToMain returns the main screen; its right title-bar button leads to
        // SettingsActivity, which the assert below checks.
        MainScreenTest.loginToMain().findViewById(R.id.titlebar_right).performClick();
        AndroidHost.settle();
        settings = AndroidHost.front();
        assertEquals(SettingsActivity.class, settings.getClass());
        // the first poll's ring and buzz are over
        AndroidHost.idleFor(1000);
        // After this, players.size() and playing() count only players that the test itself starts.
        players.clear();
    }

    @Test
    public void templatesAreSeededEditedInPlaceAndSaved() throws Exception {
        Activity screen = open(R.id.template, TemplateActivity.class);
        List<String> seeded = Arrays.asList(screen.getResources().getStringArray(R.array.template));
        assertEquals(seeded, texts(screen));
        // Before any edit, the stored rows equal the seed in _id order.
        assertEquals(seeded.toString(), templateRows());

        // Row 1 gets new text and row 2 is emptied; both edits are made before the single save
        // tap.
        focus(row(screen, 1)).setText("稍等，马上回复您。");
        focus(row(screen, 2)).setText("");
        screen.findViewById(R.id.titlebar_right).performClick();
        AndroidHost.settle();
        // the emptied row goes back to its text; only the changed one is stored
        List<String> saved = new ArrayList<String>(seeded);
        saved.set(1, "稍等，马上回复您。");
        assertEquals(saved, texts(screen));
        // The stored rows can lag behind the screen, so this waits up to about one second (100 ×
        // 10 ms) before the assert.
        for (int i = 0; i < 100 && !saved.toString().equals(templateRows()); i++) {
            Thread.sleep(10);
        }
        assertEquals(saved.toString(), templateRows());

        screen.onBackPressed();
        AndroidHost.settle();
        // Leaving and reopening the screen shows the stored list, with the edited row kept.
        assertEquals(saved, texts(open(R.id.template, TemplateActivity.class)));
    }

    @Test
    public void theTemplateScreenTurnedShowsItsListOnce() {
        open(R.id.template, TemplateActivity.class);
        // rotate returns the recreated screen; a single child in content_id means the list was not
        // added a second time.
        Activity screen = AndroidHost.rotate();
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.content_id)).getChildCount());
        assertEquals(Arrays.asList(screen.getResources().getStringArray(R.array.template)), texts(screen));
    }

    @Test
    public void theCounterWeighsAsciiHalfAndTypingPastFiftyIsCut() {
        Activity screen = open(R.id.template, TemplateActivity.class);
        EditText row = focus(row(screen, 0));
        TextView left = (TextView) ((View) row.getParent()).findViewById(R.id.word_limit);
        assertEquals(View.VISIBLE, left.getVisibility());
        // Right after focus, the counter shows 50 minus the row's length, for example 45 for a
        // five-character row.
        assertEquals(String.valueOf(50 - row.length()), left.getText().toString());

        // new char[48] holds 48 NUL chars, and each is replaced, giving 48 full-width characters.
        String full = new String(new char[48]).replace('\0', '好');
        row.setText(full);
        row.setSelection(row.length());
        // 48 full-width characters take 48 places, so 50 - 48 = 2 are left.
        assertEquals("2", left.getText().toString());
        // four ASCII letters fill the last two places; what comes past 50 is cut
        type(row, "abcde好");
        // Traced: a, b, c and d weigh a half each and fill the 2 places; e and the last full-width
        // character would pass 50 and are dropped.
        assertEquals(full + "abcd", row.getText().toString());
        assertEquals("0", left.getText().toString());
    }

    @Test
    public void soundTogglesStartOnStoreEachChangeAndPreview() {
        Activity screen = open(R.id.sound_s, SoundActivity.class);
        ToggleButton ring = (ToggleButton) screen.findViewById(R.id.ring_switch_btn);
        ToggleButton shake = (ToggleButton) screen.findViewById(R.id.shake_switch_btn);
        // With nothing stored yet, both toggles start checked.
        assertTrue(ring.isChecked() && shake.isChecked());

        ring.performClick();
        shake.performClick();
        // The defaults passed here are true, so the assert holds only if both keys were actually
        // written as false.
        assertFalse(prefs().getBoolean("key_play_beep", true) || prefs().getBoolean("key_vibrate", true));
        // Switching off previews nothing: no player is created and the vibrator stays idle.
        assertEquals(0, players.size());
        assertFalse(shadowOf(vibrator()).isVibrating());

        shake.performClick();
        assertTrue(prefs().getBoolean("key_vibrate", false));
        // Switching vibration back on buzzes once as a preview, and the shadow Vibrator reports
        // its length of 300 ms.
        assertEquals(300, shadowOf(vibrator()).getMilliseconds());

        // reopened, the screen shows what is stored
        screen.onBackPressed();
        AndroidHost.settle();
        screen = open(R.id.sound_s, SoundActivity.class);
        ring = (ToggleButton) screen.findViewById(R.id.ring_switch_btn);
        assertFalse(ring.isChecked());
        assertTrue(((ToggleButton) screen.findViewById(R.id.shake_switch_btn)).isChecked());
        ring.performClick();
        assertTrue(prefs().getBoolean("key_play_beep", false));
        // Switching the ring on previews res/raw/system.wav.
        assertEquals(sound("system"), playing());
    }

    @Test
    public void theRingChosenIsStoredOnLeavingAndRungByTheService() throws Exception {
        Activity sound = open(R.id.sound_s, SoundActivity.class);
        Activity select = open(sound, R.id.ring_select, SoundSelectActivity.class);
        // With no ring chosen yet, the first of the three boxes is checked.
        assertEquals(Arrays.asList(true, false, false), checked(select));

        select.findViewById(R.id.ring_part3).performClick();
        assertEquals(Arrays.asList(false, false, true), checked(select));
        assertEquals(sound("global"), playing());
        // A tap plays the ring at once but stores nothing until the screen is left, so
        // key_ring_num still reads 0.
        assertEquals(0, prefs().getInt("key_ring_num", 0));
        select.findViewById(R.id.ring_part2).performClick();
        assertEquals(Arrays.asList(false, true, false), checked(select));
        assertEquals(sound("shake"), playing());

        select.onBackPressed();
        AndroidHost.settle();
        // Leaving stores the index of the checked box, counted from 0, so the second box gives 1.
        assertEquals(1, prefs().getInt("key_ring_num", 0));
        assertEquals(Arrays.asList(false, true, false), checked(open(sound, R.id.ring_select, SoundSelectActivity.class)));

        // a new message rings the chosen sound
        players.clear();
        // The message is queued and reaches the app only when the keep-alive alarm makes the
        // service poll; the ring that follows is the stored choice.
        AndroidHost.customerSends("o_zhang", "在吗");
        AndroidHost.fireAlarm(AndroidHost.KEEP_ALIVE);
        assertEquals(sound("shake"), playing());
    }

    /** Taps a row of the screen and returns the screen it opens. */
    private static Activity open(Activity from, int row, Class<? extends Activity> expected) {
        from.findViewById(row).performClick();
        // Settling lets the newly started activity reach the front before its class is checked.
        AndroidHost.settle();
        Activity front = AndroidHost.front();
        assertEquals(expected, front.getClass());
        return front;
    }

    private Activity open(int row, Class<? extends Activity> expected) {
        return open(settings, row, expected);
    }

    private static EditText row(Activity screen, int index) {
        // Each child of editor_line is one row holding an edit_text; index counts from 0.
        return (EditText) ((LinearLayout) screen.findViewById(R.id.editor_line)).getChildAt(index).findViewById(R.id.edit_text);
    }

    /** The user taps into the row. */
    private static EditText focus(EditText row) {
        assertTrue(row.requestFocus());
        return row;
    }

    /** The keyboard puts text in at the cursor. */
    private static void type(EditText row, String text) {
        // Replacing the selection inserts at the cursor as a keyboard does, so the length limit
        // sees text added after the existing characters.
        row.getText().replace(row.getSelectionStart(), row.getSelectionEnd(), text);
    }

    private static List<String> texts(Activity screen) {
        List<String> texts = new ArrayList<String>();
        LinearLayout rows = (LinearLayout) screen.findViewById(R.id.editor_line);
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(row(screen, i).getText().toString());
        }
        return texts;
    }

    /**
     * Reads the stored template texts in _id order and formats them as List.toString does, so they
     * compare with a list's toString.
     */
    private static String templateRows() {
        List<String> rows = new ArrayList<String>();
        Cursor cursor = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("select content from template order by _id", null);
        try {
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return rows.toString();
    }

    private static List<Boolean> checked(Activity select) {
        // Checked states of the three ring boxes, from first to third.
        return Arrays.asList(((CheckBox) select.findViewById(R.id.ring_c1)).isChecked(),
                ((CheckBox) select.findViewById(R.id.ring_c2)).isChecked(),
                ((CheckBox) select.findViewById(R.id.ring_c3)).isChecked());
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static Vibrator vibrator() {
        return (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
    }

    private static DataSource sound(String raw) {
        // Robolectric data source for a file under res/raw, compared with the source a started
        // player was given.
        return DataSource.toDataSource("src/main/res/raw/" + raw + ".wav");
    }

    /** What the last player started plays. */
    private DataSource playing() {
        synchronized (players) {
            // Searches from the newest player back, so an older player still started is not taken;
            // returns null when none is started.
            for (int i = players.size() - 1; i >= 0; i--) {
                if (shadowOf(players.get(i)).getState() == ShadowMediaPlayer.State.STARTED) {
                    return shadowOf(players.get(i)).getDataSource();
                }
            }
        }
        return null;
    }
}
