package unnamed;

/** Pages over the views the pager already holds, one page per child. */
public final class SecretCodeCreationPagerAdapter extends HelpPagerAdapter {

    public SecretCodeCreationPagerAdapter(int count) {
        super(count);
    }
}
