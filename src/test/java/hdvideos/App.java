package hdvideos;

import java.util.ArrayList;
import java.util.List;

/**
 * The seven apps, with what each shows: its title, its banner name prefix, the first entry of its
 * built-in menu, how many banners it has, the third banner's video id, and the id that the reminder
 * shows when INCR is 9 (bannerImage[9 % length]).
 */
public class App {
    static final App[] ALL = {
            new App("calrevan", "Irani Persian Music", "Persian Music", "Persian Music 2017", 8,
                "fgNDOFW7AAc", "6r4DdmxwBMo"),
            new App("garvavio", "Malayalam Video Songs", "Malayalam Songs", "New Malayalam Songs", 13,
                "wSPwT9NJEb8", "lYBWXTpCDOI"),
            new App("mimerex", "Pashto Video Songs", "Pashto Songs", "Pashto Songs", 8,
                "WrJN9pVWwrk", "DlIeew709_Y"),
            new App("sollerex", "Nepali Video Songs", "Nepali Videos", "New Nepali Songs", 12,
                "ADH_KuuVmHk", "ieoOVPtu5BQ"),
            new App("solvivel", "Marathi Video Songs", "Marathi Songs", "New Marathi Songs", 13,
                "g8bTNID9nPs", "RqoXe6kEYuY"),
            new App("telvovan", "Myanmar Video Songs", "Myanmar Videos", "Myanmar Music Video", 6,
                "rkJvShCkhUU", "yMBre_tsxqs"),
            new App("velmebex", "Punjabi Video Songs", "Punjabi Songs", "Punjabi Songs 2017", 21,
                "QI40p9zhX2w", "9xVp8m0fJSg"),
    };

    final String name;
    final String title;
    final String bannerPrefix;
    final String firstMenuEntry;
    final int banners;
    final String thirdBanner;
    final String ninthReminder;

    App(String name, String title, String bannerPrefix, String firstMenuEntry, int banners,
        String thirdBanner, String ninthReminder) {
        this.name = name;
        this.title = title;
        this.bannerPrefix = bannerPrefix;
        this.firstMenuEntry = firstMenuEntry;
        this.banners = banners;
        this.thirdBanner = thirdBanner;
        this.ninthReminder = ninthReminder;
    }

    /** The parameters of a test run once for each app. */
    static List<Object[]> all() {
        List<Object[]> apps = new ArrayList<>();
        for (App app : ALL) {
            apps.add(new Object[]{app});
        }
        return apps;
    }

    static App named(String name) {
        for (App app : ALL) {
            if (app.name.equals(name)) {
                return app;
            }
        }
        throw new IllegalArgumentException("no app " + name);
    }

    /** This app's own class of that simple name. */
    @SuppressWarnings("unchecked")
    <T> Class<T> cls(String simpleName) {
        try {
            return (Class<T>) Class.forName(name + ".hdvideos." + simpleName);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return name;
    }
}
