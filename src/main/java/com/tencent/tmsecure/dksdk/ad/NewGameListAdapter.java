/*
 * Renders each game entry as a list row showing its icon, subtitle, coin reward and required trial
 * time. The reward and time are the same for every row. A tap on a row's button passes its
 * position to the single callback set through setOnItemOnClickListenter.
 */
package com.tencent.tmsecure.dksdk.ad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.tmsecure.dksdk.Bean.StyleAdEntityList;
import com.tencent.tmsecure.dksdk.R;

import java.util.ArrayList;

public class NewGameListAdapter extends ArrayAdapter<StyleAdEntityList> {
    private int resourceId;
    private int time;
    private int coinNum;
    private OnItemOnClickListenter onItemOnClickListenter;


    public NewGameListAdapter(Context context, int time, int textViewResourceId,
                              ArrayList<StyleAdEntityList> objects, int coinNum) {
        // getView inflates from resourceId itself, so the superclass's own layout arguments are
        // not what builds the rows.
        super(context, time, textViewResourceId, objects);
        resourceId = textViewResourceId;
        this.time = time;
        this.coinNum = coinNum;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder viewHolder;
        StyleAdEntityList adEntity = getItem(position);
        // A new row is inflated and its views looked up once; a recycled row reuses the holder
        // stored in its tag.
        if (convertView == null) {
            view = LayoutInflater.from(getContext()).inflate(resourceId, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.task_list_gold = view.findViewById(R.id.task_list_gold);
            viewHolder.gameIcon = view.findViewById(R.id.img);
            viewHolder.gameName = view.findViewById(R.id.task_list_tx1);
            viewHolder.TaskListText2 = view.findViewById(R.id.task_list_tx2);

            viewHolder.mBtn = view.findViewById(R.id.btn);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        // 复用的行也要绑定当前位置
        viewHolder.mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback must be set before the first tap, because it is called here without
                // a null check.
                onItemOnClickListenter.OnClickListenters(position);
            }
        });
        Glide.with(view.getContext()).load(adEntity.getmIconUrl()).into(viewHolder.gameIcon);
        viewHolder.gameName.setText(adEntity.getmSubTitle());
        // Coin amount and trial time come from the constructor, so every row shows the same
        // values.
        viewHolder.task_list_gold.setText(coinNum + "金币");
        viewHolder.TaskListText2.setText(
                "要求：注册试玩" + time + "秒方可获取奖励"
        );
        return view;
    }

    /**
     * 设置点击接口
     *
     * @param onItemOnClickListenter
     */
    public void setOnItemOnClickListenter(OnItemOnClickListenter onItemOnClickListenter) {
        this.onItemOnClickListenter = onItemOnClickListenter;
    }

    /**
     * @function 点击回调
     */
    public interface OnItemOnClickListenter {
        void OnClickListenters(int position);
    }


    /**
     * Cached as the row view's tag, so a recycled row skips the findViewById lookups.
     */
    class ViewHolder {
        TextView gameName;
        TextView TaskListText2;
        TextView mBtn;
        TextView task_list_gold;
        ImageView gameIcon;
    }
}
