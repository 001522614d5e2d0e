package util.vault;

public interface StoreMarker {
}
