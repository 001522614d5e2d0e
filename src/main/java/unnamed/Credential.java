package unnamed;

/**
 * A notification profile of an OOB client: the channel it is reached on and its end point there
 * (joined as one text when it is sent).
 */
public class Credential extends CompositeName {

    public Credential(String channel, String endPoint) {
        this.prefix = channel;
        this.suffix = endPoint;
    }
}
