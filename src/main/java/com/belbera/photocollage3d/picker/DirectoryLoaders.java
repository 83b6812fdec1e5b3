/*
 * Lists the device's images from the media store, newest first, and folds the rows into one
 * Directory per bucket id. load() registers a DirectoryLoader with the activity's LoaderManager,
 * which then calls onCreateLoader to build the query and onLoadFinished with its cursor; only
 * onLoadFinished calls the listener.
 */
package com.belbera.photocollage3d.picker;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.belbera.photocollage3d.picker.PickerModels.Directory;
import com.belbera.photocollage3d.picker.PickerModels.PickerImage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the device's images from the media store, grouped into one Directory per folder.
 */
public final class DirectoryLoaders {
    public static final class DirectoryLoader implements LoaderManager.LoaderCallbacks<Cursor> {
        public interface DirectoryLoadListener {
            void onLoaded(List<Directory> directories);
        }

        private static final String[] PROJECTION = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        };
        private Context context;
        private DirectoryLoadListener listener;

        private DirectoryLoader(Context context, DirectoryLoadListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * Starts the query; the listener gets the folders later, on the main thread, never
         * inside this call.
         */
        public static void load(FragmentActivity activity, Bundle args, DirectoryLoadListener listener) {
            // Loader id 0 is fixed: a later call in the same activity reuses that loader, ignores
            // the new args, and takes this object as its callbacks.
            activity.getSupportLoaderManager().initLoader(0, args, new DirectoryLoader(activity, listener));
        }

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // Selection is null, so every external image is returned; the DATE_ADDED DESC order
            // decides both the folder order and the image order inside each folder.
            return new CursorLoader(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            // The LinkedHashMap keeps folders in the order their first row appears; rows from
            // Camera, Download, Camera give Camera with two images, then Download with one.
            Map<String, Directory> buckets = new LinkedHashMap<String, Directory>();
            int path = data.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            int bucketId = data.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
            int bucketName = data.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            // Rewinds first, since a loader can deliver the same cursor again with its position
            // already moved.
            data.moveToPosition(-1);
            while (data.moveToNext()) {
                // Keyed by bucket id, not by name, so two folders with the same display name stay
                // apart.
                Directory directory = buckets.get(data.getString(bucketId));
                if (directory == null) {
                    directory = new Directory(data.getString(bucketName));
                    buckets.put(data.getString(bucketId), directory);
                }
                directory.getImages().add(new PickerImage(data.getString(path)));
            }
            listener.onLoaded(new ArrayList<Directory>(buckets.values()));
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
        }
    }
}
