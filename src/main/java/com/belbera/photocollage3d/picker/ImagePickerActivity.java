/*
 * Lets the user pick exactly as many photos as the chosen collage frame needs, then hands them on
 * to MasterActivity. onCreate reads the frame group and position left in PickerState by the pager
 * fragments to set selectionLimit, starts the folder load, and wires three grids: tapping a folder
 * fills the image grid, and tapping an image appends it to selectedImages and the preview grid.
 * The next button checks the count, stores the list in SelectedImages and starts MasterActivity.
 */
package com.belbera.photocollage3d.picker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.belbera.photocollage3d.MasterActivity;
import com.belbera.photocollage3d.PickerHelper;
import com.belbera.photocollage3d.PickerState;
import com.belbera.photocollage3d.R;
import com.belbera.photocollage3d.picker.DirectoryLoaders.DirectoryLoader;
import com.belbera.photocollage3d.picker.PickerModels.Directory;
import com.belbera.photocollage3d.picker.PickerModels.PickerImage;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both listeners itself: onItemClick serves the image grid and onClick the next button,
 * while the folder grid uses its own anonymous listener.
 */
public class ImagePickerActivity extends FragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    ImageGridAdapter imageAdapter;
    DirectoryAdapter directoryAdapter;
    GridView pickerGrid;
    GridView folderGrid;
    private RequestManager glide;
    private List<Directory> directories;
    private Directory currentDirectory;
    private TextView nextButton;
    private GridView previewGallery;
    PreviewAdapter previewAdapter;
    /**
     * Number of images the chosen frame takes; stays 0 when pickerType and selectedPosition match
     * none of the branches in onCreate.
     */
    private int selectionLimit;
    /**
     * Images in tap order; the same image can be added more than once, since nothing checks for
     * duplicates.
     */
    List<PickerImage> selectedImages = new ArrayList<PickerImage>();
    private PickerHelper helper;

    /**
     * Set near the end of onCreate and not cleared in this class, so getInstance returns the most
     * recently created picker, or null before the first one.
     */
    static ImagePickerActivity instance = null; // The object for the activity
    // We call this method to get the instance of the object.
    public static ImagePickerActivity getInstance()
    {
    	return instance;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picker_activity);
        helper = new PickerHelper(this);
        AdView adView = (AdView) this.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());

        // Each branch maps a frame group to its image count: groups 0 and 1 take one image, group
        // 2 two, up to group 5 with five, and only positions from 0 up to that group's listed
        // maximum are accepted, e.g. pickerType 3 with position 13 gives selectionLimit 3, while
        // position 14 leaves it 0.
        if(PickerState.pickerType==1){
            //============================================tipe 1 grup 1 image
            //1-21
            if(PickerState.selectedPosition==0||PickerState.selectedPosition==1||
                    PickerState.selectedPosition==2||PickerState.selectedPosition==3||
                    PickerState.selectedPosition==4||PickerState.selectedPosition==5||
                    PickerState.selectedPosition==6||PickerState.selectedPosition==7||
                    PickerState.selectedPosition==8||PickerState.selectedPosition==9||
                    PickerState.selectedPosition==10||PickerState.selectedPosition==11||
                    PickerState.selectedPosition==12||PickerState.selectedPosition==13||
                    PickerState.selectedPosition==14||PickerState.selectedPosition==15||
                    PickerState.selectedPosition==16||PickerState.selectedPosition==17||
                    PickerState.selectedPosition==18||PickerState.selectedPosition==19||
                    PickerState.selectedPosition==20){
                selectionLimit = 1;
                Toast.makeText(this, "please select "+selectionLimit+" images !",Toast.LENGTH_SHORT).show();
            }
        }
        else if(PickerState.pickerType==0){
            //============================================tipe 0 grup 1 image
            //1-11
            if(PickerState.selectedPosition==0||PickerState.selectedPosition==1||
                    PickerState.selectedPosition==2||PickerState.selectedPosition==3||
                    PickerState.selectedPosition==4||PickerState.selectedPosition==5||
                    PickerState.selectedPosition==6||PickerState.selectedPosition==7||
                    PickerState.selectedPosition==8||PickerState.selectedPosition==9||
                    PickerState.selectedPosition==10){
                selectionLimit = 1;
                Toast.makeText(this, "please select "+selectionLimit+" images !",Toast.LENGTH_SHORT).show();
            }
        }
        else if(PickerState.pickerType==2){
            //============================================tipe 2 grup 2 image
            //1-9
            if(PickerState.selectedPosition==0||PickerState.selectedPosition==1||
                    PickerState.selectedPosition==2||PickerState.selectedPosition==3||
                    PickerState.selectedPosition==4||PickerState.selectedPosition==5||
                    PickerState.selectedPosition==6||PickerState.selectedPosition==7||
                    PickerState.selectedPosition==8)	{
                selectionLimit = 2;
                Toast.makeText(this, "please select "+selectionLimit+" images !",Toast.LENGTH_SHORT).show();
            }
        }
        else if(PickerState.pickerType==3){
            //============================================tipe 3 grup 3 image
            //1-14
            if(PickerState.selectedPosition==0||PickerState.selectedPosition==1||
                    PickerState.selectedPosition==2||PickerState.selectedPosition==3||
                    PickerState.selectedPosition==4||PickerState.selectedPosition==5||
                    PickerState.selectedPosition==6||PickerState.selectedPosition==7||
                    PickerState.selectedPosition==8||PickerState.selectedPosition==9||
                    PickerState.selectedPosition==10||PickerState.selectedPosition==11||
                    PickerState.selectedPosition==12||PickerState.selectedPosition==13)	{
                selectionLimit = 3;
                Toast.makeText(this, "please select "+selectionLimit+" images !",Toast.LENGTH_SHORT).show();
            }
        }
        else if(PickerState.pickerType==4){
            //============================================tipe 4 grup 4 image
            //1-3
            if(PickerState.selectedPosition==0||PickerState.selectedPosition==1||
                    PickerState.selectedPosition==2)	{
                selectionLimit = 4;
                Toast.makeText(this, "please select "+selectionLimit+" images !",Toast.LENGTH_SHORT).show();
            }
        }
        else if(PickerState.pickerType==5){
            //============================================tipe 5 grup 5 image
            //1-1
            if(PickerState.selectedPosition==0)	{
                selectionLimit = 5;
                Toast.makeText(this, "please select "+selectionLimit+" images !",Toast.LENGTH_SHORT).show();
            }
        }
        // Glide is bound to this activity, so its requests follow the activity's lifecycle.
        glide = Glide.with(this);
        instance = this;
        directories = new ArrayList<Directory>();
        // The loader's callback refills the directories list in place and tells directoryAdapter,
        // which holds that same list, to redraw.
        DirectoryLoader.load(this, new Bundle(), new DirectoryLoader.DirectoryLoadListener() {
            @Override
            public void onLoaded(List<Directory> _directories) {
                directories.clear();
                directories.addAll(_directories);
                directoryAdapter.notifyDataSetChanged();
            }
        });
        directoryAdapter = new DirectoryAdapter(this, glide, directories);
        pickerGrid = (GridView)findViewById(R.id.PickerGridView);
        pickerGrid.setOnItemClickListener(this);
        folderGrid= (GridView)findViewById(R.id.folderGridView);
        folderGrid.setAdapter(directoryAdapter);
        folderGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Remember the tapped folder so a later tap in the image grid can map its position
                // back to a picture in this folder.
                currentDirectory = directories.get(position);
                imageAdapter = new ImageGridAdapter(ImagePickerActivity.this, glide, directories.get(position).getImages());
                pickerGrid.setAdapter(imageAdapter);
            }
        });
        previewGallery = (GridView)findViewById(R.id._picker_previewGallery);
        nextButton = (TextView)findViewById(R.id._pickerbtnNext);
        nextButton.setOnClickListener(this);
        // Shows progress as selected/limit, e.g. 0/3 on start.
        nextButton.setText(selectedImages.size()+"/"+selectionLimit);
        // The preview adapter is attached to previewGallery only once an image is chosen.
        previewAdapter = new PreviewAdapter(this, glide);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Once selectedImages already holds selectionLimit items the tap is refused: with a limit
        // of 2, taps one and two are added and a third shows the toast.
        if (selectedImages.size() >selectionLimit-1) {
            Toast.makeText(getBaseContext(),"Can only choose upto " +selectionLimit + "images !", Toast.LENGTH_SHORT).show();
        } else {
            selectedImages.add(currentDirectory.getImages().get(position));
            // The preview adapter gets the current selection and is set on the gallery again so
            // the new image appears.
            previewAdapter.setItems(selectedImages);
            previewAdapter.notifyDataSetChanged();
            previewGallery.setAdapter(previewAdapter);
        }
        // Updated on both paths so the counter always matches the list.
        nextButton.setText(selectedImages.size() + "/" + selectionLimit);
    }

    @Override
    public void onClick(View v) {
        // Moving on needs exactly selectionLimit images; with a limit of 3, two selected images
        // only show the toast.
        if(selectedImages.size()>selectionLimit||selectedImages.size()<selectionLimit){
            Toast.makeText(getBaseContext(),"Can only choose upto " +selectionLimit + "images !", Toast.LENGTH_SHORT).show();
        }else{
            // The started Intent carries no extras; the selection travels only through this static
            // field.
            SelectedImages.items = selectedImages;
            startActivity(new Intent(this, MasterActivity.class));
            // The helper is released and the picker finished after the next screen is started, so
            // Back from it does not return here.
            helper.release();
            finish();
        }
    }
}
