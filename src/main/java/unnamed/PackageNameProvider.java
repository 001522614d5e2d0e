/*
 * Supplies the application's package name, read from the injected Context provider on each get
 * call.
 */
package unnamed;

import android.content.Context;

public final class PackageNameProvider implements Provider2 {

  public final InstanceProvider<Context> contextProvider;

  public PackageNameProvider(InstanceProvider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    String packageName = this.contextProvider.get().getPackageName();
    // A null name throws NullPointerException instead of being returned.
    if (packageName == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return packageName;
  }
}
