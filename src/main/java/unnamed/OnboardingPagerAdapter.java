package unnamed;

/** Pages the children the pager's layout declares; they are never removed. */
public final class OnboardingPagerAdapter extends HelpPagerAdapter {

    public OnboardingPagerAdapter(int pageCount) {
        super(pageCount);
    }
}
