/*
 * Builds MainActivity under Robolectric and checks that each of the six frame grids shows its
 * type's frame count, and that tapping its last frame stores the type and position in PickerState
 * and starts ImagePickerActivity.
 */
package com.belbera.photocollage3d;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.belbera.photocollage3d.picker.ImagePickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** The grid of each frame type, indexed by type, and its number of frames. */
    static final int[] GRIDS = {R.id.Pager6GridView1, R.id.Pager1GridView1, R.id.Pager2GridView1,
            R.id.Pager3GridView1, R.id.Pager4GridView1, R.id.Pager5GridView1};
    /**
     * Must match PageGridAdapter's FRAME_COUNTS entry by entry; GRIDS starts with Pager6's grid
     * because Pager6Fragment is type 0.
     */
    static final int[] FRAMES = {11, 21, 9, 14, 3, 1};

    @Test
    public void everyGroupShowsItsFrames() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int type = 0; type < GRIDS.length; type++) {
            assertEquals(FRAMES[type], ((GridView) main.findViewById(GRIDS[type])).getCount());
        }
    }

    @Test
    public void aFrameTapOpensThePickerForThatFrame() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int type = 0; type < GRIDS.length; type++) {
            GridView grid = main.findViewById(GRIDS[type]);
            // Taps the last frame, for example position 20 of type 1's 21 frames.
            grid.performItemClick(null, FRAMES[type] - 1, 0);
            assertEquals(type, PickerState.pickerType);
            assertEquals(FRAMES[type] - 1, PickerState.selectedPosition);
            // getNextStartedActivity removes the intent it returns, so each turn of the loop reads
            // the intent that its own tap started.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(ImagePickerActivity.class.getName(), started.getComponent().getClassName());
        }
    }
}
