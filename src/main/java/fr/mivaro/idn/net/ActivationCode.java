/*
 * Gson model of a reply that carries a code under one of three keys, an optional pin, and an
 * error/error_description pair; getAnyCode picks whichever code key was filled.
 */
package fr.mivaro.idn.net;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActivationCode {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("loginAddDeviceReturn")
    @Expose
    private String loginAddDeviceReturn;
    @SerializedName("loginRestoreReturn")
    @Expose
    private String loginRestoreReturn;
    @SerializedName("pin")
    @Expose
    private String pin;
    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("error_description")
    @Expose
    private String errorDescription;


    /**
     * Checks code, then loginAddDeviceReturn, then loginRestoreReturn, and returns the first that
     * is non-null and non-empty; for example code "" with loginRestoreReturn "R1" yields "R1".
     * Returns null when all three are null or empty, so callers must handle null.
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
     * Returns the raw error field, the error code; getErrorDescription gives its description.
     */
    public String getError() {
        return error;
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

    /**
     * A non-empty code set here takes priority in getAnyCode over both login*Return fields, which
     * have no setters in this class.
     */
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
