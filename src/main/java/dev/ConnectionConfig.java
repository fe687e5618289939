/*
 * Holds a server's connection settings as plain strings, each with a getter and setter; nothing is
 * checked, converted or defaulted, so every field stays null until set.
 */
package dev;

/**
 * The connection settings of a server, as edited by a server settings panel
 */
public class ConnectionConfig {

	protected String name;
	protected String host;
	/**
	 * Kept as text rather than a number, so whatever the settings panel holds, even empty or
	 * non-numeric, is stored unchanged and any parsing is left to the reader.
	 */
	protected String port;
	protected String user;
	protected String password;
	protected String database;
	protected String path;
	protected String token;
	/**
	 * Also text; a value such as "30" is not checked or converted here.
	 */
	protected String timeout;
	protected String option;
	/**
	 * Stored as given.
	 */
	protected String protocol;

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getHost() {
		return this.host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getPort() {
		return this.port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public String getUser() {
		return this.user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getPassword() {
		return this.password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getDatabase() {
		return this.database;
	}

	public void setDatabase(String database) {
		this.database = database;
	}

	public String getPath() {
		return this.path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getToken() {
		return this.token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getTimeout() {
		return this.timeout;
	}

	public void setTimeout(String timeout) {
		this.timeout = timeout;
	}

	public String getOption() {
		return this.option;
	}

	public void setOption(String option) {
		this.option = option;
	}

	public String getProtocol() {
		return this.protocol;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}
}
