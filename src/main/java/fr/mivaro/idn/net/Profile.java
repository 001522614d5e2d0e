package fr.mivaro.idn.net;

import java.util.List;

import util.json.Exposed;
import util.json.JsonName;

/**
 * JSON model of a user profile. Every field is a boxed type or list, so any key absent from the
 * payload leaves null rather than a default zero or false; callers must check before unboxing.
 */
public class Profile {

	@JsonName("civility")
	@Exposed
	private Civility civility;

	@JsonName("createdAt")
	@Exposed
	private String createdAt;

	@JsonName("createdBy")
	@Exposed
	private String createdBy;

	/**
	 * Starts as null, not an empty list, so a payload without "emails" gives null from getEmails.
	 */
	@Exposed
	@JsonName("emails")
	private List<Email> emails = null;

	/**
	 * Integer rather than int so a missing value stays distinguishable from zero.
	 */
	@JsonName("enrollmentStatus")
	@Exposed
	private Integer enrollmentStatus;

	/**
	 * Typed as Identity_, the birth and nationality details; the list of Identity objects with id,
	 * level and status sits under relationships instead.
	 */
	@JsonName("identity")
	@Exposed
	private Identity_ identity;

	@JsonName("kind")
	@Exposed
	private String kind;

	@JsonName("language")
	@Exposed
	private String language;

	@JsonName("lastUpdatedAt")
	@Exposed
	private String lastUpdatedAt;

	@JsonName("lastUpdatedBy")
	@Exposed
	private String lastUpdatedBy;

	@Exposed
	@JsonName("notifications")
	private Notifications notifications;

	@Exposed
	@JsonName("optins")
	private Optins optins;

	/**
	 * Null unless the payload carries "termsOfUse"; no empty list is substituted.
	 */
	@Exposed
	@JsonName("termsOfUse")
	private List<TermsOfUse> termsOfUse = null;

	/**
	 * Null unless the payload carries "phones".
	 */
	@Exposed
	@JsonName("phones")
	private List<Phone> phones = null;

	@JsonName("primaryEmail")
	@Exposed
	private String primaryEmail;

	@JsonName("primaryPhone")
	@Exposed
	private String primaryPhone;

	@Exposed
	@JsonName("relationships")
	private Relationships relationships;

	/**
	 * Boxed so an absent state reads as null; unboxing it directly would throw.
	 */
	@JsonName("state")
	@Exposed
	private Integer state;

	@JsonName("userId")
	@Exposed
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
	 * Inner, non-static class: each instance holds a reference to an enclosing Profile, so it can
	 * only be created through one, which matters to any mapper that builds it reflectively.
	 */
	public class Civility {

		@JsonName("familyName")
		@Exposed
		private String familyName;
		@JsonName("gender")
		@Exposed
		private Integer gender;
		@JsonName("givenName")
		@Exposed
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
	 * Non-static inner class like the others; primary is a Boolean, so null means the key was
	 * absent, not false.
	 */
	public class Email {

		@JsonName("address")
		@Exposed
		private String address;
		@JsonName("checked")
		@Exposed
		private Integer checked;
		@JsonName("checkedAt")
		@Exposed
		private String checkedAt;
		@JsonName("kind")
		@Exposed
		private String kind;
		@JsonName("primary")
		@Exposed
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
	 * Element of Relationships.identity; distinct from Identity_, which is the type of
	 * Profile.identity.
	 */
	public class Identity {

		@JsonName("id")
		@Exposed
		private String id;
		@JsonName("level")
		@Exposed
		private String level;
		@JsonName("status")
		@Exposed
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
	 * Type of the top-level "identity" field. The trailing underscore keeps it apart from
	 * Identity, which has different fields.
	 */
	public class Identity_ {

		@JsonName("birthCity")
		@Exposed
		private String birthCity;
		@JsonName("birthCountry")
		@Exposed
		private String birthCountry;
		@JsonName("birthDepartment")
		@Exposed
		private String birthDepartment;
		@JsonName("birthName")
		@Exposed
		private String birthName;
		@JsonName("checked")
		@Exposed
		private Integer checked;
		@JsonName("checkedAt")
		@Exposed
		private String checkedAt;
		@JsonName("firstNames")
		@Exposed
		private String firstNames;
		@JsonName("nationality")
		@Exposed
		private String nationality;
		/**
		 * Integer rather than boolean, so any encoding of the flag is kept as received and null
		 * means absent.
		 */
		@JsonName("verifiedByIDN")
		@Exposed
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
	 * Wraps the single "notifications" object; only newDeviceNotification is mapped.
	 */
	public class Notifications {

		@JsonName("newDeviceNotification")
		@Exposed
		private Integer newDeviceNotification;

		public Integer getNewDeviceNotification() {
			return newDeviceNotification;
		}

		public void setNewDeviceNotification(Integer newDeviceNotification) {
			this.newDeviceNotification = newDeviceNotification;
		}

	}

	/**
	 * Each opt-in is an Integer; a missing key stays null rather than reading as opted out.
	 */
	public class Optins {

		@JsonName("mailsFromGroup")
		@Exposed
		private Integer mailsFromGroup;
		@JsonName("mailsFromPartner")
		@Exposed
		private Integer mailsFromPartner;
		@JsonName("smsFromGroup")
		@Exposed
		private Integer smsFromGroup;
		@JsonName("smsFromPartner")
		@Exposed
		private Integer smsFromPartner;
		@JsonName("statusAt")
		@Exposed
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
	 * Same shape as Email except number replaces address; primary may be null.
	 */
	public class Phone {

		@JsonName("checked")
		@Exposed
		private Integer checked;
		@JsonName("checkedAt")
		@Exposed
		private String checkedAt;
		@JsonName("kind")
		@Exposed
		private String kind;
		@JsonName("number")
		@Exposed
		private String number;
		@JsonName("primary")
		@Exposed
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

	/**
	 * Null unless the payload has "identity" inside "relationships".
	 */
	public class Relationships {

		@Exposed
		@JsonName("identity")
		private List<Identity> identity = null;

		public List<Identity> getIdentity() {
			return identity;
		}

		public void setIdentity(List<Identity> identity) {
			this.identity = identity;
		}

	}

	/**
	 * Versions and their timestamp are kept as raw strings; no parsing or comparison happens here.
	 */
	public class TermsOfUse {

		@JsonName("acceptedVersion")
		@Exposed
		private String acceptedVersion;
		@JsonName("acceptedVersionAt")
		@Exposed
		private String acceptedVersionAt;
		@JsonName("name")
		@Exposed
		private String name;
		@JsonName("proposedVersion")
		@Exposed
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
