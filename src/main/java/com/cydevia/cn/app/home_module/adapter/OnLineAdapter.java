/*
 * A RecyclerView adapter over ActiveBean goods. Each row shows a Glide-loaded picture, the name
 * and the price with a "¥" prefix. Only the buy label is clickable. Its listener, set through
 * setOnBuyClickListener, receives the tapped label and the holder's current adapter position.
 */
package com.cydevia.cn.app.home_module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cydevia.cn.app.R;
import com.cydevia.cn.app.home_module.bean.ActiveBean;
import com.cydevia.cn.app.port_inner.OnItemClick;

import java.util.List;

/**
 * Activity goods rows: picture, name, price and a buy button that reports the row's position.
 */
public class OnLineAdapter extends RecyclerView.Adapter<OnLineAdapter.OnLineHolder> {
    private Context context;
    private List<ActiveBean.DataBean.ListBean> list;
    private OnItemClick onBuyClick;

    public OnLineAdapter(Context context, List<ActiveBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public OnLineHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.onlineadapter, viewGroup, false);
        return new OnLineHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final OnLineHolder holder, int position) {
        ActiveBean.DataBean.ListBean listBean = list.get(position);
        Glide.with(context).load(listBean.getProductPicture()).into(holder.iv);
        holder.tvTitle.setText(listBean.getProductName());
        // The price is shown as received: "9.90" becomes "¥9.90".
        holder.tvMoney.setText("¥" + listBean.getPrice());
        // The listener is replaced on each bind. The position is read at tap time, so it is
        // current after moves and -1 while the row is being removed.
        holder.tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBuyClick != null) {
                    // Passes v, the buy label itself, rather than the whole row as HomeAdapter
                    // does.
                    onBuyClick.OnItemClickListener(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    /**
     * This can be set before or after binding, because the click handler reads the field when
     * tapped.
     */
    public void setOnBuyClickListener(OnItemClick onBuyClick) {
        this.onBuyClick = onBuyClick;
    }

    public class OnLineHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvMoney)
        TextView tvMoney;
        @BindView(R.id.tvBuy)
        TextView tvBuy;

        public OnLineHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
