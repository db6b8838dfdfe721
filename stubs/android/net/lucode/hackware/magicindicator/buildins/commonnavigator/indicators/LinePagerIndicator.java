// Stand-in for MagicIndicator (net.lucode.hackware), which no registry serves:
// a rounded line under the current title that slides with the pager's scroll: it spans the title, or
// in MODE_EXACTLY draws lineWidth centred under it. The colour is colors[position % colors.length].
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private int mode;
    private float lineWidth;
    private float lineHeight;
    private float roundRadius;
    private Integer[] colors = {0xFFFF0000};
    private List<View> titles;
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setColors(Integer... colors) {
        this.colors = colors;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    @Override
    public void onPageScrolled(List<View> titles, int position, float positionOffset) {
        this.titles = titles;
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles == null || position >= titles.size()) return;
        View from = titles.get(position);
        View to = position + 1 < titles.size() ? titles.get(position + 1) : from;
        float left = from.getLeft() + (to.getLeft() - from.getLeft()) * offset;
        float right = from.getRight() + (to.getRight() - from.getRight()) * offset;
        // Only MODE_EXACTLY is checked, so the library's wrap-content mode, which spans just the
        // title's text, spans the whole title here.
        if (mode == MODE_EXACTLY) {
            float centre = (left + right) / 2;
            left = centre - lineWidth / 2;
            right = centre + lineWidth / 2;
        }
        line.set(left, getHeight() - lineHeight, right, getHeight());
        // The library blends towards the next colour as the pager scrolls; this stub changes
        // colour only when position changes.
        paint.setColor(colors[position % colors.length]);
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }
}
