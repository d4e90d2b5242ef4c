/*
 * Inflates a one-image layout and, once the view exists, hands the argument's URL and the screen's
 * pixel width and height to an image cache worker that fills the view asynchronously.
 */
package com.tencent.life.msp.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tencent.life.msp.R;
import com.tencent.life.msp.cache.image.ImageCacheWorker;
import com.tencent.life.msp.core.fragment.BaseFragment;

import roboguice.inject.InjectView;

/**
 * Shows the image at the "key_url" argument, sized to the screen.
 */
public class BigImageFragment extends BaseFragment {

    /**
     * Not marked nullable, so the layout must contain this id for injection to succeed.
     */
    @InjectView(R.id.image)
    private ImageView image;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bigimage, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Super first, because that call injects image, which the load below needs.
        super.onViewCreated(view, savedInstanceState);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Arguments must carry "key_url"; each view creation makes a new worker.
        new ImageCacheWorker(getActivity(), "/msg_images", dm.widthPixels, dm.heightPixels)
                .loadImageAsync(getArguments().getString("key_url"), image);
    }
}
