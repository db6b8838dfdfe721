// Stand-in for the Tencent DK ad SDK's MyAppService (com.tencent.tmsecure.dksdk), which can't be
// had: a bound service that, once told the tried app and its play time, calls GameTimeListener's
// listener when that time has passed (it does not watch which app is in front).
package com.tencent.tmsecure.dksdk.util;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

public class MyAppService extends Service {

    public class MyAppBinder extends Binder {
        public MyAppService getService() {
            return MyAppService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new MyAppBinder();
    }

    public void showMyInfo(final int time, String pkgName) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                GameTimeListener.GameListener l = GameTimeListener.getInstance().listener;
                if (l != null) {
                    l.listener(time);
                }
            }
        }, time * 1000L);
    }
}
