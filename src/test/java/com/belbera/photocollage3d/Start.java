/*
 * Launches the app under Robolectric: it registers MediaStoreProvider as the media authority,
 * copies the top-level files of the folder named by the images property into a folder of the same
 * name on external storage, builds MainActivity and prints its view tree.
 */
package com.belbera.photocollage3d;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import mediastore.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/**
 * The start (not a test): does the host's part and prints MainActivity's screen. Run as the
 * README says, with -Dimages=<folder of images to put on the device>.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // Without -Dimages the property is null, and new File(null) throws NullPointerException.
        File source = new File(System.getProperty("images"));
        File folder = new File(Environment.getExternalStorageDirectory(), source.getName());
        folder.mkdirs();
        // Subfolders are skipped; Files.copy throws if a file of that name is already in the
        // target folder.
        for (File file : source.listFiles()) {
            if (file.isFile()) {
                Files.copy(file.toPath(), new File(folder, file.getName()).toPath());
            }
        }
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs any work still queued on the main looper before printing, so the printed tree
        // includes it.
        shadowOf(Looper.getMainLooper()).idle();
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        // Prints one line per view: two spaces per depth, the class name, #id entry name when the
        // view has an id, and quoted text for TextViews.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
