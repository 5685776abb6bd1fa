/*
 * Shows a two-column staggered grid of video cards, each pairing a name with an id used to fetch a
 * thumbnail. onCreateView reads both arrays back from the arguments each time the view is built. A
 * tap writes the card's id to IMG1 and its name to NAME in AppPrefs, then opens youtube_activity.
 */
package garvavio.hdvideos;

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
 * The arrays arrive through the constructor, which keeps them in the arguments Bundle.
 */
@SuppressLint("ValidFragment")
public class fragment_new_video_song extends Fragment {

    private RecyclerView recyclerView;
    private StaggeredGridLayoutManager lLayout;
    private RecyclerView.Adapter adapter;
    /**
     * Empty defaults, replaced from the arguments in onCreateView.
     */
    String[] name = new String[]{};
    String[] image = new String[]{};
    AppPrefs appPrefs;

    /**
     * The framework needs this constructor to recreate the fragment; arguments saved earlier are
     * restored onto the new instance.
     */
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
        final View v = inflater.inflate(R.layout.video_song,container,false);
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        appPrefs = new AppPrefs(getActivity());
        // Two columns of cards laid out vertically; card heights may differ.
        lLayout = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(lLayout);
        // getArguments() is non-null only when arguments were set, as the two-array constructor
        // does.
        name = getArguments().getStringArray("name");
        image = getArguments().getStringArray("image");
        adapter = new CardAdapter(name, image);
        recyclerView.setAdapter(adapter);
        return v;
    }
    /**
     * Builds one ListIetem per name, pairing names[i] with urls[i]. The loop runs over names, so
     * urls must have at least as many entries, and any extra urls are ignored.
     */
    class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {
        List<ListIetem> items = new ArrayList<>();

        public CardAdapter(String[] names, String[] urls) {
            for (int i = 0; i < names.length; i++) {
                ListIetem item = new ListIetem();
                item.setName(names[i]);
                item.setImagePath(urls[i]);
                items.add(item);
            }
        }

        @Override
        public CardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_card_view, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            ListIetem list = items.get(position);
            // The tag holds the id from the fragment's image array at the same position, which is
            // the urls array the adapter was built from.
            holder.textViewName.setTag(image[position]);
            holder.textViewName.setText(list.getName());
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id is read back from this holder's tag; NAME comes from the fragment's
                    // name array at the captured position.
                    appPrefs.setIMG1(holder.textViewName.getTag().toString());
                    appPrefs.setNAME(name[position]);
                    startActivity(new Intent(getActivity(), youtube_activity.class));
                }
            });
            // Whitespace around the id is trimmed before it goes into the thumbnail URL.
            Picasso.with(getActivity()).load("https://i.ytimg.com/vi/" + holder.textViewName.getTag().toString().trim() + "/0.jpg").into(holder.youTubeThumbnailView);
        }

        @Override
        public int getItemCount() {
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
