package com.torvelix.live;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Background service the main screen may start and bind; binding hands back the service itself
 * through ServiceHelp.
 */
public class HelpService extends Service {

    private final IBinder mBinder = new ServiceHelp();

    public class ServiceHelp extends Binder {
        public HelpService getHelpService() {
            return HelpService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }
}
