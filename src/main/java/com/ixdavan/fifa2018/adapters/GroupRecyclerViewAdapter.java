/*
 * Shows each tournament group as a card holding the group name and four circular flags. The
 * constructor keeps the list it is given and getItemCount reports that list's size.
 * onBindViewHolder reads the group at the bound position, then hands the flag values of its first
 * four teams to Picasso, which loads each one asynchronously into the matching image view of the
 * holder.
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
import com.ixdavan.fifa2018.models.Team;
import com.ixdavan.fifa2018.models.TournamentGroup;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GroupRecyclerViewAdapter extends RecyclerView.Adapter<GroupRecyclerViewAdapter.GroupRecyclerViewHolder> {

    private Context context;
    private List<TournamentGroup> tournamentGroupList;

    public GroupRecyclerViewAdapter(Context context, List<TournamentGroup> tournamentGroupList) {
        this.context = context;
        this.tournamentGroupList = tournamentGroupList;
    }

    @NonNull
    @Override
    public GroupRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the group card with no parent, so the new view is not attached here;
        // RecyclerView attaches it to the list after this returns.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_group_card,null);

        return new GroupRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupRecyclerViewHolder holder, int position) {

        holder.textViewName.setText(tournamentGroupList.get(position).getName());
        // Every group must hold at least four teams, because get(0) through get(3) throw
        // IndexOutOfBoundsException otherwise; any team after the fourth is not shown.
        Picasso.get().load(tournamentGroupList.get(position).getTeamList().get(0).getFlag()).into(holder.imageViewOne);
        Picasso.get().load(tournamentGroupList.get(position).getTeamList().get(1).getFlag()).into(holder.imageViewTwo);
        Picasso.get().load(tournamentGroupList.get(position).getTeamList().get(2).getFlag()).into(holder.imageViewThree);
        Picasso.get().load(tournamentGroupList.get(position).getTeamList().get(3).getFlag()).into(holder.imageViewFour);

    }

    @Override
    public int getItemCount() {
        return tournamentGroupList.size();
    }

    /**
     * Looks up the card's child views once per inflated card, so binding does not search the view
     * tree again; each id must exist in layout_group_card or its field stays null.
     */
    class GroupRecyclerViewHolder extends RecyclerView.ViewHolder{

        private TextView textViewMatches;
        private TextView textViewName;


        private CircleImageView imageViewOne;
        private CircleImageView imageViewTwo;
        private CircleImageView imageViewThree;
        private CircleImageView imageViewFour;


        public GroupRecyclerViewHolder(View view)
        {
            super(view);

            imageViewOne = view.findViewById(R.id.imageView_one);
            imageViewTwo = view.findViewById(R.id.imageView_two);
            imageViewThree = view.findViewById(R.id.imageView_three);
            imageViewFour = view.findViewById(R.id.imageView_four);
            textViewName = view.findViewById(R.id.text_view_group_name);
            textViewMatches = view.findViewById(R.id.textView_matches);

        }


    }
}
