package unnamed;

/**
 * A card of the personal space that offers an action on what it shows.
 */
public interface ActionCard {

    public interface Listener {
        /** The user asked to change what the card shows. */
        void onEditClick();
    }
}
