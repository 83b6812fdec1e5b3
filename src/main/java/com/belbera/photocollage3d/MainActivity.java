/*
 * Fills the launcher layout and gives each of its five ViewPagers an adapter built from this
 * activity and one shared support FragmentManager.
 */
package com.belbera.photocollage3d;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.belbera.photocollage3d.pager.MainPagerAdapter;
import com.belbera.photocollage3d.pager.Pager2Adapter;
import com.belbera.photocollage3d.pager.Pager3Adapter;
import com.belbera.photocollage3d.pager.Pager4Adapter;
import com.belbera.photocollage3d.pager.Pager5Adapter;

/**
 * Launcher: one pager per frame group, from one-image to five-image frames.
 */
public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookups below; otherwise findViewById returns null and
        // the first setAdapter call throws.
        setContentView(R.layout.activity_main);
        // The support-library manager matches FragmentActivity and the type that the pager
        // adapters' constructors take.
        FragmentManager fm = getSupportFragmentManager();
        ((ViewPager) findViewById(R.id.mainPager)).setAdapter(new MainPagerAdapter(this, fm));
        ((ViewPager) findViewById(R.id.pager2)).setAdapter(new Pager2Adapter(this, fm));
        ((ViewPager) findViewById(R.id.pager3)).setAdapter(new Pager3Adapter(this, fm));
        ((ViewPager) findViewById(R.id.pager4)).setAdapter(new Pager4Adapter(this, fm));
        ((ViewPager) findViewById(R.id.pager5)).setAdapter(new Pager5Adapter(this, fm));
    }
}
