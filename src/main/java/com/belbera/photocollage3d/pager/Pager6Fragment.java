package com.belbera.photocollage3d.pager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.belbera.photocollage3d.PickerState;
import com.belbera.photocollage3d.R;
import com.belbera.photocollage3d.picker.ImagePickerActivity;

/**
 * Grid page for one-image frames, type 0; a tap records the frame and opens the picker.
 */
public final class Pager6Fragment extends Fragment {
    public static Fragment newInstance() { //pake static supaya langsung bisa diakses, gaada object baru.
        Fragment fragment = new Pager6Fragment();
        return fragment;
    }

    ViewGroup pageView;                            //deklare viewgroup yg akan jadi layout viewpager
    GridView gridView;                             //deklare gridview apa yang ada didalam viewgroupnya

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        pageView = (ViewGroup) inflater.inflate(R.layout.viewpager6_page_one, null); //ngisi layout berdasar layout viewpager
        Log.i("tag", "View 1");
        gridView = (GridView) pageView.findViewById(R.id.Pager6GridView1);  //mengidentifikasi id gridview yg ada pada layoutnya
        // The 0 given to the adapter must match the pickerType set on click, so the grid and the
        // picker agree on the group.
        gridView.setAdapter(new PageGridAdapter(getActivity(), 0));         //memanggil gridview dari <PageGridAdapter>
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Set both statics before startActivity; ImagePickerActivity reads them in its
                // onCreate to choose its limit.
                PickerState.selectedPosition = position;    //mentransfer posisi frame dan pickerType ke class image picker
                // Type 0 gets a limit of one only for positions 0 to 10; other positions leave the
                // limit at 0.
                PickerState.pickerType = 0;
                Intent intent = new Intent(getActivity(), ImagePickerActivity.class);
                startActivity(intent);                            // menjalankan class image picker
            }
        });

        return pageView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

}
