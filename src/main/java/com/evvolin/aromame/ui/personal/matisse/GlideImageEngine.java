/*
 * Gives the Matisse picker image loading through Glide. Thumbnails load as square, center-cropped
 * still bitmaps. Full images load at the requested size with high priority. Only loadGifImage
 * decodes animated GIFs, through asGif.
 */
package com.evvolin.aromame.ui.personal.matisse;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.evvolin.aromame.GlideApp;
import com.zhihu.matisse.engine.ImageEngine;

public class GlideImageEngine implements ImageEngine {
    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // override(resize, resize) decodes to a square, and centerCrop fills that square without
        // stretching by cutting off the longer side.
        GlideApp.with(context)
                .asBitmap()
                .load(uri)
                .placeholder(placeholder)
                .override(resize, resize)
                .centerCrop()
                .into(imageView);
    }

    /**
     * GIF thumbnails also go through asBitmap, so the grid shows a still frame rather than an
     * animation. Otherwise the call chain is identical to loadThumbnail.
     */
    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        GlideApp.with(context)
                .asBitmap()
                .load(uri)
                .placeholder(placeholder)
                .override(resize, resize)
                .centerCrop()
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        GlideApp.with(context)
                .load(uri)
                .override(resizeX, resizeY)
                .priority(Priority.HIGH)
                .into(imageView);
    }

    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        GlideApp.with(context)
                .asGif()
                .load(uri)
                .override(resizeX, resizeY)
                .priority(Priority.HIGH)
                .into(imageView);
    }

    /**
     * Reports that GIFs can be animated; loadGifImage is the path that renders them with asGif.
     */
    @Override
    public boolean supportAnimatedGif() {
        return true;
    }
}
