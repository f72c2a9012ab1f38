/*
 * Lists watch-history entries and lets the user open, share or delete each one. Entries of type
 * "app" show a thumbnail and open inside VideoActivity, while entries of any other type hide the
 * image and treat their video id as an address to open in a browser. The adapter owns a
 * DatabaseHandler, so a delete from a row's popup menu removes the stored record and the list
 * entry together and then rebinds the list.
 */
package com.ixdavan.fifa2018.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdavan.fifa2018.R;
import com.ixdavan.fifa2018.VideoActivity;
import com.ixdavan.fifa2018.data.DatabaseHandler;
import com.ixdavan.fifa2018.models.History;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HistoryRecyclerViewAdapter extends RecyclerView.Adapter<HistoryRecyclerViewAdapter.HistoryRecyclerViewHolder> {

    private Context context;
    private List<History> historyList;
    /**
     * Created in the constructor from the same context and used only by the delete action of the
     * popup menu.
     */
    private DatabaseHandler db;

    public HistoryRecyclerViewAdapter(Context context, List<History> historyList)
    {
        this.context = context;
        this.historyList = historyList;
        this.db = new DatabaseHandler(context);

    }

    @Override
    public HistoryRecyclerViewAdapter.HistoryRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_notification_list_view,null);

        return new HistoryRecyclerViewAdapter.HistoryRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final HistoryRecyclerViewAdapter.HistoryRecyclerViewHolder holder, final int position) {

        holder.title.setText(historyList.get(position).getTitle());
        holder.description.setText(historyList.get(position).getDescription());
        // The video id is stored as the title's tag so the row click can read it back from the
        // holder instead of from the list.
        holder.title.setTag(historyList.get(position).getVideoId());

        // Only "app" entries have a thumbnail to load; other types set GONE so a recycled holder
        // that showed an image leaves no empty gap.
        if (historyList.get(position).getType().equals("app"))
        {
            holder.imageView.setVisibility(View.VISIBLE);
            Picasso.get().load(historyList.get(position).getImage()).into(holder.imageView);
        }

        else
        {
            holder.imageView.setVisibility(View.GONE);
        }

        // The options label opens a PopupMenu anchored to itself, and the menu is built afresh on
        // every tap.
        holder.textViewOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                PopupMenu popupMenu = new PopupMenu(context, holder.textViewOption);
                popupMenu.inflate(R.menu.options_menu2);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.menu1:

                                // The stored record is deleted by video id before the list entry
                                // is removed. notifyDataSetChanged then rebinds every visible row,
                                // so the listeners, which capture position at bind time, pick up
                                // the shifted positions.
                                db.deleteHistoryData(historyList.get(position).getVideoId());
                                historyList.remove(historyList.get(position));
                                notifyDataSetChanged();

                                break;
                            case R.id.menu2:

                                Intent intent = new Intent(Intent.ACTION_SEND);
                                intent.setType("text/plain");

                                // For "app" entries the video id is turned into a watch-page
                                // address by prefixing it; other entries already carry a full
                                // address in the id and share it unchanged.
                                String shareBody = (historyList.get(position).getType().equals("app"))?"www.youtube.com/watch?v="+historyList.get(position).getVideoId() : historyList.get(position).getVideoId();
                                String shareSub = "Share this video";
                                intent.putExtra(Intent.EXTRA_SUBJECT,shareSub);
                                intent.putExtra(Intent.EXTRA_TEXT,shareBody);
                                // createChooser asks the user to pick the receiving app on every
                                // share instead of using a default one.
                                context.startActivity(Intent.createChooser(intent,"Sharing Option"));

                                break;

                        }
                        // Returning false reports the menu click as not consumed by this listener.
                        return false;
                    }
                });
                popupMenu.show();
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (historyList.get(position).getType().equals("app"))
                {
                    // Passes VideoActivity the id, a fixed category and the image under the keys
                    // "id", "category" and "image"; the receiving activity must read the same
                    // keys.
                    Intent intent = new Intent(context,VideoActivity.class);

                    intent.putExtra("id",holder.title.getTag().toString());
                    intent.putExtra("category","Sports Video");
                    intent.putExtra("image",historyList.get(position).getImage());
                    context.startActivity(intent);
                }

                else
                {
                    // Uri.parse needs the stored id of a non-"app" entry to be a full address;
                    // startActivity throws ActivityNotFoundException if no installed app can
                    // handle the view intent.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(historyList.get(position).getVideoId()));
                    context.startActivity(browserIntent);
                }



            }
        });

    }

    @Override
    public int getItemCount() {
        return historyList.size();
    }

    /**
     * Holds the row's thumbnail, title, description and options label, each looked up once from
     * custom_notification_list_view.
     */
    public class HistoryRecyclerViewHolder extends RecyclerView.ViewHolder{

        ImageView imageView;
        TextView title;
        TextView description;
        TextView textViewOption;

        public HistoryRecyclerViewHolder(View view)
        {
            super(view);

            imageView = view.findViewById(R.id.video_image);
            title = view.findViewById(R.id.video_title);
            description = view.findViewById(R.id.video_description);
            textViewOption  = view.findViewById(R.id.textViewOptions);

        }

    }
}
