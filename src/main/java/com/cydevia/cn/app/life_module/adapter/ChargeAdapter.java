/*
 * Shows a list of priced options, each row giving an amount and its cost in GT, and highlights the
 * entries whose bean reports itself checked. RecyclerView inflates one row per holder, and
 * ButterKnife fills the holder's view fields. onBindViewHolder then reads the shared list at that
 * position and sets the text, the styling and the click handler. Clicks go to the OnItemClick
 * given to setOnClickListener, which receives the row view and its current position.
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

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.life_module.bean.HuaFeiBean;
import com.cydevia.cn.app.port_inner.OnItemClick;

import java.util.List;

public class ChargeAdapter extends RecyclerView.Adapter<ChargeAdapter.MyHolder> {

    private Context context;
    private List<HuaFeiBean.DataBean> data;
    /**
     * Read at bind time, so it must be set before rows are bound to take effect on them.
     */
    private OnItemClick onItemClick;
    public void setOnClickListener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public ChargeAdapter(Context context, List<HuaFeiBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.chargeadapter, viewGroup, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, int i) {
        HuaFeiBean.DataBean dataBean = data.get(i);

        // For example, a price of 50 shows as "50元" and a cost of 100 shows as "售价100GT".
        holder.tvOne.setText(dataBean.getPrice()+"元");
        holder.tvTwo.setText("售价"+dataBean.getNeedSweets()+"GT");

        // With no listener set at bind time the row gets no click handler, and it stays that way
        // until it is bound again.
        if (onItemClick != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not taken from i, because i can
                    // be stale after inserts or removals. RecyclerView returns NO_POSITION (-1) if
                    // the holder is being removed.
                    onItemClick.OnItemClickListener(holder.itemView,holder.getAdapterPosition());
                }
            });
        }
        // Both branches set the background and both text colours, so a recycled row never keeps
        // the styling of the entry it showed before.
        if (dataBean.isChecked()){
            holder.reParent.setBackgroundResource(R.drawable.chizhi_bg_red);
            holder.tvTwo.setTextColor(0xFFE60012);
            holder.tvOne.setTextColor(0xFFE60012);
        }else {
            holder.reParent.setBackgroundResource(R.drawable.chizhi_bg);
            holder.tvTwo.setTextColor(0xFF999999);
            holder.tvOne.setTextColor(0xFF333333);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked for a row.
        return data==null?0:data.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvOne)
        TextView tvOne;
        @BindView(R.id.tvTwo)
        TextView tvTwo;
        @BindView(R.id.reParent)
        LinearLayout reParent;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
