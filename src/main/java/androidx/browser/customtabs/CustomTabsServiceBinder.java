/*
 * Ties the Custom Tabs transaction stub to one CustomTabsService, whose methods and session map
 * are reached through service.
 */
package androidx.browser.customtabs;

import app.customtabs.CustomTabsServiceStub;

/**
 * The binder of a CustomTabsService: CustomTabsServiceStub decodes each transaction for service.
 */
public class CustomTabsServiceBinder extends CustomTabsServiceStub {
    public final CustomTabsService service;

    public CustomTabsServiceBinder(CustomTabsService service) {
        this.service = service;
    }
}
