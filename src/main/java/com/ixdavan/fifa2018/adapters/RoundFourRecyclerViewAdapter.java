/*
 * Lists semi-final matches in one of two card layouts, chosen by the layoutId given to the
 * constructor. Stadiums are copied from ScheduleAsset when the adapter is built. Every bind writes
 * the team names and a shortened date. The round-card layout then gets a stadium label and divider
 * handling, and the match-card layout gets the round label, the team images, the score and the
 * result description. The holder reads the same layoutId to decide which views to find, and the
 * fields of the other layout stay null.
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

public class RoundFourRecyclerViewAdapter extends RecyclerView.Adapter<RoundFourRecyclerViewAdapter.GroupRecyclerViewHolder> {

    private List<Stadium>stadiumList = new ArrayList<>();
    private Context context;
    private List<Knockout.RoundFour.KnockoutMatch> matches;
    private int layoutId;
    private ScheduleAsset schedule;

    public RoundFourRecyclerViewAdapter(Context context, List<Knockout.RoundFour.KnockoutMatch> matches,int layoutId) {
        this.context = context;
        this.matches = matches;
        this.layoutId = layoutId;
        this.schedule = new ScheduleAsset();
        // The stadium copy is made once here and searched again on every bind.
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
        // A 'T' must appear in the date, or arr[1] throws ArrayIndexOutOfBoundsException. With
        // yyyy-MM-ddTHH:mm:ss+03:00, arr holds the day and the time with its offset. The
        // regex-escaped '+' split then drops the offset, and the text shown is "yyyy-MM-dd
        // HH:mm:ss".
        String[]arr = matches.get(position).getDate().split("T");
        String[]arr1 = arr[1].split("\\+");
        holder.date.setText(arr[0]+" "+arr1[0]);

        if (layoutId == R.layout.layout_round_card)
        {
            // Scans every stadium and matches by id without breaking out, so when ids repeat, the
            // last matching stadium decides the label.
            for (Stadium stadium:stadiumList)
            {
                if (matches.get(position).getStadium() == stadium.getId())
                    holder.stadium.setText(stadium.getName()+", "+stadium.getCity());
            }

            // The divider is hidden only for the last row and is restored to VISIBLE for other
            // rows, whose recycled holder may have hidden it.
            if (position == matches.size()-1)
                holder.divider.setVisibility(View.GONE);
            else
                holder.divider.setVisibility(View.VISIBLE);
        }

        if (layoutId == R.layout.layout_group_match_card)
        {
            // Only the match-card layout has these views; touching them under any other layoutId
            // would hit fields the holder never set.
            holder.group.setText("");
            holder.round.setText("Semi Finals");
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

            // layoutId here is the enclosing adapter's field. Any layout besides these two binds
            // only home team, away team and date.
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
