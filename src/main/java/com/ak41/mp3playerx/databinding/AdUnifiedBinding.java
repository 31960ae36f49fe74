/*
 * Gives typed access to the ten child views of the ad_unified layout, whose root is a
 * NativeAdView. Either inflate overload inflates that layout and hands its root to bind, or a
 * caller can pass an already inflated root to bind directly. bind looks up each child by id in a
 * fixed order and throws on the first one it cannot find, so the private constructor only ever
 * receives non-null views. The fields are final, so an instance keeps the same view references for
 * its whole life.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdUnifiedBinding implements ViewBinding {

    @NonNull
    public final TextView adAdvertiser;

    @NonNull
    public final ImageView adAppIcon;

    @NonNull
    public final TextView adAttribution;

    @NonNull
    public final TextView adBody;

    @NonNull
    public final Button adCallToAction;

    @NonNull
    public final TextView adHeadline;

    @NonNull
    public final MediaView adMedia;

    @NonNull
    public final TextView adPrice;

    @NonNull
    public final RatingBar adStars;

    @NonNull
    public final TextView adStore;

    /**
     * Kept private and reached through getRoot, which returns it typed as NativeAdView rather than
     * plain View.
     */
    @NonNull
    private final NativeAdView rootView;

    /**
     * Private, so bind is the only way to build an instance and its non-null checks cannot be
     * skipped.
     */
    private AdUnifiedBinding(@NonNull NativeAdView rootView, @NonNull TextView adAdvertiser, @NonNull ImageView adAppIcon, @NonNull TextView adAttribution, @NonNull TextView adBody, @NonNull Button adCallToAction, @NonNull TextView adHeadline, @NonNull MediaView adMedia, @NonNull TextView adPrice, @NonNull RatingBar adStars, @NonNull TextView adStore) {
        this.rootView = rootView;
        this.adAdvertiser = adAdvertiser;
        this.adAppIcon = adAppIcon;
        this.adAttribution = adAttribution;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adMedia = adMedia;
        this.adPrice = adPrice;
        this.adStars = adStars;
        this.adStore = adStore;
    }

    @NonNull
    public static AdUnifiedBinding bind(@NonNull View rootView) {
        // id is set before each search, so when the nested checks fall through it names the first
        // view that was not found. Example: if ad_advertiser, ad_app_icon and ad_attribution are
        // found but ad_body is absent, id is R.id.ad_body and none of the later ids are tried.
        int id = R.id.ad_advertiser;
        // findChildViewById returns null when nothing below rootView has this id, which sends
        // control to the throw. If a view with the id exists but is not a TextView, the cast
        // throws ClassCastException instead.
        TextView adAdvertiser = (TextView) ViewBindings.findChildViewById(rootView, R.id.ad_advertiser);
        if (adAdvertiser != null) {
            id = R.id.ad_app_icon;
            ImageView adAppIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ad_app_icon);
            if (adAppIcon != null) {
                id = R.id.ad_attribution;
                TextView adAttribution = (TextView) ViewBindings.findChildViewById(rootView, R.id.ad_attribution);
                if (adAttribution != null) {
                    id = R.id.ad_body;
                    TextView adBody = (TextView) ViewBindings.findChildViewById(rootView, R.id.ad_body);
                    if (adBody != null) {
                        id = R.id.ad_call_to_action;
                        Button adCallToAction = (Button) ViewBindings.findChildViewById(rootView, R.id.ad_call_to_action);
                        if (adCallToAction != null) {
                            id = R.id.ad_headline;
                            TextView adHeadline = (TextView) ViewBindings.findChildViewById(rootView, R.id.ad_headline);
                            if (adHeadline != null) {
                                id = R.id.ad_media;
                                MediaView adMedia = (MediaView) ViewBindings.findChildViewById(rootView, R.id.ad_media);
                                if (adMedia != null) {
                                    id = R.id.ad_price;
                                    TextView adPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.ad_price);
                                    if (adPrice != null) {
                                        id = R.id.ad_stars;
                                        RatingBar adStars = (RatingBar) ViewBindings.findChildViewById(rootView, R.id.ad_stars);
                                        if (adStars != null) {
                                            id = R.id.ad_store;
                                            TextView adStore = (TextView) ViewBindings.findChildViewById(rootView, R.id.ad_store);
                                            if (adStore != null) {
                                                // Reached only when all ten lookups succeeded.
                                                // rootView is cast to NativeAdView here, so a root
                                                // of any other type throws ClassCastException even
                                                // when every child is present.
                                                return new AdUnifiedBinding((NativeAdView) rootView, adAdvertiser, adAppIcon, adAttribution, adBody, adCallToAction, adHeadline, adMedia, adPrice, adStars, adStore);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows
        // which view is missing.
        String strMissingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(strMissingId));
    }

    @NonNull
    public static AdUnifiedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdUnifiedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false always makes inflate return the layout's own root rather than parent. A
        // non-null parent still lets the inflater build matching layout params for that root.
        View root = inflater.inflate(R.layout.ad_unified, parent, false);
        // Attaching needs a non-null parent even though the parameter is marked Nullable, because
        // addView on null throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so if a view is missing, the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public NativeAdView getRoot() {
        // Narrows the interface's View return type to NativeAdView, so callers need no cast.
        return this.rootView;
    }
}
