/*
 * Lists GuiGuangBean entries as rows of an image and a line of text, and reports row clicks.
 * onBindViewHolder takes the bean at the position, writes its content into the title and has Glide
 * load its summary as the image source. Clicks reach the OnItemClick given to setOnClickListener,
 * along with the row view and its adapter position at click time.
 */
package com.cydevia.cn.app.life_module.adapter;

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
import com.cydevia.cn.app.life_module.bean.GuiGuangBean;
import com.cydevia.cn.app.port_inner.OnItemClick;

import java.util.List;

public class GeneralizeMaterialAdapter extends RecyclerView.Adapter<GeneralizeMaterialAdapter.GeneralizeMaterialHolder> {
    private Context context;
    private List<GuiGuangBean.DataBean> list;

    public GeneralizeMaterialAdapter(Context context, List<GuiGuangBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public GeneralizeMaterialHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.generalizematerialadapter, viewGroup, false);
        return new GeneralizeMaterialHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final GeneralizeMaterialHolder holder, int i) {
        GuiGuangBean.DataBean dataBean = list.get(i);
        // The text shown comes from getContent, and getSummary on the next line is used as the
        // image source for Glide.
        holder.title.setText(dataBean.getContent());
        Glide.with(context).load(dataBean.getSummary()).into(holder.iv);
        // No handler is attached when no listener has been set yet, so register the listener
        // before the list is shown.
        if (onItemClick != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder's current position is used rather than i, which may no longer
                    // match the item after changes.
                    onItemClick.OnItemClickListener(holder.itemView,holder.getAdapterPosition());
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return list == null ? 0 : list.size();
    }
    /**
     * Set through setOnClickListener and read each time a row binds.
     */
    private OnItemClick onItemClick;
    public void setOnClickListener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
    public class GeneralizeMaterialHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.title)
        TextView title;
        public GeneralizeMaterialHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
