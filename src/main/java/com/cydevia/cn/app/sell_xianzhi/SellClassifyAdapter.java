/*
 * Shows a caller-owned list of category beans as rows and reports taps to an OnItemClick. Single
 * choice is not enforced here: the adapter only reads isChecked. The listener must clear the old
 * row, set the new one and notify the adapter for the marks to move.
 */
package com.cydevia.cn.app.sell_xianzhi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.port_inner.OnItemClick;
import com.cydevia.cn.app.xianzhi_module.bean.XianZhiClassifyBean;

import java.util.List;

/**
 * Single-choice category rows: the name and a mark on the checked one. A tap reports the row's
 * index in the list.
 */
public class SellClassifyAdapter extends RecyclerView.Adapter<SellClassifyAdapter.ClassifyHolder> {
    private Context context;
    private List<XianZhiClassifyBean.DataBean> list;
    private OnItemClick onItemClick;

    public SellClassifyAdapter(Context context, List<XianZhiClassifyBean.DataBean> list) {
        this.context = context;
        // The list is stored as given, so a null list shows zero rows.
        this.list = list;
    }

    public void setOnClickListener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public ClassifyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sellclassifyadapter, parent, false);
        return new ClassifyHolder(view);
    }

    @Override
    public void onBindViewHolder(final ClassifyHolder holder, int position) {
        XianZhiClassifyBean.DataBean dataBean = list.get(position);
        holder.name.setText(dataBean.getName());
        // INVISIBLE keeps the mark's space, so names stay aligned whether or not a row is checked.
        // It is set on every bind because holders are recycled.
        holder.check.setVisibility(dataBean.isChecked() ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    // getAdapterPosition() gives the row's index at tap time, which can be
                    // RecyclerView.NO_POSITION while the row is being removed. With no listener
                    // set, taps are dropped.
                    onItemClick.OnItemClickListener(holder.itemView, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ClassifyHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView check;

        public ClassifyHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            check = itemView.findViewById(R.id.check);
        }
    }
}
