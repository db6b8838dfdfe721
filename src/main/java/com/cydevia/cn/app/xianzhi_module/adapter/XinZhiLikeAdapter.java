/*
 * Fills a RecyclerView with rows built from LikeBean list entries, using the xianzhiadapter row
 * layout. The constructor keeps the caller's list by reference and computes one pixel width from
 * the screen size. onCreateViewHolder inflates a row and lets the holder bind its views, then
 * onBindViewHolder writes the entry at that position into them, loading cover and avatar through
 * Glide. A listener passed to setOnClickListener is attached to rows as they bind. Since the list
 * is shared, edits to it show only after the caller notifies the adapter.
 */
package com.cydevia.cn.app.xianzhi_module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cydevia.cn.app.R;
import com.cydevia.cn.app.custom_view.CircleImageView;
import com.cydevia.cn.app.port_inner.OnItemClick;
import com.cydevia.cn.app.util.DensityUtils;
import com.cydevia.cn.app.xianzhi_module.bean.LikeBean;

import java.util.List;

public class XinZhiLikeAdapter extends RecyclerView.Adapter<XinZhiLikeAdapter.XianZhiHolder> {

    private Context context;
    private final int width;
    private List<LikeBean.DataBean.ListBean> list;
    private OnItemClick onItemClick;

    public XinZhiLikeAdapter(Context context, List<LikeBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
        // Half of the screen width less 30 dp, with integer division; with 30 dp at 90 px on a
        // 1080 px screen, (1080 - 90) / 2 = 495.
        width = (context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(context, 30)) / 2;
    }

    public void setOnClickListener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public XianZhiHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.xianzhiadapter, parent, false);
        XianZhiHolder holder = new XianZhiHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull XianZhiHolder holder, int position) {

        // Applied on each bind so every cover is width pixels tall, independent of the loaded
        // image.
        ViewGroup.LayoutParams layoutParams = holder.iv.getLayoutParams();
        layoutParams.height = width;
        holder.iv.setLayoutParams(layoutParams);
        LikeBean.DataBean.ListBean bean = list.get(position);
        Glide.with(context).load(bean.getCover()).into(holder.iv);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvMoney.setText("¥" + bean.getPrice());
        // Only "1" shows the GT price with the divider; any other value hides the divider and
        // empties the text, so a recycled holder never keeps the previous entry's GT price.
        if (bean.getEnableGt().equals("1")) {
            holder.tvGt.setText(bean.getGtPrice() + "GT");
            holder.viewline.setVisibility(View.VISIBLE);
        } else {
            holder.viewline.setVisibility(View.GONE);
            holder.tvGt.setText("");
        }
        Glide.with(context).load(bean.getSellerAvatar()).into(holder.userIcon);
        holder.tvName.setText(bean.getSellerNickName());
        holder.tvAddress.setText(bean.getCity());

        // Rows bound before a listener was registered stay without one until they are bound again.
        if (onItemClick != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is looked up when clicked, so it follows moves since binding
                    // and can be RecyclerView.NO_POSITION during removal.
                    onItemClick.OnItemClickListener(holder.itemView, holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Treats a null list as empty.
        return list == null ? 0 : list.size();
    }

    public class XianZhiHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        RoundedImageView iv;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvMoney)
        TextView tvMoney;
        @BindView(R.id.tvGt)
        TextView tvGt;
        @BindView(R.id.userIcon)
        CircleImageView userIcon;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvAddress)
        TextView tvAddress;
        @BindView(R.id.viewline)
        View viewline;

        public XianZhiHolder(@NonNull View itemView) {
            super(itemView);
            // Populates the annotated fields from itemView; every id must be present in the layout
            // with a matching view type.
            ButterKnife.bind(this, itemView);
        }
    }

}
