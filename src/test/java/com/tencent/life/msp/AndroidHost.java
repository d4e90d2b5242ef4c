package com.tencent.life.msp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;


import com.tencent.life.msp.cache.db.DatabaseHelper;
import com.tencent.life.msp.net.request.NetworkConnection;
import com.tencent.life.msp.net.service.MultiThreadedIntentService;
import com.tencent.life.msp.service.MessageService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import shopserver.ShopServer;

/**
 * Plays the system's part for the app under Robolectric: it runs the services and opens the
 * activities the app starts, lets worker threads finish and runs the main looper. The server is
 * the stand-in in stubs/, on a free loopback port.
 */
public final class AndroidHost {

    private static final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<Class<?>, ServiceController<? extends Service>>();
    private static final List<ActivityController<? extends Activity>> activities = new ArrayList<ActivityController<? extends Activity>>();
    private static final Set<ActivityController<? extends Activity>> stopped = new HashSet<ActivityController<? extends Activity>>();
    private static Application owner;
    /** Started intents meant for other apps (dialer, settings...). */
    public static final List<Intent> outside = new ArrayList<Intent>();

    private AndroidHost() {
    }

    public static ShopServer startServer() throws IOException {
        ShopServer server = new ShopServer(new File("."));
        NetworkConnection.serverUrl = "http://localhost:" + server.start(0) + "/";
        return server;
    }

    /** What the launcher icon does: the app's MAIN/LAUNCHER activity in a new task. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle();
        return front();
    }

    public static Activity front() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i).get();
            if (!activity.isFinishing()) {
                return activity;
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
        while (System.currentTimeMillis() - quietSince < 300) {
            if (System.currentTimeMillis() - start > 30000) {
                throw new IllegalStateException("the app is still busy after 30 s");
            }
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent;
            while ((intent = app.getNextStartedService()) != null) {
                runService(intent);
                busy = true;
            }
            while ((intent = app.getNextStartedActivity()) != null) {
                open(intent);
                busy = true;
            }
            busy |= closeFinished() || requestsRunning();
            if (busy) {
                quietSince = System.currentTimeMillis();
            } else {
                sleep(10);
            }
        }
    }

    /** A request service stops itself once its last request has answered. */
    private static boolean requestsRunning() {
        for (ServiceController<? extends Service> controller : services.values()) {
            if (controller.get() instanceof MultiThreadedIntentService && !shadowOf(controller.get()).isStoppedBySelf()) {
                sleep(10);
                return true;
            }
        }
        return false;
    }

    /**
     * The app's process ends: Robolectric keeps the app's classes loaded from test to test, so the
     * singletons it keeps for a process lifetime go here. Call after a test that logs in.
     */
    public static void endProcess() {
        DatabaseHelper helper = ReflectionHelpers.getStaticField(DatabaseHelper.class, "mInstance");
        if (helper != null) {
            helper.close();
        }
        ReflectionHelpers.setStaticField(DatabaseHelper.class, "mInstance", null);
        ReflectionHelpers.setStaticField(Preferences.class, "sPreferences", null);
        ReflectionHelpers.setStaticField(MessageService.class, "KEEP_ALIVE_INTERVAL", 0);
        MessageService.mContext = null;
    }

    /** Home pressed: the app's front activity stops. */
    public static void home() {
        ActivityController<? extends Activity> top = activities.get(activities.size() - 1);
        if (stopped.add(top)) {
            top.pause().stop();
        }
    }

    /** The app comes back to the front (recent apps): its front activity restarts. */
    public static void backToApp() {
        ActivityController<? extends Activity> top = activities.get(activities.size() - 1);
        if (stopped.remove(top)) {
            top.restart().resume();
        }
    }

    /** Moves the main looper's clock on, running what falls due, then settles. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    @SuppressWarnings("unchecked")
    private static void runService(Intent intent) {
        Class<? extends Service> cls;
        try {
            cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ServiceController<? extends Service> controller = services.get(cls);
        if (controller != null && shadowOf(controller.get()).isStoppedBySelf()) {
            controller.destroy();
            controller = null;
        }
        if (controller == null) {
            controller = Robolectric.buildService(cls, intent).create();
            services.put(cls, controller);
        }
        controller.withIntent(intent).startCommand(0, 1);
    }

    @SuppressWarnings("unchecked")
    private static void open(Intent intent) {
        forApplication();
        Application app = RuntimeEnvironment.getApplication();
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
        if (bringToFront(cls, intent)) {
            return;
        }
        for (ActivityController<? extends Activity> previous : activities) {
            if (!stopped.contains(previous)) {
                previous.pause().stop();
                stopped.add(previous);
            }
        }
        activities.add(Robolectric.buildActivity(cls, intent).setup());
    }

    /**
     * A singleTask activity already open takes the intent (onNewIntent); the ones above it
     * finish and it comes back to the front.
     */
    private static boolean bringToFront(Class<? extends Activity> cls, Intent intent) {
        ActivityInfo info;
        try {
            info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        for (int i = activities.size() - 1; info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK && i >= 0; i--) {
            ActivityController<? extends Activity> controller = activities.get(i);
            if (controller.get().getClass() == cls && !controller.get().isFinishing()) {
                for (ActivityController<? extends Activity> above : activities.subList(i + 1, activities.size())) {
                    above.get().finish();
                }
                controller.newIntent(intent);
                closeFinished();
                return true;
            }
        }
        return false;
    }

    /** Destroys finished activities; when the front one finished, the one below comes back. */
    private static boolean closeFinished() {
        boolean frontFinished = !activities.isEmpty() && activities.get(activities.size() - 1).get().isFinishing();
        boolean changed = false;
        for (ActivityController<? extends Activity> controller : new ArrayList<ActivityController<? extends Activity>>(activities)) {
            if (controller.get().isFinishing()) {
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
            if (stopped.remove(below)) {
                below.restart().resume();
            }
        }
        return changed;
    }

    /** Host state belongs to one application instance; each test gets a new one. */
    private static void forApplication() {
        Application app = RuntimeEnvironment.getApplication();
        if (app != owner) {
            owner = app;
            services.clear();
            activities.clear();
            stopped.clear();
            outside.clear();
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
