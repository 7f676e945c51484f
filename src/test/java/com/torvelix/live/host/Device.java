package com.torvelix.live.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvelix.live.module.start.activies.LauncherActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's part, under Robolectric: starts the app from LauncherActivity, launches the
 * activities the app starts, drops the ones it finishes and hands their results back, lets the
 * main looper and the network work run, and reads and works the screen. It holds no app logic.
 */
public class Device {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    /** Toasts shown since the screen was last read. */
    public final List<String> toasts = new ArrayList<>();
    private int toastsSeen;

    /** Starts the app the way Android does: LauncherActivity, created, started and resumed. */
    public void start() {
        // Binding a service creates it and hands back its onBind binder, as Android does.
        System.setProperty("robolectric.bindRealServices", "true");
        // The device's shared storage is mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        stack.add(Robolectric.buildActivity(LauncherActivity.class).setup());
        requestCodes.add(-1);
    }

    /**
     * Follows one command: screen | tap ID|TEXT | type ID TEXT | item ID N | back | wait [MS].
     * Returns false when it can't.
     */
    public boolean follow(String line) throws InterruptedException {
        String[] w = line.split(" ", 3);
        switch (w[0]) {
            case "screen":
                return true;
            case "wait":
                settle(w.length > 1 ? Integer.parseInt(w[1]) : 1000);
                return true;
            case "back":
                Dialog dialog = dialog();
                if (dialog != null) dialog.onBackPressed();
                else if (top() != null) {
                    // The Back key, as Android hands it on: onKeyDown, then onBackPressed on its release.
                    top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                }
                break;
            case "tap": {
                View v = find(line.substring(4).trim());
                if (v == null) return false;
                RecyclerView list = listOf(v);
                if (list != null) touch(list, v);
                else if (!v.performClick() && v.getParent() instanceof View) ((View) v.getParent()).performClick();
                break;
            }
            case "type": {
                View v = w.length == 3 ? find(w[1]) : null;
                if (!(v instanceof TextView)) return false;
                ((TextView) v).setText(w[2]);
                break;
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
                break;
            }
            default:
                return false;
        }
        settle(600);
        return true;
    }

    /** Lets the main looper and the network work run for about ms, launching what the app starts. */
    public void settle(int ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (ShadowToast.shownToastCount() > toastsSeen) {
                toastsSeen = ShadowToast.shownToastCount();
                toasts.add(ShadowToast.getTextOfLatestToast());
            }
            launchStarted();
            dropFinished();
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** An open pop-up window (a menu over the screen), or null. */
    public PopupWindow popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() ? p : null;
    }

    public Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The shown view with that id name or text, in the open dialog or pop-up first. */
    public View find(String key) {
        Dialog d = dialog();
        View found = d != null ? find(d.getWindow().getDecorView(), key) : null;
        if (found == null && popup() != null) found = find(popup().getContentView(), key);
        return found != null || top() == null ? found : find(top().getWindow().getDecorView(), key);
    }

    /** The screen: the top activity, its shown fragments, each visible view, an open dialog, new toasts. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity top = top();
        out.append("== ").append(top == null ? "(no activity)" : top.getClass().getSimpleName()).append('\n');
        if (top instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) top).getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) out.append("   fragment ").append(f.getClass().getSimpleName()).append('\n');
            }
        }
        if (top != null) print(out, top.getWindow().getDecorView(), "   ");
        Dialog d = dialog();
        if (d != null) {
            out.append("   -- dialog\n");
            print(out, d.getWindow().getDecorView(), "   ");
        }
        if (popup() != null) {
            out.append("   -- pop-up\n");
            print(out, popup().getContentView(), "   ");
        }
        for (String toast : toasts) out.append("   toast: ").append(toast).append('\n');
        toasts.clear();
        return out.toString();
    }

    private void launchStarted() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                System.out.println("(intent for another app: " + next.getAction() + " " + next.getData() + ")");
                continue;
            }
            int request = -1;
            Activity parent = top();
            if (parent != null && shadowOf(parent).peekNextStartedActivityForResult() != null) {
                request = shadowOf(parent).getNextStartedActivityForResult().requestCode;
            }
            try {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                stack.add(Robolectric.buildActivity(cls, next).setup());
                requestCodes.add(request);
            } catch (ClassNotFoundException e) {
                System.out.println("error: no activity " + next.getComponent().getClassName());
            }
        }
    }

    private void dropFinished() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (!a.isFinishing()) continue;
            ActivityController<? extends Activity> gone = stack.remove(i);
            int request = requestCodes.remove(i);
            gone.pause().stop().destroy();
            if (request >= 0 && i > 0) {
                shadowOf(stack.get(i - 1).get()).receiveResult(
                        new Intent(), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
            }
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
