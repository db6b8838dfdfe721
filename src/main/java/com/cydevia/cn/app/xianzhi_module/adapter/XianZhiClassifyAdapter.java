/*
 * RecyclerView adapter for category items, each shown as a row with a Glide-loaded icon and a
 * name. Rows are inflated from one layout and filled from the list entry at their position. Clicks
 * are forwarded to an optional listener together with the row view and its current adapter
 * position.
 */
package com.cydevia.cn.app.xianzhi_module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cydevia.cn.app.R;
import com.cydevia.cn.app.port_inner.OnItemClick;
import com.cydevia.cn.app.xianzhi_module.bean.XianZhiClassifyBean;

import java.util.List;

public class XianZhiClassifyAdapter extends RecyclerView.Adapter<XianZhiClassifyAdapter.ClassifyHolder> {
    private Context context;
    private List<XianZhiClassifyBean.DataBean> list;

    /**
     * The listener is only attached during binding, so rows already on screen need a rebind before
     * they react to clicks.
     */
    public void setOnClickListener(OnItemClick onClickListener) {
        this.onItemClick = onClickListener;
    }

    private OnItemClick onItemClick;

    public XianZhiClassifyAdapter(Context context, List<XianZhiClassifyBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ClassifyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.mineclassifyadapter,parent,false);
        ClassifyHolder holder=new ClassifyHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(ClassifyHolder holder, int position) {

        // The position comes from RecyclerView and stays below getItemCount(), which is
        // list.size() whenever the list is not null.
        XianZhiClassifyBean.DataBean dataBean = list.get(position);
        String icon = dataBean.getIcon();
        // Glide loads the icon asynchronously into the ImageView.
        Glide.with(context).load(icon).into(holder.iv);
        String name = dataBean.getName();
        holder.name.setText(name);

        // Each bind replaces the row's previous click listener, so a recycled holder never keeps a
        // stale handler.
        if(onItemClick!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.OnItemClickListener(holder.itemView,holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never reads it.
        if(list==null){
            return 0;
        }else{
            return list.size();
        }


    }

    public class ClassifyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.name)
        TextView name;
        /**
         * ButterKnife.bind fills iv and name before the holder is returned to onCreateViewHolder.
         */
        public ClassifyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
