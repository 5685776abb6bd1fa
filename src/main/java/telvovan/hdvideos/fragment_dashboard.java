/*
 * Builds the dashboard: a horizontal slider of banner thumbnails above a vertical list of menu
 * entries. The entries come from JSON cached under the LIST key in AppPrefs, parsed as
 * ContactResponse, when any is stored; otherwise the built-in menuList is used. Tapping a banner
 * stores its ID and a generated name in AppPrefs, then opens youtube_activity with a bare intent,
 * so the choice travels through preferences rather than extras. Tapping an entry that contains "#"
 * opens a Play Store page for the text after it; any other entry opens Main2Activity with the
 * entry as the "keyword" extra.
 */
package telvovan.hdvideos;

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

    private RecyclerView recyclerViewMenu;
    ProgressBar progressBar;
    LinearLayout lloutDashboard;
    private Handler handler;
    private List<VideoItem> searchMainResults;
    /**
     * Same six IDs, in the same order, as SyncTransactionService's array, but held as a separate
     * copy, so editing one doesn't change the other.
     */
    String[] bannerImage = {"8sSd4JsV0MU",
            "SAi1_zt6oy8",
            "rkJvShCkhUU",
            "yMBre_tsxqs",
            "io9AsgM83wA",
            "M6BLppBxoUk",
    };

    /**
     * Fallback menu, used only when no LIST JSON is stored. Repeated strings each get their own
     * row, and each label is also the search keyword sent to Main2Activity.
     */
    String[] menuList = {
    "Myanmar Music Video",
            "Graham Burmese Songs",
            "Myanmar Songs 2017",
            "Burmese Video Songs",
            "Myanmar Background Music",
            "Myanmar Movie Songs",
            "Nick Drake Music",
            "Sai Sai Kham Leng Songs",
            "Myanmar Catholic Songs",
            "Myanmar Unplugged Songs",
            "Myanmar Dance Music",
            "Myanmar All Music",
            "Nay Toe Songs",
            "Myanmar Background Music",
            "Ah Moon Songs",
            "Myanmar Harp Music",
            "Myanmar Love Song",
            "Htun Aeindra Bo Songs",
            "Popular Burmese Songs",
            "Myanmar Folk Songs",
            "Myanmar DJ Music",
            "Myanmar Best Songs",
            "Burmese Classic Songs",
            "Myanmar DJ Music",
            "Myanmar Traditional Songs",
            "Chin Zomi Songs",
            "Hayma Ne Win Music",
            "Myanmar Karaoke Music",
            "Buddha Music Myanmar",
            "Myanmar Video Song",
            "Myanmar Latest Music",
            "Myanmar Rap Songs",
            "Myanmar Country Music",
            "Myanmar Hip Hop Songs",
            "Myanmar Baby Music",
            "Myanmar Dance Music",
            "Myanmar English Music",
            "Myanmar Wedding Songs",
            "Myanmar Folk Music",
            "Myanmar Gospel Music",
            "Myanmar Praise Worship Songs",
            "Lay Phyu Songs",
            "Burma Unity Songs",
            "Burma Unity Songs",
            "Zaw Win Htut Songs",
            "Myanmar Thingyan Songs",
            "Myanmar Music Album",
            "Myanmar Idol Music",
            "Myanmar New Song",
            "Myanmar Pop Songs",
            "Myanmar Remix Songs",
            "Channel Myanmar Movie",
            "Myanmar Top Songs",
            "Myanmar OLD Songs",};
    private RecyclerView.LayoutManager lloutmanagerMenu;
    private RecyclerView.LayoutManager Sliderlloutmanager;
    private RecyclerView.Adapter adaper_Menu;
    private RecyclerView.Adapter adaper_banner;
    private RecyclerView recyclerViewSlider;
    AppPrefs appPrefs;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dashboard, container, false);
        progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
        lloutDashboard = (LinearLayout) v.findViewById(R.id.frame_layout_main);
        handler = new Handler();

        // A fresh list on every view creation, so entries from a stored list don't pile up when
        // the view is rebuilt.
        newList = new ArrayList<>();
        appPrefs = new AppPrefs(getActivity());
        recyclerViewSlider = (RecyclerView) v.findViewById(R.id.recyclerViewSlider);
        recyclerViewSlider.setHasFixedSize(true);
        Sliderlloutmanager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerViewSlider.setLayoutManager(Sliderlloutmanager);
        adaper_banner = new CardSliderAdapter(bannerImage);
        recyclerViewSlider.setAdapter(adaper_banner);

        recyclerViewMenu = (RecyclerView) v.findViewById(R.id.recyclerViewMenu);
        recyclerViewMenu.setHasFixedSize(true);
        lloutmanagerMenu = new LinearLayoutManager(getActivity());
        recyclerViewMenu.setLayoutManager(lloutmanagerMenu);


        // An empty string means no list has been stored, so the built-in menu is used.
        if(!appPrefs.getLIST().isEmpty())
        {
            // Malformed JSON makes Gson throw here. JSON with no "Contactlist" leaves the list
            // empty, which gives an empty menu instead of the fallback.
            ContactResponse response = new Gson().fromJson(appPrefs.getLIST(),  ContactResponse.class);
            for (int i = 0; i < response.ListArrayList.size(); i++) {
                newList.add(response.ListArrayList.get(i).list);
            }
            // The adapter takes an array, so the parsed strings are copied into one of exactly the
            // right size.
            adaper_Menu = new CardMenuAdapter(newList.toArray(new String[newList.size()]));
            recyclerViewMenu.setAdapter(adaper_Menu);
        }
        else
        {
            adaper_Menu = new CardMenuAdapter(menuList);
            recyclerViewMenu.setAdapter(adaper_Menu);
        }

        return v;
    }

    /**
     * Filled only from the stored LIST JSON; it stays empty when the built-in menu is shown.
     */
    List<String> newList;

    /**
     * One image card for each banner ID, laid out by the horizontal manager.
     */
    public class CardSliderAdapter extends RecyclerView.Adapter<CardSliderAdapter.ViewHolder> {
        String[] items;


        public CardSliderAdapter(String[] image) {
            this.items = image;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_card_slider_menu_theme, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // The thumbnail URL is built from the video ID; Picasso loads it asynchronously into
            // the card.
            Picasso.with(getActivity()).load("https://i.ytimg.com/vi/" + items[position] + "/maxresdefault.jpg").into(holder.imgList);
            // Runs on every bind, so the slide-up plays again each time a card scrolls back into
            // view.
            holder.imgList.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up));
            holder.imgList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Example: tapping the card at position 2 stores that ID and the name "Myanmar
                    // Videos2".
                    appPrefs.setIMG1(items[position]);
                    appPrefs.setNAME("Myanmar Videos" + position);
                    startActivity(new Intent(getActivity(), youtube_activity.class));
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.length;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView imgList;


            public ViewHolder(View itemView) {
                super(itemView);

                imgList = (ImageView) itemView.findViewById(R.id.img_list_card);

            }
        }
    }

    /**
     * Each entry is either a plain label used as a search keyword, or "label#package", which links
     * to a store page.
     */
    public class CardMenuAdapter extends RecyclerView.Adapter<CardMenuAdapter.ViewHolder> {
        String[] items;


        public CardMenuAdapter(String[] items) {
            this.items = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_card_slider_menu, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Example: "Radio#com.example.radio" shows "Radio"; only the text before the first '#'
            // is displayed.
            int indexHash = items[position].indexOf("#");
            if (indexHash != -1) {
                holder.txtLabel.setText(items[position].substring(0,indexHash));
            } else {
                holder.txtLabel.setText(items[position]);
            }
            // The colour animation also restarts on each bind.
            holder.cardView.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.color_item));
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int indexHash = items[position].indexOf("#");
                    if (indexHash != -1) {
                        holder.txtLabel.setText(items[position].substring(0,indexHash));
                        // Everything after the first '#' becomes the id parameter, so
                        // "Radio#com.example.radio" opens the page for com.example.radio.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + items[position].substring(indexHash+1, items[position].length()))));

                    } else {

                        // Only direct TextView children of MainActivity's static toolbar are
                        // restyled; nested views are left alone. The change lasts after the new
                        // activity opens.
                        for (int i=0; i < MainActivity.toolbar.getChildCount();i++) {
                            View view = MainActivity.toolbar.getChildAt(i);
                            if (view instanceof TextView) {
                                TextView tv = (TextView) view;
                                tv.setTypeface(Typeface.create("sans-serif-black", Typeface.BOLD));
                            }
                        }



                        // The whole entry text is passed, since this branch runs only when it has
                        // no '#'.
                        startActivity(new Intent(getActivity(), Main2Activity.class).putExtra("keyword", items[position]));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.length;
        }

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
}
