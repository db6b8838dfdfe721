/*
 * A RecyclerView adapter over a list of SweetShopBean goods. The list is held by reference, so the
 * caller's changes show once the adapter is notified. The constructor computes one picture height
 * from the screen width, and each bind applies it to the row's picture, loads the picture URL with
 * Glide and shows the name and needSweets with a GT suffix. A single OnItemClick listener receives
 * the row view and holder.getAdapterPosition().
 */
package com.cydevia.cn.app.home_module.adapter;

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

/**
 * Home goods grid: picture, name and GT price. The click reports the position inside the
 * XRecyclerView (its rows before the goods included), as HomeFragment expects.
 */
public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeHolder> {
    private Context context;
    private List<SweetShopBean.DataBean.ListBean> list;
    private final int width;
    private OnItemClick onItemClick;

    public HomeAdapter(Context context, List<SweetShopBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
        // Half the screen width after 30 dp is taken off. Example: a 1080 px screen where dip2px
        // returns 90 gives 495 px.
        width = (context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(context, 30)) / 2;
    }

    @NonNull
    @Override
    public HomeHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.homeadapter, viewGroup, false);
        return new HomeHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final HomeHolder holder, int position) {
        // The cast requires iv's parent in the layout to be a LinearLayout. The height is set
        // again on every bind because holders are reused.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.iv.getLayoutParams();
        params.height = width;
        holder.iv.setLayoutParams(params);

        SweetShopBean.DataBean.ListBean listBean = list.get(position);
        Glide.with(context).load(listBean.getProductPicture()).into(holder.iv);
        holder.tvTitle.setText(listBean.getProductName());
        holder.tvMoney.setText(listBean.getNeedSweets() + "GT");
        // Each bind replaces the listener left from the row's last use.
        holder.llparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    // The position is read at tap time, so it follows moves, and it is NO_POSITION
                    // (-1) while the row is being removed.
                    onItemClick.OnItemClickListener(holder.itemView, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public void setOnClickListener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public class HomeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llparent)
        LinearLayout llparent;
        @BindView(R.id.iv)
        RoundedImageView iv;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvMoney)
        TextView tvMoney;

        public HomeHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through HomeAdapter$HomeHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
