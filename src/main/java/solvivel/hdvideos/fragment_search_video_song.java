/*
 * Shows a list of VideoItem results in the same two-column staggered grid as the song list. The
 * list passed to the constructor is kept in the arguments as a Serializable, read back in
 * onCreateView and handed to CardAdapter. Each card shows an item's title and thumbnail. Tapping a
 * card writes that item's id and title to AppPrefs and opens youtube_activity, which cues that id.
 */
package solvivel.hdvideos;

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

import java.io.Serializable;
import java.util.List;

//This Fragment class uese to Return Search Result
@SuppressLint("ValidFragment")
public class fragment_search_video_song extends Fragment {
    //this list holds the search result
    private List<VideoItem> searchResults;
    //for Video List use
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private StaggeredGridLayoutManager lLayout;
    AppPrefs appPrefs;
    public fragment_search_video_song() {
    }

    /**
     * The arguments hold the passed list as given; a recreated fragment reads back a copy of it.
     * It must not be null, since getItemCount calls size on it.
     */
    @SuppressLint("ValidFragment")
    public fragment_search_video_song(List<VideoItem> searchMainResults) {
        Bundle args=new Bundle();
        // The cast needs the runtime list to implement Serializable; any other list type fails
        // here with ClassCastException.
        args.putSerializable("searchResults",(Serializable) searchMainResults);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v= inflater.inflate(R.layout.video_song,container,false);
        recyclerView=(RecyclerView)v.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        appPrefs=new AppPrefs(getActivity());
        // Two columns scrolling vertically, as in the song grid.
        lLayout=new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(lLayout);
        // The unchecked cast relies on the stored value being the list put there by the
        // constructor.
        searchResults=(List<VideoItem>) getArguments().getSerializable("searchResults");
        adapter=new CardAdapter(searchResults);
        recyclerView.setAdapter(adapter);
        return v;
    }
    /**
     * Wraps the list without copying it, so its size and order at bind time decide what is shown.
     */
    class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder>{
        List<VideoItem> items;
        public CardAdapter(List<VideoItem> videoItemList) {
            this.items=videoItemList;
        }
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_card_view,parent,false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // The id is also set as the label's tag, but the click handler below reads it from
            // items rather than from the tag.
            holder.textViewName.setTag(items.get(position).getId());
            holder.textViewName.setText(items.get(position).getTitle());
            // The listener captures position at bind time and looks up the id and title in items
            // on each tap.
            holder.cardSearchView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //saving video id as well as song name for the player
                    appPrefs.setIMG1(items.get(position).getId());
                    appPrefs.setNAME(items.get(position).getTitle());
                    startActivity(new Intent(getActivity(),youtube_activity.class));
                }
            });
            // The thumbnail URL comes ready-made from the VideoItem instead of being built from
            // the id.
            Picasso.with(getActivity()).load(items.get(position).getThumbnailURL()).into(holder.youTubeThumbnailView);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder{
            public TextView textViewName;
            public ImageView youTubeThumbnailView;
            public CardView cardSearchView;
            public ViewHolder(View itemView) {
                super(itemView);
                //getCard view and imageview details
               textViewName=(TextView)itemView.findViewById(R.id.textViewName);
               youTubeThumbnailView=(ImageView)itemView.findViewById(R.id.thumbnailview);
               // Same card layout and view ids as the song grid; card_list is the tap target.
               cardSearchView=(CardView)itemView.findViewById(R.id.card_list);
            }
        }
    }
}
