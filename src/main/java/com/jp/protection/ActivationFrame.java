package com.jp.protection;

import java.awt.Component;
import java.net.ConnectException;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.JPanel;

/**
 * A frame that renews the activation of a protected product from its
 * stored license data.
 */


public class ActivationFrame extends BoundFrame {


    /**
     * Resource bundle with the frame texts
     */

    static ResourceBundle bundle;

    protected FileImportPanel fileImportPanel;

    protected ChoicePanel choicePanel;

    protected LicensePanel licensePanel;

    /**
     * The connection settings used for activation
     */

    protected UpdateConnectionPanel connectionPanel;
    protected dev.PreferencesPanel preferencesPanel;

    /**
     * The panel shown when a successful response carries no license data
     */

    protected dev.CheckBoxPanel checkBoxPanel;

    /**
     * The panel used to display information while connecting
     */

    protected FrameProgressPanel progressPanel;

    /**
     * The progress step of the activation request
     */

    protected dev.PropertyBean propertyBean = new dev.PropertyBean(bundle.getString(encodedStrings[3]), bundle.getString(encodedStrings[4]));

    protected static final Icon frameIcon;

    /**
     * The license data sent with activation requests
     */

    protected com.jp.protection.pub.pro.LicenseInfo license;

    /**
     * The response of the last activation request
     */

    protected com.jp.protection.pub.pro.integration.ActivationResponse integrationResult;

    /**
     * The user name sent with activation requests
     */

    protected String userName;

    /**
     * The product code sent with activation requests
     */

    protected String productCode;

    /**
     * The warning message displayed when an error occurs
     */

    protected static final String errorHeading;

    /**
     * The warning message displayed when an error occurs
     */

    protected static final String errorDetail;

    /**
     * The full warning message displayed when an error occurs
     */

    protected static final String errorMessage;

    /**
     * The last selected panel
     */

    protected dev.SettingsPanel selectedPanel;

    public static final int STEP_ONE = 1;

    public static final int STEP_TWO = 2;

    public static final int STEP_THREE = 3;

    /**
     * Class used to load the frame icon
     */
    static Class iconOwnerClass;

    private static String[] encodedStrings = {decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars(""))};

    static {
        bundle = ResourceBundle.getBundle(decodeString(decodeChars("")));
        frameIcon = dev.IconLoader.loadIcon(iconOwnerClass == null ? (iconOwnerClass = loadClass(decodeString(decodeChars("")))) : iconOwnerClass,
                decodeString(decodeChars("")));
        errorHeading = bundle.getString(decodeString(decodeChars("")));
        errorDetail = bundle.getString(decodeString(decodeChars("")));
        errorMessage = new StringBuffer().append(errorHeading).append("\n").append(errorDetail).toString();
    }

    /**
     * Constructs a new frame with the specified parent component.
     *
     * @param parentComponent the parent component of this frame
     */

    public ActivationFrame(Component parentComponent) {
        super(parentComponent);

        buildComponents();

        JPanel contentPane = (JPanel) getContentPane();
        contentPane.putClientProperty(encodedStrings[6], encodedStrings[5]);
    }

    /**
     * @see #ActivationFrame(Component)
     */

    public ActivationFrame() {
        this(null);

    }

    public void setBinding(com.jp.protection.pub.ProductInfo binding) {
        super.setBinding(binding);

        setTitle((new StringBuffer()).append(binding.getName()).append(encodedStrings[7]).append(bundle.getString(encodedStrings[0])).toString());

        licensePanel.setBinding(binding);

    }

    /**
     * Returns the file import panel.
     *
     * @return the file import panel
     */

    public FileImportPanel getFileImportPanel() {

        return fileImportPanel;

    }

    /**
     * Returns the selection panel.
     *
     * @return the selection panel
     */

    public ChoicePanel getSelectionPanel() {

        return choicePanel;

    }

    /**
     * Returns the license panel.
     *
     * @return the license panel
     */

    public LicensePanel getLicensePanel() {

        return licensePanel;

    }

    /**
     * Returns the connection settings used for activation.
     *
     * @return the connection settings used for activation
     */

    public UpdateConnectionPanel getConnectionPanel() {

        return connectionPanel;

    }

    /**
     * Returns the preferences panel.
     *
     * @return the preferences panel
     */

    public dev.PreferencesPanel getPreferencesPanel() {
        return preferencesPanel;
    }

    /**
     * Initializes the components.
     */

    private void buildComponents() {

        setTitle(bundle.getString(encodedStrings[0]));

        setIcon(frameIcon);

        choicePanel = new ChoicePanel();

        addPage(choicePanel);

        fileImportPanel = new FileImportPanel();
        addPage(fileImportPanel);

        licensePanel = new LicensePanel();
        licensePanel.setBinding(getBinding());
        licensePanel.setName(encodedStrings[2]);
        addPage(licensePanel);

        connectionPanel = new UpdateConnectionPanel();

        connectionPanel.setName(encodedStrings[1]);
        addPage(connectionPanel);

        preferencesPanel = new dev.PreferencesPanel();
        addPage(preferencesPanel);

        checkBoxPanel = new dev.CheckBoxPanel();
        addPage(checkBoxPanel);

        progressPanel = new FrameProgressPanel();

        addPage(progressPanel);

        progressPanel.addStep(connectProgress);
        progressPanel.addStep(propertyBean);
        progressPanel.addStep(saveProgress);
    }

    /**
     * Returns the license data sent with activation requests.
     *
     * @return the license data sent with activation requests
     * @see #setLicense
     */

    public com.jp.protection.pub.pro.LicenseInfo getLicense() {

        return license;

    }

    /**
     * Sets the license data sent with activation requests.
     *
     * @param license the license data sent with activation requests
     * @see #getLicense
     */

    public void setLicense(com.jp.protection.pub.pro.LicenseInfo license) {

        this.license = license;

    }

    /**
     * Returns the settings of the license if one is set, otherwise the
     * inherited settings.
     *
     * @return the settings used by this frame
     */

    public com.jp.protection.pub.ProtectionSettings getSettings() {
        return license != null ? license.getSettings()
                : (com.jp.protection.pub.ProtectionSettings) super.getSettings();

    }

    /**
     * Returns the response of the last activation request.
     *
     * @return the response of the last activation request
     */

    public com.jp.protection.pub.pro.integration.ActivationResponse getIntegrationResult() {

        return integrationResult;

    }

    protected byte[] getDocumentBytes() {

        return license.getSettings().getEncoded();

    }

    /**
     * Returns the user name sent with activation requests.
     *
     * @return the user name sent with activation requests
     * @see #setUserName
     */

    public String getUserName() {

        return userName;

    }

    /**
     * Sets the user name sent with activation requests.
     *
     * @param userName the user name sent with activation requests
     * @see #getUserName
     */

    public void setUserName(String userName) {

        this.userName = userName;

    }

    /**
     * Returns the product code.
     *
     * @return the product code
     * @see #setProductCode
     */

    public String getProductCode() {

        return productCode;

    }

    /**
     * Sets the product code.
     *
     * @param productCode the product code
     * @see #getProductCode
     */

    public void setProductCode(String productCode) {

        this.productCode = productCode;

    }

    /**
     * Same as <code>activateWithPrompt(true)</code>.
     */


    public boolean activate() {

        return activateWithPrompt(true);

    }

    /**
     * Sends the license data for activation and saves the returned data.
     *
     * @param prompt whether failure messages other than a missing
     *               response are shown
     * @return the result of saving the returned data, <code>false</code>
     *         if there was none
     */


    public boolean activateWithPrompt(boolean prompt) {
        boolean flagEnabled_ = ActivationDialog.flagEnabled;
        boolean result = false;
        integrationResult = null;

        byte[] licenseData = null;

        try {
            dev.ConnectionConfig config = connectionPanel.getConnectionConfig();

            com.jp.protection.pub.pro.integration.ActivationClient agent = createIntegration();
            propertyBean.setState(2);

            try {
                integrationResult = agent.reactivate(getDocumentBytes(), config, getLicense().getLicenseId(), userName, productCode, null);
                propertyBean.setState(3);
            } catch (Throwable ex) {
                propertyBean.setState(4);

                throw ex;

            }
            if (integrationResult != null) {
                if (integrationResult.getStatus() == 1) {
                    licenseData = integrationResult.getLicenseData();
                } else if (prompt) {
                    showMessage((new StringBuffer()).append(errorHeading).append("\n").append(integrationResult.getMessage()).toString());
                    if (flagEnabled_) {
                        showMessage(errorMessage);

                    }
                }
            } else {
                showMessage(errorMessage);

            }
        } catch (dev.WrapperException ex) {
            reportError(ex);

            if (prompt) {
                if ((ex.getWrappedCause() instanceof ConnectException) || ex.getWrappedCause() instanceof java.rmi.ConnectException) {
                    showMessage((new StringBuffer()).append(errorHeading).append("\n").append(ex.getMessage()).append("\n").append(errorDetail).toString());
                    if (flagEnabled_) {
                        showMessage(errorMessage);

                    }
                } else {
                    showMessage(errorMessage);

                }
            }
        } catch (Throwable ex) {
            reportError(ex);

            if (prompt) {
                showMessage(errorMessage);

            }
        }

        if (licenseData != null) {
            result = saveFile(licenseData);

        }

        return result;

    }

    protected boolean saveFile(byte[] bytes) {
        boolean result = super.saveFile(bytes);

        if (!result) {
            integrationResult = null;

        }

        return result;

    }

    /**
     * Shows the progress panel after the selection or a connection panel
     * was confirmed; other panels are handled by the superclass.
     */


    protected int handleNext() {

        boolean result;
        if (model instanceof ChoicePanel
                || model instanceof UpdateConnectionPanel
                || model instanceof dev.PreferencesPanel) {
            result = model.getStatus() == 1;
            if (result) {

                selectedPanel = model;

                progressPanel.setPanelName(model.getName());

                showPage(progressPanel);

                result = false;
                if (ActivationDialog.flagEnabled) {
                    result = super.handleNext() == 1;

                }
            }
        } else {
            result = super.handleNext() == 1;

        }

        return result == true ? 1 : 0;

    }

    /**
     * Closes the frame when the last response carried license data;
     * otherwise shows the matching panel.
     */


    public void handleOk() {
        boolean flagEnabled_ = ActivationDialog.flagEnabled;
        com.jp.protection.pub.pro.integration.ActivationResponse integrationResult = getIntegrationResult();

        if (integrationResult != null
                && integrationResult.getStatus() == 1) {
            if (integrationResult.getLicenseData() == null) {

                configureMessage(checkBoxPanel, integrationResult);

                checkBoxPanel.setTitle(model.getName());

                showPage(checkBoxPanel);
                if (!flagEnabled_) {
                    return;

                }
            }

            setResult(1);

            setVisible(false);

            if (!flagEnabled_) {
                return;

            }
        }

        if (selectedPanel != null) {
            showPage(selectedPanel);

        }
    }

    /**
     * Shows the selection panel first.
     */


    public boolean showDialog() {
        showPage(choicePanel);

        return super.showDialog();

    }

    public int getSelectedIndex() {

        return choicePanel.getFlags();

    }

    public void setSelectedIndex(int index) {
        choicePanel.setFlags(index);

    }

    public String getSelectedText() {

        return choicePanel.getText();

    }

    public void setSelectedText(String text) {
        choicePanel.setText(text);

    }

    public String getSelectedValue() {

        return choicePanel.getValue();

    }

    public void setSelectedValue(String value) {
        choicePanel.setValue(value);

    }

    /**
     * Returns the <code>Class</code> instance for the specified class name.
     *
     * @return the <code>Class</code> instance for the specified class name
     */
    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    /**
     * Pre-decodes an encoded string; a single character is XORed with a
     * fixed key, longer input is returned unchanged.
     *
     * @param s the encoded string
     * @return the pre-decoded characters
     */
    private static char[] decodeChars(String s) {
        char[] chars = s.toCharArray();
        int length;
        do {
            length = chars.length;
            if (length >= 2) {
                return chars;
            }
        } while (length == 0);
        chars[0] ^= 0x39;
        return chars;
    }

    /**
     * Decodes the specified character array with a five-character key.
     *
     * @param chars the encoded character array
     * @return the decoded string
     */
    private static String decodeString(char[] chars) {
        int offset = 0;
        do {
            int keyChar;
            switch (offset % 5) {
                case 0:
                    keyChar = 41;
                    break;
                case 1:
                    keyChar = 77;
                    break;
                case 2:
                    keyChar = 63;
                    break;
                case 3:
                    keyChar = 6;
                    break;
                default:
                    keyChar = 57;
            }
            chars[offset] ^= keyChar;
            offset++;
        } while (offset < chars.length);
        return new String(chars).intern();
    }
}
