/*
 * Checks that LoadingDialog shows an indeterminate spinner as the first child of its content view,
 * in a window without a title.
 */
package com.zenvenor.toponsdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {
    @Test
    public void showsASpinnerWithNoTitleThatOnlyDismissCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.show();
        assertTrue(dialog.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        ViewGroup content = dialog.findViewById(android.R.id.content);
        assertTrue(((ProgressBar) content.getChildAt(0)).isIndeterminate());

        // Back press must leave the dialog open, because only dismiss hides it, so whoever shows
        // the dialog is responsible for closing it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        assertFalse(dialog.isShowing());
    }
}
