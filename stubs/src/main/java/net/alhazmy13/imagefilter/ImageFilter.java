// Stand-in for ImageFilter net.alhazmy13.imagefilter.ImageFilter: color filters for photos. GRAY drops the colors; SOFT_GLOW lifts each channel a quarter of the way to white.
package net.alhazmy13.imagefilter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class ImageFilter {
    public enum Filter { GRAY, SOFT_GLOW }

    public static Bitmap applyFilter(Bitmap source, Filter filter) {
        ColorMatrix m = new ColorMatrix();
        if (filter == Filter.GRAY) m.setSaturation(0);
        else m.set(new float[]{0.75f, 0, 0, 0, 64, 0, 0.75f, 0, 0, 64, 0, 0, 0.75f, 0, 64, 0, 0, 0, 1, 0});
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(m));
        new Canvas(out).drawBitmap(source, 0, 0, paint);
        return out;
    }
}
