/*
 * Two-column staggered grid of cards, each showing a title and a thumbnail. The title and id of a
 * card come from matching indexes of two parallel arrays. The id serves both as the thumbnail URL
 * key and, on tap, as the IMG1 value, which is stored with the title under NAME before
 * youtube_activity opens.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of titles and thumbnails. Its data arrives through the constructor, which keeps it in the
 * arguments, so a fragment that the system recreates shows it again.
 */
@SuppressLint("ValidFragment")
public class fragment_new_video_song extends Fragment{


    private RecyclerView.Adapter adapter;
    private StaggeredGridLayoutManager lLayout;
    private RecyclerView recyclerView;
      AppPrefs appPrefs;
      /**
       * Empty placeholders until onCreateView replaces them with the argument arrays.
       */
      String[] name = new String[0];
      String[] image = new String[0];


    /**
     * Public no-argument constructor, which the framework calls when it recreates the fragment.
     */
    public fragment_new_video_song() {
    }

    @SuppressLint("ValidFragment")
    public fragment_new_video_song(String[] name, String[] image){
        Bundle args = new Bundle();
        args.putStringArray("name", name);
        args.putStringArray("image", image);
        setArguments(args);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.video_song, container, false);

        recyclerView =(RecyclerView) v. findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        appPrefs=new AppPrefs(getActivity());
        lLayout = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);// 2 is the number of column and VERTICAL is the scrolling style
        recyclerView.setLayoutManager(lLayout);
        // The two arrays must match index for index: CardAdapter walks names and reads urls at the
        // same index.
        name = getArguments().getStringArray("name");
        image = getArguments().getStringArray("image");
        adapter = new CardAdapter(name, image);
        recyclerView.setAdapter(adapter);
        return v;
    }






    // Card Adapter
    class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {

        List<ListIetem> items=new ArrayList<>();
        public CardAdapter(String[] names , String [] urls)
        {
            // Pairs names[i] with urls[i]; if urls is shorter than names, this throws
            // ArrayIndexOutOfBoundsException.
            for (int i=0;i<names.length;i++) {
                ListIetem listIetem = new ListIetem();
                listIetem.setName(names[i]);
                listIetem.setImagePath(urls[i]);
                items.add(listIetem);
            }

        }

        @Override
        public CardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_card_view, parent, false);
            return new CardAdapter.ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final CardAdapter.ViewHolder holder, final int position) {
            final ListIetem list=items.get(position);

            // The id is kept as the title view's tag, so the click listener and the thumbnail load
            // both read it from the holder.
            holder. textViewName.setTag(image[position]);

            holder. textViewName.setText(list.getName());


            holder. cardView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // The id comes from the tag set at bind time, and the title from the name
                    // array at the bound position.
                    appPrefs.setIMG1(holder.textViewName.getTag().toString());
                    appPrefs.setNAME(name[position]);

                    startActivity(new Intent(getActivity(), youtube_activity.class));

                }
            });
            // The id is trimmed before it goes into the "/0.jpg" URL, while the IMG1 value stored
            // on tap is left untrimmed.
            Picasso.with(getActivity()).load("https://i.ytimg.com/vi/" +holder. textViewName.getTag().toString().trim()+ "/0.jpg").into(holder.youTubeThumbnailView);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        class ViewHolder extends RecyclerView.ViewHolder {
            public TextView textViewName;
            public ImageView youTubeThumbnailView;
            CardView cardView;

            /**
             * Finds the title, thumbnail and card views once per inflated row, so binding reuses
             * them.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                textViewName = (TextView) itemView.findViewById(R.id.textViewName);
                youTubeThumbnailView = (ImageView) itemView.findViewById(R.id.thumbnailview);
                cardView=(CardView) itemView.findViewById(R.id.card_list);
            }
        }
    }
}
