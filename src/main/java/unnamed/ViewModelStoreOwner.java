/*
 * Anything implementing this exposes a ModelStore through getViewModelStore.
 */
package unnamed;

public interface ViewModelStoreOwner {

    ModelStore getViewModelStore();

}
