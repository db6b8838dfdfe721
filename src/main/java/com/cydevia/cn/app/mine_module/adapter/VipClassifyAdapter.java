/*
 * Shows categories in a RecyclerView from two parallel arrays matched by index: images holds
 * drawable resource ids and names holds the labels. The item count comes from images alone, so
 * names must be at least as long or binding throws ArrayIndexOutOfBoundsException. Tapping
 * anywhere on a row calls the shared OnItemClick with that row's current position.
 */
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
 * vip 分类的 适配器
 */

public class VipClassifyAdapter extends RecyclerView.Adapter<VipClassifyAdapter.ClassifyHolder> {

    private OnItemClick onItemClick;

    public void setOnClickListener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    private Context context;
    private int[] images;
    private String[] names;

    public VipClassifyAdapter(Context context, int[] images, String[] names) {
        this.context = context;
        this.images = images;
        this.names = names;
    }

    @Override
    public ClassifyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.vipclassifyadapter, parent, false);

        return new ClassifyHolder(view);

    }

    @Override
    public void onBindViewHolder(final ClassifyHolder holder, int position) {

        // Index position selects both the picture and the label, so images[2] and names[2] fill
        // the third row.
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

        // A null images array counts as empty, so no row binds even if names holds entries.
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
