/*
 * Shows a two-column staggered grid of video cards built from parallel arrays of names and video
 * IDs, which are passed as fragment arguments. Each card shows its name and a thumbnail. A tap
 * stores the ID and name in AppPrefs and opens youtube_activity. Keeping the arrays in the
 * argument Bundle lets the framework rebuild the fragment through the empty constructor and still
 * find them in onCreateView.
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

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class fragment_new_video_song extends Fragment {


    private StaggeredGridLayoutManager lLayout;

    /**
     * Empty until onCreateView reads them from the arguments.
     */
    String[] name = {};
    String[] image = {};
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    AppPrefs appPrefs;

    /**
     * Used by the framework when it recreates the fragment. onCreateView still needs the arguments
     * that the two-array constructor set.
     */
    public fragment_new_video_song() {
    }

    @SuppressLint("ValidFragment")
    public fragment_new_video_song(String[] name, String[] image) {
        // The arrays go into the arguments rather than fields, so they survive the fragment being
        // recreated.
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
        lLayout = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(lLayout);
        // Overwrites the empty defaults; the click handler and the row tags read these fields, not
        // only the adapter's copy.
        name = getArguments().getStringArray("name");
        image = getArguments().getStringArray("image");
        adapter = new CardAdapter(name, image);
        recyclerView.setAdapter(adapter);

        return v;
    }

    class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {
        List<ListIetem> items = new ArrayList<>();


        /**
         * names sets the item count, and urls must be at least as long, or indexing it throws
         * ArrayIndexOutOfBoundsException.
         */
        public CardAdapter(String[] names, String[] urls) {

            for (int i = 0; i < names.length; i++) {
                ListIetem item = new ListIetem();
                item.setName(names[i]);
                item.setImagePath(urls[i]);
                items.add(item);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_card_view, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            final ListIetem list = items.get(position);
            // The tag holds this row's video ID; both the click and the thumbnail URL read it back
            // from here.
            holder.textViewName.setTag(image[position]);
            holder.textViewName.setText(list.getName());
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    appPrefs.setIMG1(holder.textViewName.getTag().toString());
                    // Comes from the fragment's array at the same position, so it matches
                    // list.getName().
                    appPrefs.setNAME(name[position]);
                    startActivity(new Intent(getActivity(), youtube_activity.class));
                }
            });
            // The ID is trimmed only for the thumbnail URL; the click stores the untrimmed tag.
            Picasso.with(getActivity())
                    .load("https://i.ytimg.com/vi/" + holder.textViewName.getTag().toString().trim() + "/0.jpg")
                    .into(holder.youTubeThumbnailView);
        }

        @Override
        public int getItemCount() {
            // Equal to the length of names, as set by the constructor loop.
            return items.size();
        }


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
