/*
 * Puts two chosen images in SelectedImages, opens MasterActivity and waits until both grid cells
 * show a drawable that Glide loaded.
 */
package com.belbera.photocollage3d;

import static com.belbera.photocollage3d.picker.ImagePickerActivityTest.image;
import static com.belbera.photocollage3d.picker.ImagePickerActivityTest.waitFor;

import android.widget.GridView;
import android.widget.ImageView;

import com.belbera.photocollage3d.picker.PickerModels.PickerImage;
import com.belbera.photocollage3d.picker.SelectedImages;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MasterActivityTest {
    @Test
    public void showsEveryChosenImage() throws Exception {
        // Set before the activity is built, since onCreate reads the list once when it creates the
        // adapter.
        SelectedImages.items = Arrays.asList(new PickerImage(image("Camera", "a.png", 1).getPath()),
                new PickerImage(image("Camera", "b.png", 2).getPath()));
        MasterActivity master = Robolectric.buildActivity(MasterActivity.class).setup().get();
        GridView grid = master.findViewById(R.id.masterGridView);
        // Glide loads off the main thread, so the check is polled; a GlideDrawable in each photo
        // view means both files were loaded.
        waitFor(() -> grid.getChildCount() == 2
                && ((ImageView) grid.getChildAt(0).findViewById(R.id.photoView)).getDrawable() instanceof GlideDrawable
                && ((ImageView) grid.getChildAt(1).findViewById(R.id.photoView)).getDrawable() instanceof GlideDrawable);
    }
}
