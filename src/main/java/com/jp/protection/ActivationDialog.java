package com.jp.protection;

import java.awt.Component;
import java.net.ConnectException;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.prefs.Preferences;

/**
 * A dialog box that activates a protected product through the activation
 * client, either from the product binding or from an entered key.
 */

public class ActivationDialog extends BoundFrame {

    /**
     * Resource bundle with the dialog texts
     */

    static ResourceBundle bundle;

    /**
     * The panel shown when a successful response carries no license data
     */

    protected dev.CheckBoxPanel checkBoxPanel;

    /**
     * The connection settings used by {@link #activate()}
     */

    protected ActivationConnectionPanel connectionPanel;
    protected dev.PreferencesPanel preferencesPanel;

    /**
     * The panel where the key is entered
     */

    protected KeyInputPanel keyInputPanel;

    /**
     * The connection settings used by {@link #activateSilently()}
     */

    protected KeyConnectionPanel keyConnectionPanel;

    /**
     * The panel used to display information while connecting
     */

    protected ProgressPanel infoPanel;

    /**
     * The progress step of the activation request
     */

    protected dev.PropertyBean progressIndicator = new dev.PropertyBean(bundle
            .getString(encodedStrings[5]),
            bundle
            .getString(encodedStrings[3]));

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
     * The extra parameters sent with activation requests
     * @see #setParameters
     */

    protected HashMap parameters;

    /**
     * The license data used to build the key parameters
     */

    protected com.jp.protection.pub.pro.LicenseInfo license;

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
     * The warning message displayed when a key activation error occurs
     */

    protected static final String silentHeading;

    /**
     * The full warning message displayed when a key activation error occurs
     */

    protected static final String silentMessage;

    /**
     * The last selected panel
     */

    protected dev.SettingsPanel lastSelected;

    /**
     * The option bits: 1 offers the activation from the binding, 2 the
     * activation by key, 4 sends the request as an upgrade
     */

    protected int options = 3;

    public static boolean flagEnabled;

    private static String[] encodedStrings = {decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars(""))};

    static {
        bundle = ResourceBundle.getBundle(decodeString(decodeChars("")));
        errorHeading = bundle
                       .getString(decodeString(decodeChars("")));
        errorDetail = bundle
                      .getString(decodeString(decodeChars("")));
        errorMessage = (new StringBuffer())
                .append(errorHeading)
                .append("\n")
                .append(errorDetail).toString();
        silentHeading = bundle
                        .getString(decodeString(decodeChars("")));
        silentMessage = (new StringBuffer())
                .append(silentHeading)
                .append("\n")
                .append(errorDetail).toString();
    }

    /**
     * Returns the panel used to display information while connecting.
     *
     * @return the panel used to display information while connecting
     */

    public ProgressPanel getInfoPanel() {

        return infoPanel;

    }

    /**
     * Returns the connection settings used for key activation.
     *
     * @return the connection settings used for key activation
     */

    public KeyConnectionPanel getKeyConnectionPanel() {

        return keyConnectionPanel;

    }


    /**
     * Returns the panel where the key is entered.
     *
     * @return the panel where the key is entered
     */

    public KeyInputPanel getKeyInputPanel() {

        return keyInputPanel;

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
     * Returns the connection settings used for activation.
     *
     * @return the connection settings used for activation
     */

    public ActivationConnectionPanel getConnectionPanel() {

        return connectionPanel;

    }

    /**
     * Constructs a new dialog box with the specified parent component.
     *
     * @param parentComponent the parent component of this dialog box
     */

    public ActivationDialog(Component parentComponent) {
        super(parentComponent);
        boolean flagEnabled_ = flagEnabled;

        connectionPanel = new ActivationConnectionPanel();
        connectionPanel.setName(encodedStrings[4]);

        addPage(connectionPanel);

        preferencesPanel = new dev.PreferencesPanel();
        addPage(preferencesPanel);

        keyInputPanel = new KeyInputPanel();
        addPage(keyInputPanel);

        checkBoxPanel = new dev.CheckBoxPanel();
        addPage(checkBoxPanel);

        backButton.setEnabled(true);
        nextButton.setEnabled(true);

        keyConnectionPanel = new KeyConnectionPanel();
        addPage(keyConnectionPanel);

        infoPanel = new ProgressPanel();
        addPage(infoPanel);

        infoPanel.addStep(connectProgress);
        infoPanel.addStep(progressIndicator);
        infoPanel.addStep(saveProgress);
        if (flagEnabled_) {
            int mode__ = dev.SettingsPanel.mode;
            mode__++;
            dev.SettingsPanel.mode = mode__;

        }
    }

    /**
     * @see #ActivationDialog(Component)
     */

    public ActivationDialog() {

        this(null);

    }

    /**
     * Returns the user preferences node.
     *
     * @return the user preferences node
     */

    protected Preferences getPreferences() {
        return Preferences.userRoot().node(getBinding().getName());
    }

    public void setBinding(com.jp.protection.pub.ProductInfo binding) {
        super.setBinding(binding);

        if (binding != null) {
            preferencesPanel.setPreferences(
                    getPreferences().node(encodedStrings[6]));

        }
    }

    /**
     * Returns the response of the last activation request.
     *
     * @return the response of the last activation request
     */

    public com.jp.protection.pub.pro.integration.ActivationResponse getIntegrationResult() {

        return integrationResult;

    }

    protected boolean saveFile(byte[] bytes) {
        boolean result = super.saveFile(bytes);

        if (!result) {
            integrationResult = null;

        }

        return result;

    }

    /**
     * Builds the activation request from the current binding.
     */

    protected com.jp.protection.pub.pro.integration.ActivationRequest buildRequest() {
        boolean flagEnabled_ = flagEnabled;
        com.jp.protection.pub.ProductInfo binding = (com.jp.protection.pub.ProductInfo) getBinding();
        com.jp.protection.pub.pro.integration.ActivationRequest request = new com.jp.protection.pub.pro.integration.ActivationRequest();
        request.setProductId(binding.getProductId());
        request.setProductVersion(binding.getProductVersion());
        request.setVendorId(binding.getVendorId());
        request.setFeatures(binding.getFeatures());
        request.setRequestType(isUpgrade() ? 2 : 1);
        if (dev.SettingsPanel.mode != 0x0) {
            flagEnabled = !flagEnabled_;

        }

        return request;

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
     * Returns the extra parameters sent with activation requests.
     *
     * @return the extra parameters sent with activation requests
     * @see #setParameters
     */

    public HashMap getParameters() {

        return parameters;

    }

    /**
     * Sets the extra parameters sent with activation requests.
     *
     * @param parameters the extra parameters sent with activation requests
     * @see #getParameters()
     */

    public void setParameters(HashMap parameters) {

        this.parameters = parameters;

    }

    /**
     * Sends an activation request built from the binding and saves the
     * returned license data; failures are reported as messages.
     */

    public void activate() {
        boolean flagEnabled_ = flagEnabled;
        int ordinal_ = 0x0;
        integrationResult = null;

        byte[] result = null;

        try {
            integrationResult = null;
            dev.ConnectionConfig config = connectionPanel.getConnectionConfig();

            com.jp.protection.pub.pro.integration.ActivationClient agent = createIntegration();

            progressIndicator.setState(2);

            try {
                integrationResult = agent.activate(buildRequest(), config, getUserName(), getProductCode(), getParameters());
                progressIndicator.setState(3);
            } catch (Exception ex) {
                progressIndicator.setState(4);

                throw ex;

            }
            if (integrationResult != null) {
                if (integrationResult.getStatus() == 1) {
                    result = integrationResult.getLicenseData();
                } else {
                    showMessage(new StringBuffer().append(errorHeading).append("\n").append(integrationResult.getMessage()).toString());
                    if (flagEnabled_) {
                        showMessage(errorMessage);

                    }
                }
            } else {
                showMessage(errorMessage);
            }
        } catch (dev.WrapperException ex) {
            reportError(ex);

            if ((ex.getWrappedCause() instanceof ConnectException)
                    || ex.getWrappedCause() instanceof java.rmi.ConnectException) {
                showMessage(new StringBuffer().append(errorHeading).append("\n").append(ex.getMessage()).append("\n").append(errorDetail).toString());
                if (flagEnabled_) {
                    showMessage(errorMessage);

                }
            } else {
                showMessage(errorMessage);

            }
        } catch (Throwable ex) {
            reportError(ex);

            showMessage(errorMessage);

        }

        if (result != null) {
            saveFile(result);

        }
    }

    /**
     * Returns the license data used to build the key parameters.
     *
     * @return the license data used to build the key parameters
     * @see #setLicense
     */

    public com.jp.protection.pub.pro.LicenseInfo getLicense() {

        return license;

    }

    /**
     * Sets the license data used to build the key parameters.
     *
     * @param license the license data used to build the key parameters
     * @see #getLicense
     */

    public void setLicense(com.jp.protection.pub.pro.LicenseInfo license) {

        this.license = license;

    }

    /**
     * Returns the request parameters, extended with values derived from
     * the key when license data is set.
     */

    protected HashMap buildParameters(String keyInput) {
        HashMap params = getParameters();

        if (license != null) {
            if (params == null) {
                params = new HashMap();
            }

            params.put(encodedStrings[2], license.encodeKey(keyInput));
            params.put(encodedStrings[1], license.signKey(keyInput));
        }

        return params;

    }

    /**
     * Sends an activation request for the entered key and saves the
     * returned license data.
     *
     * @return <code>true</code> if the response carried license data
     */


    public boolean activateSilently() {
        boolean flagEnabled_ = flagEnabled;

        boolean result = false;
        integrationResult = null;

        byte[] licenseData = null;

        try {
            integrationResult = null;
            dev.ConnectionConfig config = keyConnectionPanel.getConnectionConfig();

            com.jp.protection.pub.pro.integration.ActivationClient agent = createIntegration();

            progressIndicator.setState(2);

            try {
                String keyInput = keyInputPanel.getKey();
                integrationResult = agent.activateWithKey(
                        keyInput, config, getUserName(), getProductCode(), buildParameters(keyInput));

                progressIndicator.setState(3);
            } catch (Throwable ex) {
                progressIndicator.setState(4);

                throw ex;

            }
            if (integrationResult != null) {
                if (integrationResult.getStatus() == 1) {
                    licenseData = integrationResult.getLicenseData();
                    result = licenseData != null;
                } else {
                    showMessage(new StringBuffer().append(silentHeading).append("\n").append(integrationResult.getMessage()).toString());
                    if (flagEnabled_) {
                        showMessage(silentMessage);

                    }
                }
            } else {
                showMessage(silentMessage);

            }
        } catch (dev.WrapperException ex) {
            reportError(ex);

            if ((ex.getWrappedCause() instanceof ConnectException)
                    || ex.getWrappedCause() instanceof java.rmi.ConnectException) {
                showMessage(new StringBuffer().append(silentHeading).append("\n").append(ex.getMessage()).append("\n").append(errorDetail).toString());
                if (flagEnabled_) {
                    showMessage(silentMessage);

                }
            } else {
                showMessage(silentMessage);

            }
        } catch (Throwable ex) {
            reportError(ex);

            showMessage(silentMessage);

        }

        if (licenseData != null) {
            saveFile(licenseData);

        }

        return result;

    }

    /**
     * Shows the progress panel after one of the connection panels was
     * confirmed; other panels are handled by the superclass.
     */


    protected int handleNext() {
        boolean flagEnabled_ = flagEnabled;

        boolean result;
        if (model instanceof ActivationConnectionPanel
                || model instanceof dev.PreferencesPanel
                || model instanceof KeyInputPanel
                || model instanceof KeyConnectionPanel) {
            result = model.getStatus() == 1;
            if (result) {
                boolean prompt;
                if (model instanceof ActivationConnectionPanel && !flagEnabled_) {
                    prompt = true;
                } else if (model instanceof dev.PreferencesPanel) {
                    prompt = model.getName().equals(encodedStrings[0]);
                    if (flagEnabled_) {
                        prompt = false;
                    }
                } else {
                    prompt = false;
                }

                lastSelected = model;

                infoPanel.setPrompt(prompt);
                infoPanel.setPanelName(model.getName());


                showPage(infoPanel);

                result = false;
                if (flagEnabled_) {
                    result = super.handleNext() == 1;

                }
            }
        } else {
            result = super.handleNext() == 1;

        }

        return result == true ? 1 : 0;

    }

    /**
     * Closes the dialog when the last response carried license data;
     * otherwise shows the matching panel.
     */


    public void handleOk() {
        boolean flagEnabled_ = flagEnabled;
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

        if (lastSelected != null) {
            showPage(lastSelected);

        }
    }

    /**
     * Returns <code>true</code> if option bit 4 is set: the activation
     * request is sent as an upgrade of an installed license.
     *
     * @return <code>true</code> if option bit 4 is set
     */

    public boolean isUpgrade() {

        return dev.BitUtil.isSet(getOptions(), 4);

    }

    /**
     * Returns the option bits.
     *
     * @return the option bits
     * @see #setOptions
     */

    public int getOptions() {

        return options;

    }

    /**
     * Sets the option bits; {@link #refreshOptions()} applies them to the
     * pages.
     *
     * @param options the option bits
     * @see #getOptions
     */

    public void setOptions(int options) {

        this.options = options;

    }

    /**
     * Shows the first page of the activation the options offer: the
     * connection page for option bit 1, otherwise the key page for bit 2.
     */

    public void refreshOptions() {
        if (dev.BitUtil.isSet(options, 1)) {
            showPage(connectionPanel);

        } else if (dev.BitUtil.isSet(options, 2)) {
            showPage(keyInputPanel);

        }
    }

    /**
     * Returns <code>true</code> if option bit 1 is set.
     *
     * @return <code>true</code> if option bit 1 is set
     */

    public boolean isFlagSet() {

        return dev.BitUtil.isSet(
                getOptions(), 1);

    }

    /**
     * Sets or clears option bit 1.
     *
     * @param flag <code>true</code> to set the bit
     */

    public void setFlag(boolean flag) {
        setOptions(
                dev.BitUtil.withBit(
                getOptions(), 1, flag));

        refreshOptions();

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
        chars[0] ^= 0x65;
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
                    keyChar = 110;
                    break;
                case 1:
                    keyChar = 41;
                    break;
                case 2:
                    keyChar = 16;
                    break;
                case 3:
                    keyChar = 29;
                    break;
                default:
                    keyChar = 101;
            }
            chars[offset] ^= keyChar;
            offset++;
        } while (offset < chars.length);
        return new String(chars).intern();
    }
}
