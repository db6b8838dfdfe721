// Stand-in for AnyLayer 3.x (per.goweii.anylayer), which no registry serves:
// the translucent activity (declared in the app's manifest) that a DialogLayer shows in; it takes the
// next waiting callback when it starts and closes with the layer.
package per.goweii.anylayer;

import android.app.Activity;
import android.os.Bundle;

import java.util.LinkedList;
import java.util.Queue;

public class LayerActivity extends Activity {
    static final Queue<OnLayerCreatedCallback> PENDING = new LinkedList<>();
    private DialogLayer layer;

    public interface OnLayerCreatedCallback {
        void onLayerCreated(DialogLayer dialogLayer);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OnLayerCreatedCallback callback = PENDING.poll();
        if (callback == null) {
            finish();
            return;
        }
        layer = new DialogLayer(this);
        callback.onLayerCreated(layer);
    }

    @Override
    public void onBackPressed() {
        if (layer == null || layer.cancelableOnClickKeyBack) super.onBackPressed();
    }
}
