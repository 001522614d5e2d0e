/*
 * A Binder interface listing calls a client makes to a measurement service. They cover reading
 * user and conditional properties and the app instance id, logging, uploading and serializing
 * events, consent, data reset, listener registration, and session start and disconnect. Most calls
 * carry a SafeParcelRecord alongside their own arguments.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface IMeasurementService extends IInterface {
    List getConditionalUserProperties(String first, String second, SafeParcelRecord record);

    List getUserProperties(String first, String second, boolean flag, SafeParcelRecord record);

    String getAppInstanceId(SafeParcelRecord record);

    void logTimedEvent(long time, String first, String second, String third);

    void uploadEvent(ProfileSettings settings, SafeParcelRecord record);

    void resetData(SafeParcelRecord record);

    void setUserProperty(ConsentState state, SafeParcelRecord record);

    void onAppBackground(SafeParcelRecord record);

    void setConsent(Bundle bundle, SafeParcelRecord record);

    byte[] serializeEvent(ProfileSettings settings, String first);

    void registerListener(ParcelableRecord parcelableRecord, SafeParcelRecord record);

    void startSession(SafeParcelRecord record);

    void disconnect(SafeParcelRecord record);

    /**
     * Unlike the get variants, the two query variants take three strings and no SafeParcelRecord.
     */
    List queryUserProperties(String first, String second, String third, boolean flag);

    List queryConditionalProperties(String first, String second, String third);
}
