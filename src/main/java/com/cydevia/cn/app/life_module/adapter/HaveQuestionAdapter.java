/*
 * Shows a numbered list of questions whose answers expand and collapse when the row is tapped.
 * Every holder, as it is created, stores the shared KeepOneHolder from the
 * ExpandableViewHoldersUtil singleton in the adapter field. onBindViewHolder then fills the text,
 * hands the holder and its position to that helper, and makes a tap on the row call toggle. Each
 * holder exposes its content view as the part that expands, and runs its arrow rotation through
 * doCustomAnim.
 */
package com.cydevia.cn.app.life_module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.life_module.bean.GuiGuangBean;
import com.cydevia.cn.app.util.ExpandableViewHoldersUtil;

import java.util.List;

public class HaveQuestionAdapter extends RecyclerView.Adapter<HaveQuestionAdapter.HaveQuestionHolder> {
    private Context context;
    private List<GuiGuangBean.DataBean> list;
    /**
     * Assigned in the holder constructor, not in the adapter's constructor. Because RecyclerView
     * creates a holder before binding it, the field is set by the time onBindViewHolder uses it.
     */
    private ExpandableViewHoldersUtil.KeepOneHolder keepOneHolder;

    public HaveQuestionAdapter(Context context, List<GuiGuangBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public HaveQuestionHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.havequestionadapter, viewGroup, false);
        return new HaveQuestionHolder(inflate);

    }

    @Override
    public void onBindViewHolder(@NonNull final HaveQuestionHolder holder, int i) {
        GuiGuangBean.DataBean dataBean = list.get(i);
        // Numbers start at 1 and use a full-width comma, so index 0 with title "A" shows "1，A".
        holder.title.setText((i+1) +"，"+dataBean.getTitle());
        // Replaces each two-character backslash-n sequence in the content with a real line break.
        holder.content.setText(dataBean.getContent().replace("\\n", "\n"));

        // Called on every bind with the row's position, so the shared helper can apply its state
        // to recycled holders.
        keepOneHolder.bind(holder, i);
        // The tap target is the container view, not the whole itemView.
        holder.reParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                keepOneHolder.toggle(holder);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class HaveQuestionHolder extends RecyclerView.ViewHolder implements ExpandableViewHoldersUtil.Expandable {

        @BindView(R.id.reParent)
        RelativeLayout reParent;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.content)
        TextView content;

        public HaveQuestionHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            /*这2句带特效*/
            keepOneHolder = ExpandableViewHoldersUtil.getInstance().getKeepOneHolder();
            // New rows start collapsed and fully transparent, with the content hidden.
            content.setVisibility(View.GONE);
            content.setAlpha(0);
        }

        @Override
        public View getExpandView() {
            // The content text view is the part that expands and collapses.
            return content;
        }

        @Override
        public void doCustomAnim(boolean open) {
            // Opening passes 180 then 0 to rotateExpandIcon, and closing passes the reverse, so
            // the arrow turns one way and back.
            if (open) {
                ExpandableViewHoldersUtil.getInstance().rotateExpandIcon(iv, 180, 0);
            } else {
                ExpandableViewHoldersUtil.getInstance().rotateExpandIcon(iv, 0, 180);
            }
        }
    }
}
