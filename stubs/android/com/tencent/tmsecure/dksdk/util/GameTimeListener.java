// Stand-in for the Tencent DK ad SDK's GameTimeListener (com.tencent.tmsecure.dksdk), which can't
// be had: holds the listener that MyAppService calls when the tried app has been played long enough.
package com.tencent.tmsecure.dksdk.util;

public class GameTimeListener {
    private static final GameTimeListener INSTANCE = new GameTimeListener();
    GameListener listener;

    public interface GameListener {
        void listener(int time);
    }

    public static GameTimeListener getInstance() {
        return INSTANCE;
    }

    public void setListener(GameListener listener) {
        this.listener = listener;
    }
}
