/* Stand-in for the support library's pull-to-refresh layout: one child filling it, a downward pull at the child's top starts a refresh. */
package U;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public final class RefreshLayout extends ViewGroup {
    public int[] colors = {0xFF000000};
    public boolean refreshing;
    private OnChildScrollUpCallback scrollUpCallback;
    private OnRefreshListener refreshListener;
    private float downY;
    private final float slop;
    private final float trigger;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RefreshLayout(Context context) {
        super(context);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = 64 * getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
    }

    public void setColorSchemeColors(int... colors) {
        this.colors = colors;
    }

    public void setOnChildScrollUpCallback(OnChildScrollUpCallback callback) {
        scrollUpCallback = callback;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).layout(0, 0, right - left, bottom - top);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downY = e.getY();
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && pulled(e, slop);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downY = e.getY();
        if (e.getActionMasked() == MotionEvent.ACTION_UP && pulled(e, trigger)) {
            setRefreshing(true);
            // The listener is called with no null check here, where the library skips the call
            // when none is set.
            refreshListener.onRefresh();
        }
        return true;
    }

    private boolean pulled(MotionEvent e, float distance) {
        View child = getChildAt(0);
        // The callback is used with no null check, where the library asks the child itself when
        // none is set.
        return !refreshing && e.getY() - downY > distance && !scrollUpCallback.canChildScrollUp(this, child);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!refreshing) return;
        float density = getResources().getDisplayMetrics().density;
        paint.setColor(colors[0]);
        // Only a fixed circle in the first color is drawn, and nothing during the pull, unlike the
        // library's animated spinner cycling through all the colors.
        canvas.drawCircle(getWidth() / 2f, 40 * density, 14 * density, paint);
    }
}
