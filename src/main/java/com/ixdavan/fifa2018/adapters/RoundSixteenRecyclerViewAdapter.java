/*
 * Binds round-of-sixteen knockout matches to RecyclerView rows in one of two card layouts, chosen
 * by the layout id given to the constructor. The constructor loads the stadium list from
 * ScheduleAsset once. The holder looks up only the views that the chosen layout contains, and
 * onBindViewHolder fills only that same subset, so both places must check the layout id in the
 * same way. The round card shows the stadium name and city and a divider; the match card shows
 * team images, the score, the result text and a fixed round label.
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

public class RoundSixteenRecyclerViewAdapter extends RecyclerView.Adapter<RoundSixteenRecyclerViewAdapter.GroupRecyclerViewHolder>{

    private Context context;
    private List<Knockout.RoundSixteen.KnockoutMatch> matches;
    private int layoutId;
    private ScheduleAsset schedule;
    /**
     * Filled once in the constructor from the schedule asset, then scanned on each round-card bind
     * to turn a match's stadium id into display text.
     */
    private List<Stadium> stadiumList = new ArrayList<Stadium>();

    public RoundSixteenRecyclerViewAdapter(Context context, List<Knockout.RoundSixteen.KnockoutMatch> matches, int layoutId){
        this.context = context;
        this.matches = matches;
        this.layoutId = layoutId;
        schedule = new ScheduleAsset();
        stadiumList.addAll(schedule.getSchedule().getStadiums());
    }

    @NonNull
    @Override
    public GroupRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null root, the layout_ attributes on the row's root element in the XML are not
        // applied; the lint warning for that is suppressed.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, null);
        return new GroupRecyclerViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull GroupRecyclerViewHolder holder, int position) {
        holder.homeTeam.setText(matches.get(position).getHome_team());
        holder.awayTeam.setText(matches.get(position).getAway_team());

        // Splits the timestamp in two steps: for "yyyy-mm-ddThh:mm:ss+hh:mm" the first split gives
        // the day and "hh:mm:ss+hh:mm", and the second drops the offset, so the row shows
        // "yyyy-mm-dd hh:mm:ss". A string without 'T' throws at date[1], and a negative offset
        // stays in the text.
        String[] date = matches.get(position).getDate().split("T");
        String[] time = date[1].split("\\+");
        holder.date.setText(date[0] + " " + time[0]);

        if (layoutId == R.layout.layout_round_card){
            // Every stadium whose id matches writes the text; if none matches, the view keeps
            // whatever text it already had.
            for (Stadium stadium: stadiumList){
                if (matches.get(position).getStadium() == stadium.getId()){
                    holder.stadium.setText(stadium.getName() + ", " + stadium.getCity());
                }
            }

            // Only the last row hides its divider. Other rows set it back to visible, so a recycled
            // holder does not carry GONE into another row.
            if (position == matches.size() - 1){
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
        }

        if (layoutId == R.layout.layout_group_match_card){
            // Knockout matches have no group, so the group label is cleared and the round label is
            // a fixed string.
            holder.group.setText("");
            holder.round.setText("Round of 16");

            // Picasso loads both team images asynchronously from the match's image fields into the
            // circular views.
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
     * Inner class so its constructor can read the adapter's layoutId. Fields for views that the
     * current layout lacks stay null, which is why binding checks the same layout id before
     * touching them.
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
