/*
 * Lazily gets a ViewModel from a ViewModelProvider built from the supplied store, factory and
 * extras, and caches it for later reads. The providers are called only while nothing is cached.
 */
package unnamed

import kotlin.reflect.KClass

public class ViewModelLazy<VM : ViewModel> public constructor(
    private val viewModelClass: KClass<VM>,
    private val storeProvider: () -> ViewModelStore,
    private val factoryProvider: () -> ViewModelFactory,
    private val extrasProvider: () -> CreationExtras,
) : Lazy<VM> {
    private var cached: VM? = null

    override val value: VM
        get() {
            var c = cached

            if (c != null) {
                return c
            }

            // The factory provider is called first, then the store provider, then the extras
            // provider.
            val factory = factoryProvider()
            val store = storeProvider()
            val extras = extrasProvider()

            val viewModel = ViewModelProvider(
                store = store,
                factory = factory,
                defaultCreationExtras = extras,
            )
                .get(viewModelClass.java)

            // Once this is cached, later reads return it directly and isInitialized reports true.
            cached = viewModel

            return viewModel
        }

    override fun isInitialized(): Boolean = cached != null
}
