/*
 * Produces a component value on request: kind 0 reads a fact about the host app or device from the
 * Android Context and returns it labelled with name, and any other kind hands the request to a
 * wrapped delegate inside a trace section named by name.
 */
package app.bridge;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Trace;

import ca.g_2;

import com.google.firebase.FirebaseCommonRegistrar;

import n.d4_2;

public final class ContextInfoFactory implements g_2 {
	public final int kind;
	public final String name;
	public final Object payload;

	public ContextInfoFactory(String name, int kind, Object payload) {
		this.kind = kind;

		this.name = name;
		this.payload = payload;

	}

	@Override
	public final Object g(d4_2 component) {
		switch (this.kind) {
			case 0: {
				final ContextInfoSource source = (ContextInfoSource) this.payload;
				Context context = (Context) component.get(Context.class);
				// Stays empty when no branch finds anything, e.g. case 21 on a device with none of
				// the four features, or an app with no recorded installer.
				String str = "";
				switch (((com.it_nomads.fluttersecurestorage.ciphers.a_2) source).a) {
					case 19:
						ApplicationInfo applicationInfo = context.getApplicationInfo();
						if (applicationInfo != null) {
							str = String.valueOf(applicationInfo.targetSdkVersion);
						}
						break;
					case 20:
						ApplicationInfo applicationInfo2 = context.getApplicationInfo();
						if (applicationInfo2 != null) {
							str = String.valueOf(applicationInfo2.minSdkVersion);
						}
						break;
					case 21:
						// Features are tested in order, so a device reporting both television and
						// watch yields tv.
						if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
							str = "tv";
						} else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
							str = "watch";
						} else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
							str = "auto";
						} else if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
							str = "embedded";
						}
						break;
					default:
						String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
						if (installerPackageName != null) {
							str = FirebaseCommonRegistrar.a(installerPackageName);
						}
						break;
				}
				return new ContextInfoValue(this.name, str);
			}
			default: {
				final ca.b_2 delegate = (ca.b_2) this.payload;
				try {
					Trace.beginSection(this.name);
					return delegate.f.g(component);
				} finally {
					Trace.endSection();
				}
			}
		}
	}
}
