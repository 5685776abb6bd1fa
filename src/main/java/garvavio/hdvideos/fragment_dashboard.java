/*
 * Builds the home screen from two lists: a horizontal strip of thumbnail cards from bannerImage
 * and a vertical list of menu cards. The menu comes from JSON saved under LIST in AppPrefs when
 * that is present, and otherwise from the built-in menuList. Tapping a thumbnail stores its id and
 * a generated name in AppPrefs and opens youtube_activity. Tapping a menu entry opens either a
 * store page or Main2Activity with the entry as a search keyword, depending on whether the entry
 * holds a '#'.
 */
package garvavio.hdvideos;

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
    private RecyclerView.Adapter adaper_Menu;
    private RecyclerView.LayoutManager lloutmanagerMenu;
    private RecyclerView recyclerViewMenu;
    private RecyclerView recyclerViewSlider;
    private RecyclerView.LayoutManager Sliderlloutmanager;
    private RecyclerView.Adapter adaper_banner;
    private Handler handler;
    private List<VideoItem> searchMainResults;
    LinearLayout lloutDashboard;
    ProgressBar progressBar;
    /**
     * These ids build each card's thumbnail URL and, on tap, become the value saved under IMG1.
     */
    String[] bannerImage = {"7KvyJ7cjgNU", "tpebCZEiYYs", "wSPwT9NJEb8", "s_lRDM3Ft_I", "dpG_2vR0r-g", "d7q7P3HDJik", "Zf7sH1j5MJo", "Ef7lWtjDL7g", "Da7B1RhdLHA", "lYBWXTpCDOI", "dpG_2vR0r-g", "7b1m_RD9Imw", "mYHso2VjVbs"};
    /**
     * Fallback menu, used only when nothing has been saved under LIST; each entry becomes the
     * keyword passed to Main2Activity.
     */
    String[] menuList = {"New Malayalam Songs", "Malayalam Hit Songs", "Malayalam English Songs", "Latest Malayalam Songs", "Malayalam OLD Songs", "Malayalam Adipoli Songs", "Malayalam Love Songs", "Top Malayalam Songs", "Malayalam Sleeping Songs", "Malayalam Sad Songs", "Malayalam Qurbana Songs", "Malayalam Soft Songs", "Malayalam Upbeat Songs", "Malayalam Good Songs", "Malayalam Beautiful Songs", "Malayalam Movie Songs", "Malayalam Baby Songs", "Malayalam Gospel Songs", "Malayalam Party Songs", "Malayalam Theme Songs", "Telugu Songs", "Latest Malayalam Songs 2017", "Malayalam Onam Songs", "Malayalam Band Songs", "Malayalam Mashup Songs", "Tamil Songs", "Mohanlal Hits", "Unni Mukundan Hits", "Kalabhavan Mani Hits", "Malayalam Umma Songs", "Malayalam Band Songs", "Malayalam Guitar Songs", "Biju Menon Hits", "Malayalam Gospel Songs", "M G Sreekumar Hits", "Malayalam Premam Songs", "K.S.Chithra Hits", "Malayalam Evergreen Songs", "P Jayachandran Malayalam Hits", "Sreenivasan Hits", "Best Malayalam Songs Ever", "Malayalam Devotional Songs", "Malayalam Folk Songs", "Malayalam Islamic Songs", "Malayalam Ghazal Songs", "Malayalam Qawwali Songs", "Malayalam Oppana Songs", "Malayalam Evergreen Songs", "Malayalam Bible Songs", "Malayalam HD Songs", "Top Malayalam Songs", "Malayalam Lullaby Songs", "Malayalam Kids Video Songs", "Malayalam Instrumental Songs", "Malayalam Wedding Songs", "Malayalam Bhajan Songs", "Malayalam DJ Songs", "Malayalam Rap Songs", "Malayalam Melody Songs NEW", "Malayalam Violin Songs", "Malayalam Classical Songs", "Malayalam News", "Malayalam Tharattu Songs", "Malayalam Christian Song", "Malayalam Nostalgic Songs", "Malayalam Kuthu Songs", "Malayalam Thiruvathira Songs", "Malayalam Album Songs", "Malayalam Mp3 Songs", "Malayalam Karaoke Songs", "Malayalam Non Stop Songs", "Malayalam Mappila Songs", "Zion Songs Malayalam", "Malayalam Cooking Recipes"};
    /**
     * Collects the saved menu entries; onCreateView rebuilds it empty each time, so entries are
     * not doubled when the view is recreated.
     */
    List<String> newList;
    AppPrefs appPrefs;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_dashboard, container, false);
        progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
        lloutDashboard = (LinearLayout) v.findViewById(R.id.frame_layout_main);
        handler = new Handler();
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
        // Any non-empty saved value replaces the whole built-in list. It must be JSON that Gson
        // can map onto ContactResponse, and each Contactlist entry supplies one menu string
        // through its list field.
        if (!appPrefs.getLIST().isEmpty()) {
            ContactResponse response = new Gson().fromJson(appPrefs.getLIST(), ContactResponse.class);
            for (int i = 0; i < response.ListArrayList.size(); i++) {
                newList.add(response.ListArrayList.get(i).list);
            }
            // The entries keep their JSON order when copied into the array the adapter needs.
            adaper_Menu = new CardMenuAdapter(newList.toArray(new String[newList.size()]));
            recyclerViewMenu.setAdapter(adaper_Menu);
        } else {
            adaper_Menu = new CardMenuAdapter(menuList);
            recyclerViewMenu.setAdapter(adaper_Menu);
        }

        return v;
    }

    /**
     * Shows one card per string. A string may carry a store app id after a '#': for "Songs#a.b.c"
     * the card shows "Songs", and a tap opens the store details page for a.b.c. Strings without a
     * '#' are shown whole and open Main2Activity.
     */
    public class CardMenuAdapter extends RecyclerView.Adapter<CardMenuAdapter.ViewHolder> {

        String[] items;

        public CardMenuAdapter(String[] items) {
            this.items = items;
        }

        @Override
        public CardMenuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_card_slider_menu, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Only the first '#' splits the entry; the text after it, including any further '#',
            // is taken as the id.
            int indexHash = items[position].indexOf("#");
            if (indexHash != -1) {
                holder.txtLabel.setText(items[position].substring(0, indexHash));
            } else {
                holder.txtLabel.setText(items[position]);
            }
            // The animation restarts on every bind, so cards animate again when they scroll back
            // into view.
            holder.cardView.startAnimation(AnimationUtils.loadAnimation(
                    getActivity(), R.anim.color_item));
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The split is redone from items[position] because the tap can come long after
                    // binding.
                    int indexHash = items[position].indexOf("#");
                    if (indexHash != -1) {
                        holder.txtLabel.setText(items[position].substring(0, indexHash));
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + items[position].substring(indexHash + 1, items[position].length()))));
                    } else {

                        // Before leaving, every TextView directly inside the MainActivity toolbar
                        // gets a bold black sans-serif face; nested views are not reached.
                        for (int i = 0; i < MainActivity.toolbar.getChildCount(); i++) {
                            View view1 = MainActivity.toolbar.getChildAt(i);
                            if (view1 instanceof TextView) {
                                TextView tv = (TextView) view1;
                                tv.setTypeface(Typeface.create("sans-serif-black", Typeface.BOLD));
                            }
                        }
                        // The whole entry, unchanged, is sent as the keyword extra.
                        startActivity(new Intent(getActivity(), Main2Activity.class).putExtra("keyword", items[position]));


                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.length;
        }

        /**
         * Holds the label and the card; the card receives both the animation and the click
         * listener.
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

    /**
     * Shows one image card per id; Picasso loads each image into its card asynchronously from a
     * thumbnail URL built from the id.
     */
    public class CardSliderAdapter extends RecyclerView.Adapter<CardSliderAdapter.ViewHolder> {

        String[] items;

        public CardSliderAdapter(String[] image) {
            this.items = image;
        }

        @Override
        public CardSliderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_card_slider_menu_theme, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            Picasso.with(getActivity()).load("https://i.ytimg.com/vi/" + items[position] + "/maxresdefault.jpg").into(holder.imgList);
            holder.imgList.startAnimation(AnimationUtils.loadAnimation(
                    getActivity(), R.anim.slide_up));
            holder.imgList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The choice reaches youtube_activity only through AppPrefs: IMG1 gets the id,
                    // and NAME gets a label built from the position, so position 3 stores
                    // "Malayalam Songs3". The intent carries no extras.
                    appPrefs.setIMG1(items[position]);
                    appPrefs.setNAME("Malayalam Songs" + position);
                    startActivity(new Intent(getActivity(), youtube_activity.class));
                }
            });
        }

        @Override
        public int getItemCount() {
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
