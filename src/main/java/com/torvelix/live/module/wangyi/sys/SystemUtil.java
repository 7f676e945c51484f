/*
 * Finds the running process's name. It first looks in the activity manager's list of app processes
 * for an entry matching this pid, then falls back to the kernel's command-line file, and returns
 * null when both fail.
 */
package com.torvelix.live.module.wangyi.sys;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

public class SystemUtil {

    /**
     * 当前进程名；系统没有给出时读 /proc/self/cmdline
     */
    public static String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes != null) {
                int pid = Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        return info.processName;
                    }
                }
            }
        }
        // Reached when the manager is missing, returns no list, or lists no entry with this pid.
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/cmdline"))) {
            String line = reader.readLine();
            // The file content ends with a NUL separator, so "com.app" followed by a NUL becomes
            // "com.app". An empty file makes readLine return null, which is passed on.
            return line == null ? null : line.trim().replace("\0", "");
        } catch (IOException e) {
            return null;
        }
    }
}
