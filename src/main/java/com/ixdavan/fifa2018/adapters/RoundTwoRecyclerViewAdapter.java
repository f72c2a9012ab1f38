/*
 * Shows final matches in a RecyclerView, laid out as a round card or a match card depending on the
 * constructor's layout id. The constructor collects stadiums from ScheduleAsset for id lookup.
 * onCreateViewHolder inflates the chosen layout, the holder looks up that layout's views, and
 * onBindViewHolder writes only to fields that the same layout check populated. The match card
 * additionally loads team images and shows the score and result text under the label "Final".
 */
package com.ixdavan.fifa2018.adapters;

import android.annotation.SuppressLint;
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

public class RoundTwoRecyclerViewAdapter extends RecyclerView.Adapter<RoundTwoRecyclerViewAdapter.GroupRecyclerViewHolder>{

    private Context context;
    private List<Knockout.RoundTwo.KnockoutMatch> matches;
    private int layoutId;
    private ScheduleAsset schedule;
    /**
     * Stadiums taken from the schedule once, when the adapter is built; each round-card bind scans
     * them to match the match's stadium id.
     */
    private List<Stadium> stadiumList = new ArrayList<Stadium>();

    public RoundTwoRecyclerViewAdapter(Context context, List<Knockout.RoundTwo.KnockoutMatch> matches, int layoutId){
        this.context = context;
        this.matches = matches;
        this.layoutId = layoutId;
        schedule = new ScheduleAsset();
        stadiumList.addAll(schedule.getSchedule().getStadiums());
    }

    @NonNull
    @Override
    public GroupRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A null parent means the root view's layout_ attributes from the XML are dropped; the
        // matching lint warning is suppressed.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, null);
        return new GroupRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupRecyclerViewHolder holder, int position) {
        holder.homeTeam.setText(matches.get(position).getHome_team());
        holder.awayTeam.setText(matches.get(position).getAway_team());

        // Example: "yyyy-mm-ddThh:mm:ss+hh:mm" splits on 'T' into day and "hh:mm:ss+hh:mm", then
        // on '+' to drop the offset, giving "yyyy-mm-dd hh:mm:ss". A date without 'T' throws on
        // date[1], and a negative offset remains in the text.
        String[] date = matches.get(position).getDate().split("T");
        String[] time = date[1].split("\\+");
        holder.date.setText(date[0] + " " + time[0]);

        if (layoutId == R.layout.layout_round_card){
            // Each matching stadium overwrites the text; with no match, the view retains the text
            // from its previous bind.
            for (Stadium stadium: stadiumList){
                if (matches.get(position).getStadium() == stadium.getId()){
                    holder.stadium.setText(stadium.getName() + ", " + stadium.getCity());
                }
            }

            if (position == matches.size() - 1){
                holder.divider.setVisibility(View.GONE);
            }
        }

        if (layoutId == R.layout.layout_group_match_card){
            // There is no group for a knockout match, so the label is emptied and the round text
            // is constant.
            holder.group.setText("");
            holder.round.setText("Final");

            // Picasso loads the home and away images asynchronously into the round image views.
            Picasso.get()
                    .load(matches.get(position).getHome_image())
                    .into(holder.homeImage);
            Picasso.get()
                    .load(matches.get(position).getAway_image())
                    .into(holder.awayImage);
            holder.goal.setText(matches.get(position).getResult());
            holder.resultDesc.setText(matches.get(position).getResult_desc());
        }
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    /**
     * Declared as an inner class to read the adapter's layoutId. Fields for views missing from the
     * chosen layout remain null, so binding repeats the layout check before using them.
     */
    class GroupRecyclerViewHolder extends RecyclerView.ViewHolder{

        private TextView homeTeam;
        private TextView awayTeam;
        private TextView date;
        private TextView stadium;
        private View divider;

        private TextView group;
        private TextView round;
        private CircleImageView homeImage;
        private CircleImageView awayImage;
        private TextView goal;
        private TextView resultDesc;

        public GroupRecyclerViewHolder(View itemView) {
            super(itemView);

            homeTeam = itemView.findViewById(R.id.text_view_home_team);
            awayTeam = itemView.findViewById(R.id.text_view_away_team);
            date = itemView.findViewById(R.id.text_view_date);

            if (layoutId == R.layout.layout_round_card){
                stadium = itemView.findViewById(R.id.text_view_stadium);
                divider = itemView.findViewById(R.id.divider_view);
            }

            if (layoutId == R.layout.layout_group_match_card){
                group = itemView.findViewById(R.id.text_view_group);
                round = itemView.findViewById(R.id.text_view_round);
                homeImage = itemView.findViewById(R.id.image_view_home_team);
                awayImage = itemView.findViewById(R.id.image_view_away_team);
                goal = itemView.findViewById(R.id.text_view_goal);
                resultDesc = itemView.findViewById(R.id.text_view_result_desc);
            }
        }
    }
}
