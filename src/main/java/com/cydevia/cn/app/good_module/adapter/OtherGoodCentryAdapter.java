/*
 * Shows OtherBean listings as RecyclerView rows, each with a cover image, title, price, optional
 * GT price, city and publish date. The constructor computes one image height from the screen
 * width. onBindViewHolder applies that height to each row's image before filling the texts from
 * list at the bound position. A listener set through setOnClickListener is attached to rows as
 * they are bound, and it reports the holder's current adapter position.
 */
package com.cydevia.cn.app.good_module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cydevia.cn.app.R;
import com.cydevia.cn.app.port_inner.OnItemClick;
import com.cydevia.cn.app.util.DensityUtils;
import com.cydevia.cn.app.xianzhi_module.bean.OtherBean;

import java.util.List;

public class OtherGoodCentryAdapter extends RecyclerView.Adapter<OtherGoodCentryAdapter.MyHolder> {

    /**
     * The caller's list is held, not copied, so its later changes show once the adapter is
     * notified; a null list gives zero rows.
     */
    private List<OtherBean.DataBean.ListBean> list;
    private Context context;
    private final int width;
    private OnItemClick onItemClick;

    public void setOnClickListener(OnItemClick onClickListener) {
        this.onItemClick = onClickListener;
    }

    public OtherGoodCentryAdapter(Context context, List<OtherBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        // Example: on a 1080-pixel-wide screen where DensityUtils.dip2px returns 90 for 30, width
        // is (1080 - 90) / 2 = 495 pixels.
        width = (widthPixels - DensityUtils.dip2px(context, 30)) / 2;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.othergoodcentryadapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        // The height is reset on every bind, so a recycled holder always gets the same image
        // height whatever it showed before.
        ViewGroup.LayoutParams layoutParams = holder.iv.getLayoutParams();
        layoutParams.height = width;
        holder.iv.setLayoutParams(layoutParams);
        OtherBean.DataBean.ListBean listBean = list.get(position);
        Glide.with(context).load(listBean.getCover()).into(holder.iv);
        holder.tvTitle.setText(listBean.getTitle());
        holder.tvMoney.setText("¥" + listBean.getPrice());
        // The GT price and the viewline divider appear only when enableGt is exactly "1". Any
        // other value hides the divider and blanks tvGt, so a recycled row keeps no stale GT
        // price.
        if (listBean.getEnableGt().equals("1")) {
            holder.viewline.setVisibility(View.VISIBLE);
            holder.tvGt.setText(listBean.getGtPrice() + "GT");
        } else {
            holder.viewline.setVisibility(View.GONE);
            holder.tvGt.setText("");
        }
        holder.tvTime.setText(listBean.getPublishDateStr());
        holder.tvAddress.setText(listBean.getCity());
        // Only rows bound after setOnClickListener is called get a handler. getAdapterPosition is
        // read at click time, so the index follows any moves made since binding.
        if (onItemClick != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.OnItemClickListener(holder.itemView, holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        RoundedImageView iv;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvMoney)
        TextView tvMoney;
        @BindView(R.id.tvGt)
        TextView tvGt;
        @BindView(R.id.tvAddress)
        TextView tvAddress;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.viewline)
        View viewline;

        public MyHolder(View itemView) {
            super(itemView);
            // bind fills the @BindView fields through the generated binding class, so they are
            // usable once the constructor returns.
            ButterKnife.bind(this, itemView);
        }
    }
}
