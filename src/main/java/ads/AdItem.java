package ads;

/**
 * One app of the more-apps list: its name, icon URL and link.
 */
public class AdItem {
    public final String name;
    public final String icon;
    public final String link;

    public AdItem(String name, String icon, String link) {
        this.name = name;
        this.icon = icon;
        this.link = link;
    }
}
