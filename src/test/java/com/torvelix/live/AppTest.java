package com.torvelix.live;

import com.torvelix.live.host.Device;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.reflect.Field;

import backend.Backend;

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
    }

    private static void clear(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Starts the app and lets it run for ms. */
    protected void startApp(int ms) throws InterruptedException {
        device.start();
        device.settle(ms);
    }

    /** Starts the app with the stored phone login of a new user, who is logged in once it has run for ms. */
    protected Backend.User startLoggedIn(String phone, int ms) throws InterruptedException {
        Backend.User user = backend.newUser();
        user.phone = phone;
        user.password = "abc123";
        com.torvelix.live.model.AccountModel account = com.torvelix.live.model.AccountModel.getInstance();
        account.setLoginType(1);
        account.setLoginName(phone);
        account.setLoginPwd(user.password);
        account.writeToCache();
        AppConfig.saveHaveLauncher(true);
        startApp(ms);
        return user;
    }

    /** Follows driver commands, failing on one the device can't follow. */
    protected void run(String... commands) throws InterruptedException {
        for (String c : commands) {
            if (!device.follow(c)) throw new AssertionError("can't follow '" + c + "'\n" + device.screen());
        }
    }

    protected String topName() {
        return device.top() == null ? null : device.top().getClass().getSimpleName();
    }
}
