/*
 * Supplies the fragments for the main two-page view pager: position 0 gets a Pager1Fragment and
 * position 1 a Pager6Fragment, each created through its static newInstance when the pager asks for
 * it.
 */
package com.belbera.photocollage3d.pager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

public final class MainPagerAdapter extends FragmentPagerAdapter {
    public static int pageCount = 2;	//setting jumlah halaman viewpager.berisi grup gambar. 1 grup bisa lebih
    private Context context;
    Fragment currentFragment;

    public MainPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        Log.i("tag","selectedItem "+position);

        // Positions other than 0 and 1 match no case and return whatever currentFragment last
        // held, so raising pageCount needs a matching case here.
        switch(position){					//masih bersifat manual. setiap halaman harus diset secara terpisah
            case 0:
                currentFragment = Pager1Fragment.newInstance();
                break;
            case 1:
                currentFragment = Pager6Fragment.newInstance();
                break;
        }
        return currentFragment;
    }

    @Override
    public int getCount() {
        return pageCount;
    }


}
