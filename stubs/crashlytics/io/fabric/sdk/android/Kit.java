// Stand-in for Fabric's Kit: the base of the kits handed to Fabric.with.
package io.fabric.sdk.android;

public abstract class Kit<Result> {
}
