// Stand-in for AnyLayer 3.x (per.goweii.anylayer), which no registry serves:
// dialog(callback) opens the translucent LayerActivity in a task of its own (callers may hold only the
// application context) and hands the callback a DialogLayer bound to it.
package per.goweii.anylayer;

import android.content.Context;
import android.content.Intent;

public class AnyLayer {
    private static int lastId;

    public static void dialog(LayerActivity.OnLayerCreatedCallback callback) {
        Context app;
        try {
            app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        int id = ++lastId;
        LayerActivity.PENDING.put(id, callback);
        app.startActivity(new Intent(app, LayerActivity.class).putExtra("layer", id).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
