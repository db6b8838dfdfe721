/*
 * Shows the caller's list of OtherBean entries as rows inflated from shopcentryadapter, each row's
 * views filled by PublishingHolder through ButterKnife and then set in onBindViewHolder from the
 * entry at that position. The list is kept as given, not copied, so getItemCount and binding
 * always read the caller's current contents. Click handlers are attached during binding and only
 * when the matching listener field is non-null at that moment, so both setters must be called
 * before rows are bound for every row to react.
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

import com.bumptech.glide.Glide;
import com.cydevia.cn.app.R;
import com.cydevia.cn.app.port_inner.OnItemClick;
import com.cydevia.cn.app.xianzhi_module.bean.OtherBean;

import java.util.List;

/**
 * The seller's products on sale, in the rows of the seller's orders (shopcentryadapter). Each row has
 * two actions: take down (onItemClick) and edit (onEditClick); both report the position as
 * XRecyclerView wraps it.
 */
public class PublishingAdapter extends RecyclerView.Adapter<PublishingAdapter.PublishingHolder> {

    private OnItemClick onItemClick;
    private OnItemClick onEditClick;

    public void setOnClickListener(OnItemClick click) {
        this.onItemClick = click;
    }

    public void setOnEditClickListener(OnItemClick click) {
        this.onEditClick = click;
    }

    /**
     * May be null; getItemCount then reports 0, so onBindViewHolder never reads it.
     */
    private List<OtherBean.DataBean.ListBean> list;

    private Context context;

    public PublishingAdapter(Context context, List<OtherBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public PublishingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.shopcentryadapter, parent, false);
        return new PublishingHolder(view);
    }

    @Override
    public void onBindViewHolder(final PublishingHolder holder, int position) {
        OtherBean.DataBean.ListBean listBean = list.get(position);
        holder.time.setText("发布时间：" + listBean.getPublishDateStr());
        // Glide loads the cover URL asynchronously and ties the request to context's lifecycle.
        Glide.with(context).load(listBean.getCover()).into(holder.iv);
        holder.title.setText(listBean.getTitle());
        // The price string is shown as it arrives, with only the ¥ prefix: "12.50" becomes
        // "¥12.50".
        holder.money.setText("¥" + listBean.getPrice());
        holder.tvStatusOne.setText("下架");
        holder.tvStatusTwo.setText("编辑");
        // The GT price shows only when enableGt is "1".
        if ("1".equals(listBean.getEnableGt())) {
            holder.viewline.setVisibility(View.VISIBLE);
            holder.gtNum.setVisibility(View.VISIBLE);
            // gtPrice "30" is shown as "30GT".
            holder.gtNum.setText(listBean.getGtPrice() + "GT");
        } else {
            // Hiding is needed because holders are recycled: a row that once showed a GT price
            // would keep it when rebound to an entry without one.
            holder.viewline.setVisibility(View.GONE);
            holder.gtNum.setVisibility(View.GONE);
        }
        if (onItemClick != null) {
            holder.tvStatusOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time rather than the bound position, so
                    // the index follows later inserts and removals; it is -1 (NO_POSITION) while
                    // the row is being removed.
                    onItemClick.OnItemClickListener(holder.tvStatusOne, holder.getAdapterPosition());
                }
            });
        }
        if (onEditClick != null) {
            holder.tvStatusTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEditClick.OnItemClickListener(holder.tvStatusTwo, holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public class PublishingHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.viewline)
        View viewline;
        @BindView(R.id.gtNum)
        TextView gtNum;
        @BindView(R.id.tvStatusOne)
        TextView tvStatusOne;
        @BindView(R.id.tvStatusTwo)
        TextView tvStatusTwo;

        public PublishingHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding; a missing id in the row
            // layout throws here, at inflation.
            ButterKnife.bind(this, itemView);
        }
    }
}
