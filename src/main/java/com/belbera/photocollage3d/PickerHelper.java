package com.belbera.photocollage3d;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Made with the picker activity; release() frees the thumbnails Glide keeps in memory once the
 * picker hands over its selection.
 */
public final class PickerHelper {
    private Context context;

    public PickerHelper(Context context) {
        this.context = context;
    }

    public void release() {
        Glide.get(context).clearMemory();
    }
}
