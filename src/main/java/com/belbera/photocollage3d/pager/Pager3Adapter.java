/*
 * Supplies the single page of the third view pager, a Pager3Fragment made when the pager first
 * asks for position 0.
 */
package com.belbera.photocollage3d.pager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

public final class Pager3Adapter extends FragmentPagerAdapter{
    /**
     * Static and shared by all instances; getCount reads it each call, and any position above 0
     * returns whatever currentFragment last held.
     */
    public static int pageCount = 1;
    private Context context;
    Fragment currentFragment;

    public Pager3Adapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        Log.i("tag","selectedItem "+position);

        switch(position){					//masih bersifat manual. setiap halaman harus diset secara terpisah
            case 0:
                currentFragment = Pager3Fragment.newInstance();
                break;
        }
        return currentFragment;
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
