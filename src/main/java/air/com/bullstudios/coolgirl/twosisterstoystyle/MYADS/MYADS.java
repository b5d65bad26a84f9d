package air.com.bullstudios.coolgirl.twosisterstoystyle.MYADS;

/**
 * A house ad. An id of "." marks no ad.
 */
public class MYADS {
    public String id;
    public String link;
    public String imageLink;

    public MYADS(String id, String link, String imageLink) {
        this.id = id;
        this.link = link;
        this.imageLink = imageLink;
    }
}
