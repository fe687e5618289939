package dev;

/**
 * Abstraction for a holder for a text string
 */
public interface TextHolder {
	/**
	 * Gets the text
	 */
	public String getText();



	/**
	 * Sets the text
	 */
	public void setText(String text);
}
