package mimerex.hdvideos;

/**
 * One favourite in the favourites grid: its name and its image path (the video id).
 */
public class ListIetem {
    private String name;
    private String imagePath;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
