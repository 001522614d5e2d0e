package fr.mivaro.idn.net;

import util.json.Exposed;
import util.json.JsonName;

/**
 * JSON payload of the activation call; only fields marked Exposed take part in mapping, under the
 * names in JsonName.
 */
public class ActivationCode {

    @JsonName("code")
    @Exposed
    private String code;
    @JsonName("loginAddDeviceReturn")
    @Exposed
    private String loginAddDeviceReturn;
    @JsonName("loginRestoreReturn")
    @Exposed
    private String loginRestoreReturn;
    @JsonName("pin")
    @Exposed
    private String pin;
    @JsonName("error")
    @Exposed
    private String error;
    @JsonName("error_description")
    @Exposed
    private String errorDescription;


    /**
     * Returns the first non-null, non-empty value in the order code, loginAddDeviceReturn,
     * loginRestoreReturn; an empty string is treated like a missing one and falls through. Null
     * when all three are missing or empty.
     */
    public String getAnyCode() {
        if(code != null && !code.isEmpty()) {
            return code;
        } else if (loginAddDeviceReturn != null && !loginAddDeviceReturn.isEmpty()) {
            return loginAddDeviceReturn;
        } else if (loginRestoreReturn != null && !loginRestoreReturn.isEmpty()) {
            return loginRestoreReturn;
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns errorDescription, not the raw error field, so getError and getErrorDescription give
     * the same value and the value set by setError is never read back here.
     */
    public String getError() {
        return errorDescription;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public String getLoginAddDeviceReturn() {
        return loginAddDeviceReturn;
    }

    public String getLoginRestoreReturn() {
        return loginRestoreReturn;
    }

    public String getPin() {
        return pin;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

}
