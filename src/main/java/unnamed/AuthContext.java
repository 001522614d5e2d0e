package unnamed;

/**
 * What the app shows of an authentication request: the service asking for it (its id and label,
 * the label also naming the service in analytics), and the request's title, image and text.
 */
public final class AuthContext {
    public final String id;
    public final String label;
    public final String title;
    public final String imageUrl;
    public final String description;

    public AuthContext(String id, String label, String title, String imageUrl, String description) {
        this.id = id;
        this.label = label;
        this.title = title;
        this.imageUrl = imageUrl;
        this.description = description;
    }
}
