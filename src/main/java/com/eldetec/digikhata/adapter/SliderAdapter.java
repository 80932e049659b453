/*
 * Feeds a ViewPager with three fixed slides, each an image from imageArray plus the heading and
 * bottom text at the same index of the caller's arrays. instantiateItem inflates a page, adds it
 * to the container and returns the view as the page key; isViewFromObject compares against that
 * key, and destroyItem removes it. The page count comes from imageArray alone, so each string
 * array needs at least three entries or indexing throws.
 */
package com.eldetec.digikhata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

public class SliderAdapter extends PagerAdapter {

    /**
     * The order of this array sets the slide order, and its length sets the page count.
     */
    private int[] imageArray = new int[]{R.drawable.ic_firstimage, R.drawable.ic_two, R.drawable.ic_three};
    private final String[] slideHeading;
    private final String[] slideBottom;
    private final LayoutInflater layoutInflater;
    private final String language;

    public SliderAdapter(Context context, String[] slideHeading, String[] slideBottom) {
        this.slideHeading = slideHeading;
        this.slideBottom = slideBottom;
        layoutInflater = LayoutInflater.from(context);
        language = SharedPreferenceClass.getValue("language","");
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageArray.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        View view = layoutInflater.inflate(R.layout.imageitem, container, false);
        ImageView imageView = view.findViewById(R.id.imageView);
        TextView topText = view.findViewById(R.id.topText);
        TextView bottomText = view.findViewById(R.id.bottomText);

        imageView.setImageResource(imageArray[position]);
        topText.setText(slideHeading[position]);
        bottomText.setText(slideBottom[position]);

        // PagerAdapter does not attach pages, so the adapter must add the view to the container
        // before returning it.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Works because instantiateItem returns the page view itself as the key object.
        return view.equals(object);
    }
}
