/*
 * Gson model of a user profile: top-level scalars such as ids, language, state and audit
 * timestamps, plus nested objects and lists mapped onto the inner classes declared below. Gson
 * fills each field by the key in its @SerializedName, and the getters hand back exactly what was
 * stored, with no defaults, parsing or validation. Any key missing from the JSON leaves its field
 * null, including every Integer, Boolean and List field. The inner classes are non-static, so code
 * that builds one directly needs a Profile, as in profile.new Phone().
 */
package fr.mivaro.idn.net;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Profile {

	/**
	 * Maps the JSON object under "civility" onto the inner Civility class; stays null if the key
	 * is absent or null.
	 */
	@SerializedName("civility")
	@Expose
	private Civility civility;

	/**
	 * Timestamps such as createdAt and lastUpdatedAt are kept as raw strings; no format is
	 * enforced here, so ordering or comparing them needs parsing by the caller.
	 */
	@SerializedName("createdAt")
	@Expose
	private String createdAt;

	@SerializedName("createdBy")
	@Expose
	private String createdBy;

	/**
	 * Explicitly initialised to null rather than an empty list, so a profile without "emails"
	 * returns null from getEmails; iterate only after a null check.
	 */
	@Expose
	@SerializedName("emails")
	private List<Email> emails = null;

	/**
	 * Integer rather than int, so an absent value stays null, and unboxing getEnrollmentStatus()
	 * into an int then throws NullPointerException. The same holds for state and the other Integer
	 * fields.
	 */
	@SerializedName("enrollmentStatus")
	@Expose
	private Integer enrollmentStatus;

	/**
	 * Typed as Identity_, the birth and nationality record, not Identity; the Identity class is
	 * used only as the element type of relationships.identity.
	 */
	@SerializedName("identity")
	@Expose
	private Identity_ identity;

	@SerializedName("kind")
	@Expose
	private String kind;

	@SerializedName("language")
	@Expose
	private String language;

	@SerializedName("lastUpdatedAt")
	@Expose
	private String lastUpdatedAt;

	@SerializedName("lastUpdatedBy")
	@Expose
	private String lastUpdatedBy;

	/**
	 * Single nested object with one Integer field; see Notifications.
	 */
	@Expose
	@SerializedName("notifications")
	private Notifications notifications;

	/**
	 * Nested object of four Integer flags and a statusAt string; see Optins.
	 */
	@Expose
	@SerializedName("optins")
	private Optins optins;

	@Expose
	@SerializedName("termsOfUse")
	private List<TermsOfUse> termsOfUse = null;

	/**
	 * Same null-by-default rule as emails: an absent "phones" key gives null, not an empty list.
	 */
	@Expose
	@SerializedName("phones")
	private List<Phone> phones = null;

	/**
	 * Held as its own string, separate from the primary flags inside the emails list; this class
	 * does not derive one from the other.
	 */
	@SerializedName("primaryEmail")
	@Expose
	private String primaryEmail;

	@SerializedName("primaryPhone")
	@Expose
	private String primaryPhone;

	@Expose
	@SerializedName("relationships")
	private Relationships relationships;

	/**
	 * Integer like enrollmentStatus; its values are not interpreted anywhere in this class.
	 */
	@SerializedName("state")
	@Expose
	private Integer state;

	@SerializedName("userId")
	@Expose
	private String userId;

	public Civility getCivility() {
		return civility;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	/**
	 * Returns the stored list itself, so adding or removing elements through it changes this
	 * profile.
	 */
	public List<Email> getEmails() {
		return emails;
	}

	public Integer getEnrollmentStatus() {
		return enrollmentStatus;
	}

	public Identity_ getIdentity() {
		return identity;
	}

	public String getKind() {
		return kind;
	}

	public String getLanguage() {
		return language;
	}

	public String getLastUpdatedAt() {
		return lastUpdatedAt;
	}

	public String getLastUpdatedBy() {
		return lastUpdatedBy;
	}

	public Notifications getNotifications() {
		return notifications;
	}

	public Optins getOptins() {
		return optins;
	}

	public List<Phone> getPhones() {
		return phones;
	}

	public String getPrimaryEmail() {
		return primaryEmail;
	}

	public String getPrimaryPhone() {
		return primaryPhone;
	}

	public Relationships getRelationships() {
		return relationships;
	}

	public Integer getState() {
		return state;
	}

	public List<TermsOfUse> getTermsOfUse() {
		return termsOfUse;
	}

	public String getUserId() {
		return userId;
	}

	public void setCivility(Civility civility) {
		this.civility = civility;
	}

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	/**
	 * Keeps the caller's list reference as is; later changes to that list show up in this profile.
	 */
	public void setEmails(List<Email> emails) {
		this.emails = emails;
	}

	public void setEnrollmentStatus(Integer enrollmentStatus) {
		this.enrollmentStatus = enrollmentStatus;
	}

	public void setIdentity(Identity_ identity) {
		this.identity = identity;
	}

	public void setKind(String kind) {
		this.kind = kind;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setLastUpdatedAt(String lastUpdatedAt) {
		this.lastUpdatedAt = lastUpdatedAt;
	}

	public void setLastUpdatedBy(String lastUpdatedBy) {
		this.lastUpdatedBy = lastUpdatedBy;
	}

	public void setNotifications(Notifications notifications) {
		this.notifications = notifications;
	}

	public void setOptins(Optins optins) {
		this.optins = optins;
	}

	public void setPhones(List<Phone> phones) {
		this.phones = phones;
	}

	public void setPrimaryEmail(String primaryEmail) {
		this.primaryEmail = primaryEmail;
	}

	public void setPrimaryPhone(String primaryPhone) {
		this.primaryPhone = primaryPhone;
	}

	public void setRelationships(Relationships relationships) {
		this.relationships = relationships;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	public void setTermsOfUse(List<TermsOfUse> termsOfUse) {
		this.termsOfUse = termsOfUse;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}


	/**
	 * Name block; gender is an Integer whose values are not interpreted anywhere in this class.
	 */
	public class Civility {

		@SerializedName("familyName")
		@Expose
		private String familyName;
		@SerializedName("gender")
		@Expose
		private Integer gender;
		@SerializedName("givenName")
		@Expose
		private String givenName;

		public String getFamilyName() {
			return familyName;
		}

		public Integer getGender() {
			return gender;
		}

		public String getGivenName() {
			return givenName;
		}

		public void setFamilyName(String familyName) {
			this.familyName = familyName;
		}

		public void setGender(Integer gender) {
			this.gender = gender;
		}

		public void setGivenName(String givenName) {
			this.givenName = givenName;
		}

	}

	/**
	 * One entry of the emails list; its primary flag is per entry, so nothing here stops more than
	 * one entry from carrying true.
	 */
	public class Email {

		@SerializedName("address")
		@Expose
		private String address;
		/**
		 * checked is an Integer while primary is a Boolean, so the JSON must match each type: a
		 * JSON true under "checked" makes Gson fail with a JsonSyntaxException.
		 */
		@SerializedName("checked")
		@Expose
		private Integer checked;
		@SerializedName("checkedAt")
		@Expose
		private String checkedAt;
		@SerializedName("kind")
		@Expose
		private String kind;
		@SerializedName("primary")
		@Expose
		private Boolean primary;

		public String getAddress() {
			return address;
		}

		public Integer getChecked() {
			return checked;
		}

		public String getCheckedAt() {
			return checkedAt;
		}

		public String getKind() {
			return kind;
		}

		public Boolean getPrimary() {
			return primary;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public void setChecked(Integer checked) {
			this.checked = checked;
		}

		public void setCheckedAt(String checkedAt) {
			this.checkedAt = checkedAt;
		}

		public void setKind(String kind) {
			this.kind = kind;
		}

		public void setPrimary(Boolean primary) {
			this.primary = primary;
		}

	}

	/**
	 * Element type of Relationships.identity, holding id, level and status as strings; unrelated
	 * in shape to Identity_.
	 */
	public class Identity {

		@SerializedName("id")
		@Expose
		private String id;
		@SerializedName("level")
		@Expose
		private String level;
		@SerializedName("status")
		@Expose
		private String status;

		public String getId() {
			return id;
		}

		public String getLevel() {
			return level;
		}

		public String getStatus() {
			return status;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setLevel(String level) {
			this.level = level;
		}

		public void setStatus(String status) {
			this.status = status;
		}

	}

	/**
	 * Type of the top-level "identity" object: birth place and name, first names, nationality, and
	 * Integer checked and verifiedByIDN values.
	 */
	public class Identity_ {

		@SerializedName("birthCity")
		@Expose
		private String birthCity;
		@SerializedName("birthCountry")
		@Expose
		private String birthCountry;
		@SerializedName("birthDepartment")
		@Expose
		private String birthDepartment;
		@SerializedName("birthName")
		@Expose
		private String birthName;
		@SerializedName("checked")
		@Expose
		private Integer checked;
		@SerializedName("checkedAt")
		@Expose
		private String checkedAt;
		/**
		 * firstNames is a single string, not a list; any splitting into several names is left to
		 * the caller.
		 */
		@SerializedName("firstNames")
		@Expose
		private String firstNames;
		@SerializedName("nationality")
		@Expose
		private String nationality;
		@SerializedName("verifiedByIDN")
		@Expose
		private Integer verifiedByIDN;

		public String getBirthCity() {
			return birthCity;
		}

		public String getBirthCountry() {
			return birthCountry;
		}

		public String getBirthDepartment() {
			return birthDepartment;
		}

		public String getBirthName() {
			return birthName;
		}

		public Integer getChecked() {
			return checked;
		}

		public String getCheckedAt() {
			return checkedAt;
		}

		public String getFirstNames() {
			return firstNames;
		}

		public String getNationality() {
			return nationality;
		}

		public Integer getVerifiedByIDN() {
			return verifiedByIDN;
		}

		public void setBirthCity(String birthCity) {
			this.birthCity = birthCity;
		}

		public void setBirthCountry(String birthCountry) {
			this.birthCountry = birthCountry;
		}

		public void setBirthDepartment(String birthDepartment) {
			this.birthDepartment = birthDepartment;
		}

		public void setBirthName(String birthName) {
			this.birthName = birthName;
		}

		public void setChecked(Integer checked) {
			this.checked = checked;
		}

		public void setCheckedAt(String checkedAt) {
			this.checkedAt = checkedAt;
		}

		public void setFirstNames(String firstNames) {
			this.firstNames = firstNames;
		}

		public void setNationality(String nationality) {
			this.nationality = nationality;
		}

		public void setVerifiedByIDN(Integer verifiedByIDN) {
			this.verifiedByIDN = verifiedByIDN;
		}

	}

	/**
	 * Wraps one Integer, newDeviceNotification, which is null when the key is absent.
	 */
	public class Notifications {

		@SerializedName("newDeviceNotification")
		@Expose
		private Integer newDeviceNotification;

		public Integer getNewDeviceNotification() {
			return newDeviceNotification;
		}

		public void setNewDeviceNotification(Integer newDeviceNotification) {
			this.newDeviceNotification = newDeviceNotification;
		}

	}

	/**
	 * Four Integer flags for mail and SMS from group and partner, plus statusAt kept as a raw
	 * string.
	 */
	public class Optins {

		@SerializedName("mailsFromGroup")
		@Expose
		private Integer mailsFromGroup;
		@SerializedName("mailsFromPartner")
		@Expose
		private Integer mailsFromPartner;
		@SerializedName("smsFromGroup")
		@Expose
		private Integer smsFromGroup;
		@SerializedName("smsFromPartner")
		@Expose
		private Integer smsFromPartner;
		@SerializedName("statusAt")
		@Expose
		private String statusAt;

		public Integer getMailsFromGroup() {
			return mailsFromGroup;
		}

		public Integer getMailsFromPartner() {
			return mailsFromPartner;
		}

		public Integer getSmsFromGroup() {
			return smsFromGroup;
		}

		public Integer getSmsFromPartner() {
			return smsFromPartner;
		}

		public String getStatusAt() {
			return statusAt;
		}

		public void setMailsFromGroup(Integer mailsFromGroup) {
			this.mailsFromGroup = mailsFromGroup;
		}

		public void setMailsFromPartner(Integer mailsFromPartner) {
			this.mailsFromPartner = mailsFromPartner;
		}

		public void setSmsFromGroup(Integer smsFromGroup) {
			this.smsFromGroup = smsFromGroup;
		}

		public void setSmsFromPartner(Integer smsFromPartner) {
			this.smsFromPartner = smsFromPartner;
		}

		public void setStatusAt(String statusAt) {
			this.statusAt = statusAt;
		}

	}

	/**
	 * One entry of the phones list, shaped like Email with number in place of address; primary is
	 * per entry, as in Email.
	 */
	public class Phone {

		@SerializedName("checked")
		@Expose
		private Integer checked;
		@SerializedName("checkedAt")
		@Expose
		private String checkedAt;
		@SerializedName("kind")
		@Expose
		private String kind;
		@SerializedName("number")
		@Expose
		private String number;
		@SerializedName("primary")
		@Expose
		private Boolean primary;

		public Integer getChecked() {
			return checked;
		}

		public String getCheckedAt() {
			return checkedAt;
		}

		public String getKind() {
			return kind;
		}

		public String getNumber() {
			return number;
		}

		public Boolean getPrimary() {
			return primary;
		}

		public void setChecked(Integer checked) {
			this.checked = checked;
		}

		public void setCheckedAt(String checkedAt) {
			this.checkedAt = checkedAt;
		}

		public void setKind(String kind) {
			this.kind = kind;
		}

		public void setNumber(String number) {
			this.number = number;
		}

		public void setPrimary(Boolean primary) {
			this.primary = primary;
		}

	}

	public class Relationships {

		/**
		 * Although the key and field are singular, the value is a JSON array of Identity objects,
		 * so the getter returns a List or null.
		 */
		@Expose
		@SerializedName("identity")
		private List<Identity> identity = null;

		public List<Identity> getIdentity() {
			return identity;
		}

		public void setIdentity(List<Identity> identity) {
			this.identity = identity;
		}

	}

	/**
	 * One entry of termsOfUse; acceptedVersion and proposedVersion are plain strings and nothing
	 * here compares them, so any check between the two is up to the caller.
	 */
	public class TermsOfUse {

		@SerializedName("acceptedVersion")
		@Expose
		private String acceptedVersion;
		@SerializedName("acceptedVersionAt")
		@Expose
		private String acceptedVersionAt;
		@SerializedName("name")
		@Expose
		private String name;
		@SerializedName("proposedVersion")
		@Expose
		private String proposedVersion;

		public String getAcceptedVersion() {
			return acceptedVersion;
		}

		public String getAcceptedVersionAt() {
			return acceptedVersionAt;
		}

		public String getName() {
			return name;
		}

		public String getProposedVersion() {
			return proposedVersion;
		}

		public void setAcceptedVersion(String acceptedVersion) {
			this.acceptedVersion = acceptedVersion;
		}

		public void setAcceptedVersionAt(String acceptedVersionAt) {
			this.acceptedVersionAt = acceptedVersionAt;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setProposedVersion(String proposedVersion) {
			this.proposedVersion = proposedVersion;
		}

	}

}
