package com.torvelix.live;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;

import com.torvelix.live.host.Device;
import com.torvelix.live.model.AccountModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared start of the app's tests: the backend stand-in on a free local port (one a JVM; each test
 * class runs in its own JVM), the app's singletons fresh for each test, and a Device that starts
 * the app from LauncherActivity and works its screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static Backend backend;
    /** OkHttp's request log (the app's debug build logs every body) stays out of the test output. */
    private static final java.util.logging.Logger HTTP_LOG = java.util.logging.Logger.getLogger("okhttp3");
    protected final Device device = new Device();
    /**
     * The device's shared storage: the first test's, kept for the JVM as a device keeps it while
     * the app's classes (whose static paths point into it) stay loaded; emptied for each test.
     */
    private static Path storage;

    @BeforeClass
    public static void startBackend() throws IOException {
        HTTP_LOG.setLevel(java.util.logging.Level.WARNING);
        if (backend == null) {
            System.setProperty(Backend.SETTING, "http://127.0.0.1:0");
            backend = new Backend().start();
            System.setProperty(Backend.SETTING, backend.url());
        }
    }

    @Before
    public void freshApp() throws Exception {
        for (Class<?> c : new Class<?>[]{com.torvelix.live.model.AccountModel.class,
                com.torvelix.live.model.AppModel.class, com.torvelix.live.model.UserModel.class, AppManager.class,
                com.torvelix.live.model.entity.AVChatInfo.class}) {
            clear(c, "instance");
        }
        clear(EventBus.class, "defaultInstance");
        if (storage == null) storage = Environment.getExternalStorageDirectory().toPath();
        try (java.util.stream.Stream<Path> files = Files.walk(storage)) {
            files.sorted(Comparator.reverseOrder()).filter(f -> !f.equals(storage)).map(Path::toFile).forEach(File::delete);
        }
        ShadowEnvironment.setExternalStorageDirectory(storage);
    }

    private static void clear(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** A registered user whose phone login the app has stored, so the start logs in. */
    protected Backend.User loggedIn() {
        Backend.User u = backend.newUser();
        u.phone = String.format("138%08d", u.mid);
        u.password = "abc123";
        AccountModel account = AccountModel.getInstance();
        account.setLoginType(1);
        account.setLoginName(u.phone);
        account.setLoginPwd(u.password);
        account.writeToCache();
        AppConfig.saveHaveLauncher(true);
        return u;
    }

    /** The device's last known fix, which the app's location client reads. */
    protected void located(double longitude, double latitude) {
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLongitude(longitude);
        fix.setLatitude(latitude);
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
    }

    /** Starts the app and lets it run for ms. */
    protected void startApp(int ms) throws InterruptedException {
        device.start();
        device.settle(ms);
    }

    /** Lets ms pass on the app's own clock (its looper's), which a cold start runs slower than the wall's. */
    protected void waitAppClock(long ms) throws InterruptedException {
        for (long t = SystemClock.uptimeMillis(); SystemClock.uptimeMillis() < t + ms; ) run("wait 500");
    }

    /** Follows driver commands, failing on one the device can't follow. */
    protected void run(String... commands) throws InterruptedException {
        for (String c : commands) {
            if (!device.follow(c)) throw new AssertionError("can't follow '" + c + "'\n" + device.screen());
        }
    }

    /** The user swipes the list to its end that way, and once more: the pull that loads more (up) or refreshes (down). */
    protected void pull(String list, String way) throws Exception {
        RecyclerView rows = (RecyclerView) device.find(list);
        for (int i = 0; i < 20 && rows.canScrollVertically(way.equals("up") ? 1 : -1); i++) run("swipe " + list + " " + way);
        run("swipe " + list + " " + way, "wait 1000");
    }

    protected String topName() {
        return device.top() == null ? null : device.top().getClass().getSimpleName();
    }
}
