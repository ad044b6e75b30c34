// Stand-in for io.fabric.sdk.android.Kit (Fabric SDK, no longer published): base type of the kits
// given to Fabric.with.
package io.fabric.sdk.android;

public abstract class Kit {
}
