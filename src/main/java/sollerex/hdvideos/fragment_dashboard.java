/*
 * Dashboard with two lists: a horizontal strip of video thumbnails built from the fixed
 * bannerImage ids, and a vertical menu of text entries. The menu uses the JSON string stored under
 * LIST in AppPrefs when one exists, parsed through ContactResponse, and falls back to the built-in
 * menuList otherwise. Tapping a thumbnail stores its id and a generated name in AppPrefs and opens
 * youtube_activity, which reads them back. Tapping a menu entry of the form "label#packageId"
 * opens a play.google.com store page; any other entry opens Main2Activity with the entry as the
 * "keyword" extra.
 */
package sollerex.hdvideos;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class fragment_dashboard extends Fragment {
    private RecyclerView recyclerViewSlider;
    private RecyclerView.Adapter adaper_banner;
    private RecyclerView.LayoutManager Sliderlloutmanager;
    private RecyclerView recyclerViewMenu;
    private RecyclerView.Adapter adaper_Menu;
    private RecyclerView.LayoutManager lloutmanagerMenu;
    private Handler handler;
    /**
     * Menu strings taken from the stored JSON list; filled only when LIST is not empty.
     */
    List<String> newList;
    AppPrefs appPrefs;
    LinearLayout lloutDashboard;

    ProgressBar progressBar;
    /**
     * Video ids shown in the thumbnail strip in this order; the tapped id goes to AppPrefs as
     * IMG1.
     */
    String[] bannerImage = {"FnD5SklXZ98","YEJYG0OBObo","ADH_KuuVmHk","GyYAUNrvbZI","_780GMCRBag","audf4L6v07U"
            ,"N2AYi2DRjbU","f2dI1Thef6A","QbjA8EiZJPk","ieoOVPtu5BQ","n88oDQxPT3I","Gx6PITyMr0M"};
    /**
     * Default menu entries, used when no list is stored; none contains "#", so each one opens the
     * keyword search.
     */
    String[] menuList = {"New Nepali Songs", "Nalina Chitrakar Songs", "Nepali Album Songs",
            "Priyanka Karki Songs",
            "Nepali Teej Song",
            "Nepali Adhunik Songs 2017",
            "Amrit Gurung Nepali Songs",
            "Nepali Lok Dohori",
            "Devika Bandana Songs",
            "Nepali Tihar Songs",
            "Nepali DJ Songs",
            "Nepali Video Songs",
            "Nepali Hit Songs",
            "Nepali Comedy Songs",
            "Nepali Unplugged Songs",
            "Nepali Band Songs",
            "Top Nepali Songs",
            "Nepali Evergreen Songs",
            "Nepali Pop Songs 2017",
            "Jhalak Man Gandarbha Songs",
            "Nepali English Songs",
            "Nepali Movie Songs 2017",
            "OLD Nepali Songs",
            "Nepali Guitar Songs",
            "Nepali Mashup Songs 2017",
            "Salleri Nepali Songs",
            "Nepali Gospel Songs",
            "Nepali Classical Songs",
            "Nepali Gospel Songs",
            "Nepali Best Song Ever",
            "Nepali Songs Chords",
            "Nepali Kids Songs",
            "Nepali Lok Bhaka",
            "Nepali Wedding Songs",
            "Ani Choying Drolma Songs",
            "Nepali Love Songs",
            "Nepali Khristiya Bhajan",
            "Nepali Gopal Golden Hits",
            "Nepali Instrumental Songs",
            "Nepali Remix Songs",
            "Nepali Rap Songs",
            "Nepali Sad Songs",
            "Astha Raut Songs",
            "Nepali Sentimental Songs",
            "Nepali Kauda Songs",
            "Udit Narayan Nepali Songs",
            "Nepali Kohinoor Songs",
            "Niruta Singh Songs",
            "Nepali Modern Songs",
            "Nepali Roila Songs",
            "Shiva Shankar Nepali Songs",
            "Nepali Melody Hits",
            "Deepa Shree Niraula Songs"};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_dashboard, container, false);

        progressBar = (ProgressBar)v.findViewById(R.id.progressBar);
        lloutDashboard = (LinearLayout) v.findViewById(R.id.frame_layout_main);

        handler = new Handler();
        newList = new ArrayList<>();

        // Read here to choose the menu source, and used again by the slider's click handler.
        appPrefs = new AppPrefs(getActivity());

        recyclerViewSlider = (RecyclerView) v.findViewById(R.id.recyclerViewSlider);
        recyclerViewSlider.setHasFixedSize(true);
        // Horizontal and not reversed, so the thumbnails scroll sideways in array order.
        Sliderlloutmanager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerViewSlider.setLayoutManager(Sliderlloutmanager);
        // The slider's content is fixed; only the menu below can come from stored data.
        adaper_banner = new CardSliderAdapter(bannerImage);
        recyclerViewSlider.setAdapter(adaper_banner);

        recyclerViewMenu = (RecyclerView) v.findViewById(R.id.recyclerViewMenu);
        recyclerViewMenu.setHasFixedSize(true);
        lloutmanagerMenu = new LinearLayoutManager(getActivity());
        recyclerViewMenu.setLayoutManager(lloutmanagerMenu);

        // getLIST returns "" when nothing is stored, which selects the built-in menu.
        if (!appPrefs.getLIST().isEmpty()) {
            // For example, {"Contactlist":[{"list":"Pop"},{"list":"Game#a.b.c"}]} gives newList
            // ["Pop", "Game#a.b.c"], shown in that order.
            ContactResponse contactResponse = new Gson().fromJson(appPrefs.getLIST(), ContactResponse.class);

            for (int i = 0; i < contactResponse.ListArrayList.size(); i++) {
                newList.add(contactResponse.ListArrayList.get(i).list);
            }

            // The adapter takes an array, so the list is copied into one of exactly its size.
            adaper_Menu = new CardMenuAdapter(newList.toArray(new String[newList.size()]));

            recyclerViewMenu.setAdapter(adaper_Menu);
        } else {
            adaper_Menu = new CardMenuAdapter(menuList);

            recyclerViewMenu.setAdapter(adaper_Menu);
        }
        return v;

    }

    /**
     * Each entry is either a plain label or "label#packageId"; only the part before the first "#"
     * is displayed.
     */
    public class CardMenuAdapter extends RecyclerView.Adapter<CardMenuAdapter.ViewHolder>{

        String[] items;

        public CardMenuAdapter(String[] items){
            this.items = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v =  LayoutInflater.from(parent.getContext()).inflate(R.layout.list_card_slider_menu, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

            // For example, "Game#a.b.c" has its "#" at index 4, so the card shows "Game" and a tap
            // opens the store page for "a.b.c".
            int indexHash = items[position].indexOf("#");
            if (indexHash != -1) {
                holder.txtLabel.setText(items[position].substring(0, indexHash));
            } else {
                holder.txtLabel.setText(items[position]);
            }
            // The animation restarts on every bind, so it plays each time a card is scrolled into
            // view.
            holder.cardView.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.color_item));
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The split is recomputed from the position captured when the card was bound.
                    int indexHash = items[position].indexOf("#");
                    if (indexHash != -1) {
                        holder.txtLabel.setText(items[position].substring(0, indexHash));
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + items[position].substring(indexHash + 1, items[position].length()))));
                    } else {
                        // Before searching, every direct TextView child of the static
                        // MainActivity.toolbar is set to bold sans-serif-black; nested views are
                        // not touched.
                        for (int i = 0; i < MainActivity.toolbar.getChildCount(); i++) {
                            View view = MainActivity.toolbar.getChildAt(i);
                            if (view instanceof TextView) {
                                TextView tv = (TextView) view;
                                tv.setTypeface(Typeface.create("sans-serif-black", Typeface.BOLD));
                            }
                        }
                            // Main2Activity receives the full entry text under the "keyword"
                            // extra.
                            startActivity(new Intent(getActivity(), Main2Activity.class).putExtra("keyword", items[position]));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // One card per entry; an empty array gives an empty menu.
            return items.length;
        }

        /**
         * Holds the label and the card that carries the click handler and animation.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            TextView txtLabel;
            CardView cardView;

            public ViewHolder(View itemView) {
                super(itemView);
                txtLabel = (TextView) itemView.findViewById(R.id.txtLabel);
                cardView = (CardView) itemView.findViewById(R.id.card_menu);
            }
        }


    }

    public class CardSliderAdapter extends RecyclerView.Adapter<CardSliderAdapter.ViewHolder>{

        String[] items;

        public CardSliderAdapter(String[] image){
            // Items are video ids, not full URLs.
            this.items=image;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v =  LayoutInflater.from(parent.getContext()).inflate(R.layout.list_card_slider_menu_theme, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Picasso loads the maxresdefault thumbnail for the id from i.ytimg.com into the card.
            Picasso.with(getActivity()).load("https://i.ytimg.com/vi/"+items[position]+"/maxresdefault.jpg").into(holder.imgList);
            holder.imgList.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up));
            holder.imgList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // youtube_activity cues the video stored as IMG1, and saves IMG1 with NAME
                    // when the user adds it to favourites.
                    appPrefs.setIMG1(items[position]);
                    // The name is the fixed text plus the position with no space; for example,
                    // position 3 gives "Nepali Videos3".
                    appPrefs.setNAME("Nepali Videos" + position);
                        startActivity(new Intent(getActivity(), youtube_activity.class));
                }
            });
        }

        @Override
        public int getItemCount() {
            // One thumbnail per id, twelve on the dashboard.
            return items.length;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imgList;

            public ViewHolder(View itemView) {
                super(itemView);
                imgList = (ImageView) itemView.findViewById(R.id.img_list_card);
            }
        }


    }



}
