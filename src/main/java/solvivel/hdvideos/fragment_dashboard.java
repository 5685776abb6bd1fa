/*
 * Builds the home screen from two lists: a sideways strip of video thumbnails and a vertical menu
 * of labels. onCreateView inflates the layout and gives each RecyclerView a LinearLayoutManager.
 * It fills the menu from a JSON string kept in AppPrefs, or from the built-in menuList when that
 * string is empty. Tapping a thumbnail stores its video id and a generated name in AppPrefs and
 * opens youtube_activity, which reads both back. Tapping a menu label either opens a Play Store
 * page or starts Main2Activity with the label as its "keyword" extra. Both adapters are inner
 * classes so they can reach getActivity, startActivity and the shared appPrefs.
 */
package solvivel.hdvideos;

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

//this is the dashboard with the banner slider and the menu list
public class fragment_dashboard extends Fragment {
    ProgressBar progressBar;
    /**
     * Created in onCreateView; the slider's click handler writes through it, so it has to exist
     * before any banner is tapped.
     */
    AppPrefs appPrefs;
    /**
     * Collects the menu labels parsed from AppPrefs; it is replaced with a new empty list on each
     * onCreateView, so a recreated view does not append to old labels.
     */
    List<String> newList;
    LinearLayout lloutDashboard;
    //for banner
    private RecyclerView recyclerViewSlider;
    private RecyclerView.Adapter adaper_banner;
    private RecyclerView.LayoutManager Sliderlloutmanager;
    //for Menu
    private RecyclerView recyclerViewMenu;
    private RecyclerView.Adapter adaper_Menu;
    private RecyclerView.LayoutManager lloutmanagerMenu;
    private Handler handler;
    private List<VideoItem> searchMainResults;
    //video ids shown in the banner slider
    String[] bannerImage = {"2gcsgfzqN8k", "hcWZPy0aV5Y", "g8bTNID9nPs", "znfP2P-6TLw", "6zoKKPTzWUE", "Ofopo3YlN8w", "FupW3gNXowI",
            "kuhd4S9c95Y",
            "FBMNmQcfOFY", "RqoXe6kEYuY", "1V2pB9KCidE", "2gcsgfzqN8k", "AQ-P5RR7r40"};
    //this is the  string which return to whenever sharedpreference give no data that time it will display
    String[] menuList = {"New Marathi Songs","Marathi Gani",  "Marathi Famous Songs",
            "Marathi Hit Songs","Marathi Movies Songs","Marathi Cover Songs",
            "OLD Marathi Songs","Mohammad Rafi Marathi Songs","Marathi Love Songs",
            "Marathi Sad Songs","Marathi Movie Songs","Shankar Mahadevan Marathi Songs",
            "Marathi Album Songs","Marathi Inspirational Songs","Latest Marathi Songs",
            "Mukesh Marathi Songs","Marathi Mashup Songs","Marathi All Songs",
            "Marathi Film Songs","Marathi Pop Songs","Best Marathi Songs Ever",
            "Marathi Lokgeet Songs","Rekha Bhardwaj Marathi Songs","Marathi Rock Songs",
            "Marathi Devotional Songs","Top Kumar Marathi Songs","Marathi Folk Songs",
            "Marathi Mitwa Songs","Marathi Evergreen Songs","Marathi Garba Songs",
            "Lata Mangeshkar Marathi Songs","Marathi Classic Songs","Marathi Kids Video",
            "Marathi Instrumental Songs","Marathi Item Songs","Marathi Aarti Songs",
            "Marathi Unplugged Songs","Marathi Bhajan Songs","Urmila Dhangar Songs",
            "Marathi Chavat Songs","Marathi Upcoming Songs","Uttara Kelkar Marathi Songs",
            "Marathi Piano Songs","Marathi Bhupali Songs","Tamil Songs","Marathi DJ Songs",
            "Marathi Christian Songs","Marathi Karaoke Songs","Marathi Melody Songs",
            "Marathi Ekveera Songs","Top Marathi Songs","Marathi Folk Songs","Hindi Songs",
            "Marathi Lavani Videos","Marathi Yeshu Songs","Marathi Video Song","Marathi Rap Songs",
            "Bollywood Songs","Marathi Evergreen Songs","Marathi News","Marathi Natak Videos",
            "Marathi Balgeete Songs","Marathi Cooking Recipes"};

    /**
     * Runs on every view creation, so both adapters and the parsed menu list are rebuilt each time
     * the view is recreated.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v=inflater.inflate(R.layout.fragment_dashboard,container,false);
        progressBar=(ProgressBar)v.findViewById(R.id.progressBar);
        lloutDashboard=(LinearLayout)v.findViewById(R.id.frame_layout_main);
        handler=new Handler();
        newList=new ArrayList<String>();
        appPrefs=new AppPrefs(getActivity());
        //for slider
        recyclerViewSlider=(RecyclerView)v.findViewById(R.id.recyclerViewSlider);
        // Items never change the RecyclerView's own bounds, which lets it skip measuring itself
        // again when the adapter content changes.
        recyclerViewSlider.setHasFixedSize(true);
        // Horizontal and not reversed, so banner index 0 sits at the left edge and the strip
        // scrolls sideways.
        Sliderlloutmanager=new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false);
        recyclerViewSlider.setLayoutManager(Sliderlloutmanager);
        // The adapter holds the bannerImage array itself; each entry is a video id used both in
        // the thumbnail URL and as the id handed to the player.
        adaper_banner=new CardSliderAdapter(bannerImage);
        recyclerViewSlider.setAdapter(adaper_banner);
        //for menu
        recyclerViewMenu=(RecyclerView)v.findViewById(R.id.recyclerViewMenu);
        recyclerViewMenu.setHasFixedSize(true);
        // Default vertical orientation, one label per row.
        lloutmanagerMenu=new LinearLayoutManager(getActivity());
        recyclerViewMenu.setLayoutManager(lloutmanagerMenu);
        //whenever there is no Data or SharedPrefrence is empty than display Default Menu
        if (!appPrefs.getLIST().isEmpty())
        {
            // The stored string is JSON shaped like ContactResponse, and each element's list field
            // becomes one label, in stored order. Malformed JSON makes Gson throw, and nothing
            // here catches it.
            ContactResponse response = new Gson().fromJson(appPrefs.getLIST(), ContactResponse.class);
            // Labels are copied whole, including any "#package" suffix; they are split only when
            // bound or tapped.
            for (int i=0;i<response.ListArrayList.size();i++) {
                newList.add(response.ListArrayList.get(i).list);
            }
            // The list is copied into an array because CardMenuAdapter takes String[]; passing a
            // presized array lets toArray fill that same array.
            adaper_Menu=new CardMenuAdapter(newList.toArray(new String[newList.size()]));
            recyclerViewMenu.setAdapter(adaper_Menu);
        }
        else
        {
            // menuList is passed as is, so the adapter shares the fragment's array.
            adaper_Menu=new CardMenuAdapter(menuList);
            recyclerViewMenu.setAdapter(adaper_Menu);
        }

        return v;
    }

    /**
     * One card per label. A label of the form "name#pkg" shows "name" and opens the Play Store
     * page for pkg. Any other label starts Main2Activity with the whole label.
     */
    public class CardMenuAdapter extends RecyclerView.Adapter<CardMenuAdapter.ViewHolder> {
        String[] items;
        /**
         * Keeps the given array, not a copy; its length is the item count.
         */
        public CardMenuAdapter(String[] items) {
            this.items = items;
        }

        @Override
        public CardMenuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_card_slider_menu, parent, false);
            return new CardMenuAdapter.ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final CardMenuAdapter.ViewHolder holder, final int position) {

            // Only the first '#' counts: for "Radio#a.b.c" indexHash is 5, the card shows "Radio",
            // and the click handler takes "a.b.c" from index 6 to the end.
            int indexHash = items[position].indexOf("#");
            if (indexHash!= -1)
            {
                holder.txtLabel.setText(items[position].substring(0,indexHash));
            } else
                holder.txtLabel.setText(items[position]);
            // The animation starts on every bind, so it replays whenever a card scrolls back into
            // view.
            holder.cardView.startAnimation(AnimationUtils.loadAnimation(getActivity(),R.anim.color_item));
            // A new listener is set on each bind, replacing the one from the holder's previous
            // item; it reads items[position] with the position captured at bind time.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //an item of the form "label#package" opens that app in Google Play
                    int indexHash = items[position].indexOf("#");
                    if (indexHash!=-1)
                    {
                        holder.txtLabel.setText(items[position].substring(0,indexHash));
                        //   playstore show
                        startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id="+items[position].substring(indexHash+1,items[position].length()))));
                    }
                    else
                    {

                        // Before the keyword screen opens, each direct TextView child of
                        // MainActivity's static toolbar gets a bold sans-serif-black face; views
                        // nested deeper inside the toolbar are not visited.
                        for (int i=0;i<MainActivity.toolbar.getChildCount();i++){
                            View textView=MainActivity.toolbar.getChildAt(i);
                            if (textView instanceof TextView)
                            {
                                ((TextView) textView).setTypeface(Typeface.create("sans-serif-black", Typeface.BOLD));
                            }
                        }
                        // The whole label goes under "keyword"; on this branch it contains no '#'.
                        startActivity(new Intent(getActivity(), Main2Activity.class).putExtra("keyword",items[position]));
                    }
                }

            });

        }

        @Override
        public int getItemCount() {

            return items.length;


        }

        /**
         * Looks up the label and card once per inflated view so later binds reuse them.
         */
        class ViewHolder extends RecyclerView.ViewHolder{
            TextView txtLabel;
            CardView cardView;
            public ViewHolder(View itemView) {
                super(itemView);
                txtLabel=(TextView)itemView.findViewById(R.id.txtLabel);
                cardView=(CardView)itemView.findViewById(R.id.card_menu);
            }
        }
    }

    /**
     * Each item is a video id; the card shows that video's maxresdefault thumbnail, and a tap
     * hands the id to youtube_activity through AppPrefs.
     */
    public class CardSliderAdapter extends RecyclerView.Adapter<CardSliderAdapter.ViewHolder>{
        String[] items;

        public CardSliderAdapter(String[] image) {
            items=image;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_card_slider_menu_theme,parent,false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Picasso loads in the background, and calling into on a recycled ImageView replaces
            // its earlier request. The id is placed between the vi/ path segment and
            // /maxresdefault.jpg.
            Picasso.with(getActivity()).load("https://i.ytimg.com/vi/"+items[position]+"/maxresdefault.jpg").into(holder.imgList);

            holder.imgList.startAnimation(AnimationUtils.loadAnimation(getActivity(),R.anim.slide_up));
            holder.imgList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // AppPrefs is the only hand-off to the player, so both setters must run before
                    // startActivity: youtube_activity cues getIMG1 when its player initialises and
                    // saves getIMG1 with getNAME when the favourite button is pressed.
                    appPrefs.setIMG1(items[position]);
                    // The name is built from the position with no space, e.g. the banner at
                    // position 3 is stored as "Marathi Songs3".
                    appPrefs.setNAME("Marathi Songs"+position);
                    startActivity(new Intent(getActivity(),youtube_activity.class));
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
                imgList=(ImageView)itemView.findViewById(R.id.img_list_card);
            }
        }
    }
}
