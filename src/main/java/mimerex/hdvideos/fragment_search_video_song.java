/*
 * Shows a list of search results as a two-column grid of cards, one per VideoItem. The list passed
 * to the constructor is stored in the fragment arguments as a Serializable, onCreateView reads it
 * back, and CardAdapter binds each item's title and thumbnail URL. Tapping a card writes that
 * item's id and title into AppPrefs and starts youtube_activity, which plays the stored id.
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

import java.io.Serializable;
import java.util.List;

@SuppressLint("ValidFragment")
public class fragment_search_video_song extends Fragment {

    private RecyclerView.Adapter adapter;
    private StaggeredGridLayoutManager lLayout;
    private RecyclerView recyclerView;
    private List<VideoItem> searchResults;

    AppPrefs appPrefs;

    public fragment_search_video_song() {
    }

    @SuppressLint("ValidFragment")
    public fragment_search_video_song(List<VideoItem> searchMainResults) {
        // The arguments hold the list as given; a recreated fragment reads back a copy of it.
        Bundle args = new Bundle();
        // The given list must implement Serializable, or this cast throws.
        args.putSerializable("searchResults", (Serializable) searchMainResults);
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
            // The cast back to a VideoItem list is unchecked. Whatever was stored under
            // "searchResults" is used as the adapter's data as it is.
            searchResults = (List<VideoItem>) getArguments().getSerializable("searchResults");
            adapter = new CardAdapter(searchResults);
            recyclerView.setAdapter(adapter);


            return v;
        }

        class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder>{
            List<VideoItem> items;

            public CardAdapter(List<VideoItem> videoItemList){
                // The adapter keeps a reference to the list it is given, so its item count follows
                // that list's size.
                items = videoItemList;
            }
            @Override
            public CardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_card_view,parent,false);
                return new ViewHolder(v);
            }

            @Override
            public void onBindViewHolder(final ViewHolder holder, final int position) {
                // Unlike the new-songs grid, this tag is only set here. The click handler reads
                // the id straight from the item.
                holder.textViewName.setTag(items.get(position).getId());
                holder.textViewName.setText(items.get(position).getTitle());

                holder.cardSearchView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured when the card is bound. Both values must be stored
                        // before the activity starts, because youtube_activity reads them as it
                        // starts.
                        appPrefs.setIMG1(items.get(position).getId());
                        appPrefs.setNAME(items.get(position).getTitle());
                        startActivity(new Intent(getActivity(),youtube_activity.class));
                    }
                });
                // Picasso loads the thumbnail from the item's own URL rather than building one
                // from the id.
                Picasso.with(getActivity()).load(items.get(position).getThumbnailURL())
                        .into(holder.youTubeThumbnailView);
            }

            @Override 
            public int getItemCount() {
                return items.size();
            }

            class ViewHolder extends RecyclerView.ViewHolder {
                public TextView textViewName;
                public ImageView youTubeThumbnailView;
                public CardView cardSearchView;

                public ViewHolder(final View itemView) {
                    super(itemView);
                    textViewName = (TextView)  itemView.findViewById(R.id.textViewName);
                    youTubeThumbnailView = (ImageView) itemView.findViewById(R.id.thumbnailview);
                    cardSearchView = (CardView) itemView.findViewById(R.id.card_list);
                }
            }
        }
    }
