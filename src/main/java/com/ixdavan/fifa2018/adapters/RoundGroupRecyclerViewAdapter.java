/*
 * Lists group-stage matches. The home and away team ids of each match are resolved against the
 * team list that the constructor loads from ScheduleAsset. Binding writes the date, a fixed round
 * label, the group taken from the match type and the result, then fills each side's name and flag
 * from the matching team, falling back to a bundled drawable when a flag fails to load. Tapping
 * the row, a team name or a flag opens VideoListActivity with a search keyword built from the
 * names the holder currently shows.
 */
package com.ixdavan.fifa2018.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdavan.fifa2018.R;
import com.ixdavan.fifa2018.VideoListActivity;
import com.ixdavan.fifa2018.commons.ScheduleAsset;
import com.ixdavan.fifa2018.models.Match;
import com.ixdavan.fifa2018.models.Team;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RoundGroupRecyclerViewAdapter extends RecyclerView.Adapter<RoundGroupRecyclerViewAdapter.GroupRecyclerViewHolder> {

    private Context context;
    private List<Match> matches;
    private int layoutId;
    private ScheduleAsset schedule;
    private List<Team>teamList;

    public RoundGroupRecyclerViewAdapter(Context context, List<Match> matches, int layoutId) {
        this.context = context;
        this.matches = matches;
        this.layoutId = layoutId;
        this.schedule = new ScheduleAsset();
        // Team data is read once here, and every bind scans this list to turn team ids into names
        // and flags.
        teamList = schedule.getSchedule().getTeams();
    }

    @NonNull
    @Override
    public GroupRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout passed in must contain every id the holder looks up, because binding writes
        // to all of those views with no null checks.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId,null);

        return new GroupRecyclerViewHolder(view);
    }

    /**
     * SetTextI18n is suppressed for the literal round label and the concatenated date text set
     * below.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final GroupRecyclerViewHolder holder, int position) {

        // For a date shaped yyyy-MM-ddTHH:mm:ss+03:00, splitting on 'T' and then on the
        // regex-escaped '+' leaves "yyyy-MM-dd" and "HH:mm:ss", which are joined with a space. A
        // date with no 'T' throws ArrayIndexOutOfBoundsException at arr[1].
        String[]arr = matches.get(position).getDate().split("T");
        String[]arr1 = arr[1].split("\\+");
        holder.date.setText(arr[0]+" "+arr1[0]);
        holder.round.setText("Group Match");
        // The match's type value is what appears as the group label.
        holder.group.setText(matches.get(position).getType());
        holder.goal.setText(matches.get(position).getResult());

        // One pass over the teams checks each team against both the home id and the away id. The
        // loop does not break, so if ids repeat, the last matching team wins for each side.
        for (Team team: teamList)
        {
            if (matches.get(position).getHome_team() == team.getId())
            {
                holder.homeTeam.setText(team.getName());
                Picasso.get().load(team.getFlag()).into(holder.homeFlag, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                        // When the flag fails to load, it falls back to the bundled
                        // R.drawable.senegal image; onSuccess has nothing to do, because Picasso
                        // has already set the image.
                        holder.homeFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.senegal));
                    }
                });
            }
            if (matches.get(position).getAway_team() == team.getId())
            {
                holder.awayTeam.setText(team.getName());
                Picasso.get().load(team.getFlag()).into(holder.awayFlag, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                        holder.awayFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.senegal));
                    }
                });

            }

        }


        // Keywords are built from the holder's text at tap time, so they follow whichever match is
        // bound now. A row tap sends "<home> VS <away> Football Matches".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VideoListActivity.class);
                intent.putExtra("keyword",holder.homeTeam.getText()+" VS "+holder.awayTeam.getText()+" Football Matches");
                context.startActivity(intent);
            }
        });

        // The name and the flag of one side send the same keyword, "<team> Football Matches"; the
        // child view's listener takes the tap, so the row listener does not fire as well.
        holder.homeTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,VideoListActivity.class);
                intent.putExtra("keyword",holder.homeTeam.getText()+" Football Matches");
                context.startActivity(intent);
            }
        });

        holder.homeFlag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,VideoListActivity.class);
                intent.putExtra("keyword",holder.homeTeam.getText()+" Football Matches");
                context.startActivity(intent);
            }
        });



        holder.awayTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,VideoListActivity.class);
                intent.putExtra("keyword",holder.awayTeam.getText()+" Football Matches");
                context.startActivity(intent);
            }
        });

        holder.awayFlag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,VideoListActivity.class);
                intent.putExtra("keyword",holder.awayTeam.getText()+" Football Matches");
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    private String getDateTimeInDeviceLocale(String dateString) throws ParseException
    {
        Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss+HH:mm", Locale.ENGLISH).parse(dateString);
        new SimpleDateFormat("MMMM-dd-yyyy").format(date);
        return date.toString();
    }


    /**
     * Finds all eight views once per inflated card; any id missing from the layout leaves its
     * field null, and onBindViewHolder then throws NullPointerException when it uses that field.
     */
    class GroupRecyclerViewHolder extends RecyclerView.ViewHolder{

        private TextView homeTeam;
        private TextView awayTeam;
        private TextView round;
        private TextView group;
        private TextView date;

        private CircleImageView homeFlag;
        private CircleImageView awayFlag;

        private TextView goal;

        public GroupRecyclerViewHolder(View view)
        {
            super(view);

            homeTeam = view.findViewById(R.id.text_view_home_team);
            awayTeam = view.findViewById(R.id.text_view_away_team);
            round = view.findViewById(R.id.text_view_round);
            group = view.findViewById(R.id.text_view_group);
            date = view.findViewById(R.id.text_view_date);

            homeFlag = view.findViewById(R.id.image_view_home_team);
            awayFlag = view.findViewById(R.id.image_view_away_team);

            goal = view.findViewById(R.id.text_view_goal);
        }
    }
}
