/*
 * Lists quarter-final matches in one of two card layouts, chosen by the layoutId passed in. The
 * constructor copies the stadium list out of ScheduleAsset. Binding fills the teams and the date
 * for any layout. For layout_round_card it then looks up the stadium text and sets the divider;
 * for layout_group_match_card it fills the round label, the flags, the score and the result text.
 * The holder reads the same layoutId, so it finds only the views its layout has and leaves the
 * other layout's fields null.
 */
package com.ixdavan.fifa2018.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdavan.fifa2018.R;
import com.ixdavan.fifa2018.commons.ScheduleAsset;
import com.ixdavan.fifa2018.models.Knockout;
import com.ixdavan.fifa2018.models.Stadium;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class RoundEightRecyclerViewAdapter extends RecyclerView.Adapter<RoundEightRecyclerViewAdapter.GroupRecyclerViewHolder> {

    private List<Stadium>stadiumList = new ArrayList<>();
    private Context context;
    private List<Knockout.RoundEight.KnockoutMatch> matches;
    private ScheduleAsset schedule;
    private int layoutId;

    public RoundEightRecyclerViewAdapter(Context context, List<Knockout.RoundEight.KnockoutMatch> matches,int layoutId) {
        this.context = context;
        this.matches = matches;
        this.schedule = new ScheduleAsset();
        this.layoutId = layoutId;
        // Copies the schedule's stadiums once, so every bind searches this copy.
        stadiumList.addAll(schedule.getSchedule().getStadiums());
    }

    @NonNull
    @Override
    public GroupRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId,null);

        return new GroupRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupRecyclerViewHolder holder, int position) {

        holder.homeTeam.setText(matches.get(position).getHome_team());
        holder.awayTeam.setText(matches.get(position).getAway_team());
        // The date must contain a 'T'. For a value shaped yyyy-MM-ddTHH:mm:ss+03:00, arr[0] is the
        // day and arr[1] is the time with its offset. Splitting arr[1] on '+' (escaped, because
        // split takes a regex) leaves HH:mm:ss, so the row shows "yyyy-MM-dd HH:mm:ss". Without a
        // 'T', reading arr[1] throws ArrayIndexOutOfBoundsException.
        String[]arr = matches.get(position).getDate().split("T");
        String[]arr1 = arr[1].split("\\+");
        holder.date.setText(arr[0]+" "+arr1[0]);

        if (layoutId == R.layout.layout_round_card)
        {
            // Linear search by stadium id. The loop does not stop at the first hit, so if two
            // stadiums share an id, the text of the last one is shown.
            for (Stadium stadium:stadiumList)
            {
                if (matches.get(position).getStadium() == stadium.getId())
                    holder.stadium.setText(stadium.getName()+", "+stadium.getCity());
            }

            // Only the last row hides its divider. Other rows set it back to VISIBLE, as a
            // recycled holder may have been the last row.
            if (position == matches.size()-1)
                holder.divider.setVisibility(View.GONE);
            else
                holder.divider.setVisibility(View.VISIBLE);
        }

        if (layoutId == R.layout.layout_group_match_card)
        {
            // These views exist only in the match-card layout, so this branch must stay guarded by
            // the same layoutId check the holder used when it looked them up.
            holder.group.setText("");
            holder.round.setText("Quarter Finals");
            Picasso.get().load(matches.get(position).getHome_image()).into(holder.homeImage);
            Picasso.get().load(matches.get(position).getAway_image()).into(holder.awayImage);
            holder.goal.setText(matches.get(position).getResult());
            holder.resultDesc.setText(matches.get(position).getResult_desc());
        }
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    class GroupRecyclerViewHolder extends RecyclerView.ViewHolder{

        private TextView homeTeam,awayTeam;
        private TextView date,stadium;
        private View divider;

        //Group Match Layout
        private TextView group,round;
        private CircleImageView homeImage,awayImage;
        private TextView goal,resultDesc;


        public GroupRecyclerViewHolder(View view)
        {
            super(view);

            homeTeam = view.findViewById(R.id.text_view_home_team);
            awayTeam = view.findViewById(R.id.text_view_away_team);
            date = view.findViewById(R.id.text_view_date);

            // The inner class reads the outer adapter's layoutId. For a layout other than these
            // two, only the three shared views are looked up and bound.
            if (layoutId == R.layout.layout_round_card) {
                stadium = view.findViewById(R.id.text_view_stadium);
                divider = view.findViewById(R.id.divider_view);
            }

            if (layoutId == R.layout.layout_group_match_card)
            {
                group = view.findViewById(R.id.text_view_group);
                round = view.findViewById(R.id.text_view_round);
                homeImage = view.findViewById(R.id.image_view_home_team);
                awayImage = view.findViewById(R.id.image_view_away_team);
                goal = view.findViewById(R.id.text_view_goal);
                resultDesc = view.findViewById(R.id.text_view_result_desc);


            }



        }


    }
}
