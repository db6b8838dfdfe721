/*
 * Shows an array of image URLs as full-width rows. Each bind cancels the holder's previous load
 * and fetches the picture as a bitmap at original size, without memory or disk cache. When the
 * bitmap arrives, it sizes the ImageView to the screen width and to a height that keeps the
 * picture's aspect ratio.
 */
package com.cydevia.cn.app.good_module.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.cydevia.cn.app.R;

public class GoodPhotoAdapter extends RecyclerView.Adapter<GoodPhotoAdapter.ShopDetailHolder> {
    private Context context;
    private String[] pictures;
    /**
     * Read once in the constructor, so rows bound later do not see a change in screen width.
     */
    private final int widthPixels;

    public GoodPhotoAdapter(Context context, String[] pictures) {
        this.context = context;
        this.pictures = pictures;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        widthPixels = displayMetrics.widthPixels;
    }

    @Override
    public ShopDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.shopdetailadapter, parent, false);
        return new ShopDetailHolder(view);
    }
    @Override
    public void onBindViewHolder(final ShopDetailHolder holder, int position) {
        // The holder's earlier load is cancelled, so a rebound row shows only its own position's image.
        if (holder.target != null) {
            Glide.clear(holder.target);
        }
        // The target is stored on the holder so the next bind of this holder can clear it. Because
        // both caches are skipped, every bind fetches the image again.
        holder.target = Glide.with(context).load(pictures[position]).asBitmap()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)//不使用缓存
                .into(new SimpleTarget<Bitmap>(SimpleTarget.SIZE_ORIGINAL, SimpleTarget.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // 按屏幕宽度等比缩放图片高度
                        float imageWidth = resource.getWidth();
                        float imageHeight = resource.getHeight();
                        // Example: a 1080×1920 picture on a 720-pixel screen gives scale 1.5 and a
                        // height of 1920 / 1.5 = 1280.
                        float scale = (float) ((imageWidth * 1.0) / (widthPixels * 1.0));
                        double scaledHeight = (imageHeight * 1.0) / scale;
                        // The cast truncates toward zero, so fractional heights round down.
                        int height = (int) scaledHeight;
                        // The existing params object is changed in place rather than replaced.
                        ViewGroup.LayoutParams layoutParams = holder.iv.getLayoutParams();
                        layoutParams.width = widthPixels;
                        layoutParams.height = height;
                        holder.iv.setImageBitmap(resource);
                    }
                });

    }

    @Override
    public int getItemCount() {
        // A null array counts as zero rows.
        return pictures == null ? 0 : pictures.length;
    }

    public class ShopDetailHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        /** The image load of the last bind. */
        SimpleTarget<Bitmap> target;

        public ShopDetailHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }
}
