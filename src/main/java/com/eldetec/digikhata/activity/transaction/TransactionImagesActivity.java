/*
 * Shows a transaction's images full screen in a swipeable ViewPager. The images come from the
 * launching Intent's "imgArray" extra, and the pager opens at its "position" extra. A TabLayout
 * serves as the page indicator, and the back button closes the screen. It also records
 * "trx_images" in the shared MyApplication.screen field.
 */
package com.eldetec.digikhata.activity.transaction;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.transaction.adapter.FullScreenImageAdapter;
import com.eldetec.digikhata.utilis.MyApplication;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class TransactionImagesActivity extends AppCompatActivity {
    ImageButton ibBack;
    TabLayout indicatorFullScreen;
    ViewPager viewPagerFullScreen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images);
        // Written before any view is set up, so other code reading this shared static sees this
        // screen from the start.
        MyApplication.screen = "trx_images";

        Intent intent = getIntent();
        // A missing extra opens the first image, at index 0.
        int position = intent.getIntExtra("position",0);
        ArrayList arrayList = intent.getParcelableArrayListExtra("imgArray");


        ibBack = findViewById(R.id.ibBack);
        indicatorFullScreen = findViewById(R.id.indicatorFullScreen);
        viewPagerFullScreen = findViewById(R.id.viewPagerFullScreen);
        // The adapter gets the list exactly as read from the Intent.
        FullScreenImageAdapter fullScreenImageAdapter = new FullScreenImageAdapter(arrayList,this);
        viewPagerFullScreen.setAdapter(fullScreenImageAdapter);
        // The tabs are bound after the adapter, so there is one indicator tab per image page.
        indicatorFullScreen.setupWithViewPager(viewPagerFullScreen);
        // Set after the adapter is attached. For example, position 2 opens on the third image.
        viewPagerFullScreen.setCurrentItem(position);

        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() returns to the previous screen without passing a result back.
                finish();
            }
        });

    }
}
