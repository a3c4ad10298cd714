// Stand-in for CTimelineView org.qap.ctimelineview.TimelineRow: one row of a timeline (date, title, description, image and the line below it) with its colors and sizes.
package org.qap.ctimelineview;

import android.graphics.Bitmap;

import java.util.Date;

public class TimelineRow {
    final int id;
    Date date;
    String title = "", description = "";
    Bitmap image;
    int bellowLineColor = 0xFF9E9E9E, backgroundColor, dateColor = 0xFF757575, titleColor = 0xFF000000, descriptionColor = 0xFF000000;
    int bellowLineSize = 2, imageSize = 40, backgroundSize = 60;

    public TimelineRow(int id) { this.id = id; }

    public void setDate(Date date) { this.date = date; }
    public void setTitle(String title) { this.title = title; }
    public void setDescription(String description) { this.description = description; }
    public void setImage(Bitmap image) { this.image = image; }
    public void setBellowLineColor(int color) { bellowLineColor = color; }
    public void setBackgroundColor(int color) { backgroundColor = color; }
    public void setDateColor(int color) { dateColor = color; }
    public void setTitleColor(int color) { titleColor = color; }
    public void setDescriptionColor(int color) { descriptionColor = color; }
    public void setBellowLineSize(int dp) { bellowLineSize = dp; }
    public void setImageSize(int dp) { imageSize = dp; }
    public void setBackgroundSize(int dp) { backgroundSize = dp; }
}
