// Stand-in for the ads SDK's initialization status: the app reads nothing from it.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
