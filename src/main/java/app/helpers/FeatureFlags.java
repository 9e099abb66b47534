/*
 * Holds the app's on/off switches as static booleans with getters, plus named getters that forward
 * to a lettered switch or return a fixed value. Callers such as AdManager read these at call time,
 * so changing a field or a return value here changes behavior everywhere it is read. Several
 * getters ignore the fields entirely and return constants.
 */
package app.helpers;

public abstract class FeatureFlags {
    /**
     * The only public field: other code can change it directly, and no getter here reads it.
     */
    public static boolean featureA = true;
    private static boolean featureD = true;
    private static boolean featureY = true;
    /**
     * featureW, featureI and featureH are the only fields that start false.
     */
    private static boolean featureW = false;
    private static boolean featureX = true;
    private static boolean featureC = true;
    private static boolean featureE = true;
    private static boolean featureI = false;
    private static boolean featureN = true;
    private static boolean featureU = true;
    private static boolean featureO = true;
    private static boolean featureG = true;
    private static boolean featureV = true;
    private static boolean featureP = true;
    private static boolean featureR = true;
    private static boolean featureQ = true;
    private static boolean featureH = false;
    private static boolean featureL = true;
    private static boolean featureF = true;
    private static boolean featureM = true;
    private static boolean featureS = true;
    private static boolean featureT = true;
    private static boolean featureK = true;

    /**
     * Always true; AdManager.canShowAds uses it as its first condition.
     */
    public static boolean isAlwaysEnabled() {
        return true;
    }

    /**
     * Always false; in AdManager this keeps ads tied to the billing state and skips registering
     * test devices.
     */
    public static boolean isDisabledFeature() {
        return false;
    }

    public static boolean isFeatureD() {
        return featureD;
    }

    public static boolean isFeatureC() {
        return featureC;
    }

    public static boolean isFeatureP() {
        return featureP;
    }

    /**
     * Returns false regardless of any field, which keeps AdManager.canShowInterstitial false.
     */
    public static boolean isFeatureJ() {
        return false;
    }

    public static boolean isFeatureI() {
        return featureI;
    }

    public static boolean isFeatureU() {
        return featureU;
    }

    public static boolean isFeatureH() {
        return featureH;
    }

    public static boolean isFeatureX() {
        return featureX;
    }

    public static boolean isFeatureR() {
        return featureR;
    }

    public static boolean isFeatureQ() {
        return featureQ;
    }

    public static boolean isFeatureL() {
        return featureL;
    }

    public static boolean isFeatureE() {
        return featureE;
    }

    public static boolean isFeatureN() {
        return featureN;
    }

    public static boolean isFeatureO() {
        return featureO;
    }

    public static boolean isFeatureG() {
        return featureG;
    }

    public static boolean isFeatureW() {
        return featureW;
    }

    public static boolean isFeatureV() {
        return featureV;
    }

    public static boolean isFeatureY() {
        return featureY;
    }

    public static boolean isFeatureF() {
        return featureF;
    }

    public static boolean isFeatureM() {
        return featureM;
    }

    public static boolean isFeatureS() {
        return featureS;
    }

    public static boolean isFeatureT() {
        return featureT;
    }

    public static boolean isFeatureK() {
        return featureK;
    }

    /**
     * The getters below are the names the callers ask for. Each answers through the lettered
     * switch that does the same thing elsewhere, or else with the value its callers' code is
     * written for.
     */
    public static boolean useUppercaseCategories() {
        return isFeatureD();
    }

    public static boolean useUppercaseTitles() {
        return isFeatureD();
    }

    public static boolean useCheckboxIcons() {
        return isFeatureY();
    }

    public static boolean isScrollToAddedEnabled() {
        return isFeatureG();
    }

    /**
     * Same switch as isScrollToAddedEnabled; both follow featureG.
     */
    public static boolean isEnabled() {
        return isFeatureG();
    }

    public static boolean isColorThemeEnabled() {
        return isFeatureX();
    }

    public static boolean isCountVisible() {
        return isFeatureN();
    }

    public static boolean isWeightVisible() {
        return true;
    }

    public static boolean isHeaderSelectionEnabled() {
        return true;
    }

    /**
     * Follows header selection, so changing isHeaderSelectionEnabled changes both.
     */
    public static boolean isGroupSelectionEnabled() {
        return isHeaderSelectionEnabled();
    }

    public static boolean isSortEnabled() {
        return true;
    }

    public static boolean isListEditingEnabled() {
        return true;
    }

    public static boolean isLuggageEditingEnabled() {
        return true;
    }

    public static boolean isListDeletionEnabled() {
        return true;
    }

    public static boolean isDeleteListEnabled() {
        return isListDeletionEnabled();
    }

    /**
     * The luggage page's sync button does what the list page's sync button does, and that one
     * is switched by isListEditingEnabled.
     */
    public static boolean isCatalogSyncEnabled() {
        return isListEditingEnabled();
    }

    /**
     * The limited version's trimming of backup lists stays in force: nothing in this build lifts it.
     */
    public static boolean isLimitedVersion() {
        return true;
    }
}
