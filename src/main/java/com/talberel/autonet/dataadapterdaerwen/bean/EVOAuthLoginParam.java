package com.talberel.autonet.dataadapterdaerwen.bean;

/**
 * Request of the password login: the grant type, the user, the password encrypted with the
 * public key that the platform gave for that user, the client and its secret, and that key.
 */
public class EVOAuthLoginParam {
	public String grant_type;
	public String username;
	public String password;
	public String client_id;
	public String client_secret;
	public String public_key;

	public EVOAuthLoginParam(String grant_type, String username, String password, String client_id, String client_secret, String public_key) {
		this.grant_type = grant_type;
		this.username = username;
		this.password = password;
		this.client_id = client_id;
		this.client_secret = client_secret;
		this.public_key = public_key;
	}
}
