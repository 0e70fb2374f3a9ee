package androidx.browser.customtabs;

import app.customtabs.CustomTabsServiceStub;

/**
 * The binder of a CustomTabsService: CustomTabsServiceStub decodes each transaction for this$0.
 */
public class CustomTabsService$a extends CustomTabsServiceStub {
    public final CustomTabsService this$0;

    public CustomTabsService$a(CustomTabsService this$0) {
        this.this$0 = this$0;
    }
}
