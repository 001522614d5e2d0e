/*
 * Callback contract: onSelect receives one Models.Record and onViewState receives a
 * ClientException.
 */
package util.app.sdk.listener;

import util.network.http.model.Models;
import util.http.ClientException;

public abstract interface SelectionListener
{
  public abstract void onSelect(Models.Record record);

  public abstract void onViewState(ClientException exception);
}
