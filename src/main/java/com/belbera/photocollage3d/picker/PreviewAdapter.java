/*
 * Forwards every count, item, id and view call to a wrapped ImageGridAdapter, so preview cells
 * look and behave like image grid cells; setItems swaps in a new wrapped adapter over the given
 * list.
 */
package com.belbera.photocollage3d.picker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.RequestManager;
import com.belbera.photocollage3d.picker.PickerModels.PickerImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the chosen images; each cell is drawn as the image grid draws it.
 */
public final class PreviewAdapter extends BaseAdapter {
    private Context context;
    private RequestManager glide;
    private ImageGridAdapter images;

    public PreviewAdapter(Context context, RequestManager glide) {
        this.context = context;
        this.glide = glide;
        // Starts empty, so the forwarding methods never see a null adapter before setItems is
        // called.
        setItems(new ArrayList<PickerImage>());
    }

    public void setItems(List<PickerImage> items) {
        // No change notification is sent here; MasterActivity sets the items before attaching this
        // adapter to its grid.
        images = new ImageGridAdapter(context, glide, items);
    }

    @Override
    public int getCount() {
        return images.getCount();
    }
    @Override
    public Object getItem(int position) {
        return images.getItem(position);
    }
    @Override
    public long getItemId(int position) {
        return images.getItemId(position);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return images.getView(position, convertView, parent);
    }
}
