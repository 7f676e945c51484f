package com.torvelix.live.host;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import backend.Backend;

/**
 * Runs the program here: starts the backend stand-in, then the app under Robolectric (its host)
 * from LauncherActivity, and follows commands from standard input, one a line:
 * screen | tap ID|TEXT | type ID TEXT | item ID N | swipe ID up|down|left|right | hold ID MS | back | wait [MS] |
 * allow | deny | answer PATH | launch [ACTIVITY] | home | notice N | quit.
 * It prints the screen after each step. It is not a test.
 */
public class HostDriver {

    /** OkHttp's request log (the app's debug build logs every body) stays out of the screen. */
    private static final java.util.logging.Logger HTTP_LOG = java.util.logging.Logger.getLogger("okhttp3");

    public static void main(String[] args) throws Exception {
        HTTP_LOG.setLevel(java.util.logging.Level.WARNING);
        Backend backend = new Backend().start();
        System.setProperty(Backend.SETTING, backend.url());
        Backend.log("listening on " + backend.url());
        Result result = JUnitCore.runClasses(Session.class);
        for (Failure failure : result.getFailures()) System.out.println("error: " + failure.getTrace());
        backend.stop();
        System.exit(result.getFailureCount());
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Session {
        @Test
        public void run() throws Exception {
            Device device = new Device();
            device.start();
            System.out.print(device.screen());
            device.settle(600);
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty()) continue;
                System.out.println("> " + line);
                if (line.equals("quit")) break;
                try {
                    if (!device.follow(line)) {
                        System.out.println("error: can't follow '" + line + "'");
                        continue;
                    }
                } catch (RuntimeException e) {
                    System.out.println("error: " + e);
                }
                System.out.print(device.screen());
            }
        }
    }
}
