/*
 * Callback contract pairing onKey, which receives a Models.CookieResult, with onViewState, which
 * receives a ClientException.
 */
package util.app.sdk.listener;

import util.network.http.model.Models;
import util.http.ClientException;

public abstract interface FocusListener
{
  public abstract void onKey(Models.CookieResult cookieResult);

  public abstract void onViewState(ClientException exception);
}
