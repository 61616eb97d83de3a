// Stand-in for MPAndroidChart's LineChart (com.github.PhilJay:MPAndroidChart, not served here): draws its data as plain lines.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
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
 * Keeps the LineData it is given and draws each data set as a line through its entries, with a
 * dot (and the entry's icon, if any) at every point, scaled to the view; horizontal grid lines
 * while the left axis draws them, the legend and the description while they are enabled. Without
 * data it shows "No chart data available.". No axis labels, touch or animation.
 */
public class LineChart extends View {

    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    /** Kept; as in the library, the grid background is only painted when that drawing is turned on (off by default). */
    private int gridBackgroundColor = Color.rgb(240, 240, 240);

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

    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
    }

    public void setData(LineData data) {
        this.data = data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float dp = getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * dp);
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        if (data != null) {
            for (LineDataSet set : data.getDataSets()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    xMin = Math.min(xMin, e.getX());
                    xMax = Math.max(xMax, e.getX());
                    yMin = Math.min(yMin, e.getY());
                    yMax = Math.max(yMax, e.getY());
                }
            }
        }
        if (xMin > xMax) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        // 10% space above and below the values, as the library's axes leave by default.
        float ySpace = yMax > yMin ? (yMax - yMin) * 0.1f : 1f;
        yMin -= ySpace;
        yMax += ySpace;
        float xRange = xMax > xMin ? xMax - xMin : 1f;
        float bottomText = legend.isEnabled() || description.isEnabled() ? 16 * dp : 0;
        RectF area = new RectF(getPaddingLeft() + 10 * dp, getPaddingTop() + 10 * dp,
                getWidth() - getPaddingRight() - 10 * dp, getHeight() - getPaddingBottom() - 10 * dp - bottomText);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp);
        if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
            paint.setColor(Color.GRAY);
            for (int i = 0; i <= 5; i++) {
                float y = area.top + area.height() * i / 5f;
                canvas.drawLine(area.left, y, area.right, y, paint);
            }
        }
        for (LineDataSet set : data.getDataSets()) {
            Path path = new Path();
            float[] xs = new float[set.getEntryCount()];
            float[] ys = new float[set.getEntryCount()];
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xs[i] = area.left + (e.getX() - xMin) / xRange * area.width();
                ys[i] = area.bottom - (e.getY() - yMin) / (yMax - yMin) * area.height();
                if (i == 0) {
                    path.moveTo(xs[i], ys[i]);
                } else {
                    path.lineTo(xs[i], ys[i]);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < xs.length; i++) {
                canvas.drawCircle(xs[i], ys[i], 4 * dp, paint);
                Drawable icon = set.getEntryForIndex(i).getIcon();
                if (icon != null) {
                    int w = icon.getIntrinsicWidth() / 2, h = icon.getIntrinsicHeight() / 2;
                    icon.setBounds((int) xs[i] - w, (int) ys[i] - h, (int) xs[i] + w, (int) ys[i] + h);
                    icon.draw(canvas);
                }
            }
        }
        float textY = getHeight() - getPaddingBottom() - 6 * dp;
        paint.setStyle(Paint.Style.FILL);
        if (legend.isEnabled()) {
            float x = area.left;
            paint.setTextAlign(Paint.Align.LEFT);
            for (LineDataSet set : data.getDataSets()) {
                paint.setColor(set.getColor());
                canvas.drawRect(x, textY - 8 * dp, x + 8 * dp, textY, paint);
                paint.setColor(Color.BLACK);
                String label = set.getLabel() != null ? set.getLabel() : "";
                canvas.drawText(label, x + 12 * dp, textY, paint);
                x += 20 * dp + paint.measureText(label);
            }
        }
        if (description.isEnabled()) {
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), area.right, textY, paint);
        }
    }
}
