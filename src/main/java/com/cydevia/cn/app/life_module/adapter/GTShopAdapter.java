/*
 * Shows products in GT as rows of picture, name and GT price, with each picture sized from the
 * screen width. The constructor computes that size once from the display metrics. onBindViewHolder
 * applies it to the image, loads the picture through Glide and fills the text. A click passes the
 * row view and its current adapter position to the OnItemClick set through setOnClickListener.
 */
package com.cydevia.cn.app.life_module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cydevia.cn.app.R;
import com.cydevia.cn.app.home_module.bean.SweetShopBean;
import com.cydevia.cn.app.port_inner.OnItemClick;
import com.cydevia.cn.app.util.DensityUtils;

import java.util.List;

public class GTShopAdapter extends RecyclerView.Adapter<GTShopAdapter.HomeHolder> {
    private Context context;
    private List<SweetShopBean.DataBean.ListBean> list;
    /**
     * Image height in pixels, shared by every row.
     */
    private final int width;

    public GTShopAdapter(Context context, List<SweetShopBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;

        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The 30-dip value goes through dip2px before it is subtracted, and integer division drops
        // any remainder. For example, a 1080 px screen with dip2px returning 90 gives (1080 - 90)
        // / 2 = 495.
        width = (screenWidth - DensityUtils.dip2px(context, 30)) / 2;
    }

    @NonNull
    @Override
    public HomeHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.gtshopadapter, viewGroup, false);
        return new HomeHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final HomeHolder holder, int i) {
        // The cast holds only while the image's parent in the row layout is a LinearLayout;
        // otherwise it throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.iv.getLayoutParams();
        params.height = width;
        holder.iv.setLayoutParams(params);

        SweetShopBean.DataBean.ListBean listBean = list.get(i);
        // Glide loads the picture into the view, which has just been given its height.
        Glide.with(context).load(listBean.getProductPicture()).into(holder.iv);
        holder.tvTitle.setText(listBean.getProductName());
        holder.tvMoney.setText(listBean.getNeedSweets() + "GT");

        // Only a listener present at bind time is attached, so setOnClickListener has to be called
        // before the rows bind.
        if (onItemClick != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is taken at click time so that it matches the item now
                        // shown, even after list changes.
                        onItemClick.OnItemClickListener(holder.itemView, holder.getAdapterPosition());
                    }
                });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Declared after the methods that read it, but it is the same field that onBindViewHolder
     * checks.
     */
    private OnItemClick onItemClick;

    public void setOnClickListener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public class HomeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv)
        RoundedImageView iv;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvMoney)
        TextView tvMoney;
        @BindView(R.id.llparent)
        LinearLayout llparent;

        public HomeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
