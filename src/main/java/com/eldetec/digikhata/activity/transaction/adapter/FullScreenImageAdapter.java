package com.eldetec.digikhata.activity.transaction.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.model.TransactionImagesModel;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;

/**
 * One zoomable page per image of TransactionImagesActivity. A null list shows no pages.
 */
public class FullScreenImageAdapter extends PagerAdapter {

    private final ArrayList<TransactionImagesModel> list;
    private final Context context;

    public FullScreenImageAdapter(ArrayList<TransactionImagesModel> list, Context context) {
        this.list = list == null ? new ArrayList<>() : list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.cardlayout_full_images, container, false);
        PhotoView fullImage = view.findViewById(R.id.fullImage);
        Glide.with(context).load(list.get(position).getImage()).into(fullImage);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
