package com.torvelix.live.host;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.StrictMode;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.service.notification.StatusBarNotification;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.torvelix.live.module.start.activies.LauncherActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's part, under Robolectric: starts the app from LauncherActivity as the launcher does,
 * keeps its activities as Android's task does (each covered one paused and stopped, resumed when
 * uncovered, launch modes and task flags followed, results handed back), plays Android's
 * permission dialog and the other apps a request goes to (camera, gallery, chooser, crop), the home
 * screen with the status-bar notices, runs the services the app starts, lets the main looper and the
 * network work run, lends its microphone to the app's recorders, and reads and works the screen
 * (taps, typing, finger drags and holds). It holds no app logic.
 */
public class Device {
    static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    static final String PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";
    static final String CROP = "com.android.camera.action.CROP";

    /** One activity of the app's task: the intent that started it, and whether it waits to hand back a result. */
    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final boolean forResult;
        boolean paused, stopped;

        Entry(ActivityController<? extends Activity> controller, Intent intent, boolean forResult) {
            this.controller = controller;
            this.intent = intent;
            this.forResult = forResult;
        }
    }

    /** A request to Android's permission dialog or to another app, waiting for the user's answer. */
    private static class Request {
        final Entry from;
        final Intent intent;
        /** What the other app is asked to do: the intent itself, or the one a chooser wraps. */
        final Intent app;

        Request(Entry from, Intent intent) {
            this.from = from;
            this.intent = intent;
            Intent wrapped = Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : null;
            this.app = wrapped != null ? wrapped : intent;
        }

        boolean permission() {
            return REQUEST_PERMISSIONS.equals(intent.getAction());
        }
    }

    /** Thrown where the app ends its process (System.exit on the app's thread): the host goes on. */
    static class ProcessEnd extends SecurityException {
    }

    private static Thread appThread;
    private final List<Entry> stack = new ArrayList<>();
    private final List<Request> asked = new ArrayList<>();
    /** The app's started services, one instance each as Android keeps them, until stopped. */
    private final Map<ComponentName, Service> services = new HashMap<>();
    private int startId;
    /** The intents for other apps that the device only printed, oldest first. */
    public final List<Intent> otherApps = new ArrayList<>();
    /** The app is in the background: the home screen shows. */
    private boolean atHome;
    /** Toasts shown since the screen was last read. */
    public final List<String> toasts = new ArrayList<>();
    private int toastsSeen;

    /**
     * Starts the app the way Android does: LauncherActivity, created, started and resumed. A start
     * after one ends the app's activities first, as a new process of the app would begin.
     */
    public void start() {
        // Binding a service creates it and hands back its onBind binder, as Android does.
        System.setProperty("robolectric.bindRealServices", "true");
        // The device's shared storage is mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        // Android 7.0+ stops an app that targets it from handing another app a file Uri.
        if (RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N) {
            StrictMode.enableDeathOnFileUriExposure();
        }
        catchExit();
        if (!stack.isEmpty()) processEnded();
        launchApp();
    }

    /**
     * Follows one command: screen | tap ID|TEXT | type ID TEXT | item ID N | swipe ID up|down|left|right |
     * hold ID MS | back | wait [MS] | allow | deny | answer PATH | launch [ACTIVITY] | home | notice N.
     * Returns false when it can't.
     */
    public boolean follow(String line) throws InterruptedException {
        String[] w = line.split(" ", 3);
        Request request = request();
        try {
            switch (w[0]) {
                case "screen":
                    return true;
                case "wait":
                    settle(w.length > 1 ? Integer.parseInt(w[1]) : 1000);
                    return true;
                case "allow":
                case "deny":
                    if (request == null || !request.permission()) return false;
                    answerPermissions(request, w[0].equals("allow"));
                    break;
                case "answer":
                    if (request == null || request.permission() || w.length < 2) return false;
                    answer(request, new File(line.substring(7).trim()).getAbsoluteFile());
                    break;
                case "back":
                    if (request != null && request.permission()) {
                        answerPermissions(request, false);
                    } else if (request != null) {
                        handBack(request, Activity.RESULT_CANCELED, null);
                    } else if (dialog() != null) {
                        pressBack(dialog());
                    } else if (top() != null) {
                        pressBack(top());
                    } else {
                        return false;
                    }
                    break;
                case "launch":
                    if (w.length == 1) launchApp();
                    else if (!launchDeclared(w[1])) return false;
                    break;
                case "home":
                    if (top() == null) return false;
                    last().controller.userLeaving();
                    cover(last(), true);
                    atHome = true;
                    foreground(false);
                    break;
                case "notice": {
                    StatusBarNotification[] shown = notices().getActiveNotifications();
                    int n = w.length > 1 ? Integer.parseInt(w[1]) : -1;
                    if (n < 0 || n >= shown.length || shown[n].getNotification().contentIntent == null) return false;
                    Notification notice = shown[n].getNotification();
                    try {
                        notice.contentIntent.send();
                    } catch (PendingIntent.CanceledException e) {
                        return false;
                    }
                    if ((notice.flags & Notification.FLAG_AUTO_CANCEL) != 0) notices().cancel(shown[n].getTag(), shown[n].getId());
                    break;
                }
                default:
                    if (top() == null || !work(w, line)) return false;
            }
        } catch (ProcessEnd e) {
            processEnded();
        }
        settle(600);
        return true;
    }

    /** The newest request over the screen: one the activity on top made. */
    private Request request() {
        for (int i = asked.size() - 1; i >= 0; i--) {
            if (asked.get(i).from == last() && top() != null) return asked.get(i);
        }
        return null;
    }

    /** tap, type, item, swipe, hold: the screen's own views (a request over them doesn't keep them from the user). */
    private boolean work(String[] w, String line) throws InterruptedException {
        switch (w[0]) {
            case "tap": {
                View v = find(line.substring(4).trim());
                if (v == null) return false;
                RecyclerView list = listOf(v);
                if (list != null) touch(list, v);
                else if (!v.performClick() && v.getParent() instanceof View) ((View) v.getParent()).performClick();
                return true;
            }
            case "type": {
                View v = w.length == 3 ? find(w[1]) : null;
                if (!(v instanceof TextView)) return false;
                // The field is cleared, then the text goes in at the cursor, as a keyboard types it.
                ((TextView) v).setText("");
                ((TextView) v).append(w[2]);
                return true;
            }
            case "item": {
                View v = w.length == 3 ? find(w[1]) : null;
                int n = w.length == 3 ? Integer.parseInt(w[2]) : -1;
                ViewPager pager = v instanceof ViewGroup ? pagerIn((ViewGroup) v) : null;
                if (pager != null) {
                    pager.setCurrentItem(n, false);
                } else if (v instanceof RecyclerView) {
                    ((RecyclerView) v).scrollToPosition(n); // the user scrolls the row into view first
                    settle(100);
                    RecyclerView.ViewHolder holder = ((RecyclerView) v).findViewHolderForAdapterPosition(n);
                    if (holder == null) return false;
                    touch((RecyclerView) v, holder.itemView);
                } else if (v instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) v;
                    View child = list.getChildAt(n - list.getFirstVisiblePosition());
                    list.performItemClick(child, n, list.getItemIdAtPosition(n));
                } else {
                    return false;
                }
                return true;
            }
            case "swipe": {
                int at = line.lastIndexOf(' ');
                View v = at > 5 ? find(line.substring(6, at).trim()) : null;
                return v != null && swipe(v, line.substring(at + 1));
            }
            case "hold": {
                int at = line.lastIndexOf(' ');
                View v = at > 4 ? find(line.substring(5, at).trim()) : null;
                return v != null && hold(v, Integer.parseInt(line.substring(at + 1)));
            }
            default:
                return false;
        }
    }

    /**
     * A finger swiped across the view's shown bounds that way (from a tenth in to a tenth short of
     * the other side, a move each frame of 16 ms), played through the window the view is in, the
     * main looper running between the events.
     */
    private boolean swipe(View v, String way) {
        int dx = way.equals("left") ? -1 : way.equals("right") ? 1 : 0, dy = way.equals("up") ? -1 : way.equals("down") ? 1 : 0;
        Rect shown = new Rect();
        if (dx == dy || !v.getGlobalVisibleRect(shown)) return false;
        final int steps = 10;
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= steps + 1; i++) {
            float f = Math.min(i, steps) * 2f / steps - 1; // -1 at the start, 1 at the end
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i <= steps ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            finger(v, down, action, shown.exactCenterX() + f * dx * shown.width() * 0.4f, shown.exactCenterY() + f * dy * shown.height() * 0.4f);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            frame();
        }
        return true;
    }

    /**
     * A finger held on the view's centre for ms of the app's clock (its timers, network work and
     * what it starts run meanwhile, as in wait), then lifted, played through the window the view is in.
     */
    private boolean hold(View v, int ms) throws InterruptedException {
        Rect shown = new Rect();
        if (!v.getGlobalVisibleRect(shown)) return false;
        long down = SystemClock.uptimeMillis();
        finger(v, down, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY());
        while (SystemClock.uptimeMillis() - down < ms) settle(100);
        finger(v, down, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY());
        return true;
    }

    /** A finger's event at x, y of the view's window, sent through that window (the open dialog's, the activity's, a pop-up's). */
    private void finger(View v, long down, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        View root = v.getRootView();
        Dialog d = dialog();
        if (d != null && root == d.getWindow().getDecorView()) d.dispatchTouchEvent(e);
        else if (top() != null && root == top().getWindow().getDecorView()) top().dispatchTouchEvent(e);
        else root.dispatchTouchEvent(e); // a pop-up's window, or one the finger stays on while covered
        e.recycle();
    }

    /**
     * A frame of the display. Views aren't drawn here, so the part of drawing that moves things
     * on is played: each shown view scrolling by itself (a pager settling on its page) goes on.
     */
    private void frame() {
        if (top() == null) return;
        frame(top().getWindow().getDecorView());
        if (dialog() != null) frame(dialog().getWindow().getDecorView());
        if (popup() != null) frame(popup().getContentView().getRootView());
    }

    private static void frame(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        v.computeScroll();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) frame(((ViewGroup) v).getChildAt(i));
    }

    /** Lets the main looper and the network work run for about ms, launching what the app starts. */
    public void settle(int ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                frame();
                runServices();
                if (ShadowToast.shownToastCount() > toastsSeen) {
                    List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
                    for (Toast toast : shown.subList(toastsSeen, shown.size())) toasts.add(ReflectionHelpers.getField(Shadow.extract(toast), "text"));
                    toastsSeen = shown.size();
                }
                launchStarted();
                dropFinished();
            } catch (ProcessEnd e) {
                processEnded();
            }
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
    }

    /** The activity on the screen; none while the home screen shows. */
    public Activity top() {
        return atHome || stack.isEmpty() ? null : last().controller.get();
    }

    private Entry last() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** An open pop-up window (a menu over the screen), or null. */
    public PopupWindow popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() && onTop(p.getContentView().getContext()) ? p : null;
    }

    /** The newest open dialog of the screen on top (a covered screen's dialogs stay under it). */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && onTop(shown.get(i).getContext())) return shown.get(i);
        }
        return null;
    }

    /** A window of that context shows: the activity it belongs to is on top (one of no activity shows over any). */
    private boolean onTop(Context c) {
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        return top() != null && (!(c instanceof Activity) || c == top());
    }

    /** The shown view with that id name or text, in the open dialog or pop-up first. */
    public View find(String key) {
        Dialog d = dialog();
        View found = d != null ? find(d.getWindow().getDecorView(), key) : null;
        if (found == null && popup() != null) found = find(popup().getContentView(), key);
        return found != null || top() == null ? found : find(top().getWindow().getDecorView(), key);
    }

    /**
     * The screen: the top activity, its shown fragments, each visible view, an open dialog, a
     * permission request or another app waiting for an answer, new toasts; or the home screen with
     * the status-bar notices.
     */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity top = top();
        if (top == null) {
            out.append("== (home screen)\n");
            StatusBarNotification[] shown = notices().getActiveNotifications();
            for (int i = 0; i < shown.length; i++) {
                Notification n = shown[i].getNotification();
                out.append("   notice ").append(i).append(": ").append(text(n.extras.getCharSequence(Notification.EXTRA_TITLE)))
                        .append(" | ").append(text(n.extras.getCharSequence(Notification.EXTRA_TEXT)))
                        .append(n.tickerText == null ? "" : " | " + n.tickerText).append('\n');
            }
        } else {
            out.append("== ").append(top.getClass().getSimpleName()).append('\n');
            if (top instanceof FragmentActivity) {
                for (Fragment f : ((FragmentActivity) top).getSupportFragmentManager().getFragments()) {
                    if (f.isVisible()) out.append("   fragment ").append(f.getClass().getSimpleName()).append('\n');
                }
            }
            print(out, top.getWindow().getDecorView(), "   ");
            Dialog d = dialog();
            if (d != null) {
                out.append("   -- dialog\n");
                print(out, d.getWindow().getDecorView(), "   ");
            }
            if (popup() != null) {
                out.append("   -- pop-up\n");
                print(out, popup().getContentView(), "   ");
            }
        }
        if (request() != null) out.append("   -- ").append(describe(request())).append('\n');
        for (String toast : toasts) out.append("   toast: ").append(toast).append('\n');
        toasts.clear();
        return out.toString();
    }

    private static String text(CharSequence s) {
        return s == null ? "" : s.toString();
    }

    private String describe(Request r) {
        if (r.permission()) {
            return "permission request (allow | deny): " + String.join(", ", r.intent.getStringArrayExtra(PERMISSION_NAMES));
        }
        String action = r.app.getAction();
        String app = MediaStore.ACTION_IMAGE_CAPTURE.equals(action) ? "camera" : CROP.equals(action) ? "crop" : "gallery";
        Uri output = r.app.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        return "other app (answer PATH | back): " + app + " " + action
                + (r.app.getData() == null ? "" : " " + r.app.getData()) + (r.app.getType() == null ? "" : " " + r.app.getType())
                + (output == null ? "" : ", writes " + output)
                + (r.app == r.intent ? "" : ", through the chooser \"" + text(r.intent.getCharSequenceExtra(Intent.EXTRA_TITLE)) + "\"");
    }

    /** Starts the app as its launcher icon does: brings its task back, or starts LauncherActivity. */
    private void launchApp() {
        if (!stack.isEmpty()) {
            atHome = false;
            foreground(true);
            uncover(last());
            return;
        }
        launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), LauncherActivity.class), false);
    }

    /** Starts a declared activity by its class name (full, or the simple name), as `am start` does. */
    private boolean launchDeclared(String name) {
        Context app = RuntimeEnvironment.getApplication();
        try {
            for (ActivityInfo a : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
                if (a.name.equals(name) || a.name.endsWith("." + name)) {
                    launch(new Intent().setClassName(app.getPackageName(), a.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), false);
                    return true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return false;
    }

    /** Puts an app activity on the task as Android does, following its launch mode and the task flags. */
    private void launch(Intent intent, boolean forResult) {
        dropFinished(); // an activity that finished before this start is gone by then
        Context app = RuntimeEnvironment.getApplication();
        Class<? extends Activity> cls;
        int mode;
        try {
            cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            mode = app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            System.out.println("error: no activity " + intent.getComponent().getClassName());
            return;
        }
        int flags = intent.getFlags();
        boolean singleTop = mode == ActivityInfo.LAUNCH_SINGLE_TOP || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
            while (!stack.isEmpty()) end(stack.size() - 1);
        } else if (mode == ActivityInfo.LAUNCH_SINGLE_TASK || (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            int at = stack.size() - 1;
            while (at >= 0 && stack.get(at).controller.get().getClass() != cls) at--;
            if (at >= 0) {
                while (stack.size() - 1 > at) end(stack.size() - 1);
                if (mode == ActivityInfo.LAUNCH_SINGLE_TASK || singleTop) {
                    bringBack(last(), intent);
                    return;
                }
                end(at);
            }
        } else if (singleTop && !stack.isEmpty() && last().controller.get().getClass() == cls) {
            bringBack(last(), intent);
            return;
        }
        Entry below = last();
        if (below != null) cover(below, false);
        stack.add(new Entry(Robolectric.buildActivity(cls, intent).setup(), intent, forResult));
        if (below != null) cover(below, true);
        atHome = false;
        foreground(true);
    }

    /** An activity already on the task gets the new intent and comes to the front. */
    private void bringBack(Entry e, Intent intent) {
        cover(e, false);
        e.controller.newIntent(intent);
        atHome = false;
        foreground(true);
        uncover(e);
    }

    private void cover(Entry e, boolean stop) {
        if (!e.paused) e.controller.pause();
        e.paused = true;
        if (stop && !e.stopped) e.controller.stop();
        e.stopped |= stop;
    }

    private void uncover(Entry e) {
        if (e.stopped) e.controller.restart();
        if (e.paused) e.controller.resume();
        e.paused = e.stopped = false;
    }

    /** Ends the activity at i as finishing does. */
    private void end(int i) {
        Entry e = stack.remove(i);
        e.controller.get().finish();
        cover(e, true);
        e.controller.destroy();
    }

    /** The process ended: its activities and requests go; what it stored stays for the next launch. */
    private void processEnded() {
        System.out.println("(the app's process ended)");
        asked.clear();
        services.clear();
        while (!stack.isEmpty()) end(stack.size() - 1);
        foreground(false);
    }

    /** The activities the app started: its own join the task, a request to another app waits for the user. */
    private void launchStarted() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            Entry from = last();
            int request = -1;
            if (from != null) {
                ShadowActivity.IntentForResult sent;
                do {
                    sent = shadowOf(from.controller.get()).getNextStartedActivityForResult();
                } while (sent != null && sent.intent != next);
                request = sent == null ? -1 : sent.requestCode;
            }
            if (next.getComponent() != null) {
                launch(next, request >= 0);
            } else if (request >= 0 && from != null && waitsForAnswer(next)) {
                Request r = new Request(from, next);
                if (!r.permission()) cover(from, true);
                asked.add(r);
            } else {
                otherApps.add(next);
                System.out.println("(intent for another app: " + next.getAction() + " " + next.getData() + ")");
            }
        }
    }

    /**
     * The services the app started run as Android runs them: created once (the same instance a
     * binding already made), each start handed to onStartCommand; stopService or stopSelf stops
     * one, destroyed unless a binding still holds it.
     */
    private void runServices() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            ComponentName c = i.getComponent();
            if (c == null || !c.getPackageName().equals(app.getPackageName())) continue;
            Service s = services.containsKey(c) ? services.get(c) : bound(c);
            try {
                if (s == null) s = Robolectric.buildService(Class.forName(c.getClassName()).asSubclass(Service.class), i).create().get();
            } catch (ClassNotFoundException e) {
                System.out.println("error: no service " + c.getClassName());
                continue;
            }
            services.put(c, s);
            s.onStartCommand(i, 0, ++startId);
        }
        for (Intent i; (i = shadowOf(app).getNextStoppedService()) != null; ) {
            if (services.containsKey(i.getComponent())) stopService(i.getComponent());
        }
        for (ComponentName c : new ArrayList<>(services.keySet())) {
            if (shadowOf(services.get(c)).isStoppedBySelf()) stopService(c);
        }
    }

    private void stopService(ComponentName c) {
        Service s = services.remove(c);
        if (bound(c) != s) s.onDestroy();
    }

    /** The instance that a binding made (robolectric.bindRealServices keeps it), or null. */
    private static Service bound(ComponentName c) {
        Object shadow = Shadow.extract(androidx.test.platform.app.InstrumentationRegistry.getInstrumentation());
        Map<ComponentName, ?> records = ReflectionHelpers.getField(ReflectionHelpers.getField(shadow, "realBoundServices"), "records");
        Object record = records.get(c);
        return record == null ? null : ReflectionHelpers.getField(record, "service");
    }

    private static boolean waitsForAnswer(Intent intent) {
        Request r = new Request(null, intent);
        String action = r.app.getAction();
        return r.permission() || MediaStore.ACTION_IMAGE_CAPTURE.equals(action) || CROP.equals(action)
                || Intent.ACTION_PICK.equals(action) || Intent.ACTION_GET_CONTENT.equals(action);
    }

    /** Android's permission dialog: the user allows or denies what it asks, and the app is told. */
    private void answerPermissions(Request r, boolean allow) {
        Context app = RuntimeEnvironment.getApplication();
        String[] names = r.intent.getStringArrayExtra(PERMISSION_NAMES);
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        int[] results = new int[names.length];
        for (int i = 0; i < names.length; i++) results[i] = app.checkSelfPermission(names[i]);
        handBack(r, Activity.RESULT_OK, new Intent().putExtra(PERMISSION_NAMES, names).putExtra(PERMISSION_RESULTS, results));
    }

    /**
     * The other app does its work with the picture file: the camera and the crop write it where
     * the intent asks (or hand back a small copy when it names no place); the gallery hands back
     * the media store's Uri of it, copied onto the device's shared storage.
     */
    private void answer(Request r, File picture) {
        if (!picture.isFile()) throw new IllegalArgumentException("no picture file " + picture);
        Uri output = r.app.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Intent data;
        if (Intent.ACTION_PICK.equals(r.app.getAction()) || Intent.ACTION_GET_CONTENT.equals(r.app.getAction())) {
            File shared = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), picture.getName());
            try {
                shared.getParentFile().mkdirs();
                Files.copy(picture.toPath(), shared.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                throw new IllegalStateException("can't copy " + picture + ": " + e);
            }
            data = new Intent().setData(MediaProvider.add(shared));
        } else if (output == null) {
            data = new Intent().putExtra("data", BitmapFactory.decodeFile(picture.getPath()));
        } else {
            try {
                String path = "file".equals(output.getScheme()) ? output.getPath()
                        : MediaStore.AUTHORITY.equals(output.getAuthority()) ? MediaProvider.path(output) : null;
                if (path != null) {
                    File to = new File(path);
                    to.getParentFile().mkdirs();
                    Files.copy(picture.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
                } else {
                    try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
                        Files.copy(picture.toPath(), out);
                    }
                }
            } catch (IOException | RuntimeException e) {
                throw new IllegalStateException("can't write " + output + ": " + e);
            }
            data = CROP.equals(r.app.getAction()) ? new Intent().setData(output) : null;
        }
        handBack(r, Activity.RESULT_OK, data);
    }

    /**
     * The device's microphone, which Robolectric's MediaRecorder lacks (registered for every run in
     * robolectric.properties): a recorder with an audio source hears a quiet room from start to
     * stop, and stop leaves that sound in its output for the time it recorded on the app's clock,
     * at the recorder's bit rate (AMR-NB's 12.2 kbit/s, Android's default, when the app sets none).
     */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        private boolean hears;
        private long started;

        @Override
        @Implementation
        protected void setAudioSource(int source) {
            super.setAudioSource(source);
            hears = true;
        }

        @Override
        @Implementation
        protected void start() {
            super.start();
            started = SystemClock.uptimeMillis();
        }

        @Override
        @Implementation
        protected void stop() {
            boolean recorded = hears && getState() == STATE_RECORDING;
            super.stop();
            if (!recorded) return;
            int rate = getAudioEncodingBitRate() > 0 ? getAudioEncodingBitRate() : 12200;
            byte[] sound = new byte[(int) ((SystemClock.uptimeMillis() - started) * rate / 8000)];
            try (OutputStream out = getOutputPath() != null ? new FileOutputStream(getOutputPath())
                    : new FileOutputStream(getOutputFileDescriptor())) {
                out.write(sound);
            } catch (IOException e) {
                throw new IllegalStateException("stop failed: " + e);
            }
        }
    }

    /**
     * Android's media provider, as far as apps reach it here: a scanned file (Android converts a
     * camera's file:// output so), a picture in the gallery or a new image row gets a content Uri,
     * which opens, reads back its _data path and can be deleted.
     */
    public static class MediaProvider extends ContentProvider {
        private static final List<File> files = new ArrayList<>();

        /** The file of a media Uri; null for a Uri that names none (a table, another id). */
        static String path(Uri uri) {
            String id = uri.getLastPathSegment();
            int n = id != null && id.matches("\\d{1,9}") ? Integer.parseInt(id) : 0;
            return n > 0 && n <= files.size() ? files.get(n - 1).getPath() : null;
        }

        private static Uri add(File file) {
            files.add(file);
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, files.size());
        }

        @Override
        public boolean onCreate() {
            files.clear();
            return true;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            if ("scan_file".equals(method)) out.putParcelable(Intent.EXTRA_STREAM, add(new File(arg)));
            return out;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            return add(new File(dir, "IMG_" + (files.size() + 1) + ".jpg"));
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            String path = path(uri);
            if (path == null) throw new FileNotFoundException(uri.toString());
            return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            String path = path(uri);
            MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                    MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE});
            if (path != null) rows.addRow(new Object[]{uri.getLastPathSegment(), path, new File(path).getName(), "image/jpeg"});
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return path(uri) == null ? null : "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            String path = path(uri);
            return path != null && new File(path).delete() ? 1 : 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The request is answered: the app that asked gets the result and comes back. */
    private void handBack(Request r, int code, Intent data) {
        asked.remove(r);
        if (r.from.stopped) {
            r.from.controller.restart();
            r.from.stopped = false;
        }
        shadowOf(r.from.controller.get()).receiveResult(r.intent, code, data);
        if (last() == r.from && !atHome) uncover(r.from);
    }

    private void dropFinished() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry gone = stack.get(i);
            Activity a = gone.controller.get();
            if (!a.isFinishing()) continue;
            stack.remove(i);
            asked.removeIf(r -> r.from == gone);
            cover(gone, true);
            gone.controller.destroy();
            if (stack.isEmpty()) foreground(false);
            if (i == 0) continue;
            Entry back = stack.get(i - 1);
            boolean shows = back == last() && !atHome;
            if (shows && back.stopped) {
                back.controller.restart();
                back.stopped = false;
            }
            if (gone.forResult) {
                shadowOf(back.controller.get()).receiveResult(gone.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
            }
            if (shows) uncover(back);
        }
    }

    /** The back key, pressed and let go, as Android sends it to the window on top. */
    private void pressBack(Window.Callback window) {
        long now = SystemClock.uptimeMillis();
        window.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        window.dispatchKeyEvent(new KeyEvent(now, now + 50, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
    }

    private NotificationManager notices() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The app's process is told apart as in the foreground or in the background, as Android's ActivityManager does. */
    private void foreground(boolean on) {
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) return;
        for (ActivityManager.RunningAppProcessInfo p : processes) {
            if (p.pid == Process.myPid()) {
                p.importance = on ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
            }
        }
    }

    /**
     * System.exit on the app's thread ends the app's process on a device; here the host goes on
     * and only the app's activities end. Where the JVM allows no such check, the exit ends the host.
     */
    private static void catchExit() {
        appThread = Thread.currentThread();
        if (System.getSecurityManager() != null) return;
        try {
            System.setSecurityManager(new SecurityManager() {
                @Override
                public void checkPermission(Permission perm) {
                }

                @Override
                public void checkPermission(Permission perm, Object context) {
                }

                @Override
                public void checkExit(int status) {
                    if (Thread.currentThread() == appThread) throw new ProcessEnd();
                }
            });
        } catch (UnsupportedOperationException e) {
            System.out.println("(the app's exit will end the host: this JVM allows no exit check)");
        }
    }

    /** A pager's pages are its items: item ID N turns to page N. */
    private ViewPager pagerIn(ViewGroup g) {
        if (g instanceof ViewPager) return (ViewPager) g;
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            ViewPager p = c instanceof ViewGroup ? pagerIn((ViewGroup) c) : null;
            if (p != null) return p;
        }
        return null;
    }

    /** The list a view stands in: lists take taps as touches, as their row listeners read them. */
    private RecyclerView listOf(View v) {
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof RecyclerView) return (RecyclerView) p;
        }
        return null;
    }

    private void touch(RecyclerView list, View target) {
        float x = target.getWidth() / 2f, y = target.getHeight() / 2f;
        for (View v = target; v != list; v = (View) v.getParent()) {
            x += v.getLeft() - v.getScrollX();
            y += v.getTop() - v.getScrollY();
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    private View find(View v, String key) {
        if (!v.isShown()) return null;
        if (key.equals(idName(v)) || (v instanceof TextView && key.contentEquals(((TextView) v).getText()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), key);
                if (f != null) return f;
            }
        }
        return null;
    }

    private void print(StringBuilder out, View v, String indent) {
        if (!v.isShown()) return;
        String id = idName(v);
        StringBuilder line = new StringBuilder();
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            if (t.getText().length() > 0) line.append(" \"").append(t.getText()).append('"');
            else if (t.getHint() != null) line.append(" hint \"").append(t.getHint()).append('"');
            if (v instanceof EditText) line.append(" (input)");
        }
        if (v instanceof WebView) line.append(" url ").append(shadowOf((WebView) v).getLastLoadedUrl());
        if (!v.isEnabled()) line.append(" disabled");
        if (v instanceof Checkable && ((Checkable) v).isChecked()) line.append(" checked");
        if (id != null || line.length() > 0) {
            out.append(indent).append(id == null ? "" : id + " ").append(v.getClass().getSimpleName()).append(line).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(out, g.getChildAt(i), indent + " ");
        }
    }

    private String idName(View v) {
        if (v.getId() == View.NO_ID || (v.getId() >>> 24) != 0x7f) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
