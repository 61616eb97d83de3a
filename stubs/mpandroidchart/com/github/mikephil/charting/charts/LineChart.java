// Stand-in for MPAndroidChart's LineChart (com.github.PhilJay:MPAndroidChart, not served here): draws its data as plain lines.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Keeps the LineData it is given and draws each data set as a line through its entries, with a dot
 * (and the entry's icon, if any) at every point, scaled to the view. No axes, grid, legend,
 * description, touch or animation.
 */
public class LineChart extends View {

    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    /**
     * Ignored here; the library sets the colour of the area behind the grid.
     */
    public void setGridBackgroundColor(int color) {
    }

    public void setData(LineData data) {
        this.data = data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without data nothing is drawn here, whereas the library shows its no-data text.
        if (data == null) {
            return;
        }
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        float dp = getResources().getDisplayMetrics().density;
        float xRange = xMax > xMin ? xMax - xMin : 1f;
        float yRange = yMax > yMin ? yMax - yMin : 1f;
        float left = getPaddingLeft() + 10 * dp, top = getPaddingTop() + 10 * dp;
        float width = getWidth() - getPaddingRight() - 10 * dp - left, height = getHeight() - getPaddingBottom() - 10 * dp - top;
        paint.setStrokeWidth(dp);
        for (LineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = left + (e.getX() - xMin) / xRange * width;
                float y = top + height - (e.getY() - yMin) / yRange * height;
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x, y, 4 * dp, paint);
                Drawable icon = e.getIcon();
                if (icon != null) {
                    int w = icon.getIntrinsicWidth() / 2, h = icon.getIntrinsicHeight() / 2;
                    icon.setBounds((int) x - w, (int) y - h, (int) x + w, (int) y + h);
                    icon.draw(canvas);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
        }
    }
}
