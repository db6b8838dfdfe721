/*
 * Shows a list of account records, one inflated row per entry, each filled from its remark,
 * creation date string and amount. The adapter keeps the list it is given and counts a null list
 * as empty.
 */
package com.cydevia.cn.app.mine_module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.mine_module.bean.AccountDetailBean;

import java.util.List;

/**
 * One row per GT, points or balance change: what it was for, when, and the signed amount.
 */
public class AccountsDetailAdapter extends RecyclerView.Adapter<AccountsDetailAdapter.AccountsHolder> {

    private Context context;
    /**
     * This is the caller's list itself, not a copy; a change to it reaches the screen only after a
     * notify call.
     */
    private List<AccountDetailBean.DataBean.ListBean> list;

    public AccountsDetailAdapter(Context context, List<AccountDetailBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public AccountsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attach is false because RecyclerView adds the row itself; parent still supplies the
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.accountsdetailadapter, parent, false);
        return new AccountsHolder(view);
    }

    @Override
    public void onBindViewHolder(AccountsHolder holder, int position) {
        AccountDetailBean.DataBean.ListBean listBean = list.get(position);
        holder.title.setText(listBean.getRemark());
        holder.time.setText(listBean.getCreateDateStr());
        // The amount is shown as received, so any sign must already be in the text.
        holder.money.setText(listBean.getAmount());
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows instead of a crash.
        return list == null ? 0 : list.size();
    }

    public class AccountsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.money)
        TextView money;

        public AccountsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
