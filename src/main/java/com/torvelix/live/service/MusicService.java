/*
 * A service with no work of its own: binding returns MyBinder, whose getService hands the client
 * this service instance for direct calls within the same process.
 */
package com.torvelix.live.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * 主页启动并绑定的后台服务，绑定方通过 MyBinder 拿到服务本身
 */
public class MusicService extends Service {

    private final MyBinder mBinder = new MyBinder();

    public class MyBinder extends Binder {
        public MusicService getService() {
            return MusicService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }
}
