package unnamed;

/**
 * A step where the user reviews what they entered and submits it; what submitting does is the
 * subclass's.
 */
public abstract class ReviewFragment extends BaseFragment2 {
    public static final int DEFAULT_FLAG = 0;

    public abstract void submit();
}
