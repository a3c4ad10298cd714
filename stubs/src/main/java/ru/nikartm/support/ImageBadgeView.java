// Stand-in for ImageBadgeView ru.nikartm.support.ImageBadgeView: an image with a red count badge in its corner (no badge for 0).
package ru.nikartm.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageBadgeView extends AppCompatImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int badgeValue;

    /**
     * This stub reads none of the library's badge attributes from attrs. The library view takes
     * the badge colour, text size and limit from its XML attributes.
     */
    public ImageBadgeView(Context context, AttributeSet attrs) { super(context, attrs); }

    public ImageBadgeView setBadgeValue(int value) { badgeValue = value; invalidate(); return this; }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badgeValue <= 0) return;
        float r = Math.min(getWidth(), getHeight()) / 5f, cx = getWidth() - r, cy = r;
        paint.setColor(0xFFE53935);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(0xFFFFFFFF);
        paint.setTextSize(r * 1.2f);
        paint.setTextAlign(Paint.Align.CENTER);
        // The 99+ cap is fixed here. The library view lets setMaxBadgeValue change that limit.
        String text = badgeValue > 99 ? "99+" : String.valueOf(badgeValue);
        canvas.drawText(text, cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
