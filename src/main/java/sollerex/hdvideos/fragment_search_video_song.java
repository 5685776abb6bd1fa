/*
 * Shows search results as a two-column staggered grid of cards, each with a title and a
 * Picasso-loaded thumbnail. The result list is stored in the arguments Bundle as a Serializable
 * and read back in onCreateView. Tapping a card saves the item's id and title in AppPrefs and
 * opens youtube_activity, which plays the stored id.
 */
package sollerex.hdvideos;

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

/**
 * Fragment which display Searched Result Video list.
 * It contain Recycler View layout.
 * <p/>
 */
@SuppressLint("ValidFragment")
public class fragment_search_video_song extends Fragment {

    /**
     * Created in onCreateView, before any card can be tapped.
     */
    AppPrefs appPrefs;
    private List<VideoItem> searchResults;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private StaggeredGridLayoutManager lLayout;

    public fragment_search_video_song() {
    }

    /**
     * The arguments hold the result list as given; a recreated fragment reads back a copy of it.
     */
    @SuppressLint("ValidFragment")
    public fragment_search_video_song(List<VideoItem> searchMainResults) {
        Bundle args = new Bundle();
        // The cast needs the list's own class to be Serializable; otherwise it throws
        // ClassCastException.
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
        lLayout = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(lLayout);
        // The cast is unchecked: the Bundle only knows it holds a Serializable, so the element
        // type is not checked here.
        searchResults = (List<VideoItem>) getArguments().getSerializable("searchResults");
        adapter = new CardAdapter(searchResults);
        recyclerView.setAdapter(adapter);
        return v;
    }

    /**
     * Inner Adapter Class it display Video List in Recycler View
     */
    class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {

        /**
         * Shares the list passed in rather than copying it.
         */
        List<VideoItem> items;

        public CardAdapter(List<VideoItem> videoItemList) {
            items = videoItemList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_card_view, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Unlike the id-only grid, this takes the id, title and thumbnail URL straight from
            // the VideoItem at the bound position.
            holder.textViewName.setTag(items.get(position).getId());
            holder.textViewName.setText(items.get(position).getTitle());
            holder.cardSearchView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured at bind time; these committed values are what
                    // youtube_activity cues and what its favourite button saves.
                    appPrefs.setIMG1(items.get(position).getId());
                    appPrefs.setNAME(items.get(position).getTitle());
                    startActivity(new Intent(getActivity(), youtube_activity.class));
                }
            });
            // The thumbnail URL comes from the item itself instead of being built from the id.
            Picasso.with(getActivity()).load(items.get(position).getThumbnailURL()).into(holder.youTubeThumbnailView);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Holds the card's views, looked up once when the layout is inflated.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            public TextView textViewName;
            public ImageView youTubeThumbnailView;
            public CardView cardSearchView;

            public ViewHolder(View itemView) {
                super(itemView);
                textViewName = (TextView) itemView.findViewById(R.id.textViewName);
                youTubeThumbnailView = (ImageView) itemView.findViewById(R.id.thumbnailview);
                cardSearchView = (CardView) itemView.findViewById(R.id.card_list);
            }
        }
    }
}
