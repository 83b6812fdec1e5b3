/*
 * Drives ImagePickerActivity the way the app does: a frame tap in MainActivity sets PickerState,
 * and the intent that tap starts builds the picker, whose folders come from MediaStoreProvider
 * over four PNGs on external storage. The tests cover the limit taken from the frame, folder
 * names, counts and order, folder and image taps, the counter and toast at the limit, and Next
 * handing exactly the limit to SelectedImages and MasterActivity. Loaders and Glide answer later
 * on the main looper, so waitFor polls for their results.
 */
package com.belbera.photocollage3d.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.belbera.photocollage3d.MainActivity;
import com.belbera.photocollage3d.MasterActivity;
import com.belbera.photocollage3d.R;

import mediastore.MediaStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerActivityTest {
    @Before
    public void putImagesOnTheDevice() throws IOException {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // Added times in seconds make a.png newest and old.png oldest, so newest-first rows run a,
        // b, c in Camera, then old in Download.
        image("Download", "old.png", 1000);
        image("Camera", "c.png", 2000);
        image("Camera", "b.png", 3000);
        image("Camera", "a.png", 4000);
    }

    /** Puts a real PNG file on the device's storage, added at the given second. */
    public static File image(String folder, String name, long secondsAdded) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), folder + "/" + name);
        file.getParentFile().mkdirs();
        // The source path is relative to the working directory; Files.copy without options throws
        // if the target file already exists.
        Files.copy(Paths.get("src/main/res/drawable/frame_placeholder.png"), file.toPath());
        // Set in milliseconds; MediaStoreProvider divides by 1000 to get date_added back in
        // seconds.
        file.setLastModified(secondsAdded * 1000);
        return file;
    }

    /** Runs the main looper until the condition holds; loaders and Glide deliver there. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds of idling and a 50 ms sleep, about five seconds, before the final
        // assert fails.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Starts the app, taps a frame and opens the picker that the tap asks for. */
    private static ImagePickerActivity openPicker(int gridId, int position) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((GridView) main.findViewById(gridId)).performItemClick(null, position, 0);
        // Built from the intent MainActivity actually started, after the tap has set PickerState.
        return Robolectric.buildActivity(ImagePickerActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
    }

    private static ImagePickerActivity openCameraFolder(int gridId, int position) throws InterruptedException {
        ImagePickerActivity picker = openPicker(gridId, position);
        GridView folders = picker.findViewById(R.id.folderGridView);
        waitFor(() -> folders.getChildCount() == 2);
        // Folder cell 0 is Camera, the folder holding the newest image.
        folders.performItemClick(folders.getChildAt(0), 0, 0);
        // Lets the work queued by the folder tap reach the image grid before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    private static String counter(ImagePickerActivity picker) {
        return ((TextView) picker.findViewById(R.id._pickerbtnNext)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void limitComesFromTheFrame() {
        // Pager3's grid is type 3, with 14 frames; its last frame, position 13, is expected to
        // allow three images.
        ImagePickerActivity picker = openPicker(R.id.Pager3GridView1, 13);
        assertEquals("please select 3 images !", ShadowToast.getTextOfLatestToast());
        assertEquals("0/3", counter(picker));
    }

    @Test
    public void foldersShowNameAndCountNewestFirst() throws InterruptedException {
        GridView folders = openPicker(R.id.Pager2GridView1, 0).findViewById(R.id.folderGridView);
        waitFor(() -> folders.getChildCount() == 2);
        // Camera is first because a.png, at 4000 s, is newer than old.png, at 1000 s.
        assertEquals("Camera", text(folders.getChildAt(0), R.id.tv_dir_name));
        assertEquals("3 images", text(folders.getChildAt(0), R.id.tv_dir_count));
        assertEquals("Download", text(folders.getChildAt(1), R.id.tv_dir_name));
        assertEquals("1 images", text(folders.getChildAt(1), R.id.tv_dir_count));
        // The cover is the folder's first image in newest-first order, a.png.
        assertTrue(((PickerModels.Directory) folders.getItemAtPosition(0)).getCover().endsWith("Camera/a.png"));
    }

    @Test
    public void folderTapFillsTheImageGrid() throws InterruptedException {
        GridView images = openCameraFolder(R.id.Pager2GridView1, 0).findViewById(R.id.PickerGridView);
        assertEquals(3, images.getChildCount());
    }

    @Test
    public void selectionStopsAtTheLimit() throws InterruptedException {
        ImagePickerActivity picker = openCameraFolder(R.id.Pager2GridView1, 0);
        GridView images = picker.findViewById(R.id.PickerGridView);
        GridView preview = picker.findViewById(R.id._picker_previewGallery);
        // Image positions follow newest-first order: 0 is a.png, 1 is b.png, 2 is c.png.
        images.performItemClick(null, 0, 0);
        assertEquals("1/2", counter(picker));
        images.performItemClick(null, 2, 0);
        // This third tap goes past the limit of two, so the toast shows and the counter stays at
        // 2/2.
        images.performItemClick(null, 1, 0);
        assertEquals("Can only choose upto 2images !", ShadowToast.getTextOfLatestToast());
        assertEquals("2/2", counter(picker));
        assertEquals(2, preview.getAdapter().getCount());
        // The preview keeps tap order: a.png, then c.png.
        assertTrue(((PickerModels.PickerImage) preview.getAdapter().getItem(1)).getPath().endsWith("Camera/c.png"));
    }

    @Test
    public void nextHandsOverExactlyTheLimit() throws InterruptedException {
        ImagePickerActivity picker = openCameraFolder(R.id.Pager2GridView1, 0);
        GridView images = picker.findViewById(R.id.PickerGridView);
        View next = picker.findViewById(R.id._pickerbtnNext);
        images.performItemClick(null, 1, 0);
        // Only one of two images is chosen, so Next refuses with the limit toast and the picker
        // stays open.
        next.performClick();
        assertEquals("Can only choose upto 2images !", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());

        images.performItemClick(null, 0, 0);
        next.performClick();
        // Tap order is kept: b.png first, then a.png.
        assertEquals(2, SelectedImages.items.size());
        assertTrue(SelectedImages.items.get(0).getPath().endsWith("Camera/b.png"));
        assertEquals(MasterActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        assertTrue(picker.isFinishing());
    }
}
