/*
 * Shows a ranking of users, each row giving a place, nickname, a count and an avatar. The top
 * three positions show a medal image and highlighted count text. Every other position shows its
 * rank number instead. Avatars are loaded through Glide, with a default image if loading fails.
 * The list is fixed at construction.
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
import com.cydevia.cn.app.custom_view.CircleImageView;
import com.cydevia.cn.app.life_module.bean.RankingBean;

import java.util.List;

public class RankingListAdapter extends RecyclerView.Adapter<RankingListAdapter.RankingListHolder> {
    private Context context;
    private List<RankingBean.DataBean> data;

    public RankingListAdapter(Context context, List<RankingBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }


    @NonNull
    @Override
    public RankingListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.rankinglistadapter, viewGroup, false);

        return new RankingListHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RankingListHolder holder, int i) {
        RankingBean.DataBean dataBean = data.get(i);

        // Every field that the other branch changes is set in both branches, so a recycled holder
        // never keeps the previous row's medal or number visibility, or its colour.
        if (i < 3) {
            holder.ivone.setVisibility(View.VISIBLE);
            holder.tvone.setVisibility(View.GONE);
            holder.tvthree.setTextColor(0xFFFA6E46);
        } else {
            holder.ivone.setVisibility(View.GONE);
            holder.tvone.setVisibility(View.VISIBLE);
            // Ranks are 1-based, so index 4 shows "5".
            holder.tvone.setText(String.valueOf(i + 1));
            holder.tvthree.setTextColor(0xFF333333);
        }
        holder.tvtwo.setText(dataBean.getNickName());
        holder.tvthree.setText(dataBean.getTeamNum());
        // When the avatar fails to load, user_default is shown instead.
        Glide.with(context).load(dataBean.getAvatar()).error(R.mipmap.user_default).into(holder.circleimageview);

        // Only indices 0 to 2 set a medal image; from index 3 on, the medal view is already hidden
        // above, so its old image does not show.
        switch (i) {
            case 0: {
                holder.ivone.setImageResource(R.mipmap.rankling_one);
                break;
            }
            case 1: {
                holder.ivone.setImageResource(R.mipmap.ranking_two);
                break;
            }
            case 2: {
                holder.ivone.setImageResource(R.mipmap.ranking_three);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return data == null ? 0 : data.size();
    }

    public class RankingListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvone)
        TextView tvone;
        @BindView(R.id.tvtwo)
        TextView tvtwo;
        @BindView(R.id.tvthree)
        TextView tvthree;
        @BindView(R.id.ivone)
        ImageView ivone;
        @BindView(R.id.circleimageview)
        CircleImageView circleimageview;

        public RankingListHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
