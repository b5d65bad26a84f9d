package air.com.bullstudios.coolgirl.twosisterstoystyle.Classes;

/**
 * One stored row: the cartoon's name and its picture link, or for a video the cartoon's name and
 * the video's id.
 */
public class CartoonInfo {
    public String name;
    public String pic;

    public CartoonInfo(String name, String pic) {
        this.name = name;
        this.pic = pic;
    }
}
