package unnamed;

/**
 * A part of the document-type choice whose content is reloaded on demand, as its retry action
 * asks.
 */
public interface IdTypeSelector extends Refreshable {
    int DEFAULT_INDEX = 0;
}
