/*
 * Lists shipment records in a RecyclerView, one row per FaHuoBean.DataBean.ListBean. Binding
 * writes the date, picture, product name, price and an optional GT amount, then chooses from
 * tradeStatus which of two action buttons to show and with what text. Two separate OnItemClick
 * listeners receive clicks on the first and second button with the row's current position. The
 * caller tells the buttons apart by which listener fired, and can read the clicked view's text.
 */
package com.cydevia.cn.app.mine_module.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.cydevia.cn.app.mine_module.bean.FaHuoBean;
import com.cydevia.cn.app.port_inner.OnItemClick;

import java.util.List;

public class ShopCentryAdapter extends RecyclerView.Adapter<ShopCentryAdapter.ShopCentryHolder> {

    /**
     * These are listeners for the first and second action button. Each is read during bind, so it
     * must be set before rows are bound to reach them.
     */
    private OnItemClick oneClick;
    private OnItemClick twoClick;

    public void setononeclicklistener(OnItemClick click) {
        this.oneClick = click;
    }

    public void setontwoclicklistener(OnItemClick click) {
        this.twoClick = click;
    }

    private List<FaHuoBean.DataBean.ListBean> list;

    private Context context;

    public ShopCentryAdapter(Context context, List<FaHuoBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ShopCentryHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.shopcentryadapter, parent, false);

        return new ShopCentryHolder(view);

    }

    @Override
    public void onBindViewHolder(final ShopCentryHolder holder, int position) {
        FaHuoBean.DataBean.ListBean listBean = list.get(position);
        String tradeDateStr = listBean.getTradeDateStr();
        // The date follows a fixed label. A null date string shows as "null", by Java string
        // concatenation.
        holder.time.setText("发布时间：" + tradeDateStr);
        String productPicture = listBean.getProductPicture();
        // Glide loads the picture URL asynchronously into iv. A new load into the same ImageView
        // replaces the earlier request of a recycled row.
        Glide.with(context).load(productPicture).into(holder.iv);

        holder.title.setText(listBean.getProductName());
        // The price is appended after the yuan sign exactly as the bean returns it; no number
        // formatting happens here.
        holder.money.setText("¥" + listBean.getPrice());

        String goodsNeedSweets = listBean.getGoodsNeedSweets();
        // An empty or null GT amount hides both the divider and the amount; otherwise both are
        // shown, and for example "12" becomes "12GT". Both branches set visibility, so a recycled
        // row never keeps the previous row's state.
        if (!TextUtils.isEmpty(goodsNeedSweets)) {
            holder.viewline.setVisibility(View.VISIBLE);
            holder.gtNum.setVisibility(View.VISIBLE);
            holder.gtNum.setText(goodsNeedSweets + "GT");
        } else {
            holder.gtNum.setVisibility(View.GONE);
            holder.viewline.setVisibility(View.GONE);
        }


        String tradeStatus = listBean.getTradeStatus();

        // A null tradeStatus throws. Status 2 shows only the first button; 3 and every status
        // without an action (such as 4 or 5) hide both, so a recycled row keeps no old button.
        switch (tradeStatus) {
            case "1":
                holder.tvStatusOne.setVisibility(View.VISIBLE);
                holder.tvStatusTwo.setVisibility(View.VISIBLE);
                holder.tvStatusOne.setText("复制地址");
                holder.tvStatusTwo.setText("确认发货");
                break;
            case "2":
                holder.tvStatusOne.setVisibility(View.VISIBLE);
                holder.tvStatusOne.setText("查看快递单号");
                holder.tvStatusTwo.setVisibility(View.GONE);
                break;

            case "6":

                holder.tvStatusOne.setVisibility(View.VISIBLE);
                holder.tvStatusTwo.setVisibility(View.VISIBLE);
                holder.tvStatusOne.setText("产看投诉内容");
                holder.tvStatusTwo.setText("取消订单");
                break;

            case "3":
            default:
                holder.tvStatusOne.setVisibility(View.GONE);
                holder.tvStatusTwo.setVisibility(View.GONE);
                break;
        }

        if (oneClick != null) {
            holder.tvStatusOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time and is RecyclerView.NO_POSITION (-1) if
                    // the row was removed before the click is handled.
                    oneClick.OnItemClickListener(holder.tvStatusOne, holder.getAdapterPosition());
                }
            });
        }

        if (twoClick != null) {
            holder.tvStatusTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    twoClick.OnItemClickListener(holder.tvStatusTwo, holder.getAdapterPosition());
                }
            });
        }

    }

    @Override
    public int getItemCount() {

        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public class ShopCentryHolder extends RecyclerView.ViewHolder {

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

        public ShopCentryHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }
    }
}
