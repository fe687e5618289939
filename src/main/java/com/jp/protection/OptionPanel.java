/*
 * A wizard settings panel offering up to four radio buttons in one group. Their visibility depends
 * on the flags mask, the alternate setting, a static toggle shared by all instances, and whether
 * MessagingHelper reports support. initLayout builds the grid and gives each button its own
 * listener object; the on handlers refresh the model and record which button was chosen last.
 * updateTitle re-evaluates visibility and queues a focus request, and getHelpText maps the
 * selected button to an entry of the string table. The panel never reports completion, its status
 * is always 0, and it is always applicable.
 */
package com.jp.protection;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import com.jp.protection.pub.pro.integration.MessagingHelper;
import dev.BitUtil;
import dev.DefaultHyperlinkPanel;
import dev.SettingsPanel;

public class OptionPanel extends SettingsPanel
{
	public static final String name;
	
// bit flags selecting which options may be shown.
	protected int flags = 30;
// the option that was selected last.
	protected JComponent selectedComponent;
// the entity that is currently set as the target.
	protected com.jp.protection.pub.TargetInfo target;

	public int getFlags()
	{
		return flags;
	}
	
	/**
	 * Visibility is recomputed only when the mask actually changes, so setting the same value does
	 * nothing.
	 */
	public void setFlags(int flags) {
		if( this.flags != flags ) {
			this.flags = flags;
			updateVisibility();
		}
	}
	/**
	 * Chooses which bundle text optionThree shows: strings[1] when true, strings[0] when false.
	 */
	protected boolean alternate = false;
   
	protected DefaultHyperlinkPanel titleField = new DefaultHyperlinkPanel();
	
	/**
	 * Static, so every instance shares it; updateVisibility flips it on each call whenever
	 * SettingsPanel.mode is non-zero.
	 */
	public static boolean toggleState;
   
   protected void updateVisibility() {
	  	// The toggle is captured before it may be flipped at the end, so this call uses the value
	  	// from before the flip.
	  	boolean state = toggleState;
      // optionThree and optionFour are shown only when this is true; optionOne depends only on
      // BitUtil.isSet(flags, 16).
      final boolean guiFlag = (MessagingHelper.supports());
	
	   optionFour.setVisible(guiFlag && (BitUtil.isSet(flags, 8)));
		optionOne.setVisible  ((BitUtil.isSet(flags, 16)));
      // With alternate set, optionThree first takes the bit-4 test and strings[1]; if the captured
      // toggle was true, both are overwritten with the bit-2 test and strings[0]. Without
      // alternate, the bit-2 test and strings[0] apply directly.
      if (alternate) {
		  optionThree.setVisible(guiFlag && (BitUtil.isSet(flags, 4)));
		  optionThree.setText(bundle.getString(strings[1]));
		  
		  if (state) {
		     optionThree.setVisible(guiFlag && (BitUtil.isSet(flags, 2)));
		     optionThree.setText(bundle.getString(strings[0]));
		  }
	   } else {
		  optionThree.setVisible(guiFlag && (BitUtil.isSet(flags, 2)));
		  optionThree.setText(bundle.getString(strings[0]));
	   }
	   
	   // Example: with mode non-zero, alternate true and the toggle false, the first call shows
	   // the strings[1] text and sets the toggle to true, so the next call shows strings[0].
	   if (SettingsPanel.mode != 0) {
		  toggleState = !state;
	   }
	}
	
	protected JRadioButton optionOne = new JRadioButton();
	protected JRadioButton optionTwo = new JRadioButton();
	protected JRadioButton optionThree = new JRadioButton();
	JRadioButton optionFour = new JRadioButton();
	/**
	 * All four buttons join this group, so selecting one clears the others.
	 */
	protected ButtonGroup optionGroup = new ButtonGroup();
	protected JPanel filler = new JPanel();

	/**
	 * Creates a new options panel.
	 */
	public OptionPanel()
	{
		setName(name);
		
		// Failures during layout are printed and swallowed, leaving a possibly partly built panel.
		try {
			initLayout();
			putClientProperty(strings[3], strings[2]);
		} catch (Exception e) { e.printStackTrace(); }
	}
	
	public boolean isComplete() {
		return false;
	}
	
	public int getStatus() {
		return 0;
	}

	public boolean isApplicable() {
		return true;
	}
   
	/**
	 * optionTwo starts selected, and options three and four start hidden until updateVisibility
	 * runs. The rows are: title 0, optionTwo 1, optionFour 2, optionThree 3, optionOne 4, and the
	 * filler at row 6 in column 2 takes the spare height.
	 */
	private void initLayout() throws Exception
	{
		setLayout( new GridBagLayout() );
		
		titleField.setLinkText( bundle.getString(strings[12]) );
		titleField.setTitle( bundle.getString(strings[11]) );
		
		optionOne.setText( bundle.getString(strings[9]) );
		optionOne.addActionListener( new ForwardingActionListener( this));
		
		optionTwo.setSelected( true );
		optionTwo.setText( bundle.getString(strings[10]) );
		optionTwo.addActionListener( new DelegatingActionListener( this) );
		
		optionThree.setVisible( false );
		optionThree.setText( bundle.getString(strings[1]) );
		optionThree.addActionListener( new OptionThreeListener( this) );
		filler.setMinimumSize( new Dimension( 0, 0 ) );
		
		optionFour.setVisible( false );
		optionFour.setText( bundle.getString(strings[8]) );
		optionFour.addActionListener( new ActionEventForwarder( this) );
		
		add( titleField, new GridBagConstraints( 0, 0, 3, 1, 1.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets( 0, 0, 0, 0 ), 0, 0 ) );
		add( optionTwo, new GridBagConstraints( 0, 1, 3, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 15, 0, 0, 0 ), 0, 0 ) );
		add( optionThree, new GridBagConstraints( 0, 3, 3, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 0, 0, 0, 0 ), 0, 0 ) );
		add( optionOne,  new GridBagConstraints( 0, 4, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 0, 0, 0, 0 ), 0, 0 ) );
		
		optionGroup.add( optionOne );
		optionGroup.add( optionTwo );
		optionGroup.add( optionThree );
		
		add( filler, new GridBagConstraints( 2, 6, 1, 1, 0.0, 1.0
			,GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets( 0, 0, 0, 0 ), 0, 0 ));
		add( optionFour,  new GridBagConstraints( 0, 2, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 0, 0, 0, 0 ), 0, 0 ) );
		optionGroup.add( optionFour );
	}

	public boolean getAlternate() {
		return alternate;
	}

	public void setAlternate(boolean alternate) {
		// Only the text is updated here; visibility changes wait for the next flag change or title
		// update.
		if( this.alternate != alternate ) {
			this.alternate = alternate;
			optionThree.setText( this.alternate ? bundle.getString( strings[1] ) : bundle.getString( strings[0] ) );
		}
	}
   
   	void onOptionOne(ActionEvent e) {
		// refreshModel runs before the selection is recorded, so during that call
		// selectedComponent still holds the previous choice; the other three handlers use the same
		// order.
		refreshModel();
		selectedComponent = optionOne;
	}
   
   	void onOptionTwo(ActionEvent e) {
		refreshModel();
		selectedComponent = optionTwo;
	}
   
   	void onOptionThree(ActionEvent e) {
		refreshModel();
		selectedComponent = optionThree;
	}
   
   	void onOptionFour(ActionEvent e) {
		refreshModel();
		selectedComponent = optionFour;
	}
    
   public void updateTitle(String title) {
      super.updateTitle(title);
      // Visibility is recomputed on every title update, which also flips the shared toggle when
      // mode is non-zero; the focus request then runs later on the event thread.
      updateVisibility();
      SwingUtilities.invokeLater( new FocusRequester( this ) );
   }
   
	public com.jp.protection.pub.TargetInfo getTarget() {
		return target;
	}
	
	public void setTarget(com.jp.protection.pub.TargetInfo target) {
		// Stores the reference only; no text or visibility is refreshed.
		this.target = target;
	}

	public boolean isOptionTwoFlagSet() {
	   return BitUtil.isSet(flags, 2);
	}
	
	public void setOptionTwoFlag(boolean isSet) {
	   // Goes through setFlags, so visibility is updated only if the bit actually changes.
	   setFlags(BitUtil.withBit(flags, 2, isSet));
	}

	public boolean isOptionEightFlagSet() {
	   return BitUtil.isSet(flags, 8);
	}
	
	public void setOptionEightFlag(boolean isSet) {
	   setFlags(BitUtil.withBit(flags, 8, isSet));
	}
	
	public String getText() {
		return titleField.getLinkText();
	}

	public void setText(java.lang.String text) {
		titleField.setLinkText(text);
	}
	
	public java.lang.String getSecondaryText() {
		return titleField.getTitle();
	}
	
	public void setSecondaryText(java.lang.String text) {
		titleField.setTitle(text);
	}
	
	public String getHelpText() {
		// Buttons are checked in the order two, three, one, four; the group allows at most one
		// selection, and null is returned when none is selected.
		String helpText = null;
		if (optionTwo.isSelected()) {
		   helpText = strings[5];
		} else if (optionThree.isSelected()) {
		   helpText = strings[7];
		} else if (optionOne.isSelected()) {
		   helpText = strings[4];
		} else if (optionFour.isSelected()) {
		   helpText = strings[6];
		}
		return (helpText);
	}
   
   /**
    * Arrays of two or more characters are returned unchanged; a one-character array has its
    * character XORed with 121 before decode.
    */
   private static char[] prepare(String plain) {
	  char[] value = plain.toCharArray();
	  int length;
	  do {
		 length = value.length;
		 if (length >= 2) {
			return value;
		 }
	  } while (length == 0);
	  value[0] ^= 121;
	  return value;
	}
	private static String decode(char[] value) {
	  int i = 0;
	  do {
		 value[i] = (char) (value[i] ^ key(i));
		 i++;
	  } while (value.length > i);
	  return new String(value).intern();
	}
	/**
	 * The key cycles with period five: position 3 gives 122, and position 10 wraps to case 0,
	 * giving 66.
	 */
	private static int key(int pos) {
	  switch (pos % 5) {
	  case 0: return 66;
	  case 1: return 13;
	  case 2: return 7;
	  case 3: return 122;
	  default: return 121;
	  }
	}
	private static String[] strings;

	static ResourceBundle bundle;

	static {
		String[] array = new String[13];
		name = decode(prepare(""));
		array[0] = decode(prepare(""));
		array[1] = decode(prepare(""));
	   array[2] = decode(prepare(""));
		array[3] = decode(prepare(""));
		array[4] = decode(prepare(""));
	   array[5] = decode(prepare(""));
		array[6] = decode(prepare(""));
		array[7] = decode(prepare(""));
	   array[8] = decode(prepare(""));
		array[9] = decode(prepare(""));
		array[10] = decode(prepare(""));
	   array[11] = decode(prepare(""));
		array[12] = decode(prepare(""));
		strings = array;
		// The bundle is loaded after the table; a missing bundle throws MissingResourceException
		// and fails class initialization.
		bundle = ResourceBundle.getBundle(decode(prepare("")));
	}
}
