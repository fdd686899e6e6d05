package app.giftcard;

/**
 * Plain holder for a profile's name, email, mobile and country.
 */
public class ProfileRecord {
	public String firstName;
	public String lastName;
	public String email;
	public String mobile;
	public String country;
}
