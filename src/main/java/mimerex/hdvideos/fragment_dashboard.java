/*
 * Builds a dashboard screen with two lists: a horizontal slider of video thumbnails and a vertical
 * menu of text cards. The slider's entries are YouTube video ids. Tapping one writes the id and a
 * title into the shared AppPrefs store and then starts youtube_activity, which reads those two
 * values back to choose what to play. The menu uses the list saved in AppPrefs as JSON when that
 * value is non-empty, and the built-in labels otherwise. A menu entry that contains "#" opens a
 * Play Store page. Any other entry opens Main2Activity with the entry as its search keyword.
 */
package mimerex.hdvideos;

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
    private RecyclerView recyclerViewMenu;
    private RecyclerView.Adapter adaper_banner, adaper_Menu;
    private RecyclerView.LayoutManager Sliderlloutmanager, lloutmanagerMenu;
    LinearLayout lloutDashboard;
    ProgressBar progressBar;
    private Handler handler;
    private List<VideoItem> searchMainResults;
    List<String> newList;
    AppPrefs appPrefs;

    /**
     * YouTube video ids for the slider. Each id builds the thumbnail URL and is the value handed
     * to the player, so the order here is the order on screen.
     */
    String[] bannerImage = {"1s74PBDvbcA",
            "DlIeew709_Y",
            "WrJN9pVWwrk",
            "Y5QfNgo4sH4",
            "FjnSvG3Jvvo",
            "vPZkGjK8OfU",
            "ySkFgXC8uiM",
            "Eqzni0Utkyw",
    };

    /**
     * Fallback menu labels, used only when AppPrefs holds no saved list. None of them contains
     * "#", so each one opens Main2Activity with the label as the keyword rather than opening a
     * store page.
     */
    String[] menuList = {"Pashto Songs",
            "Ahmad Zahir Songs",
            "Pashto OLD Songs",
            "Haidar Salim Songs",
            "Afghan Songs",
            "Pashto Video Song",
            "Afghan Pashto Songs",
            "Pashto Pop Songs",
            "Seema Tarana Songs",
            "Pashto New Songs",
            "Afghan Music Video",
            "Hangama Afghan Songs",
            "Pashto Majlis Songs",
            "Wajiha Rastagar Songs",
            "Pashto Evergreen Songs",
            "Gulzar Alam Songs",
            "Pashto Dance Video",
            "Naeem Jan Ustad Songs",
            "Afghan Sad Songs",
            "Pashto Eid Songs",
            "Soheila Zaland Songs",
            "Tahir Shubab Songs",
            "Pashto Music 2017",
            "Pashto HD Songs",
            "Naim Popal Songs",
            "Pashto Mehndi Songs",
            "Naghma Afghan Songs",
            "Afghan Star Songs",
            "Pashto Urdu Songs",
            "Pashto Remix Songs",
            "Pashto Tapay Songs",
            "Pashto Beautiful Songs",
            "Pashto Film Songs",
            "Farhad Darya Songs",
            "Pashto Rap Songs",
            "Aryana Sayeed Songs",
            "Pashto Folk Songs",
            "Jawad Ghaziyar Songs",
            "Parasto Afghan Songs",
            "Zahir Howaida Songs",
            "Afghani Shad Songs",
            "Pashto English Songs",
            "Latest Pashto Songs",
            "Pashto Classical Songs",
            "Pashto Rabab Songs",
            "Pashto Watan Songs",
            "Mahwash Afghan Songs",
            "Pashto Maidani Songs",
            "Zeek Afridi Songs",
            "Pashto All Songs",
            "Pashto Attan Songs",
            "Ehsan Aman Songs",
            "Sardar Ali Takkar Songs",
            "Mangal Afridi Songs",
            "Pashto Club Songs",
            "Ghazala Javed Songs",
            "G. M. Durrani Songs",
            "Pashto Rahim Shah Songs",
            "Pashto Mast Songs",
            "Mariam Wafa Songs",
            "Best Pashto Songs",
            "Pashto Musafar Songs",
            "Rishad Zahir Songs",
            "Masood Akhtar Songs",
            "Jalil Zaland Songs",
            "Saifo Afghan Songs",
            "Pashto Wagma Songs",
            "Pashto Tube Video",
            "Ubaidullah Jan Pashto Songs",
            "Faiz Karizi Songs",
            "Nasrat Parsa Songs",
            "Zalmai Araa Songs",
            "Dawood Sarkhosh Songs",
            "Ustad Sarahang Songs",
            "Jawid Sharif Songs",
            "Mangal Afghan Songs",
            "Shahla Zaland Songs",
            "Rahim Jahani Songs",
            "Rahim Mehryar Songs",
            "Tawab Arash Songs",
            "Shakeeb Hamdard Songs",
            "Pashto Baran Songs",
            "Ahmad Morid Songs",
            "Qader Eshpari Songs",
            "Fereshta Samah Songs",
            "Maria Ayar Songs",
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the dashboard layout and wires up both lists before the view is returned. The
        // two lists share no state apart from appPrefs, which is created here before either
        // adapter can handle a tap.
        View v = inflater.inflate(R.layout.fragment_dashboard, container, false);

        progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
        lloutDashboard = (LinearLayout) v.findViewById(R.id.frame_layout_main);
        handler = new Handler();
        newList = new ArrayList<>();

        appPrefs = new AppPrefs(getActivity());
        // slider Banner View
        recyclerViewSlider = (RecyclerView) v.findViewById(R.id.recyclerViewSlider);
        recyclerViewSlider.setHasFixedSize(true);
        // The layout manager is horizontal and not reversed, so the banners scroll sideways from
        // left to right.
        Sliderlloutmanager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerViewSlider.setLayoutManager(Sliderlloutmanager);
        adaper_banner = new CardSliderAdapter(bannerImage);
        recyclerViewSlider.setAdapter(adaper_banner);

        //Menu Layout view
        recyclerViewMenu = (RecyclerView) v.findViewById(R.id.recyclerViewMenu);
        recyclerViewMenu.setHasFixedSize(true);
        lloutmanagerMenu = new LinearLayoutManager(getActivity());
        recyclerViewMenu.setLayoutManager(lloutmanagerMenu);


        // Each element's list string is collected in order. A saved string may take the form
        // "Label#package": for example "Foo#com.example.app" shows "Foo" and opens the store page
        // for com.example.app. The string is read twice, once for the emptiness check and once to
        // parse it.
        if(!appPrefs.getLIST().isEmpty()) {
            ContactResponse contactResponse = new Gson().fromJson(appPrefs.getLIST(), ContactResponse.class);

            for (int i = 0; i < contactResponse.ListArrayList.size(); i++) {
                newList.add(contactResponse.ListArrayList.get(i).list);
            }
            // The array is sized to newList, so toArray fills it exactly. The adapter then owns a
            // plain array, just as it does in the fallback branch.
            adaper_Menu = new CardMenuAdapter(newList.toArray(new String[newList.size()]));
            recyclerViewMenu.setAdapter(adaper_Menu);
        }
        else {
            adaper_Menu = new CardMenuAdapter(menuList);
            recyclerViewMenu.setAdapter(adaper_Menu);
        }
        return v;
    }

    /**
     * Adapter for the slider. It holds the id array it was given and shows one image card per id.
     */
    public class CardSliderAdapter extends RecyclerView.Adapter<CardSliderAdapter.ViewHolder>{
        String[] items;

        public CardSliderAdapter(String[] image){
            items=image;
        }

        @Override
        public CardSliderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.list_card_slider_menu_theme,parent,false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Each card shows the id's maxresdefault.jpg thumbnail and replays the slide_up
            // animation every time it is bound, including when a recycled card scrolls back into
            // view.
            Picasso.with(getActivity()).load("https://i.ytimg.com/vi/"+items[position]+"/maxresdefault.jpg")
                    .into(holder.imgList);
            holder.imgList.startAnimation(AnimationUtils.loadAnimation(getActivity(),R.anim.slide_up));
            holder.imgList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured when the card is bound, so the click uses that index.
                    // The title is "Pashto Songs" followed by the index: for example, the third
                    // banner (position 2) is saved as "Pashto Songs2". Both values must be stored
                    // before startActivity, because youtube_activity reads them as it starts.
                    appPrefs.setIMG1(items[position]);
                    appPrefs.setNAME("Pashto Songs"+ position);
                    startActivity(new Intent(getActivity(),youtube_activity.class));
                }
            });
        }

        @Override
        public int getItemCount() {
                return items.length;
        }

        class ViewHolder extends RecyclerView.ViewHolder{
            ImageView imgList;
            public ViewHolder(final View itemView) {
                super(itemView);
                imgList= (ImageView) itemView.findViewById(R.id.img_list_card);
            }
        }
    }


    /**
     * Adapter for the menu cards. An item is either a plain label or "label#package". Binding and
     * clicking both split on the first "#".
     */
    public class CardMenuAdapter extends RecyclerView.Adapter<CardMenuAdapter.ViewHolder>{
        String[] items;

        public CardMenuAdapter(String[] items){
            this.items = items;
        }

        @Override
        public CardMenuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_card_slider_menu,parent,false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Only the text before the first "#" is displayed. For example, "Foo#com.x" shows
            // "Foo", while "Pashto Songs" has no "#" (indexOf returns -1) and is shown whole.
            int indexHash = items[position].indexOf("#");
            if (indexHash != -1)
                holder.txtLabel.setText(items[position].substring(0, indexHash));
            else
                holder.txtLabel.setText(items[position]);

            // The color_item animation restarts on each bind, so cards recycled while scrolling
            // animate again.
            holder.cardView.startAnimation(AnimationUtils.loadAnimation(getActivity(),R.anim.color_item));
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The split is done again at click time with the same rule. Everything after
                    // the first "#", including any later "#", becomes the package id in the store
                    // URL.
                    int indexHash = items[position].indexOf("#");
                    if (indexHash != -1) {
                        holder.txtLabel.setText(items[position].substring(0, indexHash));
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + items[position].substring(indexHash + 1, items[position].length()))));
                    } else {
                        // Before Main2Activity opens, the direct children of MainActivity's static
                        // toolbar are walked, and each TextView among them is set to bold
                        // sans-serif-black. Views nested deeper inside a child are left unchanged.
                        for (int i = 0; i < MainActivity.toolbar.getChildCount(); i++) {
                            View view = MainActivity.toolbar.getChildAt(i);
                            if (view instanceof TextView) {
                                TextView tv = (TextView) view;

                                tv.setTypeface(Typeface.create("sans-serif-black", Typeface.BOLD));
                            }
                        }

                            // The full item is sent as the "keyword" extra. Because an item that
                            // reaches this branch contains no "#", the keyword is the same as the
                            // displayed label.
                            startActivity(new Intent(getActivity(),Main2Activity.class).putExtra("keyword",items[position]));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {

            return items.length;
        }
        class ViewHolder extends RecyclerView.ViewHolder{
            TextView txtLabel;
            CardView cardView;
            public ViewHolder(final View itemView) {
                super(itemView);

                txtLabel= (TextView) itemView.findViewById(R.id.txtLabel);
                cardView= (CardView) itemView.findViewById(R.id.card_menu);
            }
        }
    }
}
