// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private record Handler(JavaPlugin plugin, Listener listener, Method method) {
	}

	private final List<Handler> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.add(new Handler(plugin, listener, method));
			}
		}
	}

	/**
	 * Calls each registered handler whose parameter takes this event
	 */
	public void callEvent(Object event) throws ReflectiveOperationException {
		for (Handler handler : new ArrayList<>(handlers)) {
			// Handlers run in registration order with no priorities, and an exception from one
			// propagates, unlike Bukkit, which logs it and goes on.
			if (handler.method.getParameterTypes()[0].isInstance(event)) {
				handler.method.invoke(handler.listener, event);
			}
		}
	}

	public void enablePlugin(JavaPlugin plugin) {
		plugin.onEnable();
	}

	/**
	 * Disables the plugin and drops its listeners
	 */
	public void disablePlugin(JavaPlugin plugin) {
		plugin.onDisable();
		handlers.removeIf(handler -> handler.plugin == plugin);
	}
}
