package com.cydevia.cn.app.life_module.adapter;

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
 * The life tab's grid of entries: an icon and a title each, images and titles in the same order.
 */
public class LifeAdapter extends RecyclerView.Adapter<LifeAdapter.LifeHolder> {

    private OnItemClick onItemClick;

    public void setOnClickListener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    private Context context;
    private int[] images;
    private String[] titles;

    public LifeAdapter(Context context, int[] images, String[] titles) {
        this.context = context;
        this.images = images;
        this.titles = titles;
    }

    @Override
    public LifeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.lifeadapter, parent, false);
        return new LifeHolder(view);
    }

    @Override
    public void onBindViewHolder(final LifeHolder holder, int position) {
        holder.iv.setImageResource(images[position]);
        holder.name.setText(titles[position]);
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

    public class LifeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.name)
        TextView name;

        public LifeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
