package ads;

/**
 * A house ad: its images, texts and the link that its button opens (a URL, or a package name for
 * the store).
 */
public class NativeAdData {
    public String iconUrl;
    public String mediaUrl;
    public String title;
    public String socialContext;
    public String rating;
    public String downloads;
    public String link;
}
