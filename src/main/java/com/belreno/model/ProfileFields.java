/*
 * Public label, value, hint and extra strings, all set to empty text by the constructor.
 */
package com.belreno.model;

public class ProfileFields {
	public String label;
	public String value;
	public String hint;
	public String extra;
	public ProfileFields() {
		this.label = "";
		this.value = "";
		this.hint = "";
		this.extra = "";
	}
}
