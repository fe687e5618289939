package dev;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentAdapter;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class WizardDialog extends OptionDialog {
 
    static java.util.ResourceBundle  messages3;   
    private static String[] resourceKeys;
    public static final String resourceName;
    
    protected JButton backButton = new JButton();
    protected JButton nextButton = new JButton();
    protected JPanel contentPanel = new JPanel();
    protected PaddedLabel headerPanel = new PaddedLabel();
    protected JLabel iconLabel = new JLabel();
    JPanel cardPanel = new JPanel();
    CardLayout cardLayout = new CardLayout();
    
    public static final String  endCard;
    public static final ImageIcon wizardIcon;
    
    // set once the user has been taken to a page named by the current page
    protected boolean navigated = false;
    protected ComponentAdapter pageListener = new ComponentShowAdapter(this);
    
    protected SettingsPanel model;
    static Class wizardClass;  
    public static boolean navigationFlag = false;

    
    public WizardDialog()
    {
        try {
            initWizardComponents();
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }
    
 
    public WizardDialog(Frame parent)
    {
        super(parent, true);
        try {
            initWizardComponents();
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }
    
    public WizardDialog(Frame parent, String title)
    {
        super(parent, title, true);
        try {
            initWizardComponents();
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        
    }
    
    public WizardDialog(Dialog parent)
    {
        super(parent, true);
        try {
            initWizardComponents();
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }
    
   public WizardDialog(Dialog parent, String title)
    {
        super(parent, title, true);
        try {
            initWizardComponents();
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        
    }
    
    public Icon getIcon() {
        return iconLabel.getIcon();       
    }
    public void setIcon(Icon icon) {
        iconLabel.setIcon(icon);
    }
    public boolean isIconVisible() {
        return iconLabel.isVisible();
    }
    public void setIconVisible(boolean visible) {
        iconLabel.setVisible(visible);
    }

    
    static Class classForName(String str) {
        Class results = null;
        try {
            results = Class.forName(str);
        } catch (ClassNotFoundException e) { 
            throw new NoClassDefFoundError(e.getMessage());
        }
        return (results);
    }
    
    

    private void initWizardComponents() throws Exception
    {
        iconLabel.setBorder(BorderFactory.createEmptyBorder(0,0,0,5));
        iconLabel.setIcon(wizardIcon);
        iconLabel.setVerticalAlignment(SwingConstants.TOP);
        
        contentPanel.setLayout(new BorderLayout());
        
        backButton.setMnemonic((messages3.getString(resourceKeys[6])).charAt(0));
        backButton.setText(messages3.getString(resourceKeys[9])); 
        backButton.addActionListener(new EventForwarder(this));
        nextButton.setMnemonic((messages3.getString(resourceKeys[2])).charAt(0));
        nextButton.setText(messages3.getString(resourceKeys[8]));
        nextButton.addActionListener(new ActionForwarder(this));
        okButton.setText(messages3.getString(resourceKeys[1]));
        okButton.setMnemonic((messages3.getString(resourceKeys[4])).charAt(0));
        contentPanel.setBorder(BorderFactory.createEmptyBorder(5,5,0,5));
        cardPanel.setLayout(cardLayout);
        
        buttonPanel.add(backButton, new GridBagConstraints(9, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE,
            new Insets(5, 0, 5, 0), 0, 0));

        buttonPanel.add(nextButton, new GridBagConstraints(10, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE,
            new Insets(5, 5, 5, 5), 0, 0));
      
        getContentPane().add(contentPanel, resourceKeys[3]);

        contentPanel.add(headerPanel, resourceKeys[7]);
        contentPanel.add(iconLabel, resourceKeys[5]);
        contentPanel.add(cardPanel, resourceKeys[3]);
    }

    
static {   
        String[] keys = new String[10];
        endCard = decodeChars(prepareChars(""));
        resourceName = decodeChars(prepareChars(""));
        keys[0] = decodeChars(prepareChars(""));
        keys[1] = decodeChars(prepareChars(""));
        keys[2] = decodeChars(prepareChars(""));
        keys[3] = decodeChars(prepareChars(""));
        keys[4] = decodeChars(prepareChars(""));
        keys[5] = decodeChars(prepareChars(""));
        keys[6] = decodeChars(prepareChars(""));
        keys[7] = decodeChars(prepareChars(""));
        keys[8] = decodeChars(prepareChars(""));
        keys[9] = decodeChars(prepareChars(""));
        resourceKeys = keys;

messages3 = java.util.ResourceBundle.getBundle(decodeChars(prepareChars("")));
  
wizardIcon = IconLoader.loadIcon((wizardClass == null) 
        ? wizardClass = classForName(decodeChars(prepareChars(""))) 
        : wizardClass, decodeChars(prepareChars("")));

}

    public static void main(String[] args) {
        WizardDialog dialog = new WizardDialog();
        dialog.showDialog();
    }

    void onBack(ActionEvent actionEvent)
    {
        goPrevious();
    }

    void onNext(ActionEvent actionEvent)
    {
        goNext();
    }

    /**
     * Runs when OK confirms the current page: closes the dialog as
     * {@link #finish} does.
     *
     * @return 1 if the dialog was closed, otherwise 0
     */
    protected int handleNext()
    {
        finish();
        return isVisible() ? 0 : 1;
    }

    /**
     * Returns the status of the page of the panel's dialog that is named by
     * the condition, or 0 if there is no such page.
     *
     * @param panel the panel asking
     * @param conditionName the name of the page
     * @return int
     */
    static int checkCondition(SettingsPanel panel, String conditionName)
    {
        WizardDialog dialog = panel.getModel();
        if(dialog != null)
        {
            for(int i = 0; i < dialog.getPageCount(); i++)
            {
                SettingsPanel page = dialog.getPage(i);
                if(conditionName.equals(page.getName()))
                {
                    return page.getStatus();
                }
            }
        }
        return 0;
    }

    /**
     * Opens the next page if {@link #canGoNext} returns true. Shows the card
     * named by the current page, or else the following card. Nothing happens
     * when the named card is {@link #endCard}.
     *
     * @see #goPrevious
     */
    public void goNext()
    {
        if(canGoNext())
        {
            String nextCard = getNextPageName();
            if(nextCard != null)
            {
                if(endCard.equals(nextCard))
                {
                    return;
                } 
                navigated = true;
                cardLayout.show(cardPanel, nextCard);
                
                if(!navigationFlag) {
                    return;
                }
            } 
            cardLayout.next(cardPanel);
        } 
    }

    /**
     * Returns the name of the card to navigate to.
     *
     * @return String representing the card's name
     */
    protected String getNextPageName()
    {
        return model.getHelpText();
    }

    /**
     * Opens the previous page if {@link #canGoBack} returns true. Shows the
     * card named by the current page, or else the preceding card.
     *
     * @see #goNext
     */
    public void goPrevious()
    {
        if(canGoBack())
        {
            String previousCard = getPreviousPageName();
            if(previousCard != null)
            {
                cardLayout.show(cardPanel, previousCard);
                
               if(!navigationFlag) {
                   return;
               }
            }
            cardLayout.previous(cardPanel);
        } 
    }

    /**
     * Causes the first page to be shown.
     */
    protected void showFirstPage()
    {
        cardLayout.first(cardPanel);
    }

    /**
     * Adjusts the size of the window.
     */
    protected void packWindow()
    {
        pack();
    }

    /**
     * Returns the name of the card to navigate back to.
     *
     * @return String representing the card's name
     */
    protected String getPreviousPageName()
    {
        return model.getLabel() ;
    }

    /**
     * Confirms the current page through {@link #handleNext}
     */
    protected void onOk(ActionEvent actionEvent)
    {
        handleNext();
    }

    /**
     * Closes the dialog if {@link #canFinish()} returns true.
     */
    public void finish()
    {
        if(canFinish())
        {
            setResult(getResultCode());
            if((getResult() == 1) || (getResult() == 2)) 
            {
                setVisible(false);
            }   
        }  
    }

    /**
     * Returns the title of the nearest enclosing dialog, or the default
     * title from the resources if there is none.
     *
     * @return String representing the title
     */
    protected String getDialogTitle()
    {
        String result = messages3.getString(resourceKeys[0]);
        for(Component parent = this.getParent(); parent != null; parent = parent.getParent())
       {
            if(parent instanceof Dialog)
           {
                result = ((Dialog)parent).getTitle();
               
               if(!navigationFlag) {
                   return result;
               }
            } 
            if(navigationFlag) {
                break;
            }
       } 
        return result;
    }

    /**
     * <p>Displays an error message in a simple dialog box.
     * 
     * @param message String to be shown
     */
    protected void showMessage(String message)
    {
       
        JOptionPane.showMessageDialog(this,
                message,
                getDialogTitle(),
                JOptionPane.ERROR_MESSAGE);
       

    }

    /**
     * Returns the current page's result code.
     */
    protected int getResultCode()
    {
        return model.getStatus();
    }

    /**
     * The back and next buttons are grayed depending on the results of
     * {@link #canGoBack} and {@link #canGoNext}. The OK button is also
     * enabled depending on the results of {@link #canFinish}.
     *
     * @see #canGoBack
     * @see #canGoNext
     * @see #canFinish
     */
    public void updateButtons()
    {
        backButton.setEnabled(canGoBack());
        nextButton.setEnabled(canGoNext());
        okButton.setEnabled(canFinish());
    }

    /**
     * @return {@code true} if there is a current page that allows going back
     * and it is not the first page.
     */
    protected boolean canGoBack()
    {
        return (model != null)
            && model.isSelectable()
            && (indexOfPage(model) > 0);
    }

    /**
     * @return {@code true} if there is a current page that allows going on
     * and it is either not the last page or names a following page.
     */
    protected boolean canGoNext()
    {
        return (model != null)
            && model.isApplicable()
            && ((indexOfPage(model) < (getPageCount() - 1))
                || (model.getHint() !=null));
    }

    /**
     * @return {@code true} if there is a current page and it is complete.
     */
    protected boolean canFinish()
    {
        return (model != null)
            && model.isComplete();
    }

    /**
     * Adds a new page to the dialog
     *
     * @param page SettingsPanel representing the new page
     */
    public void addPage(SettingsPanel page)
    {
        page.addComponentListener(pageListener);
        page.setModel(this);
        page.setVisible(false);
        cardPanel.add(page, page.getName());
        
    }

    /**
     * Removes the specified page from the dialog
     *
     * @param page SettingsPanel to be removed
     */
    public void removePage(SettingsPanel page)
    {
        cardPanel.remove(page);
        page.removeComponentListener(pageListener);
    }

    /**
     * Returns the number of pages in the dialog
     *
     * @return int
     */
    public int getPageCount()
    {
        return cardPanel.getComponentCount();
    }

    /**
     * Returns the page indexed by index.
     *
     * @param index the index of the page to return
     * @return SettingsPanel
     */
    public SettingsPanel getPage(int index)
    {
        return (SettingsPanel)cardPanel.getComponent(index);
    }

    /**
     * Returns the index of the specified page. If specified page cannot be
     * found, this method returns -1.
     *
     * @param page SettingsPanel to search for
     *
     * @return int
     */
    public int indexOfPage(SettingsPanel page)
    {
       
        int index = -1;
        Component [] components =
            cardPanel.getComponents();
       
        for(int i = 0; i < components.length; i++)
        {
            if(components[i] == page)
            {
                index = i;
                
               if(!navigationFlag) {
                   return index;
               }
            } 
            if(navigationFlag) {
                break;
            }
        } 
        return index;
    }

    /**
     * Returns the current page of this dialog
     *
     * @return SettingsPanel
     */
    public SettingsPanel getModel()
    {
        return model;
    }

    /**
     * <p>Displays the page specified. This method is called when a page
     * becomes visible.
     *
     * @param page SettingsPanel to display
     */
    protected void showPage(SettingsPanel page)
    {
        if(model != page)
        {
            cardLayout.show(cardPanel, page.getName());
           
            if(!navigationFlag) {
                return;
            }
        } 
        
        if(model != null)
        {
            model.updateTitle(null);
            
        } 
        
       
    }

    /**
     * Returns whether any page has been made visible.
     */
    protected boolean hasVisiblePage()
    {
       
        boolean result = false;
        for(int i = 0, n = getPageCount(); i < n; i++)
        {
            if(getPage(i).isVisible())
            {
                result = true;
                
               if(!navigationFlag) {
                   return result;
               }
            } 
            if(navigationFlag) {
                break;
            }
        } 
        return result;
    }

    /**
     * Shows the wizard modally.
     *
     * @return {@code true} if the dialog was closed with result 1
     */
    public boolean showDialog()
    {
        setModal(true);
        
        if(!hasVisiblePage()) {
            showFirstPage();
        }
        
       pack();
        center();
        
        setVisible(true);

        return (getResult() == 1);
      }

    /**
     * Closes the dialog, unless the current page is an {@link ItemListPanel}
     * whose items are not valid.
     */
    protected void closeDialog()
    {
       
        if((getModel() instanceof ItemListPanel) && !((ItemListPanel)getModel()).checkValidity())
       {
           if(!navigationFlag) {
               return;
           }
        } 
       
       super.closeDialog();
        
    }

    private static char[] prepareChars(String s)
    {
        char[] chars = s.toCharArray();
        if(chars.length < 2)
        {
            chars[0] ^= 0x19;
        }
        return chars;
    }

    // reverses the XOR masking of an embedded string
    private static String decodeChars(char[] chars)
    {
        int i = 0;
        do
        {
            int key;
            switch(i % 5)
            {
                case 0:
                    key = 92;
                    break;
                case 1:
                    key = 36;
                    break;
                case 2:
                    key = 91;
                    break;
                case 3:
                    key = 127;
                    break;
                default:
                    key = 25;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        }
        while(i < chars.length);
        return new String(chars).intern();
    }

}
