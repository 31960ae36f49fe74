/*
 * First page of the permission pager. It shows a background image and explanatory text, and when
 * the button is clicked it requests the audio permission through TedPermission. onCreateView
 * inflates and binds the layout, then keeps the host cast to PermissionActivity. A grant calls
 * activity.nextPage(1), letting the activity recheck and move on. onAttach requires the host to
 * implement OnFragmentInteractionListener and throws otherwise.
 */
package com.ak41.mp3playerx.ui.activity.permission.child;

import android.Manifest;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.base.BaseFragment;
import com.ak41.mp3playerx.ui.activity.permission.PermissionActivity;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.util.List;

public class FragmentPermission1 extends BaseFragment {

    @BindView(R.id.btn_checkPermision)
    public Button btnCheckPer;
    @BindView(R.id.img_bg)
    public ImageView imgBground;
    public PermissionActivity activity;
    public PermissionListener permissionlistener;
    @BindView(R.id.tv_content)
    public TextView tv_content;

    /**
     * The builder reads permissionlistener when this runs, so checkPermission assigns the listener
     * before calling it.
     */
    public void check() {
        Context context = getContext();
        TedPermission.Builder builder = new TedPermission.Builder(context);
        builder.setPermissionListener(this.permissionlistener);
        builder.setDeniedMessage(getString(R.string.need_permission));
        // Uses the same API 33 split as PermissionActivity, so the permission requested here
        // matches the one the activity checks.
        builder.setPermissions(Build.VERSION.SDK_INT >= 33 ? new String[]{Manifest.permission.READ_MEDIA_AUDIO} : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        builder.check();
    }

    /**
     * Creates a new listener on every click, then starts the request.
     */
    public void checkPermission() {
        this.permissionlistener = new PermissionListener() {
            // A denial does nothing here, so the page stays shown and the button can be tapped
            // again.
            public void onPermissionDenied(List<String> list) {
            }

            public void onPermissionGranted() {
                FragmentPermission1.this.activity.nextPage(1);
            }
        };
        check();
    }


    /**
     * Binding must run before the image and text views are set, because those fields are null
     * until it does.
     */
    public void init(View view) {
        ButterKnife.bind(this, view);
        this.imgBground.setImageResource(R.drawable.screen1);
        this.tv_content.setText(getString(R.string.txt_per_1));
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            this.mListener = (OnFragmentInteractionListener) context;
            return;
        }
        throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_permission1, container, false);
        init(view);
        // The cast throws ClassCastException if the host is not a PermissionActivity.
        this.activity = (PermissionActivity) getActivity();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mListener = null;
    }

    /**
     * Wired to the button by the generated view binding.
     */
    @OnClick({R.id.btn_checkPermision})
    public void OnClick(View v) {
        checkPermission();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    private OnFragmentInteractionListener mListener;

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     */
    public FragmentPermission1() {
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
