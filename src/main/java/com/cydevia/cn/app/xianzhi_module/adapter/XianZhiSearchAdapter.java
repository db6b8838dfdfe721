/*
 * Fills a RecyclerView with search-result rows built from XianZhiBean list entries. The
 * constructor keeps the caller's list by reference and computes one pixel width from the screen.
 * onCreateViewHolder inflates the row layout and lets the holder bind its views, and
 * onBindViewHolder fills those views from the entry at that position, loading cover and avatar
 * through Glide. A click listener given to setOnClickListener is attached to each row during
 * binding. Because the list is not copied, later changes to it appear only once the caller
 * notifies the adapter.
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
import com.cydevia.cn.app.xianzhi_module.bean.XianZhiBean;

import java.util.List;

public class XianZhiSearchAdapter extends RecyclerView.Adapter<XianZhiSearchAdapter.XianZhiHolder> {

    private Context context;
    private final int width;
    private List<XianZhiBean.DataBean.ListBean> list;
    private OnItemClick onItemClick;

    public XianZhiSearchAdapter(Context context, List<XianZhiBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
        // Screen width minus 30 dp, halved with integer division; if 30 dp is 90 px on a 1080 px
        // screen, width is (1080 - 90) / 2 = 495, and 1081 px gives 495 too.
        width = (context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(context, 30)) / 2;
    }

    public void setOnClickListener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public XianZhiHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.xianzhiadapter_search, parent, false);
        XianZhiHolder holder = new XianZhiHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull XianZhiHolder holder, int position) {

        // Sets the cover height to width on every bind, so each cover is width pixels tall
        // whatever the image's own size.
        ViewGroup.LayoutParams layoutParams = holder.iv.getLayoutParams();
        layoutParams.height = width;
        holder.iv.setLayoutParams(layoutParams);
        XianZhiBean.DataBean.ListBean bean = list.get(position);
        Glide.with(context).load(bean.getCover()).into(holder.iv);
        holder.tvTitle.setText(bean.getTitle());
        // The price is appended as it is after the yuan sign, so 12.5 shows as ¥12.5.
        holder.tvMoney.setText("¥" + bean.getPrice());
        // Only the exact string "1" shows the GT price and the divider; any other value hides the
        // divider and empties the text, which also wipes what a recycled holder showed for an
        // earlier entry.
        if (bean.getEnableGt().equals("1")) {

            holder.viewline.setVisibility(View.VISIBLE);

            holder.tvGt.setText(bean.getGtPrice() + "GT");
        } else {
            holder.viewline.setVisibility(View.GONE);
            holder.tvGt.setText("");
        }
        Glide.with(context).load(bean.getSellerAvatar()).into(holder.userIcon);
        holder.tvName.setText(bean.getSellerNickName());
        holder.tvAddress.setText(bean.getCity());

        // The listener is attached only if one was registered before this row was bound; rows
        // bound earlier get none until they are bound again.
        if (onItemClick != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so it follows moves since binding
                    // and may be RecyclerView.NO_POSITION while the row is being removed.
                    onItemClick.OnItemClickListener(holder.itemView, holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind is attempted.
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
            // Fills the annotated fields from itemView; each id must exist in the row layout with
            // a matching view type.
            ButterKnife.bind(this, itemView);
        }
    }

}
