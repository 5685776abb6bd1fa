/*
 * Shows a two-column staggered grid of video cards built from parallel arrays of titles and video
 * ids passed in the fragment's arguments. Each card loads a Picasso thumbnail from a URL built
 * from its id. Tapping a card stores the id and title in AppPrefs and opens youtube_activity,
 * which reads them back from there. onCreateView needs arguments set by the two-array constructor.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment which displays the given Video list.
 * It contain Recycler View layout.
 * <p/>
 */
@SuppressLint("ValidFragment")
public class fragment_new_video_song extends Fragment {

    /**
     * These start empty and are replaced in onCreateView; the adapter's tag setup and click
     * handler index these fields directly.
     */
    String[] name = new String[0];
    String[] image = new String[0];
    AppPrefs appPrefs;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private StaggeredGridLayoutManager lLayout;

    public fragment_new_video_song() {
    }

    @SuppressLint("ValidFragment")
    public fragment_new_video_song(String[] name, String[] image) {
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
        name = getArguments().getStringArray("name");
        image = getArguments().getStringArray("image");
        adapter = new CardAdapter(name, image);
        recyclerView.setAdapter(adapter);
        return v;
    }

    /**
     * Inner Adapter Class it display Video List in Recycler View
     */
    class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {

        List<ListIetem> items = new ArrayList<>();

        /**
         * Pairs name[i] with image[i]; image must be at least as long as name or this throws, and
         * extra image entries are ignored.
         */
        public CardAdapter(String[] name, String[] image) {
            for (int i = 0; i < name.length; i++) {
                ListIetem item = new ListIetem();
                item.setName(name[i]);
                item.setImagePath(image[i]);
                items.add(item);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_card_view, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            final ListIetem list = items.get(position);
            // The tag holds the video id, so the click handler and the thumbnail URL both read it
            // from the bound view and stay correct when a recycled holder is bound again.
            holder.textViewName.setTag(image[position]);
            holder.textViewName.setText(list.getName());
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // AppPrefs is the hand-off to youtube_activity: both values are committed
                    // before the activity starts and reads them.
                    appPrefs.setIMG1(holder.textViewName.getTag().toString());
                    appPrefs.setNAME(name[position]);
                    startActivity(new Intent(getActivity(), youtube_activity.class));
                }
            });
            // Trimming drops spaces around the id; for example, the tag " abc" loads the 0.jpg
            // image for "abc".
            Picasso.with(getActivity())
                    .load("https://i.ytimg.com/vi/" + holder.textViewName.getTag().toString().trim() + "/0.jpg")
                    .into(holder.youTubeThumbnailView);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Looks up the card's views once per inflated layout, so binding does not search the view
         * tree again.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            public TextView textViewName;
            public ImageView youTubeThumbnailView;
            CardView cardView;

            public ViewHolder(View itemView) {
                super(itemView);
                textViewName = (TextView) itemView.findViewById(R.id.textViewName);
                youTubeThumbnailView = (ImageView) itemView.findViewById(R.id.thumbnailview);
                cardView = (CardView) itemView.findViewById(R.id.card_list);
            }
        }
    }
}
