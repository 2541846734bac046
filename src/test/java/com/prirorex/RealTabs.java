/*
 * Declares Robolectric shadows for TabActivity, ActivityGroup, TabHost and TabHost.TabSpec that
 * take the place of Robolectric's own shadows of these classes and, having no @Implementation
 * methods, leave every call to the real framework code; one more shadow answers a fixed false for
 * SdkSandboxActivityAuthority.
 */
package com.prirorex;

import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

/** Pass-through shadows that give back the real tabs, so each tab's activity starts. */
public class RealTabs {
	@Implements(TabActivity.class)
	public static class TabActivityShadow extends ShadowActivity {
	}

	@Implements(ActivityGroup.class)
	public static class ActivityGroupShadow extends ShadowActivity {
	}

	@Implements(TabHost.class)
	public static class TabHostShadow extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class TabSpecShadow {
	}

	/**
	 * The class is named by string with isInAndroidSdk = false, since it is not part of the public
	 * SDK and can't be written as a class literal here.
	 */
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
	public static class SandboxShadow {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			// No intent is ever treated as a sandbox activity intent, so each activity start takes
			// the ordinary path.
			return false;
		}
	}
}
