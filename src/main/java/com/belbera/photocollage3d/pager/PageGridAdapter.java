/*
 * Supplies the frame grid of one type: the cell count comes from a per-type table, and each cell
 * is a TextView on the placeholder background, labelled with its number. Recycled cells keep their
 * styling, so only the label is set on every call.
 */
package com.belbera.photocollage3d.pager;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belbera.photocollage3d.R;

/**
 * Frame grid of one group; each frame shows the placeholder thumbnail with its number.
 */
public final class PageGridAdapter extends BaseAdapter {
    /**
     * Frames per type, indexed by type: the positions ImagePickerActivity accepts for it.
     */
    private static final int[] FRAME_COUNTS = {11, 21, 9, 14, 3, 1};
    private Context context;
    private int type;

    public PageGridAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public int getCount() {
        // Type must be 0 to 5; any other value throws ArrayIndexOutOfBoundsException. Type 3, for
        // example, gives 14 cells.
        return FRAME_COUNTS[type];
    }
    @Override
    public Object getItem(int position) {
        return position;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView frame = (TextView) convertView;
        if(frame == null) {
            frame = new TextView(context);
            frame.setBackgroundResource(R.drawable.frame_placeholder);
            frame.setGravity(Gravity.CENTER);
            frame.setTextColor(Color.BLACK);
        }
        // Labels are one-based: position 0 shows 1 and position 13 shows 14.
        frame.setText(String.valueOf(position + 1));
        return frame;
    }
}
