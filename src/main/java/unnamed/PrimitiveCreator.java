package unnamed;

import java.security.GeneralSecurityException;

/**
 * Creates primitives of type {@code P} from entries of type {@code B}.
 *
 * @param <B> The type of input for which this factory can create a primitive.
 * @param <P> The type of primitive that this factory can create.
 */
public interface PrimitiveCreator<B, P> {

  /**
   * Creates a primitive from the given entries.
   *
   * @param key entries with necessary information to instantiate a primitive
   * @return a primitive
   */
  P createPrimitive(PrimitiveEntries<B> key) throws GeneralSecurityException;

  /** @return the Java Class of the primitive that this factory handles. */
  Class<P> getPrimitiveClass();

  /** @return the Java Class of the input that this factory handles. */
  Class<B> getKeyClass();
}
