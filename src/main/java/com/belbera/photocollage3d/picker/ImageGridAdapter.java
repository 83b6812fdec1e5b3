/*
 * Binds the images of one folder to the picker grid, loading each file path through Glide into a
 * center-cropped cell and recycling cells through a holder kept in the view tag.
 */
package com.belbera.photocollage3d.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.belbera.photocollage3d.R;
import com.belbera.photocollage3d.picker.PickerModels.PickerImage;

import java.util.List;

public final class ImageGridAdapter extends BaseAdapter {
    private List<PickerImage> images;
    private RequestManager glide;
    
    Context context;	
    LayoutInflater inflater;
    public ImageGridAdapter(Context context, RequestManager glide, List<PickerImage> images){
        this.context = context;
        // Holds the folder's own image list, so positions here match positions in
        // currentDirectory.getImages() used by the activity's click handler.
        this.images = images;
        this.glide = glide;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return images.size();
    }
    @Override
    public Object getItem(int position) {
        return images.get(position);
    }
    @Override
    public long getItemId(int position) {
        return images.get(position).hashCode();
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageHolder holder;
        // Reuse the holder of a recycled cell instead of searching its views again.
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.picker_item_image, parent, false);
            holder = new ImageHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ImageHolder)convertView.getTag();
        }

        PickerImage image = images.get(position);
        glide.load("file://" + image.getPath())
                .placeholder(R.drawable.default_img)
                .centerCrop()
                .dontAnimate()
                .thumbnail(0.5f)
                .into(holder.photo);
        
        return convertView;
    }
    private final class ImageHolder {
        public ImageView photo;
        public ImageHolder(View view) {
            photo = (ImageView) view.findViewById(R.id.photoView);
        }     
    }
}
