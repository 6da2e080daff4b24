// Stand-in for Fabric's kit type (crash reporting, not served here).
package io.fabric.sdk.android;

public abstract class Kit {
}
