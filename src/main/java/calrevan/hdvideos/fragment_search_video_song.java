/*
 * Shows a list of video search results as a two-column staggered grid of cards, each with a title
 * and a thumbnail. The list is stored in the arguments Bundle by the constructor and read back in
 * onCreateView, then handed to the inner adapter. Tapping a card saves that item's id and title
 * through AppPrefs and then opens youtube_activity, which reads the id back with getIMG1 to pick
 * the video. Thumbnails are fetched with Picasso as each card is bound.
 */
package calrevan.hdvideos;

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
 * The results list is handed in through the constructor, which keeps it in the arguments Bundle.
 * The ValidFragment lint warning on that constructor is suppressed here.
 */
@SuppressLint("ValidFragment")
public class fragment_search_video_song extends Fragment {
    private RecyclerView recyclerView;
    /**
     * Filled in onCreateView from the arguments Bundle, not from the constructor, so it is also
     * filled when the framework re-creates the fragment.
     */
    private List<VideoItem> searchResults;
    private RecyclerView.Adapter adapter;
    private StaggeredGridLayoutManager lLayout;
    /**
     * Created in onCreateView; the card click listeners use it, which works because cards exist
     * only after onCreateView has run.
     */
    AppPrefs appPrefs;

    /**
     * The framework calls this no-argument constructor when it re-creates the fragment, and it
     * restores the saved arguments Bundle afterwards.
     */
    public fragment_search_video_song() {
    }

    @SuppressLint("ValidFragment")
    public fragment_search_video_song(List<VideoItem> searchMainResults){
        Bundle args = new Bundle();
        // The cast throws ClassCastException unless the passed list implementation is itself
        // Serializable, as ArrayList is.
        args.putSerializable("searchResults", (Serializable) searchMainResults);
        setArguments(args);
    }
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.video_song, container, false);
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        // Tells RecyclerView that item changes never change its own size, so it can skip a full
        // layout pass on updates.
        recyclerView.setHasFixedSize(true);
        appPrefs =new AppPrefs(getActivity());
        // Two columns, scrolling vertically; the staggered layout lets cards of different heights
        // pack without gaps.
        lLayout = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(lLayout);
        // Requires arguments holding the "searchResults" key; if the fragment was built with the
        // empty constructor and never given arguments, getArguments() returns null here.
        searchResults = (List<VideoItem>) getArguments().getSerializable("searchResults");
        adapter = new CardAdapter(searchResults);
        recyclerView.setAdapter(adapter);

        return v;
    }
    /**
     * Binds each VideoItem to a card view; it keeps the list reference it is given rather than a
     * copy.
     */
    class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {
        List<VideoItem> items;

        /**
         * Looks up the three child views once per inflated card, so binding a recycled card does
         * not repeat findViewById.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            public TextView textViewName;
            public ImageView youTubeThumbnailView;
            public CardView cardSearchView;
            public ViewHolder(View itemView) {
                super(itemView);
                textViewName = (TextView) itemView.findViewById(R.id.textViewName);
                youTubeThumbnailView = (ImageView)itemView.findViewById(R.id.thumbnailview);
                cardSearchView = (CardView)itemView.findViewById(R.id.card_list);
            }
        }

        public CardAdapter(List<VideoItem> videoItemList) {
            this.items = videoItemList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_card_view, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            holder.textViewName.setTag(items.get(position).getId());
            holder.textViewName.setText(items.get(position).getTitle());
            // A new listener is set on every bind and replaces the one left from the item this
            // recycled card showed before; it uses the position captured at bind time.
            holder.cardSearchView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The id and title are saved before startActivity because youtube_activity
                    // reads them from preferences to cue the video and to add it to favourites.
                    appPrefs.setIMG1(items.get(position).getId());
                    appPrefs.setNAME(items.get(position).getTitle());
                    startActivity(new Intent(getActivity(),youtube_activity.class));
                }
            });

            // Picasso loads asynchronously, and a new request into the same recycled ImageView
            // cancels the older one, so a card does not end up showing a stale thumbnail.
            Picasso.with(getActivity()).load(items.get(position).getThumbnailURL()).into(holder.youTubeThumbnailView);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
