/*
 * Shows a two-column staggered grid of songs from two parallel arrays, display names and YouTube
 * video ids. The two-array constructor stores both in the fragment's arguments, and onCreateView
 * reads them back into the fields and builds a CardAdapter from them. A fragment recreated by the
 * system through the no-argument constructor therefore still finds its data. Tapping a card stores
 * the id and name in AppPrefs and opens youtube_activity.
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

import java.util.ArrayList;
import java.util.List;

//This Fragment class shows the given song names and video ids as a Song List
//in a two column StaggeredGridLayoutManager
@SuppressLint("ValidFragment")
public class fragment_new_video_song extends Fragment{
    /**
     * These start empty and are replaced from the arguments in onCreateView. name drives the item
     * count.
     */
    String name[]=new String[0];
    /**
     * Entry i is the video id for name[i]; onBindViewHolder reads it directly by position, so it
     * must have at least as many entries as name.
     */
    String[] image=new String[0];
    //*for Video Song List
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private StaggeredGridLayoutManager lLayout;
    AppPrefs appPrefs;
    /**
     * Used by the system when it recreates the fragment; the data then comes only from the saved
     * arguments.
     */
    public fragment_new_video_song() {
    }

    @SuppressLint("ValidFragment")
    public fragment_new_video_song(String[] name, String[] image) {
        Bundle args=new Bundle();
        args.putStringArray("name",name);
        args.putStringArray("image",image);
        setArguments(args);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v= inflater.inflate(R.layout.video_song,container,false);
        recyclerView=(RecyclerView)v.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        appPrefs=new AppPrefs(getActivity());
        // Two columns scrolling vertically; cards in a column may differ in height.
        lLayout=new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(lLayout);
        // Requires arguments set by the two-array constructor or restored by the system; the
        // loaded arrays replace the empty defaults.
        name=getArguments().getStringArray("name");
        image=getArguments().getStringArray("image");
        adapter=new CardAdapter(name,image);
        recyclerView.setAdapter(adapter);
        return v;
    }
    /**
     * Pairs name[i] with image[i] in ListIetem objects up front, but onBindViewHolder takes the
     * thumbnail id from the fragment's image array, not from the item.
     */
    class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder>{
        List<ListIetem> items=new ArrayList<>();
        public CardAdapter(String[] name, String[] image) {
            // Loops to name.length, so an image array shorter than name throws
            // ArrayIndexOutOfBoundsException while the adapter is built.
            for (int i=0;i<name.length;i++)
            {
                ListIetem item=new ListIetem();
                item.setName(name[i]);
                item.setImagePath(image[i]);
                items.add(item);
            }
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_card_view,parent,false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            ListIetem list=items.get(position);
            // Set details for the list item
            holder.textViewName.setTag(image[position]);
            holder.textViewName.setText(list.getName());
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The id comes from the tag and the name from the fragment's array at the
                    // captured position; both are stored before startActivity because
                    // youtube_activity reads them from AppPrefs.
                    appPrefs.setIMG1(holder.textViewName.getTag().toString());
                    appPrefs.setNAME(name[position]);
                    startActivity(new Intent(getActivity(),youtube_activity.class));
                }
            });

            // trim strips surrounding whitespace from the id before it goes into the path, e.g. "
            // abc " becomes "abc", giving vi/abc/0.jpg.
            Picasso.with(getActivity()).load("https://i.ytimg.com/vi/"+holder.textViewName.getTag().toString().trim()+"/0.jpg").into(holder.youTubeThumbnailView);

        }

        @Override
        public int getItemCount() {
            // Size of the list built in the constructor, which equals name.length.
            return items.size();
        }


        class ViewHolder extends RecyclerView.ViewHolder{
            public    TextView textViewName;
            public     ImageView youTubeThumbnailView;
            CardView cardView;
            public ViewHolder(View itemView) {
                super(itemView);
                textViewName=(TextView)itemView.findViewById(R.id.textViewName);
                youTubeThumbnailView=(ImageView)itemView.findViewById(R.id.thumbnailview);
                 cardView=(CardView)itemView.findViewById(R.id.card_list);

            }
        }
    }
}
