package com.cydevia.cn.app;

import com.cydevia.cn.app.app_manage.MyApplication;

import java.lang.reflect.Field;

/**
 * The app as each test starts it (robolectric.properties): Robolectric drops the main looper's pending
 * messages between tests, so the tap debounces of ButterKnife and ClickUtil, which are static and
 * re-armed by such messages or times, start fresh here. It starts the backend stand-in (once per JVM), so that a
 * test that makes no call of its own on the stand-in finds it running.
 */
public class TestApp extends MyApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        Stub.server();
        try {
            set(Class.forName("butterknife.internal.DebouncingOnClickListener"), "enabled", true);
            set(com.cydevia.cn.app.util.ClickUtil.class, "clicked", false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Class<?> c, String name, Object value) throws ReflectiveOperationException {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
