/*
 * Builds the dashboard screen from two lists: a horizontal strip of video thumbnails and a
 * vertical list of menu cards. onCreateView wires both RecyclerViews. It takes the menu entries
 * from the JSON held by AppPrefs when there is any, and from the built-in menuList otherwise. A
 * menu card either opens a Play Store page or starts Main2Activity with its text as the search
 * keyword. A thumbnail stores its video ID and a name in AppPrefs and then starts
 * youtube_activity, which reads them back. Both adapters are inner classes so their click handlers
 * can call the fragment's startActivity and getActivity.
 */
package velmebex.hdvideos;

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
    private RecyclerView.Adapter adaper_Menu;
    private RecyclerView.LayoutManager lloutmanagerMenu;


    private RecyclerView.LayoutManager Sliderlloutmanager;
    private RecyclerView recyclerViewSlider;
    private RecyclerView.Adapter adaper_banner;

    LinearLayout lloutDashboard;
    ProgressBar progressBar;
    AppPrefs appPrefs;
    private List<VideoItem> searchMainResults;
    List<String> newList;

    private Handler handler;
    /**
     * Each entry is a video ID: the slider builds its thumbnail URL from it and hands it on to the
     * player through AppPrefs.setIMG1.
     */
    String[] bannerImage = {"Kd57YHWqrsI", "hN-qdfyD-HU", "QI40p9zhX2w", "zC6qGeQ8bU0", "hzTg4zPBtDU", "NG1iOZR5brU",
            "UWwjX__P5qo", "rDuFMvyZDiI", "zyy-8XIY4cY", "9xVp8m0fJSg", "ZdTD9aewyhI", "6X_T9xsM650", "FUhqGOb1-gc",
            "MystNYVnbaI", "m60bi4SqQ1U", "h7N8XmMAOkI", "VhiniuMgV94", "8KqWUlbw6dM", "_3v_fBoNQoQ", "xeW6ZE_DmA4", "Q-GOFPM01d0",};

    /**
     * Fallback menu, used only when AppPrefs holds no saved list; each string is both the card
     * label and the keyword passed to Main2Activity.
     */
    String[] menuList = {"Punjabi Songs 2017", "Nachhatar Gill Songs", "Best Punjabi Songs",
            "Kanth Kaler Songs", "Punjabi Gurbani Songs", "Roshan Prince Songs", "New Punjabi Songs",
            "Kuldeep Manak Songs", "Punjabi Bollywood Songs", "Dr Zeus Songs", "Preet Harpal Songs",
            "Miss Pooja Songs", "Latest Punjabi Songs", "Garry Sandhu Songs", "Punjabi Beat Songs",
            "Master Saleem Songs", "Punjabi Video Song", "Sharry Mann Songs", "Punjabi Singers Songs",
            "Bohemia Songs", "Punjabi Mehndi Songs", "Amrinder Gill Songs", "Punjabi Love Songs",
            "Satinder Sartaaj Songs", "Punjabi Duet Songs", "Punjabi Mix Songs", "Gurdas Maan Songs", "Punjabi OLD Songs",
            "Diljit Singh Dosanjh Songs", "Punjabi Dharmik Songs", "Punjabi Folk Songs",
            "Punjabi Desi Songs", "Badshah Hit Songs", "Punjabi Evergreen Songs", "Punjabi Dance Songs"
            , "Honey Singh Songs", "Punjabi English Songs", "Gippy Grewal Songs", "Punjabi Energetic Songs"
            , "Sukhi Songs", "Punjabi Entrance Songs", "Raftaar Songs", "Punjabi Sad Song"
            , "DR Zeus Songs", "Punjabi Kirtan Songs", "Jasmine Sandlas Songs", "Punjabi Traditional Songs"
            , "Punjabi Mashup Songs", "Miss Pooja Songs", "Punjabi Qawwali Songs", "Neha Kakkar Songs"
            , "Punjabi Inspirational Songs", "Kaur B Songs", "Mika Singh Punjabi Songs", "New Hindi Songs", "Rahat Fateh Ali Khan Songs",
            "Top Punjabi Songs", "Punjabi Movie Songs", "Amrinder Gill Songs", "Punjabi HD Songs",
            "Ninja Songs", "Punjabi Kudi Songs", "Bohemia Songs", "Bilal Saeed Songs", "Punjabi Kabali Songs",
            "Punjabi UK Songs", "Kanika Kapoor Songs", "Punjabi Khaab Songs", "Babbu Maan Songs", "Punjabi Music Videos",
            "Gurdas Maan Songs", "Jazzy B Songs", "Babbal Rai Songs", "Punjabi Christian Songs", "Hardy Sandhu Songs",
            "Punjabi Club Songs", "Jaspinder Narula Songs", "Jenny Johal Songs", "All Punjabi Songs",
            "Akhil Songs", "Dharampreet Songs", "New Punjabi Album", "Jassi Gill Ban Songs", "Indian Punjabi Songs",
            "Harbhajan Mann Songs", "Ranjit Bawa Songs", "Punjabi MC Songs", "Surinder Shinda Songs",
            "DJ Punjabi songs", "Debi Makhsoospuri Songs", "Punjabi Bewafa Songs", "Manmohan Waris Songs",
            "Punjabi Gurudwara Songs", "Punjabi Yaari Songs", "Geeta Zaildar Songs",
            "Punjabi Rap Songs", "Punjabi Bass Songs", "Punjabi Unplugged Songs", "Punjabi Remix Songs"};


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dashboard, container, false);

        progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
        lloutDashboard = (LinearLayout) v.findViewById(R.id.frame_layout_main);
        handler = new Handler();

        // Filled only on the saved-list branch below; a new empty list is made on every view
        // creation, so a recreated view does not append the saved entries a second time.
        newList = new ArrayList<String >();
        appPrefs = new AppPrefs(getActivity());

        recyclerViewSlider = (RecyclerView) v.findViewById(R.id.recyclerViewSlider);
        // The RecyclerView's own size does not depend on its items, so changes to the adapter
        // contents need not trigger a full relayout.
        recyclerViewSlider.setHasFixedSize(true);
        // Horizontal and not reversed, which makes the banner row scroll sideways from the first
        // ID.
        Sliderlloutmanager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerViewSlider.setLayoutManager(Sliderlloutmanager);

        adaper_banner = new CardSliderAdapter(bannerImage);
        recyclerViewSlider.setAdapter(adaper_banner);


        recyclerViewMenu = (RecyclerView) v.findViewById(R.id.recyclerViewMenu);
        recyclerViewMenu.setHasFixedSize(true);
        lloutmanagerMenu = new LinearLayoutManager(getActivity());
        recyclerViewMenu.setLayoutManager(lloutmanagerMenu);

        // An empty saved string means no list was stored, so the built-in menuList is shown
        // instead.
        if(appPrefs.getLIST().isEmpty())
        {
            adaper_Menu = new CardMenuAdapter(menuList);
            recyclerViewMenu.setAdapter(adaper_Menu);
        }
        else
        {
            // The saved string is JSON mapped onto ContactResponse; only the list field of each
            // ListArrayList entry is kept, in order, as one menu entry.
            ContactResponse dictionaryList = new Gson().fromJson(appPrefs.getLIST(), ContactResponse.class);
            for (int i = 0; i < dictionaryList.ListArrayList.size(); i++) {
                newList.add(dictionaryList.ListArrayList.get(i).list);
            }
            // CardMenuAdapter takes a String array, so the collected entries are copied into an
            // array of exactly their size.
            adaper_Menu = new CardMenuAdapter(newList.toArray(new String[newList.size()]));
            recyclerViewMenu.setAdapter(adaper_Menu);
        }
        return v;
    }

    /**
     * Binds menu strings to cards; an entry containing '#' is treated as a label plus a Play Store
     * app ID, and any other entry as a search keyword.
     */
    public class CardMenuAdapter extends RecyclerView.Adapter<CardMenuAdapter.ViewHolder> {
        String[] items;

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView txtLabel;
            CardView cardView;

            public ViewHolder(View itemView) {
                super(itemView);
                txtLabel = (TextView) itemView.findViewById(R.id.txtLabel);
                cardView = (CardView) itemView.findViewById(R.id.card_menu);
            }
        }

        public CardMenuAdapter(String[] items) {
            this.items = items;
        }

        @Override
        public CardMenuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_card_slider_menu, parent, false);
            return new CardMenuAdapter.ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Items of the form "label#package" link to a Play Store page
            int indexHash = items[position].indexOf("#");
            // Only the first '#' counts: for "Name#pkg.id" indexHash is 4, the card shows "Name"
            // and the click below opens the details page for "pkg.id"; with no '#' the whole
            // string is shown.
            if (indexHash != -1) {
                holder.txtLabel.setText(items[position].substring(0, indexHash));
            } else {
                holder.txtLabel.setText(items[position]);
            }
            // Runs on every bind, so the animation replays each time a recycled card scrolls into
            // view.
            holder.cardView.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.color_item));
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The split is worked out again at click time with the same rule used for the
                    // label.
                    int indexHash = items[position].indexOf("#");
                    if (indexHash != -1) {
                        holder.txtLabel.setText(items[position].substring(0, indexHash));
                        // Everything after the '#' up to the end of the string becomes the id
                        // query parameter of the Play Store details URL, which is opened with
                        // ACTION_VIEW.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + items[position].substring(indexHash + 1, items[position].length()))));
                    } else {
                        // Walks the direct children of MainActivity's static toolbar and sets
                        // every TextView among them to bold sans-serif-black before Main2Activity
                        // is started.
                        for (int i = 0; i < MainActivity.toolbar.getChildCount(); ++i) {
                            View nextChild = MainActivity.toolbar.getChildAt(i);
                            if (nextChild instanceof TextView) {
                                TextView tv = (TextView) nextChild;
                                tv.setTypeface(Typeface.create("sans-serif-black", Typeface.BOLD));
                            }
                        }
                        // Main2Activity receives the full item text, unchanged, under the
                        // "keyword" extra.
                        startActivity(new Intent(getActivity(), Main2Activity.class).putExtra("keyword", items[position]));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count is the array length, so saved and built-in lists are handled alike.
            return items.length;
        }

    }

    /**
     * Shows one thumbnail for each video ID in the array; tapping it opens that video in
     * youtube_activity.
     */
    public class CardSliderAdapter extends RecyclerView.Adapter<CardSliderAdapter.ViewHolder> {
        String[] items;

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imgList;

            public ViewHolder(View itemView) {
                super(itemView);
                imgList = (ImageView) itemView.findViewById(R.id.img_list_card);

            }
        }

        public CardSliderAdapter(String[] image) {
            items = image;
        }

        @Override
        public CardSliderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_card_slider_menu_theme, parent, false);
            return new CardSliderAdapter.ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // The URL points to the maxresdefault image under i.ytimg.com/vi/ for the item's ID;
            // Picasso loads it in the background and then sets it on the card's ImageView.
            Picasso.with(getActivity()).load("https://i.ytimg.com/vi/"+items[position]+"/maxresdefault.jpg").into(holder.imgList);
            holder.imgList.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up));
            holder.imgList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The ID and a name are stored before youtube_activity starts, because it
                    // reads both from AppPrefs rather than from the intent. The name is the fixed
                    // prefix followed by the position, for example "Punjabi Songs3" for the fourth
                    // thumbnail.
                    appPrefs.setIMG1(items[position]);
                    appPrefs.setNAME("Punjabi Songs"+position);
                    startActivity(new Intent(getActivity(), youtube_activity.class));
                }
            });
        }
        @Override
        public int getItemCount() {
            return items.length;
        }
    }

}
