/*
 * Plain holder for a person's name, email, mobile number and country.
 */
package app.giftcard;

public class ContactRecord {
	public String firstName;
	public String lastName;
	public String email;
	public String mobile;
	public String country;
}
