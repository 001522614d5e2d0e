package util.sdk.internal.json;

/**
 * Written from its callers in util: only the members they use.
 */
public class RequestBuilder {

    public RequestBuilder() {}

    public void configure() {
    }

    public unnamed.Mapper create() {
        return null;
    }

    public util.sdk.internal.json.RequestBuilder prepare() {
        return null;
    }

    public <T> void registerTypeAdapter(Class<T> a0, util.serial.adapter.AcceptedSerializer a1) {
    }

    public <T> void registerTypeAdapter(Class<T> a0, util.serial.adapter.ResultSerializer a1) {
    }

    public <T> void registerTypeAdapter(Class<T> a0, util.serial.adapter.DateDeserializer a1) {
    }

    public <T> void registerTypeAdapter(Class<T> a0, util.serial.adapter.DateSerializer a1) {
    }

    public <T> void registerTypeAdapter(Class<T> a0, util.serial.adapter.EmptyPayloadAdapter a1) {
    }

    public <T> void registerTypeAdapter(Class<T> a0, util.serial.adapter.MessageDeserializer a1) {
    }

    public <T> void registerTypeAdapter(Class<T> a0, util.serial.adapter.MessageSerializer a1) {
    }

    public <T> void registerTypeAdapter(Class<T> a0, util.serial.adapter.EmptyBodyCreator a1) {
    }

    public <T> void registerTypeAdapter(Class<T> a0, util.serial.adapter.StatusConverter a1) {
    }

    public <T> void registerTypeAdapter(Class<T> a0, util.serial.adapter.StringBodyConverter a1) {
    }
}
