package com.belbera.photocollage3d;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.GridView;

import com.bumptech.glide.Glide;
import com.belbera.photocollage3d.picker.PreviewAdapter;
import com.belbera.photocollage3d.picker.SelectedImages;

/**
 * Shows the images chosen in the picker, in the order picked, on the chosen frame.
 */
public class MasterActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.master_activity);
        PreviewAdapter adapter = new PreviewAdapter(this, Glide.with(this));
        adapter.setItems(SelectedImages.items);
        ((GridView) findViewById(R.id.masterGridView)).setAdapter(adapter);
    }
}
