/*
 * Shows team members in a RecyclerView, one row per MyTeamBean.DataBean.ListBean, with avatar,
 * nickname, join date, team counts, level and a verification badge. A single OnItemClick listener
 * receives taps on the phone icon with the row's current position, so the caller looks the member
 * up in its own list.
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
import com.cydevia.cn.app.custom_view.CircleImageView;
import com.cydevia.cn.app.mine_module.bean.MyTeamBean;
import com.cydevia.cn.app.port_inner.OnItemClick;
import com.cydevia.cn.app.util.DateUtils;

import java.util.List;

/**
 * 我的团队适配器
 */

public class TeamListAdapter extends RecyclerView.Adapter<TeamListAdapter.TeamHolder> {

    private OnItemClick onItemClick;

    public void setOnClickListener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    private Context context;

    private List<MyTeamBean.DataBean.ListBean> list;

    public TeamListAdapter(Context context, List<MyTeamBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public TeamHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.teamlistadapter, parent, false);

        return new TeamHolder(view);

    }

    @Override
    public void onBindViewHolder(final TeamHolder holder, int position) {
        // The handler is attached only when a listener was set before this row was bound; rows
        // bound earlier get it only when bound again.
        if (onItemClick != null) {
            holder.ivcallphone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it stays correct after items move.
                    onItemClick.OnItemClickListener(holder.ivcallphone, holder.getAdapterPosition());
                }
            });
        }
        MyTeamBean.DataBean.ListBean listBean = list.get(position);

        // Glide loads the avatar URL, and a failed or null load shows R.mipmap.user_default
        // instead.
        Glide.with(context).load(listBean.getAvatar()).error(R.mipmap.user_default).into(holder.userHeadIcon);
        holder.tvNick.setText(listBean.getNickName());
        // registerTime must be a numeric string, or Long.valueOf throws. When it is empty, tvTime
        // is cleared, so a recycled row shows no other member's date.
        if (!TextUtils.isEmpty(listBean.getRegisterTime()))
            holder.tvTime.setText(DateUtils.getTimeFormatOne(Long.valueOf(listBean.getRegisterTime())));
        else
            holder.tvTime.setText("");
        holder.teamActive.setText(listBean.getTeamActive());
        holder.teamNum.setText(listBean.getTeamNum());
        holder.teamLevel.setText(listBean.getLevel());

        // primaryAuthStatus "0" selects the unverified text and background. Any other non-null
        // value selects the verified pair, and null throws.
        if (listBean.getPrimaryAuthStatus().equals("0")) {
            holder.shimingStatus.setText("未实名");
            holder.shimingStatus.setBackgroundResource(R.drawable.team_shiming_bg_un);

        } else {
            holder.shimingStatus.setText("已实名");
            holder.shimingStatus.setBackgroundResource(R.drawable.team_shiming_bg);
        }


    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, so no row is bound.
        return list == null ? 0 : list.size();
    }

    public class TeamHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.shimingStatus)
        TextView shimingStatus;
        @BindView(R.id.userHeadIcon)
        CircleImageView userHeadIcon;
        @BindView(R.id.tvNick)
        TextView tvNick;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.teamNum)
        TextView teamNum;
        @BindView(R.id.teamActive)
        TextView teamActive;
        @BindView(R.id.teamLevel)
        TextView teamLevel;
        @BindView(R.id.ivcallphone)
        ImageView ivcallphone;

        public TeamHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
