package com.cydevia.cn.app.mine_module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.port_inner.OnItemClick;

/**
 * The mine tab's shortcut grid: one icon and name per cell, positions reported as they are (0..n-1).
 */
public class MineClassifyAdapter extends RecyclerView.Adapter<MineClassifyAdapter.ClassifyHolder> {

    private OnItemClick onItemClick;

    public void setOnClickListener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    private Context context;
    private int[] images;
    private String[] names;

    public MineClassifyAdapter(Context context, int[] images, String[] names) {
        this.context = context;
        this.images = images;
        this.names = names;
    }

    @Override
    public ClassifyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mineclassifyadapter, parent, false);
        return new ClassifyHolder(view);
    }

    @Override
    public void onBindViewHolder(final ClassifyHolder holder, int position) {
        holder.iv.setImageResource(images[position]);
        holder.name.setText(names[position]);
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
        return images == null ? 0 : images.length;
    }

    public class ClassifyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.name)
        TextView name;

        public ClassifyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
