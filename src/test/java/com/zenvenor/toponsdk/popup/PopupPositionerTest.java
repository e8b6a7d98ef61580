/*
 * Checks PopupPositioner on a fixed 470 by 320 dp landscape hdpi screen. It covers three things:
 * the popup size derived from the short side, the anchor geometry recorded by setAnchorViews, and
 * that the shared instance does not keep a destroyed screen's anchor alive.
 */
package com.zenvenor.toponsdk.popup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

// PopupPositioner keeps its sizes and anchors private; the test reads them by reflection.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w470dp-h320dp-land-hdpi")
public class PopupPositionerTest {
    @Test
    public void sizesComeFromTheShortSideAndAnchorsAreSnapshotAfterLayout() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PopupPositioner positioner = PopupPositioner.getInstance(activity);
        // getInstance returns the same object for a different activity, so any state set through
        // one screen is seen by the next.
        assertSame(positioner, PopupPositioner.getInstance(Robolectric.buildActivity(Activity.class).setup().get()));
        // At 1.5 pixels a dp the short side is the height, 480 px: 30% is 144, and 144 * 16 / 9 is 256.
        assertEquals(144, field(positioner, "width"));
        assertEquals(256, field(positioner, "height"));
        assertEquals(9, field(positioner, "padding"));
        assertEquals(150, field(positioner, "minSize"));

        FrameLayout parent = new FrameLayout(activity);
        View anchor = new View(activity);
        parent.addView(anchor, new FrameLayout.LayoutParams(40, 30));
        activity.setContentView(parent);
        // Lays the views out by hand so their sizes and positions are fixed without a layout pass:
        // the anchor is 40 by 30 at (10, 20), and the parent is 470 by 200.
        parent.layout(0, 0, 470, 200);
        anchor.layout(10, 20, 50, 50);
        // Called after layout because the test expects the anchor's location and both sizes to be
        // copied at this moment, so a later move would not change them.
        positioner.setAnchorViews(anchor, parent);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // The expected value comes from the same getLocationOnScreen call rather than from fixed
        // numbers.
        assertArrayEquals(location, (int[]) field(positioner, "anchorLocation"));
        assertEquals(40, field(positioner, "anchorWidth"));
        assertEquals(30, field(positioner, "anchorHeight"));
        assertEquals(470, field(positioner, "parentWidth"));
        assertEquals(200, field(positioner, "parentHeight"));
    }

    @Test
    public void aClosedScreensAnchorCanBeFreed() throws Exception {
        WeakReference<View> anchor = anchorOnAClosedScreen();
        // System.gc is only a request, so the loop retries up to 20 times at 50 ms apart, about
        // one second in all, before the assert can fail.
        for (int i = 0; i < 20 && anchor.get() != null; i++) {
            System.gc();
            Thread.sleep(50);
        }
        // Null means the positioner, which outlives the activity, holds nothing that keeps the
        // anchor reachable.
        assertNull(anchor.get());
    }

    /**
     * Kept as a separate method so no local variable in the test keeps the anchor or its activity
     * alive; only the returned weak reference points to it.
     */
    private static WeakReference<View> anchorOnAClosedScreen() {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        FrameLayout parent = new FrameLayout(screen.get());
        View anchor = new View(screen.get());
        parent.addView(anchor);
        screen.get().setContentView(parent);
        PopupPositioner.getInstance(screen.get()).setAnchorViews(anchor, parent);
        // Takes the screen through pause, stop and destroy, as happens when the user leaves it.
        screen.pause().stop().destroy();
        return new WeakReference<>(anchor);
    }

    /**
     * Reads a private field by its name, so a renamed field makes the test fail here with
     * NoSuchFieldException.
     */
    private static Object field(PopupPositioner positioner, String name) throws Exception {
        Field field = PopupPositioner.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(positioner);
    }
}
