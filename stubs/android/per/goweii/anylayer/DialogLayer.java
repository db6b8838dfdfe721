// Stand-in for AnyLayer 3.x (per.goweii.anylayer), which no registry serves:
// a content layout centred over a coloured background, filling its LayerActivity; dismiss() closes it.
package per.goweii.anylayer;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class DialogLayer {
    private final Activity activity;
    private final FrameLayout root;
    boolean cancelableOnClickKeyBack = true;

    DialogLayer(Activity activity) {
        this.activity = activity;
        root = new FrameLayout(activity);
        cancelableOnTouchOutside(true);
    }

    public DialogLayer contentView(int layoutId) {
        View content = LayoutInflater.from(activity).inflate(layoutId, root, false);
        content.setClickable(true); // touches on the content are not outside touches
        root.removeAllViews();
        root.addView(content, new FrameLayout.LayoutParams(content.getLayoutParams().width,
                content.getLayoutParams().height, Gravity.CENTER));
        return this;
    }

    public DialogLayer backgroundColorRes(int colorRes) {
        root.setBackgroundColor(activity.getResources().getColor(colorRes));
        return this;
    }

    public void show() {
        activity.setContentView(root);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        return (V) root.findViewById(id);
    }

    /**
     * The layer appears and goes with no animation: show() only sets the root as the activity's
     * content and dismiss() finishes the activity at once, whereas AnyLayer animates the
     * background and content in and out.
     */
    public void dismiss() {
        activity.finish();
    }

    public void cancelableOnClickKeyBack(boolean cancelable) {
        cancelableOnClickKeyBack = cancelable;
    }

    public void cancelableOnTouchOutside(boolean cancelable) {
        root.setOnClickListener(cancelable ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        } : null);
        root.setClickable(cancelable);
    }
}
