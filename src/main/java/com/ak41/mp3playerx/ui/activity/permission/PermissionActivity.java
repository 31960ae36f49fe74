/*
 * Gatekeeper screen that checks whether audio can be read, using READ_MEDIA_AUDIO on API 33 and up
 * and WRITE_EXTERNAL_STORAGE below that. If the permission is already held it goes straight to
 * MainActivity; otherwise it shows a non-swipeable pager holding the permission-request page.
 * onCreate sets the layout and calls init, which binds the views and runs checkPermission. After
 * the user grants, the page calls nextPage, which rechecks and then opens MainActivity. Both
 * fragment listener interfaces are implemented so the fragments' onAttach accepts this activity as
 * host.
 */
package com.ak41.mp3playerx.ui.activity.permission;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.adapter.PagerAdapter;
import com.ak41.mp3playerx.base.BaseActivity;
import com.ak41.mp3playerx.ui.activity.MainActivity;
import com.ak41.mp3playerx.ui.activity.permission.child.FragmentPermission1;
import com.ak41.mp3playerx.ui.activity.permission.child.FragmentPermission3;
import com.ak41.mp3playerx.utils.AdsInterSplash;
import com.ak41.mp3playerx.widget.SwipeViewPager;
import com.google.android.material.tabs.TabLayout;

public class PermissionActivity extends BaseActivity implements FragmentPermission1.OnFragmentInteractionListener,
        FragmentPermission3.OnFragmentInteractionListener {

    @BindView(R.id.view_pager)
    public SwipeViewPager viewPager;
    @BindView(R.id.tab)
    public TabLayout tabLayout;
    private PagerAdapter adapter;

    /**
     * Runs after the permission page reports a grant. It builds a fresh adapter that is never
     * attached to the pager. Any result other than PERMISSION_DENIED counts as granted, and the
     * switch is posted 300 ms later on the calling thread's looper.
     */
    public void checkFinishPermission() {
        adapter = new PagerAdapter(getSupportFragmentManager());
        int check = 0;
        // API 33 replaced broad storage access with per-media permissions, so the permission
        // checked depends on the running version.
        if (Build.VERSION.SDK_INT >= 33) {
            check = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO);
        } else {
            check = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        }
        if (check != PackageManager.PERMISSION_DENIED) {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(PermissionActivity.this, MainActivity.class));
                    // The interstitial is requested after MainActivity is started, with a callback
                    // that returns null.
                    AdsInterSplash.getInstance().showInterstitial(PermissionActivity.this, () -> null);
                    finish();
                }
            }, 300);
        }
    }

    public void checkPermission() {
        adapter = new PagerAdapter(getSupportFragmentManager());
        int check = 0;
        if (Build.VERSION.SDK_INT >= 33) {
            check = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO);
        } else {
            check = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        }
        if (check != PackageManager.PERMISSION_DENIED) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
        // Only the denied case adds a page, so the adapter holds either one page or none.
        if (check == PackageManager.PERMISSION_DENIED) {
            adapter.addFragment(new FragmentPermission1(), "");
        }

        viewPager.setAdapter(adapter);
        // With a single page this limit is 0.
        viewPager.setOffscreenPageLimit(adapter.getCount() - 1);
        tabLayout.setupWithViewPager(viewPager);
        // Swiping is off, so the page changes only through nextPage.
        viewPager.setSwipeEnable(false);
    }

    public void nextPage(int nextPage) {
        viewPager.setCurrentItem(nextPage);
        checkFinishPermission();
    }

    @Override
    public void init() {
        // Binding must come first, since tabLayout and viewPager stay null until it runs.
        ButterKnife.bind(this);
        tabLayout.setClickable(false);
        tabLayout.setSelected(false);
        checkPermission();
    }


    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        changeStatusbarToPinkColor();
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because binding looks up its views in this content.
        setContentView(R.layout.activity_permission);
        init();
    }
}
