/*
 * Image span that draws its drawable centred vertically between the line's top and bottom. It
 * holds the drawable weakly, so it can be fetched again after collection.
 */
package app.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public class LazyDrawableSpan extends ImageSpan {
    /**
     * Stays null until the first load. The weak hold lets the garbage collector reclaim the
     * drawable between draws.
     */
    public WeakReference<Drawable> cachedDrawable;
    public LazyDrawableSpan(@NonNull Context context, @DrawableRes int resourceId) {
        super(context, resourceId);
    }


    /**
     * Reuses the cached drawable while it is still reachable. Otherwise it calls getDrawable again
     * and replaces the weak reference.
     */
    public final Drawable loadDrawable(){
        Drawable drawable = cachedDrawable != null ? cachedDrawable.get():null;
        if (drawable == null) {
            drawable = getDrawable();
            cachedDrawable = new WeakReference<>(drawable);
        }
        return drawable;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = this.loadDrawable();
        canvas.save();
        // The drawable is centred on the line's midpoint using integer division. For example, top
        // 0, bottom 40 and drawable height 20 give 0 + 20 - 10 = 10.
        int transY = top + (bottom - top) / 2 - drawable.getBounds().height() / 2;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
