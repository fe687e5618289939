package com.selbenor;

/**
 * A licence or registration record, shown in the detail area of a
 * <code>RecordPanel</code>.
 */
public interface Entry {

	/**
	 * @return <code>true</code> if the record exists and its details can be shown.
	 */
	public boolean isAvailable();

	/**
	 * @return The text shown in the record's input field (e.g. its key).
	 */
	public String getInputText();

	/**
	 * @return The extra text shown below the value (e.g. the licensee).
	 */
	public String getExtraText();

	/**
	 * @return The date text, or <code>null</code> to hide the date row.
	 */
	public String getDateText();

	/**
	 * @return <code>true</code> if the record is valid.
	 */
	public boolean isValid();

	/**
	 * @return <code>true</code> if the record has been activated.
	 */
	public boolean isActivated();

	/**
	 * @return The value text (the record's status).
	 */
	public String getValueText();

	/**
	 * @return The suffix appended to the value text, or <code>null</code>.
	 */
	public String getValueSuffix();

	/**
	 * @return The info line; an empty one hides the info row.
	 */
	public String getInfoText();

	/**
	 * @return The licence text shown before the record is activated.
	 */
	public String getName();

	/**
	 * Activates the record; called once the user has accepted the licence.
	 */
	public void activate();

	/**
	 * @return The record's value, used to format titles.
	 */
	public Object getValue();
}
