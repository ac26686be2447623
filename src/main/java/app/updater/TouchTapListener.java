/*
 * Detects short taps on a web view from raw touch events. The down event records position and time
 * into shared holder objects, and the matching up event checks that the finger stayed within
 * touchSlop on both axes and lifted within 600 ms, then runs a script in the page at that point.
 * The listener never consumes events, so the web view still scrolls and handles clicks as usual.
 */
package app.updater;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

public final class TouchTapListener implements View.OnTouchListener {
    public final WebView webView;
    public final s1.LongHolder downTime;
    public final float touchSlop;
    public final s1.FloatHolder downY;
    public final s1.FloatHolder downX;

    public TouchTapListener(s1.FloatHolder downX, s1.FloatHolder downY, s1.LongHolder downTime, float touchSlop, WebView webView) {
        super();
        this.downX = downX;
        this.downY = downY;
        this.downTime = downTime;
        this.touchSlop = touchSlop;
        this.webView = webView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent ms) {
        // Moves and every other action fall through without any effect.
        switch (ms.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.downX.a = ms.getX();
                this.downY.a = ms.getY();
                this.downTime.a = ms.getEventTime();
                break;
            case MotionEvent.ACTION_UP:
                // A short tap: ask the page whether an interactive element lies under the finger
                if (Math.abs(ms.getX() - this.downX.a) < this.touchSlop &&
                        Math.abs(ms.getY() - this.downY.a) < this.touchSlop &&
                        ms.getEventTime() - this.downTime.a < 600) {
                    WebView wv = this.webView;
                    // Touch coordinates are physical pixels while elementFromPoint takes CSS
                    // pixels, so both are divided by density: a tap at (300, 600) on a density-2
                    // screen queries (150.0, 300.0).
                    float density = wv.getResources().getDisplayMetrics().density;
                    wv.evaluateJavascript("(function(){var e=document.elementFromPoint(" +
                            (ms.getX() / density) + "," + (ms.getY() / density) + ");" +
                            "return !!(e&&e.closest('a[href],button,label,input,select," +
                            "textarea,summary,[role=button],[onclick],[hx-get],[hx-post]," +
                            "[data-when],.tab,.chip'))})()", new WebValueCallback(v, 2));
                }
                break;
            case MotionEvent.ACTION_MOVE:
            default:
                break;
        }
        return false;
    }
}
