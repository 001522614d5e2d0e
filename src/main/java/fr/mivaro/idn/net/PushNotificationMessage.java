package fr.mivaro.idn.net;

import util.json.Exposed;
import util.json.JsonName;

/**
 * JSON model of a push payload; all fields are strings and any missing key leaves null.
 */
public class PushNotificationMessage {

	@JsonName("action")
	@Exposed
	private String action;

	@JsonName("alias")
	@Exposed
	private String alias;

	@JsonName("clientId")
	@Exposed
	private String clientId;

	@JsonName("deviceAlias")
	@Exposed
	private String deviceAlias;

	@JsonName("messageId")
	@Exposed
	private String messageId;

	@JsonName("messageTitle")
	@Exposed
	private String messageTitle;

	/**
	 * The JSON key is "serviceid" in lower case, while the accessors are getServiceId and
	 * setServiceId; renaming the field alone does not change the key, which comes from JsonName.
	 */
	@JsonName("serviceid")
	@Exposed
	private String serviceid;



	/**
	 * Explicit no-argument constructor so the object can be built empty and filled field by field.
	 */
	public PushNotificationMessage() {
	}

	public String getAction() {
		return action;
	}

	public String getAlias() {
		return alias;
	}

	public String getClientId() {
		return clientId;
	}

	public String getDeviceAlias() {
		return deviceAlias;
	}

	public String getMessageId() {
		return messageId;
	}

	public String getMessageTitle() {
		return messageTitle;
	}

	public String getServiceId() {
		return serviceid;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public void setDeviceAlias(String deviceAlias) {
		this.deviceAlias = deviceAlias;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public void setMessageTitle(String messageTitle) {
		this.messageTitle = messageTitle;
	}

	public void setServiceId(String serviceId) {
		this.serviceid = serviceId;
	}


	/**
	 * Prints every field including nulls as the text null inside quotes, for example
	 * clientId='null', so a missing value and the literal string look alike.
	 */
	@Override
	public String toString() {
		return "PushNotificationMessage{" +
				"clientId='" + clientId + '\'' +
				", messageId='" + messageId + '\'' +
				", messageTitle='" + messageTitle + '\'' +
				", action='" + action + '\'' +
				", alias='" + alias + '\'' +
				", serviceid='" + serviceid + '\'' +
				", deviceAlias='" + deviceAlias + '\'' +
				'}';
	}
}
