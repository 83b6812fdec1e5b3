/*
 * Binds the photo folder list to a grid, each cell showing a Glide-loaded cover, the folder name
 * and its image count; cells are recycled through a holder kept in the view tag.
 */
package com.belbera.photocollage3d.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.belbera.photocollage3d.R;
import com.belbera.photocollage3d.picker.PickerModels.Directory;

import java.util.ArrayList;
import java.util.List;

public final class DirectoryAdapter extends BaseAdapter {
    private List<Directory> directories = new ArrayList<Directory>();
    private RequestManager mGlide;
    Context context;
    LayoutInflater inflater;
    public DirectoryAdapter(Context context, RequestManager glide, List<Directory> directories) {
        this.context = context;
        // Keeps the caller's list itself, not a copy, so refilling that list and calling
        // notifyDataSetChanged shows new folders.
        this.directories = directories;
        this.mGlide = glide;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return directories.size();
    }
    @Override
    public Object getItem(int position) {
        return directories.get(position);
    }
    @Override
    public long getItemId(int position) {
        // Row id is the folder object's hashCode, not its position.
        return directories.get(position).hashCode();
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DirectoryHolder holder;
        // Only a new view is inflated and given a holder; a recycled one already carries its
        // holder, skipping the findViewById lookups.
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.picker_item_directory, parent, false);
            holder = new DirectoryHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DirectoryHolder)convertView.getTag();
        }
        
        Directory directory = directories.get(position);
        // A tenth-size thumbnail shows first and the default image until the cover loads;
        // dontAnimate skips the fade on recycled cells.
        mGlide.load(directory.getCover())
                .dontAnimate()
                .thumbnail(0.1f)
                .placeholder(R.drawable.default_img).into(holder.cover);
        holder.name.setText(directory.getName());
        // The count text is a string resource formatted with the folder's image count.
        holder.count.setText(holder.count.getContext().getString(R.string.__picker_image_count, directory.getImages().size()));
        return convertView;
    }
    private final class DirectoryHolder {
    	public ImageView cover;
    	public TextView name;
    	public TextView count;

        public DirectoryHolder(View view) {
        	cover = (ImageView) view.findViewById(R.id.iv_dir_cover);
        	name = (TextView) view.findViewById(R.id.tv_dir_name);
        	count = (TextView) view.findViewById(R.id.tv_dir_count);
        }
    }
}
