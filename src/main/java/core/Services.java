package core;

import util.AdUtils;

public final class Services {
    public static final Services instance = new Services();
    public final AdUtils adUtils = new AdUtils();
}
