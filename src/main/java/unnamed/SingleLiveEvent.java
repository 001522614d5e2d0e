package unnamed;

/**
 * Live value whose observers fire at most once per value, so events such as navigation are not
 * replayed on re-observation.
 */
public final class SingleLiveEvent<T> extends EventLiveData<T> {
}
