// Stand-in for the Bukkit server API (no registry here serves it): only what the plug-in calls.
package org.bukkit.plugin;

public interface ServicesManager {
    <T> void register(Class<T> service, T provider, Plugin plugin);

    /** The provider registered for the service, or null if there is none. */
    <T> RegisteredServiceProvider<T> getRegistration(Class<T> service);
}
