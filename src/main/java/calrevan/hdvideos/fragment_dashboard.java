/*
 * Dashboard screen with a horizontal strip of thumbnail banners above a vertical list of menu
 * entries. The menu comes from the JSON stored under LIST in AppPrefs, parsed into
 * ContactResponse, when that key is set, and from the built-in title array otherwise. Tapping a
 * banner stores its id and a generated name in AppPrefs, then opens youtube_activity. Tapping a
 * menu entry opens either a store page or Main2Activity with the entry as its search keyword,
 * depending on whether the entry contains '#'.
 */
package calrevan.hdvideos;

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




    private RecyclerView.Adapter adaper_Menu,adaper_banner;
    private RecyclerView.LayoutManager lloutmanagerMenu,Sliderlloutmanager;
    private RecyclerView recyclerViewMenu,recyclerViewSlider;
    private Handler handler;

    LinearLayout lloutDashboard;
    ProgressBar progressBar;
    AppPrefs appPrefs;


    /**
     * Same id set as the sync service; the banner adapter puts each id into a thumbnail URL.
     */
    String[] bannerImage = new String[]{"QNxxYHtjYAk", "6r4DdmxwBMo", "fgNDOFW7AAc", "c9MkD3RO-1s", "D9Z6zo8VItk", "juMJjb0Zs3Q", "4YW1ExMppkI", "aFJ7iJD4IpM"};
    /**
     * Filled only from the stored LIST JSON, and left empty when the built-in menu is used.
     */
    List<String> newList;
    /**
     * Fallback titles, shown when no LIST value is stored. None contains '#', so a tap on any of
     * them starts a search with the whole title as the keyword.
     */
    String [] menuList = new String[]{
            "Persian Music 2017",
            "Googoosh Songs",
            "Persian Pop Music",
            "Ebi Songs",
            "Afghan Music Video",
            "Persian Arabic Songs",
            "Hayedeh Songs",
            "Iranian Music Video",
            "Moein Songs",
            "Persian Songs",
            "Dariush Eghbali Songs",
            "Persian Aroosi Songs",
            "Leila Forouhar Songs",
            "Iranian Songs",
            "Mahasti Songs",
            "New Persian Songs",
            "Siavash Ghomayshi Songs",
            "Persian Andy Songs",
            "Shadmehr Aghili Songs",
            "Music Irani",
            "Shahram Shabpareh Songs",
            "Persian Bandari Songs",
            "Faramarz Aslani Songs",
            "Iranian Traditional Music",
            "Mohammad-Reza Shajarian Songs",
            "Persian Jewish Music",
            "Morteza Pashaei Songs",
            "Persian Instrumental Music",
            "Farzad Farzin Songs",
            "Persian Christian Music",
            "Mohsen Chavoshi Songs",
            "Persian Epic Music",
            "Vigen Derderian Songs",
            "Bahai Persian Songs",
            "Ehsan Khajeh Amiri Songs",
            "Persian Turkish Music",
            "Sirvan Khosravi Music",
            "Persian Rap Music",
            "Farhad Mehrad Songs",
            "Persian Chill Out Music",
            "Homeyra Songs",
            "Farsi Songs",
            "Reza Sadeghi Songs",
            "Persian Classical Music",
            "Ali Lohrasbi Songs",
            "Persian Flute Music",
            "Mansour Songs",
            "Persian Islamic Music",
            "Shohreh Solati Songs",
            "Farsi Music Video",
            "Fereydoun Farrokhzad Songs",
            "Persian Birthday Songs",
            "Mohammad Nouri Songs",
            "Persian Halloween Music",
            "Aref Arefkia Songs",
            "Persian Kids Songs",
            "Martik Kanian Songs",
            "Persian Dance Music",
            "Arash Songs",
            "Persian Folk Music",
            "Pyruz Music",
            "Persian Love Music",
            "Sima Bina Songs",
            "Javad Yasari Songs",
            "Persian Sufi Music",
            "Andranik Madadian Music",
            "Persian Iranian Music",
            "Shakila Persian Music",
            "Shahin Najafi Music",
            "Persian Gilaki Music",
            "Alireza Assar Music",
            "Parisa Music",
            "Persian DJ Music",
            "Hassan Shamaizadeh Songs",
            "Persian Kurdish Music",
            "Persian Worship Songs",
            "Persian Sad Music",
            "Persian Electronic Music",
            "Afshin Songs",
            "Persian Trance Music",
            "OLD Iranian Music",
            "Mohammad Esfahani Songs",
            "Amir Tataloo Songs"};
    private List<VideoItem> searchMainResults;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dashboard, container, false);
        progressBar=(ProgressBar)v.findViewById(R.id.progressBar);
        lloutDashboard=(LinearLayout)v.findViewById(R.id.frame_layout_main);
        handler=new Handler();
        newList=new ArrayList<>();
        appPrefs=new AppPrefs(getActivity());
        recyclerViewSlider = (RecyclerView)v. findViewById(R.id.recyclerViewSlider);
        recyclerViewSlider.setHasFixedSize(true);
        Sliderlloutmanager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerViewSlider.setLayoutManager(Sliderlloutmanager);
        adaper_banner = new CardSliderAdapter(bannerImage);
        recyclerViewSlider.setAdapter(adaper_banner);
        recyclerViewMenu = (RecyclerView)v. findViewById(R.id.recyclerViewMenu);
        recyclerViewMenu.setHasFixedSize(true);
        lloutmanagerMenu = new LinearLayoutManager(getActivity());
        recyclerViewMenu.setLayoutManager(lloutmanagerMenu);

        // The empty string is the AppPrefs default, so an unset LIST key selects the built-in
        // menu.
        if(!appPrefs.getLIST().isEmpty()){


            // Parsing relies on the stored text having ContactResponse's shape: a "Contactlist"
            // array of objects, each with a "list" field.
            ContactResponse responseSucsses=new Gson().fromJson(appPrefs.getLIST(),ContactResponse.class);

        // Copies each entry's list string in order; Gson leaves the field null for an entry that
        // lacks it, and that null is added as is.
        for(int j=0;j<responseSucsses.ListArrayList.size();j++)
        {
            newList.add(responseSucsses.ListArrayList.get(j).list);
        }

      adaper_Menu = new CardMenuAdapter(newList.toArray(new String[newList.size()]));

            recyclerViewMenu.setAdapter(adaper_Menu);
        }
        else{
            adaper_Menu = new CardMenuAdapter(menuList);
            recyclerViewMenu.setAdapter(adaper_Menu);
        }


        return v;
    }

    // Card Adapter
    public   class CardMenuAdapter extends RecyclerView.Adapter<CardMenuAdapter.ViewHolder> {
        /**
         * Menu entries: an entry shaped "label#package" shows only its label and links to the
         * store page for the part after '#'.
         */
        String[] items;
        public CardMenuAdapter(String[] _items)
        {
            items=_items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_card_slider_menu, parent, false);
            return new CardMenuAdapter.ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

           // Example: for "Some App#com.example.app" the '#' is at index 8, so the label is "Some
           // App" and a tap opens the details page for "com.example.app".
           int indexHash= items[position].indexOf("#");
            if (indexHash!=-1)
            {

                holder.txtLabel.setText(items[position].substring(0,indexHash));
            }
            else
            holder.txtLabel.setText(items[position]);
            // The animation restarts each time the row is bound, which includes rows scrolled back
            // into view.
            holder.cardView.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.color_item));

            // The listener captures the position at bind time; items never changes after
            // construction, so the position still points at the same entry when the row is tapped.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // The split is computed again here because the listener runs later, on tap.
                    int indexHash= items[position].indexOf("#");
                    if (indexHash!=-1)
                    {
                        holder. txtLabel.setText(items[position].substring(0,indexHash));


                // substring(indexHash+1, length) takes everything after the first '#' as the
                // package id.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + items[position].substring(indexHash+1,items[position].length()))));



                }
            else
                    {
                        // Before the search screen opens, each TextView directly under
                        // MainActivity's static toolbar is set to bold sans-serif-black.
                        for (int i = 0; i < MainActivity.toolbar.getChildCount(); i++) {
                            View view = MainActivity.toolbar.getChildAt(i);
                            if (view instanceof TextView) {
                                TextView tv = (TextView) view;

                                tv.setTypeface(Typeface.create("sans-serif-black", Typeface.BOLD));
                            }
                        }
                        // An entry with no '#' is passed whole as the "keyword" extra.
                        startActivity(new Intent(getActivity(),Main2Activity.class).putExtra("keyword", items[position]));

                    }



                }

            });
        }

        @Override
        public int getItemCount() {
            return items.length;
        }

        /**
         * Looks up the label and the card once per inflated row, so binding does not search the
         * view tree again.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            TextView txtLabel;
            CardView cardView;

            public ViewHolder(View itemView) {
                super(itemView);
                txtLabel= (TextView) itemView.findViewById(R.id.txtLabel);
                cardView=(CardView) itemView.findViewById(R.id.card_menu);
            }
        }
    }
    public   class CardSliderAdapter extends RecyclerView.Adapter<CardSliderAdapter.ViewHolder> {
        String[] items;
        public CardSliderAdapter(String[] _items)
        {
            items=_items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_card_slider_menu_theme, parent, false);
            return new CardSliderAdapter.ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

         Picasso.with(getActivity()).load("https://i.ytimg.com/vi/" +items[position]+ "/maxresdefault.jpg").into(holder.imgList);
            holder.imgList.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up));

            holder.imgList.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // Both values are committed synchronously before the activity starts, so they
                    // are already stored when it opens.
                    appPrefs.setIMG1(items[position]);
                    // Example: the third banner, at position 2, stores the name "Persian Music2",
                    // with no space before the number.
                    appPrefs.setNAME("Persian Music"+position);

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
                imgList= (ImageView) itemView.findViewById(R.id.img_list_card);
            }
        }
    }

    }
