package com.alnoza.obdiiscanner.ui.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnoza.obdiiscanner.R;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the six help images bundled under helpphotos in the assets.
 */
public class ImageSliderAdapter extends SliderViewAdapter<ImageSliderAdapter.ImageSliderAdapterVH> {

    // list for holding the help images
    private List<Bitmap> mSliderItems = new ArrayList<>();
    // Context
    private Context context;

    // context is needed to read the images from the assets
    public ImageSliderAdapter(Context context) {
        this.context = context;
        // The images are decoded here, on the thread that builds the adapter, before any slide is
        // shown.
        getImagesFromAssets();
    }

    public void getImagesFromAssets() {

        // The images load in file-number order, which sets the slide order. If one open throws,
        // the remaining files are skipped and only the images already added are kept.
        try {
            // load the help slides from the assets folder
            mSliderItems.add(BitmapFactory.decodeStream(context.getAssets().open("helpphotos/help1.png")));
            mSliderItems.add(BitmapFactory.decodeStream(context.getAssets().open("helpphotos/help2.png")));
            mSliderItems.add(BitmapFactory.decodeStream(context.getAssets().open("helpphotos/help3.png")));
            mSliderItems.add(BitmapFactory.decodeStream(context.getAssets().open("helpphotos/help4.png")));
            mSliderItems.add(BitmapFactory.decodeStream(context.getAssets().open("helpphotos/help5.png")));
            mSliderItems.add(BitmapFactory.decodeStream(context.getAssets().open("helpphotos/help6.png")));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The item is inflated without a parent, so the root layout parameters in the item layout are
     * not applied against the slider.
     */
    @Override
    public ImageSliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // inside this method we are inflating the layout
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, null);
        return new ImageSliderAdapterVH(inflate);
    }
    @Override
    public void onBindViewHolder(ImageSliderAdapterVH viewHolder, final int position) {
        // show the bitmap for this position
        final Bitmap sliderItem = mSliderItems.get(position);
        viewHolder.imageViewBackground.setImageBitmap(sliderItem);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // clicks on a slide do nothing
            }
        });
    }


    // this method is returning the count of items.
    @Override
    public int getCount() {
        // The count follows the bitmaps actually loaded, so a failed load shortens the slider
        // instead of leaving empty slides.
        return mSliderItems.size();
    }

    // on below line we are creating a class for our view holder.
    class ImageSliderAdapterVH extends SliderViewAdapter.ViewHolder {

        // on below line we are creating
        // two imageviews and a text view.
        ImageView imageViewBackground;
        ImageView imageGifContainer;
        TextView textViewDescription;
        View itemView;

        // on below line we are creating a constructor.
        public ImageSliderAdapterVH(View itemView) {
            super(itemView);

            // on below line we are initializing
            // our imageviews and textview.
            imageViewBackground = itemView.findViewById(R.id.iv_auto_image_slider);
            imageGifContainer = itemView.findViewById(R.id.iv_gif_container);
            textViewDescription = itemView.findViewById(R.id.tv_auto_image_slider);
            this.itemView = itemView;
        }
    }
}
