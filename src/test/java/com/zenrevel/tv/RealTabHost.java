package com.zenrevel.tv;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost and TabSpec shadows keep tabs in lists of their own instead of adding
 * their indicators to the TabWidget, which the main screen reads. These empty shadows, named in
 * robolectric.properties, stand in their place so the framework's real tab code runs.
 */
public class RealTabHost {

    @Implements(TabHost.class)
    public static class Host extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
