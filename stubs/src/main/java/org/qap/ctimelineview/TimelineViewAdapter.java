// Stand-in for CTimelineView org.qap.ctimelineview.TimelineViewAdapter: shows TimelineRows in a list, each with its image in a colored circle and a line down to the next row, beside the date, title and description. It can sort the rows by date, newest first.
package org.qap.ctimelineview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TimelineViewAdapter extends ArrayAdapter<TimelineRow> {
    public TimelineViewAdapter(Context context, int resource, ArrayList<TimelineRow> rows, boolean orderTheList) {
        super(context, resource, rows);
        if (orderTheList) rows.sort((a, b) -> b.date == null || a.date == null ? 0 : b.date.compareTo(a.date));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TimelineRow row = getItem(position);
        Context c = getContext();
        float d = c.getResources().getDisplayMetrics().density;
        LinearLayout item = new LinearLayout(c);
        LinearLayout side = new LinearLayout(c);
        side.setOrientation(LinearLayout.VERTICAL);
        side.setGravity(android.view.Gravity.CENTER_HORIZONTAL);
        ImageView image = new ImageView(c);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(row.backgroundColor);
        image.setBackground(circle);
        image.setImageBitmap(row.image);
        int bg = (int) (row.backgroundSize * d), pad = (int) ((row.backgroundSize - row.imageSize) * d / 2);
        image.setPadding(pad, pad, pad, pad);
        side.addView(image, new LinearLayout.LayoutParams(bg, bg));
        View line = new View(c);
        line.setBackgroundColor(row.bellowLineColor);
        line.setVisibility(position == getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        side.addView(line, new LinearLayout.LayoutParams((int) (row.bellowLineSize * d), (int) (24 * d)));
        item.addView(side);
        LinearLayout texts = new LinearLayout(c);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding((int) (12 * d), 0, 0, 0);
        texts.addView(text(c, row.date == null ? "" : DateFormat.getMediumDateFormat(c).format(row.date), row.dateColor, 12));
        texts.addView(text(c, row.title, row.titleColor, 16));
        texts.addView(text(c, row.description, row.descriptionColor, 14));
        item.addView(texts);
        return item;
    }

    private static TextView text(Context c, String s, int color, int sp) {
        TextView t = new TextView(c);
        t.setText(s);
        t.setTextColor(color);
        t.setTextSize(sp);
        return t;
    }
}
