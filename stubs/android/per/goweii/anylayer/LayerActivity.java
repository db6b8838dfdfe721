// Stand-in for AnyLayer 3.x (per.goweii.anylayer), which no registry serves:
// the translucent activity (declared in the app's manifest) that a DialogLayer shows in; it takes the
// callback that its intent names when it starts and closes with the layer.
package per.goweii.anylayer;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class LayerActivity extends Activity {
    static final Map<Integer, OnLayerCreatedCallback> PENDING = new HashMap<>();
    private DialogLayer layer;

    public interface OnLayerCreatedCallback {
        void onLayerCreated(DialogLayer dialogLayer);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OnLayerCreatedCallback callback = PENDING.remove(getIntent().getIntExtra("layer", 0));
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
