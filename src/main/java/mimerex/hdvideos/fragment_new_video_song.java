/*
 * Shows a fixed set of videos as a two-column grid of cards. Each card has a title and a YouTube
 * thumbnail. The constructor stores the two arrays in the fragment arguments, onCreateView reads
 * them back, and CardAdapter builds one ListIetem per title. Tapping a card writes the video id
 * and title into AppPrefs and then starts youtube_activity, which plays the stored id.
 */
package mimerex.hdvideos;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives its data through the constructor, which keeps it in the arguments. name and image are parallel arrays: image[i] is
 * the YouTube video id for title name[i].
 */
@SuppressLint("ValidFragment")
public class fragment_new_video_song extends Fragment{

    private RecyclerView.Adapter adapter;
    private StaggeredGridLayoutManager lLayout;
    private RecyclerView recyclerView;
    /**
     * Starts as an empty array and is replaced with the argument array in onCreateView. The click
     * handler reads this field, not the ListIetem list.
     */
    String [] name=new String[0];
    String [] image=new String[0];
    AppPrefs appPrefs;

    public fragment_new_video_song() {
    }

    @SuppressLint("ValidFragment")
    public fragment_new_video_song(String[] name, String[] image ) {
        Bundle args = new Bundle();
        args.putStringArray("name", name);
        args.putStringArray("image", image);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.video_song, container, false);

        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        appPrefs = new AppPrefs(getActivity());
        // Two columns that scroll vertically.
        lLayout = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(lLayout);
        // Assumes the fragment was built with the two-array constructor, so both keys are present
        // in its arguments.
        name = getArguments().getStringArray("name");
        image = getArguments().getStringArray("image");
        adapter = new CardAdapter(name,image);
        recyclerView.setAdapter(adapter);


        return v;
    }

    class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder>{
         List<ListIetem> items;

        /**
         * The loop runs over name.length and indexes image at the same position, so image must be
         * at least as long as name. Extra image entries are ignored.
         */
        public CardAdapter(String[] name, String[] image ){
            items = new ArrayList<>();
            for(int i=0; i< name.length; i++){
                ListIetem item = new ListIetem();
                item.setName(name[i]);
                item.setImagePath(image[i]);
                items.add(item);
            }

        }
        @Override
        public CardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_card_view,parent,false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            ListIetem list = items.get(position);
            // The tag carries this card's video id from the fragment's image array. Both the click
            // handler and the thumbnail URL read the id back from the tag, so they always match
            // what this card was bound with.
            holder.textViewName.setTag(image[position]);
            holder.textViewName.setText(list.getName());

            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id is stored exactly as tagged, without trimming. Only the thumbnail URL
                    // below trims it.
                    appPrefs.setIMG1(holder.textViewName.getTag().toString());
                    appPrefs.setNAME(name[position]);
                    startActivity(new Intent(getActivity(),youtube_activity.class));
                }
            });
            // 0.jpg is YouTube's default-size thumbnail for the id. Picasso loads it
            // asynchronously into this holder's image.
            Picasso.with(getActivity()).load("https://i.ytimg.com/vi/"+holder.textViewName.getTag().toString().trim() +"/0.jpg")
                    .into(holder.youTubeThumbnailView);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            public TextView textViewName;
            public ImageView youTubeThumbnailView;
            CardView cardView;

            public ViewHolder(final View itemView) {
                super(itemView);
                textViewName = (TextView)  itemView.findViewById(R.id.textViewName);
                youTubeThumbnailView = (ImageView) itemView.findViewById(R.id.thumbnailview);
                cardView = (CardView) itemView.findViewById(R.id.card_list);
            }
        }
    }
}
