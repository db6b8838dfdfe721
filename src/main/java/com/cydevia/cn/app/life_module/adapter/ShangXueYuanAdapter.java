/*
 * Adapter that shows a list of notice beans as rows with an image, a title and a time.
 * onCreateViewHolder inflates a row and binds its views into MyHolder; onBindViewHolder fills them
 * from the bean at that position and, if a click listener has been set, passes row clicks on to
 * it. The list is kept by reference.
 */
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

import com.bumptech.glide.Glide;
import com.cydevia.cn.app.R;
import com.cydevia.cn.app.life_module.bean.GuiGuangBean;
import com.cydevia.cn.app.port_inner.OnItemClick;

import java.util.List;

/**
 * 商学院Adapter
 */
public class ShangXueYuanAdapter extends RecyclerView.Adapter<ShangXueYuanAdapter.MyHolder>{

    private Context context;
    private List<GuiGuangBean.DataBean> list;
    private OnItemClick onItemClick;

    public void setOnClickListener(OnItemClick onItemClickListener){
        this.onItemClick = onItemClickListener;
    }

    public ShangXueYuanAdapter( Context context, List<GuiGuangBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.shangxueyuanadapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        final GuiGuangBean.DataBean bean =  list.get(position);
        holder.title.setText(bean.getTitle());
        holder.time.setText(bean.getNotifyTime());
        // The summary field is the image source that Glide loads into the row's image view.
        Glide.with(context).load(bean.getSummary()).into(holder.iv);

        // The click handler is attached only when the row is bound, so rows bound before
        // setOnClickListener is called have none until they are bound again.
        if (onItemClick!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not captured when the row was
                    // bound.
                    onItemClick.OnItemClickListener(holder.itemView,holder.getAdapterPosition());
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of throwing.
        if (list==null) return 0;
        return list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.time)
        TextView time;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
