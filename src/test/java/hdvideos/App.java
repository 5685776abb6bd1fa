package hdvideos;

import java.util.ArrayList;
import java.util.List;

/**
 * The seven apps, with what each shows: its title, its banner name prefix, the first entry of its
 * built-in menu and how many banners it has.
 */
public class App {
    static final App[] ALL = {
            new App("calrevan", "Irani Persian Music", "Persian Music", "Persian Music 2017", 8),
            new App("garvavio", "Malayalam Video Songs", "Malayalam Songs", "New Malayalam Songs", 13),
            new App("mimerex", "Pashto Video Songs", "Pashto Songs", "Pashto Songs", 8),
            new App("sollerex", "Nepali Video Songs", "Nepali Videos", "New Nepali Songs", 12),
            new App("solvivel", "Marathi Video Songs", "Marathi Songs", "New Marathi Songs", 13),
            new App("telvovan", "Myanmar Video Songs", "Myanmar Videos", "Myanmar Music Video", 6),
            new App("velmebex", "Punjabi Video Songs", "Punjabi Songs", "Punjabi Songs 2017", 21),
    };

    final String name;
    final String title;
    final String bannerPrefix;
    final String firstMenuEntry;
    final int banners;

    App(String name, String title, String bannerPrefix, String firstMenuEntry, int banners) {
        this.name = name;
        this.title = title;
        this.bannerPrefix = bannerPrefix;
        this.firstMenuEntry = firstMenuEntry;
        this.banners = banners;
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
