/*
 * Kinds of native ad template, with checks for the custom and unified kinds.
 */
package ads.core;

public enum NativeTemplate {
    CUSTOM, UNIFIED, LEGACY;

    public boolean isCustom() {
        return this == CUSTOM;
    }

    public boolean isUnified() {
        return this == UNIFIED;
    }
}
