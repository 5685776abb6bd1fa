/*
 * Shows a list of VideoItem results as cards in a two-column staggered grid, below a banner ad.
 * The list is handed in through the constructor and read back from the fragment arguments in
 * onCreateView. Because of this it survives the framework re-creating the fragment through the
 * empty constructor. Tapping a card stores that video's ID and title in AppPrefs and starts
 * youtube_activity to play it.
 */
package velmebex.hdvideos;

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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.List;

/**
 * The result list arrives through the constructor, which keeps it in the fragment arguments. The
 * lint check on that constructor is suppressed.
 */
@SuppressLint("ValidFragment")
public class fragment_search_video_song extends Fragment {
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private List<VideoItem> searchResults;
    AppPrefs appPrefs;

    private StaggeredGridLayoutManager lLayout;

    /**
     * Needed by the framework, which re-creates fragments through this constructor and then
     * restores their saved arguments.
     */
    public fragment_search_video_song() {
    }

    @SuppressLint("ValidFragment")
    public fragment_search_video_song(List<VideoItem> searchMainResults) {
        Bundle args = new Bundle();
        // The list object itself must be Serializable at runtime; otherwise this cast throws
        // ClassCastException.
        args.putSerializable("searchResults", (Serializable) searchMainResults);
        setArguments(args);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.video_song, container,false);
        AdView adView = (AdView) v.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // A fresh ad request is built and loaded each time the view is created.
        adView.loadAd(adRequest);
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        appPrefs =new AppPrefs(getActivity());
        // Two columns scrolling vertically; each card keeps its own height, so the columns need
        // not line up.
        lLayout = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(lLayout);
        // Reads back the list stored by the list constructor, which is the only place the
        // arguments are set.
        searchResults = (List<VideoItem>) getArguments().getSerializable("searchResults");
        adapter = new CardAdapter(searchResults);
        recyclerView.setAdapter(adapter);
        return v;
    }

    class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {
        List<VideoItem> items;

        class ViewHolder extends RecyclerView.ViewHolder {
            public TextView textViewName;
            public ImageView youTubeThumbnailView;
            public CardView cardSearchView;

            public ViewHolder(View itemView) {
                super(itemView);
                textViewName = (TextView) itemView.findViewById(R.id.textViewName);
                youTubeThumbnailView = (ImageView) itemView.findViewById(R.id.thumbnailview);
                cardSearchView=(CardView) itemView.findViewById(R.id.card_list);

            }
        }

        public CardAdapter(List<VideoItem> videoItemList) {
            items = videoItemList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_card_view, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // The video ID is kept as a tag on the title view.
            holder.textViewName.setTag(items.get(position).getId());
            holder.textViewName.setText(items.get(position).getTitle());
            holder.cardSearchView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ID and title go to AppPrefs, from which youtube_activity takes the video to
                    // cue and the entry to save as a favourite.
                    appPrefs.setIMG1(items.get(position).getId());
                    appPrefs.setNAME(items.get(position).getTitle());
                    startActivity(new Intent(getActivity(), youtube_activity.class));
                }
            });
            // Picasso cancels any earlier load aimed at the same recycled ImageView, so a reused
            // card does not end up with a stale thumbnail.
            Picasso.with(getActivity()).load(items.get(position).getThumbnailURL()).into(holder.youTubeThumbnailView);
        }

        @Override
        public int getItemCount() {

            return items.size();
        }

    }
}
