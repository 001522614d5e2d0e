package util.cipher;

interface Credentials {

	String getValue();

	void refresh();

	boolean isValid();

}
