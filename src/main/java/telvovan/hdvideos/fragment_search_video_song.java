/*
 * Shows search results as a two-column staggered grid of cards, each with a title and thumbnail.
 * onCreateView reads the list back from the arguments and hands it to CardAdapter. Tapping a card
 * stores the video id and title in AppPrefs and opens youtube_activity, which reads both back. The
 * fragment must be built with the list constructor, since the empty one sets no arguments for
 * onCreateView to read.
 */
package telvovan.hdvideos;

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
 * The result list comes in through the constructor, which keeps it in the arguments Bundle. The
 * ValidFragment lint check is suppressed here and on that constructor.
 */
@SuppressLint("ValidFragment")
public class fragment_search_video_song extends Fragment {

    private  List<VideoItem> searchResults;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private StaggeredGridLayoutManager lLayout;
    AppPrefs appPrefs;



    /**
     * Sets no arguments, so onCreateView finds no result list when the fragment is built this way.
     */
    public fragment_search_video_song() {
    }

    @SuppressLint("ValidFragment")
    public fragment_search_video_song(List<VideoItem> searchMainResults) {
        Bundle args = new Bundle();
        // The cast fails with ClassCastException if the given List type is not Serializable.
        args.putSerializable("searchResults", (Serializable) searchMainResults);
        setArguments(args);
    }



    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        View v=inflater.inflate(R.layout.video_song,container,false);

        recyclerView = (RecyclerView)v. findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);

        appPrefs=new AppPrefs(getActivity());

        // Two columns scrolling vertically; card heights may differ between columns.
        lLayout = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(lLayout);

        // Unchecked cast back to the list type stored by the constructor.
        searchResults = (List<VideoItem>) getArguments().getSerializable("searchResults");
        adapter = new CardAdapter(searchResults);
        recyclerView.setAdapter(adapter);

        return v;

    }

    class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {

        List<VideoItem> items;

        public CardAdapter(List<VideoItem> videoItemList){
            this.items=videoItemList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v =  LayoutInflater.from(parent.getContext()).inflate(R.layout.list_card_view, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // The title view carries the video id as its tag.
            holder.textViewName.setTag(items.get(position).getId());
            holder.textViewName.setText(items.get(position).getTitle());

            holder.cardSearchView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // IMG1 receives the id that youtube_activity cues, and NAME receives the title
                    // stored with it as a favourite.
                    appPrefs.setIMG1(items.get(position).getId());
                    appPrefs.setNAME(items.get(position).getTitle());

                    startActivity(new Intent(getActivity(),youtube_activity.class));
                }
            });
            // Picasso loads the item's own thumbnail URL into the card's image view.
            Picasso.with(getActivity()).load(items.get(position).getThumbnailURL()).into(holder.youTubeThumbnailView);


        }

        @Override
        public int getItemCount() {
            // Cards match the result list one to one; an empty list shows no cards.
            return items.size();
        }

        /**
         * Finds the title, thumbnail and card views once per inflated card.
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
