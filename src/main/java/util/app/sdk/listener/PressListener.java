/*
 * Callback contract: onFocus receives a Models.ListResult and onViewState receives a
 * ClientException.
 */
package util.app.sdk.listener;

import util.network.http.model.Models;
import util.http.ClientException;

public abstract interface PressListener
{
  public abstract void onFocus(Models.ListResult listResult);

  public abstract void onViewState(ClientException exception);
}
