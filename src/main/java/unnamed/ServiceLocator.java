/*
 * Holds a single lazily created ServiceLocator, built as an MpmDecoderProvider on the first
 * createService call.
 */
package unnamed;

import util.a.y.args.Arguments;
import util.emv.merchant.MpmComponents;
import util.emv.merchant.MpmDecoderProvider;

public abstract class ServiceLocator {
private static int sequence = 1;
private static int index;
private static ServiceLocator instance;

public static ServiceLocator createService(ServiceConfig config) {
	// The null check and the creation run under the class lock, so concurrent first calls create
	// only one instance.
	synchronized(ServiceLocator.class) {
		Arguments.checkNoNulls(config);

		if (instance == null) {
			MpmComponents components = new MpmComponents();
			instance = new MpmDecoderProvider(components);
		}
	}

	return instance;
}

public abstract ServiceFactory createFactory();

static {
    int s = (1 - -24) - 1;
    index = s % 128;
    s = s % 2;
}

}
