/*
 * Fills RecyclerView rows with third-place playoff matches, using the round card or the match card
 * according to the layout id passed in. Stadiums are read from ScheduleAsset when the adapter is
 * built. The holder resolves views for that layout only, and binding touches the same
 * layout-specific fields, so the two layout checks have to stay in step. Both layouts show the
 * teams and a trimmed date; the match card adds images, the score and result text under the label
 * "3rd Place Playoff".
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

public class RoundTwoLoserRecyclerViewAdapter extends RecyclerView.Adapter<RoundTwoLoserRecyclerViewAdapter.GroupRecyclerViewHolder>{

    private Context context;
    private List<Knockout.RoundTwoLoser.KnockoutMatch> matches;
    private int layoutId;
    private ScheduleAsset schedule;
    /**
     * Copy of the schedule's stadiums, built at construction and searched by id each time a round
     * card is bound.
     */
    private List<Stadium> stadiumList = new ArrayList<Stadium>();

    public RoundTwoLoserRecyclerViewAdapter(Context context, List<Knockout.RoundTwoLoser.KnockoutMatch> matches, int layoutId){
        this.context = context;
        this.matches = matches;
        this.layoutId = layoutId;
        schedule = new ScheduleAsset();
        stadiumList.addAll(schedule.getSchedule().getStadiums());
    }

    @NonNull
    @Override
    public GroupRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so the XML root's layout_ attributes are ignored;
        // lint's warning about this is silenced.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, null);
        return new GroupRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupRecyclerViewHolder holder, int position) {
        holder.homeTeam.setText(matches.get(position).getHome_team());
        holder.awayTeam.setText(matches.get(position).getAway_team());

        // Turns "yyyy-mm-ddThh:mm:ss+hh:mm" into "yyyy-mm-dd hh:mm:ss": splitting on 'T' separates
        // day from time, and splitting on '+' cuts the offset. With no 'T', date[1] throws; a '-'
        // offset is not stripped.
        String[] date = matches.get(position).getDate().split("T");
        String[] time = date[1].split("\\+");
        holder.date.setText(date[0] + " " + time[0]);

        if (layoutId == R.layout.layout_round_card){
            // Linear search over all stadiums; when no id matches, the stadium view keeps its
            // earlier text.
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
            // Knockout rows have no group, so that label is blanked and the round label is fixed.
            holder.group.setText("");
            holder.round.setText("3rd Place Playoff");

            // Picasso fetches the team images in the background and places them into the circular
            // views.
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
     * Non-static inner class, so its constructor can see layoutId. Views absent from the current
     * layout leave their fields null, and binding relies on the same layout check to avoid them.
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
