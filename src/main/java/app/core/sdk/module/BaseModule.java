package app.core.sdk.module;

/**
 * Base type of the SDK-core modules (StoragePaths extends it); it carries no members.
 */
public abstract class BaseModule {
}
