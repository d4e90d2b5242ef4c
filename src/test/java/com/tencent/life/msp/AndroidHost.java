package com.tencent.life.msp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.os.Bundle;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.EditText;

import com.tencent.life.msp.activities.MessageDetailActivity;
import com.tencent.life.msp.cache.db.DatabaseHelper;
import com.tencent.life.msp.cache.db.DatabaseManagerImpl;
import com.tencent.life.msp.cache.image.ImageCache;
import com.tencent.life.msp.fragment.ListDialogFragment;
import com.tencent.life.msp.model.MsgUser;
import com.tencent.life.msp.net.pb.MessageDealorderRequest.Message_DealOrder_Request;
import com.tencent.life.msp.net.pb.MessageLoginRequest.Message_Login_Request;
import com.tencent.life.msp.net.pb.Request;
import com.tencent.life.msp.net.request.NetworkConnection;
import com.tencent.life.msp.net.request.WelifeRequestManager;
import com.tencent.life.msp.net.service.MultiThreadedIntentService;
import com.tencent.life.msp.service.MessageService;
import com.tencent.life.msp.service.PlayService;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import shopserver.ShopServer;

/**
 * Plays the system's part for the app under Robolectric: it runs the services and opens the
 * activities the app starts, lets worker threads finish and runs the main looper. The server is
 * the stand-in in stubs/, on a free loopback port.
 */
public final class AndroidHost {

    /**
     * Controllers by service class. There is one instance per class, as the system keeps it; a
     * self-stopped one is replaced on its next start in runService.
     */
    private static final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<Class<?>, ServiceController<? extends Service>>();
    /**
     * The app's activities as a back stack, bottom first. The front is the last one that is not
     * finishing.
     */
    private static final List<ActivityController<? extends Activity>> activities = new ArrayList<ActivityController<? extends Activity>>();
    /**
     * Activities taken to stopped. Pause/stop and restart/resume run only as a controller enters
     * or leaves this set, so each lifecycle step happens once.
     */
    private static final Set<ActivityController<? extends Activity>> stopped = new HashSet<ActivityController<? extends Activity>>();
    /**
     * The Application that all this state belongs to. A different one means a new test (see
     * forApplication).
     */
    private static Application owner;
    /** Started intents meant for other apps (dialer, settings...). */
    public static final List<Intent> outside = new ArrayList<Intent>();
    /** The app's own service intents, in the order they were run. */
    public static final List<Intent> started = new ArrayList<Intent>();

    private AndroidHost() {
    }

    /**
     * The application as a new process starts it (robolectric.properties names it): Robolectric
     * makes a new Application per test in one JVM, so the statics a process would start without
     * are cleared first.
     */
    public static class NewProcess extends WelifeApplication {
        @Override
        public void onCreate() {
            // Must come before super.onCreate, which may read these statics. Otherwise instances
            // made for the previous test's Application would be reused.
            endProcess();
            super.onCreate();
        }
    }

    public static ShopServer startServer() throws IOException {
        ShopServer server = new ShopServer(new File("."));
        // Port 0 lets the server pick a free port, and start returns it. The trailing "/" is
        // needed because paths such as "message" are appended to this URL.
        NetworkConnection.serverUrl = "http://localhost:" + server.start(0) + "/";
        return server;
    }

    /** What the launcher icon does: the app's MAIN/LAUNCHER activity in a new task. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage resolves the MAIN/LAUNCHER activity from the manifest.
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle();
        return front();
    }

    public static Activity front() {
        ActivityController<? extends Activity> front = frontController();
        return front == null ? null : front.get();
    }

    private static ActivityController<? extends Activity> frontController() {
        // Scans from the top down, skipping activities that called finish but that closeFinished
        // has not yet destroyed.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).get().isFinishing()) {
                return activities.get(i);
            }
        }
        return null;
    }

    /**
     * Until nothing more happens: opens started activities, runs started services, and runs the
     * main looper's due work while worker threads post to it. Delayed work needs idleFor.
     */
    public static void settle() {
        forApplication();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        long start = System.currentTimeMillis();
        long quietSince = start;
        // Ends only after 300 ms with nothing happening, because worker threads can post to the
        // main looper some time after it last looked idle.
        while (System.currentTimeMillis() - quietSince < 300) {
            // Bounds the whole wait, so work that keeps itself going fails the test instead of
            // hanging it.
            if (System.currentTimeMillis() - start > 30000) {
                throw new IllegalStateException("the app is still busy after 30 s");
            }
            // Read before idle(): after idle runs the due work, isIdle would be true.
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent;
            // Each pass drains both queues. Whatever the started code starts in turn is picked up
            // by a later pass.
            while ((intent = app.getNextStartedService()) != null) {
                runService(intent);
                busy = true;
            }
            while ((intent = app.getNextStartedActivity()) != null) {
                open(intent);
                busy = true;
            }
            // Short-circuit: requestsRunning is only asked when closeFinished closed nothing.
            busy |= closeFinished() || requestsRunning();
            if (busy) {
                quietSince = System.currentTimeMillis();
            } else {
                // A short sleep gives worker threads time to post without spinning the loop.
                sleep(10);
            }
        }
    }

    /** A request service stops itself once its last request has answered. */
    private static boolean requestsRunning() {
        for (ServiceController<? extends Service> controller : services.values()) {
            // isStoppedBySelf turns true once the service has called stopSelf. Until then a
            // request is still out on a worker thread.
            if (controller.get() instanceof MultiThreadedIntentService && !shadowOf(controller.get()).isStoppedBySelf()) {
                // Gives that thread time before the next pass.
                sleep(10);
                return true;
            }
        }
        return false;
    }

    /** A test's stand-in: started on a free loopback port before each test, stopped after it. */
    public static final class StandIn extends ExternalResource {
        public ShopServer server;

        @Override
        protected void before() throws IOException {
            // Each test gets a new server on its own port, and NetworkConnection.serverUrl points
            // to it.
            server = startServer();
        }

        @Override
        protected void after() {
            server.stop();
        }
    }

    /** Types into the front screen's login form and presses its button. */
    public static Activity login(String account, String password) {
        Activity form = front();
        ((EditText) form.findViewById(R.id.edit_user)).setText(account);
        ((EditText) form.findViewById(R.id.edit_password)).setText(password);
        // performClick runs the listener at once. The request it makes and the screen it opens are
        // handled in settle.
        form.findViewById(R.id.login).performClick();
        settle();
        return front();
    }

    /** The stored conversation with this customer opened as the lists open it; the chat in front. */
    public static Activity openChat(String openid) {
        MsgUser user = new DatabaseManagerImpl<MsgUser>(DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()),
                MsgUser.class).findWithConditionAndOrder("openid = '" + openid + "'", "openid", false).get(0);
        Activity front = front();
        // Started from the front activity so the intent is queued like the app's own, and settle
        // opens it.
        front.startActivity(new Intent(front, MessageDetailActivity.class).putExtra("user", user));
        settle();
        Activity chat = front();
        assertEquals(MessageDetailActivity.class, chat.getClass());
        return chat;
    }

    /** A customer writes to the shop: the stand-in's plain call. */
    public static void customerSends(String openid, String content) throws IOException {
        customerSends(openid, content, 1, "");
    }

    /** A customer's message of a type (2 image, 3 voice, 4 video) whose file is at url. */
    public static void customerSends(String openid, String content, int type, String url) throws IOException {
        customerPosts("openid=" + openid + "&content=" + URLEncoder.encode(content, "UTF-8")
                + "&type=" + type + "&url=" + URLEncoder.encode(url, "UTF-8"));
    }

    /** A customer places one of the stand-in's orders: an order message (type 200) carrying it. */
    public static void customerOrders(String openid, String orderId) throws IOException {
        customerPosts("openid=" + openid + "&type=200&orderId=" + orderId);
    }

    /** The shop cancels an order from another window of this phone: the stand-in's order changes, the app's cards don't. */
    public static void cancelledElsewhere(String account, String orderId) throws IOException {
        NetworkConnection connection = new NetworkConnection();
        // Sent with this phone's IMEI as device id, so the server takes it as this device, unlike
        // loginElsewhere.
        connection.mutiRequest = Request.MultiRequest.newBuilder().setDeviceId(WelifeApplication.getInstance().getImei())
                .addRequest(Request.SingleRequest.newBuilder().setMethod("message.dealOrder").setArgs(
                        Message_DealOrder_Request.newBuilder().setAccount(account).setOrderId(orderId).setWxuin("")
                                .setMhid(0).setType(3).setExtra("店铺已打烊").build().toByteString()))
                .build();
        try {
            // Any failure of the call surfaces as an IOException.
            connection.execute();
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private static void customerPosts(String form) throws IOException {
        // setDoOutput makes HttpURLConnection send a POST with the form as its body.
        HttpURLConnection connection = (HttpURLConnection) new URL(NetworkConnection.serverUrl + "message").openConnection();
        connection.setDoOutput(true);
        OutputStream out = connection.getOutputStream();
        out.write(form.getBytes(StandardCharsets.UTF_8));
        out.close();
        // getResponseCode sends the request and reads the answer. Anything but 200 fails the test
        // here.
        if (connection.getResponseCode() != 200) {
            throw new IOException("the stand-in refused the message: " + connection.getResponseCode());
        }
    }

    /** Another phone logs in to the account, so the stand-in refuses this one from now on. */
    public static void loginElsewhere(String account, String password) throws IOException {
        NetworkConnection connection = new NetworkConnection();
        // A device id other than this app's, so the server counts the login as another phone.
        connection.mutiRequest = Request.MultiRequest.newBuilder().setDeviceId("another-phone")
                .addRequest(Request.SingleRequest.newBuilder().setMethod("message.login").setArgs(
                        Message_Login_Request.newBuilder().setAccount(account).setPassWord(password).build().toByteString()))
                .build();
        try {
            connection.execute();
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /** What ActivityManager tells: the app's task on top, or home pressed and the launcher on top. */
    public static void inFront(boolean front) {
        if (!front) {
            // Home comes first, so the front activity is stopped before the task list shows the
            // launcher on top.
            home();
        }
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // With front true, an activity must be open, or front() returns null here.
        task.topActivity = front ? front().getComponentName()
                : new ComponentName("com.android.launcher", "com.android.launcher.Launcher");
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
    }

    /** The message service's alarms: keep-alive (a poll) and the unread reminder. */
    public static final String KEEP_ALIVE = "com.tencent.life.msp.network.service.KEEP_ALIVE";
    public static final String PROMPT = "com.tencent.life.msp.network.service.prompt";

    /** The alarm set for this action, or null. */
    public static ShadowAlarmManager.ScheduledAlarm alarm(String action) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager()).getScheduledAlarms()) {
            // Returns the first match only.
            if (action.equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                return alarm;
            }
        }
        return null;
    }

    /** The alarm set for this action goes off, and what it starts runs. */
    public static void fireAlarm(String action) {
        // The alarm must have been set, since alarm(action) returns null otherwise.
        shadowOf(alarmManager()).fireAlarm(alarm(action));
        settle();
    }

    private static AlarmManager alarmManager() {
        return (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
    }

    /** Moves the main looper's clock on, running what falls due, then settles. */
    public static void idleFor(long millis) {
        // idleFor moves the looper's clock on and so runs delayed work. Settle's idle() runs only
        // work that is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    /** The home button: the launcher comes to the front, the app's front activity stops. */
    public static void home() {
        forApplication();
        ActivityController<? extends Activity> front = frontController();
        // add returns false for an activity already stopped, so pressing home twice stops it once.
        if (front != null && stopped.add(front)) {
            front.pause().stop();
        }
    }

    /** Back to the app from the launcher: its front activity comes back. */
    public static void backToApp() {
        ActivityController<? extends Activity> front = frontController();
        // Only a stopped activity is restarted. One still running is left as it is.
        if (front != null && stopped.remove(front)) {
            front.restart().resume();
        }
        settle();
    }

    /** A configuration change (the phone turned): the front activity is made again from its saved state. */
    public static Activity rotate() {
        // Throws a NullPointerException when no activity is open.
        frontController().recreate();
        settle();
        return front();
    }

    /** The running instance of a started service; null when none runs or it stopped itself. */
    public static <T extends Service> T service(Class<T> cls) {
        forApplication();
        ServiceController<? extends Service> controller = services.get(cls);
        // A self-stopped service keeps its controller here until its next start, so it counts as
        // not running.
        return controller == null || shadowOf(controller.get()).isStoppedBySelf() ? null : cls.cast(controller.get());
    }

    /**
     * The system ends the app's process while the front activity is in the background, then
     * recreates that activity from the state it saved.
     */
    public static Activity recreateAfterProcessEnd() {
        ActivityController<? extends Activity> front = frontController();
        Bundle state = new Bundle();
        // State is saved before stop, as on a device. The old instance is destroyed before the
        // statics are cleared.
        front.pause().saveInstanceState(state).stop().destroy();
        endProcess();
        // Same class and intent, set up from the saved bundle, so what the activity saved comes
        // back.
        ActivityController<? extends Activity> again = Robolectric.buildActivity(front.get().getClass(),
                front.get().getIntent()).setup(state);
        // Takes the old controller's place, keeping its position in the stack.
        activities.set(activities.indexOf(front), again);
        settle();
        return again.get();
    }

    /** The app's process ends, and with it what the app keeps in static fields. */
    private static void endProcess() {
        // Fields are set by name, so renaming one makes ReflectionHelpers throw here.
        ReflectionHelpers.setStaticField(Preferences.class, "sPreferences", null);
        ReflectionHelpers.setStaticField(DatabaseHelper.class, "mInstance", null);
        ReflectionHelpers.setStaticField(ImageCache.class, "imageCaches", null);
        ReflectionHelpers.setStaticField(WelifeRequestManager.class, "instance", null);
        ReflectionHelpers.setStaticField(MessageService.class, "mContext", null);
        ReflectionHelpers.setStaticField(MessageService.class, "KEEP_ALIVE_INTERVAL", 0);
        ReflectionHelpers.setStaticField(ListDialogFragment.class, "mCallback", null);
    }

    @SuppressWarnings("unchecked")
    private static void runService(Intent intent) {
        // Recorded before the class lookup, so a start that fails still shows in started.
        started.add(intent);
        Class<? extends Service> cls;
        try {
            cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ServiceController<? extends Service> controller = services.get(cls);
        // A self-stopped service is destroyed and built again, as the system creates a new
        // instance for the next start.
        if (controller != null && shadowOf(controller.get()).isStoppedBySelf()) {
            controller.destroy();
            controller = null;
        }
        if (controller == null) {
            controller = Robolectric.buildService(cls, intent).create();
            services.put(cls, controller);
        }
        // The flags are 0 and the start id is always 1 here.
        controller.withIntent(intent).startCommand(0, 1);
    }

    @SuppressWarnings("unchecked")
    private static void open(Intent intent) {
        forApplication();
        Application app = RuntimeEnvironment.getApplication();
        // An intent with no component, or one for another package, is recorded in outside and not
        // opened.
        if (intent.getComponent() == null || !app.getPackageName().equals(intent.getComponent().getPackageName())) {
            outside.add(intent);
            return;
        }
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // singleTask: a running instance gets the intent, the ones above it finish
        boolean singleTask = launchMode(intent) == ActivityInfo.LAUNCH_SINGLE_TASK;
        for (int i = 0; singleTask && i < activities.size(); i++) {
            if (activities.get(i).get().getClass() == cls && !activities.get(i).get().isFinishing()) {
                // Only finish is called here; closeFinished removes these later, so the sublist
                // view is not changed while it is iterated.
                for (ActivityController<? extends Activity> above : activities.subList(i + 1, activities.size())) {
                    above.get().finish();
                }
                // A stopped instance is restarted before it gets the intent and resumes. A running
                // one only gets onNewIntent.
                if (stopped.remove(activities.get(i))) {
                    activities.get(i).restart().newIntent(intent).resume();
                } else {
                    activities.get(i).newIntent(intent);
                }
                return;
            }
        }
        // Every activity not yet stopped is paused and stopped, as a new full-screen activity on
        // top does.
        for (ActivityController<? extends Activity> previous : activities) {
            if (!stopped.contains(previous)) {
                previous.pause().stop();
                stopped.add(previous);
            }
        }
        // setup runs create, start, postCreate, resume and visible.
        activities.add(Robolectric.buildActivity(cls, intent).setup());
    }

    private static int launchMode(Intent intent) {
        try {
            return RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Destroys finished activities; when the front one finished, the one below comes back. */
    private static boolean closeFinished() {
        // Read before any removal: it decides whether the new top must come back.
        boolean frontFinished = !activities.isEmpty() && activities.get(activities.size() - 1).get().isFinishing();
        boolean changed = false;
        // Iterates over a copy because finished controllers are removed from activities.
        for (ActivityController<? extends Activity> controller : new ArrayList<ActivityController<? extends Activity>>(activities)) {
            if (controller.get().isFinishing()) {
                // A finished activity that is still running is paused and stopped first, so
                // destroy follows the lifecycle order.
                if (!stopped.remove(controller)) {
                    controller.pause().stop();
                }
                controller.destroy();
                activities.remove(controller);
                changed = true;
            }
        }
        if (frontFinished && !activities.isEmpty()) {
            ActivityController<? extends Activity> below = activities.get(activities.size() - 1);
            // Only a stopped one is restarted; one that never left the front keeps running.
            if (stopped.remove(below)) {
                below.restart().resume();
            }
        }
        return changed;
    }

    /** Host state belongs to one application instance; each test gets a new one. */
    private static void forApplication() {
        Application app = RuntimeEnvironment.getApplication();
        // Compared by identity, since Robolectric makes a new Application for each test.
        if (app != owner) {
            owner = app;
            services.clear();
            activities.clear();
            stopped.clear();
            outside.clear();
            // Needs owner set above, because bindable reads it.
            bindable(PlayService.class);
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(millis(source), 0));
            DataSource.setFileDescriptorTransform(AndroidHost::rawSound);
            started.clear();
        }
    }

    /** The media engine: a sound file lasts as long as its samples, any other source 1 s. */
    private static int millis(DataSource source) {
        // Reads the DataSource's field dataSource, which holds the path or URI string.
        String name = ReflectionHelpers.getField(source, "dataSource");
        try (AudioInputStream audio = AudioSystem.getAudioInputStream(
                new File(name.startsWith("file:") ? URI.create(name).getPath() : name))) {
            // Frame count over frames per second, in ms. For example, 88200 frames at 44100 Hz
            // gives 2000.
            return (int) (audio.getFrameLength() * 1000 / audio.getFormat().getFrameRate());
        } catch (Exception e) {
            // A source that can't be read as audio, such as a URL, lasts a fixed 1 s.
            return 1000;
        }
    }

    /** A sound the app opens from its apk (res/raw) by descriptor is named by its file there. */
    private static String rawSound(FileDescriptor fd, long offset) {
        // Raw resources are matched by the offset their descriptor starts at in the apk.
        for (Field raw : R.raw.class.getFields()) {
            try (AssetFileDescriptor file = owner.getResources().openRawResourceFd(raw.getInt(null))) {
                if (file.getStartOffset() == offset) {
                    TypedValue value = new TypedValue();
                    owner.getResources().getValue(raw.getInt(null), value, true);
                    // value.string is the resource's path in the apk; prefixed with src/main/, it
                    // names the project file.
                    return "src/main/" + value.string;
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        // When no raw resource starts at this offset, the name is made from the descriptor and
        // offset.
        return fd.toString() + offset;
    }

    /** Binding a service: the system creates it once and hands its binder to the connection. */
    private static void bindable(Class<? extends Service> cls) {
        // Created once per application, so every bind gets the same binder.
        ServiceController<? extends Service> controller = Robolectric.buildService(cls).create();
        services.put(cls, controller);
        shadowOf(owner).setComponentNameAndServiceForBindService(new ComponentName(owner, cls),
                controller.get().onBind(new Intent(owner, cls)));
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see it.
            Thread.currentThread().interrupt();
        }
    }
}
