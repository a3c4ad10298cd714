// Stand-in for MaterialScrollBar com.turingtechnologies.materialscrollbar.DragScrollBar: a thin bar beside the RecyclerView of the same parent; dragging it scrolls the list to the matching item and, with an indicator, shows that item's letter.
package com.turingtechnologies.materialscrollbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class DragScrollBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AlphabetIndicator indicator;
    private float handleY = -1;
    private Character letter;

    public DragScrollBar(Context context, AttributeSet attrs) { super(context, attrs); }

    public DragScrollBar setIndicator(AlphabetIndicator indicator, boolean addSpaceSide) { this.indicator = indicator; return this; }

    /**
     * The library links the list through the bar's msb_recyclerView attribute; this stub instead
     * takes the first RecyclerView among the bar's siblings.
     */
    private RecyclerView recyclerView() {
        if (!(getParent() instanceof ViewGroup)) return null;
        ViewGroup parent = (ViewGroup) getParent();
        for (int i = 0; i < parent.getChildCount(); i++)
            if (parent.getChildAt(i) instanceof RecyclerView) return (RecyclerView) parent.getChildAt(i);
        return null;
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        RecyclerView list = recyclerView();
        if (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0) return false;
        int count = list.getAdapter().getItemCount();
        handleY = Math.max(0, Math.min(getHeight(), event.getY()));
        int position = Math.min(count - 1, (int) (handleY / Math.max(1, getHeight()) * count));
        list.scrollToPosition(position);
        letter = indicator != null && list.getAdapter() instanceof INameableAdapter ? ((INameableAdapter) list.getAdapter()).getCharacterForElement(position) : null;
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) letter = null;
        invalidate();
        return true;
    }

    @Override protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = Math.max(w * 2, getHeight() / 10f), y = handleY < 0 ? 0 : Math.min(getHeight() - h, Math.max(0, handleY - h / 2));
        paint.setColor(0xFF9E9E9E);
        canvas.drawRect(0, y, w, y + h, paint);
        if (letter != null) {
            paint.setTextSize(w * 2);
            paint.setColor(0xFF000000);
            canvas.drawText(String.valueOf(letter), 0, y + h / 2, paint);
        }
    }
}
