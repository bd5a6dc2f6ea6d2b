/*
 * Shows one news item taken from intent extras: title, description and an optional image, plus a
 * back control that finishes the activity. The page title is fixed to "News Detail".
 */
package com.jalvador.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvador.R;
import com.jalvador.utility.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class NewsDetailView extends BaseActivity{

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        TextView title = findViewById(R.id.newtitle);
        TextView desc = findViewById(R.id.newDetails);
        ImageView newImg = findViewById(R.id.imageNews);
        ImageView backImage = findViewById(R.id.backImage);
        TextView pageTitle = findViewById(R.id.title);
        pageTitle.setText("News Detail");
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if(getIntent() != null){
            // A missing newsTitle or newsDesc extra gives null, which TextView shows as empty
            // text.
            title.setText(getIntent().getStringExtra("newsTitle"));
            desc.setText(getIntent().getStringExtra("newsDesc"));
            // Glide loads the image only when newsImage is present. The launcher icon shows while
            // loading and again if loading fails, and centerInside scales the image down to fit
            // without cropping.
            if(getIntent().getStringExtra("newsImage") != null) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.ic_launcher)
                        .centerInside()
                        .error(R.mipmap.ic_launcher);
                Glide.with(this)
                        .load(getIntent().getStringExtra("newsImage"))
                        .apply(options)
                        .into(newImg);
            }
        }
    }
}
