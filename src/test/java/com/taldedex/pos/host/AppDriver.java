/*
 * Host part: drives the app under Robolectric as a person at the device would. start() sets what a real
 * device has (an ANDROID_ID, shared storage, the wall-clock time) and launches the launcher activity
 * (SplashScreenActivity) with the launcher's intent. After each command it follows the app: activities
 * the app started are created with their intent (the one below is paused, then stopped), finished ones
 * are destroyed and the one below resumed, results of startActivityForResult are delivered, the system's
 * permission request is answered "allow" (as the user would), services the app started are created and get
 * onStartCommand (stopped ones are destroyed), and dialogs (each time shown), new popup windows and toasts,
 * and the app's sounds starting and stopping are printed.
 * Commands: screen, click, type, row, back, wait, quit (see run). Clicks are taps (touch events through
 * the window), so the app sees user interaction. Used by HostSession (the start) and the tests (AppTestBase).
 */
package com.taldedex.pos.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Process;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowUiAutomation;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.InetAddress;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * Keeps the app's back stack, its running services and what has already been printed, so each
 * follow() reports only what changed since the last one. Every public command ends in follow(),
 * which loops until the app starts, finishes and stops nothing more. The top of the stack is the
 * foreground activity that commands and readers act on.
 */
public class AppDriver {

    /** The device's Settings.Secure.ANDROID_ID (a real device always has one). */
    public static final String ANDROID_ID = "5a7c0e1f9b3d2468";

    /**
     * Every report goes here: activity arrows, dialogs, popups, toasts, sounds, services and app
     * errors; the screen PNGs are the only other output.
     */
    private final PrintStream out;
    /**
     * screen() writes numbered PNGs here; savePng creates the directory on first use.
     */
    private final File screensDir;
    /**
     * Set by start(); every command reads it, so start() must run before any of them.
     */
    private Application app;

    /** One activity in the back stack, with who started it for a result. */
    private static final class Entry {
        /**
         * Drives the activity's lifecycle calls; activity() reads the instance it built.
         */
        final ActivityController<? extends Activity> controller;
        /**
         * The intent as launched, kept so that finishing can hand it back as the request when the
         * result is delivered.
         */
        final Intent intent;
        /**
         * The entry that was on top when this one was launched (null for the first one or after a
         * task clear); a result goes to it only while it is still on the stack.
         */
        final Entry caller;
        /**
         * Negative when no result is wanted; start() passes -1, so the launcher activity never
         * returns a result.
         */
        final int requestCode;
        /**
         * One of "resumed", "paused", "stopped" or "destroyed". It starts at "resumed" because
         * setup() carries a new activity through onResume; resume() and destroy() read it to call
         * only the steps still due.
         */
        String state = "resumed";

        Entry(ActivityController<? extends Activity> controller, Intent intent, Entry caller, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.caller = caller;
            this.requestCode = requestCode;
        }

        /**
         * The controller returns the same instance throughout its lifecycle, so entries can be
         * compared and stored by it.
         */
        Activity activity() { return controller.get(); }
    }

    /** The system's permission request (PackageManager.ACTION_REQUEST_PERMISSIONS and its extras). */
    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    /**
     * The answer built in launch() carries the same names back along with a results array, as the
     * system's permission screen does.
     */
    private static final String EXTRA_PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String EXTRA_PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    /**
     * Index 0 is the bottom of the task and the last entry is the foreground; top() reads the last
     * entry.
     */
    private final List<Entry> stack = new ArrayList<>();
    /**
     * Keyed by class name, so a second start of the same service reuses its controller and only
     * gets another onStartCommand. The insertion order keeps close() destroying services in the
     * order they started.
     */
    private final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    /**
     * Identity set of dialogs already printed; a dialog leaves it when hidden, so showing it again
     * prints it again.
     */
    private final Set<Object> dialogsShowing = Collections.newSetFromMap(new IdentityHashMap<>());
    /**
     * The value is the playing state printed last; only a change from it produces a "sound:" line.
     */
    private final Map<MediaPlayer, Boolean> sounds = Collections.synchronizedMap(new IdentityHashMap<>()); // → playing
    /**
     * toastsSeen counts how far Robolectric's shown-toast list has been copied into this one.
     */
    private final List<String> toasts = new ArrayList<>();
    /**
     * Only a latest popup that differs from this one is printed, so a popup staying open is
     * reported once.
     */
    private PopupWindow popupSeen;
    private List<View> unnamedNow = new ArrayList<>();
    /**
     * toastsSeen starts at the count shown before start() so older toasts are not reported again;
     * startId numbers every onStartCommand across all services, starting at 1; screenNo numbers
     * the PNG files.
     */
    private int toastsSeen, startId, screenNo;

    public AppDriver(PrintStream out, File screensDir) {
        this.out = out;
        this.screensDir = screensDir;
    }

    // =====================================================================================
    // Start and follow
    // =====================================================================================

    /** Launches the app from its launcher activity, as the launcher would. */
    public AppDriver start() {
        app = RuntimeEnvironment.getApplication();
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // the device's clock shows the time of day
        // restart() writes this id again, so a test that sets its own ANDROID_ID has to do so
        // after each start or restart.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        // Reads Robolectric's private list by reflection and adds the directory only when the list
        // is empty, so a restart does not add a second one.
        if (((List<?>) ReflectionHelpers.getStaticField(ShadowEnvironment.class, "externalDirs")).isEmpty()) {
            ShadowEnvironment.addExternalDir("emulated/0"); // the device's shared storage
        }
        // "All files access" is off until the user turns it on in the system settings (the op's default mode)
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OP_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        // An app that reads its Wi-Fi address sees the loopback address, the same machine the stub
        // servers listen on.
        WifiInfo wifi = ShadowWifiInfo.newInstance(); // the device's Wi-Fi network is this machine (loopback)
        shadowOf(wifi).setInetAddress(InetAddress.getLoopbackAddress());
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(wifi);
        // Must happen before app code first touches Retrofit, because Platform settles its
        // executor once, when the class loads.
        retrofitOnMainThread();
        // the app's sound files play (an hour each, as Robolectric has no audio); their starts and stops are printed
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        // Every MediaPlayer created from now on is tracked as not playing; reportWindowsAndToasts
        // prints its later starts and stops.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.put(player, false));
        toastsSeen = shadowOf(app).getShownToasts().size();
        // Resolved from the manifest's launcher intent filter, as the home screen would resolve
        // it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) throw new IllegalStateException("the manifest names no launcher activity");
        // Neither flag clears the stack here; restart() empties it through close() before calling
        // start() again.
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // A request code of -1 means the first activity has no caller waiting for a result.
        launch(launch, -1);
        // Runs the first activity's posted work and follows anything it starts at once.
        follow();
        return this;
    }

    /**
     * On a device Retrofit hands its callbacks to the main thread; it decides so from java.vm.name
     * ("Dalvik") when its Platform class loads. Load it once with that name, as on the device.
     */
    private static void retrofitOnMainThread() {
        // Saved so that the finally block can put the host's value back whatever happens.
        String vm = System.getProperty("java.vm.name");
        try {
            System.setProperty("java.vm.name", "Dalvik");
            // Initializing the class runs its static setup while the property reads "Dalvik". Java
            // initializes a class only once per class loader, so after the first start this call
            // has no further effect.
            Class.forName("retrofit2.Platform", true, AppDriver.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            // Restored so that other code reading java.vm.name sees the host's value again.
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Ends the app: destroys every activity and service (as when its process is killed). */
    public void close() {
        // Destroys from the top down; destroy() pauses only the entry that was resumed, then stops
        // and destroys each.
        for (int i = stack.size() - 1; i >= 0; i--) destroy(stack.get(i));
        stack.clear();
        for (ServiceController<? extends Service> s : services.values()) {
            // A service that throws while being destroyed is reported, and the remaining services
            // are still destroyed.
            try { s.destroy(); } catch (RuntimeException e) { crash("destroying a service", e); }
        }
        services.clear();
        // Runs whatever the onDestroy calls posted to the main looper.
        idle();
    }

    /** Kills the app and launches it again from the launcher (shared preferences and files stay). */
    public AppDriver restart() {
        close();
        // Drops the starts Robolectric recorded during teardown so that start() does not launch
        // them into the new run.
        shadowOf(app).clearNextStartedActivities();
        shadowOf(app).clearStartedServices();
        return start();
    }

    private void idle() {
        // Runs every task already due on the main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs what is due on the main thread and follows what the app started, finished, showed. */
    private void follow() {
        // Each round can start or finish something that posts more work, so the loop repeats until
        // a round changes nothing, with 100 rounds as the upper bound.
        for (int round = 0; round < 100; round++) {
            idle();
            // The non-short-circuit | makes all three steps run in every round even when an
            // earlier one already reported a change.
            boolean changed = startServices() | startActivities() | finishActivities();
            // Runs in every round, including the quiet last one, so windows shown by the last
            // change are still printed.
            reportWindowsAndToasts();
            if (!changed) break;
        }
    }

    private boolean startActivities() {
        ShadowApplication sa = shadowOf(app);
        boolean any = false;
        ShadowActivity.IntentForResult next;
        // Drains every start recorded since the last round, in the order the app made them.
        while ((next = sa.getNextStartedActivityForResult()) != null) {
            sa.getNextStartedActivity(); // the same start, kept in a second list
            launch(next.intent, next.requestCode);
            any = true;
        }
        return any;
    }

    /**
     * Handles the two system screens first, then intents outside the app, then the task flags, and
     * only then pauses the caller, creates the new activity and stops the caller, in Android's
     * order.
     */
    private void launch(Intent intent, int requestCode) {
        ComponentName cn = intent.getComponent();
        // An implicit intent is resolved through the package manager; if nothing matches, cn stays
        // null and the intent is treated as outside the app.
        if (cn == null) {
            ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
            if (ri != null) cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
        }
        Entry top = top();
        // Grants every permission asked. A new int[] is all zeros, and PERMISSION_GRANTED is 0, so
        // asking for two permissions answers {0, 0}.
        if (REQUEST_PERMISSIONS.equals(intent.getAction())) {
            String[] asked = intent.getStringArrayExtra(EXTRA_PERMISSION_NAMES);
            if (asked == null) asked = new String[0];
            shadowOf(app).grantPermissions(asked);
            int[] granted = new int[asked.length];
            out.println("(system permission dialog: allowed " + String.join(", ", asked).replace("android.permission.", "") + ")");
            Intent answer = new Intent(REQUEST_PERMISSIONS).putExtra(EXTRA_PERMISSION_NAMES, asked).putExtra(EXTRA_PERMISSION_RESULTS, granted);
            // The answer goes to the activity on top with the request's own code and RESULT_OK; no
            // activity is pushed.
            if (top != null) deliverResult(top, intent, requestCode, Activity.RESULT_OK, answer);
            return;
        }
        // Only flips the package manager's install permission; no screen is shown, and a caller
        // that asked for a result gets RESULT_CANCELED with no data.
        if (Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES.equals(intent.getAction())) {
            // the system's "install unknown apps" screen, where the user turns the switch on
            shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
            out.println("(system settings: installs from this app allowed)");
            if (requestCode >= 0 && top != null) deliverResult(top, intent, requestCode, Activity.RESULT_CANCELED, null);
            return;
        }
        // Activities of other packages are never built; a caller that asked for a result gets
        // RESULT_CANCELED, as if the user had backed out of that screen.
        if (cn == null || !cn.getPackageName().equals(app.getPackageName())) {
            out.println("(the app asked the system for " + describe(intent) + ": not part of the app, not shown)");
            if (requestCode >= 0 && top != null) deliverResult(top, intent, requestCode, Activity.RESULT_CANCELED, null);
            return;
        }
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(cn.getClassName(), true, AppDriver.class.getClassLoader()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            out.println("(no activity class " + cn.getClassName() + ")");
            return;
        }
        // NEW_TASK together with CLEAR_TASK destroys the whole stack from the top, so the new
        // activity becomes the bottom entry with no caller.
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) destroy(stack.remove(i));
            top = null;
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            int at = -1;
            // The at < 0 condition stops the scan at the first match from the top.
            for (int i = stack.size() - 1; i >= 0 && at < 0; i--) if (stack.get(i).activity().getClass() == cls) at = i;
            if (at >= 0) {
                while (stack.size() > at + 1) destroy(stack.remove(stack.size() - 1));
                Entry same = stack.get(at);
                if ((flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                    out.println("→ " + cls.getSimpleName() + " (brought back, onNewIntent)");
                    try {
                        // The kept entry was stopped while covered, so resume() first restarts it
                        // and then resumes it.
                        same.controller.newIntent(intent);
                        resume(same);
                    } catch (RuntimeException e) {
                        crash("delivering a new intent to " + cls.getSimpleName(), e);
                    }
                    return;
                }
                destroy(stack.remove(at));
                // The entry under the destroyed instance becomes both the one paused below and the
                // caller of the new one.
                top = top();
            }
        }
        // A caller that is already paused or stopped is left alone; only a resumed one is paused
        // before the new activity is created.
        if (top != null && top.state.equals("resumed")) {
            try { top.controller.pause(); } catch (RuntimeException e) { crash("pausing " + name(top), e); }
            top.state = "paused";
        }
        out.println("→ " + cls.getSimpleName());
        // Built from a copy, so the activity's own changes to its intent do not alter the one
        // stored for results.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, new Intent(intent));
        // Pushed before setup() so that an activity which throws while starting is still on the
        // stack, and the error is printed instead of thrown.
        stack.add(new Entry(c, intent, top, requestCode));
        try {
            c.setup();
        } catch (RuntimeException e) {
            crash("starting " + cls.getSimpleName(), e);
        }
        // The caller is stopped only after the new activity is resumed, matching Android's order:
        // pause, then the new onCreate to onResume, then stop.
        if (top != null && top.state.equals("paused")) {
            try { top.controller.stop(); } catch (RuntimeException e) { crash("stopping " + name(top), e); }
            top.state = "stopped";
        }
    }

    /**
     * Scans from the top down, so several activities finishing in one round are each removed
     * without the indexes shifting under the loop.
     */
    private boolean finishActivities() {
        boolean any = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            if (!e.activity().isFinishing()) continue;
            // Read before the removal, because afterwards the entry below would count as the top.
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            ShadowActivity sa = shadowOf(e.activity());
            // The result is read before destroy(); an activity that never called setResult reports
            // Activity's default code, RESULT_CANCELED.
            int resultCode = sa.getResultCode();
            Intent data = sa.getResultIntent();
            out.println("← " + name(e) + " finished");
            destroy(e);
            // A caller that also finished, earlier in this scan or before, is no longer on the
            // stack and receives nothing.
            if (e.requestCode >= 0 && e.caller != null && stack.contains(e.caller)) {
                deliverResult(e.caller, e.intent, e.requestCode, resultCode, data);
            }
            // Only finishing the foreground resumes the entry below; an entry that finishes from
            // the middle of the stack just leaves it.
            if (wasTop) {
                Entry below = top();
                if (below != null) resume(below);
                else out.println("(the app has no activity left)");
            }
            any = true;
        }
        return any;
    }

    /**
     * receiveResult matches the request intent against the starts the shadow recorded; when it
     * throws, callOnActivityResult hands the result over with the request code directly.
     */
    private void deliverResult(Entry to, Intent request, int requestCode, int resultCode, Intent data) {
        try {
            shadowOf(to.activity()).receiveResult(request, resultCode, data);
        } catch (RuntimeException notRecorded) {
            shadowOf(to.activity()).callOnActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * A stopped entry goes through onRestart and onStart before onResume; a paused one only
     * resumes. Reporting top-resumed and window focus lets code that waits for focus run.
     */
    private void resume(Entry e) {
        try {
            if (e.state.equals("stopped")) e.controller.restart();
            if (!e.state.equals("resumed")) e.controller.resume().topActivityResumed(true).windowFocusChanged(true);
            e.state = "resumed";
            out.println("→ " + name(e) + " (resumed)");
        } catch (RuntimeException ex) {
            crash("resuming " + name(e), ex);
        }
    }

    /**
     * Calls only the lifecycle steps still due from the entry's state. The state becomes
     * "destroyed" even when a call threw, so the entry is never torn down twice.
     */
    private void destroy(Entry e) {
        try {
            if (e.state.equals("resumed")) e.controller.pause();
            if (!e.state.equals("stopped") && !e.state.equals("destroyed")) e.controller.stop();
            if (!e.state.equals("destroyed")) e.controller.destroy();
        } catch (RuntimeException ex) {
            crash("destroying " + name(e), ex);
        }
        e.state = "destroyed";
    }

    /**
     * Handles three sources in turn: new startService calls, stopService calls, and services that
     * called stopSelf.
     */
    private boolean startServices() {
        ShadowApplication sa = shadowOf(app);
        boolean any = false;
        Intent si;
        while ((si = sa.getNextStartedService()) != null) {
            any = true;
            ComponentName cn = si.getComponent();
            if (cn == null) {
                ResolveInfo ri = app.getPackageManager().resolveService(si, 0);
                if (ri != null) cn = new ComponentName(ri.serviceInfo.packageName, ri.serviceInfo.name);
            }
            if (cn == null || !cn.getPackageName().equals(app.getPackageName())) {
                out.println("(the app asked the system for service " + describe(si) + ": not part of the app)");
                continue;
            }
            try {
                // A service already running gets the new intent and another onStartCommand without
                // a second onCreate.
                ServiceController<? extends Service> sc = services.get(cn.getClassName());
                if (sc == null) {
                    Class<? extends Service> cls = Class.forName(cn.getClassName(), true, AppDriver.class.getClassLoader()).asSubclass(Service.class);
                    sc = Robolectric.buildService(cls, si);
                    services.put(cn.getClassName(), sc);
                    out.println("service started: " + cls.getSimpleName());
                    // onCreate runs before the first onStartCommand, as on a device.
                    sc.create();
                } else {
                    sc.withIntent(si);
                }
                // Flags 0; startId keeps counting across services, so the second start of any
                // service gets 2.
                sc.startCommand(0, ++startId);
            } catch (ClassNotFoundException e) {
                out.println("(no service class " + cn.getClassName() + ")");
            } catch (RuntimeException e) {
                crash("starting service " + cn.getShortClassName(), e);
            }
        }
        while ((si = sa.getNextStoppedService()) != null) {
            // Returns false for a service that was never started or is already stopped, so such a
            // stop is not counted as a change.
            if (si.getComponent() != null) any |= stopService(si.getComponent().getClassName());
        }
        // Iterates over a copy because stopService removes entries from the map.
        for (String name : new ArrayList<>(services.keySet())) {
            if (shadowOf(services.get(name).get()).isStoppedBySelf()) any |= stopService(name);
        }
        return any;
    }

    private boolean stopService(String className) {
        ServiceController<? extends Service> sc = services.remove(className);
        if (sc == null) return false;
        // Prints and destroys; onDestroy runs once, since the controller has left the map.
        out.println("service stopped: " + sc.get().getClass().getSimpleName());
        try { sc.destroy(); } catch (RuntimeException e) { crash("stopping service " + className, e); }
        return true;
    }

    private void reportWindowsAndToasts() {
        // Robolectric's list keeps dismissed dialogs too, so isShowing decides which ones count.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (!d.isShowing()) dialogsShowing.remove(d);
            else if (dialogsShowing.add(d)) out.println("dialog: " + String.join(" | ", texts(d.getWindow().getDecorView())));
        }
        synchronized (sounds) {
            for (Map.Entry<MediaPlayer, Boolean> e : sounds.entrySet()) {
                ShadowMediaPlayer player = shadowOf(e.getKey());
                // Only STARTED counts as playing; a paused player and a stopped one are both
                // printed as "stopped".
                boolean playing = player.getState() == ShadowMediaPlayer.State.STARTED;
                if (playing == e.getValue()) continue;
                e.setValue(playing);
                // A player made from a raw resource is named by its entry name; any other player
                // is named by its source URI.
                String name = player.getSourceResId() != 0 ? app.getResources().getResourceEntryName(player.getSourceResId()) : String.valueOf(player.getSourceUri());
                out.println("sound: " + (playing ? "started " : "stopped ") + name);
            }
            // Players that reached END have been released; dropping them keeps the map small, and
            // a new player for the same sound is tracked afresh.
            sounds.keySet().removeIf(p -> shadowOf(p).getState() == ShadowMediaPlayer.State.END); // released
        }
        // Only the latest popup is checked, so an earlier popup still open is not printed a second
        // time.
        PopupWindow p = shadowOf(app).getLatestPopupWindow();
        if (p != null && p != popupSeen && p.isShowing()) {
            popupSeen = p;
            out.println("popup: " + String.join(" | ", texts(p.getContentView())));
        }
        List<Toast> shown = shadowOf(app).getShownToasts();
        // Copies only toasts past toastsSeen, so each one is printed and recorded once.
        for (; toastsSeen < shown.size(); toastsSeen++) {
            String text = toastText(shown.get(toastsSeen));
            toasts.add(text);
            out.println("toast: " + text);
        }
    }

    /**
     * A toast with a custom view is read from all its visible TextViews, since such a view is not
     * attached to a window; a text toast is read from the shadow's private text field.
     */
    private static String toastText(Toast t) {
        View v = t.getView();
        if (v != null) return String.join(" ", texts(v, false));
        Object text = ReflectionHelpers.getField(shadowOf(t), "text");
        return String.valueOf(text);
    }

    /**
     * Prints frames up to the first one from the driver itself. App frames are always printed, and
     * other frames only while fewer than three have been printed: framework, framework, app,
     * framework prints the first three and skips the last.
     */
    private void crash(String doing, Throwable e) {
        out.println("app error while " + doing + ": " + e);
        int shown = 0;
        for (StackTraceElement s : e.getStackTrace()) {
            if (s.getClassName().startsWith("com.taldedex.pos.host.")) break;
            if (s.getClassName().startsWith("com.taldedex.") || shown < 3) {
                out.println("    at " + s);
                shown++;
            }
        }
        Throwable cause = e.getCause();
        // Only one level of cause is printed, without its stack.
        if (cause != null && cause != e) out.println("  caused by " + cause);
    }

    // =====================================================================================
    // What tests and the session can read
    // =====================================================================================

    /** The foreground activity, or null when the app has none. */
    public Activity activity() {
        Entry e = top();
        return e == null ? null : e.activity();
    }

    private Entry top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** Every toast the app showed since start, oldest first. */
    public List<String> toasts() {
        // A read-only view of the live list, so a reader that keeps it also sees later toasts.
        return Collections.unmodifiableList(toasts);
    }

    /** The dialog on top of the foreground activity, or null. */
    public Dialog dialog() {
        // Only a dialog whose decor view is the top window counts; a dialog covered by a popup
        // yields null.
        View top = topWindow();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow().getDecorView() == top) return d;
        }
        return null;
    }

    /** The shown view with this id name (R.id.<name>) in the window on top, else in the activity; or null. */
    public View view(String idName) {
        // Looks in the top window first and then in the activity, so a view under a dialog can
        // still be read; needOnTop is the stricter lookup used for input.
        View top = topWindow();
        View v = top == null ? null : findById(top, idName);
        if (v == null && activity() != null) v = findById(activity().getWindow().getDecorView(), idName);
        return v;
    }

    /** The text of the shown TextView with this id name. */
    public String text(String idName) {
        View v = need(idName);
        // Thrown as IllegalArgumentException so run() prints it as an error rather than as an app
        // crash.
        if (!(v instanceof TextView)) throw new IllegalArgumentException(idName + " is a " + v.getClass().getSimpleName() + ", not a text view");
        return ((TextView) v).getText().toString();
    }

    /** The root view of the window on top: a dialog or popup of the foreground activity, or its own window. */
    public View topWindow() {
        // Window roots are listed in the order they were added, so the last shown root that
        // belongs to this activity is the top one.
        Activity a = activity();
        if (a == null) return null;
        View decor = a.getWindow().getDecorView();
        View top = null;
        for (View root : roots()) {
            if (!root.isShown()) continue;
            // A dialog's context wraps the activity, so owner() unwraps it to tell this activity's
            // windows from others.
            if (root == decor || owner(root.getContext()) == a) top = root;
        }
        return top == null ? decor : top;
    }

    @SuppressWarnings("unchecked")
    private static List<View> roots() {
        // Reads WindowManagerGlobal's private list of root views and copies it, so windows added
        // or removed later do not change a list being iterated.
        Object views = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        return new ArrayList<>((List<View>) views);
    }

    private static Activity owner(Context c) {
        // Follows at most 20 wrappers. A chain that ends in a non-wrapper, such as the
        // application's base context, has no owning activity.
        for (int i = 0; c != null && i < 20; i++) {
            if (c instanceof Activity) return (Activity) c;
            if (!(c instanceof ContextWrapper)) return null;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    // =====================================================================================
    // Commands
    // =====================================================================================

    /** Runs one command line; prints errors; returns false for quit. */
    public boolean run(String line) {
        String cmd = line.trim();
        // Blank lines and lines starting with # are skipped without being echoed.
        if (cmd.isEmpty() || cmd.startsWith("#")) return true;
        out.println("> " + cmd);
        // The limit of 2 keeps the rest of the line, spaces included, as the argument.
        String[] w = cmd.split("\\s+", 2);
        String rest = w.length > 1 ? w[1].trim() : "";
        try {
            switch (w[0]) {
                case "screen": screen(); break;
                // A quoted target is matched by text only: click "Save" never takes a view whose
                // id name is Save, while click Save tries @N, then the id, then the text.
                case "click": click(unquote(rest), rest.startsWith("\"")); break;
                case "type": {
                    // The first word names the field and the rest is the text; with no text the
                    // field is cleared.
                    String[] a = rest.split("\\s+", 2);
                    type(a[0], a.length > 1 ? unquote(a[1]) : "");
                    break;
                }
                case "row": {
                    String[] a = rest.split("\\s+");
                    if (a.length < 2) throw new IllegalArgumentException("usage: row <listIdName> <position> [childIdName]");
                    // A bad number throws NumberFormatException, which is an
                    // IllegalArgumentException, so it prints "error:" rather than a crash; the
                    // same holds for wait.
                    row(a[0], Integer.parseInt(a[1]), a.length > 2 ? a[2] : null);
                    break;
                }
                case "back": back(); break;
                case "wait": waitSeconds(Double.parseDouble(rest)); break;
                case "quit": case "exit": return false;
                default:
                    out.println("commands: screen | click <idName, \"text\" or @N> | type <idName> <text> | "
                            + "row <listIdName> <position> [childIdName] | back | wait <seconds> | quit");
            }
        } catch (IllegalArgumentException e) {
            // IllegalArgumentException marks a mistake in the command and prints only its message;
            // any other RuntimeException is reported as an app error with frames.
            out.println("error: " + e.getMessage());
        } catch (RuntimeException e) {
            crash(w[0], e);
        }
        return true;
    }

    private static String unquote(String s) {
        s = s.trim();
        // Quotes are removed only when both ends carry one, so a lone quote stays part of the
        // text.
        if (s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"")) return s.substring(1, s.length() - 1);
        return s;
    }

    /** Prints the screen (see describe) and saves its picture; returns the PNG file. */
    public File screen() {
        // The listing is printed even when no activity is left; in that case no picture is taken
        // and null is returned.
        out.print(describe());
        if (activity() == null) return null;
        // Files are named by number and activity, for example 001-SplashScreenActivity.png;
        // screenNo grows only when a picture is attempted.
        File png = new File(screensDir, String.format(Locale.ROOT, "%03d-%s.png", ++screenNo,
                activity() == null ? "none" : activity().getClass().getSimpleName()));
        try {
            savePng(png);
            out.println("png: " + png.getPath());
        } catch (Exception e) {
            out.println("(no picture: " + e + ")");
        }
        return png;
    }

    /** Draws the foreground activity's window and, over it, its shown dialogs and popups, as the screen shows them. */
    private void savePng(File png) throws Exception {
        // Draws every shown root of this activity in window order, so a later dialog lands over
        // the activity and over earlier windows.
        Activity a = activity();
        View decor = a.getWindow().getDecorView();
        Point size = new Point();
        a.getWindowManager().getDefaultDisplay().getRealSize(size);
        // At least 1×1 pixel, since a bitmap cannot have zero width or height.
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, size.x), Math.max(1, size.y), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        for (View root : roots()) {
            if (!root.isShown() || (root != decor && owner(root.getContext()) != a)) continue;
            if (root.getLayoutParams() instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
                if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    // The dim is laid over everything drawn so far; a dimAmount of 0.6 gives black
                    // at alpha round(153.0) = 153.
                    canvas.drawColor(Color.argb(Math.round(255 * lp.dimAmount), 0, 0, 0));
                }
            }
            int[] at = new int[2];
            // Each window is placed at its screen position, so a centered dialog appears where it
            // shows.
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        // Creates the screens directory on the first picture.
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }

    /** The foreground activity and every shown view of the window on top, one per line. */
    public String describe() {
        // Runs due work first, so layouts and posts from the last command appear in the listing.
        idle();
        StringBuilder sb = new StringBuilder();
        Activity a = activity();
        if (a == null) return "(the app shows nothing)\n";
        View top = topWindow();
        Dialog d = dialog();
        sb.append("activity: ").append(a.getClass().getSimpleName());
        if (d != null) sb.append("  (on top: ").append(d.getClass().getSimpleName()).append(")");
        else if (top != a.getWindow().getDecorView()) sb.append("  (on top: popup window)");
        sb.append('\n');
        // Refreshes the @N handles shown in this listing; click builds the same list from the
        // current top window.
        unnamedNow = unnamed(top);
        listViews(top, 1, sb);
        return sb.toString();
    }

    /** Shown views that can be tapped but have no id, text or description: named @1, @2 ... in the listing. */
    private List<View> unnamed(View root) {
        // Keeps views with a click listener but no id name, text or content description, in tree
        // order; that order gives their @1, @2 numbers.
        List<View> all = new ArrayList<>();
        collectShown(root, all);
        all.removeIf(v -> !v.hasOnClickListeners() || idName(v) != null
                || (v instanceof TextView && ((TextView) v).getText().length() > 0)
                || (v.getContentDescription() != null && v.getContentDescription().length() > 0));
        return all;
    }

    /**
     * A view that describeView skips adds no line and no indent, so its children keep the parent's
     * depth.
     */
    private void listViews(View v, int depth, StringBuilder sb) {
        if (!v.isShown()) return;
        String line = describeView(v);
        int next = depth;
        if (line != null) {
            sb.append("  ".repeat(depth)).append(line).append('\n');
            next = depth + 1;
        }
        // Item views come fresh from the adapter and are never attached, so their texts are read
        // by visibility alone.
        if (v instanceof Spinner && ((Spinner) v).getAdapter() != null) {
            Spinner sp = (Spinner) v;
            for (int i = 0; i < sp.getAdapter().getCount(); i++) {
                sb.append("  ".repeat(next)).append("item ").append(i).append(":  ")
                        .append(String.join(" | ", texts(sp.getAdapter().getView(i, null, sp), false))).append('\n');
            }
        }
        // Lists are printed row by row through listRows and return here, so their children are not
        // listed twice.
        if (v instanceof RecyclerView || (v instanceof AdapterView && !(v instanceof Spinner))) {
            listRows(v, next, sb);
            return;
        }
        // A spinner's own children are skipped because its items were already listed from the
        // adapter.
        if (v instanceof ViewGroup && !(v instanceof Spinner)) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) listViews(g.getChildAt(i), next, sb);
        }
    }

    private String describeView(View v) {
        String id = idName(v);
        boolean plainGroup = v instanceof ViewGroup && !(v instanceof AdapterView) && !(v instanceof RecyclerView)
                && !v.hasOnClickListeners();
        boolean text = v instanceof TextView;
        if (plainGroup && (id == null || id.startsWith("android:") || id.equals("action_bar_root"))) return null;
        if (!text && id == null && !v.hasOnClickListeners() && !(v instanceof ImageView)) return null;
        CharSequence desc = v.getContentDescription();
        if (text && id == null && ((TextView) v).getText().length() == 0 && !v.hasOnClickListeners()) return null;
        StringBuilder s = new StringBuilder();
        // An unnamed view that is not among the current handles gets -1 and is shown as "-".
        int handle = id == null ? unnamedNow.indexOf(v) : -1;
        s.append(id != null ? id : handle >= 0 ? "@" + (handle + 1) : "-").append("  ").append(v.getClass().getSimpleName());
        if (text) {
            TextView t = (TextView) v;
            s.append("  \"").append(oneLine(t.getText())).append('"');
            // The hint is added only while the field is empty, as the screen would show it.
            if (t.getText().length() == 0 && t.getHint() != null) s.append("  hint \"").append(oneLine(t.getHint())).append('"');
        }
        if (!text && desc != null && desc.length() > 0) s.append("  desc \"").append(oneLine(desc)).append('"');
        if (!v.isEnabled()) s.append("  disabled");
        if (v instanceof Checkable) s.append(((Checkable) v).isChecked() ? "  checked" : "  unchecked");
        if (v instanceof Spinner) s.append("  selected ").append(((Spinner) v).getSelectedItemPosition());
        return s.toString();
    }

    private void listRows(View list, int depth, StringBuilder sb) {
        // The count comes from the adapter, while only attached children are listed, so a list can
        // read "12 rows" and show rows 0 to 5.
        int count = list instanceof RecyclerView
                ? (((RecyclerView) list).getAdapter() == null ? 0 : ((RecyclerView) list).getAdapter().getItemCount())
                : (((AdapterView<?>) list).getAdapter() == null ? 0 : ((AdapterView<?>) list).getAdapter().getCount());
        ViewGroup g = (ViewGroup) list;
        sb.append("  ".repeat(depth)).append(count).append(" rows").append('\n');
        for (int i = 0; i < g.getChildCount(); i++) {
            View row = g.getChildAt(i);
            int pos = list instanceof RecyclerView ? ((RecyclerView) list).getChildAdapterPosition(row)
                    : ((AdapterView<?>) list).getPositionForView(row);
            // Rows that are not shown, such as recycled or off-screen ones, are skipped.
            if (!row.isShown()) continue;
            sb.append("  ".repeat(depth)).append("row ").append(pos).append(":");
            rowItems(row, sb);
            sb.append('\n');
        }
    }

    /**
     * Flattens a row onto one line, recursing through every child: a row with an unnamed TextView
     * "Tea" and a text-less CheckBox with id pick reads  "Tea"  pick(unchecked).
     */
    private void rowItems(View v, StringBuilder sb) {
        if (!v.isShown()) return;
        String id = idName(v);
        boolean clickable = v.hasOnClickListeners();
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append("  ").append(id == null ? "" : id + "=").append('"').append(oneLine(((TextView) v).getText())).append('"');
            if (v instanceof Checkable) sb.append(((Checkable) v).isChecked() ? "(checked)" : "(unchecked)");
        } else if (id != null && (clickable || v instanceof Checkable)) {
            sb.append("  ").append(id).append(v instanceof Checkable ? (((Checkable) v).isChecked() ? "(checked)" : "(unchecked)") : "(button)");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) rowItems(g.getChildAt(i), sb);
        }
    }

    private static String oneLine(CharSequence s) {
        return s.toString().replace('\n', ' ');
    }

    /** Taps the shown view with this id name, or else the one showing this text. */
    public void click(String target) {
        // Same lookup as the command line without quotes: @N, then id name, then text.
        click(target, false);
    }

    private void click(String target, boolean textOnly) {
        View top = topWindow();
        if (top == null) throw new IllegalArgumentException("the app shows nothing");
        View v = null;
        // Only an exact @ followed by digits is a handle; @2 takes the second unnamed view,
        // counted from 1.
        if (!textOnly && target.matches("@\\d+")) {
            List<View> handles = unnamed(top);
            int n = Integer.parseInt(target.substring(1));
            // Handles out of range, @0 included, are reported instead of tapping anything.
            if (n < 1 || n > handles.size()) throw new IllegalArgumentException("no " + target + " on the screen (see screen)");
            v = handles.get(n - 1);
        }
        if (v == null && !textOnly) v = findById(top, target);
        if (v == null) v = findByText(top, target);
        if (v == null) throw new IllegalArgumentException("nothing shown named or reading \"" + target + "\"");
        tapOrClick(v);
    }

    /** Taps an EditText and types text into it (replacing what it held). */
    public void type(String idName, String text) {
        // Only the top window counts, so a field covered by a dialog cannot be typed into.
        View v = needOnTop(idName);
        if (!(v instanceof EditText)) throw new IllegalArgumentException(idName + " is a " + v.getClass().getSimpleName() + ", not a text field");
        if (!v.isEnabled()) throw new IllegalArgumentException(idName + " is disabled");
        // The tap comes first so the app sees the touch; setText then replaces the whole content
        // in one change, and the caret moves to the end.
        tap(v);
        v.requestFocus();
        EditText et = (EditText) v;
        et.setText(text);
        et.setSelection(et.getText().length());
        follow();
    }

    /** Taps row position of a RecyclerView / ListView (or picks it in a Spinner), or the child view of that row. */
    public void row(String listIdName, int position, String childIdName) {
        View list = needOnTop(listIdName);
        // A spinner is set by selection without a tap, and any child name is ignored.
        if (list instanceof Spinner) {
            ((Spinner) list).setSelection(position);
            follow();
            return;
        }
        View row;
        if (list instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) list;
            // Scrolling and then laying out at once binds the row now instead of on the next
            // frame, so its holder can be found.
            rv.scrollToPosition(position);
            layout(rv);
            RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(position);
            if (vh == null) throw new IllegalArgumentException(listIdName + " has no row " + position);
            row = vh.itemView;
        } else if (list instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) list;
            // Positions past the adapter's count are reported rather than looked up.
            if (av.getAdapter() == null || position >= av.getAdapter().getCount()) throw new IllegalArgumentException(listIdName + " has no row " + position);
            if (av instanceof ListView) ((ListView) av).setSelection(position);
            layout(av);
            // Children are counted from the first visible position: with row 3 first shown,
            // position 5 is child 2.
            row = av.getChildAt(position - av.getFirstVisiblePosition());
            if (row == null) throw new IllegalArgumentException(listIdName + " shows no row " + position);
            // Without a child name, the ListView row gets the tap and then the item click.
            if (childIdName == null) {
                tap(row);
                av.performItemClick(row, position, av.getAdapter().getItemId(position));
                follow();
                return;
            }
        } else {
            throw new IllegalArgumentException(listIdName + " is a " + list.getClass().getSimpleName() + ", not a list");
        }
        View target = row;
        if (childIdName != null) {
            target = findById(row, childIdName);
            if (target == null) throw new IllegalArgumentException("row " + position + " of " + listIdName + " shows no " + childIdName);
        }
        // Rows of a RecyclerView, and named children of any row, go through tapOrClick.
        tapOrClick(target);
    }

    /** The device's back button: closes the popup or dialog on top, else goes back in the activity. */
    public void back() {
        // Closes a dialog first, then a popup whose content is the top window, and otherwise
        // presses back in the activity; follow() then picks up a finish.
        Activity a = activity();
        if (a == null) throw new IllegalArgumentException("the app shows nothing");
        View top = topWindow();
        Dialog d = dialog();
        PopupWindow p = shadowOf(app).getLatestPopupWindow();
        if (d != null) d.onBackPressed();
        else if (p != null && p.isShowing() && p.getContentView() != null && p.getContentView().getRootView() == top) p.dismiss();
        else a.onBackPressed();
        follow();
    }

    /** Lets the given time pass: the app's clocks and main thread run, and background work really happens. */
    public void waitSeconds(double seconds) {
        // Each step sleeps 100 ms of real time, so background threads make progress, then moves
        // the main looper 100 ms ahead. 0.25 s gives round(2.5) = 3 steps, and anything under 0.05
        // s still gives one.
        long steps = Math.max(1, Math.round(seconds * 10));
        for (long i = 0; i < steps; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set and skips the remaining steps.
                Thread.currentThread().interrupt();
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Draws a frame every step, so drawing-driven animations advance with the clock.
            drawFrame();
            follow();
        }
    }

    /** A device draws its window every frame; animations run from drawing (a drawer sliding open) advance there. */
    private void drawFrame() {
        // Reuses one bitmap while the window keeps its size; only the drawing matters, and its
        // pixels are never read.
        Activity a = activity();
        if (a == null) return;
        View decor = a.getWindow().getDecorView();
        // A window not yet laid out is skipped, since a bitmap cannot be zero-sized.
        if (decor.getWidth() <= 0 || decor.getHeight() <= 0) return;
        if (frame == null || frame.getWidth() != decor.getWidth() || frame.getHeight() != decor.getHeight()) {
            frame = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        }
        decor.draw(new Canvas(frame));
    }

    /**
     * The bitmap drawFrame reuses between steps.
     */
    private Bitmap frame;

    /** Waits (as waitSeconds, in steps) until the foreground activity is of this class; false after maxSeconds. */
    public boolean waitFor(Class<? extends Activity> cls, double maxSeconds) {
        // Compares the exact class, so a subclass of cls does not count.
        return waitUntil(() -> activity() != null && activity().getClass() == cls, maxSeconds);
    }

    /** Waits (as waitSeconds, in steps of 0.1 s) until the condition holds; false after maxSeconds. */
    public boolean waitUntil(BooleanSupplier condition, double maxSeconds) {
        // Checks the condition before each 0.1 s step and once more at the end, so a condition
        // that turns true during the last step still returns true.
        for (double t = 0; t < maxSeconds; t += 0.1) {
            if (condition.getAsBoolean()) return true;
            waitSeconds(0.1);
        }
        return condition.getAsBoolean();
    }

    // =====================================================================================
    // Views
    // =====================================================================================

    /** The shown view with this id name in the window on top (a person cannot reach what a dialog covers). */
    private View needOnTop(String idName) {
        // Unlike view(), ignores what lies under the top window, as a finger could not reach it.
        View top = topWindow();
        View v = top == null ? null : findById(top, idName);
        if (v == null) throw new IllegalArgumentException("no view " + idName + " is shown on top");
        return v;
    }

    private View need(String idName) {
        View v = view(idName);
        if (v == null) throw new IllegalArgumentException("no view " + idName + " is shown");
        return v;
    }

    /**
     * A view without an id, or with a generated id that has no resource entry (the lookup throws),
     * counts as unnamed.
     */
    private String idName(View v) {
        int id = v.getId();
        if (id == View.NO_ID || id <= 0) return null;
        try {
            String pkg = v.getResources().getResourcePackageName(id);
            String name = v.getResources().getResourceEntryName(id);
            // Framework ids get an "android:" prefix, which keeps them apart from app ids that
            // share the same entry name.
            return pkg.equals("android") ? "android:" + name : name;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Depth-first over shown views only; the first match wins. "android:" ids match their bare
     * name too, so button1 finds a dialog's positive button.
     */
    private View findById(View v, String idName) {
        if (!v.isShown()) return null;
        String id = idName(v);
        if (id != null && (id.equals(idName) || id.equals("android:" + idName))) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findById(g.getChildAt(i), idName);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * The shown view reading text, or described by it (content description), exactly, else ignoring case;
     * one that can be tapped comes first.
     */
    private View findByText(View root, String text) {
        // The first pass compares trimmed text exactly and the second ignores case. Within a pass
        // the first tappable match returns at once; otherwise the first match found is kept, and a
        // later pass runs only when the earlier one found nothing. An empty TextView is matched by
        // its content description.
        List<View> all = new ArrayList<>();
        collectShown(root, all);
        View found = null;
        for (int pass = 0; pass < 2 && found == null; pass++) {
            for (View t : all) {
                CharSequence cs = t instanceof TextView && ((TextView) t).getText().length() > 0
                        ? ((TextView) t).getText() : t.getContentDescription();
                if (cs == null) continue;
                String s = cs.toString().trim();
                if (!(pass == 0 ? s.equals(text) : s.equalsIgnoreCase(text))) continue;
                if (tappable(t)) return t;
                if (found == null) found = t;
            }
        }
        return found;
    }

    /**
     * Pre-order over shown views, so parents come before their children.
     */
    private static void collectShown(View v, List<View> into) {
        if (!v.isShown()) return;
        into.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectShown(g.getChildAt(i), into);
        }
    }

    /**
     * A view is tappable when it or an ancestor is clickable, or when it or an ancestor is a
     * direct child of an AdapterView, that is, a list row.
     */
    private static boolean tappable(View v) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.isClickable() || p.getParent() instanceof AdapterView) return true;
        }
        return false;
    }

    private static void collectTextViews(View v, List<TextView> into) {
        collectTextViews(v, into, true);
    }

    private static void collectTextViews(View v, List<TextView> into, boolean shownOnly) {
        // isShown needs the view attached with every parent visible; detached views, such as toast
        // views and spinner items, are checked by their own visibility only.
        if (shownOnly ? !v.isShown() : v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) into.add((TextView) v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectTextViews(g.getChildAt(i), into, shownOnly);
        }
    }

    /** Texts of the shown TextViews under v (EditText hints when empty), in order. */
    private static List<String> texts(View v) {
        return texts(v, true);
    }

    /**
     * Empty EditTexts are listed by their hint in brackets; other empty TextViews are left out.
     */
    private static List<String> texts(View v, boolean shownOnly) {
        List<TextView> all = new ArrayList<>();
        collectTextViews(v, all, shownOnly);
        List<String> out = new ArrayList<>();
        for (TextView t : all) {
            if (t.getText().length() > 0) out.add(oneLine(t.getText()));
            else if (t instanceof EditText && t.getHint() != null) out.add("[" + oneLine(t.getHint()) + "]");
        }
        return out;
    }

    /**
     * Measures at the current size and lays out at the current bounds, so layout requested by
     * scrolling or selection is applied at once.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
    }

    /**
     * Taps v where it shows, as a finger would: the touch goes to whatever is there (a row's clickable
     * layout, the button itself). A ListView row's tap ends in the list's item click. If the tap reaches
     * nothing (v not on screen), v or its nearest clickable parent is clicked directly.
     */
    private void tapOrClick(View v) {
        // A disabled view is reported, since a finger's tap would do nothing.
        if (!v.isEnabled()) throw new IllegalArgumentException(describeShort(v) + " is disabled");
        // The climb stops at the child of an AdapterView when there is one, else at the window's
        // root view.
        View row = v;
        while (row.getParent() instanceof View && !(row.getParent() instanceof AdapterView)) row = (View) row.getParent();
        // A non-clickable view in a ListView row is tapped while the item listener is temporarily
        // wrapped; if the tap does not reach the item click, performItemClick makes it. The
        // original listener is put back right after the tap. RecyclerView is not an AdapterView,
        // so its rows take the general path.
        if (row.getParent() instanceof AdapterView && !(row.getParent() instanceof Spinner) && !v.isClickable()) {
            AdapterView<?> list = (AdapterView<?>) row.getParent();
            AdapterView.OnItemClickListener listener = list.getOnItemClickListener();
            boolean[] clicked = {false};
            list.setOnItemClickListener((p, view, pos, id) -> {
                clicked[0] = true;
                if (listener != null) listener.onItemClick(p, view, pos, id);
            });
            tap(v);
            list.setOnItemClickListener(listener);
            int pos = list.getPositionForView(row);
            if (!clicked[0] && pos >= 0) list.performItemClick(row, pos, list.getAdapter().getItemId(pos));
            follow();
            return;
        }
        // When the tap clicks nothing, the nearest clickable ancestor is clicked directly, or the
        // top view when none is clickable.
        if (!tap(v)) {
            View target = v;
            while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
            target.performClick();
        }
        follow();
    }

    private String describeShort(View v) {
        String id = idName(v);
        return id != null ? id : v instanceof TextView ? "\"" + ((TextView) v).getText() + "\"" : v.getClass().getSimpleName();
    }

    /** A finger's tap in the middle of what shows of v, through the window; false if it clicked nothing. */
    private boolean tap(View v) {
        // Runs due work first so the view's position reflects the latest layout. A view not
        // visible is asked to scroll into view and then checked again.
        idle();
        Rect r = new Rect();
        if (!v.getGlobalVisibleRect(r)) {
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            idle();
            if (!v.getGlobalVisibleRect(r)) return false;
        }
        int[] window = new int[2];
        v.getRootView().getLocationOnScreen(window);
        // Screen coordinates are the window's offset plus the middle of the visible part: a
        // visible rect (100,200)-(300,260) in a window at (40,500) gives (240, 730).
        float x = window[0] + r.exactCenterX(), y = window[1] + r.exactCenterY();
        List<View> clickable = new ArrayList<>();
        collectShown(v.getRootView(), clickable);
        // Only clickable shown views in the tapped window get a watching delegate.
        clickable.removeIf(c -> !c.isClickable());
        boolean[] clicked = {false};
        Map<View, View.AccessibilityDelegate> before = new IdentityHashMap<>();
        for (View c : clickable) {
            View.AccessibilityDelegate d = c.getAccessibilityDelegate();
            before.put(c, d);
            // performClick sends TYPE_VIEW_CLICKED through the delegate, which marks the tap as
            // having clicked something; the event still reaches the view's own delegate or the
            // default one.
            c.setAccessibilityDelegate(new View.AccessibilityDelegate() { // notes the click the tap makes
                @Override
                public void sendAccessibilityEvent(View host, int eventType) {
                    if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) clicked[0] = true;
                    if (d != null) d.sendAccessibilityEvent(host, eventType);
                    else super.sendAccessibilityEvent(host, eventType);
                }
            });
        }
        // Down and up share one down time and one point, 50 ms apart, which a view takes as a tap
        // rather than a long press or a drag.
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        down.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        ShadowUiAutomation.injectInputEvent(down);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        up.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        ShadowUiAutomation.injectInputEvent(up);
        idle();
        // Puts back each view's earlier delegate, null included, so the app's own accessibility
        // handling is left as it was.
        before.forEach(View::setAccessibilityDelegate);
        return clicked[0];
    }

    /**
     * Action, data and component in that order, with absent parts left out.
     */
    private static String describe(Intent i) {
        StringBuilder s = new StringBuilder();
        if (i.getAction() != null) s.append(i.getAction());
        if (i.getData() != null) s.append(' ').append(i.getData());
        if (i.getComponent() != null) s.append(' ').append(i.getComponent().flattenToShortString());
        return s.toString().trim();
    }

    private static String name(Entry e) {
        return e.activity().getClass().getSimpleName();
    }
}
