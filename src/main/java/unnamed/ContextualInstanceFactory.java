/*
 * Each call to c takes the Context from the container, passes it to the provider for a string, and
 * returns a new yg built from the fixed name and that string.
 */
package unnamed;

import android.content.Context;

public final class ContextualInstanceFactory implements bx {

	public final String name;
	public final b81.a provider;

	public ContextualInstanceFactory(String name, b81.a provider) {
		this.name = name;
		this.provider = provider;
	}

	@Override
	public final Object c(y42 container) {
		Context context = container.a(Context.class);
		String suffix = this.provider.e(context);
		return new yg(this.name, suffix);
	}
}
