/*
 * Lazily creates one process-wide instance that sizes a popup from the screen, then records an
 * anchor view's screen position and size along with its parent's size. Sizes come from the Context
 * passed to the first getInstance call, and later calls reuse them whatever Context they pass.
 * setAnchorViews needs laid-out views, since Android reports width and height as 0 before layout.
 */
package com.zenvenor.toponsdk.popup;

import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;

public class PopupPositioner {
    /**
     * Set on the first getInstance call and never reset.
     */
    private static PopupPositioner instance;

    /**
     * A weak reference lets the anchor be collected even though the singleton lives on.
     */
    private WeakReference<View> anchorView;
    /**
     * getLocationOnScreen fills this array in place, with x at index 0 and y at index 1.
     */
    private int[] anchorLocation = new int[2];
    private int padding;
    private int minSize;
    private int width, height;
    private int anchorWidth, anchorHeight;
    private int parentWidth, parentHeight;
    private int delayMillis;
    private int rows;

    private PopupPositioner(Context context) {
        // 宽取屏幕短边的 30%，高按 16:9 计算
        width = Math.round(Math.min(DimensionUtil.getScreenHeight(context), DimensionUtil.getScreenWidth(context)) * 0.3f);
        // width * 16 is divided by 9 as integers. A short side of 1080 gives width 324 and height
        // 576.
        height = width * 16 / 9;
        padding = DimensionUtil.dpToPx(context, 6);
        minSize = DimensionUtil.dpToPx(context, 100);
        rows = 1;
        delayMillis = 300;
    }

    /**
     * Synchronized so that two threads making the first call at once cannot create two instances.
     */
    public static synchronized PopupPositioner getInstance(Context context) {
        if (instance == null) {
            instance = new PopupPositioner(context);
        }
        return instance;
    }

    public void setAnchorViews(View anchor, View parent) {
        anchorView = new WeakReference<>(anchor);
        // Values are copied at call time; later moves or resizes are not seen until the next call.
        anchor.getLocationOnScreen(anchorLocation);
        anchorWidth = anchor.getWidth();
        anchorHeight = anchor.getHeight();
        parentWidth = parent.getWidth();
        parentHeight = parent.getHeight();
    }


}
