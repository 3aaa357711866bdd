// Stand-in for the PageIndicatorView library (not served here): draws one plain grey dot per page.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float spacing = 16 * getResources().getDisplayMetrics().density;
    private int count;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.GRAY);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (count * spacing), widthMeasureSpec),
                resolveSize((int) spacing, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = (getWidth() - count * spacing) / 2f;
        for (int i = 0; i < count; i++) {
            // Every dot is drawn alike, whereas the library draws the selected page's dot in its
            // own colour.
            canvas.drawCircle(left + (i + 0.5f) * spacing, getHeight() / 2f, spacing / 4f, paint);
        }
    }
}
