package util.p8;

import util.presenter.RequestView;

/** The step where the notifications of the authentication requests are turned on. */
public interface NotificationsView extends RequestView {
}
