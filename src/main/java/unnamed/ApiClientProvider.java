/*
 * Builds a new ApiClient on every get() call from the stored Context, the factory's key and the
 * CredentialsProvider found in the factory's components under that class, then cast; the factory
 * and context are fixed at construction.
 */
package unnamed;

import android.content.Context;

public final class ApiClientProvider implements Provider {

public final ApiClientFactory factory;
public final Context context;

@Override
    public final Object get() {
        ApiClientFactory apiClientFactory = factory;
        String apiKey = apiClientFactory.getKey();
        CredentialsProvider credentialsProvider = (CredentialsProvider) apiClientFactory.components.get(CredentialsProvider.class);
        return new ApiClient(context, apiKey, credentialsProvider);
    }


    public ApiClientProvider(ApiClientFactory factory, Context context) {
        super();
        this.factory = factory;
        this.context = context;
    }
}
