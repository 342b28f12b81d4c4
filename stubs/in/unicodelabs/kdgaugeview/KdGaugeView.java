// Stand-in for in.unicodelabs:kdgaugeview (not served by any registry here): a gauge view showing the value it is given.
package in.unicodelabs.kdgaugeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** Draws the value as a 270-degree arc (its scale grows tenfold past 100, 1000, ...) with the number in the middle. */
public class KdGaugeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float speed;

    public KdGaugeView(Context context) {
        super(context);
    }

    public KdGaugeView(Context context, AttributeSet attrs) {
        // This stub hands the attribute set only to View and reads no gauge settings from it,
        // unlike the library view, which takes its gauge options from XML attributes.
        super(context, attrs);
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        invalidate();
    }

    public float getSpeed() {
        return speed;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (120 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float side = Math.min(getWidth(), getHeight()) * 0.8f;
        float stroke = side / 12;
        RectF box = new RectF((getWidth() - side) / 2, (getHeight() - side) / 2, (getWidth() + side) / 2, (getHeight() + side) / 2);
        float scale = 100;
        while (Math.abs(speed) > scale) {
            scale *= 10;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(box, 135, 270, false, paint);
        paint.setColor(Color.rgb(0, 150, 136));
        canvas.drawArc(box, 135, 270 * Math.abs(speed) / scale, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(side / 5);
        canvas.drawText(String.format("%.0f", speed), getWidth() / 2f, getHeight() / 2f + side / 14, paint);
    }
}
