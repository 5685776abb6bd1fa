package calrevan.hdvideos;

import java.io.Serializable;

/**
 * One search result: the video id, its title and its thumbnail URL.
 */
public class VideoItem implements Serializable {
    private final String id;
    private final String title;
    private final String thumbnailURL;

    public VideoItem(String id, String title, String thumbnailURL) {
        this.id = id;
        this.title = title;
        this.thumbnailURL = thumbnailURL;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnailURL() {
        return thumbnailURL;
    }
}
