/*
 * Gson model of a push notification payload with seven string fields, read and written through
 * plain accessors, and a toString that prints every field.
 */
package fr.mivaro.idn.net;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PushNotificationMessage {

	@SerializedName("action")
	@Expose
	private String action;

	@SerializedName("alias")
	@Expose
	private String alias;

	@SerializedName("clientId")
	@Expose
	private String clientId;

	@SerializedName("deviceAlias")
	@Expose
	private String deviceAlias;

	@SerializedName("messageId")
	@Expose
	private String messageId;

	@SerializedName("messageTitle")
	@Expose
	private String messageTitle;

	@SerializedName("serviceid")
	@Expose
	private String serviceid;



	/**
	 * Empty constructor: every field starts null until it is set or filled by Gson.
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
	 * Prints fields in a different order from their declaration and wraps null values in quotes,
	 * so a missing clientId shows as clientId='null' and cannot be told apart from the text
	 * "null".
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
